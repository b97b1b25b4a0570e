package com.eltevex.standin;

/**
 * Stand-in for the speech recogniser behind com.eltevex.util.BaiduVoiceUtil (Baidu's voice
 * recognition client), which can't be had here. It has no microphone: what is said reaches it as
 * text through {@link #hear}, and when speaking is finished it hands that text, trimmed, to the
 * listener of the running recognition. A stopped recognition reports nothing.
 */
public class VoiceRecognitionClient {

	/** Receives the text recognised when speaking is finished. */
	public interface Listener {
		void onResult(String text);
	}

	private Listener listener;
	private final StringBuilder heard = new StringBuilder();

	public void startVoiceRecognition(Listener listener) {
		this.listener = listener;
		heard.setLength(0);
	}

	/** What the speaker said, as text. */
	public void hear(CharSequence speech) {
		if (listener != null) {
			heard.append(speech);
		}
	}

	public void speakFinish() {
		Listener l = listener;
		listener = null;
		if (l != null) {
			l.onResult(heard.toString().trim());
		}
	}

	public void stopVoiceRecognition() {
		listener = null;
	}
}

/*
 * Reads an InputStream one value at a time with one value of lookahead. hasNext reads ahead and
 * caches the value in mCurrent, next returns the cached value or reads a new one, and skip tries
 * to match a string beginning at the cached value.
 */
package qmw.lib.orm.util;

import java.io.IOException;
import java.io.InputStream;

public class Tokenizer {
	private final InputStream mStream;
	private int mCurrent;
	private boolean mIsNext;
	
	public Tokenizer(final InputStream inputStream) {
		mStream = inputStream;
	}
	
	public boolean hasNext() throws IOException {
		if (!mIsNext) {
			mIsNext = true;
			mCurrent = mStream.read();
		}
		return mCurrent == -1 ? false : true;
	}
	
	public int next() throws IOException {
		if (!mIsNext) {
			mCurrent = mStream.read();
		}
		mIsNext = false;
		return mCurrent;
	}

	public boolean skip(String text) throws IOException {
		// The first character is checked against mCurrent, so next or hasNext must have run first.
		// On a mismatch the stream is reset, which needs a stream that supports mark and reset.
		if (text == null || text.length() == 0 || text.charAt(0) != mCurrent) {
			return false;
		}
		final int length = text.length();
		mStream.mark(length-1);
		for (int n = 1; n < length; ++n) {
			int value = mStream.read();
			if (value != text.charAt(n)) {
				mStream.reset();
				return false;
			}
		}
		return true;
	}
	
}

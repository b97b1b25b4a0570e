package qmw.jf.constant;

/***
 * 配置常量
 * 
 * @category 公共静态配置 ConfigConstant.JAVA
 */
public interface ConfigConstant {

	/**
	 * 默认语速
	 */
	public static final int CURRENT_PROP = 20000;

	/**
	 * 默认语言(默认为中文普通话)
	 */
	public static final String CURRENT_LANGUAGE = "cmn-Hans-CN";

	/**
	 * 默认的对话框主题
	 */
	public static final int DIALOG_THEME = 16777217;

	/**
	 * 听写时是否启动开始提示音
	 */
	public static final boolean PLAY_START_SOUND = true;

	/**
	 * 听写时是否启动结束提示音
	 */
	public static final boolean PLAY_END_SOUND = true;

	/**
	 * 听写时的提示音特效
	 */
	public static final boolean DIALOG_TIPS_SOUND = true;
}

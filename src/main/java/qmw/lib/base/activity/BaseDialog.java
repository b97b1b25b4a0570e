/*
 * Base dialog that adjusts itself whenever a layout is set. It widens its window to 90% of the
 * screen width, turns off closing on outside touches, and scales every fixed view size by the
 * factor from Utils.getRate. The factor is recomputed on each setContentView call, before the view
 * tree is walked, so the walk always uses the current display metrics. The back key is swallowed,
 * so neither back nor an outside touch closes the dialog.
 */
package qmw.lib.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import qmw.lib.common.share.SPUtil;
import qmw.lib.util.Utils;

public class BaseDialog extends Dialog implements DialogInterface.OnKeyListener {

	protected SPUtil sputil;
	private float rate = 0.0F;
	private ViewGroup.LayoutParams params = null;
	/**
	 * Kept because getRate builds SPUtil from the context that was passed to the constructor.
	 */
	private Context mContext;

	/*
	 * (non-Javadoc) Constructor
	 *
	 * @param context
	 */
	public BaseDialog(Context context) {
		super(context);
		mContext = context;
	}

	/*
	 * (non-Javadoc) Constructor
	 *
	 * @param context
	 * @param theme
	 */
	public BaseDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		// Returning false leaves every key event to normal handling.
		return false;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		setCanceledOnTouchOutside(false);// 点击对话框外部不关闭

		View view = getWindow().getDecorView();

		getRate();

		// 递归取当前页面所有的View修改宽高
		getAllChildViews(view);
	}

	/**
	 * 功能：获取屏幕系数 <br>
	 * */
	private void getRate() {

		sputil = new SPUtil(mContext);

		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

		rate = Utils.getRate(mDisplayMetrics, sputil);

		// set中心推出窗口大小；
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// For example, on a 1080-pixel-wide screen the window becomes 972 pixels wide; the cast
		// drops any fraction.
		p.width = (int) (mDisplayMetrics.widthPixels * 0.9);
		getWindow().setAttributes(p);

	}

	/**
	 * 在指定窗口设置布局并适配尺寸
	 *
	 * @param window
	 * @param layoutResID
	 */
	public void setContentView(Window window, int layoutResID) {
		// The layout goes into the given window, but getRate still reads metrics from this
		// dialog's own window and resizes that window.
		window.setContentView(layoutResID);

		View view = window.getDecorView();

		getRate();

		// 递归取当前页面所有的View修改宽高
		getAllChildViews(view);
	}

	/**
	 * 功能： 递归取当前页面所有的View修改宽高 <br>
	 *
	 * @param view
	 *            void
	 */
	public void getAllChildViews(View view) {

		if (view instanceof ViewGroup) {

			ViewGroup vp = (ViewGroup) view;

			for (int i = 0; i < vp.getChildCount(); i++) {

				View viewchild = vp.getChildAt(i);

				params = viewchild.getLayoutParams();
				if (params.width > 1) {
					// 修改大小
					params.width = (int) (params.width * rate);
				}
				if (params.height > 1) {
					// 修改大小
					params.height = (int) (params.height * rate);
				}

				viewchild.setLayoutParams(params);

				getAllChildViews(viewchild);

			}
		}

	}

	/**
	 * 屏蔽返回键
	 */
	@Override
	public void onBackPressed() {
	}

}

/*
 * Base for a tab screen that hosts child activities inside one container view. onCreate asks the
 * subclass to wire its tab buttons; each button is found by id as a LinearLayout and sent to this
 * class's click handler. setContainerView clears the container, starts the named child through the
 * LocalActivityManager with the given string extras, and places that child's window view in the
 * container so it fills it. setContentViewReg sets the tab's own layout and scales its fixed sizes
 * by the screen factor, which stays 0 until that method runs.
 */
package qmw.lib.base.activity;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.Map;

import qmw.lib.common.share.SPUtil;
import qmw.lib.util.Utils;

/**
 * tab activity
 */
public abstract class BaseTabActivity extends ActivityGroup implements View.OnClickListener {

	/**
	 * Cached on first use by setContainerView, so getContainer is asked only once.
	 */
	private LocalActivityManager localActivityManager;
	private ViewGroup container;
	private float rate = 0.0F;
	private ViewGroup.LayoutParams params = null;
	protected SPUtil sputil = null;



	/**
	 * 初始化RadioBtns
	 */
	protected abstract void initRadioBtns();

	/**
	 * 获取放置子Activity视图的容器
	 * 
	 * @return
	 */
	protected abstract ViewGroup getContainer();

	/**
	 * @param starIndex
	 */
	public abstract void changeTabStyle(int starIndex);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initRadioBtns();
	}

	/**
	 * 功能：获取屏幕系数 <br>
	 * */
	private void getRate() {

		sputil = new SPUtil(getApplicationContext());

		DisplayMetrics mDisplayMetrics = new DisplayMetrics();

		getWindow().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		rate = Utils.getRate(mDisplayMetrics, sputil);

	}

	/**
	 * @param id
	 */
	protected void initRadioBtn(int id) {
		// The id must name a LinearLayout in the content that is already set, or the cast or the
		// listener call fails.
		LinearLayout btn = (LinearLayout) findViewById(id);
		btn.setOnClickListener(this);
	}

	/**
	 * 设置布局并适配尺寸
	 * 
	 * @param layoutResId
	 */
	public void setContentViewReg(int layoutResId) {
		super.setContentView(layoutResId);

		getRate();

		View view = this.getWindow().getDecorView();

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
	 * @param cls
	 * @param entry
	 * @return Intent
	 */
	private Intent initIntent(Class<?> cls, Map<String, String> entry) {
		Intent intent = new Intent(this, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Each map entry becomes a string extra; entry must not be null, and an empty map starts
		// the child with no extras.
		for (Iterator<String> iterator = entry.keySet().iterator(); iterator.hasNext();) {
			String string = (String) iterator.next();
			String value = (String) entry.get(string);
			intent.putExtra(string, value);
		}
		return intent;
	}

	/**
	 * @param activityName
	 * @param activityClassTye
	 * @param entry
	 */
	protected void setContainerView(String activityName, Class<?> activityClassTye, Map<String, String> entry) {
		if (localActivityManager == null) {
			localActivityManager = getLocalActivityManager();
		}

		if (container == null) {
			container = getContainer();
		}

		// Removing the previous child's view first keeps only one tab's content in the container.
		container.removeAllViews();
		localActivityManager.startActivity(activityName, initIntent(activityClassTye, entry));
		// The child's views are added as they are; this class does not run the size scaling on
		// them.
		container.addView(localActivityManager.getActivity(activityName).getWindow().getDecorView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}
}

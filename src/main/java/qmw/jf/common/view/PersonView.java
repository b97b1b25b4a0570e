/*
 * Shows a draggable floating overlay window holding an animated figure and a count badge, drawn
 * above other apps. createPersonView inflates the layout, places it at a stored position or one
 * scaled from a 480x800 baseline, and adds it to the WindowManager. It then calls changeNumber,
 * which prunes the stored monitor model and either shows the count with one animation or hands off
 * to showPerson. The touch listener drags the window and saves its position, and turns a short tap
 * into a click. deleteView removes the window and clears the window state, so createPersonView
 * must run again to show it.
 */
package qmw.jf.common.view;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import qmw.jf.R;
import qmw.jf.activitys.ui.MainBringActivity;
import qmw.jf.activitys.ui.MainSurveyActivity;
import qmw.jf.activitys.ui.MessageActivity;
import qmw.jf.application.AlermManager;
import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.util.SplitBitMap;

@SuppressLint("InflateParams")
public class PersonView extends View {
	private Context mContext;

	private LinearLayout mFloatLayout;
	private WindowManager.LayoutParams wmParams;
	private WindowManager mWindowManager;

	private ImageView ivPersonView;
	private TextView tvNumber;
	/**
	 * P_mTouchX/Y hold the finger's offset inside the view at ACTION_DOWN. P_x/P_y hold the raw
	 * screen position minus the status bar. P_downX/Y hold the down position, used to tell a tap
	 * from a drag.
	 */
	private float P_mTouchX;
	private float P_mTouchY;
	private float P_x;
	private float P_y;
	private float P_downX;
	private float P_downY;
	/**
	 * Rebuilt by healthResource on each display change and started from the pre-draw listener;
	 * deleteView sets it back to null.
	 */
	private AnimationDrawable animation = null;
	private AlermManager alermManager = null;

	private SPUtil sputil; // 记录坐标

	public PersonView(Context context) {
		super(context);
		mContext = context;
		sputil = new SPUtil(mContext);
		alermManager = new AlermManager(context);
	}

	/**
	 * 监听器
	 */
	private OnClickListener floatViewClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Any stored time entry means there are messages, so the tap opens the message screen
			// instead of one of the two main screens.
			MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
			if (model != null && model.times != null && model.times.size() > 0) {
				perClick();
			} else {
				// D00602有效时跳到MainBringActivity，否则跳到MainSurveyActivity
				boolean hasConclusion = alermManager.isValidateConclusion("D00602");
				if (hasConclusion) {
					Intent mIntent = new Intent(mContext, MainBringActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(mIntent);
				} else {
					Intent mIntent = new Intent(mContext, MainSurveyActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(mIntent);
				}
			}
		}
	};
	private ViewTreeObserver.OnPreDrawListener opdl;

	public void createPersonView() {
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Assumes at least one running task; get(0) throws on an empty list.
		ComponentName runningActivity = activityManager.getRunningTasks(1).get(0).topActivity;
		String barActivity = runningActivity.getClassName();

		LayoutInflater inflater = LayoutInflater.from(mContext);
		try {
			float rate = sputil.getValue("apk_rate", 1.0F);// 获得比例

			if (mFloatLayout != null) {
				mFloatLayout.invalidate();
			}

			// Inflated with a null root, so the window size comes from wmParams rather than the
			// layout's root params.
			mFloatLayout = (LinearLayout) inflater.inflate(R.layout.person_view, null);

			DisplayMetrics mDisplayMetrics = new DisplayMetrics();
			wmParams = new WindowManager.LayoutParams();
			mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			// 获取和保持窗口级属性的布局参数
			mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);

			// TYPE_PHONE draws over other apps. FLAG_NOT_FOCUSABLE leaves key input to the windows
			// beneath.
			wmParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 系统提示类型,重要
			wmParams.format = 1;
			wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

			wmParams.gravity = Gravity.LEFT | Gravity.TOP;

			// 相对于480x800基准屏幕的缩放比例
			double pratew = mDisplayMetrics.widthPixels / 480.0;
			// Example: on a 720x1280 screen with rate 1, pratew is 1.5 and prateh is 1.6, giving a
			// default position of x 240, y 640.
			double prateh = mDisplayMetrics.heightPixels / 800.0;
			wmParams.x = (int) (160.0 * pratew * rate);
			wmParams.y = (int) (400.0 * prateh * rate);

			int x;
			int y;

			// A stored x of 0 counts as "nothing stored", so a window saved at x 0 returns to the
			// default. y is only read from storage when x is non-zero.
			if (sputil.getValue("person_x", 0) == 0) {
				x = (int) (160.0 * pratew * rate);
				y = (int) (400.0 * prateh * rate);
			} else {
				x = sputil.getValue("person_x", 0);
				y = sputil.getValue("person_y", 0);
			}
			wmParams.x = x;
			wmParams.y = y;
			// Writes the chosen position back, so the default is also persisted.
			sputil.setValue("person_x", x);
			sputil.setValue("person_y", y);

			if (rate < 1 && pratew > 1) {
				// When rate is below 1 on a screen wider than 480, the width follows the screen
				// instead: 720 wide gives 262 px. Otherwise it is 175*rate, e.g. 175 px at rate 1
				// on any screen.
				wmParams.width = (int) (175.0 * pratew);
			} else {
				wmParams.width = (int) (175.0F * rate);
			}
			if (rate < 1 && prateh > 1) {
				wmParams.height = (int) (200.0 * prateh);
			} else {
				wmParams.height = (int) (200.0F * rate);
			}

			// If addView or anything above throws, mFloatLayout becomes null. isWindowShowing then
			// reports false and changeNumber is skipped.
			mWindowManager.addView(mFloatLayout, wmParams);

			ivPersonView = (ImageView) mFloatLayout.findViewById(R.id.ivPersonView);
			tvNumber = (TextView) mFloatLayout.findViewById(R.id.tvNumber);

			mFloatLayout.setOnClickListener(floatViewClick);
			mFloatLayout.setOnTouchListener(onPersontouch);

		} catch (Exception e) {
			e.printStackTrace();
			mFloatLayout = null;
			return;
		}

		changeNumber();// 根据消息数量展示提醒或进度条

	}

	public boolean isWindowShowing() {
		return mFloatLayout != null;
	}

	private void changeNumber() {
		MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
		if (model != null && model.times != null) {
			// Keys are copied to an array first, so removal does not happen while iterating the
			// live key set. Entries with no match in allMonitors are dropped and the pruned model
			// is saved back.
			Object[] s = model.times.keySet().toArray();
			for (int i = 0; i < s.length; i++) {
				if (model.allMonitors.get(s[i]) == null) {
					model.times.remove(s[i]);
				}
			}
			sputil.setObjct("monitor", model);
		}

		if (model != null && model.times != null) {
			int num = model.times.size();
			if (num == 0) {
				showPerson();
			} else {
				tvNumber.setVisibility(View.VISIBLE);
				tvNumber.setText(num + "");
				wmParams.windowAnimations=0;
				// Splits the image into 2 columns by 1 row, giving two looping frames of 100 ms
				// each.
				healthResource(R.drawable.jingling, 2, 1);
				ivPersonView.setBackgroundDrawable(animation);// jingling

				// 在绘制前启动动画
				opdl = new ViewTreeObserver.OnPreDrawListener() {
					public boolean onPreDraw() {
						if (animation != null) {
							animation.start();// 启动动画
						}
						return true;
					}
				};

			  ivPersonView.getViewTreeObserver().addOnPreDrawListener(opdl);

			}
		} else {
			showPerson();
		}

	}

	/**
	 * 当没有消息的时候展示进度条SHOW_LOADING_APK
	 */
	private void showPerson() {
		String hasChange = sputil.getValue("isChange", null);
		// A null, empty or "1" isChange shows the update animation; any other value removes the
		// window.
		if (hasChange!=null&&!"".equals(hasChange)&&!hasChange.equals("1")) {
			
			deleteView();
		}else{
		tvNumber.setVisibility(View.INVISIBLE);
		
		wmParams.windowAnimations=0;
		// A 1x1 split gives a single-frame animation.
		healthResource(R.drawable.updateapk, 1, 1);
		ivPersonView.setBackgroundDrawable(animation);
		opdl = new ViewTreeObserver.OnPreDrawListener() {
			public boolean onPreDraw() {
				if (animation != null) {
					animation.start();// 启动动画
				}
				return true;
			}
		};

		ivPersonView.getViewTreeObserver().addOnPreDrawListener(opdl);
		}
	}

	/**
	 * After removal wmParams is null, so updateViewPosition does nothing until createPersonView
	 * runs again.
	 */
	public void deleteView() {
		try {

			if (mFloatLayout != null) {
				mWindowManager.removeViewImmediate(mFloatLayout);
				mFloatLayout = null;
				animation=null;
				wmParams=null;
				mWindowManager=null;
			}
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	// 动画集合
	private void healthResource(int drawable, int xImageCount, int yImageCount) {
		Bitmap bitmapPic = BitmapFactory.decodeResource(getResources(), drawable);

		// Frame order follows the list SplitBitMap returns. Each piece is shown for 100 ms, and
		// setOneShot(false) loops them.
		List<Bitmap> pieces = SplitBitMap.split(bitmapPic, xImageCount, yImageCount);

		animation = new AnimationDrawable();
		for (int i = 0; i < pieces.size(); i++) {
			BitmapDrawable drawable1 = new BitmapDrawable(pieces.get(i));
			animation.addFrame(drawable1, 100);
		}
		animation.setOneShot(false);

	}

	// 点击消息提醒栏
	private void perClick() {
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName runningActivity = activityManager.getRunningTasks(1).get(0).topActivity;
		// 得到当前 活动页面
		String barName = runningActivity.getClassName();
		Intent mIntent = new Intent();
		mIntent.setClass(mContext, MessageActivity.class);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Passes the top activity's class name to MessageActivity under "className".
		mIntent.putExtra("className", barName);
		mContext.startActivity(mIntent);
	}

	@SuppressLint("ClickableViewAccessibility")
	private OnTouchListener onPersontouch = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {

			Rect frame = new Rect();
			v.getWindowVisibleDisplayFrame(frame);
			// 获取状态条高度
			int statusBarHeight = frame.top;
			// 获取相对屏幕的坐标，即以屏幕左上角为原点
			P_x = event.getRawX();
			P_y = event.getRawY() - statusBarHeight;
			// 高度应该减去状态栏的高度
			int width = v.getContext().getResources().getDisplayMetrics().widthPixels;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 获取相对View的坐标，即以此View左上角为原点
				P_mTouchX = event.getX();
				P_mTouchY = event.getY();
				P_downX = P_x;
				P_downY = P_y;

				break;
			case MotionEvent.ACTION_MOVE:
				// Moves apply only while the finger is more than 35 px from both side edges; on a
				// 720-wide screen, P_x must lie between 35 and 685.
				if (P_x > 35 && width - P_x > 35) {
					updateViewPosition();
				}
				break;
			case MotionEvent.ACTION_UP:
				float m_x = P_x;
				float m_y = P_y;

				// Movement under 2 px on both axes counts as a tap: down at (100,300) and up at
				// (101,301) is a click.
				if (Math.abs(m_x - P_downX) >= 2 || Math.abs(m_y - P_downY) >= 2) {

					updateViewPosition();

				} else {
					// onTouch returns true, so the framework never fires the layout's click
					// listener; the click is invoked here by hand.
					floatViewClick.onClick(v);
				}

				P_mTouchX = P_mTouchY = 0;

				break;
			}
			return true;
		}
	};

	// 更新view的位置
	private void updateViewPosition() {
		if (wmParams != null) {

			// Keeps the grabbed point under the finger: P_x 300 with P_mTouchX 40 gives x 260.
			// Each move is saved, so the next createPersonView restores it.
			wmParams.x = (int) (P_x - P_mTouchX);
			wmParams.y = (int) (P_y - P_mTouchY);
			sputil.setValue("person_x", wmParams.x);
			sputil.setValue("person_y", wmParams.y);
			try {

				// A failed update is only printed, and the new position has already been saved.
				mWindowManager.updateViewLayout(mFloatLayout, wmParams);

			} catch (Exception e) {
				System.out.println("出错了");
			}
		}
	}

}

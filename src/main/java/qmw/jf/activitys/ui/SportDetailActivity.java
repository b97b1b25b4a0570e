/*
 * Shows one sport and lets the user enter an amount by typing, by steps of 5, or with a stopwatch
 * whose time becomes minutes. The energy is that amount times the sport's per-unit kcal, saved as
 * a survey or daily plan row. onStart loads preferences, extras and the sport row, then fills the
 * views. Saving goes through validation to onValidationSucceeded and then backUrl, which stores
 * the cached selection and leaves. Camera preview frames feed a red-level heart rate estimate
 * while a second timer redraws a chart, and two Handlers move timer ticks onto the UI thread.
 */
package qmw.jf.activitys.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.common.util.FileUtil;
import qmw.jf.common.util.ImageProcessing;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.common.view.DrawChart;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.SaveFoodSportDto;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;
import qmw.lib.util.StringUtil;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.widget.QMWEditText;

/**
 * Sport detail page <br/>
 */
public class SportDetailActivity extends HealthBaseActivity {
	/**
	 * Message title
	 */
	@InjectView(R.id.top_have_save_titleId)
	TextView tvTitle;
	@InjectView(R.id.sportdetail_ivSportIconId)
	/**
	 * Sports picture
	 */
	ImageView ivSportIcon;
	@InjectView(R.id.sportdetail_tvWarningId)
	TextView tvAdvice;
	@InjectView(R.id.sportdetail_tvKcalId)
	/**
	 * Heat
	 */
	TextView tvKcal;
	@InjectView(R.id.sportdetail_linearyWaringId)
	/**
	 * Consumption notice more intuitive than prompt message
	 */
	LinearLayout linearyWaringId;
	@InjectView(R.id.sportdetail_linearyNoSportKcalId)
	/**
	 * There are no sports heat consumption
	 */
	LinearLayout linearySportNoKcalId;
	@InjectView(R.id.sportdetail_btnMonMinuteId)
	/**
	 * -
	 */
	Button btnMinute;
	/**
	 * Entered exercise amount
	 */
	@NotEmpty(message="时间不能为空！")
	@InjectView(R.id.sportdetail_etWeightId)
	QMWEditText etWeight;
	@InjectView(R.id.sportdetail_btnMonAddId)
	/**
	 * +
	 */
	Button btnAdd;
	@InjectView(R.id.sportdetail_tvAllWeightId)
	/**
	 * The total weight
	 */
	TextView tvAllWeight;
	@InjectView(R.id.sportdetail_tvAllKcalId)
	/**
	 * Consumption energy
	 */
	TextView tvAllKcal;
	@InjectView(R.id.sportdetail_tvAllKcalId2)
	/**
	 * Consumption energy
	 */
	TextView tvAllKcal2;
	/**
	 * Timer
	 */
	@InjectView(R.id.main_tv_show)
	TextView shows;
	/**
	 * Start
	 */
	@InjectView(R.id.startBtn)
	Button startBtn;
	/**
	 * After the end of the clear
	 */
	@InjectView(R.id.clearBtn)
	Button clearBtn;
	/**
	 * Timer display the contents of the string
	 */
	private String edShow = null;
	/**
	 * Stopwatch hint, hidden with the start button on the survey paths
	 */
	@InjectView(R.id.sportLi)
	LinearLayout sportLi;
	/**
	 * Heart rate monitor definition separated
	 */
	@InjectView(R.id.liSport)
	LinearLayout liSport;
	/**
	 * Counter separately
	 */
	@InjectView(R.id.liSportTime)
	LinearLayout liSportTime;
	/**
	 * Type of consumption
	 */
	@InjectView(R.id.jishiName)
	TextView jishiName;
	/**
	 * Start measurement
	 */
	@InjectView(R.id.oprenCamer)
	Button oprenCamer;
	/**
	 * Pause measurement
	 */
	@InjectView(R.id.closeCamer)
	Button closeCamer;
	/**
	 * Heart rate display
	 */
	@InjectView(R.id.tvHeartRate)
	TextView tvHeartRate;
	/**
	 * Row of TableSportEntity matching the sportId extra. Only booleanListener sets it; when no
	 * row matches it stays null and initSportValue is not run.
	 */
	private TableSportEntity sportEntity;
	private String sportName;
	private String sportIcon;
	/**
	 * Cache variable map
	 */
	private SaveFoodSportDto saveFoodSportDto;
	/**
	 * Preference code that steers several branches: D01806 selects the manual-entry layout, and
	 * D01804 makes addSportData use plan type D02001 and store the amount as lastTime.
	 */
	private String type;
	private String day;
	private String newFoodId;
	private String sportId;
	private String userId;
	private String surveyId;
	/**
	 * Total consumed by sports today
	 */
	private String consumeAllKcal = "0.00";
	/**
	 * Access to consume
	 */
	private String getKcal = "0.00";
	/**
	 * Kcal per unit of the sport, as a decimal string. Every total is this value times the entered
	 * amount, and getKcalByType also divides by it to get the recommended minutes.
	 */
	private String sportKcal = "0.00";
	private String weight;
	private String bringId;
	/**
	 * Daily target kcal
	 */
	private String spare = "0.00";
	/**
	 * Entered exercise amount
	 */
	private String chooseWeightValue;
	/**
	 * Kcal for the entered amount
	 */
	private String chooseAllKcal;
	/**
	 * Recommended minutes
	 */
	private String adviceMinute = "0.00";
	/**
	 * Total food intake today
	 */
	private String foodAllKcal = "0.00";

	private String targetId;
	/**
	 * Kept in a field because the dialog's own click listener has to cancel it.
	 */
	private CommonAlertDialogHashListener dlg;
	private Timer timer = null;
	private TimerTask task = null;
	/**
	 * Timer redrawing the heart rate chart
	 */
	private Timer timerHeart = null;
	private TimerTask taskheart = null;
	/**
	 * Timer ticks
	 */
	private long count = 0;
	/**
	 * Timer period in milliseconds
	 */
	private long timerNuit = 100;
	private String textTime;
	/**
	 * Shared by the stopwatch task. The first tick creates a Message, later ticks take one from
	 * the pool, and each one is sent to handler2.
	 */
	private Message msg = null;
	/**
	 * settingTimerNuit is never reassigned in this class, so the tick-to-second branches in
	 * handler2 and in the clear button always run.
	 */
	private int SETTING_100MILLISECOND_ID = 0;
	private int settingTimerNuit = SETTING_100MILLISECOND_ID;
	private String intentUrl;
	/**
	 * Still in operation
	 */
	private boolean mPreviewRunning = false;
	/**
	 * Surface view
	 */
	@InjectView(R.id.root)
	SurfaceView preview = null;
	@InjectView(R.id.drawChart)
	/**
	 * Chart monitoring heart rate
	 */
	LinearLayout drawChartLinearyLayout = null;
	/**
	 * Registration callback to the surface
	 */
	private SurfaceHolder previewHolder = null;
	/**
	 * Camera object
	 */
	private Camera camera = null;
	/**
	 * Wake lock keeping the screen on
	 */
	private PowerManager.WakeLock wakeLock = null;
	/**
	 * Rolling average
	 */
	private int averageIndex = 0;
	/**
	 * Ring of the last four accepted red averages. Slots that are still 0 are skipped when
	 * averaging, so the first frames are compared against fewer samples.
	 */
	private final int averageArraySize = 4;
	private final int[] averageArray = new int[averageArraySize];
	/**
	 * Color type enumeration, the color of some attributes of the color of red
	 * and green
	 */
	public static enum TYPE {
		GREEN, RED
	};

	/**
	 * The current type defaults to green
	 */
	private static TYPE currentType = TYPE.GREEN;
	/**
	 * Rolling heart rate samples
	 */
	private int beatsIndex = 0;
	/**
	 * Ring of the last three window rates that fell between 30 and 180; heartRate is the mean of
	 * its non-zero slots.
	 */
	private final int beatsArraySize = 3;
	private final int[] beatsArray = new int[beatsArraySize];
	/**
	 * Last measured heart rate
	 */
	public static int heartRate = 0;
	/**
	 * Beats counted in the current measuring window. It goes back to 0 each time a window of at
	 * least 10 seconds is evaluated.
	 */
	private double beats = 0;
	/**
	 * The start time
	 */
	private long startTime = 0;
	/**
	 * Whether a frame is being processed
	 */
	private final AtomicBoolean processing = new AtomicBoolean(false);

	/**
	 * Returns the static state shared by every instance. onPreviewFrame updates it, and it is RED
	 * after the last frame fell below the rolling average.
	 */
	public static TYPE getCurrent() {
		return SportDetailActivity.currentType;
	}

	private String TAG = "FoodSportImg";

	/**
	 * The layout must be set before ButterKnife.inject, because the injector looks up each field's
	 * id in the content view and throws if one is missing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sportdetail);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		// Setup happens only when setStartActivityName returns false. When it returns true,
		// nothing below runs in this onStart: no listeners, no sport data and no chart.
		boolean isStartLoad = HealthApplication.setStartActivityName(this.getClass().getName());
		if (!isStartLoad) {
			spare = sputil.getValue("targetEveryKey", null);
			userId = sputil.getValue("userId", null);
			targetId = sputil.getValue("targetIdKey", null);
			intentUrl = sputil.getValue("intentUrl", "intentSurveyList");
			day = sputil.getValue("isday", "1");
			type = sputil.getValue("isbreakfastlangch", "D01801");
			sportId = getIntent().getStringExtra("foodsportId");
			surveyId = getIntent().getStringExtra("surveyId");
			bringId = getIntent().getStringExtra("bringId");
			chooseWeightValue = getIntent().getStringExtra("surveyWeight");
			// This reads the same key that backUrl writes, so the grid selection carries over
			// between visits.
			saveFoodSportDto = sputil.getObject("foodSportObject", SaveFoodSportDto.class);
			// Order matters here. The listeners are attached before booleanListener fills
			// etWeight, so its setText already triggers changeWeightKcal. initController registers
			// the surface callback that opens the camera.
			initController();
			initControllerClick();
			booleanListener();
			// A new chart is added on each onStart that reaches this point; handler redraws it
			// once the heart timer is running.
			drawChart = new DrawChart(SportDetailActivity.this);
			drawChart.invalidate();
			drawChartLinearyLayout.addView(drawChart);
		}
	}

	/**
	 * Easy to control the initialization
	 */
	private void initController() {
		// The camera is opened only when this holder reports surfaceCreated, so previewing depends
		// on this registration. SURFACE_TYPE_PUSH_BUFFERS is the surface type camera preview
		// needed on older platform versions.
		previewHolder = preview.getHolder();
		previewHolder.addCallback(surfaceCallback);
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
	}

	/**
	 * Initialization control state
	 */
	private void initControllerStatus() {
		// Survey callers and type D01806 hide the stopwatch start button and show manual amount
		// entry. The plan list caller computes and shows a recommended duration. Any other caller
		// hides the hint and shows the no-kcal row.
		if (intentUrl != null && intentUrl.equals("intentSurvey") || intentUrl.equals("intentSurveyList")
				|| type.equals("D01806")) {
			startBtn.setVisibility(View.GONE);
			sportLi.setVisibility(View.GONE);
			tvAllKcal2.setVisibility(View.GONE);
			liSportTime.setVisibility(View.VISIBLE);
			liSport.setVisibility(View.VISIBLE);
			jishiName.setText("输入运动量");
		} else if (intentUrl.equals("intentDoPlanList")) {
			// Show the recommended exercise minutes
			linearyWaringId.setVisibility(View.VISIBLE);
			// getKcalByType divides by sportKcal, which initSportValue sets before it calls this
			// method.
			getKcalByType();
			tvAdvice.setText(adviceMinute + "分钟");
		} else {
			linearyWaringId.setVisibility(View.GONE);
			linearySportNoKcalId.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both Back and Menu open the save-confirmation dialog. The key is then consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			backIntent();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Control is bound to the event
	 */
	private void initControllerClick() {
		etWeight.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke, and every setText from the step buttons, the stopwatch or
				// initSportValue, passes through here. This keeps both totals in step with the
				// field.
				chooseWeightValue = etWeight.getText().toString();
				changeWeightKcal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		btnMinute.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chooseWeightValue = etWeight.getText().toString();
				// Subtracts only when the value is not below 5, so the amount never goes negative.
				// For example, 12 becomes 7.00, while 3 stays 3.
				if (CalCommonUtil.doCompare(chooseWeightValue, "5") != -1) {
					chooseWeightValue = CalCommonUtil.doSubtract(chooseWeightValue, "5", 2);
				}
				etWeight.setText(chooseWeightValue);
				changeWeightKcal();
			}
		});
		btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chooseWeightValue = etWeight.getText().toString();
				// An empty field counts as 0.00, so the first press gives 5.00.
				if (chooseWeightValue == null || "".equals(chooseWeightValue)) {
					chooseWeightValue = "0.00";
				}
				chooseWeightValue = CalCommonUtil.doAdd(chooseWeightValue, "5", 2);
				etWeight.setText(chooseWeightValue);
				changeWeightKcal();
			}
		});
		startBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Prevents a second timer from starting while one is running. An existing task is
				// reused rather than rebuilt.
				if (timer == null) {
					if (task == null) {
						startBtn.setVisibility(View.GONE);
						clearBtn.setVisibility(View.VISIBLE);
						etWeight.setVisibility(View.GONE);
						shows.setVisibility(View.VISIBLE);
						btnMinute.setVisibility(View.GONE);
						btnAdd.setVisibility(View.GONE);
						task = new TimerTask() {

							// Runs on the timer's thread, so it only posts a message; handler2
							// changes the views on the UI thread.
							public void run() {
								if (msg == null) {
									msg = new Message();
								} else {
									msg = Message.obtain();
								}
								msg.what = 1;
								handler2.sendMessage(msg);
							}
						};
					}
					// The daemon timer ticks every timerNuit (100 ms). handler2 counts ten ticks as
					// one second.
					timer = new Timer(true);
					// Schedule the task with a fixed delay and period
					timer.schedule(task, timerNuit, timerNuit);
				}
			}
		});
		clearBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Conversion and cleanup run only while a stopwatch task exists; otherwise
					// only the counter and display are reset. count is in 100 ms ticks, and count
					// / 10 drops the tenths, so 453 ticks count as 45 seconds. Setting etWeight
					// fires the text watcher, which recomputes the totals.
					if (task != null) {
						startBtn.setVisibility(View.VISIBLE);
						clearBtn.setVisibility(View.GONE);
						etWeight.setVisibility(View.VISIBLE);
						shows.setVisibility(View.GONE);
						btnMinute.setVisibility(View.VISIBLE);
						btnAdd.setVisibility(View.VISIBLE);
						// 秒表的时间换成分钟（如 00:45 为 0.75）
						edShow = CalCommonUtil.doDivide(String.valueOf(count / 10), "60", 2);
						etWeight.setText(edShow);
						task.cancel();
						task = null;
						// A cancelled Timer or TimerTask cannot be scheduled again, so both are
						// nulled below. That way the start button builds new ones.
						timer.cancel();
						// Remove the task Terminate
						timer.purge();
						timer = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				count = 0;
				// Reset the display to zero
				if (settingTimerNuit == SETTING_100MILLISECOND_ID) {
					shows.setText(R.string.init_time_100millisecond);
				}
			}
		});
		oprenCamer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				oprenCamer.setVisibility(View.GONE);
				closeCamer.setVisibility(View.VISIBLE);
				drawChartLinearyLayout.setVisibility(View.VISIBLE);
				// Needs the camera opened in surfaceCreated. The chart timer starts only together
				// with the preview, so the two stay paired. surfaceCreated does not set
				// mPreviewRunning, so the flag follows these two buttons, not whether the camera
				// is already previewing.
				if (!mPreviewRunning && camera != null) {
					mPreviewRunning = true;
					camera.startPreview();
					startTimer();
				}
			}
		});
		closeCamer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				oprenCamer.setVisibility(View.VISIBLE);
				closeCamer.setVisibility(View.GONE);
				drawChartLinearyLayout.setVisibility(View.GONE);
				// Stops the preview and the chart timer only when the open button started them.
				if (mPreviewRunning) {
					mPreviewRunning = false;
					camera.stopPreview();
					pauseTimer();
				}
			}
		});
	}

	/**
	 * Through the handler to send a message the way to drive ui thread to
	 * update ui
	 */
	Handler handler2 = new Handler() {
		@Override
		/**
		 * message handling
		 */
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Timer tick
			case 1:
				// count changes only on the UI thread, so the clear button reads a consistent
				// value. For example, count 753 gives 75 seconds, so mai is 1 and sec is 15, shown
				// as 01:15 followed by the unit text.
				count++;
				int totalSec = 0;
				if (settingTimerNuit == SETTING_100MILLISECOND_ID) {
					/**
					 * Ticks divided by 10 give the total number of seconds
					 */
					totalSec = (int) (count / 10);
				}
				// Split into minutes and seconds
				int mai = totalSec / 60;
				int sec = totalSec % 60;
				try {
					if (settingTimerNuit == SETTING_100MILLISECOND_ID) {
						shows.setText(String.format("%1$02d:%2$02d", mai, sec) + "分钟");
						textTime = shows.getText().toString();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Starts a timer that redraws the heart rate chart every second
	 */
	public void startTimer() {
		// pauseTimer nulls both the timer and the task, so each restart builds new ones. The chart
		// is then redrawn every second after a one-second delay.
		if (timerHeart == null) {
			timerHeart = new Timer();
		}
		if (taskheart == null) {
			taskheart = new TimerTask() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			};
		}
		if (timerHeart != null && taskheart != null) {
			timerHeart.schedule(taskheart, 1000, 1000);
		}
	}

	/**
	 * Called from closeCamer and backUrl; it does nothing when no chart timer was started.
	 */
	public void pauseTimer() {
		if (timerHeart != null) {
			timerHeart.cancel();
			timerHeart = null;
		}
		if (taskheart != null) {
			taskheart.cancel();
			taskheart = null;
		}
	}

	/**
	 * Heart rate chart
	 */
	private DrawChart drawChart;
	/**
	 * Runs on the UI thread and redraws the chart for every message, whatever its contents.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			drawChart.invalidate();
		}
	};

	/**
	 * Determine the network State
	 */
	private void booleanListener() {
		// Same network flag as saveData, defaulting to true when unset. When it is false, a dialog
		// exits the activity and the sport row is never loaded.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(SportDetailActivity.this);
			guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), SportDetailActivity.this);
		} else {
			// Looks up the single sport row for the sportId extra passed by the caller.
			sportEntity = new Select() //
					.from(TableSportEntity.class) //
					.where("  sportId = ?", "" + sportId) //
					.executeSingle();
			if (sportEntity != null) {
				initSportValue();
			}
		}
	}

	private void initSportValue() {
		sportName = sportEntity.sportName;
		tvTitle.setText(sportName);
		ImageWorker mImageWorker = ImageCacheUtil.getImageCache(getApplicationContext(), TAG, "friend");
		sportIcon = sportEntity.sportIcon;
		if (sportIcon != null && !"".equals(sportIcon) && !"null".equals(sportIcon)) {
			// The text before the first dot picks the image source. A numeric name such as 12.png
			// is read from the SD card, any other name goes through the image cache loader, and a
			// missing name falls back to the bundled friend drawable.
			String indexImg = sportIcon.substring(0, sportIcon.indexOf("."));
			if (StringUtil.isNumeric(indexImg)) {
				BitmapDrawable bitmapDrawable = FileUtil.getImageFromSdCard(sportIcon);
				ivSportIcon.setBackground(bitmapDrawable);
			} else {
				mImageWorker.loadBitmap("http://images.example/foodOrSportImg/" + sportIcon, ivSportIcon);
			}
		} else {
			sportIcon = "friend.png";
			ivSportIcon.setBackgroundResource(R.drawable.friend);
		}
		// Kcal per unit of the sport
		sportKcal = sportEntity.kcal;
		if (sportKcal == null || "".equals(sportKcal) || "null".equals(sportKcal)) {
			sportKcal = "0.00";
		}
		tvKcal.setText(getString(R.string.toast_kcal) + sportKcal + getString(R.string.toast_kcaldb));
		// To determine whether inputted the weight of
		if (chooseWeightValue != null && !"".equals(chooseWeightValue)) {
			// A surveyWeight extra fills the field, and this setText fires the watcher. Without
			// one, the amount starts at 0.00.
			etWeight.setText(chooseWeightValue);
		} else {
			chooseWeightValue = "0.00";
		}
		initControllerStatus();
		changeWeightKcal();
		String isAdd = sportEntity.status;
		// A sport with status D01701 hides the heart rate section.
		if ("D01701".equals(isAdd)) {
			liSport.setVisibility(View.GONE);
		}
	}

	/**
	 * According to the consumption of food and sports conditions of various
	 * recommended intake
	 */
	private void getKcalByType() {
		// Sums today's plan rows for this user and plan that have spare D00802, the value
		// addSportData writes. Rows with question D01804 go into consumeAllKcal and all others
		// into foodAllKcal. The sums add to the fields' current values.
		List<TableDoPlanyEntity> tableDoPlanyEntityList = new Select() //
				.from(TableDoPlanyEntity.class) //
				.where("  userId = ? and userPlanId = ? and spare = ?  and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?)) ", userId, targetId,
						"D00802", DateUtil.getCurretDay("yyyy-MM-dd")) //
				.orderBy(" endTime desc") //
				.execute();
		if (tableDoPlanyEntityList != null && tableDoPlanyEntityList.size() > 0) {
			for (int i = 0; i < tableDoPlanyEntityList.size(); i++) {
				TableDoPlanyEntity tableDoPlanyEntity = tableDoPlanyEntityList.get(i);
				String kcal = tableDoPlanyEntity.allKcal;
				String foodOrSportType = tableDoPlanyEntity.question;
				if ("D01804".equals(foodOrSportType)) {
					consumeAllKcal = CalCommonUtil.doAdd(consumeAllKcal, kcal, 2);
				} else {
					foodAllKcal = CalCommonUtil.doAdd(foodAllKcal, kcal, 2);
				}
			}
		}
		// The total amount of food 10% Basic metabolism + activity heat Consumption
		String foodKcal = CalCommonUtil.doMultipy(foodAllKcal+"", "0.10", 2);
		foodKcal = CalCommonUtil.doAdd(consumeAllKcal+"", foodKcal, 2);
		getKcal = CalCommonUtil.doSubtract(foodAllKcal, foodKcal, 2);
		if (CalCommonUtil.doCompare(getKcal+"", "0") == -1) {// Negative values are set to 0
			getKcal = "0.00";
		}
		// Intake
		String staticKcal = CalCommonUtil.doSubtract(spare, foodKcal, 2);
		if (CalCommonUtil.doCompare(staticKcal+"", "0") == -1) {// Negative values are set to 0
			staticKcal = "0.00";
		}
		// Calculate the time
		adviceMinute = CalCommonUtil.doDivide(staticKcal,sportKcal, 2);
	}

	/**
	 * According to the weight changes the total weight Heat
	 */
	private void changeWeightKcal() {
		// Empty input counts as 0.00. For example, 30 units of a sport with 5.5 kcal per unit show
		// 165.00 in both total views.
		if (chooseWeightValue == null || "".equals(chooseWeightValue)) {
			chooseWeightValue = "0.00";
		}
		String weightValue = chooseWeightValue + getString(R.string.toast_sportdb);
		tvAllWeight.setText(weightValue);
		chooseAllKcal = CalCommonUtil.doMultipy(chooseWeightValue, sportKcal, 2);
		String allKcal = chooseAllKcal + getString(R.string.toast_kcaldb);
		tvAllKcal.setText(allKcal);
		tvAllKcal2.setText(allKcal);
	}

	@OnClick(R.id.top_have_save_btnSaveId)
	public void submitData() {
		// An empty etWeight fails its @NotEmpty rule; a passing field continues in
		// onValidationSucceeded.
		validator.validate();
	}

	/**
	 * Successful verification
	 */
	@Override
	public void onValidationSucceeded() {
		// An existing survey id takes precedence over a plan id, and only a new record updates the
		// grid selection. backUrl stores saveFoodSportDto, so setGridViewSelect has to run before
		// it.
		if (chooseWeightValue != null && !"".equals(chooseWeightValue) && !"0".equals(chooseWeightValue)) {
			if (surveyId != null && !"".equals(surveyId)) {
				modifySurvey();
			} else if (bringId != null && !"".equals(bringId)) {
				modifyBring();
			} else {
				saveData();
				// This is the list of sports consumption
				setGridViewSelect();
			}
			backUrl();
		} else {
			ToastDialog.normalToast(this, getString(R.string.toast_inputSportMinute));
		}
	}

	/**
	 * Modify the intake situation
	 */
	private void modifySurvey() {
		try {
			ActiveAndroid.beginTransaction();
			// surveyId must parse as a long; a parse failure is caught and printed. The sport id
			// change is recorded only after the row is saved.
			TableSurveyEntity tableSurveyEntity = TableSurveyEntity.load(TableSurveyEntity.class, Long
					.parseLong(surveyId));
			tableSurveyEntity.surveyMeasure = chooseWeightValue;
			tableSurveyEntity.surveyKcal = chooseAllKcal;
			tableSurveyEntity.save();
			SqliteDataBaseUtil.doChangSurveyId(SportDetailActivity.this, type, day, sportEntity.sportId);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Modify the consumption situation
	 */
	private void modifyBring() {
		try {
			ActiveAndroid.beginTransaction();
			TableDoPlanyEntity tableDoPlanyEntity = TableDoPlanyEntity.load(TableDoPlanyEntity.class, Long
					.parseLong(bringId));
			// lastTime holds the amount and spareFive the latest heart rate, the same fields
			// addSportData fills for new plan rows. heartRate is static, so it holds the last
			// reading taken by any instance, or 0.
			tableDoPlanyEntity.lastTime = chooseWeightValue;
			tableDoPlanyEntity.allKcal = chooseAllKcal;
			tableDoPlanyEntity.spareFive = heartRate + "";
			tableDoPlanyEntity.save();
			SqliteDataBaseUtil.doChangDoPlaneFoodOrSportId(SportDetailActivity.this, sportEntity.sportId,
					type);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Saves the data if the network is available
	 */
	private void saveData() {
		// When the network flag is false, no record is written and the dialog exits the activity.
		// onValidationSucceeded still runs setGridViewSelect and backUrl afterwards.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(SportDetailActivity.this);
			guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), SportDetailActivity.this);
		} else {
			addSportData();
		}
	}

	/**
	 * Save sport record
	 */
	private void addSportData() {
		// Type D01804 gives plan type D02001 and stores the amount as lastTime. Any other type
		// gives D02002 and a lastTime of 0.00.
		String planType = null;
		if ("D01804".equals(type)) {
			planType = "D02001";
		} else {
			planType = "D02002";
		}
		String bingPlan = "D00802";
		String startTime = DateUtil.getCurretDay("yyyy-MM-dd");
		String planeId = sputil.getValue("targetIdKey", null);
		weight = chooseWeightValue;
		String lastTime = null;
		if ("D01804".equals(type)) {
			lastTime = weight;
		} else {
			lastTime = "0.00";
		}
		String name = sportEntity.sportName;
		String foodIcon = sportEntity.sportIcon;
		String kcal = sportEntity.kcal;
		if (kcal == null || "".equals(kcal)) {
			kcal = "0.00";
		}
		// This is kcal times amount, for example 5.5 times 30 gives 165.00. The row's kcal is read
		// again here, and only null or empty counts as zero.
		String allKcal = CalCommonUtil.doMultipy(kcal, weight, 2);
		newFoodId = sportEntity.sportId;
		try {
			ActiveAndroid.beginTransaction();
			// Save to the survey or to the plan depending on the caller
			if (intentUrl != null && intentUrl.equals("intentSurveyList")) {
				TableSurveyEntity tableSurveyEntity = new TableSurveyEntity();
				tableSurveyEntity.surveyDate = startTime;
				tableSurveyEntity.surveyTimer = DateUtil.getCurrentDateTimer();
				tableSurveyEntity.surveyMeasure = weight;
				tableSurveyEntity.surveyFoodSportName = name.trim();
				tableSurveyEntity.surveyFoodSportId = newFoodId;
				tableSurveyEntity.surveyKcal = allKcal;
				tableSurveyEntity.surveyType = type;
				tableSurveyEntity.surveyDay = day;
				tableSurveyEntity.surveyUserId = userId;
				tableSurveyEntity.foodOrSportKcal = kcal;
				tableSurveyEntity.surveryFoodSportIcon = foodIcon;
				tableSurveyEntity.save();
				SqliteDataBaseUtil.doChangSurveyId(SportDetailActivity.this, type, day, sportEntity.sportId);
			} else {
				TableDoPlanyEntity tableDoPlanyEntity = new TableDoPlanyEntity();
				tableDoPlanyEntity.allKcal = allKcal;
				tableDoPlanyEntity.startTime = startTime;
				tableDoPlanyEntity.endTime = startTime;
				tableDoPlanyEntity.lastTime = lastTime;
				tableDoPlanyEntity.planeType = planType;
				tableDoPlanyEntity.question = type;
				tableDoPlanyEntity.content = name;
				tableDoPlanyEntity.weight = weight;
				tableDoPlanyEntity.icon = foodIcon;
				tableDoPlanyEntity.foodId = newFoodId;
				tableDoPlanyEntity.userId = userId;
				tableDoPlanyEntity.userPlanId = planeId;
				tableDoPlanyEntity.spare = bingPlan;
				tableDoPlanyEntity.spareFive = heartRate + "";
				tableDoPlanyEntity.spareEight = kcal;
				tableDoPlanyEntity.save();
				
				SqliteDataBaseUtil.doChangDoPlaneFoodOrSportId(SportDetailActivity.this, sportEntity.sportId,
						type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Marks this sport as selected in the cached grid selection
	 */
	private void setGridViewSelect() {
		// Keys and values are both sportId, so the map works as a set. An existing map is updated
		// in place, and a sport already in it is not added twice. A missing or empty map is
		// replaced by a new dto that holds only this sport.
		Map<String, String> selectGridView = new HashMap<String, String>();
		if (saveFoodSportDto == null || saveFoodSportDto.getSelectGridView() == null
				|| saveFoodSportDto.getSelectGridView().size() == 0) {
			saveFoodSportDto = new SaveFoodSportDto();
			selectGridView = new HashMap<String, String>();
			selectGridView.put(sportId, sportId);
		} else {
			selectGridView = saveFoodSportDto.getSelectGridView();
			if (selectGridView.get(sportId) == null) {
				selectGridView.put(sportId, sportId);
			}
		}
		saveFoodSportDto.setSelectGridView(selectGridView);
	}

	/**
	 * Return top page
	 */
	@OnClick(R.id.top_have_save_btnExitId)
	public void backUrl() {
		// Stores the dto under the key onStart reads. A survey caller then goes to
		// SurveyViewItemActivity, and every other value, including null, goes to
		// BringFoodListActivity.
		sputil.setObjct("foodSportObject", saveFoodSportDto);
		Intent intent = new Intent();
		if (intentUrl != null && intentUrl.equals("intentSurveyList")) {
			intent.setClass(SportDetailActivity.this, BringFoodListActivity.class);
		} else if (intentUrl != null && intentUrl.equals("intentDoPlanList")) {
			intent.setClass(SportDetailActivity.this, BringFoodListActivity.class);
		} else if (intentUrl != null && intentUrl.equals("intentSurvey")) {
			intent.setClass(SportDetailActivity.this, SurveyViewItemActivity.class);
		} else {
			intent.setClass(SportDetailActivity.this, BringFoodListActivity.class);
		}

		// The chart timer is stopped and the camera released before the next screen starts. The
		// preview callback is cleared first, so no frame is delivered to a released camera.
		pauseTimer();
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			mPreviewRunning = false;
			camera.release();
			camera = null;
		}
		startActivity(intent);
		finish();
	}

	/**
	 * Return event
	 */
	private void backIntent() {
		dlg = new CommonAlertDialogHashListener(SportDetailActivity.this, "运动选择",
				"亲，确认您的的数据保存了吗？", "放弃", "要保存", new CommonAlertDialogHashListener.LeaveMyDialogListener() {

					@Override
					public void onClick(View view) {
						// exitDialog_btncancleId shows a toast and keeps the page open.
						// exitDialog_btnokId closes the dialog and leaves through backUrl without
						// saving.
						switch (view.getId()) {
						case R.id.exitDialog_btncancleId:
							ToastDialog.normalToast(SportDetailActivity.this, "点击右上角“确定”保存数据");
							dlg.cancel();
							break;
						case R.id.exitDialog_btnokId:
							dlg.cancel();
							backUrl();
							break;
						default:
							break;
						}
					}
				});
		dlg.show();
	}

	/**
	 * Smallest supported preview size that fits into the given size
	 */
	private Camera.Size getSmallestPreviewSize(int width, int height, Camera.Parameters parameters) {
		// Picks the smallest-area size that fits inside width by height. For example, a 640x480
		// surface offered 800x600, 320x240 and 176x144 gets 176x144. When nothing fits it returns
		// null, and surfaceChanged keeps the current size.
		Camera.Size result = null;

		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			if (size.width <= width && size.height <= height) {
				if (result == null) {
					result = size;
				} else {
					int resultArea = result.width * result.height;
					int newArea = size.width * size.height;

					if (newArea < resultArea)
						result = size;
				}
			}
		}

		return result;
	}

	private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

		@Override
		public void onPreviewFrame(byte[] data, Camera cam) {
			if (data == null)
				throw new NullPointerException();
			Camera.Size size = cam.getParameters().getPreviewSize();
			if (size == null)
				throw new NullPointerException();
			// Frames that arrive while another frame is being processed are dropped. Every return
			// after this point clears the flag again.
			if (!processing.compareAndSet(false, true))
				return;
			int width = size.width;
			int height = size.height;
			int imgAvg = ImageProcessing.decodeYUV420SPtoRedAvg(data.clone(), height, width);
			// Frames whose red average is 0 or 255 are skipped and never enter the rolling
			// averages.
			if (imgAvg == 0 || imgAvg == 255) {
				processing.set(false);
				return;
			}

			int averageArrayAvg = 0;
			int averageArrayCnt = 0;
			for (int i = 0; i < averageArray.length; i++) {
				if (averageArray[i] > 0) {
					averageArrayAvg += averageArray[i];
					averageArrayCnt++;
				}
			}

			int rollingAverage = (averageArrayCnt > 0) ? (averageArrayAvg / averageArrayCnt) : 0;
			TYPE newType = currentType;
			// A beat is counted when the red average drops below the rolling average while the
			// state is not RED, which is each change from GREEN to RED. An equal value keeps the
			// current state.
			if (imgAvg < rollingAverage) {
				newType = TYPE.RED;
				if (newType != currentType) {
					beats++;
				}
			} else if (imgAvg > rollingAverage) {
				newType = TYPE.GREEN;
			}

			if (averageIndex == averageArraySize)
				averageIndex = 0;
			averageArray[averageIndex] = imgAvg;
			averageIndex++;

			// Remember the new state
			if (newType != currentType) {
				currentType = newType;
			}

			long endTime = System.currentTimeMillis();
			// startTime starts at 0, so the first frame sees a huge elapsed time. Its rate is near
			// 0, fails the 30 to 180 check, and simply restarts the window.
			double totalTimeInSecs = (endTime - startTime) / 1000d;
			if (totalTimeInSecs >= 10) {
				// Example: 12 beats in 10 seconds is 1.2 per second, or 72 per minute. A rate
				// outside 30 to 180 discards the window without storing it.
				double bps = (beats / totalTimeInSecs);
				int dpm = (int) (bps * 60d);
				if (dpm < 30 || dpm > 180) {
					startTime = System.currentTimeMillis();
					beats = 0;
					processing.set(false);
					return;
				}

				if (beatsIndex == beatsArraySize)
					beatsIndex = 0;
				beatsArray[beatsIndex] = dpm;
				beatsIndex++;

				int beatsArrayAvg = 0;
				int beatsArrayCnt = 0;
				for (int i = 0; i < beatsArray.length; i++) {
					if (beatsArray[i] > 0) {
						beatsArrayAvg += beatsArray[i];
						beatsArrayCnt++;
					}
				}
				// beatsArrayCnt is at least 1 here, because the slot just written holds a rate of
				// at least 30.
				heartRate = beatsArrayAvg / beatsArrayCnt;

				// Readings of 40 or below are treated as invalid
				if (heartRate > 40) {
					tvHeartRate.setText("你的心率是" + String.valueOf(heartRate));
				} else {
					heartRate = 0;
					tvHeartRate.setText("请将手指覆盖摄像头，尽量靠近光线亮的地方！");
				}
				startTime = System.currentTimeMillis();
				beats = 0;
			}
			processing.set(false);
		}
	};

	/**
	 * Camera to pass the relevant values to start the camera preview
	 */
	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			try {
				// Opens the default camera and starts previewing with the frame callback right
				// away. Any failure releases the camera and leaves it null, which surfaceChanged
				// and the open button check.
				camera = Camera.open();
				camera.setPreviewDisplay(previewHolder);
				camera.setPreviewCallback(previewCallback);
				camera.startPreview();
			} catch (Throwable t) {
				mPreviewRunning = false;
				if (camera != null) {
					camera.release();
				}
				camera = null;
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			if (camera == null) {
				return;
			}
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size size = getSmallestPreviewSize(width, height, parameters);
			if (size != null) {
				parameters.setPreviewSize(size.width, size.height);
			}
			// New parameters are applied and the preview restarted on every surface size change.
			camera.setParameters(parameters);
			camera.startPreview();

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (camera != null) {
				// The callback is removed before release, so onPreviewFrame is not called with a
				// camera that has been freed.
				camera.setPreviewCallback(null);
				camera.stopPreview();
				mPreviewRunning = false;
				camera.release();
				camera = null;
			}
		}
	};

	protected void onResume() {
		super.onResume();
		// Reports the page visit to the statistics service; onPause closes the visit.
		StatService.onResume(SportDetailActivity.this);
	}

	protected void onPause() {
		super.onPause();
		StatService.onPause(SportDetailActivity.this);

	}
}

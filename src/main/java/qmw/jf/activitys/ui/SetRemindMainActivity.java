/*
 * Shows the current user's saved reminders as a list whose rows slide sideways to expose a delete
 * button. Tapping a row's content opens SetRemindAddActivity to edit it. onStart loads rows from
 * the local TableMonitorEntity table into listData, which the inner adapter reads directly by
 * position. A delete goes through a confirmation dialog and then a server request. Only a success
 * response removes the local row, updates the "monitor" entry in preferences and reloads the list.
 * deleteOrEditId and deleteMonitorId carry the chosen row's ids from the adapter's click handlers
 * to those later steps.
 */
package qmw.jf.activitys.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiMonitorEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.SetActivity;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.entity.TableMonitorEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;

/**
 * 设置闹钟列表
 */
public class SetRemindMainActivity extends HealthBaseActivity {

	/**
	 * These three fields are filled by ButterKnife.inject in onCreate through the generated
	 * injector and are null before that.
	 */
	@InjectView(R.id.remind_add_btn)
	Button btnAdd;
	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	@InjectView(R.id.set_lvSetRemindShowId)
	ListView lvShowData;
	private SetRemindAdapter adapter;
	private HttpClient httpClient;
	private String userId = "";
	private DisplayMetrics dm;
	/**
	 * Local row id (as a string) of the row last clicked; del uses it as the delete key and the
	 * edit click passes it as the "monitorKey" extra.
	 */
	private String deleteOrEditId;
	/**
	 * Server-side monitorId of the row chosen for deletion, sent by deleteListener.
	 */
	private String deleteMonitorId;
	/**
	 * Shared by initData and the adapter; each map holds the keys "id", "monitorId", "timer" and
	 * "content".
	 */
	private List<Map<String, String>> listData = null;
	private CommonAlertDialogHashListener editDialog;
	/**
	 * Holds the last parsed delete response; onSuccess reads its monitor time to remove the
	 * matching entry from preferences.
	 */
	private ApiMonitorEntity apiMonitorEntity = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_remind_main);
		ButterKnife.inject(this);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		// When setStartActivityName returns true the whole setup block is skipped: no title, no
		// display metrics, no userId and no list load.
		boolean isStartLoad = applicationContext.setStartActivityName(getClass().getName());
		if (!isStartLoad) {
			tvTitle.setText(getString(R.string.set_remind_list_titleView));
			// dm must be measured before initData, because the adapter sizes each row from
			// dm.widthPixels.
			dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			userId = sputil.getValue("userId", null);
			btnAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SetRemindMainActivity.this, SetRemindAddActivity.class);
					startActivity(intent);
					// Closing this screen means the list is rebuilt from the database by onStart
					// when it is started again.
					finish();
				}
			});

			initData();
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu keys both go to rtnPage, and the event is still passed on to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		Intent intent = new Intent(this, SetActivity.class);
		startActivity(intent);
		finish();
	}
	

	/**
	 * 初始化填充数据
	 */
	private void initData() {
		// A fresh list is built on each call, so a reload replaces the rows instead of appending
		// to them.
		listData = new ArrayList<Map<String, String>>();
		// Fetches only this user's reminders, ordered by monitorTime ascending, so rows appear in
		// time order.
		List<TableMonitorEntity> tableMonitorEntityList = new Select().from(TableMonitorEntity.class).where(" monitorUserId = ?", userId).orderBy(" monitorTime asc").execute();
		if (tableMonitorEntityList != null && tableMonitorEntityList.size() > 0) {
			for (int i = 0; i < tableMonitorEntityList.size(); i++) {
				Map<String, String> timerMap = new HashMap<String, String>();
				TableMonitorEntity tableMonitorEntity = tableMonitorEntityList.get(i);
				// getId() is turned into a string, e.g. 12 becomes "12"; this is the key later
				// used by del and the edit extra.
				String id = "" + tableMonitorEntity.getId();
				String monitorId = tableMonitorEntity.monitorId;
				String time = tableMonitorEntity.monitorTime;
				String content = tableMonitorEntity.monitorContent;
				// Rows with null or empty content, or content containing "问卷", are left out of the
				// list but stay in the database; e.g. content "问卷提醒" is skipped.
				if (content != null && !"".equals(content) && !content.contains("问卷")) {
					timerMap.put("id", id);
					timerMap.put("monitorId", monitorId);
					timerMap.put("timer", time);
					timerMap.put("content", content);
					listData.add(timerMap);
				}

			}
		}
		// A new adapter is set on every load rather than notifying the old one, which rebinds the
		// list to the rebuilt listData.
		adapter = new SetRemindAdapter(this, dm.widthPixels);
		lvShowData.setAdapter(adapter);
	}

	/**
	 * 删除提醒前的确认对话框
	 */
	public void deletePlanDB() {
		// The confirmation dialog tells its buttons apart by view id. Cancel only closes it, while
		// OK closes it and sends the delete request; the local row is not touched until the server
		// answers.
		editDialog = new CommonAlertDialogHashListener(SetRemindMainActivity.this, 
				getString(R.string.deleteremind_dialog_title), 
				getString(R.string.deleteremind_dialog_message),
				getString(R.string.deleteremind_dialog_btn_cancle), 
				getString(R.string.deleteremind_dialog_btn_ok), 
				new CommonAlertDialogHashListener.LeaveMyDialogListener() {

				@Override
				public void onClick(View view) {

					switch (view.getId()) {

					case R.id.exitDialog_btncancleId:
						editDialog.cancel();

						break;

					case R.id.exitDialog_btnokId:
						editDialog.cancel();
						deleteListener();
						break;
					}
				}
			});
		editDialog.show();
	}

	private void del() {
		// setTransactionSuccessful sits in finally, so the transaction is ended as successful
		// whether or not the delete threw; an exception is only printed.
		ActiveAndroid.beginTransaction();
		try {
			new Delete().from(TableMonitorEntity.class).where("Id = ?", deleteOrEditId).execute();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
		// This does not change listData; the deleted row leaves the screen only when onSuccess
		// calls initData next.
		adapter.notifyDataSetChanged();
	}

	private void deleteListener() {
		// This local variable hides the field of the same name; the field is set later from the
		// response instead.
		ApiMonitorEntity apiMonitorEntity = new ApiMonitorEntity();
		apiMonitorEntity.setMonitorId(deleteMonitorId);
		apiMonitorEntity.setIsDelete("D01301");
		// The reply comes back through postObjectHandler; the request marks the reminder with the
		// isDelete code rather than carrying the local row id.
		httpClient = HttpClient.getHttpClient(postObjectHandler, this);
		httpClient.post("updateMonitor", apiMonitorEntity);
	}

	/**
	 * apiMonitorEntity返回Http回掉监听
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {

		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				// The body is decoded with the platform default charset before Gson parses it.
				apiMonitorEntity = gson.fromJson(new String(responseBody), ApiMonitorEntity.class);
				// A non-zero error code shows the server's message and leaves local data as it
				// was; a zero code, or a null parse result, takes the else branch.
				if (apiMonitorEntity != null && apiMonitorEntity.getErrorCode() != 0) {
					ToastDialog.normalToast(SetRemindMainActivity.this, apiMonitorEntity.getErrorMessage());

				} else {
					del();
					// 删除SP中的对应Id
					MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
					// Removes the entry matching the response's monitor time from the stored
					// MonitorModel and writes the model back under "monitor".
					model.allMonitors.remove(apiMonitorEntity.getMonitorTime());
					sputil.setObjct("monitor", model);
					initData();
				}

			} catch (Exception e) {
				// Any exception in parsing, the delete or the preference update ends here with the
				// generic error toast.
				ToastDialog.normalToast(SetRemindMainActivity.this, getString(R.string.exceptionError));
			}
		}

		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(SetRemindMainActivity.this, getString(R.string.exceptionError));
		}
	};

	/**
	 * 设置提醒页面适配器
	 */
	public class SetRemindAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		// 屏幕尺寸
		private int mScreentWidth;

		/**
		 * The screen width is kept to size each row's content area in getView.
		 */
		public SetRemindAdapter(Context context, int mScreenWidth) {
			mInflater = LayoutInflater.from(context);
			mScreentWidth = mScreenWidth;
		}

		/**
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			// Returns 0 for both a null list and an empty one.
			return listData != null && listData.size() > 0 ? listData.size() : 0;
		}

		/**
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			// No item object or id is exposed; rows read listData by position directly.
			return null;
		}

		/**
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Row views are inflated once and then recycled, with the holder cached in the view's
			// tag.
			if (convertView == null) {
				holder = new ViewHolder();
				// 获得scrollView_item布局
				convertView = mInflater.inflate(R.layout.set_remind_main_item, null);
				holder.tvTimer = (TextView) convertView.findViewById(R.id.set_remind_main_item_ivTimer);
				holder.tvContent = (TextView) convertView.findViewById(R.id.set_remind_main_item_tvContent);
				holder.ibDelete = (ImageButton) convertView.findViewById(R.id.set_remind_main_item_btnDelete);
				holder.hSView = (HorizontalScrollView) convertView.findViewById(R.id.set_remind_main_item_hsv);
				holder.action = convertView.findViewById(R.id.set_remind_main_item_linearyAction);
				holder.content = convertView.findViewById(R.id.set_remind_main_item_linearyContent);
				ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
				// The content area is made as wide as the screen so it fills the row, leaving the
				// action area off-screen to the right until the row is scrolled.
				lp.width = mScreentWidth;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String timer = listData.get(position).get("timer");
			holder.tvTimer.setText(timer);

			String content = listData.get(position).get("content");
			holder.tvContent.setText(content);
			// 设置其滑动处理函数
			convertView.setOnTouchListener(new View.OnTouchListener() {

				// On finger release the row snaps to a state: scrolled less than half the action
				// width closes it, otherwise it opens fully. For example, with an action width of
				// 200, a release at 80 returns to 0 and a release at 120 scrolls to 200. Only
				// ACTION_UP is consumed; other events return false.
				public boolean onTouch(View v, MotionEvent event) {
					boolean callBack = false;
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						ViewHolder viewHolder = (ViewHolder) v.getTag();
						int scrollX = viewHolder.hSView.getScrollX();
						int actionW = viewHolder.action.getWidth();
						if (scrollX < actionW / 2) {
							viewHolder.hSView.smoothScrollTo(0, 0);
						} else {
							viewHolder.hSView.smoothScrollTo(actionW, 0);
						}
						callBack = true;
						break;
					}
					return callBack;
				}
			});

			// 右边横向ViewScroll默认隐藏
			if (holder.hSView.getScrollX() != 0) {
				holder.hSView.scrollTo(0, 0);
			}

			// Listeners are recreated on each bind, capturing the current position, so they read
			// the row now shown rather than the one the view was first built for.
			holder.ibDelete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Both ids are stored before the dialog opens: deleteMonitorId goes into the
					// server request, and deleteOrEditId is used by del after success.
					deleteOrEditId = listData.get(position).get("id");
					deleteMonitorId = listData.get(position).get("monitorId");
					deletePlanDB();
				}

			});
			holder.content.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					deleteOrEditId = listData.get(position).get("id");
					Intent intent = new Intent(SetRemindMainActivity.this, SetRemindAddActivity.class);
					// The local row id goes to the edit screen as "monitorKey", and this list then
					// closes.
					intent.putExtra("monitorKey", deleteOrEditId);
					startActivity(intent);
					finish();
				}

			});
			return convertView;
		}

		/**
		 * Caches the row's subviews so that recycled rows skip findViewById; action is the delete
		 * area and content the tappable text area.
		 */
		public final class ViewHolder {

			public TextView tvTimer;
			public TextView tvContent;
			public View action;
			public View content;
			public ImageButton ibDelete;
			public HorizontalScrollView hSView;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The Baidu StatService page calls are paired with onPause so that each visit is counted
		// as a start and an end.
		StatService.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}

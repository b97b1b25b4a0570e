/*
 * Shows the newest pending monitoring alert from the "monitor" model held in sputil, then removes
 * it from the model, so each opening uses up one entry. The className extra decides the buttons:
 * if it contains "qmw.jf", only the cancel button shows, relabelled as a confirmation. OK opens
 * the survey or MainBringActivity, depending on the monitor's type. Cancel calls createPerson or
 * removePerson on HealthApplication, depending on className, the "isChange" flag and how many
 * alerts remain.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.AlermManager;
import com.eltevex.application.HealthApplication;
import qmw.jf.model.MonitorEntity;
import qmw.jf.model.MonitorModel;

/**
 * 应用消息提示
 */
public class MessageActivity extends HealthBaseActivity {
	private Button btn_ok = null; // 确定按钮
	private Button btn_cancle = null; // 取消按钮
	private TextView tvContent = null; // 消息内容
	/**
	 * Set only in initValue when alerts are pending; if it stays null, OK just closes the screen.
	 */
	private MonitorEntity monitor = null;
	private AlermManager alermManager = null;
	private String className = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nurse_alarm_dialog);
		initController();
		// Must exist before initValue, which calls delAlerm on it.
		alermManager = new AlermManager(getApplicationContext());
		initValue();
	}

	private void initController() {
		btn_ok = (Button) findViewById(R.id.nurse_alerm_dialog_btnOKId);
		btn_ok.setOnClickListener(menuOkOnclick);
		btn_cancle = (Button) findViewById(R.id.nurse_alerm_dialog_btnPushId);
		btn_cancle.setOnClickListener(menuCancelOnclick);
		tvContent = (TextView) findViewById(R.id.nurse_alerm_dialog_tvContentId);
	}

	/**
	 * 初始化数据
	 */
	private void initValue() {
		// 被测体征预警信息
		MonitorModel model = sputil
				.getObject("monitor", MonitorModel.class);
		className = this.getIntent().getStringExtra("className");
		// times maps monitor ids to alert entries; an empty map goes to the else branch, which
		// calls removePerson.
		if (model.times.size() != 0) {
			// 1.步骤一：获取监测计划主键
			String monitorId = model.times.keySet().toString()
					.replaceAll("\\[", "").replaceAll("\\]", "");
			// 2.步骤二：获取最新监测预警MonitorId
			String monitor_id = monitorId.split(",")[monitorId.split(",").length - 1]
					.trim();
			// 3.步骤三：根据监测计划ID 获取对应的监测计划
			monitor = model.allMonitors.get(monitor_id);
			String content = monitor.content;
			// indexOf needs the className extra to be present.
			if(className.indexOf("qmw.jf")>=0){//判定监测计划入口来源,className含qmw.jf时展示不带确定按钮的提示条
				btn_ok.setVisibility(View.GONE);
				btn_cancle.setBackgroundResource(R.drawable.button_default_blue);
				btn_cancle.setText(getString(R.string.monitor_plan_btn_ok_error));
			}else{//否则就展示带确定按钮的提示条
				btn_ok.setVisibility(View.VISIBLE);
				btn_cancle.setVisibility(View.VISIBLE);
				btn_ok.setText(getString(R.string.monitor_plan_btn_ok));
				btn_cancle.setText(getString(R.string.mointor_plan_btn_cancle));
			}
			tvContent.setText(content);
			// Saving the reduced map makes this alert one-shot: the next opening shows the next
			// remaining key, or goes to the else branch once none are left.
			model.times.remove(monitor_id);
			sputil.setObjct("monitor", model);
			alermManager.delAlerm("1");
		} else {
			((HealthApplication)this.getApplicationContext()).removePerson();
			model.times.clear();
			sputil.setObjct("monitor", model);
		}
	}
	
	/**
	 * 按钮事件处理
	 */
	private android.view.View.OnClickListener menuCancelOnclick = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {//取消按钮
			MonitorModel model = sputil.getObject("monitor",
					MonitorModel.class);
			// The model is read again here, so times already lacks the entry that initValue
			// removed and saved; it holds only the other pending alerts.
			className = MessageActivity.this.getIntent().getStringExtra("className");
			Map<String, String> times = model.times;
			// Same key that POPOActivity toggles; null, "" and "1" are treated alike, and "0" is
			// the other handled value.
			String hasChange = sputil.getValue("isChange", null); // 是否显示产品小人-采集数据校验提醒窗口
			// Example: with className containing "qmw.jf" and isChange "1", removePerson runs.
			// When isChange is "0", both className cases give the same result: createPerson if any
			// alerts remain, otherwise removePerson. Any other isChange value matches no branch
			// and the screen just closes.
			if(className.indexOf("qmw.jf")<0 && (hasChange==null || "".equals(hasChange) || hasChange.equals("1"))){
				((HealthApplication)MessageActivity.this.getApplicationContext()).createPerson();
			}else if(className.indexOf("qmw.jf")<0 && hasChange.equals("0")){
				if(times!=null && times.size()>0){
					((HealthApplication)MessageActivity.this.getApplicationContext()).createPerson();
				}else{
					((HealthApplication)MessageActivity.this.getApplicationContext()).removePerson();
				}
			}else if(className.indexOf("qmw.jf")>=0 && (hasChange==null || "".equals(hasChange) || hasChange.equals("1"))){
				((HealthApplication)MessageActivity.this.getApplicationContext()).removePerson();
			}else if(className.indexOf("qmw.jf")>=0 && hasChange.equals("0")){
				if(times!=null && times.size()>0){
					((HealthApplication)MessageActivity.this.getApplicationContext()).createPerson();
				}else{
					((HealthApplication)MessageActivity.this.getApplicationContext()).removePerson();
				}
			}
			MessageActivity.this.finish();
		}
	};
	private android.view.View.OnClickListener menuOkOnclick = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {//确定按钮
			if (monitor != null) {
				String monityType = monitor.type;
				// Type "1" means a survey monitor, which writes "submitToInterface" as
				// MainSurveyActivity does; every other type, including null, opens
				// MainBringActivity.
				if (monityType != null && !"".equals(monityType)
						&& monityType.equals("1")) {
					// 1.问卷监测
					boolean isHasSurveyConclusion = alermManager
							.isValidateConclusion("D00602");
					// 判断是否存在采集结论
					if (isHasSurveyConclusion) {
						sputil.setValue("submitToInterface", "1");
					} else {
						sputil.setValue("submitToInterface", "0");
					}
					Intent intent = new Intent(MessageActivity.this,
							SurveyViewItemActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					MessageActivity.this.finish();
				} else {// 2.居民用血压反馈
					Intent intent = new Intent(MessageActivity.this,
							MainBringActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					MessageActivity.this.finish();
				}
			}
			MessageActivity.this.finish();
		}
	};
}

/*
 * Personal-info hub with buttons for personal details and health details plus a back button.
 * onStart stores the "personInfoUrlKey" extra in intentUrl. Both detail buttons pass that key on
 * to the next screen, and rtnPage uses it to choose which screen to reopen. Both detail buttons
 * are blocked by a dialog when the "networkType" flag in sputil is false.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.SetActivity;
import qmw.jf.common.dialog.CommonAlertDialogGuide;

/**
 * 居民个人信息，操作方法...
 */

public class PersonMainActivity extends HealthBaseActivity {
	@InjectView(R.id.top_no_save_titleId)
	TextView etTitle;
    /**
     * Set from the "personInfoUrlKey" extra; the values rtnPage handles are "intentMenuListMain",
     * "intentMenuListMainList", "intentBringMain" and "intentDoSet".
     */
    private String intentUrl ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 不显示程序的标题栏 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.personmain);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication application = (HealthApplication) this
				.getApplicationContext();
		boolean isStartLoad = HealthApplication.setStartActivityName(this
				.getClass().getName());
		if (!isStartLoad) {
			etTitle.setText(this.getString(R.string.person_titleView));
			// Read only when setStartActivityName returns false; otherwise intentUrl stays null
			// and rtnPage just finishes.
			intentUrl = getIntent().getStringExtra("personInfoUrlKey");
		}
	}

	@OnClick(R.id.person_info_but)
	public void addPersonInfo() {
		// Defaults to true when the flag is not stored, so the network check blocks only an
		// explicit false; in that case the dialog shows and this screen stays open.
		boolean isNetWork = sputil.getValue("networkType", true);
		if(!isNetWork){
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
					PersonMainActivity.this);
			guideDialog.exitActivity(
					this.getString(R.string.insertsurvey_dialog_network_message),
					this.getString(R.string.insertsurvey_dialog_success_clean),
					PersonMainActivity.this);
		}else{
			Intent tent = new Intent();
			tent.setClass(this, PersonInfoActivity.class);
			// The key is passed on unchanged, so the next screen can return to the same source.
			tent.putExtra("personInfoUrlKey", intentUrl);
			startActivity(tent);
			finish();
		}
	}

	@OnClick(R.id.health_info_but)
	public void addPersonHealth() {
		boolean isNetWork = sputil.getValue("networkType", true);
		if(!isNetWork){
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
					PersonMainActivity.this);
			guideDialog.exitActivity(
					this.getString(R.string.insertsurvey_dialog_network_message),
					this.getString(R.string.insertsurvey_dialog_success_clean),
					PersonMainActivity.this);
		}else{
			Intent tent = new Intent();
			tent.setClass(this, PersonHealthActivity.class);
			// Same hand-off as addPersonInfo, but it opens the health screen.
			tent.putExtra("personInfoUrlKey", intentUrl);
			startActivity(tent);
			finish();
		}
	}
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		// Example: MainSurveyActivity sends "intentMenuListMain", so back from here reopens
		// MainSurveyActivity.
		if (intentUrl != null
				&& intentUrl.equals("intentMenuListMain")) {
			Intent intent = new Intent(this, MainSurveyActivity.class);
			startActivity(intent);
			finish();
		} else if (intentUrl != null
				&& intentUrl.equals("intentMenuListMainList")) {
			Intent intent = new Intent(this, SurveyViewItemActivity.class);
			startActivity(intent);
			finish();
		} else if (intentUrl != null
				&& intentUrl.equals("intentBringMain")) {
			Intent intent = new Intent(this, MainBringActivity.class);
			startActivity(intent);
			finish();
		} else if (intentUrl != null
				&& intentUrl.equals("intentDoSet")) {
			Intent intent = new Intent(this, SetActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键和菜单键回到来源页
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
}

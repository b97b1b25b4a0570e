/*
 * Shows the help layout. The exit button, the back key and the menu key each open the settings
 * screen and finish this one, instead of returning through the back stack. onStart sets the title
 * only when HealthApplication.setStartActivityName returns false for this class name.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltevex.application.HealthApplication;
import com.eltevex.ui.SetActivity;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;

/**
 * 软件帮助：设置中“软件帮助”打开的说明页，返回回到设置
 */
public class SoftHelpActivity extends HealthBaseActivity {
	private TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_softhelp);
		tvTitle = (TextView) findViewById(R.id.top_no_save_titleId);
		findViewById(R.id.top_no_save_btnExitId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rtnPage();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!HealthApplication.setStartActivityName(getClass().getName())) {
			tvTitle.setText("软件帮助");
		}
	}

	// 返回设置
	public void rtnPage() {
		startActivity(new Intent(this, SetActivity.class));
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed as well and leads back to settings, the same as back.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

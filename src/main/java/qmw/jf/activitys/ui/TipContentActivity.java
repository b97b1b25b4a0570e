/*
 * Shows one health tip fetched from the server and returns to the tips list. On each start where
 * HealthApplication.setStartActivityName returns false, it reads the note id and list position
 * from the intent and posts a lookup. The reply handler then fills in the title and the
 * HTML-formatted body. The exit button, Back, Menu and onBackPressed all go through rtnPage, which
 * opens TipsActivity with the same position and finishes this screen.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiNoteEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;

public class TipContentActivity extends HealthBaseActivity {
	@InjectView(R.id.top_no_save_titleId)
	TextView page_title;
	@InjectView(R.id.tip_title)
	TextView tip_title;
	@InjectView(R.id.tip_content)
	TextView tip_content;
	private String id = "";
	/**
	 * Holds the list position passed in by the caller, 0 when it is absent, which rtnPage hands
	 * back unchanged.
	 */
	private int position = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tip_content);
		ButterKnife.inject(this);

	}

	@Override
	protected void onStart() {
		super.onStart();  
		HealthApplication applicationContext = (HealthApplication)getApplicationContext();
		boolean isStartLoad = HealthApplication.setStartActivityName(getClass().getName());
		// This block runs on every start, so returning to the screen fetches the note again.
		if(!isStartLoad){
			boolean isNetWork = sputil.getValue("networkType", true);
			if(!isNetWork){
				CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
				guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),getString(R.string.insertsurvey_dialog_success_clean),this);
			}
			page_title.setText("健康小知识");
    		id = getIntent().getStringExtra("foodOrSportNoteId");
    		position = getIntent().getIntExtra("position", 0);
    		ApiNoteEntity apiNoteEntity = new ApiNoteEntity();
    		apiNoteEntity.setNoteId(id);
    		HttpClient.getHttpClient(postObjectHandler,this).post("searchNoteByNoteId", apiNoteEntity);
		}
		
	}

	private HTTPHandler postObjectHandler = new HTTPHandler(this) {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try{
				Gson gson = new Gson();
				// A null entity throws inside the try and shows the generic error toast.
				ApiNoteEntity entity  = gson.fromJson(new String(responseBody), ApiNoteEntity.class);
				tip_title.setText(entity.getNoteTitle());
				// Note content is rendered as HTML markup rather than shown as plain text.
				tip_content.setText(Html.fromHtml(entity.getNoteContent()));
			}catch(Exception e){
				ToastDialog.normalToast(TipContentActivity.this,TipContentActivity.this.getString(R.string.exceptionError));
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(TipContentActivity.this,TipContentActivity.this.getString(R.string.exceptionError));
		}

	};
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		Intent intent = new Intent(TipContentActivity.this,TipsActivity.class);
		// Passing the position lets TipsActivity receive the index this tip was opened from.
		intent.putExtra("position", position);
		startActivity(intent);
		finish();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both Back and Menu return to the list, and the event is consumed there; other keys are
		// passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
			return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		rtnPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onResume here is paired with StatService.onPause in onPause.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}

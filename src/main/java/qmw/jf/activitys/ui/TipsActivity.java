/*
 * Shows a list of health tips fetched from the server and opens the detail screen of the tapped
 * tip. onStart posts a note query with a circle type, a tip category and the stored city to
 * searchNoteByCon. postObjectHandler parses the JSON reply into ApiLoadEntity, keeps its note list
 * in apiNoteEntityList, installs a TipsAdapter and scrolls to the row index passed in the Intent.
 * Row taps, the back key, the menu key and the exit button all leave this screen, and page visits
 * are reported to StatService on resume and pause.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiLoadEntity;
import com.eltevex.health.api.entity.ApiNoteEntity;

import java.util.List;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.adapter.TipsAdapter;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;

public class TipsActivity extends HealthBaseActivity {
	@InjectView(R.id.top_no_save_titleId)
	TextView top_no_save_titleId;
	@InjectView(R.id.tips_list)
	ListView tips_list;
	//保存提示列表的集合
	private List<ApiNoteEntity> apiNoteEntityList;
	private TipsAdapter tipsAdapter = null;
	/**
	 * Row to scroll to once the list loads, read from the launching Intent's "position" extra; 0,
	 * the default, means no scroll.
	 */
	private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tips);
		ButterKnife.inject(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication happ = (HealthApplication) getApplicationContext() ;
		// When setStartActivityName returns true, the rest of onStart is skipped, so no request is
		// sent and no row listener is set.
		boolean isStartLoad=happ.setStartActivityName(this.getClass().getName());
		if(isStartLoad) {
			return;
		}
		//判断网络状态
		boolean status = sputil.getValue("networkType", true);
		if(!status) { //网络异常
			CommonAlertDialogGuide ma = new CommonAlertDialogGuide(this);
			ma.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), this);
		}
		top_no_save_titleId.setText("健康小贴士");
		// Falls back to 南京市 when no city has been stored.
		String cityName = sputil.getValue("cityName", "南京市");
		position = getIntent().getIntExtra("position", 0);
		ApiNoteEntity apiNoteEntity = new ApiNoteEntity();
		apiNoteEntity.setCircleType("D02501");//圈子类型
		apiNoteEntity.setS_spare("D03004");//提示类别
		apiNoteEntity.setCityName(cityName);
		HttpClient.getHttpClient(postObjectHandler, this).post("searchNoteByCon", apiNoteEntity);

		tips_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//查看提示内容
				Intent assessPlanLabelIntent = new Intent(TipsActivity.this, TipContentActivity.class);
				// Rows exist only after a non-empty reply has filled apiNoteEntityList, so the
				// index is valid here; it is also sent as "position", the same extra this screen
				// reads on start.
				assessPlanLabelIntent.putExtra("foodOrSportNoteId", apiNoteEntityList.get(position).getNoteId());
				assessPlanLabelIntent.putExtra("position", position);
				TipsActivity.this.startActivity(assessPlanLabelIntent);
				// Finishing here means the detail screen replaces this one on the back stack
				// instead of sitting on top of it.
				TipsActivity.this.finish();
			}
		});
	}

	@OnClick(R.id.top_no_save_btnExitId) public void rtnPage(){
		Intent tipsIntent = new Intent(this, MainBringActivity.class);
		this.startActivity(tipsIntent);
		this.finish();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key leaves the screen the same way as back.
        if (keyCode == KeyEvent.KEYCODE_BACK||KeyEvent.KEYCODE_MENU == keyCode) {
           rtnPage();
           // Returning true consumes the key, so the base class never handles back or menu itself.
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        rtnPage();
    }

    private HTTPHandler postObjectHandler = new HTTPHandler(this) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			try {
				Gson gson = new Gson();
				ApiLoadEntity apiLoadEntity = gson.fromJson(new String(responseBody), ApiLoadEntity.class);
				if (apiLoadEntity != null) {
					// A missing or empty list leaves the current adapter unchanged, so an earlier
					// list stays on screen.
					if (apiLoadEntity.getNoteEntityList() != null && apiLoadEntity.getNoteEntityList().size() > 0) {
						apiNoteEntityList = apiLoadEntity.getNoteEntityList();
						tipsAdapter = new TipsAdapter(TipsActivity.this, apiNoteEntityList);
						tips_list.setAdapter(tipsAdapter);
					}
				}
				// Runs even when no adapter was set, so a non-zero position is applied to whatever
				// list is present.
				if (position != 0) {
					tips_list.setSelection(position);
				}
			}catch (Exception e){

				// Parse or binding errors show the same generic toast as a failed request.
				ToastDialog.normalToast(TipsActivity.this, getString(R.string.exceptionError));
			}
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            ToastDialog.normalToast(TipsActivity.this, getString(R.string.exceptionError));
        }
    };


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

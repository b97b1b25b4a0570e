/*
 * Two-tab screen whose title comes from the stored controData value. After onStart sets the title
 * and hides the save button, it calls onClick with the first tab's view. That tab shows the food
 * and sport plan inside this screen's container, and the second tab starts MainActivity on its
 * first tab. Leaving through rtnPage clears controData and returns to UserHealthMainActivity.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseTabActivity;
import com.eltevex.application.HealthApplication;

public class UserHealthControListActivity extends HealthBaseTabActivity {

    @InjectView(R.id.top_have_save_titleId)
    TextView tvTitle;
    @InjectView(R.id.top_have_save_btnSaveId)
    Button btn_save;
    private static final String CONTRO_ACTIVITY_NAME_0 = "userHealthControListActivity0";
    private static final String CONTRO_ACTIVITY_NAME_1 = "userHealthControListActivity1";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is not consumed: rtnPage runs and the event still goes on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
            rtnPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is attached, so it is the first
        // call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentViewReg(R.layout.userhealth_contro_mainshow);
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        HealthApplication happ = (HealthApplication) getApplicationContext();
        boolean isStartLoad = happ.setStartActivityName(this.getClass().getName());
        if (isStartLoad) {
            return;
        }
        // Shows the stored controData, or null when nothing is stored; rtnPage resets it to an
        // empty string on exit.
        tvTitle.setText(sputil.getValue("controData", null));
        btn_save.setVisibility(View.GONE);
        // Selects the first tab on every start by calling onClick directly with that tab's view.
        onClick((LinearLayout) findViewById(R.id.contro_mainOne));
    }

    @OnClick(R.id.top_have_save_btnExitId) public void rtnPage(){
        sputil.setValue("controData", "");
        Intent intent = new Intent();
        intent.setClass(this, UserHealthMainActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // The second tab opens the main version's analysis tab, the counterpart of AnalyseActivity.
        Map<String, String> params = new HashMap<String, String>();
        switch (v.getId()) {
            case R.id.contro_mainOne:
                changeTabStyle(R.id.colletion_main_lineOneId);
                // Loads UserHealthDoPlanFoodSportActivity into the container under the key
                // CONTRO_ACTIVITY_NAME_0, with an empty params map.
                setContainerView(CONTRO_ACTIVITY_NAME_0, UserHealthDoPlanFoodSportActivity.class, params);
                break;
            case R.id.contro_mainTwo:
                params.put("analyseIntentKey", "intentUserLoclusion");
                changeTabStyle(R.id.colletion_main_lineTwoId);
                // The static tab index is set before starting MainActivity so that it opens on tab
                // 0; this activity is not finished.
                com.eltevex.ui.MainActivity.setCurrentTab(0);
                startActivity(new Intent(this, com.eltevex.ui.MainActivity.class));
                break;
        }
    }

    @Override
    protected ViewGroup getContainer() {
        // Container view that setContainerView fills with the selected tab's content.
        return (ViewGroup) findViewById(R.id.colletion_main_linearyLayoutContainerId);
    }

    @Override
    protected void initRadioBtns() {
        // Registers the two tab views whose ids onClick switches on.
        initRadioBtn(R.id.contro_mainOne);
        initRadioBtn(R.id.contro_mainTwo);
    }

    @Override
    public void changeTabStyle(int vid) {
        // Clears both underline views, then gives only the view with id vid the roller background;
        // each call here passes one of these two ids.
        TextView line01 = (TextView) findViewById(R.id.colletion_main_lineOneId);
        line01.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        TextView line02 = (TextView) findViewById(R.id.colletion_main_lineTwoId);
        line02.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        TextView line = (TextView) findViewById(vid);
        line.setBackgroundResource(R.drawable.roller);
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

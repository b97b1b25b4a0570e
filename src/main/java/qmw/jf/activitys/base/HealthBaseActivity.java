/*
 * Base activity that ties each screen's lifecycle to application-wide person tracking and to a
 * home-key observer. setContentView clears HealthApplication.mActiveActivityName and then starts
 * the observer, so a subclass gets the listener only once it sets a layout. onStart calls
 * removePerson on the application before the framework start. onDestroy may call createPerson,
 * depending on the first running task's count and the stored userId, isChange and monitor values,
 * and then stops the observer. The observer's two callbacks are empty.
 */
package qmw.jf.activitys.base;

import android.app.ActivityManager;

import java.util.List;

import com.eltevex.application.HealthApplication;
import qmw.lib.base.activity.HomeKeyObserver;
import qmw.jf.model.MonitorModel;
import qmw.lib.base.activity.BaseActivity;
import qmw.lib.validate.saripaar.Validator;

public class HealthBaseActivity extends BaseActivity implements Validator.ValidationListener {
    //监听home键
    private HomeKeyObserver mHomeKeyObserver;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        HealthApplication.mActiveActivityName = "";
        // init runs after super.setContentView, so the observer exists only for activities that
        // set a layout; onDestroy checks for that.
        init();
    }

    private void init() {
        //创建当前Activity的HomeKey监听
        mHomeKeyObserver = new HomeKeyObserver(HealthBaseActivity.this);
        //设置回调函数，也即OnHomeKeyListener内的两个抽象方法
        mHomeKeyObserver.setHomeKeyListener(new HomeKeyObserver.OnHomeKeyListener() {
            @Override
            public void onHomeKeyPressed() {

            }

            @Override
            public void onHomeKeyLongPressed() {

            }
        });
        //启动消息监听
        mHomeKeyObserver.startListen();
    }

    @Override
    protected void onStart() {
        HealthApplication hApplication = (HealthApplication) getApplicationContext();
        hApplication.removePerson();
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Up to 40 running tasks are requested, but the loop below reads only the first one's
        // numRunning.
        int screenRun = 40;
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(screenRun);
        int baseCounts = 0;
        // 只取第一个任务的运行数
        for (ActivityManager.RunningTaskInfo taskinfo : taskInfo) {
            baseCounts = taskinfo.numRunning;
            break;
        }
        // A count of 0 (also the result when no task is returned) or 1 lets a person record be
        // created.
        if (baseCounts == 1 || baseCounts == 0) {
            String userId = sputil.getValue("userId", null);
            if (null != userId && !"".equals(userId)) {
                String hasChange = sputil.getValue("isChange", null);
                MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
                // && binds tighter than ||, so createPerson runs when isChange is null, empty or
                // "1", or when the stored monitor has at least one entry in times.
                if (null == hasChange || "".equals(hasChange) || hasChange.equals("1") || null != model && null != model.times && model.times.size() > 0) {
                    HealthApplication hApplication = (HealthApplication) getApplicationContext();
                    hApplication.createPerson();
                }
            }
        }
        // stopListen needs init to have run; an activity that never called setContentView has
        // no observer to stop.
        if (mHomeKeyObserver != null) {
            mHomeKeyObserver.stopListen();
        }
        super.onDestroy();
    }
}

/*
 * Runs four jobs in order on each broadcast: the feedback reply check, the monitor reminder,
 * automatic plan posting and the food and sport data update. The monitor step reads a MonitorModel
 * stored under "monitor" and looks up the entry keyed by the current time. Depending on the survey
 * conclusion and the target plan period, it then records that time and posts a notification.
 * Fields are refilled at the start of each onReceive and shared with the two helper methods.
 */
package qmw.jf.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.ui.MainBringActivity;
import qmw.jf.activitys.ui.MainSurveyActivity;
import qmw.jf.application.AlermManager;
import com.eltevex.application.HealthApplication;
import com.eltevex.application.NotificactionService;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.model.MonitorEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * 数据改变广播接收器
 */

public class DataChangeReceiver extends BroadcastReceiver {

    private Context mContext;
    /**
     * currentTime is the lookup key into allMonitors and times, so its format must match the keys
     * stored there.
     */
    private String currentTime, currentDate, userId;
    private SPUtil sputil;
    /**
     * Set by doMonitorBussiness and read later by doMonitor to choose which activity the
     * notification opens.
     */
    private String monitorType;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        sputil = new SPUtil(mContext);
        currentTime = DateUtil.getCurrentDateTimer();// 获取当前时间
        currentDate = DateUtil.getCurretDay("yyyy-MM-dd");// 获取当前系统时间
        // userId is null when none has been stored, and it is passed as is into the plan query.
        userId = sputil.getValue("userId", null);
        // ===================处理反馈回复提醒==================================
        final DoUpdateReplayWarning doUpdate = new DoUpdateReplayWarning();
        doUpdate.doSearchFeedBackInfo(mContext);
        // ===================处理反馈回复提醒==end============================
        // 处理监测类业务
        doMonitorBussiness();
        // 处理自动提交访问的问题
        PostPlane postPlan = new PostPlane();
        postPlan.doPostBussiness(mContext);
        DoUpdateFoodAndSportData doUpdateFoodAndSportData = new DoUpdateFoodAndSportData();
        doUpdateFoodAndSportData.doSearchFoodAndSport(mContext, true, false);

    }

    /**
     * Before the "D00602" conclusion is valid, only type "1" entries trigger a reminder. After it
     * is valid, only entries with a null type do, and only when a target plan id is stored, both
     * date checks pass and no matching plan row exists for today.
     */
    private void doMonitorBussiness() {

        AlermManager alermManager = new AlermManager(mContext);
        MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
        if (model == null)
            model = new MonitorModel();
        MonitorEntity monitor = model.allMonitors.get(currentTime);// 获取当前时间是否有监测值
        if (monitor != null) {// 判断当前是否存在监测值
            boolean hasConclusion = alermManager.isValidateConclusion("D00602");
            monitorType = monitor.type;
            if (!hasConclusion) {// 判断是否已经完成首次慢性病调查
                if (monitorType != null && monitorType.equals("1")) {
                    // The updated model is saved before doMonitor, because doMonitor reloads it
                    // from storage rather than receiving it.
                    model.times.put(currentTime, currentTime);
                    sputil.setObjct("monitor", model);
                    doMonitor();
                }
            } else {// 已经完成首次验证
                String targetId = null;
                if (monitorType == null) {
                    targetId = sputil.getValue("targetIdKey", null);
                    String startTime = sputil.getValue("targetStartTime", null);
                    String endTime = sputil.getValue("targetEndTime",null);
                    boolean isEnd = DateUtil.compareToEquesDate(currentDate,endTime, "yyyy-MM-dd");// 判断当前时间是否大于终点
                    boolean isStart = DateUtil.compareToEquesDate(startTime,currentDate, "yyyy-MM-dd");// 判断当前时间是否小于起始时间
                    // Both date flags must be true and the stored target id non-empty before the
                    // plan table is queried.
                    if (targetId != null&& !"".equals(targetId) && isStart && isEnd) {
                        String spare = monitor.monitorType;
                        // 获取目标 spare 当前类型是属于D00802 对应每周或者每月
                        int count = new Select()
                                .from(TableDoPlanyEntity.class)
                                .where(" userId = ? and userPlanId = ? and spare = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?)) and question = ?",
                                        userId, targetId, "D00802",currentDate, spare).count();// 查询当前提醒的监测状态类型对应的计划是否已经完成
                        // A reminder is recorded and sent only when no such row exists for today.
                        if (count == 0) {// 没有完成
                            model.times.put(currentTime, currentTime);
                            sputil.setObjct("monitor", model);
                            doMonitor();
                        }
                    }
                }
            }
        }

    }

    /**
     * Reloads the saved model and drops recorded times that have no monitor entry, then saves it
     * again. If the current entry has non-empty content, it posts a notification.
     */
    private void doMonitor() {
        MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
        Map<String, String> times = model.times;// 存储monitor的时间
        if (times.size() != 0) {
            if(model!=null&&model.times!=null){
                // The keys are copied to an array first, because removing from a map while
                // iterating its key set would throw ConcurrentModificationException.
                Object[] s = model.times.keySet().toArray();
                for (int i = 0; i < s.length; i++) {
                    if (model.allMonitors.get(s[i]) == null) {
                        model.times.remove(s[i]);
                    }
                }
                sputil.setObjct("monitor", model);
            }
            MonitorEntity monitor = model.allMonitors.get(currentTime);// 获取当前时间是否有监测值
            // Callers reach here only after finding an entry for currentTime in the saved model's
            // allMonitors.
            if (monitor.content!=null&&!"".equals(monitor.content)) {
                ((HealthApplication) mContext.getApplicationContext())
                        .createPerson();
                // Type "1" opens MainSurveyActivity and any other type opens MainBringActivity.
                // The title and texts are the same in both cases.
                if (monitorType != null && !"".equals(monitorType)
                        && monitorType.equals("1")) {
                    NotificactionService notificacation = new NotificactionService(
                            mContext);
                    notificacation
                            .addNotificaction(
                                    "再瘦点提醒你",
                                    mContext.getResources()
                                            .getString(
                                                    R.string.healthTitleWaringContext),
                                    "再瘦点提醒来啦", MainSurveyActivity.class);
                } else {
                    NotificactionService notificacation = new NotificactionService(
                            mContext);
                    notificacation
                            .addNotificaction(
                                    "再瘦点提醒你",
                                    mContext.getResources()
                                            .getString(
                                                    R.string.healthTitleWaringContext),
                                    "再瘦点提醒来啦",
                                    MainBringActivity.class);
                }
            }
        }

    }

}

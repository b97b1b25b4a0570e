/*
 * Adds a new reminder or edits an existing one, chosen by whether the launching intent carries a
 * "monitorKey" row id. onStart loads the stored row, or defaults, into monitorEntity and the form.
 * It also wires listeners that keep monitorEntity's type and status in step with the radio buttons
 * and toggle. saveToDataBase copies the text and time into monitorEntity and posts it to
 * "saveMonitorSingle" or "updateMonitor". On a success reply the matching handler writes the local
 * table row and the cached MonitorModel, then returns to SetRemindMainActivity, so monitorEntity's
 * contents at save time are what reach both the server and local storage.
 */
package qmw.jf.activitys.ui;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiMonitorEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.entity.TableMonitorEntity;
import qmw.jf.model.MonitorEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;
import qmw.lib.view.widget.QMWEditText;

/**
 * Desc   : 添加闹钟页面
 */
public class SetRemindAddActivity extends HealthBaseActivity {

    @InjectView(R.id.set_remind_add_rdobreakfast)
    RadioButton rdoBreakfast;
    @InjectView(R.id.set_remind_add_rdolunch)
    RadioButton rdoLunch;
    @InjectView(R.id.set_remind_add_rdosleep)
    RadioButton rdoSleep;
    @InjectView(R.id.set_remind_add_rdosport)
    RadioButton rdoSport;
    @InjectView(R.id.set_remind_add_other)
    RadioButton rdoOther;
    @InjectView(R.id.set_remind_add_linearyOther)
    LinearLayout linearyOther;
    @InjectView(R.id.set_remind_add_etOtherContentId)
    QMWEditText etOtherContent;
    @InjectView(R.id.set_remind_add_timer)
    TextView tvTimer;
    @InjectView(R.id.top_no_save_titleId)
    TextView tvTitle;
    @InjectView(R.id.set_remind_add_tbIsOpen)
    ToggleButton mTogBtn;

    /**
     * Local table row Id taken from the "monitorKey" extra. Null or empty means add mode; anything
     * else means edit mode and must parse as a long for updateInToMonitor.
     */
    private String id;
    /**
     * Time the row had when it was loaded, used by updateInToMonitor to drop the old key from the
     * cached map.
     */
    private String oldTime;
    private String userId = "";
    private TimePickerDialog timePickerDialog;
    /**
     * Form state shared by the listeners, sent as the request body, and read back by
     * insertInToMonitor and updateInToMonitor. It is replaced by a fresh object each time initData
     * runs.
     */
    private ApiMonitorEntity monitorEntity;
    private HttpClient httpClient;
    /**
     * Formats the picked time as zero-padded HH:MM, the shape the tvTimer click handler later
     * splits on the colon. For example, 7 and 5 give "07:05", while 14 and 30 take the else
     * branches and give "14:30".
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String hourOfDay_s = "";

            if (hourOfDay < 10) {
                hourOfDay_s = "0" + hourOfDay;
            } else {
                hourOfDay_s += hourOfDay;
            }

            String minute_s = "";

            if (minute < 10) {
                minute_s = "0" + minute;
            } else {
                minute_s += minute;
            }

            tvTimer.setText(hourOfDay_s + ":" + minute_s);
        }
    };

    private HTTPHandler postObjectHandler = new HTTPHandler(this) {
        // Handles the reply to "saveMonitorSingle". A non-zero error code shows the server message
        // and keeps the screen open; otherwise the row is stored locally and the screen closes.
        // Any exception while parsing or storing lands in the catch and only shows a generic error
        // toast.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                Gson gson = new Gson();
                String json = responseBody == null ? "" : new String(responseBody);
                // A non-empty reply replaces the field, so monitorEntity then holds the server
                // reply, not the form values. insertInToMonitor then reads the monitor id, time
                // and content from the reply.
                ApiMonitorEntity reply = gson.fromJson(json, ApiMonitorEntity.class);

                if (reply != null && reply.getErrorCode() != 0) {
                    ToastDialog.normalToast(SetRemindAddActivity.this, reply.getErrorMessage());
                } else {
                    // When parsing yields null, monitorEntity keeps the form values. The local row
                    // then takes its monitor id from the form, which add mode never sets.
                    if (reply != null) {
                        monitorEntity = reply;
                    }
                    insertInToMonitor();
                    rtnPage();
                }
            } catch (Exception e) {
                ToastDialog.normalToast(SetRemindAddActivity.this, getString(R.string.exceptionError));
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            ToastDialog.normalToast(SetRemindAddActivity.this, getString(R.string.exceptionError));
        }
    };

    /**
     * Handles the reply to "updateMonitor". Unlike the save handler, it never copies the reply
     * into monitorEntity. The reply is only checked for a non-zero error code, and the local
     * update uses the form values.
     */
    private HTTPHandler updateHandler = new HTTPHandler(this) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                Gson gson = new Gson();
                String json = responseBody == null ? "" : new String(responseBody);
                ApiMonitorEntity reply = gson.fromJson(json, ApiMonitorEntity.class);

                if (reply != null && reply.getErrorCode() != 0) {
                    ToastDialog.normalToast(SetRemindAddActivity.this, reply.getErrorMessage());
                } else {
                    updateInToMonitor();
                    ToastDialog.normalToast(SetRemindAddActivity.this, getString(R.string.setRemind_ok));
                    rtnPage();
                }
            } catch (Exception e) {
                ToastDialog.normalToast(SetRemindAddActivity.this, getString(R.string.exceptionError));
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            ToastDialog.normalToast(SetRemindAddActivity.this, getString(R.string.exceptionError));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.set_remind_add);
        ButterKnife.inject(this);
    }

    /**
     * Runs on every start, not just on creation, so returning to this screen re-reads the extras
     * and re-runs initData, which rebuilds monitorEntity and resets the form. All of this is
     * skipped when setStartActivityName returns true.
     */
    @Override
    protected void onStart() {
        super.onStart();

        HealthApplication appliction = (HealthApplication) getApplicationContext();

        boolean isStartLoad = HealthApplication.setStartActivityName(this.getClass().getName());

        if (!isStartLoad) {
            // A missing preference yields null, replacing the "" default, and that value is sent
            // as the monitor user id on save.
            this.userId = sputil.getValue("userId", null);
            id = getIntent().getStringExtra("monitorKey");
            initData();
            initControllerClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Menu both go to the reminder list and finish this screen. The event is still
        // passed on to the superclass afterwards.
        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_MENU == keyCode) {
            rtnPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.top_no_save_btnExitId)
    public void rtnPage() {
        Intent intent = new Intent(SetRemindAddActivity.this, SetRemindMainActivity.class);
        startActivity(intent);
        finish();
    }

    private void initData() {
        monitorEntity = new ApiMonitorEntity();
        // Edit mode copies the stored row's id, time, content, status and type into monitorEntity
        // and keeps the time in oldTime. It expects a row with that Id to exist.
        if (id != null && !"".equals(id)) {
            TableMonitorEntity entity = new Select().from(TableMonitorEntity.class).where(" Id = ?", id)
                    .executeSingle();

            String monitorId = entity.monitorId;
            monitorEntity.setMonitorId(monitorId);
            String time = entity.monitorTime;
            oldTime = time;
            monitorEntity.setMonitorTime(time);
            String content = entity.monitorContent;
            monitorEntity.setMonitorContent(content);
            String status = entity.monitorStatus;
            monitorEntity.setStatus(status);
            String type = entity.spare;
            monitorEntity.setSpare(type);

        }

        if (id != null && !"".equals(id)) {
            tvTitle.setText("编辑提醒");
            changeRadioCheck(monitorEntity.getSpare(), monitorEntity.getMonitorContent());
            tvTimer.setText(monitorEntity.getMonitorTime());
        } else {
            // Add-mode defaults are 08:00, type D01801 with content "早餐" and status D01101, which
            // matches what a click on rdoBreakfast sets for type and content.
            tvTitle.setText("添加提醒");
            tvTimer.setText("08:00");
            monitorEntity.setMonitorContent("早餐");
            monitorEntity.setStatus("D01101");
            monitorEntity.setSpare("D01801");
            changeRadioCheck("D01801", "早餐");
        }
    }

    /**
     * Checks exactly one radio button for the type code and sets the other four to unchecked. Any
     * code other than D01801 to D01804, including D01805, selects Other. The content box is shown
     * in every branch and overwritten with content, so switching type replaces what the user
     * typed. type must be non-null, because equals is called on it.
     */
    private void changeRadioCheck(String type, String content) {
        if (type.equals("D01801")) {
            rdoBreakfast.setChecked(true);
            rdoLunch.setChecked(false);
            rdoSleep.setChecked(false);
            rdoSport.setChecked(false);
            rdoOther.setChecked(false);
            linearyOther.setVisibility(View.VISIBLE);
            etOtherContent.setText(content);
        } else if (type.equals("D01802")) {
            rdoBreakfast.setChecked(false);
            rdoLunch.setChecked(true);
            rdoSleep.setChecked(false);
            rdoSport.setChecked(false);
            rdoOther.setChecked(false);
            linearyOther.setVisibility(View.VISIBLE);
            etOtherContent.setText(content);
        } else if (type.equals("D01803")) {
            rdoBreakfast.setChecked(false);
            rdoLunch.setChecked(false);
            rdoSleep.setChecked(true);
            rdoSport.setChecked(false);
            rdoOther.setChecked(false);
            linearyOther.setVisibility(View.VISIBLE);
            etOtherContent.setText(content);
        } else if (type.equals("D01804")) {
            rdoBreakfast.setChecked(false);
            rdoLunch.setChecked(false);
            rdoSleep.setChecked(false);
            rdoSport.setChecked(true);
            rdoOther.setChecked(false);
            linearyOther.setVisibility(View.VISIBLE);
            etOtherContent.setText(content);
        } else {
            rdoBreakfast.setChecked(false);
            rdoLunch.setChecked(false);
            rdoSleep.setChecked(false);
            rdoSport.setChecked(false);
            rdoOther.setChecked(true);
            linearyOther.setVisibility(View.VISIBLE);
            etOtherContent.setText(content);
        }
    }

    private void initControllerClick() {
        rdoBreakfast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode each type button also resets the time to its preset. In edit mode
                // the stored time is kept and only the type and the preset content change.
                if (id == null || "".equals(id)) {
                    tvTimer.setText("08:00");
                }

                monitorEntity.setSpare("D01801");
                changeRadioCheck("D01801", "早餐");
            }
        });
        rdoLunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == null || "".equals(id)) {
                    tvTimer.setText("12:00");
                }

                monitorEntity.setSpare("D01802");
                changeRadioCheck("D01802", "午餐");

            }
        });
        rdoSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == null || "".equals(id)) {
                    tvTimer.setText("20:00");
                }
                monitorEntity.setSpare("D01803");
                changeRadioCheck("D01803", "晚餐");
            }
        });
        rdoSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == null || "".equals(id)) {
                    tvTimer.setText("21:00");
                }
                monitorEntity.setSpare("D01804");
                changeRadioCheck("D01804", "运动");
            }
        });
        rdoOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode, Other fills the time from DateUtil's current time. That text must
                // still be in H:M form for the tvTimer click handler to parse it.
                String currentTimer = DateUtil.getCurrentDateTimer();

                if (id == null || "".equals(id)) {
                    tvTimer.setText(currentTimer);
                }
                monitorEntity.setSpare("D01805");
                changeRadioCheck("D01805", "其他");
            }
        });

        tvTimer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the displayed time back as hour and minute to seed the 24-hour picker;
                // "08:00" gives 8 and 0. Text without a colon, or with non-digits, throws from the
                // split index or from Integer.valueOf.
                String timer = tvTimer.getText().toString();
                int hour = Integer.valueOf(timer.split(":")[0]);
                int minute = Integer.valueOf(timer.split(":")[1]);

                timePickerDialog = new TimePickerDialog(SetRemindAddActivity.this, mTimeSetListener,
                        Integer.valueOf(hour), Integer.valueOf(minute), true);
                timePickerDialog.show();
            }
        });

        mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets status D01101 when checked and D01102 when unchecked. monitorEntity changes
                // only when the toggle changes, so an untouched toggle leaves the status set by
                // initData.
                if (isChecked) {
                    monitorEntity.setStatus("D01101");
                    ToastDialog.normalToast(SetRemindAddActivity.this, "提醒时间已开启");
                } else {
                    monitorEntity.setStatus("D01102");
                    ToastDialog.normalToast(SetRemindAddActivity.this, "提醒时间已关闭");
                }
            }
        });
    }

    @OnClick(R.id.set_remind_add)
    public void saveToDataBase() {
        // The network flag defaults to true when it was never stored. When it is false, nothing is
        // sent.
        boolean isNetWork = sputil.getValue("networkType", true);

        if (!isNetWork) {
            ToastDialog.normalToast(SetRemindAddActivity.this, getString(R.string.toast_interError));
        } else {
            String content = etOtherContent.getText().toString();

            // Empty content blocks the save with a shake hint on the text box. Otherwise the text
            // and the displayed time overwrite monitorEntity's content and time before the
            // request.
            if (content == null || "".equals(content)) {
                etOtherContent.setShakeAnimation(getString(R.string.set_remind_add_error));
            } else {
                monitorEntity.setMonitorContent(content);
                monitorEntity.setMonitorTime(tvTimer.getText().toString());
                monitorEntity.setMonitorUserId(userId);
                setListener();
            }
        }
    }

    private void setListener() {
        // Edit mode also sets the delete flag D01302 and posts to "updateMonitor" with
        // updateHandler. Add mode posts to "saveMonitorSingle" with postObjectHandler. The chosen
        // handler decides which local write follows.
        if (id != null && !"".equals(id)) {
            monitorEntity.setIsDelete("D01302");
            httpClient = HttpClient.getHttpClient(updateHandler, SetRemindAddActivity.this);
            httpClient.post("updateMonitor", monitorEntity);
        } else {
            httpClient = HttpClient.getHttpClient(postObjectHandler, SetRemindAddActivity.this);
            httpClient.post("saveMonitorSingle", monitorEntity);
        }
    }

    // 从表中插入数据
    private void insertInToMonitor() {
        // Builds a new local row from monitorEntity, which holds the server's values after a
        // non-empty save reply.
        TableMonitorEntity entity = new TableMonitorEntity();
        String monitor_id = monitorEntity.getMonitorId();
        entity.monitorId = monitor_id;
        String monitor_time = monitorEntity.getMonitorTime();
        entity.monitorTime = monitor_time;
        String content = monitorEntity.getMonitorContent();
        entity.monitorContent = content;
        String userId = monitorEntity.getMonitorUserId();
        entity.monitorUserId = userId;
        String status = monitorEntity.getStatus();
        entity.monitorStatus = status;
        String type = monitorEntity.getSpare();
        entity.spare = type;

        ActiveAndroid.beginTransaction();
        try {
            entity.save();
            // The cached MonitorModel under "monitor" is keyed by time, so a second reminder at
            // the same time replaces the first entry. An exception here is only printed, and the
            // finally block still marks the transaction successful, so the row saved just before
            // is kept.
            MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
            model.allMonitors.put(entity.monitorTime, new MonitorEntity(entity.monitorTime, entity.monitorContent,
                    null, monitorEntity.getSpare()));
            sputil.setObjct("monitor", model);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    // 更新数据
    private void updateInToMonitor() {
        // Loads the row by parsing id as a long, so id must be numeric. The values written come
        // from the form, not from the server reply.
        TableMonitorEntity entity = TableMonitorEntity.load(TableMonitorEntity.class, Long.parseLong(id));
        String monitor_time = monitorEntity.getMonitorTime();
        entity.monitorTime = monitor_time;
        String content = monitorEntity.getMonitorContent();
        entity.monitorContent = content;
        String userId = monitorEntity.getMonitorUserId();
        entity.monitorUserId = userId;
        String status = monitorEntity.getStatus();
        entity.monitorStatus = status;
        String type = monitorEntity.getSpare();
        entity.spare = type;

        ActiveAndroid.beginTransaction();
        try {
            entity.save();
            MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
            // Removes the entry under the time the row had when loaded, then adds one under the
            // new time. Editing 08:00 to 09:30 drops the "08:00" key from allMonitors and times
            // and adds "09:30". When the time is unchanged, the same key is removed and put back.
            model.allMonitors.remove(oldTime);
            model.times.remove(oldTime);

            model.allMonitors.put(entity.monitorTime, new MonitorEntity(entity.monitorTime, entity.monitorContent,
                    null, monitorEntity.getSpare()));
            sputil.setObjct("monitor", model);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start on resume and are paired with the onPause call below.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}

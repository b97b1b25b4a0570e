/*
 * Serializable container of reminders keyed by string, with a separate map of alarm numbers; both
 * start empty and nothing here keeps them in step.
 */
package qmw.jf.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MonitorModel implements Serializable {

    public Map<String, MonitorEntity> allMonitors = new HashMap<String, MonitorEntity>();
    public Map<String, String> times = new HashMap<String, String>(); //提醒对应的闹钟编号
}

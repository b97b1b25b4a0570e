/*
 * Serializable value for one reminder: its time, text, type and monitor type, all strings set once
 * in the only constructor and exposed as public fields.
 */
package qmw.jf.model;

import java.io.Serializable;

public class MonitorEntity implements Serializable {
    public String mtime;
    public String content;
    public String type;
    public String monitorType;
    public MonitorEntity(String mtime, String content, String type, String monitorType) {
        this.mtime = mtime;
        this.content = content;
        this.type = type;
        this.monitorType = monitorType;
    }
}

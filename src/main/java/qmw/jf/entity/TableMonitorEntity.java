/*
 * Maps a row of health_monitor to String fields named like their columns. Each row is one
 * monitoring record for a user, with a type, content, a time, a status and synchronization flags.
 * It extends Model, implements Serializable and has no methods.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  监测表
 */
@Table(name = "health_monitor")
public class TableMonitorEntity extends Model implements Serializable {
    @Column(name = "monitorId")
    public String monitorId;// 卫健康计划标识
    @Column(name = "monitorUserId")
    public String monitorUserId;// 用户标识
    @Column(name = "monitorType")
    public String monitorType;//监测类型
    /**
     * The class places no format on this text, so the code that writes and the code that reads
     * each monitorType must agree on one.
     */
    @Column(name = "monitorContent")
    public String monitorContent;//监测内容
    @Column(name = "monitorTime")
    public String monitorTime;//监测时间,记录懂建立的时间
    @Column(name = "monitorStatus")
    public String monitorStatus;//监测状态：1正常；0删除
    @Column(name = "spare")
    public String spare;//备用字段
    @Column(name = "isSynchronization")
    public String isSynchronization;// 是否同步（0,默认未同步；1已同步）
    @Column(name = "synchronizationDate")
    public String synchronizationDate;// 同步时间
}

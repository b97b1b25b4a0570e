/*
 * Maps a row of health_conclusion to public String fields whose column names match the field
 * names. It extends Model, implements Serializable and has no behaviour of its own.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
 * 结论表
 * */
@Table(name = "health_conclusion")
public class TableConclusionEntity extends Model implements Serializable {
    @Column(name = "conclusitionKey")
    public String conclusitionKey;//结论表标识（为了同步使用）
    @Column(name = "conclusitionUserId")
    public String conclusitionUserId;//用户编号标识
    @Column(name = "conclusitionType")
    public String conclusitionType;//结论类型,1电子衡数据；2体脂秤数据
    /**
     * Several values share this one column. The class sets no format for them, so whoever writes
     * and reads the column must agree on one.
     */
    @Column(name = "conclusitionValue")
    public String conclusitionValue;//键值对
    @Column(name = "conclusitonDate")
    public String conclusitonDate;//根据时间来查询对应结论
    @Column(name = "isSynchronization")
    public String isSynchronization;
    @Column(name = "synchronizationDate")
    public String synchronizationDate;
}

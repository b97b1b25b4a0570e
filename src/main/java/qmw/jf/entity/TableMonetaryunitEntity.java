/*
 * Maps a row of t_monetaryunit to String fields named like their columns. parentId, per its
 * comment, refers to a parent unit, so rows can form a tree.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  货币单位表
 */
@Table(name = "t_monetaryunit")
public class TableMonetaryunitEntity extends Model implements Serializable {
    @Column(name = "monetaryUnitId")
    public String monetaryUnitId;// 货币标识
    @Column(name = "monetaryUnitName")
    public String monetaryUnitName;// 货币名称
    @Column(name = "monetaryUnitIcon")
    public String monetaryUnitIcon;// 货币图标
    @Column(name = "parentId")
    public String parentId;// 货币父级标识
    /**
     * Held as a String, so size comparisons must parse it. Compared as text, "10" sorts before
     * "9".
     */
    @Column(name = "monetarySize")
    public String monetarySize;// 货币大小
}

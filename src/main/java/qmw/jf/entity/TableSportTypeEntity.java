/*
 * Maps a row of t_sporttype to three String fields. Per its comment, parentId holds another type's
 * id, so types can nest under one another.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  运动类型表
 */
@Table(name = "t_sporttype")
public class TableSportTypeEntity extends Model implements Serializable {
    @Column(name = "sportTypeId")
    public String sportTypeId;// 运动类型标识
    @Column(name = "sportTypeName")
    public String sportTypeName;// 运动类型名称
    @Column(name = "parentId")
    public String parentId;//运动类型父级标识
}

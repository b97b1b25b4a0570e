/*
 * Maps a row of t_foodtype to three String fields: a key, a name and a status, with each column
 * name equal to its field name.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  食物类型表
 */
@Table(name = "t_foodtype")
public class TableFoodTypeEntity extends Model implements Serializable {
    @Column(name = "foodTypeId")
    public String foodTypeId;// 食物类型标识
    @Column(name = "foodTypeName")
    public String foodTypeName;// 食物类型名称
    @Column(name = "status")
    public String status;//状态(1表示正常，0表示删除)
}

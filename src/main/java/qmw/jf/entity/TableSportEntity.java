/*
 * Maps a row of t_sport to String fields, each @Column named like its field. Per the field
 * comments, kcal goes with a startWeight and endWeight range, and all three are Strings that need
 * parsing before any numeric check. sportTypeId has the same name as the key field of
 * TableSportTypeEntity.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  运动表
 */
@Table(name = "t_sport")
public class TableSportEntity extends Model implements Serializable {
    @Column(name = "sportId")
    public String sportId;// 运动标识
    @Column(name = "sportName")
    public String sportName;// 运动名称
    @Column(name = "kcal")
    public String kcal;// 标准卡路里
    /**
     * A range check such as startWeight <= w < endWeight must parse both bounds. With "50" and
     * "60", a weight of 55 falls inside, but comparing the text would put "100" before "60".
     */
    @Column(name = "startWeight")
    public String startWeight;// 起始体重
    @Column(name = "endWeight")
    public String endWeight;// 终止体重
    @Column(name = "postUserId")
    public String postUserId;//发布用户
    @Column(name = "postTime")
    public String postTime;//发布时间
    @Column(name = "modifyUserId")
    public String modifyUserId;//修改用户
    @Column(name = "modifyTime")
    public String modifyTime;//修改时间
    @Column(name = "isDelete")
    public String isDelete;//状态
    @Column(name = "exclusiveKey")
    public String exclusiveKey;//唯一标识
    @Column(name = "sportIcon")
    public String sportIcon;//运动图标
    @Column(name = "sportTypeId")
    public String sportTypeId;//运动父级标识
    @Column(name = "status")
    public String status;//状态(1表示正常，0表示删除)
    /**
     * Unlike the generic spare fields in the other entities, the spare columns here each carry the
     * specific use named in their comments.
     */
    @Column(name = "spare")
    public String spare;//1未锻炼，2已锻炼
    @Column(name = "spareTwo")
    public String spareTwo;//TwoprogramTime
    @Column(name = "spareThree")
    public String spareThree;//3table关联id
    @Column(name = "spareFour")
    public String spareFour;//4待定
    @Column(name = "spareFive")
    public String spareFive;//5待定
}

/*
 * Carries a day's meal and sport records in two parallel shapes. One shape is fixed public fields
 * for breakfast, lunch, the meal marked sleep and sport; the other is maps keyed by meal type,
 * behind getters and setters. The two shapes are not linked, so writing a public field never
 * updates a map, or the reverse. Public fields start as empty strings, "0.00" or empty lists,
 * while the maps stay null until set.
 */
package qmw.jf.model;

import com.eltevex.health.api.entity.ApiUserCollectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainBringEntity {
    public String breakfastName = "";//早餐名
    /**
     * Calories are two-decimal strings, so a meal with nothing recorded reads "0.00" rather than
     * null, and callers must parse the value before adding.
     */
    public String breakfastKcal = "0.00";//早餐热量
    public String lunchName = "";//午餐名
    public String lanchKcal = "0.00";//午餐热量
    public String sleepName = "";//晚餐名
    public String sleepKcal = "0.00";//晚餐热量
    public String sportName = "";//运动名
    public String sportKcal = "0.00";//运动热量

    public String breakfastCode = "";//早餐编码
    public String lunchCode = "";//午餐编码
    public String sleepCode = "";//晚餐编码
    public String sportCode = "";//运动编码

    /**
     * The lists are created eagerly, so callers can add items without a null check.
     */
    public List<ApiUserCollectionEntity> apiBreakfastPostList = new ArrayList<>();
    public List<ApiUserCollectionEntity> apiLunchPostList = new ArrayList<>();
    public List<ApiUserCollectionEntity> apiSleepPostList = new ArrayList<>();
    public List<ApiUserCollectionEntity> apiSportPostList = new ArrayList<>();

    /**
     * 主版本按餐别编码(D01801早餐…D01807加餐)记同样的内容；未读到计划时为 null。
     */
    private Map<String, String> codeMap;//各餐别的收藏编码
    private Map<String, String> kcalMap;//各餐别的热量
    private Map<String, String> nameMap;//各餐别的名称
    private Map<String, List<ApiUserCollectionEntity>> userCollectionEntityList;//各餐别上传的收藏

    public Map<String, String> getCodeMap() {
        return codeMap;
    }

    public void setCodeMap(Map<String, String> codeMap) {
        this.codeMap = codeMap;
    }

    public Map<String, String> getKcalMap() {
        return kcalMap;
    }

    public void setKcalMap(Map<String, String> kcalMap) {
        this.kcalMap = kcalMap;
    }

    public Map<String, String> getNameMap() {
        return nameMap;
    }

    public void setNameMap(Map<String, String> nameMap) {
        this.nameMap = nameMap;
    }

    public Map<String, List<ApiUserCollectionEntity>> getUserCollectionEntityList() {
        return userCollectionEntityList;
    }

    public void setUserCollectionEntityList(Map<String, List<ApiUserCollectionEntity>> userCollectionEntityList) {
        this.userCollectionEntityList = userCollectionEntityList;
    }
}

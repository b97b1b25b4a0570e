package qmw.jf.model;

import com.eltevex.health.api.entity.ApiUserCollectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-day summary of meals and sport. Names and codes start empty and calories start at "0.00", so
 * a screen can show them before any record is loaded.
 */
public class MainBringEntity {
    public String breakfastName = "";//早餐名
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
     * Lists start empty, never null, so callers may add to them directly.
     */
    public List<ApiUserCollectionEntity> apiBreakfastPostList = new ArrayList<>();
    public List<ApiUserCollectionEntity> apiLunchPostList = new ArrayList<>();
    public List<ApiUserCollectionEntity> apiSleepPostList = new ArrayList<>();
    public List<ApiUserCollectionEntity> apiSportPostList = new ArrayList<>();
}

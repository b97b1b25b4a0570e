/*
 * Shows one sport's details so the user can add it to their plan, and saves the amount they enter.
 * init reads the chosen sport id, user, date and type from SPUtil preferences, and a non-empty
 * "sportPlane" id takes the place of "foodId". initDataBase then looks for a matching plan row and
 * fills the view from the sport table. setAllInputKcal works out the total from the view's input.
 * save inserts a new plan row or updates the matching one, and clears the stored choice when the
 * write succeeds. init must run before setAllInputKcal or save, because both use sportKcal,
 * existsEntity and the ids that init sets.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.db.entity.TableSportEntity;
import com.eltevex.db.util.SportDataBaseUtil;
import com.eltevex.db.util.UserDoPlaneDataBaseUtil;
import com.eltevex.ui.inter.ISportDetailView;
import com.eltevex.health.api.util.CalCommonUtil;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.List;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

/**
 * 
 * 运动细节
 * @ClassName: SportDetailPresenter
 * 
 */
public class SportDetailPresenter
{
    /**
     * Id used for the sport-table lookup and stored as foodId on new plan rows. It comes from
     * "foodId" unless a plan id overrides it.
     */
    private String sportId;

    /**
     * Non-empty only when the screen is opened from an existing plan entry. It switches isExists
     * and save into edit mode, where the amount replaces the stored one instead of being added to
     * it.
     */
    private String doplanesportId;

    /**
     * Amount entered by the user. It starts from preferences, may take the stored plan amount in
     * isExists, and is then overwritten by the view's input in setAllInputKcal.
     */
    private String weight;

    private String userId;

    private String postTime;

    private String type;

    private String sportName;

    private String sportIcon;

    /**
     * Total kcal for the current input, worked out in setAllInputKcal with scale 2 and stored as
     * allKcal on a new row.
     */
    private String allInputKcal;

    /**
     * Per-unit kcal from the sport row. It is the base for every total computed here and is kept
     * in spareEight on new rows.
     */
    private String sportKcal;

    private ImageWorker mImageWorker;

    /**
     * First matching plan row, or null when there is none. save updates this row when it is set
     * and inserts a new one when it is null.
     */
    private TableDoPlanEntity existsEntity;

    private ISportDetailView sportView;

    private Context context;

    private SPUtil spUtil;

    private TableSportEntity sportEntity;

    /**
     * Keeps the view and context, and builds the preference reader and the image worker used for
     * the sport icon.
     */
    public SportDetailPresenter(ISportDetailView soprtView, Context context)
    {
        this.context = context;
        this.sportView = soprtView;
        spUtil = new SPUtil(this.context);
        mImageWorker = ImageCacheUtil.getImageCache(this.context, "FoodSportImg", R.drawable.home_img_4);
    }

    public void init()
    {
        // The database reads below run synchronously, so the loading indicator covers all of
        // initDataBase.
        sportView.startLoading(null);

        sportId = spUtil.getValue("foodId", null);

        doplanesportId = spUtil.getValue("sportPlane", null);

        // The plan id wins when it is present. With "foodId" set to A and "sportPlane" set to B,
        // the lookup uses B.
        if (doplanesportId != null && !"".equals(doplanesportId))
        {
            sportId = doplanesportId;
        }

        weight = spUtil.getValue("weight", null);

        // userId falls back to "2" when nothing is stored.
        userId = spUtil.getValue("userId", "2");

        postTime = spUtil.getValue("postTime", null);

        type = spUtil.getValue("question", null);

        initDataBase();

        sportView.stopLoading();

    }

    private void initDataBase()
    {
        // isExists runs first because it may replace weight with the stored amount, and
        // setSportBasicInfo then puts that amount into the input field.
        isExists();

        sportEntity = SportDataBaseUtil.searchById(sportId);

        // If no sport row matches, the view is not filled and sportKcal stays null.
        if (sportEntity != null)
        {
            setIamge();

            setSportBasicInfo();

            // The input was just set from weight, so this first total matches the shown amount.
            setAllInputKcal();

        }
    }

    // 该项是否已经被添加
    private void isExists()
    {
        // A match needs the same user, date, sport id and type.
        List<TableDoPlanEntity> tableDoPlanList = UserDoPlaneDataBaseUtil.searchIsExistsFood(userId, postTime, sportId, type);
        if (tableDoPlanList != null && tableDoPlanList.size() > 0)
        {
            existsEntity = tableDoPlanList.get(0);

            // When opened from search, only the "already added" notice is shown and the entered
            // weight stays. When opened from a plan, the notice is cleared and the stored amount
            // is used if the input is empty or still holds the default_value placeholder.
            if (doplanesportId == null || "".equals(doplanesportId))
            {
                sportView.setSportDetailIsExists(context.getString(R.string.sport_detail_isExists));
            } else
            {
                if (weight == null || "".equals(weight) || context.getString(R.string.default_value).equals(weight))
                {
                    weight = existsEntity.weight;
                }
                sportView.setSportDetailIsExists("");
            }
        }
    }

    // 基础信息
    private void setSportBasicInfo()
    {
        sportName = sportEntity.sportName;
        sportView.setSportDetailName(sportName);

        sportKcal = sportEntity.kcal;
        // The kcal line is built from sportKcal with the factor "60" at scale 2, then put into the
        // sport_detail_kcal format string.
        String allKcal = CalCommonUtil.doMultipy(sportKcal, "60", 2);
        String sAgeFormatString = context.getString(R.string.sport_detail_kcal);
        allKcal = String.format(sAgeFormatString, allKcal);
        sportView.setSportDetailKcal(allKcal);

        // With no known amount, the input field is left as the view has it.
        if (weight != null)
        {
            sportView.setSportDetailInput(weight);
        }

    }

    // 运动快照
    private void setIamge()
    {
        sportIcon = sportEntity.sportIcon;
        // The icon file name from the sport row is appended to a fixed server path. The image
        // loads into the view's icon ImageView.
        mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/" + sportIcon, sportView.getSportIconImage(), false);
    }

    // 计算总千卡
    public void setAllInputKcal()
    {
        // The input is read each time, so the total follows the user's edits. The weight field is
        // updated too, so save uses the same value.
        weight = sportView.getSportDetailInput();
        allInputKcal = CalCommonUtil.doMultipy(sportKcal, weight, 2);

        String allKcal = allInputKcal + context.getString(R.string.kcal_dp);
        sportView.setSportDetailAllKcal(allKcal);
    }

    // 提交
    // 如果已存在则往原基础上加数量
    public void save()
    {
        // An amount less than or equal to zero, by doCompare returning -1 or 0, is rejected before
        // anything is written.
        if (CalCommonUtil.doCompare(weight, "0") == -1 || CalCommonUtil.doCompare(weight, "0") == 0)
        {
            sportView.numberError();

        } else
        {
            sportView.startLoading(context.getString(R.string.save_load));
            int count = 0;
            // For an existing row the new amount depends on the entry path. From a plan, input 20
            // replaces a stored 30 and gives 20. From search, 30 + 20 is added at scale 0 and
            // gives 50. In both cases the kcal is recomputed from the new amount at scale 2.
            if (existsEntity != null)
            {
                String existsWeight = existsEntity.weight;

                // 从计划进入时直接使用输入值，否则累加
                if (doplanesportId != null && !"".equals(doplanesportId))
                {
                    existsWeight = weight;
                } else
                {
                    existsWeight = CalCommonUtil.doAdd(existsWeight, weight, 0);
                }

                count = UserDoPlaneDataBaseUtil.modifyUserDoPlaneByUserIdAndTypeDate(existsEntity.getId(), existsWeight, CalCommonUtil.doMultipy(sportKcal, existsWeight, 2), "", "");

            } else
            {
                // A new row uses postTime for both start and end time, and takes its name, icon
                // and id from the loaded sport.
                TableDoPlanEntity tableDoPlanyEntity = new TableDoPlanEntity();
                tableDoPlanyEntity.allKcal = allInputKcal;
                tableDoPlanyEntity.startTime = postTime;
                tableDoPlanyEntity.endTime = postTime;
                tableDoPlanyEntity.weight = weight;
                tableDoPlanyEntity.planeType = "D02001";
                tableDoPlanyEntity.question = type;
                tableDoPlanyEntity.content = sportName;
                tableDoPlanyEntity.icon = sportIcon;
                tableDoPlanyEntity.foodId = sportId;
                tableDoPlanyEntity.userId = userId;
                tableDoPlanyEntity.spaerSix = "";
                tableDoPlanyEntity.spaerSeven = "";
                tableDoPlanyEntity.spareEight = sportKcal;

                count = UserDoPlaneDataBaseUtil.saveFood(tableDoPlanyEntity);
            }

            sportView.stopLoading();
            // save treats a count greater than 0 as a successful write; it clears the stored
            // choice and then reports success.
            if (count > 0)
            {
                back();
                sportView.success(null);
            } else
            {
                sportView.failError();
            }

        }

    }

    // 清空原保存的标示位
    public void back()
    {
        // save calls this after a successful write; it is also public for the screen to call.
        ShareUtil.clearSportChoose(context);
    }
}

/*
 * Drives the sport picker screen. init loads the system sports for the stored user weight into a
 * horizontal list. searchData runs a name search: it shows the matches in a grid, or opens
 * AddSportActivity when nothing is found. saveData stores the chosen sport id under "foodId",
 * which SportDetailPresenter reads, and swaps SportDetailFragment into the tab container.
 * saveSystem does the same for an item of the init list. The list and userWeight are both set in
 * init, so init must run before search or selection.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.eltevex.adapter.SportAdapter;
import com.eltevex.adapter.SportSystemHorizontalScrollViewAdapter;
import com.eltevex.db.entity.TableSportEntity;
import com.eltevex.db.util.SportDataBaseUtil;
import com.eltevex.fragment.SportDetailFragment;
import com.eltevex.ui.AddSportActivity;
import com.eltevex.ui.inter.ISportView;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.List;

import qmw.jf.R;

/**
 * 
 * 运动
 * @ClassName: SportPresenter
 * 
 */
public class SportPresenter extends BasePresenter
{
    private SportAdapter adapter;

    private Context context;

    private ISportView sportView;

    private SPUtil spUtil;

    private FragmentManager fm;

    private List<TableSportEntity> list;

    private List<TableSportEntity> sportList;
    
    private String searchText;
    
    private String userWeight;

    public SportPresenter(ISportView soprtView, Context context, FragmentManager fm)
    {
        this.context = context;
        this.sportView = soprtView;
        spUtil = new SPUtil(this.context);
        this.fm = fm;
    }

    public void init()
    {
        searchText = spUtil.getValue("isSearText", "");
        // The weight falls back to "47.00" when none is stored. It is passed to both the system
        // query and the name search.
        userWeight = spUtil.getValue("userWeight", "47.00");

        list = SportDataBaseUtil.searchSystemSport(userWeight);
        // An empty or null list shows the no-result warning. success is reported either way.
        if (list != null && list.size() > 0)
        {
            SportSystemHorizontalScrollViewAdapter adapter = new SportSystemHorizontalScrollViewAdapter(context, list);
            sportView.setSportSystemAdapter(adapter);
        } else
        {
            sportView.searchNOWarning();
        }
        
        sportView.success(null);
    }

    /**
     * 
     * @Description: 模糊搜索
     */
    @Override
    public void searchData()
    {
        searchText = sportView.getSportSearchText();
        // Null, empty and whitespace-only text are rejected. For example, "  " fails the trim
        // check and shows searchWarning without a query.
        if (searchText != null && !"".equals(searchText) && searchText.length() != 0 && searchText.trim().length() != 0)
        {
            sportView.startLoading(null);
            sportList = SportDataBaseUtil.searchListByName(searchText, "spareTwo", userWeight);
            // The text is stored for every search; with no result the add screen takes it as the
            // new sport's name.
            spUtil.setValue("isSearText", searchText);

            if (sportList == null || sportList.size() == 0)
            {
                sportView.stopLoading();
                sportView.searchNOWarning();
                // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an Activity.
                context.startActivity(new Intent(context, AddSportActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            } else
            {
                // Each search builds a new adapter over its own results and passes this presenter
                // to it.
                sportView.setSportGv(null);
                adapter = new SportAdapter(context, sportList, this);
                sportView.setSportGv(adapter);

                sportView.stopLoading();
            }

        } else
        {
            sportView.searchWarning();
        }

    }

    public void saveData(TableSportEntity entity)
    {
        String sportId = entity.sportId;

        // "foodId" must be written before the fragment is created, because
        // SportDetailPresenter.init reads it from the same preferences.
        spUtil.setValue("foodId", sportId);

        // 打开运动详情fragment
        FragmentTransaction fn = fm.beginTransaction();
        // The detail fragment replaces whatever is in realtabcontent. commit schedules the change
        // rather than running it at once.
        fn.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        fn.replace(R.id.realtabcontent, new SportDetailFragment());
        fn.commit();
    }

    public void saveSystem(int position)
    {
        // The position indexes the list loaded in init. An out-of-range position, or a list that
        // was never loaded, throws.
        TableSportEntity sportEntity = list.get(position);
        saveData(sportEntity);
    }

    public void back()
    {
        ShareUtil.clearSportChoose(context);
    }

}

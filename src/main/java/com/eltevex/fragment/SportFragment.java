/*
 * Sport search screen that reuses the food layout and its food ids. The user can type a name and
 * press search, or tap the text area to open a voice dialog from BaiduVoiceUtil. Either way, the
 * search term lives in the static BaiduVoiceUtil.foodOrSportName, which every instance shares.
 * SportPresenter runs the search and hands back a SportAdapter, which switches the screen from the
 * input state to the results grid; search again switches it back. Tapping an item in the
 * horizontal list asks the presenter to save that position, and back navigates to the scheme
 * detail screen.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.adapter.SportAdapter;
import com.eltevex.adapter.SportSystemHorizontalScrollViewAdapter;
import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SportPresenter;
import com.eltevex.ui.inter.ISportView;
import com.eltevex.util.BaiduVoiceUtil;
import com.eltevex.widget.QmwHorizontalScrollView;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class SportFragment extends BackHandledFragment implements  View.OnClickListener,ISportView {
    @InjectView(R.id.food_searchText)
    public LinearLayout food_searchText;
    @InjectView(R.id.food_name)
    public QMWEditText food_name;
    @InjectView(R.id.food_search_again_button)
    public Button food_search_again_button;
    @InjectView(R.id.food_warning)
    public TextView mStatusView;
    @InjectView(R.id.foodSearch)
    public Button foodSearch;
    @InjectView(R.id.food_gv)
    public GridView food_gv;
    @InjectView(R.id.food_search_again)
    public LinearLayout food_search_again;
    @InjectView(R.id.food_system_scrollview)
    public QmwHorizontalScrollView food_system_scrollview;
    /**
     * Created in init. All the listeners registered there call it, so none of them may fire before
     * init.
     */
    private SportPresenter presenter;
    @Override
    public int getContentViewLayoutResId() {
        return R.layout.food;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_foodlistsport;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
    @Override
    public void startLoading(String content) {
        super.startLoading(content);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }
    @Override
    public void init() {
        // The presenter is built before any listener is registered, and it receives fm, so it can
        // navigate on its own.
        presenter=new SportPresenter(this, getActivity().getApplicationContext(),fm);
        // The status line starts hidden. The search warnings only change its text and do not make
        // it visible.
        mStatusView.setVisibility(View.GONE);
        food_system_scrollview.setOnItemClickListener(new QmwHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Passes only the tapped index. The presenter must map it to an item in the
                // adapter it supplied through setSportSystemAdapter.
                presenter.saveSystem(position);
            }
        }, false);
        food_searchText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the voice input dialog and hands it the presenter.
                BaiduVoiceUtil.showDialog(getActivity(),presenter);//弹出对话框
            }
        });
        food_search_again_button.setOnClickListener(this);
        foodSearch.setOnClickListener(this);
        presenter.init();
    }
    @Override
    public void onClick(View v) {
        animateClickView(v, new ClickAnimation() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.foodSearch:
                        // The typed name is written into the shared static that getSportSearchText
                        // reads, before searchData runs. Typed and spoken input therefore go
                        // through the same value.
                        setSportSearchText(food_name.getText().toString());
                        presenter.searchData();
                        break;
                    case R.id.food_search_again_button:
                        // Undoes setSportGv by hiding the grid and the search-again row and
                        // showing the input area again. The old adapter stays attached to the
                        // grid.
                        food_search_again.setVisibility(View.GONE);
                        food_gv.setVisibility(View.GONE);
                        food_searchText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }
    /**
     * Save results are not reported to the user on this screen.
     */
    @Override
    public void success(String message) {
    }

    @Override
    public void failError() {
    }

    @Override
    public void searchWarning() {
        // Shows the speak prompt again and a toast that the search failed.
        mStatusView.setText(R.string.please_speak);
        Toast.makeText(getActivity().getApplicationContext(),  getString(R.string.sport_searchError), Toast.LENGTH_LONG).show();
    }

    @Override
    public void searchNOWarning() {
        // Same prompt reset, but the toast says the search found no matches.
        mStatusView.setText(R.string.please_speak);
        Toast.makeText(getActivity().getApplicationContext(),  getString(R.string.sport_searchNoCountError), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setSportSearchText(String value) {
        // The value is static, so it outlives this fragment and is seen by any other code that
        // reads BaiduVoiceUtil.foodOrSportName.
        BaiduVoiceUtil.foodOrSportName=value;
    }

    @Override
    public String getSportSearchText() {
        return BaiduVoiceUtil.foodOrSportName;
    }

    /**
     * Switches to the results state: the grid and the search-again row are shown, and the input
     * area and status line are hidden.
     */
    @Override
    public void setSportGv(SportAdapter adapter) {
        food_gv.setAdapter(adapter);
        food_gv.setVisibility(View.VISIBLE);
        food_search_again.setVisibility(View.VISIBLE);
        food_searchText.setVisibility(View.GONE);
        mStatusView.setVisibility(View.GONE);
    }

    @Override
    public  void setSportSystemAdapter(SportSystemHorizontalScrollViewAdapter myAdpter){
        food_system_scrollview.initDatas(myAdpter);
    }

    @Override
    public boolean onBackPressed() {
        // The engine is checked for null first, because the voice dialog may never have been
        // opened on this screen.
        if(BaiduVoiceUtil.mASREngine != null) {//停止百度语音识别
            BaiduVoiceUtil.mASREngine.stopVoiceRecognition();
        }
        presenter.back();
        // The same navigation as in SportDetailFragment: a new scheme detail fragment replaces
        // this one, with no back stack entry. Returning true consumes the press.
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.replace(R.id.realtabcontent, new SchemeSportDetailFragment());
        ft.commit();
        return true;
    }
}

/*
 * Runs the food search screen as the view for FoodPresenter. The user types or speaks a food name,
 * the presenter searches, and the results fill a grid that takes the place of the search area. The
 * presenter is built lazily in getPageTitleContent and then reused by init and by every listener.
 * The search text lives in the static BaiduVoiceUtil.foodOrSportName, not in the fragment. Back
 * stops any running voice recognition and returns to a new SchemeDetailFragment.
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

import com.eltevex.adapter.FoodAdapter;
import com.eltevex.adapter.FoodSystemHorizontalScrollViewAdapter;
import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.FoodPresenter;
import com.eltevex.ui.inter.IFoodView;
import com.eltevex.util.BaiduVoiceUtil;
import com.eltevex.widget.QmwHorizontalScrollView;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class FoodFragment extends BackHandledFragment implements View.OnClickListener, IFoodView {
	@InjectView(R.id.food_searchText)
	public LinearLayout food_searchText;
	@InjectView(R.id.food_system_scrollview)
	public QmwHorizontalScrollView food_system_scrollview;
	@InjectView(R.id.food_warning)
	public TextView mStatusView;
	@InjectView(R.id.food_name)
	public QMWEditText food_name;
	@InjectView(R.id.food_search_again_button)
	public Button food_search_again_button;
	@InjectView(R.id.food_search_again)
	public LinearLayout food_search_again;
	@InjectView(R.id.food_gv)
	public GridView food_gv;
	@InjectView(R.id.foodSearch)
	public Button foodSearch;
	/**
	 * Null until getPageTitleContent first runs; init and all the listeners assume it is already
	 * set.
	 */
	private FoodPresenter presenter;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.food;
	}

	/**
	 * The presenter is created here rather than in init() because the title depends on it, so this
	 * method must run before init(). The base class calls it again after init(); the presenter
	 * init() filled is kept.
	 */
	@Override
	public int getPageTitleContent() {
		if (presenter == null)
			presenter = new FoodPresenter(this, getActivity().getApplicationContext(), fm);
		return presenter.initTitle();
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
		// The status line starts hidden.
		mStatusView.setVisibility(View.GONE);
		// A tap on an item passes only the item's position to the presenter.
		food_system_scrollview.setOnItemClickListener(new QmwHorizontalScrollView.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				presenter.saveSystem(position);
			}
		}, false);
		food_searchText.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the voice dialog from BaiduVoiceUtil and hands it the presenter.
				BaiduVoiceUtil.showDialog(getActivity(), presenter);
			}
		});
		food_search_again_button.setOnClickListener(this);
		foodSearch.setOnClickListener(this);
		// All listeners are in place before presenter.init() runs.
		presenter.init();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.foodSearch:
					// The typed name overwrites BaiduVoiceUtil.foodOrSportName before searchData
					// runs, replacing any name spoken earlier.
					setFoodSearchText(food_name.getText().toString());
					presenter.searchData();
					break;
				case R.id.food_search_again_button:
					// Undoes setFoodGv: the grid and this row hide and the search area shows
					// again, while the grid keeps its adapter.
					food_search_again.setVisibility(View.GONE);
					food_gv.setVisibility(View.GONE);
					food_searchText.setVisibility(View.VISIBLE);
					break;
				}
			}
		});
	}

	@Override
	public void setFoodSystemAdapter(FoodSystemHorizontalScrollViewAdapter adapter) {
		this.food_system_scrollview.initDatas(adapter);
	}

	@Override
	public boolean onBackPressed() {
		// The engine is static and may be null; recognition is stopped only when an engine exists.
		if (BaiduVoiceUtil.mASREngine != null)
			BaiduVoiceUtil.mASREngine.stopVoiceRecognition();
		presenter.back();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new SchemeDetailFragment());
		transaction.commit();
		return true;
	}

	@Override
	public void success(String message) {
	}

	@Override
	public void failError() {
	}

	@Override
	public void searchWarning() {
		mStatusView.setText(R.string.please_speak);
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.food_searchError), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void searchNOFoodWarning() {
		mStatusView.setText(R.string.please_speak);
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.food_searchNoCountError),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void setFoodSearchText(String value) {
		// Writes a static field, so the value outlives this fragment and any code that uses
		// BaiduVoiceUtil sees it.
		BaiduVoiceUtil.foodOrSportName = value;
	}

	@Override
	public String getFoodSearchText() {
		return BaiduVoiceUtil.foodOrSportName;
	}

	@Override
	public void setFoodGv(FoodAdapter adapter) {
		// Showing results flips the layout: the grid and the search-again row become visible, and
		// the search area and status line hide. food_search_again_button reverses this.
		this.food_gv.setAdapter(adapter);
		this.food_gv.setVisibility(View.VISIBLE);
		this.food_search_again.setVisibility(View.VISIBLE);
		this.food_searchText.setVisibility(View.GONE);
		mStatusView.setVisibility(View.GONE);

	}
}

/*
 * Shows one chosen entry of the diet scheme as a list and lets the user edit it by hand, with
 * SchemeDetailPresenter holding the data and calling back into this view through
 * ISchemeDetailView. A tap on a row passes its position to the presenter and opens
 * FoodDetailFragment. A long press fades the row out and then deletes it. The three buttons clear
 * the list, switch the collection, or open FoodFragment. Every move to another screen replaces the
 * content of realtabcontent, and back returns to SchemeFragment.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.adapter.SchemeDetailAdapter;
import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SchemeDetailPresenter;
import com.eltevex.ui.inter.ISchemeDetailView;

import qmw.jf.R;

/**
 * 饮食方案第二个界面
 * 又查看饮食方案和手动编辑饮食方案两个功能
 *
 */
public class SchemeDetailFragment extends BackHandledFragment implements
		View.OnClickListener,ISchemeDetailView{
	
	/**
	 * Built in onCreateView and used by every later callback, including the page title.
	 */
	private SchemeDetailPresenter pre;
	@InjectView(R.id.scheme_detail_btndiy)
	public Button scheme_detail_btndiy;
	@InjectView(R.id.scheme_detail_lv)
	public ListView scheme_detail_lv;
	@InjectView(R.id.scheme_detail_btnclear)
	public Button scheme_detail_btnclear;
	@InjectView(R.id.scheme_detail_btnchange)
	public Button scheme_detail_btnchange;
	/**
	 * Loaded once in init and shared by every row that is long-pressed.
	 */
	private Animation animation;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.scheme_detail;
	}

	@Override
	public int getPageTitleContent() {
		return pre.initTitle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getPageTitleContent and init both call into pre, so it is built here before the base
		// class creates the view.
		pre = new SchemeDetailPresenter(this, getActivity()
				.getApplicationContext());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void init() {
		animation = AnimationUtils.loadAnimation(getActivity()
				.getApplicationContext(), R.anim.push_out);
		scheme_detail_btnclear.setOnClickListener(this);
		scheme_detail_btnchange.setOnClickListener(this);
		scheme_detail_btndiy.setOnClickListener(this);
		scheme_detail_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// The presenter stores the tapped position first, and then the transaction swaps
				// this screen for FoodDetailFragment.
				pre.saveChooseFood(position);
				FragmentTransaction transaction = fm.beginTransaction();
				transaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				transaction.replace(R.id.realtabcontent,
						new FoodDetailFragment());
				transaction.commit();
			}
		});

		scheme_detail_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				delete(view, position);
				// Returning true consumes the long press, so the ordinary item click does not also
				// fire for the same touch.
				return true;
			}
		});

		// Data is loaded only after every listener is attached, so rows are clickable as soon as
		// the presenter supplies an adapter.
		pre.initData();

	}
	
	/**
	 * 带动画的删除记录
	 */
	private void delete(View view,final int position){
		// The row is removed only in onAnimationEnd, after the fade has finished. Because the
		// animation object is shared, each long press replaces the listener, and the position
		// captured for that press is the one the presenter deletes.
		view.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				pre.delete(position);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The button action runs inside the ClickAnimation callback given to animateClickView,
		// which hands the clicked view back as view.
		animateClickView(v, new ClickAnimation() {
            @Override
            public void onClick(View view) {
            	switch (view.getId()) {
    			case R.id.scheme_detail_btnclear:
    				pre.clear();
    				break;
    			case R.id.scheme_detail_btnchange:
    				pre.changeCollection();
    				break;
    			// The DIY button opens FoodFragment, the manual editing part of the scheme
    			// screens.
    			case R.id.scheme_detail_btndiy:
    				FragmentTransaction transaction = fm.beginTransaction();
    				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    				transaction.replace(R.id.realtabcontent, new FoodFragment());
    				transaction.commit();
    				break;
    			default:
    				break;
    			}
            }
        });
	
		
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
	public boolean onBackPressed() {
		// The presenter is told about the back press first, then SchemeFragment replaces this
		// screen, and the method returns true in every case.
		pre.back();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent,
				new SchemeFragment());
		transaction.commit();
		return true;
	}

	@Override
	public void success(String mes) {
		// On success a GuideFragment is built from the scheme_detail_guide layout and the
		// scheme_layout id, and addTheAssert is called on it.
		GuideFragment guideFragment = new GuideFragment(R.layout.scheme_detail_guide,
				R.id.scheme_layout, fm, getActivity().getApplicationContext(), this);
		guideFragment.addTheAssert();
	}

	@Override
	public void failError() {
	}

	@Override
	public void noDataError() {
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.schemedetail_noDataError),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void noNeedClearError() {
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.schemedetail_noDataClearError),
				Toast.LENGTH_LONG).show();

	}

	@Override
	public void clearSuccess() {
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.schemedetail_clearSuccess),
				Toast.LENGTH_LONG).show();

	}

	@Override
	public void setChangButtonVisible(int visibility) {
		scheme_detail_btnchange.setVisibility(visibility);
	}

	@Override
	public void setChangButtonText(String title) {
		scheme_detail_btnchange.setText(title);
	}

	@Override
	public void setAdapter(SchemeDetailAdapter adapter) {
		scheme_detail_lv.setAdapter(adapter);
	}
}

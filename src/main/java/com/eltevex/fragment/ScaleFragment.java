/*
 * Shows an expandable list whose adapter a ScalePresenter supplies, saves the child the user
 * picks, then returns to FoodDetailFragment. init sets up the list listeners first, then creates
 * the presenter and calls initData. The presenter delivers the adapter through setAdapter or
 * reports failure through failError, whose warning panel calls initData again when tapped.
 */
package com.eltevex.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.eltevex.adapter.ScaleAdapter;
import com.eltevex.presenter.ScalePresenter;
import com.eltevex.ui.inter.IScaleView;

import qmw.jf.R;

public class ScaleFragment extends BackHandledFragment implements IScaleView{

	@InjectView(R.id.scaleList)
	public ExpandableListView expandableListView;
	@InjectView(R.id.warning)
	public LinearLayout warning;

	/**
	 * Kept so the group click listener can refresh the list; it stays null until setAdapter is
	 * called.
	 */
	private ScaleAdapter adapter;
	private ScalePresenter pre;
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_scale;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.scale;
	}
	@Override
	public void init() {
		expandableListView.setGroupIndicator(null);
		// Refreshes the adapter and returns false, so the list still performs its default expand
		// or collapse for the group.
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {	
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
				adapter.notifyDataSetChanged();
				return false;
			}
		});
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {	
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
				pre.save(groupPosition,childPosition);
				onBackPressed();
				return true;
			}
		});
		pre = new ScalePresenter(this,getActivity().getApplicationContext());
		pre.initData();
	}
	
	@Override
	public void setAdapter(ScaleAdapter a){
		adapter = a;
		expandableListView.setAdapter(a);
	}

	@Override
	public boolean onBackPressed() {
		// Leaving always shows a new FoodDetailFragment in realtabcontent with a close transition,
		// and the event is reported as handled.
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new FoodDetailFragment());
		transaction.commit();
		return true;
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
	public void success(String message) {
	}

	@Override
	public void failError() {
		// Swaps the list for the warning panel. Tapping the panel swaps them back and reloads
		// through initData.
		expandableListView.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
	    warning.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
			warning.setVisibility(View.GONE);
			expandableListView.setVisibility(View.VISIBLE);
			pre.initData();
		  }
	   });
	}
}

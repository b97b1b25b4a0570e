/*
 * Shows a sport scheme list with weather readings and advice, and routes user actions to
 * SchemeSportDetailPresenter. The presenter calls back through the ISchemeSportDetailView methods
 * to fill text views, set the list adapter, toggle the change button and show toasts. init builds
 * the presenter, attaches the button and list listeners, then asks the presenter to load data.
 * Tapping a row records the choice and swaps in SportDetailFragment, while long-pressing a row
 * animates it and then deletes it. Each navigation replaces the content of realtabcontent through
 * the inherited fm manager.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.adapter.SchemeDetailAdapter;
import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SchemeSportDetailPresenter;
import com.eltevex.ui.inter.ISchemeSportDetailView;

import qmw.jf.R;

public class SchemeSportDetailFragment extends BackHandledFragment implements View.OnClickListener,ISchemeSportDetailView{
	@InjectView(R.id.scheme_sport_detail_lv)
	public ListView scheme_sport_detail_lv;
	
	@InjectView(R.id.scheme_sport_detail_btnclear)
	public Button scheme_sport_detail_btnclear;
	
	@InjectView(R.id.scheme_sport_detail_btnchange)
	public Button scheme_sport_detail_btnchange;
	
	@InjectView(R.id.sport_ing_wendu)
	public TextView sport_ing_wendu;
	
	@InjectView(R.id.sport_ing_windy)
	public TextView sport_ing_windy;
	
	@InjectView(R.id.sport_in_city)
	public TextView sport_in_city;
	
	@InjectView(R.id.sport_ing_weather)
	public TextView sport_ing_weather;
	
	@InjectView(R.id.sport_ing_pm)
	public TextView sport_ing_pm;
	
	@InjectView(R.id.sport_ing_currentTemp)
	public TextView sport_ing_currentTemp;
	
	@InjectView(R.id.scheme_sport_detail_btndiy)
	public Button scheme_sport_detail_btndiy;
	
	@InjectView(R.id.sport_ing_advice)
	public TextView sport_ing_advice;
	
	/**
	 * Loaded once in init and shared by every long-press delete. delete attaches a new end
	 * listener to this same object each time it runs.
	 */
	private Animation animation;
	
	/**
	 * Created in init, and every listener and view callback here dereferences it, so none of them
	 * may run before init.
	 */
	private SchemeSportDetailPresenter pre;
	
	/**
	 * The layout resource handed to the base class. It must hold every id the injector requires,
	 * or inject throws.
	 */
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.scheme_sport_detail;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_schemesportdetail;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View convertView = super.onCreateView(inflater, container,
				savedInstanceState);
		return convertView;
	}
	
	/**
	 * Needs the injected fields to be bound already. The presenter is created first because the
	 * listeners capture it, and initData runs last so any data it delivers reaches views that are
	 * fully wired.
	 */
	public void init(){
		pre = new SchemeSportDetailPresenter(this,getActivity().getApplicationContext());
		animation = AnimationUtils.loadAnimation(
				getActivity().getApplicationContext(), R.anim.push_out);
		scheme_sport_detail_btnclear.setOnClickListener(this);
		scheme_sport_detail_btnchange.setOnClickListener(this);
		scheme_sport_detail_btndiy.setOnClickListener(this);
		
		scheme_sport_detail_lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Stores the tapped row index with the presenter before leaving this screen; for
				// example, the third row gives 2.
				pre.saveChooseSport(position);
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				SportDetailFragment fragment = new SportDetailFragment();
				transaction.replace(R.id.realtabcontent, fragment);
				transaction.commit();
			}
		});
		
		scheme_sport_detail_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				delete(view,position);
				// Returning true consumes the long press, so the item click listener does not also
				// fire and navigate away.
				return true;
			}
			
		});
		pre.initData();
	}
	
	// Plays the removal animation, then deletes the item once it ends
	private void delete(View view, final int position){
		view.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				
			}
			
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			public void onAnimationEnd(Animation animation) {
				// position is the index captured at long-press time. The presenter removes that
				// row only after the animation ends.
				pre.delete(position);
			}
		});
	}
	@Override
	public void onClick(View v) {
		// The switch on the view id runs inside the ClickAnimation callback given to
		// animateClickView, not directly in this onClick.
		animateClickView(v, new ClickAnimation() {
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.scheme_sport_detail_btnclear:
					pre.clear();
					break;
				case R.id.scheme_sport_detail_btnchange:
					pre.changeCollection();
					break;
				case R.id.scheme_sport_detail_btndiy:
					// The DIY button leaves this screen for SportFragment, using the same close
					// transition as the other navigation.
					FragmentTransaction transaction = fm.beginTransaction();
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
					SportFragment sportfragment = new SportFragment();
					transaction.replace(R.id.realtabcontent, sportfragment);
					transaction.commit();
					break;
				default:
					break;
				}
			}
		});
	}
	
	public void startLoading(String contex){
		super.startLoading(contex);
	}
	
	public void stopLoading(){
		super.stopLoading();
	}
	
	/**
	 * Tells the presenter first, then replaces this screen with SchemeFragment. Returning true
	 * marks the back press as handled.
	 */
	@Override
	public boolean onBackPressed() {
		pre.back();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		SchemeFragment sport = new SchemeFragment();
		transaction.replace(R.id.realtabcontent, sport);
		transaction.commit();
		return true;
   }

	/**
	 * The str argument is unused. A success result instead builds a GuideFragment over
	 * scheme_layout and calls addTheAssert.
	 */
	public void success(String str) {
		GuideFragment guide = new GuideFragment(R.layout.scheme_sport_detail_guide,R.id.scheme_layout,fm,getActivity().getApplicationContext(),this);
		guide.addTheAssert();
	}

	public void failError() {
		
	}

	public void noDataError() {
		
		// Uses the application context and LENGTH_LONG, as the two message callbacks below do.
		Toast.makeText(getActivity().getApplicationContext(), 
				getString(R.string.schemedetail_noDataError), Toast.LENGTH_LONG).show();
	}

	public void noNeedClearError() {
		Toast.makeText(getActivity().getApplicationContext(), 
				getString(R.string.schemedetail_noDataClearError), Toast.LENGTH_LONG).show();
	}

	public void clearSuccess() {
		Toast.makeText(getActivity().getApplicationContext(), 
				getString(R.string.schemedetail_clearSuccess), Toast.LENGTH_LONG).show();
	}

	/**
	 * visible is a View visibility constant such as View.GONE, passed straight through.
	 */
	public void setChangButtonVisible(int visible) {
		this.scheme_sport_detail_btnchange.setVisibility(visible);
	}

	/**
	 * The parameter named username becomes the change button's label.
	 */
	public void setChangButtonText(String username) {
		this.scheme_sport_detail_btnchange.setText(username);
	}

	public void setAdapter(SchemeDetailAdapter adapter) {
		scheme_sport_detail_lv.setAdapter(adapter);
	}

	/**
	 * This setter and the ones after it copy presenter-supplied strings into the matching text
	 * views without formatting.
	 */
	@Override
	public void setSportIngCurrentTemp(String value) {
		sport_ing_currentTemp.setText(value);
	}

	@Override
	public void setCity(String value) {
		sport_in_city.setText(value);
	}

	@Override
	public void setSportIngWeather(String value) {
		sport_ing_weather.setText(value);
	}

	@Override
	public void setSportIngWindy(String value) {
		sport_ing_windy.setText(value);
	}

	@Override
	public void setSportIngWendu(String value) {
		sport_ing_wendu.setText(value);
	}

	@Override
	public void setSportIngPm(String value) {
		sport_ing_pm.setText(value);
	}

	public void setSportIngAdvice(String value) {
		this.sport_ing_advice.setText(value);
	}
}

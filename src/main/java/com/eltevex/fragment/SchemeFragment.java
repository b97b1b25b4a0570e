/*
 * Shows the diet scheme as rows for breakfast, lunch, sleep, sock, night and sport, each with a
 * content text and a kcal text, plus an analysis text and a save button. SchemePresenter fills all
 * of these through the ISchemeView setters. init wires the seven clickable views and then asks the
 * presenter to load, and the results return through the setters and through the success and error
 * callbacks. Tapping a row records its id with the presenter and opens a detail screen, the save
 * button calls presenter.save, and back leaves for MainFragment. A load failure swaps the content
 * for a warning panel that retries on tap.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SchemePresenter;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.inter.ISchemeView;

import qmw.jf.R;

/**
 * 模块名：饮食方案
 * 
 */
public class SchemeFragment extends BackHandledFragment implements
		View.OnClickListener, ISchemeView {

	/**
	 * Built in init instead of onCreateView; the page title is a fixed string resource, so nothing
	 * needs the presenter earlier.
	 */
	private SchemePresenter presenter;
	@InjectView(R.id.scheme_content)
	public LinearLayout scheme_content;
	@InjectView(R.id.warning)
	public LinearLayout warning;
	@InjectView(R.id.scheme_analyse_content)
	public TextView scheme_analyse_content;
	@InjectView(R.id.linearyLayoutBreakfast)
	public LinearLayout linearyLayoutBreakfast;
	@InjectView(R.id.scheme_breakfast_content)
	public TextView scheme_breakfast_content;
	@InjectView(R.id.scheme_breakfast_kcal)
	public TextView scheme_breakfast_kcal;
	@InjectView(R.id.linearyLayoutLunch)
	public LinearLayout linearyLayoutLunch;
	@InjectView(R.id.scheme_lunch_content)
	public TextView scheme_lunch_content;
	@InjectView(R.id.scheme_lunch_kcal)
	public TextView scheme_lunch_kcal;
	@InjectView(R.id.linearyLayoutSleep)
	public LinearLayout linearyLayoutSleep;
	@InjectView(R.id.scheme_sleep_content)
	public TextView scheme_sleep_content;
	@InjectView(R.id.scheme_sleep_kcal)
	public TextView scheme_sleep_kcal;
	@InjectView(R.id.linearyLayoutSock)
	public LinearLayout linearyLayoutSock;
	@InjectView(R.id.scheme_sock_content)
	public TextView scheme_sock_content;
	@InjectView(R.id.scheme_sock_kcal)
	public TextView scheme_sock_kcal;
	@InjectView(R.id.linearyLayoutNight)
	public LinearLayout linearyLayoutNight;
	@InjectView(R.id.scheme_night_content)
	public TextView scheme_night_content;
	@InjectView(R.id.scheme_night_kcal)
	public TextView scheme_night_kcal;
	@InjectView(R.id.linearyLayoutSport)
	public LinearLayout linearyLayoutSport;
	@InjectView(R.id.scheme_sport_content)
	public TextView scheme_sport_content;
	@InjectView(R.id.scheme_sport_kcal)
	public TextView scheme_sport_kcal;
	@InjectView(R.id.scheme_btnsave)
	public Button scheme_btnsave;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.scheme;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_scheme;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void init() {
		// All seven listeners are attached before initData, so the rows respond as soon as the
		// presenter fills them.
		linearyLayoutBreakfast.setOnClickListener(this);
		linearyLayoutLunch.setOnClickListener(this);
		linearyLayoutSleep.setOnClickListener(this);
		linearyLayoutSock.setOnClickListener(this);
		linearyLayoutNight.setOnClickListener(this);
		linearyLayoutSport.setOnClickListener(this);
		scheme_btnsave.setOnClickListener(this);
		presenter = new SchemePresenter(this, getActivity()
				.getApplicationContext());
		presenter.initData();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
            @Override
            public void onClick(View view) {
            	// Sport and save have their own cases. Every other id that reaches this listener
            	// falls to default, and from init that means only the five meal rows.
            	switch (view.getId()) {
    			// 运动模块，无法进入正食详情
    			case R.id.linearyLayoutSport:
    				// The sport row's id is still recorded, but the sport row opens
    				// SchemeSportDetailFragment instead of the list screen.
    				presenter.saveToDetailVale(view.getId());
    				FragmentTransaction sptransaction = fm.beginTransaction();
    				sptransaction
    						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    				sptransaction.replace(R.id.realtabcontent,
    						new SchemeSportDetailFragment());
    				sptransaction.commit();
    				break;
    			// 保存
    			case R.id.scheme_btnsave:
    				presenter.save();
    				break;
    			// 其他饮食模块可以查看详情
    			default:
    				// The row id goes to the presenter before the transaction, so the choice is
    				// already stored when SchemeDetailFragment is created.
    				presenter.saveToDetailVale(view.getId());
    				FragmentTransaction transaction = fm.beginTransaction();
    				transaction
    						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    				transaction.replace(R.id.realtabcontent,
    						new SchemeDetailFragment());
    				transaction.commit();
    				break;
    			}
            }
		});

	}

	@Override
	public boolean onBackPressed() {
		
		// The current tab is reset before MainFragment replaces this screen. Unlike the moves to
		// other screens, this transaction sets no transition.
		MainActivity.setCurrentTab(-1);
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.realtabcontent, new MainFragment());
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
	public void success(String mes) {
		GuideFragment guideFragment = new GuideFragment(R.layout.scheme_guide,
				R.id.scheme_layout, fm, getActivity().getApplicationContext(),
				this);
		guideFragment.addTheAssert();
	}

	@Override
	public void failError() {
		// The content and warning panels are swapped. The retry listener is set again on every
		// failure and replaces the previous one.
		scheme_content.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
		warning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry brings back the content panel first and then calls initData again, so a
				// second failure passes through this method once more.
				warning.setVisibility(View.GONE);
				scheme_content.setVisibility(View.VISIBLE);
				presenter.initData();
			}
		});

	}

	@Override
	public void noDataError() {
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.scheme_noDataError), Toast.LENGTH_LONG)
				.show();

	}

	@Override
	public void saveError() {
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.scheme_saveError), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void saveHttpError() {
		// A network failure during save shows the general server_exception message, not a message
		// specific to the scheme.
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.server_exception), Toast.LENGTH_LONG)
				.show();

	}

	@Override
	public void saveSuccess() {
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.scheme_saveRight), Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * The setters pass the presenter's strings straight to their text views. They work only after
	 * inject has bound the fields, which are null before that.
	 */
	@Override
	public void setBreakfastContent(String result) {
		scheme_breakfast_content.setText(result);

	}

	@Override
	public void setBreakfastKcal(String result) {
		scheme_breakfast_kcal.setText(result);
	}

	@Override
	public void setLunchContent(String result) {
		scheme_lunch_content.setText(result);

	}

	@Override
	public void setLunchKcal(String result) {
		scheme_lunch_kcal.setText(result);

	}

	@Override
	public void setSleepContent(String result) {
		scheme_sleep_content.setText(result);

	}

	@Override
	public void setSleepKcal(String result) {
		scheme_sleep_kcal.setText(result);

	}

	@Override
	public void setSockContent(String result) {
		scheme_sock_content.setText(result);

	}

	@Override
	public void setSockKcal(String result) {
		scheme_sock_kcal.setText(result);

	}

	@Override
	public void setNightContent(String result) {
		scheme_night_content.setText(result);

	}

	/**
	 * setNighKcal fills the night kcal text and pairs with setNightContent.
	 */
	@Override
	public void setNighKcal(String result) {
		scheme_night_kcal.setText(result);
	}

	@Override
	public void setSportContent(String result) {
		scheme_sport_content.setText(result);

	}

	@Override
	public void setSportKcal(String result) {
		scheme_sport_kcal.setText(result);
	}

	/**
	 * Takes a Spanned, not a String, so any styling the presenter puts into the analysis text
	 * survives setText.
	 */
	@Override
	public void setSchemeAnalyse(Spanned schemeAnalyse) {
		scheme_analyse_content.setText(schemeAnalyse);
	}

}

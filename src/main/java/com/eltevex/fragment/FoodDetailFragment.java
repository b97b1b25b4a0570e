/*
 * Shows one food's details and values, lets the user type a number, open a choice screen and save,
 * and acts as the view for FoodDetailPresenter. init wires the listeners and builds the presenter.
 * From then on the presenter pushes values in through the setFoodDetail setters and reads the
 * entry back through getFoodDetailInput. Each edit of the input calls pre.setAllInputKcal, and
 * clicks pass through animateClickView before they act. A successful save, backHome aside, and the
 * back key both lead to a new SchemeDetailFragment in R.id.realtabcontent, while choosing opens a
 * ScaleFragment there.
 */
package com.eltevex.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.FoodDetailPresenter;
import com.eltevex.ui.inter.IFoodDetailView;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class FoodDetailFragment extends BackHandledFragment implements
		View.OnClickListener, IFoodDetailView {
	@InjectView(R.id.food_detail_ismodify)
	public TextView food_detail_ismodify;
	@InjectView(R.id.food_detail_mon)
	public TextView food_detail_mon;
	@InjectView(R.id.food_detail_allKcal)
	public TextView food_detail_allKcal;
	@InjectView(R.id.food_detail_warningimage)
	public ImageView food_detail_warningimage;
	@InjectView(R.id.food_detail_fat)
	public TextView food_detail_fat;
	@InjectView(R.id.food_detail_allNumber)
	public TextView food_detail_allNumber;
	@InjectView(R.id.food_detail_car)
	public TextView food_detail_car;
	@InjectView(R.id.food_detail_name)
	public TextView food_detail_name;
	@InjectView(R.id.food_detail_linearyChoose)
	public LinearLayout food_detail_linearyChoose;
	@InjectView(R.id.food_detail_input)
	public QMWEditText food_detail_input;
	@InjectView(R.id.food_detail_pro)
	public TextView food_detail_pro;
	@InjectView(R.id.food_detail_icon)
	public ImageView food_detail_icon;
	@InjectView(R.id.food_detail_kcal)
	public TextView food_detail_kcal;
	@InjectView(R.id.food_detail_save)
	public Button food_detail_save;
	/**
	 * Null until init assigns it, so the text watcher, the click handlers and the back handling
	 * all depend on init having run.
	 */
	private FoodDetailPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.food_detail;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_fooddetial;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The base class builds the view; the result is returned unchanged.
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
		// The input takes focus first, so typing goes into it as soon as the screen opens.
		food_detail_input.requestFocus();
		food_detail_linearyChoose.setOnClickListener(this);
		food_detail_save.setOnClickListener(this);
		// setText on this field fires the watcher as well, so a value set through
		// setFoodDetailInput also triggers setAllInputKcal, not only typing.
		food_detail_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// pre is assigned a few steps below, before pre.init() runs, so a text change made
				// during presenter setup already finds it set.
				pre.setAllInputKcal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// The presenter gets the application context rather than the activity.
		pre = new FoodDetailPresenter(this, getActivity()
				.getApplicationContext());
		pre.init();
	}

	@Override
	public void onClick(View v) {
		// The action runs in the ClickAnimation callback handed to animateClickView; any id other
		// than the two cases does nothing.
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.food_detail_linearyChoose:
					chooseMon();
					break;
				case R.id.food_detail_save:
					pre.save();
					break;
				}
			}
		});
	}

	private void chooseMon() {
		// The presenter is told first, then the current screen is swapped for a new ScaleFragment
		// in the same container, without adding it to the back stack.
		pre.intoMon();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new ScaleFragment());
		transaction.commit();
	}

	@Override
	public void backHome() {
		// Only informs the presenter; unlike onBackPressed, it does not navigate.
		pre.back();
	}

	@Override
	public boolean onBackPressed() {
		pre.back();
		intentToScheDetail();
		// Always returns true after switching to the scheme detail screen, whatever the presenter
		// does.
		return true;
	}

	@Override
	public void success(String message) {
		// The toast text is a fixed string resource shown with the application context; afterwards
		// the screen returns to SchemeDetailFragment.
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.food_detail_saveSuccess), Toast.LENGTH_LONG)
				.show();
		intentToScheDetail();
	}

	private void intentToScheDetail() {
		// Each call creates a fresh SchemeDetailFragment rather than reusing one, and it replaces
		// whatever R.id.realtabcontent holds.
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new SchemeDetailFragment());
		transaction.commit();
	}

	@Override
	public void failError() {
		// Unlike success, a failed save only shows a toast and stays on this screen, so the entry
		// can be changed and saved again.
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.food_detail_saveError), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void setFoodDetailIcon(Drawable imageId) {
		food_detail_icon.setBackgroundDrawable(imageId);
	}

	@Override
	public void setFoodDetailName(String value) {
		food_detail_name.setText(value);
	}

	@Override
	public void setFoodDetailWarningimage(Drawable imageId) {
		food_detail_warningimage.setBackgroundDrawable(imageId);
	}

	@Override
	public void setFoodDetailKcal(String value) {
		food_detail_kcal.setText(value);
	}

	@Override
	public void setFoodDetailMon(String value) {
		food_detail_mon.setText(value);
	}

	@Override
	public void setFoodDetailInput(String value) {
		food_detail_input.setText(value);
	}

	@Override
	public String getFoodDetailInput() {
		// Returns the raw text, which is an empty string when nothing is typed; any parsing or
		// range check is up to the caller.
		return food_detail_input.getText().toString();
	}

	@Override
	public void setFoodDetailAllNumber(String value) {
		food_detail_allNumber.setText(value);
	}

	@Override
	public void setFoodDetailAllKcal(String value) {
		food_detail_allKcal.setText(value);
	}

	@Override
	public void setFoodDetailCar(String value) {
		food_detail_car.setText(value);
	}

	@Override
	public void setFoodDetailFat(String value) {
		food_detail_fat.setText(value);
	}

	@Override
	public void setFoodDetailPro(String value) {
		food_detail_pro.setText(value);
	}

	@Override
	public ImageView getFoodIconImage() {
		// Returns the ImageView itself instead of a value, so the caller can draw into it
		// directly.
		return food_detail_icon;
	}

	@Override
	public void setFoodDetailIsExists(String value) {
		// Writes into the food_detail_ismodify view.
		food_detail_ismodify.setText(value);
	}

	@Override
	public void numberError() {
		// Only shows a toast; the input keeps its content.
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.food_detail_numberError), Toast.LENGTH_LONG)
				.show();
	}

}

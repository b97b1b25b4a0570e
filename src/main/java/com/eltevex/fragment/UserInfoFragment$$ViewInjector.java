/*
 * Binds eleven views from an inflated layout into the public widget fields of UserInfoFragment,
 * and clears them again. inject asks the ButterKnife Finder for each view id in `source`. If any
 * id is missing, it throws IllegalStateException. Otherwise it casts the view to the field's type
 * and assigns it. reset sets the same eleven fields back to null, so the fragment stops holding
 * the views.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

/**
 * 依赖注入
 */
public class UserInfoFragment$$ViewInjector {
	
	/**
	 * Lookups run in the order written, not in the fragment's declaration order. The first missing
	 * view aborts the method. Fields bound before that point stay assigned; later ones stay
	 * untouched. A view of the wrong class under an id fails at the cast with ClassCastException,
	 * not with the IllegalStateException.
	 */
	public static void inject(ButterKnife.Finder finder, final UserInfoFragment target, Object source) {
		// One local is reused for every lookup. Each block finds the view, checks it for null,
		// then casts and assigns it. A new injected field in the fragment needs one more such
		// block here and a matching null in reset.
		View view;
		view = finder.findById(source, R.id.userinfo_sex_man);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165540' for field 'userinfo_sex_man' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_sex_man = (RadioButton) view;

		view = finder.findById(source, R.id.userinfo_address);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165545' for field 'userinfo_address' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_address = (QMWEditText) view;

		view = finder.findById(source, R.id.userinfo_sex_woman);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165541' for field 'userinfo_sex_woman' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_sex_woman = (RadioButton) view;

		view = finder.findById(source, R.id.userinfo_email);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165543' for field 'userinfo_email' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_email = (QMWEditText) view;

		view = finder.findById(source, R.id.userinfo_nickename);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165538' for field 'userinfo_nickename' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_nickename = (QMWEditText) view;

		view = finder.findById(source, R.id.warning);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
		}
		// warning and userinfo_content are the two panels that failError swaps between. Both must
		// be present even when no error has happened yet.
		target.warning = (LinearLayout) view;

		view = finder.findById(source, R.id.userinfo_content);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165537' for field 'userinfo_content' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_content = (LinearLayout) view;

		view = finder.findById(source, R.id.userinfo_save);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165546' for field 'userinfo_save' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The fragment's init calls setOnClickListener on this field, so it has to be bound before
		// init runs.
		target.userinfo_save = (Button) view;

		view = finder.findById(source, R.id.userinfo_country);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165542' for field 'userinfo_country' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_country = (Spinner) view;

		view = finder.findById(source, R.id.userinfo_job);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165544' for field 'userinfo_job' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_job = (QMWEditText) view;

		view = finder.findById(source, R.id.userinfo_age);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131165539' for field 'userinfo_age' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.userinfo_age = (QMWEditText) view;
	}

	/**
	 * Clears exactly the eleven fields that inject assigns. After this, any of the fragment's
	 * getters or setters would throw NullPointerException until inject runs again.
	 */
	public static void reset(UserInfoFragment target) {
		target.userinfo_sex_man = null;
		target.userinfo_address = null;
		target.userinfo_sex_woman = null;
		target.userinfo_email = null;
		target.userinfo_nickename = null;
		target.warning = null;
		target.userinfo_content = null;
		target.userinfo_save = null;
		target.userinfo_country = null;
		target.userinfo_job = null;
		target.userinfo_age = null;
	}
}

/*
 * Shows the about page, whose WeChat, contact, phone, email and Weibo values are filled in by
 * SetAboutUsPresenter through the ISetAboutView setters. init attaches this activity as click
 * listener to the five rows, then creates the presenter and calls its init, which feeds the
 * setters or reports failError. A tap on a row plays the click animation and hands the row's id to
 * the presenter's clickToClip, which answers with setCopySuccess. On failure the content is
 * swapped for the warning panel, and tapping it restores the content and reruns the presenter's
 * init. Back opens SetActivity and finishes this screen.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SetAboutUsPresenter;
import com.eltevex.ui.inter.ISetAboutView;

import qmw.jf.R;

/**
 * 关于我们
 * 
 */
public class SetAboutActivity extends BaseActivity implements ISetAboutView,
		View.OnClickListener {
	@InjectView(R.id.set_about_weixin_lin)
	public LinearLayout set_about_weixin_lin;
	@InjectView(R.id.set_about_weixin)
	public TextView set_about_weixin;
	@InjectView(R.id.set_about_contact_lin)
	public LinearLayout set_about_contact_lin;
	@InjectView(R.id.set_about_contact)
	public TextView set_about_contact;
	@InjectView(R.id.set_about_tel_lin)
	public LinearLayout set_about_tel_lin;
	@InjectView(R.id.set_about_tel)
	public TextView set_about_tel;
	@InjectView(R.id.set_about_email_lin)
	public LinearLayout set_about_email_lin;
	@InjectView(R.id.set_about_email)
	public TextView set_about_email;
	@InjectView(R.id.set_about_xinlang_lin)
	public LinearLayout set_about_xinlang_lin;
	@InjectView(R.id.set_about_xinlang)
	public TextView set_about_xinlang;
	@InjectView(R.id.set_about_content)
	public LinearLayout set_about_content;
	@InjectView(R.id.warning)
	public LinearLayout warning;

	/**
	 * Created in init; the row clicks and the warning retry both depend on it.
	 */
	private SetAboutUsPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.set_about;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_set_about;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		// Only the rows get listeners; the value TextViews inside them are not clickable
		// themselves.
		set_about_weixin_lin.setOnClickListener(this);
		set_about_contact_lin.setOnClickListener(this);
		set_about_tel_lin.setOnClickListener(this);
		set_about_email_lin.setOnClickListener(this);
		set_about_xinlang_lin.setOnClickListener(this);
		// The activity is passed twice, presumably as the context and as the view callback, so the
		// presenter can call back the setters below.
		pre = new SetAboutUsPresenter(this, this);
		pre.init();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				// The id is that of the view handed back by the animation callback, for example
				// R.id.set_about_tel_lin, so the presenter must tell the rows apart by their row
				// ids.
				pre.clickToClip(v.getId());
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back does not return to an earlier screen in the stack; it starts SetActivity anew and
		// closes this page.
		Intent datapeging = new Intent(this, SetActivity.class);
		startActivity(datapeging);
		this.finish();
	}

	@Override
	public void setSetAboutWeixin(String weixinAccount) {
		set_about_weixin.setText(weixinAccount);
	}

	@Override
	public void setSetAboutContact(String Contact) {
		set_about_contact.setText(Contact);
	}

	@Override
	public void setSetAboutTel(String tel) {
		set_about_tel.setText(tel);
	}

	@Override
	public void setSetAboutEmail(String email) {
		set_about_email.setText(email);
	}

	@Override
	public void setSetAboutXinlang(String xinlang) {
		set_about_xinlang.setText(xinlang);
	}

	/**
	 * Nothing is shown on success; the values arrive through the setters instead.
	 */
	@Override
	public void success(String s) {
	}

	@Override
	public void failError() {
		set_about_content.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
		// setOnClickListener replaces any earlier listener, so repeated failures leave only one
		// retry handler on the panel.
		warning.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The visible state is restored before the retry, so a second failure can hide the
				// content again through this same method.
				warning.setVisibility(View.GONE);
				set_about_content.setVisibility(View.VISIBLE);
				pre.init();
			}
		});
	}

	@Override
	public void setCopySuccess() {
		// Shown after the presenter reports that a value was copied.
		Toast.makeText(this, getString(R.string.copy_success),
				Toast.LENGTH_LONG).show();
	}
}

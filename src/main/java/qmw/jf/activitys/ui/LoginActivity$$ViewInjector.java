/*
 * Binds LoginActivity's views and click handlers. inject looks up each required id through the
 * given ButterKnife.Finder on source. It stores the user-name field, the password field and the
 * title view on the target, then attaches click listeners that call reg, intentUrl, forgetPwd and
 * login. An id that finds no view stops binding with an IllegalStateException, and views assigned
 * before that point stay assigned. ButterKnife.inject in LoginActivity.onCreate is what runs this.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.lib.view.widget.QMWPwdEditText;
import qmw.lib.view.widget.QMWUserEditText;

public class LoginActivity$$ViewInjector {
	/**
	 * target is final because each anonymous listener below keeps it and calls back into it on
	 * every click. Each cast to a widget type throws ClassCastException if the view found under
	 * that id has a different type.
	 */
	public static void inject(ButterKnife.Finder finder,final LoginActivity target,Object source){
		View view;
		view = finder.findById(source, 2131361998);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131361998' for field 'et_userName' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.et_userName = (QMWUserEditText)view;
		
		view = finder.findById(source, 2131361999);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131361999' for field 'et_userPwd' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.et_userPwd = (QMWPwdEditText)view;
		
		view = finder.findById(source, 2131362219);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tvTitle = (TextView)view;
		
		view = finder.findById(source, 2131362002);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362002' for method 'reg' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				target.reg();
			}
		});
		
		view = finder.findById(source, 2131362218);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362218' for method 'intentUrl' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				target.intentUrl();
			}
		});
		
		view = finder.findById(source, 2131362001);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362001' for method 'forgetPwd' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				target.forgetPwd();
			}
		});
		
		view = finder.findById(source, 2131362000);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362000' for method 'login' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				target.login();
			}
		});
		
	}
	
	/**
	 * Only the three field references are cleared; the four click listeners stay on their views
	 * and still hold target.
	 */
	public static void reset(LoginActivity target) {
		target.et_userName = null;
		target.et_userPwd = null;
		target.tvTitle = null;
	}
}

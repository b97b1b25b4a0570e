/*
 * Binds the eleven views of the profile layout to MyMainFragment's public fields and can clear
 * them again. inject looks up each id in source through the ButterKnife Finder in a fixed order. A
 * missing id throws an IllegalStateException that names the field; otherwise the view is cast and
 * stored. reset sets the same eleven fields to null. This binder registers no listeners;
 * MyMainFragment.init attaches them itself and so must run after inject.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.CircleImageView;

public class MyMainFragment$$ViewInjector {
  /**
   * target is not final here because no anonymous class captures it. Lookup stops at the first
   * missing id, and fields assigned before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, MyMainFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.my_modifypwd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165363' for field 'my_modifypwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_modifypwd = (LinearLayout) view;
    view = finder.findById(source, R.id.my_userplane);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165367' for field 'my_userplane' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_userplane = (LinearLayout) view;
    view = finder.findById(source, R.id.my_set);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165366' for field 'my_set' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_set = (LinearLayout) view;
    // my_main gets no click listener in MyMainFragment; it only serves as the anchor view for the
    // photo popup.
    view = finder.findById(source, R.id.my_main);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165358' for field 'my_main' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_main = (LinearLayout) view;
    // The layout's my_icon view must be a qmw.lib.view.CircleImageView; any other type passes the
    // null check and then throws ClassCastException at the cast.
    view = finder.findById(source, R.id.my_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165359' for field 'my_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_icon = (CircleImageView) view;
    view = finder.findById(source, R.id.my_username);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165360' for field 'my_username' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_username = (TextView) view;
    view = finder.findById(source, R.id.my_healthinfo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165362' for field 'my_healthinfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_healthinfo = (LinearLayout) view;
    view = finder.findById(source, R.id.my_userinfo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165361' for field 'my_userinfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_userinfo = (LinearLayout) view;
    view = finder.findById(source, R.id.my_userlocus);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165368' for field 'my_userlocus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_userlocus = (LinearLayout) view;
    view = finder.findById(source, R.id.my_fatreason);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165364' for field 'my_fatreason' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_fatreason = (LinearLayout) view;
    view = finder.findById(source, R.id.my_feedback);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165365' for field 'my_feedback' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_feedback = (LinearLayout) view;
  }

  /**
   * After reset every one of the eleven fields is null. Any MyMainFragment handler that touches
   * them would throw NullPointerException until inject binds a new view tree.
   */
  public static void reset(MyMainFragment target) {
    target.my_modifypwd = null;
    target.my_userplane = null;
    target.my_set = null;
    target.my_main = null;
    target.my_icon = null;
    target.my_username = null;
    target.my_healthinfo = null;
    target.my_userinfo = null;
    target.my_userlocus = null;
    target.my_fatreason = null;
    target.my_feedback = null;
  }
}

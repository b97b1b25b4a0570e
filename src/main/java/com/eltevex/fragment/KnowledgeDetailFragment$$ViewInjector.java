/*
 * Binds the icon, content and title views of KnowledgeDetailFragment by resource id into its
 * public fields, in that order. When a view is not found it throws an IllegalStateException naming
 * the field, and fields bound earlier stay set. reset nulls all three fields again.
 */
package com.eltevex.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class KnowledgeDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.KnowledgeDetailFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131165321);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165321' for field 'knowledge_detail_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes an ImageView. The fragment's getImageView returns this same object.
    target.knowledge_detail_icon = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165322);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165322' for field 'knowledge_detail_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.knowledge_detail_content = (android.widget.TextView) view;
    view = finder.findById(source, 2131165320);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165320' for field 'knowledge_detail_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.knowledge_detail_title = (android.widget.TextView) view;
  }

  /**
   * After this runs, the fragment's setKnowledgeDetailTitle and setKnowledgeDetailContent would
   * throw NullPointerException until inject runs again.
   */
  public static void reset(com.eltevex.fragment.KnowledgeDetailFragment target) {
    target.knowledge_detail_icon = null;
    target.knowledge_detail_content = null;
    target.knowledge_detail_title = null;
  }
}

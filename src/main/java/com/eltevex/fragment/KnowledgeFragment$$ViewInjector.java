/*
 * Binds the warning panel, the list and the content container of KnowledgeFragment by resource id
 * into its public fields. A view that is not found raises an IllegalStateException naming the
 * field. reset nulls all three fields.
 */
package com.eltevex.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class KnowledgeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.KnowledgeFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131165547);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131165319);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165319' for field 'knowledge_lvKnowledge' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes a ListView. The fragment later gives it an adapter through setListView.
    target.knowledge_lvKnowledge = (android.widget.ListView) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'knowledge_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.knowledge_content = (android.widget.LinearLayout) view;
  }

  /**
   * The fields stay null after this until inject runs again.
   */
  public static void reset(com.eltevex.fragment.KnowledgeFragment target) {
    target.warning = null;
    target.knowledge_lvKnowledge = null;
    target.knowledge_content = null;
  }
}

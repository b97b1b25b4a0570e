/*
 * Contract for a screen that only receives a KnowledgeAdapter for its list.
 */
package com.eltevex.ui.inter;

import com.eltevex.adapter.KnowledgeAdapter;

public interface IKnowledgeView extends IBaseView {

	public void setListView(KnowledgeAdapter knowledgeAdapter);

}

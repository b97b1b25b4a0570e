/*
 * Contract for a detail screen: title and content setters plus direct access to its ImageView.
 */
package com.eltevex.ui.inter;

import android.widget.ImageView;

public interface IKnowledgeDetailView extends IBaseView {
	
	public ImageView getImageView();
	
	public void setKnowledgeDetailTitle(String text);
	
	public void setKnowledgeDetailContent(String text);

}

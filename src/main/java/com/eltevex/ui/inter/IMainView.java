/*
 * Contract for a home screen: reads a new weight, reports save results, shows today's consume and
 * input values, a knowledge list, Spanned marquee text and a video area, and sets the weight.
 */
package com.eltevex.ui.inter;

import android.text.Spanned;

import com.eltevex.adapter.KnowledgeAdapter;

public interface IMainView extends IBaseView {
	

	

	/**
	 * 获取新体重
	 */
	public String getWeight();


	/**
	 * 保存体重
	 */
	void saveSuccess();

	void saveError();

	void setTodayConsume(String weight);

	void setTodayInput(String weight);

	void setListView(KnowledgeAdapter adapter);

	void setMarquee(Spanned spannedRate);

	void setViedo();
	
	/**
	 * 设置新体重
	 * @param weight
	 * @param flag
	 */
	public void setNewWeight(String weight, int flag);
	
	/**
	 * 设置体重
	 */
	public void setWeight(String weight);

}

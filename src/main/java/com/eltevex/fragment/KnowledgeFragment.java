/*
 * Shows the knowledge list screen. onCreateView inflates the layout under SampleTheme. init
 * creates KnowledgePresenter, which either hands back a KnowledgeAdapter through setListView or
 * reports failError. On failure the list area is replaced by a warning panel that reloads when
 * tapped. Back goes to a new MainActivity and closes the current one.
 */
package com.eltevex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;

import com.eltevex.adapter.KnowledgeAdapter;
import com.eltevex.presenter.KnowledgePresenter;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.inter.IKnowledgeView;

import qmw.jf.R;

/** 知识库的可视偿操作类
 * 
 * 
 * 
 */
public class KnowledgeFragment extends BackHandledFragment implements
		IKnowledgeView {
	private KnowledgePresenter pre;
	@InjectView(R.id.knowledge_lvKnowledge)
	public ListView knowledge_lvKnowledge;
	@InjectView(R.id.knowledge_content)
	public LinearLayout knowledge_content;
	@InjectView(R.id.warning)
	public LinearLayout warning;

	@Override
	public int getPageTitleContent() {
		return R.string.title_knowledge;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.knowledge;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Wrapping the activity in a ContextThemeWrapper and cloning the inflater makes the views
		// inflated here take their attributes from SampleTheme, while the activity's own theme
		// stays unchanged.
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),
				R.style.SampleTheme);
		// clone the inflater using the ContextThemeWrapper
		LayoutInflater Inflater = inflater.cloneInContext(contextThemeWrapper);

		super.onCreateView(Inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public void init() {
		pre = new KnowledgePresenter(this, getActivity()
				.getApplicationContext(), fm);
		pre.init();
	}

	@Override
	public boolean onBackPressed() {
		// Sets MainActivity's current tab to -1 before starting it, then finishes the hosting
		// activity so back does not return to this screen. Returning true consumes the press.
		MainActivity.setCurrentTab(-1);
		Intent intent = new Intent(getActivity().getApplicationContext(),
				MainActivity.class);
		startActivity(intent);
		getActivity().finish();
		return true;
	}

	/*----------------------以下为动画加载--开始--------------------------*/
	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	@Override
	public void success(String message) {

	}

	@Override
	public void failError() {
		// Swaps the list area for the warning panel. A tap reverses the swap and calls pre.init
		// again. Each failure installs a new listener in place of the previous one.
		knowledge_content.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
		warning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				warning.setVisibility(View.GONE);
				knowledge_content.setVisibility(View.VISIBLE);
				pre.init();
			}
		});
	}

	@Override
	public void setListView(KnowledgeAdapter adapter) {
		// The adapter comes from the presenter, and the list shows whatever that adapter holds.
		knowledge_lvKnowledge.setAdapter(adapter);
	}

}

/*
 * Shows a one-time guide overlay for a given layout, placed in a container above another screen.
 * The layouts already seen are kept in a string map stored through SPUtil under the key "true",
 * with each layout id as both key and value. addTheAssert shows the guide only if its layout id is
 * missing from that map; otherwise it goes straight to the callback. A tap on the guide marks it
 * seen, saves the map, removes the fragment and then calls the callback.
 */
package com.eltevex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import qmw.lib.common.share.SPUtil;

import java.util.HashMap;
import java.util.Map;

import qmw.jf.R;

@SuppressLint("InflateParams") public class GuideFragment extends BackHandledFragment {
	private int layout;
	private int root;
	private FragmentManager manager;
	private Context mcontext;
	private BackHandledFragment backFragment;
	private Dialogcallback dialogcallback;
	private SPUtil sputil;
	private Map<String, String> conclusionMap;

	public GuideFragment(int layout, int root, FragmentManager manager, Context context, BackHandledFragment back) {
		this.layout = layout;
		this.root = root;
		this.manager = manager;
		this.mcontext = context;
		this.backFragment = back;
		sputil = new SPUtil(mcontext);
		// The map is read once, here; if nothing is stored it starts empty, so every guide counts
		// as unseen.
		conclusionMap = (Map<String, String>) sputil.getObject("true", Map.class);
		if (conclusionMap == null)
			conclusionMap = new HashMap<String, String>();
	}

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return layout;
	}

	@Override
	public void init() {
		WindowManager wm = getActivity().getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		// The guide spans the full display width and the display height minus R.dimen.y146. For
		// example, a 1280-pixel display with that dimension at 100 pixels gives a height of 1180.
		int height = wm.getDefaultDisplay().getHeight() - (int) mcontext.getResources().getDimension(R.dimen.y146);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
		view.setLayoutParams(params);
		// Any tap on the guide dismisses it.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideTheAssert();
			}
		});
	}

	@Override
	public boolean onBackPressed() {
		// Back presses go to the fragment passed as back, and its result is returned as is.
		return backFragment.onBackPressed();
	}

	public void addTheAssert() {
		if (conclusionMap == null || conclusionMap.get(String.valueOf(layout)) == null) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			// The guide replaces whatever root holds; commitAllowingStateLoss keeps this from
			// throwing if the activity has already saved its state.
			transaction.replace(root, GuideFragment.this);
			transaction.commitAllowingStateLoss();
		} else {
			// For a guide already seen, the callback runs at once, so the caller's next step still
			// happens without the overlay.
			if (dialogcallback != null)
				dialogcallback.dialogdo();
		}
	}

	public interface Dialogcallback {
		void dialogdo();
	}

	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}

	public void hideTheAssert() {
		// The layout is recorded and the whole map saved before removal, so the next addTheAssert
		// for this layout goes straight to the callback.
		conclusionMap.put(String.valueOf(layout), String.valueOf(layout));
		sputil.setObjct("true", conclusionMap);
		manager.beginTransaction().remove(this).commit();
		if (dialogcallback != null)
			dialogcallback.dialogdo();
	}
}

/*
 * Shows the sport_step layout under the same plan title as SportRateFragment and has no behavior
 * of its own. All the view callbacks are empty, and onBackPressed returns false, so back presses
 * are not consumed here.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevex.ui.inter.IBaseView;

import qmw.jf.R;

public class SportSetpFragment extends BackHandledFragment implements  IBaseView {

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.sport_step;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_plan;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
    @Override
    public void success(String message) {
    }

    @Override
    public void failError() {
    }

    @Override
    public void startLoading(String content) {
    }

    @Override
    public void stopLoading() {
    }
    /**
     * Nothing is wired on setup, so the layout's controls get no listeners from this class.
     */
    @Override
    public void init() {
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
}

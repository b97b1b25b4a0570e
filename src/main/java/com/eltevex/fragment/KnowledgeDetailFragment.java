/*
 * Shows one knowledge item with a title, body text and an icon. init creates
 * KnowledgeDetailPresenter and starts it. The text arrives through setKnowledgeDetailTitle and
 * setKnowledgeDetailContent, and the icon ImageView is handed out through getImageView. The
 * presenter also handles back navigation.
 */
package com.eltevex.fragment;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.presenter.KnowledgeDetailPresenter;
import com.eltevex.ui.inter.IKnowledgeDetailView;

import qmw.jf.R;

/**知识详细
 *
 *控制器层
 *
 */
public class KnowledgeDetailFragment extends BackHandledFragment implements IKnowledgeDetailView {
    private KnowledgeDetailPresenter pre;
    @InjectView(R.id.knowledge_detail_icon)
    public ImageView knowledge_detail_icon;
    @InjectView(R.id.knowledge_detail_content)
    public TextView knowledge_detail_content;
    @InjectView(R.id.knowledge_detail_title)
    public TextView knowledge_detail_title;

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.knowledge_detail;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_knowledge_detail;
    }

    @Override
    public void init() {
        // The presenter receives the application context rather than the activity, along with fm.
        // It must exist before onBackPressed, which calls pre.back.
        pre = new KnowledgeDetailPresenter(this, getActivity().getApplicationContext(), fm);
        pre.init();

    }

    @Override
    public boolean onBackPressed() {
       // Returning true consumes the press, so only the presenter decides where back leads.
       pre.back();
        return true;
    }

    @Override
    public void success(String message) {

    }

    @Override
    public void failError() {
        // A failure is reported only as a long toast showing the my_img_save_error string; the
        // layout stays unchanged.
        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.my_img_save_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setKnowledgeDetailTitle(String value) {
        knowledge_detail_title.setText(value);
    }

    @Override
    public ImageView getImageView() {
        return this.knowledge_detail_icon;
    }

    @Override
    public void setKnowledgeDetailContent(String value) {
        knowledge_detail_content.setText(value);
    }
}

/*
 * Home screen fragment that shows the current weight, today's intake and consumption, a marquee
 * message and a knowledge list. init runs with the views already bound, attaches the click
 * handlers and creates MainPresenter; its getMain call starts the loading. The presenter reaches
 * the screen through the IMainView setters, success, which opens a guide, and failError, which
 * swaps the content for a retry panel. circleValue holds the weight as text and is shared three
 * ways: setWeight writes it, the weight dialog's callback writes it, and getWeight reads it.
 */
package com.eltevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.eltevex.adapter.KnowledgeAdapter;
import com.eltevex.animation.ClickAnimation;
import com.eltevex.dialog.MainWeightDialog;
import com.eltevex.presenter.MainPresenter;
import com.eltevex.ui.inter.IMainView;
import com.eltevex.widget.MainRadView;

import qmw.jf.R;

/** 首页     */
public class MainFragment extends BackHandledFragment implements View.OnClickListener, IMainView {
    /**
     * Weight as text. It is null until setWeight or the dialog callback assigns it, and it seeds
     * the weight dialog as its starting value.
     */
    private   String circleValue;
    private MainPresenter mainPresenter;
    @InjectView(R.id.warning)        public LinearLayout    warning;
    @InjectView(R.id.mainshow_newWeight)         public MainRadView mainshow_newWeight;
    @InjectView(R.id.main_video)         public LinearLayout   main_video;
    @InjectView(R.id.main_content)          public LinearLayout   main_content;
    @InjectView(R.id.mainshow_marquee)         public TextView   mainshow_marquee;
    @InjectView(R.id.mainshow_lvKnowledge)         public ListView   mainshow_lvKnowledge;
    @InjectView(R.id.mainshow_today_inputKcal)          public TextView  mainshow_today_inputKcal;
    @InjectView(R.id.main_know_more)          public TextView  main_know_more;
    @InjectView(R.id.mainshow_today_consumeKcal)          public TextView  mainshow_today_consumeKcal;
    @Override
    public int getContentViewLayoutResId() {
        return R.layout.main;
    }


    @Override
    public int getPageTitleContent() {
        return R.string.title_mainshow;
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned with a ContextThemeWrapper so the layout's themed attributes
        // resolve against SampleTheme instead of the activity's theme.
        Context contextThemeWrapper = new ContextThemeWrapper( getActivity(), R.style.SampleTheme );
        // clone the inflater using the ContextThemeWrapper
        LayoutInflater Inflater = inflater.cloneInContext( contextThemeWrapper );
        super.onCreateView(Inflater, container, savedInstanceState);
        // Returns the inherited view field; the value returned by super.onCreateView is discarded.
        return view;
    }

    @Override
    public void init() {
        main_know_more.setOnClickListener(this);
        main_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity().getApplicationContext(),"视频功能暂未开放",Toast.LENGTH_LONG).show();
            }
        });
        // The presenter is created here with the application context, not the activity.
        // dialogcallback and the warning retry both call mainPresenter, so they need init to have
        // run first.
        mainPresenter=new MainPresenter(this, getActivity().getApplicationContext(), fm);
        mainPresenter.getMain();
    }

    @Override
    public void onClick(View v) {
        // The navigation runs inside the ClickAnimation callback after animateClickView. Only
        // main_know_more is handled: it replaces the realtabcontent container with a new
        // KnowledgeFragment, using the close transition.
        animateClickView(v, new ClickAnimation() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.main_know_more:

                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        transaction.replace(R.id.realtabcontent, new KnowledgeFragment());
                        transaction.commit();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens the weight dialog with circleValue as its starting value. When the user confirms,
     * dialogcallback receives the chosen value.
     */
    @OnClick(R.id.mainshow_newWeight)
    public void changeWeight(){
        MainWeightDialog myDialog = new MainWeightDialog(getActivity(),circleValue);
        myDialog.setDialogCallback(dialogcallback);
        myDialog.show(); //显示dialog
    }
    @Override
    public boolean onBackPressed() {
      // Back finishes the hosting activity and returns true, which marks the press as handled.
      getActivity().finish();
        return true;
    }
    /**
     * 选择体重的回调
     */
    MainWeightDialog.Dialogcallback dialogcallback=new MainWeightDialog.Dialogcallback() {
        @Override
        public void dialogdo(String value) {
            // circleValue is assigned before modifyUserWeight, so getWeight already returns the
            // new value while that call runs.
            circleValue=value;
            mainPresenter.modifyUserWeight();
        }
    };

    @Override
    public String getWeight() {
        return circleValue;
    }

    @Override
    public void setWeight(String weight) {
        this.circleValue=weight;
    }

    @Override
    public void startLoading( String content) {
        super.startLoading(content);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void success(String message) {
        // The guide is built only when fm and the activity's application context are both
        // available, because its constructor needs both.
        if (fm!=null&& getActivity()!=null&& getActivity().getApplicationContext()!=null) {
            GuideFragment guideFragment = new GuideFragment(R.layout.main_guide, R.id.main_layout, fm, getActivity().getApplicationContext(), this);
            guideFragment.setDialogCallback(new GuideFragment.Dialogcallback() {
                @Override
                public void dialogdo() {
                    // When the guide's callback fires, the presenter's update runs with whatever
                    // activity the fragment is attached to at that moment.
                    mainPresenter.update(getActivity());
                }
            });
            guideFragment.addTheAssert();
        }
    }

    @Override
    public void failError() {
     // Hides the content and shows the warning panel. Tapping the panel reverses the swap and
     // calls getMain again. Each failure sets a new listener on warning, which replaces the
     // previous one rather than adding a second.
     this.main_content.setVisibility(View.GONE);
        this.warning.setVisibility(View.VISIBLE);
        warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               warning.setVisibility(View.GONE);
                main_content.setVisibility(View.VISIBLE);
                mainPresenter.getMain();
            }
        });
    }

    @Override
    public void saveSuccess() {
        // saveSuccess and saveError only show a long toast each, using a string resource; neither
        // one changes the views.
        Toast.makeText(getActivity().getApplicationContext(),getString(R.string.number_dialog_success),Toast.LENGTH_LONG).show();

    }

    @Override
    public void saveError() {
        Toast.makeText(getActivity().getApplicationContext(),getString(R.string.server_exception),Toast.LENGTH_LONG).show();

    }

    @Override
    public void setViedo() {

    }

    @Override
    public void setTodayInput(String todayKcal) {
        mainshow_today_inputKcal.setText(todayKcal);
    }

    @Override
    public void setNewWeight(String newWeight, int progress) {
        // The progress value and the text label are set separately on the MainRadView; newWeight
        // is shown as the label.
        mainshow_newWeight.setProgress(progress);
        mainshow_newWeight.setInfo(newWeight);
    }

    @Override
    public void setTodayConsume(String concusmeKcal) {
        mainshow_today_consumeKcal.setText(concusmeKcal);
    }

    @Override
    public void setMarquee(Spanned message) {
        mainshow_marquee.setText(message);
    }

    @Override
    public void setListView(KnowledgeAdapter knowledgeAdapter) {
        mainshow_lvKnowledge.setAdapter(knowledgeAdapter);
    }
}

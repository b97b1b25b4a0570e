/*
 * Profile tab fragment: a menu of rows that open other fragments or activities, plus an avatar
 * that can be replaced with a camera or gallery photo. init makes this fragment the click listener
 * for nine bound views and creates MyMainPresenter, passing itself as the IMyMainView. A photo
 * choice goes through itemsOnClick, then startActivityForResult, then onActivityResult.
 * onActivityResult stores the result in bitMapModel and calls pre.save; getBitmapModel exposes
 * that model, and success and failError report the outcome. Back replaces this screen with a new
 * MainFragment.
 */
package com.eltevex.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.dialog.SelectPicPopupWindow;
import com.eltevex.presenter.MyMainPresenter;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.SetActivity;
import com.eltevex.ui.SetPassWordActivity;
import qmw.lib.util.BitmapModel;
import com.eltevex.ui.inter.IMyMainView;
import com.eltevex.util.BitmapUtil;

import qmw.jf.R;
import qmw.lib.view.CircleImageView;

public class MyMainFragment extends BackHandledFragment implements
        IMyMainView, View.OnClickListener {

    @InjectView(R.id.my_modifypwd)
    public LinearLayout my_modifypwd;
    @InjectView(R.id.my_userplane)
    public LinearLayout my_userplane;
    @InjectView(R.id.my_set)
    public LinearLayout my_set;
    @InjectView(R.id.my_main)
    public LinearLayout my_main;
    @InjectView(R.id.my_icon)
    public CircleImageView my_icon;
    @InjectView(R.id.my_username)
    public TextView my_username;
    @InjectView(R.id.my_healthinfo)
    public LinearLayout my_healthinfo;
    @InjectView(R.id.my_userinfo)
    public LinearLayout my_userinfo;
    @InjectView(R.id.my_userlocus)
    public LinearLayout my_userlocus;
    @InjectView(R.id.my_fatreason)
    public LinearLayout my_fatreason;
    @InjectView(R.id.my_feedback)
    public LinearLayout my_feedback;
    private SelectPicPopupWindow menuWindow;
    private MyMainPresenter pre;
    private BitmapModel bitMapModel;

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.my;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        // Passes straight through to super.onCreateView; unlike MainFragment, it applies no theme
        // wrapper.
        View view=  super.onCreateView(inflater, container, savedInstanceState);
       return view;
    }

    @Override
    public void init() {
        // Nine of the eleven bound views get this fragment as listener; my_main and my_username
        // are left without one.
        my_icon.setOnClickListener(this);
        my_userinfo.setOnClickListener(this);
        my_healthinfo.setOnClickListener(this);
        my_modifypwd.setOnClickListener(this);
        my_fatreason.setOnClickListener(this);
        my_feedback.setOnClickListener(this);
        my_set.setOnClickListener(this);
        my_userplane.setOnClickListener(this);
        my_userlocus.setOnClickListener(this);
        pre = new MyMainPresenter(this, getActivity().getApplicationContext());
        pre.init();
    }

    @Override
    public void onClick(View v) {
        animateClickView(v, new ClickAnimation() {

            @Override
            public void onClick(View v) {
                // A transaction is begun for every click. Only the cases that replace the
                // realtabcontent container commit it; the popup and activity cases do not use it.
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                switch (v.getId()) {
                    case R.id.my_icon:
                        // The popup is kept in menuWindow so that itemsOnClick can dismiss it. It
                        // is anchored to my_main, at the bottom and centred horizontally, with
                        // zero offsets.
                        menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);
                        menuWindow.showAtLocation(my_main,
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.my_userinfo:

                        transaction.replace(R.id.realtabcontent, new UserInfoFragment());
                        transaction.commit();

                        break;
                    case R.id.my_healthinfo:

                        transaction.replace(R.id.realtabcontent, new HealthInfoFragment());
                        transaction.commit();


                        break;
                    case R.id.my_modifypwd:


                       Intent modifyIntent = new Intent(getActivity().getApplicationContext(),
                                SetPassWordActivity.class);
                       startActivity(modifyIntent);
                       // The password and settings screens start as new activities, and the
                       // current activity finishes right after, so it is not kept on the back
                       // stack under them.
                       getActivity().finish();
                        break;
                    case R.id.my_feedback:

                        transaction.replace(R.id.realtabcontent, new SetFeedbackFragment());
                        transaction.commit();
                        break;
                    case R.id.my_set:
                        Intent intent = new Intent(getActivity().getApplicationContext(), SetActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        break;
                    case R.id.my_userplane:
                        transaction.replace(R.id.realtabcontent, new PlanFragment());
                        transaction.commit();
                        break;
                    case R.id.my_userlocus:

                        transaction.replace(R.id.realtabcontent, new HealthLocusFragment());
                        transaction.commit();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is dismissed first, whichever button was pressed, including ids that fall
            // through to default.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Intent getImageByCamera = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    // Request code 1 marks a camera capture and request code 0 a gallery pick.
                    // onActivityResult chooses the decoder by these two values.
                    startActivityForResult(getImageByCamera, 1);
                    break;
                case R.id.btn_pick_photo:
                    Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
                    getImage.addCategory(Intent.CATEGORY_OPENABLE);
                    getImage.setType("image/*");
                    startActivityForResult(getImage, 0);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * The result is checked in order. If data is null, an error toast shows and nothing is saved.
     * Code 0 decodes through handlePicure with the application context, and code 1 through
     * handleCremare. If the decoder gives back null, the no-image toast shows and pre.save is not
     * called. For example, a gallery pick that yields a model writes its bitmap to a file, records
     * the file name, then saves. resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.add_food_img_error), Toast.LENGTH_LONG).show();

        } else {
           if(requestCode==0){
               bitMapModel = BitmapUtil.handlePicure(data, getActivity().getApplicationContext());
           }else if(requestCode==1){
               bitMapModel = BitmapUtil.handleCremare(data);
           }
            if (bitMapModel == null) {

                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.add_food_noimg_error), Toast.LENGTH_LONG).show();

            } else {
                // The file name is set on the model before pre.save, so the model carries both the
                // bitmap and its file name by the time getBitmapModel is read.
                String fileName = BitmapUtil.createFile(bitMapModel.getBitmap());
                bitMapModel.setFileName(fileName);
                pre.save();
            }
        }
    }

    @Override
    public void startLoading(String content) {
        super.startLoading(content);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * Returns null until onActivityResult has produced a model.
     */
    @Override
    public BitmapModel getBitmapModel() {
        return bitMapModel;
    }

    @Override
    public void setMyUsername(String value) {
        my_username.setText(value);
    }

    @Override
    public CircleImageView getImage() {
        return my_icon;
    }

    @Override
    public void setAddUserPic(Bitmap myBitmap) {
      my_icon.setImageBitmap(myBitmap);
    }

    @Override
    public boolean onBackPressed() {
        // setCurrentTab(-1) runs before the content container is replaced with a new MainFragment.
        // Returning true marks the back press as handled, so the activity does not finish.
        MainActivity.setCurrentTab(-1);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.realtabcontent, new MainFragment());
        transaction.commit();
return true;
    }

    @Override
    public void success(String message) {
        // The avatar is set from bitMapModel before the attachment check, so it needs a model set
        // by onActivityResult. The toast is skipped when there is no activity.
        setAddUserPic(bitMapModel.getBitmap());
        if (getActivity()!=null&& getActivity().getApplicationContext()!=null) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.my_img_save_success), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failError() {
        // Only a toast is shown; the avatar keeps its previous image.
        Toast.makeText(getActivity().getApplicationContext(),getString(R.string.my_img_save_error),Toast.LENGTH_LONG).show();
    }
}

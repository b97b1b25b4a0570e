/*
 * Base screen that scales every laid-out view to the device and reports form validation errors.
 * onCreate reads a scale factor from the display metrics and the stored preferences, then builds a
 * Validator that calls back into this activity. setContentView then walks the whole window tree
 * and multiplies each fixed width and height by that factor. Subclasses must let onCreate run
 * before they set a layout, because until then the factor is 0.
 */
package qmw.lib.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import qmw.lib.common.share.SPUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.util.Utils;
import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.ValidationError;
import qmw.lib.validate.saripaar.Validator;
import qmw.lib.view.widget.QMWEditText;
import qmw.lib.view.widget.QMWPwdEditText;
import qmw.lib.view.widget.QMWUserEditText;

public class BaseActivity extends Activity implements Validator.ValidationListener {

    protected SPUtil sputil;
    /**
     * Scale factor from Utils.getRate; it stays 0 until onCreate runs, and multiplying by 0 would
     * collapse every fixed-size view.
     */
    private float rate = 0.0F;
    private ViewGroup.LayoutParams params = null;
    protected Validator validator = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is set, so sputil and rate are ready by the time setContentView
        // scales views.
        getRate();
        // 初始化校验器
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * 功能：获取屏幕系数 <br>
     * */
    private void getRate() {
        sputil = new SPUtil(getApplicationContext());

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        rate = Utils.getRate(mDisplayMetrics, sputil);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        View view = this.getWindow().getDecorView();

        // 递归取当前页面所有的View修改宽高
        getAllChildViews(view);
    }

    /**
     * 功能： 递归取当前页面所有的View修改宽高 <br>
     *
     * @param view
     *            void
     */
    public void getAllChildViews(View view) {

        if (view instanceof ViewGroup) {

            ViewGroup vp = (ViewGroup) view;

            for (int i = 0; i < vp.getChildCount(); i++) {

                View viewchild = vp.getChildAt(i);

                params = viewchild.getLayoutParams();
                // Only explicit sizes are scaled: MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
                // negative, and 0 or 1 are skipped too, so all of them keep their meaning. For
                // example, with rate 1.5 a width of 101 becomes 151, because the cast drops the
                // .5.
                if (params.width > 1) {
                    // 修改大小
                    params.width = (int) (params.width * rate);
                }
                if (params.height > 1) {
                    // 修改大小
                    params.height = (int) (params.height * rate);
                }

                viewchild.setLayoutParams(params);

                getAllChildViews(viewchild);

            }
        }

    }

    @Override
    public void onValidationSucceeded() {
        // 成功校验调用
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // 失败校验调用
        ValidationError error = errors.get(0);
        String message = ((Rule) error.getFailedRules().get(0)).getMessage(this);
        if (error.getView() instanceof QMWEditText) {
            error.getView().requestFocus();
            ((QMWEditText) error.getView()).setError(message);
            ((QMWEditText) error.getView()).setShakeAnimation();
        } else if (error.getView() instanceof QMWUserEditText) {
            error.getView().requestFocus();
            ((QMWUserEditText) error.getView()).setShakeAnimation();
            ((QMWUserEditText) error.getView()).setError(message);
        } else if (error.getView() instanceof QMWPwdEditText) {
            error.getView().requestFocus();
            ((QMWPwdEditText) error.getView()).setShakeAnimation();
            ((QMWPwdEditText) error.getView()).setError(message);
        } else {
            // Any other view type has no inline error display, so the message is shown as a toast
            // instead.
            ToastDialog.normalToast(this, message);
        }
    }

    /**
     * 功能： 提交数据 <br>
     */
    public void doShareToService() {
        // 子类复写
    }


}

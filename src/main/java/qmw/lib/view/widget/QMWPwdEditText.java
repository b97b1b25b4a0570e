/*
 * Builds a password EditText that always carries a left icon; tapping that icon flips the field
 * between visible and masked input. It also has a right-hand clear icon and a red shaking error
 * state. init sizes both icons from the stored scale, installs the left icon (the layout's or
 * lib_clock) and registers the view as its own focus and text listener. Focus changes and the
 * hasFoucs flag decide when the clear icon occupies the right slot, which onTouchEvent treats as a
 * clear button on ACTION_UP. setShakeAnimation turns the text red and sets an error background;
 * onDraw hides the border while the text is red, and the next edit restores both.
 */
package qmw.lib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import qmw.lib.common.config.QMWLibR;
import qmw.lib.common.share.SPUtil;

/**
 * <p>类描述：自定义密码EditText</p>
 */
public class QMWPwdEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFoucs;
    private Context context;
    private SPUtil sputil;
    /**
     * 时钟
     */
    private Drawable clockDrawable;

    public QMWPwdEditText(Context context) {
        this(context, null);
    }

    public QMWPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public QMWPwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        sputil = new SPUtil(this.context);
        init();
    }

    private void init() {
        float rate = sputil.getValue("apk_rate", 0f);
        // Icons are a square whose side is 32 times the stored scale, truncated; a rate of 1.5
        // gives 48, and a rate of 0 gives 0.
        int wh = (int) (32 * rate);
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_del"));
        }
        // With a left bound of 5, the clear icon is drawn wh - 5 wide by wh tall, for example 43
        // by 48.
        mClearDrawable.setBounds(5, 0, wh, wh);

        //定义drawableLeft
        clockDrawable = getCompoundDrawables()[0];
        // The left icon falls back to lib_clock whatever the input type, so the visibility toggle
        // can always be reached.
        if (clockDrawable == null) {
            // 时钟
            clockDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_clock"));
        }
        clockDrawable.setBounds(0, 0, wh, wh);

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 输入框里面内容发生改变的监听
        addTextChangedListener(this);

        // These calls override the layout's size, background and hint color, because the super
        // constructor has already applied the attributes; the size of 15 is in sp.
        setTextSize(15);
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
        // 当提示文字时改变提示文字颜色
        setHintTextColor(Color.parseColor("#999999"));

        // The left icon is installed last, keeping the other slots as setClearIconVisible left
        // them; the right slot is still null here, having been hidden above.
        setCompoundDrawables(clockDrawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on; super still receives every event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Right-slot taps count only while the clear icon is shown, that is while the view is
            // focused with text.
            if (getCompoundDrawables()[2] != null) {
                // The hit zone is horizontal: for a width of 400, total right padding of 60 and
                // right padding of 10, x must be strictly between 340 and 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }

            if (getCompoundDrawables()[0] != null) {
                // Because init always installs a left icon, this test runs on every finger-up and
                // matches any x below the total left padding.
                boolean touchable = event.getX() < getTotalPaddingLeft();
                if (touchable) {
                    // From 144 the field becomes 129, masked. Any other value becomes 144,
                    // visible, including 129 or a type set in the layout, so repeated taps
                    // alternate between 144 and 129.
                    if (getInputType() == 144) {
                        //如果是明文显示，切换为密码：
                        this.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            // The caret is placed after the last character, so it stays at the end
                            // after the input type switch.
                            Selection.setSelection(spanText, text.length());
                        }
                    } else {
                        //否则切换为明文显示：
                        this.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            // The caret gets the same end-of-text placement after switching to
                            // visible.
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 当焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored for onTextChanged, which shows the clear icon only while the view is focused.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            // Losing focus always hides the clear icon.
            setClearIconVisible(false);
        }
    }

    /**
     * Draws a 2-pixel rounded stroke before super draws the text over it. The stroke is dark gray
     * when focused and light gray when unfocused. It is transparent whenever the current text
     * color is exactly Color.RED, the error marker set by setShakeAnimation. The rectangle is
     * offset by the scroll position so it stays fixed on screen; unscrolled, a 300 by 80 view
     * gives a stroke from (2,2) to (297,79).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //创建一个画笔
        Paint paint = new Paint();
        //设置画笔样式,只描边，不填充
        paint.setStyle(Paint.Style.STROKE);
        //设置笔触大小
        paint.setStrokeWidth(2);
        //EditText获取焦点时边框为深灰色,没有获取焦点时边框为浅灰色,错误状态下边框透明
        if (isFocused()) {
            if (getCurrentTextColor() == Color.RED) {
                paint.setColor(Color.parseColor("#00000000"));
            } else {
                paint.setColor(Color.parseColor("#696969"));
            }
        } else {
            if (getCurrentTextColor() == Color.RED) {
                paint.setColor(Color.parseColor("#00000000"));
            } else {
                paint.setColor(Color.rgb(192, 192, 192));
            }
        }
        //绘制圆角矩形
        canvas.drawRoundRect(new RectF(getScrollX() + 2, getScrollY() + 2, getWidth() - 3 + getScrollX(), getHeight() + getScrollY() - 1), 3, 3, paint);
        super.onDraw(canvas);
    }
    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为
     * EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes, so the left toggle icon installed in init is kept.
        Drawable right = visible ? mClearDrawable : null;
        this.setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // hasFoucs starts false, so text set before the first focus shows no clear icon.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        // Each edit drops the red error colors, which also brings the border back.
        setTextColor(Color.BLACK);
        setHintTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Resets the error background after each edit; onTextChanged has already reset the colors
        // by then.
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
    }

    /**
     * 设置晃动动画
     *
     * @param errorTzt
     *            显示的错误信息
     */
    public void setShakeAnimation(String errorTzt) {
        // Focus is taken so the error popup shows on this field; onFocusChange here only updates
        // the clear icon, so the red colors set next are kept.
        setFocusable(true);
        requestFocus();
        setFocusableInTouchMode(true);
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default_error"));
        setTextColor(Color.RED);
        setHintTextColor(Color.RED);
        setError(errorTzt);
        Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake"));
        this.startAnimation(shake);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Gives the same error look, but without taking focus or showing a popup.
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default_error"));
        setTextColor(Color.RED);
        setHintTextColor(Color.RED);
        Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake"));
        this.startAnimation(shake);
    }
}

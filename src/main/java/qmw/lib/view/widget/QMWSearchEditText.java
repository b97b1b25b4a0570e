/*
 * Builds a search EditText with a left search icon, a right icon that switches between speak and
 * clear, and a red shaking error state. init installs the left icon (the layout's or lib_search)
 * and registers the view as its own focus and text listener. Focus and text changes, gated by
 * hasFoucs, call setClearIconVisible, which reloads the right icon each time: clear while focused
 * with text, speak otherwise. An ACTION_UP on the right icon clears the text, or, if the field is
 * empty, calls the EditTextLinsentener set through setLinsentener. setShakeAnimation paints an
 * error background and red text; onDraw hides the border while the text is red, and the next edit
 * restores the default look.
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
 *
 * <p>类描述：自定义搜索框EditText</p>
 */
public class QMWSearchEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 录音/清除按钮
     */
    private Drawable mClearDrawable;
    /**
     * 搜索按钮
     */
    private Drawable userDrawable;
    private Context context;
    /**
     * 控件是否获得取焦点
     */
    private boolean hasFoucs;
    private SPUtil sputil;

    /**
     * 录音事件
     */
    private EditTextLinsentener linsentener;

    /**
     * The listener is optional; if none is set, tapping the speak icon of an empty field does
     * nothing.
     */
    public void setLinsentener(EditTextLinsentener mLinsentener) {
        linsentener = mLinsentener;
    }

    public QMWSearchEditText(Context context) {
        this(context, null);
    }

    public QMWSearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public QMWSearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        sputil = new SPUtil(this.context);
        init();
    }

    private void init() {
        float rate = sputil.getValue("apk_rate", 0f);
        // The left icon's side is 32 times the stored scale, truncated; a rate of 1.5 gives 48.
        int wh = (int) (32 * rate);
        // 获取EditText的DrawableRight
        mClearDrawable = getCompoundDrawables()[2];

        //定义drawableLeft
        userDrawable = getCompoundDrawables()[0];
        // Falls back to lib_search when the layout gives no left drawable.
        if (userDrawable == null) {
            // 搜索
            userDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_search"));
        }
        userDrawable.setBounds(0, 0, wh, wh);

        //定义drawableLeft
        userDrawable = getCompoundDrawables()[0] != null ? getCompoundDrawables()[0] : userDrawable;
        if (userDrawable != null) {
            // 搜索
            userDrawable.setBounds(0, 0, wh, wh);
        }

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 输入框里面内容发生改变的监听
        addTextChangedListener(this);

        // The size, background and hint color override the layout's values, because the super
        // constructor has already applied the attributes; the size of 15 is in sp.
        setTextSize(15);
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
        // 当提示文字时改变提示文字颜色
        setHintTextColor(Color.parseColor("#999999"));

        // The left icon is installed after setClearIconVisible, so the speak icon placed in the
        // right slot there is kept.
        setCompoundDrawables(userDrawable,
                getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    /**
     * 错误信息显示
     */
    @Override
    public void setError(CharSequence error) {
        // Only delegates to the platform's error popup.
        super.setError(error);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event is handled; super still receives every event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // After init the right slot is always filled, with either speak or clear, so this test
            // runs on every finger-up.
            if (getCompoundDrawables()[2] != null) {
                // The hit test is horizontal: a width of 400, total right padding of 60 and right
                // padding of 10 give a zone where x is strictly between 340 and 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    //有输入内容：
                    if (getText() != null && !"".equals(getText().toString())) {
                        // Non-empty text is cleared, which fires onTextChanged and, if focused,
                        // swaps the icon back to speak; an empty field calls the listener's speak
                        // instead.
                        this.setText("");
                    } else if (linsentener != null) {
                        linsentener.speak();
                    }
                }
            }

            if (getCompoundDrawables()[0] != null) {
                // The left zone is any x below the total left padding, over the search icon.
                boolean touchable = event.getX() < getTotalPaddingLeft();
                if (touchable) {
                    // Only a password field (shown 144, hidden 129) toggles; a search field keeps
                    // its input type.
                    if (getInputType() == 144) {
                        //如果是明文显示，切换为密码：
                        this.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            // The caret is moved after the last character once the type changes.
                            Selection.setSelection(spanText, text.length());
                        }
                    } else if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT)) {
                        //否则切换为明文显示：
                        this.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // Switching to visible also requests focus here, which may run
                        // onFocusChange and refresh the right icon.
                        requestFocus();
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }


    /**
     * 当焦点发生变化的时候，判断里面字符串长度设置右侧图标
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored for onTextChanged, which updates the right icon only while the view is focused.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            // On losing focus the right icon becomes speak, even when text is present.
            setClearIconVisible(false);
        }
    }

    /**
     * Draws a 2-pixel rounded stroke beneath the text. It is dark gray when focused and light gray
     * when unfocused, and invisible while the current text color is exactly Color.RED, as set by
     * the shake methods. Offsetting it by the scroll keeps it fixed on screen; unscrolled, a 300
     * by 80 view gives a stroke from (2,2) to (297,79).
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
     * 右侧图标在清除图标与录音图标之间切换，调用setCompoundDrawables为
     * EditText绘制上去
     *
     * @param visible
     *            true显示清除图标，false显示录音图标
     */
    protected void setClearIconVisible(boolean visible) {
        // A fresh drawable is loaded on every call, so mClearDrawable always refers to the icon
        // currently shown.
        if (!visible) {
            mClearDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_speak"));
        } else {
            mClearDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_del"));
        }
        float rate = sputil.getValue("apk_rate", 0f);
        // The right icon is larger than the left at 40 times the scale: a rate of 1.5 gives 60, so
        // bounds of (5,0,60,60) draw it 55 wide by 60 tall.
        int wh = (int) (40 * rate);
        mClearDrawable.setBounds(5, 0, wh, wh);
        // The left, top and bottom slots are passed through unchanged.
        this.setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], mClearDrawable, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Before the first focus hasFoucs is false, so the speak icon set by init stays in place
        // while text arrives.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        // Any edit restores black text and a gray hint, ending the error look.
        setTextColor(Color.BLACK);
        setHintTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit also restores the default background.
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
    }

    /**
     * 设置晃动动画
     *
     * @param errorTzt
     *            显示在输入框中的错误文字
     */
    public void setShakeAnimation(String errorTzt) {
        // The error text is set first because setText fires onTextChanged and afterTextChanged;
        // those would otherwise reset the red colors and error background set just after.
        this.setText(errorTzt);
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default_error"));
        setTextColor(Color.RED);
        setHintTextColor(Color.RED);

        Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake"));
        startAnimation(shake);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Gives the same error look without replacing the text, so the user's input stays.
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default_error"));
        setTextColor(Color.RED);
        setHintTextColor(Color.RED);
        Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake"));
        startAnimation(shake);
    }

    /**
     * <p>类描述：编辑框语音输入录音触发事件处理</p>
     */
    public interface EditTextLinsentener {
        /**
         *  监听方法
         */
        void speak();
    }
}

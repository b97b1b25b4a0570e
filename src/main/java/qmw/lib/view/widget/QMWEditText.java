/*
 * Adds four things to a plain EditText: a right-hand clear icon, a left-icon tap that toggles
 * password visibility, a custom rounded border and a red shaking error state. The constructors
 * funnel into init, which sizes the icons from the stored scale and registers the view as its own
 * focus and text listener. Focus changes and the hasFoucs flag decide whether the clear icon
 * occupies the right compound slot, and onTouchEvent treats an ACTION_UP inside that slot as a
 * clear. setShakeAnimation sets an error background and red colors, and onDraw reads the red text
 * color to hide its border. The next text change restores black text and the default background.
 */
package qmw.lib.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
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
 * <p>类描述：自定义EditText</p>
 */
@SuppressLint({"ClickableViewAccessibility", "DrawAllocation"})
public class QMWEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮
     */
    private Drawable mClearDrawable;
    /**
     * 时钟
     */
    private Drawable leftDrawable;
    private Context context;
    /**
     * 控件是否获得取焦点
     */
    private boolean hasFoucs;
    private SPUtil sputil;

    public QMWEditText(Context context) {
        this(context, null);
    }

    public QMWEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public QMWEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // SPUtil is created here, before init reads the scale from it.
        sputil = new SPUtil(this.context);
        init();
    }

    private void init() {
        //分辨率适配
        float rate = sputil.getValue("apk_rate", 0f);
        // The icon side is 32 times the stored scale, truncated; a rate of 1.5 gives 48, and a
        // rate of 0 gives 0.
        int wh = (int) (32 * rate);


        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_del"));
        }
        // A left bound of 5 trims the clear icon to wh - 5 wide by wh tall, for example 43 by 48
        // when wh is 48.
        mClearDrawable.setBounds(5, 0, wh, wh);

        //定义drawableLeft
        leftDrawable = getCompoundDrawables()[0];
        // A left drawable from the layout is resized in place. If there is none, lib_clock is
        // loaded and sized into the field only when the input type is 144; any other type leaves
        // the field null.
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, wh, wh);
        } else if (getInputType() == 144) {
            // 时钟
            leftDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_clock"));
            leftDrawable.setBounds(0, 0, wh, wh);
        }
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 输入框里面内容发生改变的监听
        addTextChangedListener(this);

        // These styles override the layout's values, since init runs after the super constructor
        // has applied the attributes; the text size of 15 is in sp.
        setTextSize(15);
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
        // 当提示文字时改变提示文字颜色
        setHintTextColor(Color.parseColor("#999999"));
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, and super still receives the event so ordinary editing
        // touches keep working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot holds the clear icon only while the view is focused with text, so a
            // right-side tap does nothing otherwise.
            if (getCompoundDrawables()[2] != null) {
                // The hit test is horizontal only: a width of 400, total right padding of 60 and
                // right padding of 10 give a zone where x is strictly between 340 and 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing triggers onTextChanged and afterTextChanged, which hide the icon
                    // and reset the colors and the background.
                    this.setText("");
                }
            }

            if (getCompoundDrawables()[0] != null) {
                // The left zone is everything to the left of the total left padding, which covers
                // the left drawable.
                boolean touchable = event.getX() < getTotalPaddingLeft();
                if (touchable) {
                    // Only a password field (shown 144, hidden 129) toggles; any other input
                    // type is left as it is.
                    if (getInputType() == 144) {
                        //如果是明文显示，切换为密码：
                        this.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    } else if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT)) {
                        //否则切换为明文显示：
                        this.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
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
        // Kept so that onTextChanged shows the clear icon only while the view is focused.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            // On losing focus, the clear icon is hidden whatever the text is.
            setClearIconVisible(false);
        }
    }

    // Strokes a 2-pixel rounded border on every frame, before super draws the text on top. The
    // border is dark gray when focused and light gray when not. It becomes invisible whenever the
    // current text color is exactly Color.RED, which only the shake methods set. The rectangle is
    // shifted by the scroll offsets so it stays put on screen; unscrolled, a 300 by 80 view gives
    // a border from (2,2) to (297,79).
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
        // Only the right slot changes; the other three are read back and reapplied, and hiding
        // puts null in the right slot.
        Drawable right = visible ? mClearDrawable : null;
        this.setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // The flag is false until the first focus, so typing alone never shows the icon.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        // Any edit ends the red error colors, which also brings the border back in onDraw.
        setTextColor(Color.BLACK);
        setHintTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Restoring the default background after every edit undoes the error background set by
        // setShakeAnimation.
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
    }

    /**
     * 设置晃动动画
     *
     * @param errorTzt
     *            显示的错误信息
     */
    public void setShakeAnimation(String errorTzt) {
        // Focus is requested so that the error popup and cursor appear on this field;
        // onFocusChange in this class only updates the clear icon, so it does not undo the red
        // colors set below.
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
        // Gives the same error look as the other overload, but without taking focus or showing an
        // error popup.
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default_error"));
        setTextColor(Color.RED);
        setHintTextColor(Color.RED);
        Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake"));
        this.startAnimation(shake);
    }
}

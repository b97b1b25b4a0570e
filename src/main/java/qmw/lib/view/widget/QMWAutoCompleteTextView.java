/*
 * Styles an AutoCompleteTextView with a gray rounded border, a right-hand clear icon, and a
 * left-icon tap that toggles password visibility. Every constructor ends in init, which sizes the
 * icons from the stored scale, hides the clear icon and registers the view as its own focus and
 * text listener. The focus and text callbacks share the hasFoucs flag to decide whether the clear
 * icon sits in the right compound slot. onTouchEvent then treats an ACTION_UP inside that slot as
 * a request to clear the text. setShakeAnimation marks an error by turning the text and hint red,
 * and the next focus or text change turns them back to black and gray.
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
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;

import qmw.lib.common.config.QMWLibR;
import qmw.lib.common.share.SPUtil;

/**
 *
 * <p>类描述：自定义AutoCompleteTextView</p>
 */
public class QMWAutoCompleteTextView extends AutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    private Context context;
    /**
     * 控件是否有焦点
     */
    private boolean hasFoucs;
    private SPUtil sputil;
    /**
     * 时钟
     */
    private Drawable clockDrawable;

    public QMWAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public QMWAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public QMWAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // SPUtil has to exist before init runs, because init reads the icon scale from it.
        sputil = new SPUtil(this.context);
        init();
    }

    private void init() {
        float rate = sputil.getValue("apk_rate", 0f);
        // Icons are a square whose side is 32 times the stored scale, truncated to int; a rate of
        // 1.5 gives 48, and a rate of 0 gives 0.
        int wh = (int) (32 * rate);
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(QMWLibR.getDrawableResIDByName(context, "lib_del"));
        }
        // A left bound of 5 makes the clear icon wh - 5 wide but wh tall, so for wh 48 it is drawn
        // 43 by 48.
        mClearDrawable.setBounds(5, 0, wh, wh);

        // The left drawable comes only from the layout; when present it is resized in place to a
        // wh square, and nothing is loaded when it is absent.
        clockDrawable = getCompoundDrawables()[0];
        if (clockDrawable != null) {
            clockDrawable.setBounds(0, 0, wh, wh);
        }

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 输入框里面内容发生改变的监听
        addTextChangedListener(this);

        // The background, hint color and 15 sp text size override the layout's values, because
        // init runs after the super constructor has applied the attributes.
        setBackgroundResource(QMWLibR.getDrawableResIDByName(context,"editext_default"));
        // 当提示文字时改变提示文字颜色
        setHintTextColor(Color.parseColor("#999999"));
        setTextSize(15);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event is inspected, so an icon acts once per gesture; the event still
        // goes to super afterwards, so normal cursor handling continues.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot is non-null only while the clear icon is shown, that is while focused
            // with text, so right-side taps do nothing otherwise.
            if (getCompoundDrawables()[2] != null) {
                // The hit test is horizontal only: for a width of 400, total right padding of 60
                // and right padding of 10, x must lie strictly between 340 and 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the clear icon again because the
                    // length becomes 0.
                    this.setText("");
                }
            }

            if (getCompoundDrawables()[0] != null) {
                // Any x to the left of the total left padding, which covers the left drawable,
                // counts as a tap on it.
                boolean touchable = event.getX() < getTotalPaddingLeft();
                if (touchable) {
                    // Only a password field (shown 144, hidden 129) toggles; any other input
                    // type is left as it is.
                    if (getInputType() == 144) {
                        this.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    } else if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT)) {
                        // Without TYPE_CLASS_TEXT this stores exactly 144, so the next tap matches
                        // the first branch and the two values alternate.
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
        // The flag is stored so that onTextChanged shows the clear icon only while the view is
        // focused.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            // Losing focus always hides the clear icon, even when text is present.
            setClearIconVisible(false);
        }
        // Gaining or losing focus both restore black text and gray hint, which ends the red look
        // set by setShakeAnimation.
        setTextColor(Color.BLACK);
        setHintTextColor(Color.parseColor("#999999"));
    }

    /**
     * Strokes a 2-pixel rounded border before super draws the text, so the text paints over it.
     * The rectangle is offset by the scroll position so the border stays fixed on screen; with no
     * scroll, a 300 by 80 view gives a border from (2,2) to (297,79).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //创建一个画笔
        Paint paint = new Paint();
        //设置画笔样式,只描边，不填充
        paint.setStyle(Paint.Style.STROKE);
        //设置笔触大小
        paint.setStrokeWidth(2);
        //EditText获取焦点时边框为深灰色,没有获取焦点时边框为浅灰色
        if (isFocused()) {
            paint.setColor(Color.parseColor("#696969"));
        } else {
            paint.setColor(Color.rgb(192, 192, 192));
        }
        //绘制圆角矩形
        canvas.drawRoundRect(new RectF(getScrollX() + 2, getScrollY() + 2, getWidth() - 3 + getScrollX(), getHeight() + getScrollY() - 1),3,3,paint);
        super.onDraw(canvas);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes: the left, top and bottom drawables are read back and passed
        // through unchanged, and hiding puts null in the right slot.
        Drawable right = visible ? mClearDrawable : null;
        this.setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // hasFoucs starts false, so text set before the first focus never shows the icon; once
        // focused, the icon shows only for non-empty text.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        // Any edit also clears the red error colors.
        setTextColor(Color.BLACK);
        setHintTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // The red colors stay until the next focus change or edit; the shake animation is resolved
        // by name from lib_shake on each call.
        setTextColor(Color.RED);
        setHintTextColor(Color.RED);
        Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake"));
        this.startAnimation(shake);
    }
}

/*
 * A text field with a border: onDraw draws a rounded border whose colour depends on focus and on
 * whether the text colour is red, and taps on the compound drawables clear the text, call the
 * speak listener or toggle password visibility. The setShakeAnimation methods turn text and hint
 * red, swap the background and shake the field; onTextChanged restores black text and a grey hint
 * on the next edit.
 */
package qmw.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import qmw.lib.R;

/**
 * 带边框的输入框
 */
@SuppressLint({ "ClickableViewAccessibility", "DrawAllocation" })
public class QMWEditText extends EditText implements
		View.OnFocusChangeListener, TextWatcher{

	private Context context;

	public interface EditTextLinsentener {
		public void speak();
	}

	private EditTextLinsentener linsentener;

	public void setLinsentener(EditTextLinsentener mLinsentener) {
		linsentener = mLinsentener;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	/**
	 * 右侧图标：清空内容或回调监听；左侧图标：切换密码可见
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// Index 2 is the right drawable. The hit zone runs from the start of the right
				// padding area to the inner padding edge: width 300, total right padding 60 and
				// padding 10 give 240 < x < 290.
				boolean touchable = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					// A tap clears text that is not empty; only when the text is already empty is
					// the listener's speak called, and only if a listener is set.
					if (getText() != null && !"".equals(getText().toString())) {
						setText("");
					} else if (linsentener != null) {
						linsentener.speak();
					}
				}
			}

			// Index 0 is the left-hand drawable. Any tap left of the total left padding toggles
			// a password field between shown (144) and hidden (129); other fields keep theirs.
			if (getCompoundDrawables()[0] != null) {
				boolean touchable = event.getX() < getTotalPaddingLeft();
				if (touchable) {
					if (getInputType() == 144) {
						setInputType(129);
					} else if (getInputType() == 129) {
						setInputType(144);
					}
				}
			}

		}
		// The event is always passed on, so cursor placement and focus still work after a drawable
		// tap.
		return super.onTouchEvent(event);

	}

	public QMWEditText(Context context) {
		this(context, null);
	}

	public QMWEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public QMWEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * 初始化样式
	 */
	private void init() {
		// getTextSize is in pixels; a size under one falls back to 15 sp.
		if (getTextSize() < 1) {
			setTextSize(15);
		}

		setBackgroundResource(R.drawable.lib_edittext_selector);
		setHintTextColor(Color.parseColor("#999999"));
	}

	/**
	 * 根据焦点和文字颜色绘制边框
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
		// Red text marks the error state: a focused field then gets a black border, and an
		// unfocused one gets a fully transparent border.
		if (isFocused()) {
			if (getCurrentTextColor() == Color.RED) {
				paint.setColor(Color.parseColor("#000000"));
			} else {
				paint.setColor(Color.parseColor("#67C5aa"));
			}
		} else {
			if (getCurrentTextColor() == Color.RED) {
				paint.setColor(Color.parseColor("#00000000"));
			} else {
				paint.setColor(Color.parseColor("#999999"));
			}
		}
		// Adding the scroll offset keeps the border fixed over the view while long text scrolls
		// the canvas.
		canvas.drawRoundRect(new RectF(getScrollX() + 2, getScrollY() + 2,
				getWidth() - 3 + getScrollX(), getHeight() + getScrollY() - 1),
				3, 3, paint); // 绘制边框
		super.onDraw(canvas);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
							   int after) {
	}

	// TextView calls this on every text change, including setText("") from the clear tap, so any
	// edit ends the red error state.
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {
		// 将字体颜色设置回黑色
		setTextColor(Color.parseColor("#000000"));
		setHintTextColor(Color.parseColor("#999999"));

	}

	/**
	 * 晃动效果，用于表单验证错误
	 * 
	 */
	public void setShakeAnimation(String errorMsg) {
		// 设为焦点
		setFocusable(true);
		// Focus is taken before setError so the error message shows on this field.
		requestFocus();
		setFocusableInTouchMode(true);
		// 设置红色边框
		setBackgroundResource(R.drawable.lib_editext_default_error);
		setTextColor(Color.RED);
		setHintTextColor(Color.RED);
		setError(errorMsg);
		// 晃动
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.lib_shake);
		startAnimation(shake);
	}

	// Sets the same red state and shake, but takes no focus and sets no error message.
	public void setShakeAnimation() {
		setBackgroundResource(R.drawable.lib_editext_default_error);
		setTextColor(Color.RED);
		setHintTextColor(Color.RED);
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.lib_shake);
		startAnimation(shake);
	}

	/**
	 * 晃动效果，不改变颜色
	 */
	public void setShakeAnimationNoColor() {
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.lib_shake);
		startAnimation(shake);
	}
}

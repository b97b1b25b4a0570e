/*
 * Vertical number picker built from an inflated layout with increment and decrement views around a
 * text input. Every value change passes through setValue, which clamps the value to the range and
 * rewrites the input text. User actions go through changeValue, which also notifies the listener.
 * Typed text takes effect when the input loses focus or fires an editor action. Measuring caps the
 * size at the configured maxima, and dividers are drawn over the children at the input's top and
 * bottom edges.
 */
package qmw.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import qmw.lib.R;

/**
 * 数字选择器：上下两个按钮加一减一，中间的输入框可直接输入；值始终在最小值与最大值之间。
 * 用户改动了值时通知 {@link OnValueChangeListener}，{@link #setValue(int)} 不通知。
 * 属性见 declare-styleable NumberPicker：internalLayout 为内部布局，selectionDivider 与
 * selectionDividerHeight 画在输入框上下，selectionDividersDistance 为两条分割线的间距，
 * internalMin/Max* 限定大小，virtualButtonPressedDrawable 为按钮背景，solidColor 为底色。
 */
public class NumberPicker extends LinearLayout {

	/**
	 * 值改变的监听
	 */
	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}

	private final TextView mInput;

	private final Drawable mSelectionDivider;

	private final int mSelectionDividerHeight;

	private final int mSolidColor;

	private final int mMaxWidth;

	private final int mMaxHeight;

	/**
	 * Min and max both start at 0, so the value stays 0 until a range is set.
	 */
	private int mMinValue;

	private int mMaxValue;

	private int mValue;

	private OnValueChangeListener mOnValueChangeListener;

	public NumberPicker(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.numberPickerStyle);
	}

	public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyle, 0);
		int layout = a.getResourceId(R.styleable.NumberPicker_internalLayout,
				R.layout.number_picker_with_selector_wheel);
		mSolidColor = a.getColor(R.styleable.NumberPicker_solidColor, 0);
		mSelectionDivider = a.getDrawable(R.styleable.NumberPicker_selectionDivider);
		// Dividers are 2 pixels thick unless the attribute says otherwise.
		mSelectionDividerHeight = a.getDimensionPixelSize(R.styleable.NumberPicker_selectionDividerHeight, 2);
		int dividersDistance = a.getDimensionPixelSize(R.styleable.NumberPicker_selectionDividersDistance, 0);
		setMinimumWidth(a.getDimensionPixelSize(R.styleable.NumberPicker_internalMinWidth, 0));
		setMinimumHeight(a.getDimensionPixelSize(R.styleable.NumberPicker_internalMinHeight, 0));
		mMaxWidth = a.getDimensionPixelSize(R.styleable.NumberPicker_internalMaxWidth, 0);
		mMaxHeight = a.getDimensionPixelSize(R.styleable.NumberPicker_internalMaxHeight, 0);
		Drawable increment = a.getDrawable(R.styleable.NumberPicker_virtualButtonPressedDrawable);
		// Both buttons use the same attribute; reading it twice gives each button a separate
		// Drawable.
		Drawable decrement = a.getDrawable(R.styleable.NumberPicker_virtualButtonPressedDrawable);
		a.recycle();

		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(layout, this, true);
		mInput = (TextView) findViewById(R.id.np__numberpicker_input);
		// The divider distance becomes the input's minimum height, so the two dividers at its
		// edges are at least that far apart.
		mInput.setMinHeight(dividersDistance);
		View up = findViewById(R.id.np__increment);
		View down = findViewById(R.id.np__decrement);
		// Both drawables come from one attribute, so checking one of them covers both.
		if (increment != null) {
			up.setBackground(increment);
			down.setBackground(decrement);
		}
		up.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeValue(mValue + 1);
			}
		});
		down.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeValue(mValue - 1);
			}
		});
		mInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					commitInput();
				}
			}
		});
		mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				commitInput();
				// Returning false leaves the action unconsumed, so default handling still runs.
				return false;
			}
		});
		// Sets the initial text to "0"; with the range still 0 to 0, any other value would clamp
		// to 0 anyway.
		setValue(0);
	}

	public void setMinValue(int minValue) {
		mMinValue = minValue;
		// Raising max along with min keeps min <= max; for example, a range of 0..3 followed by
		// setMinValue(5) gives 5..5, and the value becomes 5.
		if (mMaxValue < minValue) {
			mMaxValue = minValue;
		}
		setValue(mValue);
	}

	public void setMaxValue(int maxValue) {
		mMaxValue = maxValue;
		// Lowering min along with max keeps min <= max; for example, a range of 2..8 followed by
		// setMaxValue(1) gives 1..1.
		if (mMinValue > maxValue) {
			mMinValue = maxValue;
		}
		// Re-clamping the current value fits it into the new range without notifying the listener.
		setValue(mValue);
	}

	/**
	 * 设置当前值，超出范围时取最近的边界值
	 */
	public void setValue(int value) {
		// With a range of 1..10, 15 becomes 10 and -2 becomes 1.
		mValue = Math.max(mMinValue, Math.min(value, mMaxValue));
		mInput.setText(String.valueOf(mValue));
	}

	public int getValue() {
		return mValue;
	}

	public void setOnValueChangedListener(OnValueChangeListener listener) {
		mOnValueChangeListener = listener;
	}

	@Override
	public int getSolidColor() {
		return mSolidColor;
	}

	/** 用户改动的值：设置后如有变化则通知监听 */
	private void changeValue(int value) {
		int old = mValue;
		setValue(value);
		// Notifies only on an actual change, so pressing increment at the maximum does nothing
		// visible to the listener.
		if (mValue != old && mOnValueChangeListener != null) {
			mOnValueChangeListener.onValueChange(this, old, mValue);
		}
	}

	/** 输入框里的数字生效；不是数字时恢复原值 */
	private void commitInput() {
		try {
			changeValue(Integer.parseInt(mInput.getText().toString().trim()));
		} catch (NumberFormatException e) {
			// Non-numeric text, or a number outside the int range, is replaced by the current
			// value without notifying.
			setValue(mValue);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(limit(widthMeasureSpec, mMaxWidth), limit(heightMeasureSpec, mMaxHeight));
	}

	/** 把测量要求限制在 max 以内（max 为 0 时不限） */
	private static int limit(int measureSpec, int max) {
		int mode = MeasureSpec.getMode(measureSpec);
		// A max of 0 or less means no cap, and an EXACTLY spec is kept as given.
		if (max <= 0 || mode == MeasureSpec.EXACTLY) {
			return measureSpec;
		}
		// AT_MOST 300 with max 200 becomes AT_MOST 200; an UNSPECIFIED spec also becomes AT_MOST
		// 200.
		int size = mode == MeasureSpec.AT_MOST ? Math.min(MeasureSpec.getSize(measureSpec), max) : max;
		return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawing after the children places the dividers on top of them.
		super.dispatchDraw(canvas);
		if (mSelectionDivider != null) {
			int top = mInput.getTop();
			int bottom = mInput.getBottom();
			// The top divider lies just inside the input's top edge and the bottom divider just
			// inside its bottom edge, both spanning the full width.
			mSelectionDivider.setBounds(0, top, getWidth(), top + mSelectionDividerHeight);
			mSelectionDivider.draw(canvas);
			mSelectionDivider.setBounds(0, bottom - mSelectionDividerHeight, getWidth(), bottom);
			mSelectionDivider.draw(canvas);
		}
	}
}

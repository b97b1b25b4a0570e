/*
 * Rounded-border text input with a user icon on the left and a clear icon on the right that shows
 * only while the field is focused and non-empty. The constructor chain ends in init(), which sizes
 * both icons from a stored scale factor, registers the view itself as its own focus and text
 * listener, and sets the default background. onFocusChange and onTextChanged toggle the right icon
 * through setClearIconVisible, while onTouchEvent clears the text on a tap over the right icon and
 * switches input type on a tap over the left one. The setShakeAnimation methods mark the field
 * with red text, an error background and a shake; the next text change restores black text and the
 * default background.
 */
package qmw.lib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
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
 * 圆角输入框
 */
public class QMWUserEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

	/**
	 * 删除按钮的引用
	 */
	private Drawable 				mClearDrawable,userDrawable;

	/**
	 * 控件是否有焦点
	 */
	private boolean hasFoucs;
	
	/**
	 * Kept so that init() and later callbacks can resolve resources by name through QMWLibR.
	 */
	private Context context;
	private	SPUtil	sputil;

	public QMWUserEditText(Context context) {
		this(context, null);
	}

	/**
	 * Passes the platform edit-text style so the field keeps normal EditText defaults when
	 * inflated from XML.
	 */
	public QMWUserEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	/**
	 * The context and SPUtil must be set before init(), which reads the scale factor through
	 * sputil.
	 */
	public QMWUserEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		sputil  = new SPUtil(this.context);
		init();
	}

	private void init() {
		// Falls back to 0 when "apk_rate" is missing, which gives both icons zero size; with a
		// rate of 1.5 each icon is 48 px square.
		float rate = sputil.getValue("apk_rate", 0.0F);
		int clearWidth = (int) (32*rate);
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		mClearDrawable = getCompoundDrawables()[2];
		// Only replaces the right drawable with the default delete image when the layout supplied
		// none.
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(
					QMWLibR.getDrawableResIDByName(context, "lib_del"));
		}
		// The left edge of 5 leaves a small gap before the clear icon inside its square.
		mClearDrawable.setBounds(5, 0, clearWidth, clearWidth);
		// 获取EditText的DrawableLeft,假如没有设置我们就使用默认的图片
		userDrawable = getCompoundDrawables()[0];
		if (userDrawable == null) {
			userDrawable = getResources().getDrawable(
					QMWLibR.getDrawableResIDByName(context, "lib_username"));
		}
		userDrawable.setBounds(0, 0,clearWidth, clearWidth);
		setTextSize(15);
		// The clear icon starts hidden because the field starts unfocused and empty.
		setClearIconVisible(false);
		
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
		
		setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
		
		
		setHintTextColor(Color.parseColor("#999999"));
		// Puts the sized user icon in the left slot and keeps the other three slots as they are.
		setCompoundDrawables(userDrawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
	}

	@Override
	public void setError(CharSequence error) {
		super.setError(error);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Touches are only checked on release; the event is still passed to the superclass
		// afterwards, so normal cursor handling continues.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			// The right drawable is present only while setClearIconVisible(true) is in effect, so
			// clearing works only when the icon is shown.
			if (getCompoundDrawables()[2] != null) {

				// The hit area runs from the start of the right compound padding to the inner
				// padding edge, i.e. across the icon.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				if (touchable) {
					this.setText("");
				}
			}

			if (getCompoundDrawables()[0] != null) {
				
				// Any x left of the total left padding, which includes the user icon, counts as a
				// tap on it.
				boolean touchable = event.getX() < getTotalPaddingLeft();
				
				if (touchable) {
					
					// Flips between the two input types; each branch then moves the cursor to the
					// end, since changing input type can reset the selection.
					if(this.getInputType() == 0x00000091){
						this.setInputType(0x00000081);
						Editable content = this.getText();
						if (content instanceof Spannable) {
							Spannable spanText = (Spannable) content;
							Selection.setSelection(spanText, content.length());
						}
					}else{
						this.setInputType(0x00000091);
						requestFocus();
						Editable content = this.getText();
						if (content instanceof Spannable) {
							Spannable spanText = (Spannable) content;
							Selection.setSelection(spanText, content.length());
						}
					}
					
				}
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Stored for onTextChanged, which only shows the clear icon while the field has focus.
		this.hasFoucs = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	

	@Override
	protected void onDraw(Canvas canvas) {
		
		
		// Draws a 2 px rounded outline, offset by the scroll position so it stays fixed while the
		// text scrolls; the colour is darker when focused.
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);	
		if(this.isFocused()){
			// When the text colour equals this value the border is drawn with a fully transparent
			// colour, leaving only the background.
			if(getCurrentTextColor() == -65536){
				paint.setColor(Color.parseColor("#00000000"));
			}else{
				paint.setColor(Color.parseColor("#696969"));
			}
		}else{
			if(getCurrentTextColor() == -65536){
				paint.setColor(Color.parseColor("#00000000"));
			}else{
				paint.setColor(Color.rgb(192, 192, 192));
			}			
		}
		canvas.drawRoundRect(new RectF(getScrollX()+2, getScrollY()+2, getScrollX()+getWidth()-3,getScrollY() + getHeight()-1), 3, 3,
				paint);
		// The outline is drawn before the superclass so the text and icons paint over it.
		super.onDraw(canvas);
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 * 
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {

		// Hiding works by setting the right slot to null; mClearDrawable keeps the sized image for
		// the next time it is shown.
		Drawable right = visible ? mClearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Without focus the icon stays hidden even when text is set programmatically.
		if (hasFoucs) {
			setClearIconVisible(s.length() > 0);
		}
		// Any edit undoes the red text and hint applied by setShakeAnimation.
		this.setTextColor(Color.BLACK);
		this.setHintTextColor(Color.parseColor("#999999"));
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Restores the default background replaced by the error background in setShakeAnimation.
		this.setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default"));
	}

	/**
	 * Focuses the field, shows msg as the error popup and plays the shake animation along with the
	 * red error styling.
	 */
	public void setShakeAnimation(String msg) {
		this.setFocusable(true);
		this.requestFocus();
		this.setFocusableInTouchMode(true);
		
		this.setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default_error"));
        this.setTextColor(Color.RED);
        this.setHintTextColor(Color.RED);
        this.setError(msg);
		
		Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake")); //加载动画资源文件
		this.startAnimation(shake); //给组件播放动画效果
		
		
	}
	
	/**
	 * Same error styling and shake as the other overload, but without taking focus or showing an
	 * error message.
	 */
	public void setShakeAnimation() {
		this.setBackgroundResource(QMWLibR.getDrawableResIDByName(context, "lib_editext_default_error"));
        this.setTextColor(Color.RED);
        this.setHintTextColor(Color.RED);
		
		Animation shake = AnimationUtils.loadAnimation(context, QMWLibR.getAnimResIDByName(context, "lib_shake")); //加载动画资源文件
		this.startAnimation(shake); //给组件播放动画效果
		
		
	}

}

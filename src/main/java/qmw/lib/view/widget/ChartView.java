package qmw.lib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 饼图：以 center 为圆心、r 为半径，从 startAngle 起按各块比例画扇形；每块中间引出一条
 * 长 wizardLineLength 的引线，线端写上名称。名称限定在 position 给出的区域内。
 */
public class ChartView extends View {

	private final Paint paint = new Paint();

	private Point center = new Point();

	private RectF position = new RectF();

	private int r;

	private int startAngle;

	private int wizardLineLength;

	private ArrayList<ChartProp> charts = new ArrayList<ChartProp>();

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAntiAlias(boolean antiAlias) {
		paint.setAntiAlias(antiAlias);
	}

	public void setCenter(Point center) {
		this.center = center;
	}

	/**
	 * 名称可写的区域
	 */
	public void setPosition(float left, float top, float right, float bottom) {
		position = new RectF(left, top, right, bottom);
	}

	public void setR(int r) {
		this.r = r;
	}

	public void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}

	public void setWizardLineLength(int wizardLineLength) {
		this.wizardLineLength = wizardLineLength;
	}

	/**
	 * 建 count 块，由调用方填写各块的值
	 */
	public ArrayList<ChartProp> createCharts(int count) {
		charts = new ArrayList<ChartProp>();
		for (int i = 0; i < count; i++) {
			charts.add(new ChartProp());
		}
		invalidate();
		return charts;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RectF oval = new RectF(center.x - r, center.y - r, center.x + r, center.y + r);
		float angle = startAngle;
		for (ChartProp prop : charts) {
			float sweep = prop.percent * 360;
			paint.setColor(prop.color);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawArc(oval, angle, sweep, true, paint);

			double middle = Math.toRadians(angle + sweep / 2);
			float cos = (float) Math.cos(middle);
			float sin = (float) Math.sin(middle);
			float endX = center.x + (r + wizardLineLength) * cos;
			float endY = center.y + (r + wizardLineLength) * sin;
			canvas.drawLine(center.x + r * cos, center.y + r * sin, endX, endY, paint);

			if (prop.name != null) {
				paint.setTextSize(prop.fontSize);
				float width = paint.measureText(prop.name);
				float x = cos < 0 ? endX - width : endX;
				x = Math.max(position.left, Math.min(x, position.right - width));
				float y = Math.max(position.top + prop.fontSize, Math.min(endY, position.bottom));
				canvas.drawText(prop.name, x, y, paint);
			}
			angle += sweep;
		}
	}
}

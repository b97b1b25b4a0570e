/*
 * Draws a line chart of study values, with an optional second series, over a shared horizontal
 * baseline. setData must run first: it scales both lists, computes their pixel points and loads
 * the point bitmaps. onMeasure then sizes the view from those results, and onDraw paints in layers
 * using them: the baseline, a vertical separator and value label per node, the date labels, the
 * shaded area and the line with dots, and then the second series on top. currentIndex marks one
 * node whose separator is drawn thick.
 */
package qmw.jf.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.eltevex.health.api.util.CalCommonUtil;

import java.util.ArrayList;

import qmw.jf.R;
import qmw.lib.common.config.QMWLibR;
import qmw.lib.util.Utils;
import qmw.lib.view.widget.StudyGraphItem;

/**
 * Lint's DrawAllocation warning is suppressed because onDraw creates new Paint and Path objects on
 * every call.
 */
@SuppressLint("DrawAllocation")
public class StudyGraphView extends View {

	public static final float COORDINATE_MARGIN_TOP_DP = 20;
	public static final float TOTAL_Y_DP = 120;// 图形区高度(dp)
	public static final float COORDINATE_MARGIN_BOTTOM_DP = 20;// 底部空间高度(dp)
	/**
	 * Screen width is divided by this count to get the node spacing, so seven nodes span one
	 * screen width.
	 */
	public static final int SHOW_NUM = 7;// 水平方向显示的节点数目
	/**
	 * All three bitmaps stay null until setData decodes them, and onDraw dereferences them in its
	 * data branch.
	 */
	private Bitmap mPointImage;
	private Bitmap mLevelShowImage; // 指向图片
	private Bitmap mTPointImage;
	/**
	 * Pixels per unit of value. For example, a 360px plot height and a maximum of 90 give 4px per
	 * unit.
	 */
	private float spacingOfX;// X轴间距
	private float spacingOfY;// Y轴间距
	/**
	 * Distance in pixels from the first node to the last, spacingOfX * (count - 1). It is 0 until
	 * setData runs.
	 */
	private float mTotalWidth;
	private float mTotalHeight;
	private float coordinateMarginTop;
	private float coordinateMarginLeft;
	private float coordinateMarginRight;
	private float coordinateMarginBottom;
	/**
	 * Pixel positions of studyGraphItems, index-aligned with that list and rebuilt by each setData
	 * call.
	 */
	private ArrayList<PointF> points;
	/**
	 * Pixel positions of tGraphItems at the same x positions as points. It is an empty list when
	 * tGraphItems is null or empty.
	 */
	private ArrayList<PointF> tPoints;
	private Context mContext;
	private ArrayList<StudyGraphItem> studyGraphItems;
	private ArrayList<StudyGraphItem> tGraphItems;
	/**
	 * The item with the largest value across both lists, which sets the vertical scale.
	 */
	private StudyGraphItem maxEnergy;
	/**
	 * Suffix appended to every value label.
	 */
	private String dp;
	/**
	 * Index of the node drawn with the 15px separator. setData resets it to the last node.
	 */
	private int currentIndex;

	public StudyGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initParam();

	}

	/**
	 * Runs once from the constructor. The left and right margins equal one node spacing, so the
	 * first and last nodes sit one spacing in from the view edges.
	 */
	private void initParam() {
		mTotalHeight = Utils.dip2px(mContext, TOTAL_Y_DP);
		// widthPixels and SHOW_NUM are both ints, so the division truncates before the float is
		// stored. For example, 1080 / 7 gives 154, not 154.28.
		spacingOfX = getResources().getDisplayMetrics().widthPixels / SHOW_NUM;// 防止节点全部位于X轴两端
		coordinateMarginTop = Utils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);
		coordinateMarginLeft = spacingOfX;// 防止第一个节点位于Y轴
		coordinateMarginRight = spacingOfX;// 防止最后一个节点位于Y轴
		coordinateMarginBottom = Utils.dip2px(mContext,
				COORDINATE_MARGIN_BOTTOM_DP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.graph_separate));
		paint.setAntiAlias(true);
		paint.setStrokeWidth(3);
		paint.setTextSize(Utils.sp2px(mContext, 13));

		/* draw 底部线段 */
		canvas.drawLine(coordinateMarginLeft, coordinateMarginTop + mTotalHeight,
				coordinateMarginLeft + mTotalWidth + coordinateMarginRight,
				coordinateMarginTop + mTotalHeight, paint);

		// This branch needs setData to have run, since it reads points and mLevelShowImage. When
		// tPoints is non-empty it also indexes tGraphItems and tPoints by i, so they need at least
		// as many entries as studyGraphItems.
		if (studyGraphItems != null && studyGraphItems.size() > 0) {

			/* draw 每段后分割线 */
			for (int i = 0; i < studyGraphItems.size(); i++) {
				StudyGraphItem energy = studyGraphItems.get(i);
				PointF textPoint = points.get(i);
				if (i == currentIndex) {// 当前节点
					paint.setStrokeWidth(15);
				} else {
					paint.setStrokeWidth(1);
				}
				paint.setColor(getResources().getColor(R.color.graph_separate));
				// Each separator runs from the baseline up to 3px below the top margin.
				canvas.drawLine(textPoint.x, coordinateMarginTop + mTotalHeight,
						textPoint.x, coordinateMarginTop + 3, paint);

				paint.setStrokeWidth(1);
				// Center alignment stays set for every later text call in this draw, including the
				// date labels.
				paint.setTextAlign(Paint.Align.CENTER);

				// ==========================处理统计图中的 导引/指向 的数据展示=============================
				if ((tPoints != null && tPoints.size() > 0)) {
					// 比较显示位置的判断
					if (CalCommonUtil.doCompare(tGraphItems.get(i).value,
							studyGraphItems.get(i).value) == 1) {
						// 比较 导引/指向 的的高度
						paint.setColor(getResources()
								.getColor(R.color.graph_fill));
						// Placed below its node: point y plus 3dp plus the 13sp text size, so the
						// text baseline sits under the dot.
						canvas.drawText(
								studyGraphItems.get(i).value + dp,
								textPoint.x,
								textPoint.y + Utils.dip2px(mContext, 3)
										+ Utils.sp2px(mContext, 13), paint);
										
						PointF tPoint = tPoints.get(i);
						paint.setColor(getResources()
								.getColor(R.color.black));
						// Uses the same offset minus 3/5 of the level image height, which lifts
						// this label above the other series' label.
						canvas.drawText(
								tGraphItems.get(i).value + dp,
								tPoint.x,
								tPoint.y - mLevelShowImage.getHeight() * 3 / 5
										+ Utils.dip2px(mContext, 3)
										+ Utils.sp2px(mContext, 13), paint);						
						// 比较 导引/指向 的高度end
						
					} else {
						// 比较 导引/指向 的高度
						
						paint.setColor(getResources()
								.getColor(R.color.graph_fill));

						// In this branch the offsets swap: the study label is the lifted one and
						// the t label sits just below its point.
						canvas.drawText(
								studyGraphItems.get(i).value + dp,
								textPoint.x,
								textPoint.y - mLevelShowImage.getHeight() * 3 / 5
										+ Utils.dip2px(mContext, 3)
										+ Utils.sp2px(mContext, 13), paint);

						PointF tPoint = tPoints.get(i);
						paint.setColor(getResources()
								.getColor(R.color.black));
						canvas.drawText(
								tGraphItems.get(i).value + dp,
								tPoint.x,
								tPoint.y + Utils.dip2px(mContext, 3)
										+ Utils.sp2px(mContext, 13), paint);
					
						// 比较 导引/指向 的高度 end
					}
				} else {
					// With no second series, every study label uses the lifted offset.
					canvas.drawText(
							studyGraphItems.get(i).value + dp,
							textPoint.x,
							textPoint.y - mLevelShowImage.getHeight() * 3 / 5
									+ Utils.dip2px(mContext, 3)
									+ Utils.sp2px(mContext, 13), paint);
				}
				// ====================处理统计图中的导引/指向的数据end=====================

				paint.setStrokeWidth(1);
				paint.setColor(getResources().getColor(R.color.graph_text));
				// The date label is drawn 18sp below the baseline. Centered text shifted left by
				// 10sp ends up slightly left of the node.
				canvas.drawText(energy.date, textPoint.x - Utils.sp2px(mContext, 10),
						this.mTotalHeight + coordinateMarginTop
								+ Utils.sp2px(mContext, 18), paint);

			}

			/* draw 阴影 */
			Paint pathPaint = new Paint();
			pathPaint.setColor(getResources().getColor(R.color.graph_fill));
			// An alpha of 51 out of 255 gives about 20% opacity for the shaded area.
			pathPaint.setAlpha(51);
			Path path = new Path();
			PointF point = null;
			// The polygon starts on the baseline at the left margin, follows every point, drops
			// back to the baseline under the last point and closes, which fills the area under the
			// line.
			path.moveTo(coordinateMarginLeft, mTotalHeight
					+ coordinateMarginTop);
			for (int i = 0; i < points.size(); i++) {
				point = points.get(i);
				path.lineTo(point.x, point.y);
			}
			path.lineTo(point.x, mTotalHeight + coordinateMarginTop);
			path.close();
			canvas.drawPath(path, pathPaint);

			// draw Points (小紫点)
			int halfPointImageWidth = mPointImage.getWidth() / 2;
			int halfPointImageHeight = mPointImage.getHeight() / 2;

			for (int i = 0; i < points.size(); i++) {
				paint.setStrokeWidth(6);
				paint.setColor(getResources().getColor(R.color.graph_fill));
				PointF startPoint = points.get(i);
				// A segment goes to the next point from every point except the last.
				if (i + 1 != points.size()) {
					PointF endPoint = points.get(i + 1);
					canvas.drawLine(startPoint.x, startPoint.y, endPoint.x,
							endPoint.y, paint);
				}
				canvas.drawBitmap(mPointImage, startPoint.x
						- halfPointImageWidth, startPoint.y
						- halfPointImageHeight, paint);

			}

			// ==========================统计图中显示导引和指向=============================
			if (tPoints != null && tPoints.size() > 0) {
				// 指向区域的半透明填充
				Paint tpointPaint = new Paint();
				tpointPaint.setColor(Color.BLACK);
				tpointPaint.setAlpha(51);
				Path tpath = new Path();
				PointF tpoint = null;
				tpath.moveTo(coordinateMarginLeft, mTotalHeight
						+ coordinateMarginTop);
				for (int i = 0; i < tPoints.size(); i++) {
					tpoint = tPoints.get(i);
					tpath.lineTo(tpoint.x, tpoint.y);
				}
				tpath.lineTo(tpoint.x, mTotalHeight + coordinateMarginTop);
				tpath.close();
				canvas.drawPath(tpath, tpointPaint);
				// The stroke width is still 6 from the loop above, so the second series' lines are
				// also 6px wide, now in black.
				paint.setColor(Color.BLACK);

				// draw 指向 circle (黑点)
				for (int i = 0; i < tPoints.size(); i++) {
					PointF startPoint = tPoints.get(i);
					if (i + 1 != tPoints.size()) {
						PointF endPoint = tPoints.get(i + 1);
						canvas.drawLine(startPoint.x, startPoint.y, endPoint.x,
								endPoint.y, paint);
					}
					canvas.drawBitmap(mTPointImage, startPoint.x
							- halfPointImageWidth, startPoint.y
							- halfPointImageHeight, paint);
				}

			}

		}
	}

	/**
	 * The measure specs are ignored. Width is the node span plus both margins: for example, 7
	 * nodes at 154px give 924 + 308 = 1232px. Before setData this is just 2 * spacingOfX.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(
				(int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight),
				(int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
	}

	/**
	 * Computes scale, points, bitmaps and currentIndex for onDraw and onMeasure. It does not
	 * request layout or a redraw itself. studyGraphItems must be non-null, and every value must
	 * parse as a float.
	 */
	public void setData(ArrayList<StudyGraphItem> studyGraphItems,ArrayList<StudyGraphItem> tGraphItems, String dp) {
		this.dp = dp;
		this.studyGraphItems = studyGraphItems;
		this.tGraphItems = tGraphItems;
		this.maxEnergy = findMaxPowers(studyGraphItems);
		// 统计处当前系统数据的最大值
		StudyGraphItem tmaxEnergy = findMaxPowers(tGraphItems);

		// 获取统计图表中基线的对象
		if (CalCommonUtil.doCompare(maxEnergy.value, tmaxEnergy.value) == -1) {
			// When doCompare reports the study maximum as smaller, the second series' maximum sets
			// the scale so both series fit in the plot height.
			maxEnergy = tmaxEnergy;
		}

		mTotalWidth = spacingOfX * (studyGraphItems.size() - 1);
		// Y轴间距
		float maxValue = Float.parseFloat(maxEnergy.value);
		// A zero maximum gives a zero scale instead of dividing by zero, which puts every point on
		// the baseline.
		spacingOfY = maxValue == 0 ? 0 : mTotalHeight / (1.0F * maxValue);
		// init Points data
		points = new ArrayList<PointF>();
		for (int i = 0; i < studyGraphItems.size(); i++) {
			studyGraphItems.get(i);
			float value = Float.parseFloat(studyGraphItems.get(i).value);
			// Screen y grows downward, so the value is subtracted from the baseline. For example,
			// with 4px per unit, a value of 45 sits 180px above the baseline.
			float y = coordinateMarginTop + mTotalHeight - spacingOfY * value;
			float x = coordinateMarginLeft + i * spacingOfX;
			PointF point = new PointF(x, y);
			points.add(point);
		}

		// 导引 和 指向(黑色小圆点数据获取)
		tPoints = new ArrayList<PointF>();
		if (tGraphItems != null && tGraphItems.size() > 0) {
			for (int i = 0; i < tGraphItems.size(); i++) {
				float value = Float.parseFloat(tGraphItems.get(i).value);
				float ty;
				if (value == 0)
					ty = coordinateMarginTop + mTotalHeight;
				else
					ty = coordinateMarginTop + mTotalHeight - spacingOfY
							* value;
				// The second series uses the same x positions as the study points, index for
				// index.
				float tx = coordinateMarginLeft + i * spacingOfX;
				PointF tpoint = new PointF(tx, ty);
				tPoints.add(tpoint);
			}
		}

		// Drawables are resolved by name and decoded again on every setData call.
		mPointImage = BitmapFactory.decodeResource(
				getResources(),
				QMWLibR.getDrawableResIDByName(mContext, "lib_icon_circle"));// (小紫点)
		mTPointImage = BitmapFactory
				.decodeResource(getResources(), QMWLibR
						.getDrawableResIDByName(mContext,
								"lib_icon_circle_black"));
		mLevelShowImage = BitmapFactory
				.decodeResource(getResources(), QMWLibR
						.getDrawableResIDByName(mContext,
								"lib_study_graph_level_show"));
		// Any earlier setCurrentIndex is overwritten here, so callers must set it after setData.
		currentIndex = studyGraphItems.size() - 1;
	}

	/**
	 * Starts from a placeholder item valued "0" and keeps the first item with a strictly larger
	 * parsed value. A null or empty list, or one with all values at or below 0, returns the
	 * placeholder.
	 */
	private static StudyGraphItem findMaxPowers(
			ArrayList<StudyGraphItem> energys) {
		StudyGraphItem energy = new StudyGraphItem();
		energy.value = "0";
		for (int i = 0; energys != null && i < energys.size(); i++) {
			if (Float.parseFloat(energys.get(i).value) > Float
					.parseFloat(energy.value)) {
				energy = energys.get(i);
			}
		}
		return energy;
	}

	/* -----------------------------GETTER----------------------------- */

	public float getSpacingOfX() {
		return spacingOfX;
	}

	/**
	 * Returns the same list onDraw uses, so changes to it show up on the next draw.
	 */
	public ArrayList<PointF> getPoints() {
		return points;
	}

	public ArrayList<StudyGraphItem> getStudyGraphItems() {
		return this.studyGraphItems;
	}

	/**
	 * Does not redraw. The new index takes effect on the next onDraw.
	 */
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

}

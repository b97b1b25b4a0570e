/*
 * Draws a line chart of up to two series, each point a StudyGraphItem, with vertical guide lines,
 * value and date labels, translucent filled areas and point images. setData must run first: it
 * stores the series, finds the shared maximum, computes the chart width, vertical scale and pixel
 * points, and loads the bitmaps; onMeasure and onDraw then use those results. The second series is
 * optional and is drawn in black over the first. currentIndex marks one column with a thicker
 * guide line and defaults to the last item.
 */
package qmw.lib.view.widget;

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

import java.util.ArrayList;

import qmw.lib.R;
import qmw.lib.common.config.QMWLibR;
import qmw.lib.util.CalCommonUtil;
import qmw.lib.util.Utils;

@SuppressLint("DrawAllocation")
public class StudyGraphView extends View {	
	// 坐标轴Y方向的总高度(默认120dp)
	public static final float TOTAL_Y_DP = 120;
	// 坐标轴起始位置的y坐标到View的顶部(默认20dp)
	public static final float COORDINATE_MARGIN_TOP_DP = 20;
	// 坐标轴起始位置的y坐标到View的底部(默认20dp)
	public static final float COORDINATE_MARGIN_BOTTOM_DP = 20;
	
	/**
	 * Columns per screen width: one column is the screen width divided by this, e.g. 1080 px / 7 =
	 * 154 px.
	 */
	public static final int SHOW_NUM = 7;
	
	private ArrayList<StudyGraphItem> studyGraphItems, tGraphItems;	
	private Bitmap mPointImage,mTPointImage, mLevelShowImage;
	
	/**
	 * Unit text appended to every value label.
	 */
	private String dp;
	
	private Context mContext;
	/**
	 * Horizontal pixel distance between neighbouring points, also used as the left and right
	 * margins.
	 */
	private float spacingOfX;
	private float spacingOfY;
	private float coordinateMarginTop;
	private float coordinateMarginLeft;
	private float coordinateMarginRight;
	private float coordinateMarginBottom;
	
	/**
	 * Width of the plotted span, set in setData as (count - 1) columns.
	 */
	private float mTotalWidth;
	private float mTotalHeight;
	/**
	 * Index of the column whose guide line is drawn 15 px wide.
	 */
	private int currentIndex;
			
	// 最高值
	private StudyGraphItem maxEnergy;

	/**
	 * Pixel positions for the first and second series, built in setData in the same order as the
	 * items.
	 */
	private ArrayList<PointF> points, tPoints;
	
	public StudyGraphView(Context context,AttributeSet attributeSet) {		
		super(context,attributeSet);
		this.mContext = context;
		
		initParam();
	}		
	
	private void initParam() {
		mTotalHeight = Utils.dip2px(mContext, TOTAL_Y_DP);
		// widthPixels and SHOW_NUM are both ints, so the division truncates before the result
		// becomes a float.
		spacingOfX = (getResources().getDisplayMetrics().widthPixels / SHOW_NUM);		
		
		coordinateMarginTop = Utils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);
		coordinateMarginLeft = spacingOfX;
		coordinateMarginRight = spacingOfX;
		coordinateMarginBottom = Utils.dip2px(mContext, COORDINATE_MARGIN_BOTTOM_DP);
	}
	
	/**
	 * All drawing depends on fields filled by setData; before that only the baseline is drawn.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.graph_separate));		
		paint.setAntiAlias(true);
		
		paint.setStrokeWidth(3f);
		paint.setTextSize(Utils.sp2px(mContext, 13));		
		
		// Baseline at the bottom of the plot area, spanning the margins and the data width.
		canvas.drawLine(coordinateMarginLeft, coordinateMarginTop
				+ mTotalHeight, mTotalWidth + coordinateMarginLeft
				+ coordinateMarginRight, coordinateMarginTop + mTotalHeight,
				paint);
		
		if(studyGraphItems == null || studyGraphItems.size() <= 0)
			return;
		
		// 绘制竖线
		for (int i = 0; i < studyGraphItems.size(); i++) {
			
			StudyGraphItem energy = studyGraphItems.get(i);
			PointF textPoint = points.get(i);
			
			// Stroke width is reset on every column so only currentIndex gets the wide guide line.
			if(i == currentIndex)
				paint.setStrokeWidth(15f);
			else
				paint.setStrokeWidth(1f);
			
			
			paint.setColor(getResources().getColor(R.color.graph_separate));
			
			canvas.drawLine(textPoint.x, coordinateMarginTop + mTotalHeight,
					textPoint.x, coordinateMarginTop + 3, paint);
			
			// 绘写数字
			paint.setStrokeWidth(1f);
			
			paint.setTextAlign(Paint.Align.CENTER);
		
			// With a second series, tGraphItems is read at the same index, so it must hold at
			// least as many items as the first series.
			if(tPoints != null && tPoints.size() > 0){
				// When the second value compares greater, the first label goes just below its
				// point and the second is raised by 3/5 of the level image height; otherwise the
				// offsets swap, keeping the labels apart.
				if(CalCommonUtil.doCompare(tGraphItems.get(i).value, studyGraphItems.get(i).value) == 1){
					
					paint.setColor(getResources().getColor(R.color.graph_fill));
					canvas.drawText(studyGraphItems.get(i).value + dp, textPoint.x, textPoint.y + Utils.dip2px(mContext, 3) + Utils.sp2px(mContext, 13), paint);
					
					PointF tPoint = tPoints.get(i);
					paint.setColor(getResources().getColor(R.color.black));
					canvas.drawText(tGraphItems.get(i).value + dp, tPoint.x, tPoint.y - mLevelShowImage.getHeight()*3/5 + Utils.dip2px(mContext, 3) + Utils.sp2px(mContext, 13), paint);
				}else{
					
					paint.setColor(getResources().getColor(R.color.graph_fill));
					canvas.drawText(studyGraphItems.get(i).value + dp, textPoint.x, textPoint.y - mLevelShowImage.getHeight()*3/5 + Utils.dip2px(mContext, 3) + Utils.sp2px(mContext, 13), paint);
					
					PointF tPoint = tPoints.get(i);
					paint.setColor(getResources().getColor(R.color.black));
					canvas.drawText(tGraphItems.get(i).value + dp, tPoint.x, tPoint.y + Utils.dip2px(mContext, 3) + Utils.sp2px(mContext, 13), paint);
				}
			}else{
				
				canvas.drawText(studyGraphItems.get(i).value + dp, textPoint.x, textPoint.y - mLevelShowImage.getHeight()*3/5 + Utils.dip2px(mContext, 3) + Utils.sp2px(mContext, 13), paint);
			}
			
			
			paint.setStrokeWidth(1f);
			
			// 日期
			paint.setColor(getResources().getColor(R.color.graph_text));
			// Dates are shifted 10 sp left of the column and drawn 18 sp below the baseline.
			canvas.drawText(energy.date, textPoint.x - Utils.sp2px(mContext, 10),
					mTotalHeight + coordinateMarginTop
							+ Utils.sp2px(mContext, 18), paint);		
			
		}
		
		// 绘制区域
		Paint pathPaint = new Paint();
		pathPaint.setColor(getResources().getColor(R.color.graph_fill));
		// Alpha 51 of 255 makes the fill about 20% opaque.
		pathPaint.setAlpha(51);
		Path mPath = new Path();
		PointF point = null;
		// The fill path starts on the baseline under the first column, follows every point, then
		// drops to the baseline under the last point and closes.
		mPath.moveTo(coordinateMarginLeft, mTotalHeight + coordinateMarginTop);		
		
		for (int i = 0; i < points.size(); i++) {
			point = points.get(i);
			mPath.lineTo(point.x, point.y);			
		}				
		
		mPath.lineTo(point.x, mTotalHeight + coordinateMarginTop);		
		mPath.close();

		canvas.drawPath(mPath, pathPaint);
		
		// Both series use the first image's half size to centre their point images.
		int halfPointImageWidth = mPointImage.getWidth()/2;
		int halfPointImageHeight = mPointImage.getHeight()/2;
		// 绘制折线和圆点
		for (int i = 0; i < points.size(); i++) {
			paint.setStrokeWidth(6);			
			paint.setColor(getResources().getColor(R.color.graph_fill));
			PointF start = points.get(i);
			// Connecting lines stop at the last point, while every point gets an image.
			if (i + 1 != points.size()) {
				PointF end = points.get(i + 1);
				canvas.drawLine(start.x, start.y, end.x, end.y, paint);
			}
			canvas.drawBitmap(mPointImage,
					start.x - halfPointImageWidth, start.y
							- halfPointImageHeight, paint);
		}
		// 绘制T区域
		if(tPoints != null && tPoints.size() > 0){
			// Same fill shape as the first series but in black at the same transparency, drawn
			// after the first series so it sits on top.
			Paint tpointPaint = new Paint();
			tpointPaint.setColor(Color.BLACK);
			tpointPaint.setAlpha(51);
			Path tPath = new Path();
			
			PointF tpoint = null;
			tPath.moveTo(coordinateMarginLeft, mTotalHeight + coordinateMarginTop);		
			
			for (int i = 0; i < tPoints.size(); i++) {
				tpoint = tPoints.get(i);
				tPath.lineTo(tpoint.x, tpoint.y);			
			}				
			
			tPath.lineTo(tpoint.x, mTotalHeight + coordinateMarginTop);		
			tPath.close();
			canvas.drawPath(tPath, tpointPaint);
			
			
			paint.setColor(Color.BLACK);
			
			for (int i = 0; i < tPoints.size(); i++) {				
				PointF start = tPoints.get(i);
				if (i + 1 != tPoints.size()) {
					PointF end = tPoints.get(i + 1);
					canvas.drawLine(start.x, start.y, end.x, end.y, paint);
				}
				canvas.drawBitmap(mTPointImage,
						start.x - halfPointImageWidth, start.y
								- halfPointImageHeight, paint);
			}
		}
		
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// The view size is fixed by the data: plotted width plus both margins, and fixed plot
		// height plus top and bottom margins; the measure specs are ignored.
		int width = (int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight);  
		int height =  (int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom);
		
		setMeasuredDimension(width, height);
	}		
	
	/**
	 * Replaces both series and recomputes all derived layout; tGraphItems may be null or empty for
	 * a single series.
	 */
	public void setData(ArrayList<StudyGraphItem> studyGraphItems,ArrayList<StudyGraphItem> tGraphItems,String dp) {
		
		this.dp = dp;
		this.studyGraphItems = studyGraphItems;
		this.tGraphItems = tGraphItems;
		
		// 取出最大值
		maxEnergy = findMaxPowers(this.studyGraphItems);
		// The larger of the two maxima sets the shared vertical scale so both series fit the same
		// axis.
		if(tGraphItems != null){
			StudyGraphItem tmaxEnergy = findMaxPowers(tGraphItems);
			if(CalCommonUtil.doCompare(maxEnergy.value, tmaxEnergy.value) == -1)
				maxEnergy = tmaxEnergy;
		}
			
		mTotalWidth = (this.studyGraphItems.size() - 1) * spacingOfX;
		
		// Pixels per unit of value, e.g. a plot height of 360 px and a maximum of 50 give 7.2, so
		// a value of 25 sits 180 px above the baseline. When the maximum is 0 or below the scale
		// is 0 and every point lies on the baseline.
		spacingOfY = Float.parseFloat(maxEnergy.value) > 0 ? mTotalHeight / (Float.parseFloat(maxEnergy.value) * 1f) : 0;
		

		points = new ArrayList<PointF>();
		
		for (int i = 0; i < studyGraphItems.size(); i++) {
			StudyGraphItem energy = studyGraphItems.get(i);
			
			// Screen y grows downward, so larger values are subtracted from the baseline position.
			float y = mTotalHeight + coordinateMarginTop - spacingOfY * Float.parseFloat(energy.value);
			float x = i * spacingOfX + coordinateMarginLeft;
			
			PointF point = new PointF(x, y);
			points.add(point);
		}
		
		
		tPoints = new ArrayList<PointF>();
		
		if(tGraphItems != null && tGraphItems.size() > 0){
			
			
			for (int i = 0; i < tGraphItems.size(); i++) {
				StudyGraphItem energy = tGraphItems.get(i);
				
				float ty = mTotalHeight + coordinateMarginTop - spacingOfY * Float.parseFloat(energy.value);
				float tx = i * spacingOfX + coordinateMarginLeft;
				
				PointF tpoint = new PointF(tx, ty);
				tPoints.add(tpoint);
			}
			
		}
		
		// Bitmaps are decoded on every setData call.
		mPointImage = BitmapFactory.decodeResource(getResources(),
				QMWLibR.getDrawableResIDByName(mContext, "lib_icon_circle"));
		mTPointImage = BitmapFactory.decodeResource(getResources(),
				QMWLibR.getDrawableResIDByName(mContext, "lib_icon_circle_black"));
		mLevelShowImage = BitmapFactory
				.decodeResource(
						getResources(),
						QMWLibR.getDrawableResIDByName(
								mContext, "lib_study_graph_level_show"));
		
		// Marks the newest, last item as current until setCurrentIndex changes it.
		currentIndex = this.studyGraphItems.size() - 1;
	}	
	
	/**
	 * 获取最大值点
	 * 
	 * @param energys 要查找的数据集合
	 * @return
	 */
	private static StudyGraphItem findMaxPowers(ArrayList<StudyGraphItem> energys) {
		// Starts from a synthetic "0" item, so when no value is above 0, or the list is empty,
		// that item is returned instead of one from the list. Every value must parse as a float or
		// Float.parseFloat throws.
		StudyGraphItem energy = new StudyGraphItem();
		energy.value = "0";
		for (int i = 0; i < energys.size(); i++) {
			if (Float.parseFloat(energys.get(i).value) > Float.parseFloat(energy.value)) {
				energy = energys.get(i);
			}
		}
		return energy;
	}
	
	public float getSpacingOfX() {
		return spacingOfX;
	}
	
	public ArrayList<PointF> getPoints() {
		return points;
	}
	
	public ArrayList<StudyGraphItem> getStudyGraphItems() {
		return studyGraphItems;
	}
	
	/**
	 * Takes effect on the next redraw; the index is not range-checked.
	 */
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}
}

/*
 * Draws a radar chart made of concentric polygon rings, spokes from the centre, a gradient-filled
 * polygon for the item values, and a label beyond each vertex. initGeometry sets the side count,
 * radius, angle step and gradient. buildRings then turns these into vertex lists in ringPoints, so
 * it must run after initGeometry whenever the items or the size change; onSizeChanged and setData
 * both do this. onDraw moves the origin to the view centre and paints rings, axes, values and
 * labels in that order, so each layer is drawn over the previous one. Nothing is drawn until items
 * is set.
 */
package com.lanmetor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class AbilityView extends View {
	public int lineColor = Color.parseColor("#D4D4D4");
	public Paint strokePaint;
	public Paint textPaint;
	public final Path path = new Path();
	public LinearGradient gradient;

	public float radius; // 半径
	public int sides; // 边数
	public float rings; // 圈数
	public float angleStep; // 角度
	public AbilityItem[] items;
	/**
	 * Holds one vertex list per ring, outermost first. drawAxes relies on index 0 being the outer
	 * polygon.
	 */
	public ArrayList<ArrayList<PointF>> ringPoints;
	public ArrayList<PointF> valuePoints;
	public int measuredWidth;
	public int measuredHeight;

	public AbilityView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	public AbilityView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initGeometry();
		buildRings();
		initPaints();
	}

	public final void initGeometry() { // 初始化几何变量
		if (items == null) {
			// Without items the chart has five sides. sides follows items.length only when this
			// method runs after items is set.
			sides = 5;
		} else {
			sides = items.length;
		}
		radius = dpToPx(getContext(), 36);
		rings = 4.0f;
		// For five sides the step is 2π/5, which is 72 degrees between neighbouring vertices.
		angleStep = (float) (Math.PI * 2 / sides); // 计算中心角
		int start = Color.parseColor("#FFD133");
		int end = Color.parseColor("#FFA417");
		// The gradient runs from y 0 down to the current height. It is rebuilt on every size
		// change, when getHeight already returns the new value.
		gradient = new LinearGradient(0, 0, 0, getHeight(), start, end, Shader.TileMode.CLAMP);
	}

	public final void buildRings() { //初始化各环顶点坐标
		if (ringPoints == null) {
			ringPoints = new ArrayList<>();
		} else {
			ringPoints.clear();
		}
		for (int i = 0; i < rings; i++) {
			ArrayList<PointF> points = new ArrayList<>();
			for (int j = 0; j < sides; j++) {
				// Rings shrink evenly toward the centre. With rings 4 and radius R, ring 0 has
				// radius R, ring 1 0.75R, ring 2 0.5R and ring 3 0.25R.
				double r = radius * ((rings - i) / rings);
				// Subtracting π/2 puts vertex 0 straight up, because screen y grows downward.
				// Later vertices then follow clockwise.
				float x = (float) (r * Math.cos(j * angleStep - Math.PI / 2));
				float y = (float) (r * Math.sin(j * angleStep - Math.PI / 2));
				points.add(new PointF(x, y));
			}
			ringPoints.add(points);
		}
	}

	public final void initPaints(){
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStrokeWidth(dpToPxInt(getContext(), 1));
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.parseColor("#333333"));
		textPaint.setTextSize(spToPx(getContext(), 9));
	}

	public static int dpToPxInt(Context context, float dpValue){
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
	}

	public static float dpToPx(Context context, float dpValue) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
	}

	public static float spToPx(Context context, float spValue){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(items == null){
			return;
		}
		canvas.save(); //save() 方法用来保存 Canvas 的状态。保存之后，可以调用 Canvas 的平移、缩放、旋转、错切、裁剪等操作；
		// Moves the origin to the centre of the measured area, 2dp lower. All points are computed
		// around (0,0), so this centres the chart.
		canvas.translate(measuredWidth/ 2f, measuredHeight / 2f + dpToPxInt(getContext(), 2));
		drawRings(canvas);
		drawAxes(canvas);
		drawValues(canvas);
		drawLabels(canvas);
		canvas.restore(); //restore() 则是用来恢复 Canvas 之前保存的状态。防止 save() 和 restore() 方法之间，Canvas 执行的操作对后续的绘制有影响。
	}

	public final void drawRings(Canvas canvas){ //画环
		canvas.save();
		strokePaint.setStyle(Paint.Style.STROKE);
		path.reset();
		strokePaint.setColor(lineColor);
		for (int i = 0; i < rings; i++) {
			for (int j = 0; j < sides; j++) {
				float currentX = ringPoints.get(i).get(j).x;
				float currentY = ringPoints.get(i).get(j).y;
				if (j == 0) {
					path.moveTo(currentX, currentY);
				} else {
					path.lineTo(currentX, currentY);
				}
			}
			path.close();
			canvas.drawPath(path, strokePaint);
			path.reset();
		}
		canvas.restore();
	}

	public final void drawAxes(Canvas canvas) { // 画坐标
		canvas.save();
		strokePaint.setColor(lineColor);
		strokePaint.setStyle(Paint.Style.STROKE);
		path.reset();
		for (int i = 0; i < sides; i++) {
			float currentX = ringPoints.get(0).get(i).x;
			float currentY = ringPoints.get(0).get(i).y;
			if (i == 0) {
				path.moveTo(currentX, currentY);
			} else {
				path.lineTo(currentX, currentY);
			}
		}
		path.close();
		canvas.drawPath(path, strokePaint);
		for (int i = 0; i < sides; i++) {
			canvas.drawLine(0, 0, ringPoints.get(0).get(i).x, ringPoints.get(0).get(i).y, strokePaint);
		}
		canvas.restore();
	}

	public final void drawValues(Canvas canvas) {
		if(items == null){
			return;
		}
		canvas.save();
		valuePoints = new ArrayList<>();
		for (int i = 0; i < sides; i++) {
			// A value is a percentage of the outer radius. 50 puts the point halfway out, 100 puts
			// it on the outer ring, and values above 100 land outside it.
			double r = radius * (items[i].value / 100F);
			float x = (float) (r * Math.cos(i * angleStep - Math.PI / 2));
			float y = (float) (r * Math.sin(i * angleStep - Math.PI / 2));
			valuePoints.add(new PointF(x, y));
		}
		strokePaint.setStrokeWidth(dpToPxInt(getContext(), 1));
		// The one shared paint is switched to FILL here. The shader is cleared after drawing so
		// later stroke passes draw in flat colour.
		strokePaint.setStyle(Paint.Style.FILL);
		path.reset();
		for (int i = 0; i < sides; i++) {
			float currentX = valuePoints.get(i).x;
			float currentY = valuePoints.get(i).y;
			if (i == 0) {
				path.moveTo(currentX, currentY);
			} else {
				path.lineTo(currentX, currentY);
			}
		}
		path.close();
		strokePaint.setShader(gradient);
		canvas.drawPath(path, strokePaint);
		strokePaint.setShader(null);
		canvas.restore();
	}

	public final void drawLabels(Canvas canvas) {
		canvas.save();
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		for (int i = 0; i < sides; i++) {
			// Labels sit outside the outer ring. The default gap is 10dp, the top vertex uses 7dp,
			// and vertices 1 and 4 use 13dp; in a five-sided chart these are the upper side
			// vertices.
			float ra = radius + dpToPx(getContext(), 10);
			if (i == 0) {
				ra = radius + dpToPx(getContext(), 7);
			} else if(i == 1 || i == 4){
				ra = radius + dpToPx(getContext(), 13);
			}
			float x = (float) (ra * Math.cos(i * angleStep - Math.PI / 2));
			float y = (float) (ra * Math.sin(i * angleStep - Math.PI / 2));
			// Subtracting half of ascent plus descent centres the text vertically on the point.
			// Vertices 1 and 4 subtract the full sum, which moves their baseline down by that half
			// again.
			float baseline = y - (fontMetrics.ascent + fontMetrics.descent) / 2;
			if(i == 1 || i == 4){
				baseline = y - (fontMetrics.ascent + fontMetrics.descent);
			}
			canvas.drawText(items[i].label, x, baseline, textPaint);
		}
		canvas.restore();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Rebuilds the geometry so the gradient matches the new height and the ring points exist
		// before the first draw.
		initGeometry();
		buildRings();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The default size is the ring diameter. With exactly five items, the width grows by the
		// widths of labels 1 and 4 plus 5dp, and the height grows by two text lines plus 5dp.
		float defaultWidth = radius * 2;
		float defaultHeight = radius * 2;
		if(items != null && items.length == 5) {
			defaultWidth = defaultWidth + textPaint.measureText(items[1].label) + textPaint.measureText(items[4].label) + dpToPxInt(getContext(), 5);
			Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
			defaultHeight = defaultHeight + (fontMetrics.bottom - fontMetrics.top) * 2 + dpToPxInt(getContext(), 5);
		}
		// These stored values are used by onDraw for centring and by setData, which treats a
		// positive width as already laid out.
		measuredWidth = View.resolveSize((int) defaultWidth, widthMeasureSpec);
		measuredHeight = View.resolveSize((int) defaultHeight, heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	/**
	 * 设置数据
	 * 保证5个点
	 * @param _items
	 */
	public void setData(AbilityItem[] _items){
		if(_items == null){
			return;
		}
		items = _items;
		// Before the first measure, the rebuild is left to onSizeChanged. Afterwards, geometry,
		// rings and paints are rebuilt here and a redraw is requested.
		if(measuredWidth > 0) {
			initGeometry();
			buildRings();
			initPaints();
			invalidate();
		}
	}

	public static class AbilityItem{
		public String label;
		public int value;
		public AbilityItem(String label, int value){
			this.label = label;
			this.value = value;
		}
	}
}

/*
 * Fills a triangle inside the padding, with its base along the top edge and its tip at the bottom
 * centre, so by default it points down. The fill colour and the direction are read once from XML
 * attributes in the constructor. onDraw rotates the canvas about the view centre according to
 * direction before drawing.
 */
package com.lanmetor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.solrolia.app.R;

public class TriangleView extends View {
	public Paint fillPaint;  //默认白色
	public Path path = new Path();
	//0:left;1:up;2:right;3:down
	public int direction = 3;
	public TriangleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint(context, attrs);
	}

	//初始化画笔
	public final void initPaint(Context context, AttributeSet attrs) {
		int fillColor = readColorAttr(context, attrs);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(fillColor);
	}

	//读取自定义的属性
	public final int readColorAttr(Context context, AttributeSet attrs) {
		int fillColor = Color.WHITE;
		if (attrs != null) {
			TypedArray attrsArr = null;
			try {
				attrsArr = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
				fillColor = attrsArr.getColor(R.styleable.TriangleView_fillColor, Color.WHITE);
				// Besides returning the colour, this sets direction as a side effect. It keeps 3
				// (down) when the attribute is absent.
				direction = attrsArr.getInt(R.styleable.TriangleView_tpDirection, direction);
			} finally {
				if (attrsArr != null) {
					// Recycling in finally releases the TypedArray even if a read throws.
					attrsArr.recycle();
				}
			}
		}
		return fillColor;
	}

	@Override
	public void onDraw(Canvas canvas) {
		//进行画布的范围保存
		canvas.save();
		//进行画布选转
		applyRotation(canvas);
		//制定路径
		path.reset();
		path.moveTo(getPaddingLeft(), getPaddingTop());
		path.lineTo(getWidth() - getPaddingRight(), getPaddingTop());
		// The tip x is the midpoint of the content area. For width 100 with paddings 10 and 20, it
		// is (100 - 30) * 0.5 + 10 = 45.
		path.lineTo((getWidth() - getPaddingLeft() - getPaddingRight()) * 0.5f + getPaddingLeft(), getHeight() - getPaddingBottom());
		//制定路径封闭
		path.close();
		//进行内容的绘制
		canvas.drawPath(path, fillPaint);
		//将画布保存的区域进行恢复
		canvas.restore();
	}

	//根据不同的箭头方向对View进行选转
	public final void applyRotation(Canvas canvas) {
		// Any value outside 0 to 3 matches no case, so nothing is rotated and the triangle is
		// drawn as for down.
		switch (direction) {
		case 0: //left
			canvas.rotate(90f, getWidth() * 0.5f, getHeight() * 0.5f);
			break;
		case 1: //up
			canvas.rotate(180f, getWidth() * 0.5f, getHeight() * 0.5f);
			break;
		case 2: //right
			canvas.rotate(-90f, getWidth() * 0.5f, getHeight() * 0.5f);
			break;
		case 3: //down
			canvas.rotate(0f, getWidth() * 0.5f, getHeight() * 0.5f);
			break;
		}
	}
}

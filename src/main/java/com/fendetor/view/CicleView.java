/*
 * Draws a row of page-indicator dots near the bottom of the screen, filling the dot at the
 * selected index and outlining the rest. The number of dots starts at three and setCicleNum can
 * change it. setCicleSolid stores the selected index and invalidates the view, so onDraw repaints
 * with the new dot filled. Dot positions come from the size of the device display, not from the
 * view's own bounds.
 */
package com.fendetor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

/**
 * 页面滑动小圆点view
 * 
 *
 */
public class CicleView extends View{
	
	/**
	 * Not final because setCicleNum overwrites it; a zero argument is ignored, so the count stays
	 * at its earlier value.
	 */
	private int VALUE_CICLE_NUM = 3;														//小圆圈个数
	private final int VALUE_CICLE_RADIUS 		= 8;										//圆半径
	private final int VALUE_CICLE_STROKE_WIDTH 	= 1;										//圆描边宽度
	private final int VALUE_CICLE_FILL_COLOR 	= Color.rgb(88, 173, 83);				//圆填充颜色
	
	/** 选中的小圆 */
	private int selectPos;
	
	public CicleView(Context context) {
		super(context);
	}
	
	public CicleView(Context context, AttributeSet attrs) {
		super(context,attrs);
		
	}
	
	public CicleView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		
		DrawCicleSolidByPos(canvas, selectPos);
		
		super.onDraw(canvas);
	}

	
	public static class Size{
		private float w;
		private float h;
		
		public Size(float w, float h){
			this.w = w;
			this.h = h;
		}
	}
	
	/**
	 * 获取屏幕大小
	 */
	private Size getScreenSize(){
		
		WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
		float w = wm.getDefaultDisplay().getWidth();
		float h = wm.getDefaultDisplay().getHeight();
		
		return new Size(w,h);
	}
	

	/* 利用底层api自己画圈        0--3个<0-selPos-3> */
	private void DrawCicleSolidByPos(Canvas canvas, int pos){
		
		// 默认圆填充绿色
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(VALUE_CICLE_FILL_COLOR);
		paint.setStrokeWidth(VALUE_CICLE_STROKE_WIDTH);
		
		Size size = getScreenSize();
		
		float circleCenterX = 0;													//圆心x
		final float circleCenterY = (float) (size.h * 0.9);							//圆心y, 屏幕下部
		final float circleRadius = VALUE_CICLE_RADIUS;								//圆半径
		// The screen width is split into count+1 equal parts and dot i sits i parts from the left;
		// for a screen 1080 pixels wide, 1920 tall and 3 dots, section is 270, the centers are at
		// x 270, 540 and 810, and y is 1728.
		final float section = size.w/(VALUE_CICLE_NUM + 1);							//线段分割比例
		
		for(int i = 1; i <= VALUE_CICLE_NUM; i++){
			
			// pos is zero-based while i starts at 1, so dot i is filled when pos equals i-1; a pos
			// outside 0..count-1 leaves every dot outlined.
			if(pos == i-1){
				paint.setStyle(Paint.Style.FILL);       							
			} else {
				paint.setStyle(Paint.Style.STROKE);
			}
			circleCenterX = section * i;
			canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);	//画出小圆点
		}
	}
	
	/**
	 * 设置选中的小圆点
	 */
	public void setCicleSolid(int pos){
		selectPos = pos;
		invalidate();
	}
	
	/**
	 * 设置圆圈个数
	 */
	public void setCicleNum(int size){
		if(0 != size){
			VALUE_CICLE_NUM = size;
		}
	}

}

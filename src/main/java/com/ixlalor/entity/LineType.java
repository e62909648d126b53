package com.ixlalor.entity;

/**
 * 绘制Item头尾线的类型,用于ListView每个Item
 */
public enum LineType {
	/**
	 * Tells whether a list item draws a line at its top, at its bottom, or draws none.
	 */
	TOP,//绘制item上线
	BOTTOM,//绘制item下线
	NONE,//不绘制
}

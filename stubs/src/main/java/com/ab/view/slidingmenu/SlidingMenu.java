/*
 * Stand-in for the AndBase framework's sliding menu (com.ab.view.slidingmenu.SlidingMenu), which is
 * not served here. attachToActivity moves the screen's content into this view and lays the menu
 * beside it; showMenu slides the content aside (by the menu's width) and shows the menu in the freed
 * space, showContent puts the content back and hides the menu. There is no drag, fade or animation:
 * touch mode and fade degree are only kept.
 */
package com.ab.view.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu beside the activity's content, shown or hidden on request.
 */
public class SlidingMenu extends FrameLayout {

	private static final int MODE_LEFT = 0;

	/** Holds the activity's own views. */
	private final FrameLayout content;
	/** Holds the menu layout; as wide as this view less the behind offset. */
	private final FrameLayout menu;

	private int mode = MODE_LEFT;
	private int touchModeAbove;
	private int behindOffset;
	private float fadeDegree;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		content = new FrameLayout(context);
		menu = new FrameLayout(context);
		menu.setVisibility(View.GONE);
		// The menu takes its own touches, so none reach views behind it.
		menu.setClickable(true);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Takes the activity's content views into this view and puts this view in their place. Call it
	 * after the activity's setContentView. The slide style is not used: the content is always what
	 * slides.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		while (root.getChildCount() > 0) {
			View child = root.getChildAt(0);
			root.removeViewAt(0);
			content.addView(child);
		}
		root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** 0 puts the menu on the left, any other value on the right. */
	public void setMode(int mode) {
		this.mode = mode;
		updateMenuLayout();
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	/** Width of the content strip that stays in sight while the menu shows. */
	public void setBehindOffset(int behindOffset) {
		this.behindOffset = behindOffset;
		updateMenuLayout();
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	/** Inflates the layout as the menu's content. */
	public void setMenu(int layoutResId) {
		menu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, menu, true);
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu() {
		menuShowing = true;
		menu.setVisibility(View.VISIBLE);
		updateContentOffset();
	}

	public void showContent() {
		menuShowing = false;
		menu.setVisibility(View.GONE);
		updateContentOffset();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateContentOffset();
	}

	private void updateMenuLayout() {
		LayoutParams lp = (LayoutParams) menu.getLayoutParams();
		// A mode of 2, LEFT_RIGHT in the library, gives only a right-hand menu here.
		lp.gravity = mode == MODE_LEFT ? Gravity.LEFT : Gravity.RIGHT;
		lp.leftMargin = mode == MODE_LEFT ? 0 : behindOffset;
		lp.rightMargin = mode == MODE_LEFT ? behindOffset : 0;
		menu.setLayoutParams(lp);
		updateContentOffset();
	}

	/** Moves the content aside by the menu's width while the menu shows. */
	private void updateContentOffset() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		int shift = menuShowing ? Math.max(0, width - behindOffset) : 0;
		content.setTranslationX(mode == MODE_LEFT ? shift : -shift);
	}
}

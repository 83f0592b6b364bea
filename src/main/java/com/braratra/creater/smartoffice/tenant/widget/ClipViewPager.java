/*
 * A ViewPager that turns a tap on a visible neighbouring page into a page change, and lets callers
 * swap in a scroller with a custom duration. On each finger lift, dispatchTouchEvent asks
 * viewOfClickOnScreen which child lies under the touch in screen coordinates. If that child is not
 * the current item, it selects it, and it then passes the event on to normal pager handling.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.lang.reflect.Field;

public class ClipViewPager extends ViewPager {

	public ClipViewPager(Context context) {
		super(context);
	}

	public ClipViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_UP is checked, so a drag that ends over another page also selects that page.
		// The event is still passed to super in every case.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			View cv = viewOfClickOnScreen(ev);
			if (cv != null) {
				// The child's index among the pager's views is used as the page index, which is
				// correct only while child order matches adapter order.
				int nextChildIndex = indexOfChild(cv);
				int curChildIndex = getCurrentItem();
				if (curChildIndex != nextChildIndex) {
					setCurrentItem(indexOfChild(cv));
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private View viewOfClickOnScreen(MotionEvent ev) {
		int childCount = getChildCount();
		int [] location = new int[2];
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			child.getLocationOnScreen(location);
			int left = location[0];
			int right = left + child.getWidth();
			int top = location[1];
			int bottom = top + child.getHeight();
			// Raw coordinates are screen-based, like getLocationOnScreen, so the pager's own
			// scroll offset and position do not affect the test.
			float x = ev.getRawX();
			float y = ev.getRawY();
			// Strict comparisons leave out points exactly on a child's edge, and the first child
			// in index order that contains the point wins.
			if (x > left && x < right && y > top && y < bottom) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Reflection replaces ViewPager's private mScroller with a SpeedScroller that uses an
	 * accelerating interpolator, then sets its duration. If the field is missing or cannot be
	 * accessed, the exception is swallowed and the pager keeps its own scroller.
	 */
	public void setSpeedScroller(int duration) {
		try {
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);            
			SpeedScroller mScroller = new SpeedScroller(getContext(),new AccelerateInterpolator());                 
			mField.set(this,mScroller);            
			mScroller.setmDuration(duration);    
		} catch(NoSuchFieldException e){
		}catch(IllegalArgumentException e){
		}catch(IllegalAccessException e){
		}                        
	}
}

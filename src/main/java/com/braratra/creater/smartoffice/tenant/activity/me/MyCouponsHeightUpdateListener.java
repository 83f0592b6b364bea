/*
 * Drives a view's height from a ValueAnimator: on each animation frame it reads the animated
 * Integer and writes it into the view's layout params as the height.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class MyCouponsHeightUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final ActivityMyCoupons coupons;
  final View view;
  
  MyCouponsHeightUpdateListener(ActivityMyCoupons coupons, View view)
  {
    this.coupons = coupons;
    this.view = view;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // The cast requires an int-valued animator, such as one built with ofInt; a float animator
    // would throw ClassCastException here.
    int i = ((Integer)animator.getAnimatedValue()).intValue();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = i;
    // Setting the params back requests a new layout. Changing the height field alone would not
    // re-measure the view.
    view.setLayoutParams(layoutParams);
  }
}

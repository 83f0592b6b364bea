package com.braratra.creater.smartoffice.tenant.activity.me;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MyCouponsHideAnimatorListener
  extends AnimatorListenerAdapter
{
  final ActivityMyCoupons coupons;
  
  MyCouponsHideAnimatorListener(ActivityMyCoupons coupons)
  {
    this.coupons = coupons;
  }
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    // 8 is View.GONE. Hiding waits for the animation to end so the collapse stays visible.
    coupons.mLvDrop.setVisibility(8);
    coupons.mVewBg.setVisibility(8);
  }
}

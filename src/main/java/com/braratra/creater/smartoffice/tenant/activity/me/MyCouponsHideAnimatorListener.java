package com.braratra.creater.smartoffice.tenant.activity.me;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
    // Hiding waits for the animation to end so the collapse stays visible.
    coupons.mLvDrop.setVisibility(View.GONE);
    coupons.mVewBg.setVisibility(View.GONE);
  }
}

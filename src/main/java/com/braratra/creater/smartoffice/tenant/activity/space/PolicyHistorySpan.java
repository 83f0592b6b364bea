/*
 * Turns a span of text in ActivityPolicyTest into a link: tapping it starts ActivityPolicyHistory,
 * and it is drawn in tabs_text_color with an underline.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class PolicyHistorySpan extends ClickableSpan {
  final ActivityPolicyTest activity;

  PolicyHistorySpan(ActivityPolicyTest activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The activity serves as the Context for both building the explicit Intent and launching it.
    Intent intent = new Intent(activity, ActivityPolicyHistory.class);
    activity.startActivity(intent);

  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setColor(activity.getResources().getColor(
        R.color.tabs_text_color));
    ds.setUnderlineText(true);
  }
}

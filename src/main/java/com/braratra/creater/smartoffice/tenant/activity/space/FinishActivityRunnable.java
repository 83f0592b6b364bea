/*
 * When run, finishes the activity that the JsBridge holds in its context field.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

class FinishActivityRunnable implements Runnable {
    final ActivityPolicyWebView.JsBridge holder;

    FinishActivityRunnable(ActivityPolicyWebView.JsBridge holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.context.finish();
    }
}

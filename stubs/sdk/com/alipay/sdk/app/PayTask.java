// Stand-in for Alipay's PayTask (billing, which can't be had here): every payment answers unpaid
// (resultStatus 6001, cancelled by the user). Only a test's own call may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID = "resultStatus={6001};memo={};result={}";
    private static String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return answer;
    }

    /** For tests only: the answer the next payments get; null restores unpaid. */
    public static void setAnswerForTest(String result) {
        answer = result == null ? UNPAID : result;
    }
}

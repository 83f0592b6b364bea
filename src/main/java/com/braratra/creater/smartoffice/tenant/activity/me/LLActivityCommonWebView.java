package com.braratra.creater.smartoffice.tenant.activity.me;

import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityWebViewBase;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

/**
 * The in-app web page: loads "webUrl" with the app's headers (see ActivityWebViewBase) and shows
 * "webTitle", or the page's own title when none is given. "yearMeeting" fits the annual-meeting
 * page to the screen.
 */
public class LLActivityCommonWebView extends ActivityWebViewBase {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_common_webview);
        webView = (ContextWebView) findViewById(R.id.wb_common);
        String title = getIntent().getStringExtra("webTitle");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
    }
}

/*
 * Shows a push's alert text in a centered, titleless dialog-style activity and, for some push
 * types, lets the user jump to the related screen. onCreate reads the extras bundle passed under
 * "commonObj". It takes the push type from the JSON key "t" and a target id from "investmentId" or
 * "id", then picks a one- or two-button layout. onClick later acts on the pushType and targetId
 * fields set there. Cancel, back and unhandled touches leave through dismiss, while the confirm
 * button finishes after any navigation.
 */
package com.braratra.creater.smartoffice.tenant.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityNewMembers;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApplyDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityMsgDetail;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import org.json.JSONObject;

public class ActivityPushDialog extends Activity implements View.OnClickListener {

    private String pushType;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which otherwise makes requestWindowFeature throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_push_dialog);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
        // 1080*4/5 = 864 pixels.
        wl.width = LLUtils.getScreenWidth(this) * 4 / 5;
        wl.gravity = Gravity.CENTER;
        getWindow().setAttributes(wl);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_check_now).setOnClickListener(this);

        Bundle bundle = getIntent().getBundleExtra("commonObj");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        String msg = bundle.getString("cn.jpush.android.ALERT");
        ((TextView) findViewById(R.id.tv_content)).setText(msg);

        // Any parse or lookup failure is swallowed. If "t" is read but the id key is missing,
        // pushType is set while targetId stays null.
        try {
            JSONObject object = new JSONObject(extra);
            if (object.has("t")) {
                pushType = object.getString("t");
                if ("investment:new".equals(pushType)) {
                    targetId = object.getString("investmentId");
                } else {
                    targetId = object.getString("id");
                }
            }
        } catch (Exception e) {
        }

        // Only these four types keep both buttons. Any other type, or null when parsing failed,
        // leaves one confirm button labelled txt_i_know; for example, "sys" shows a single button.
        if (!"feedback:reply:new".equals(pushType) && !"investment:new".equals(pushType) &&
                !"user:ep:register".equals(pushType) && !"meeting:appt:startnow".equals(pushType)) {
            ((TextView) findViewById(R.id.tv_check_now)).setText(getString(R.string.txt_i_know));
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.view_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_check_now:
                // For a meeting start the confirm button only closes the dialog. user:ep:register
                // passes the boolean true instead of an id.
                if (!"meeting:appt:startnow".equals(pushType)) {
                    if ("feedback:reply:new".equals(pushType)) {
                        Intent intent = new Intent(ActivityPushDialog.this, ActivityMsgDetail.class);
                        intent.putExtra("commonObj", targetId);
                        startActivity(intent);

                    } else if ("investment:new".equals(pushType)) {
                        Intent intent = new Intent(this, ActivityApplyDetail.class);
                        intent.putExtra("commonObj", targetId);
                        startActivity(intent);
                    } else if ("user:ep:register".equals(pushType)) {
                        Intent intent = new Intent(this, ActivityNewMembers.class);
                        intent.putExtra("commonObj", true);
                        startActivity(intent);
                    }
                }
                // The confirm button calls finish directly, so it skips the bottom_out exit
                // animation that dismiss applies.
                finish();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // super is not called; back leaves through dismiss to get the same exit animation.
        dismiss();
    }

    private void dismiss() {
        finish();
        // overridePendingTransition takes effect only when called right after finish, so these two
        // calls must stay in this order.
        overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
    }
}

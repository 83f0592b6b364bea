/*
 * A dialog-style activity anchored to the bottom that shows the passed identity types' names on a
 * NumberPicker. The picker value is an index into types, so confirm returns the entry at that
 * index and cancel returns no result.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.IdentityType;

import java.util.ArrayList;

/**
 * Picks one of the "identityType" list and hands it back under the same key.
 */
public class DialogIdType extends Activity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.np_first)
    NumberPicker mNpType;

    private ArrayList<IdentityType> types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.txt_choose_id_type));
        types = (ArrayList<IdentityType>) getIntent().getSerializableExtra("identityType");
        // Closing at once on a missing or empty list also keeps onClick from indexing an empty
        // list.
        if (types == null || types.isEmpty()) {
            finish();
            return;
        }
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getName();
        }
        mNpType.setMinValue(0);
        // Values run from 0 to size - 1, one per name; with three types the picker holds 0, 1 and
        // 2.
        mNpType.setMaxValue(names.length - 1);
        mNpType.setDisplayedValues(names);
        mNpType.setWrapSelectorWheel(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Intent intent = new Intent();
            intent.putExtra("identityType", types.get(mNpType.getValue()));
            setResult(RESULT_OK, intent);
        }
        finish();
        // Removes the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

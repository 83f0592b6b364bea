/*
 * Lets the user choose and order the common quick-setting items. Three item lists arrive as intent
 * extras: the common ones are shown in a drag-sortable grid and as a row of preview icons, and the
 * wisdom and request ones in two fixed grids. onAdd and onRemove, the QuickSettingsListener
 * callbacks, change commonItems and keep the isCommon flags of the other two lists in step by
 * title. The edit button enters edit mode; a second press posts the ordered quick types as request
 * 1177, and only its success leaves edit mode, rebuilds the preview and sets modified so that
 * leaving returns commonItems with RESULT_OK. Leaving while in edit mode opens a save-or-not
 * dialog instead.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterQuickSettings;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterWisdom;
import com.braratra.creater.smartoffice.tenant.adapter.QuickSettingsListener;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.DragSortGridView;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityQuickSettings extends LLActivityBase implements View.OnClickListener, QuickSettingsListener {
    @Bind(R.id.ll_common_label)
    LinearLayout mLlCommonLabel;
    @Bind(R.id.ll_common_wrapper)
    LinearLayout mLlCommonWrapper;
    @Bind(R.id.line_common)
    View mLineCommon;
    @Bind(R.id.gv_settings_wisdom)
    StationaryGridview mGvWisdom;
    @Bind(R.id.tv_setting_edit)
    TextView mTvSettingEdit;
    @Bind(R.id.gv_settings_request)
    StationaryGridview mGvRequest;
    @Bind(R.id.view_dsgv)
    DragSortGridView mDGridView;

    private LayoutParams itemLayoutParams;
    /**
     * commonItems is the list sent in save requests and returned to the caller; wisdomItems and
     * requestItems are only flagged isCommon to mirror it.
     */
    private ArrayList<QuickSettingsItem> commonItems, wisdomItems, requestItems;
    private AdapterQuickSettings quickSettingsAdapter;
    private AdapterWisdom wisdomAdapter, requestAdapter;
    /**
     * Set true only when save request 1177 succeeds and reset to false on each edit-button press;
     * when true, leaving outside edit mode returns commonItems with RESULT_OK.
     */
    private boolean modified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_settings);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_my_application));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        Intent intent = getIntent();
        // All three extras must be present, since markAddedItems and addIconViews iterate these
        // lists directly.
        commonItems = (ArrayList<QuickSettingsItem>) intent.getSerializableExtra("quickSettingsCommon");
        wisdomItems = (ArrayList<QuickSettingsItem>) intent.getSerializableExtra("quickSettingsWisdom");
        requestItems = (ArrayList<QuickSettingsItem>) intent.getSerializableExtra("quickSettingsRequest");
        mDGridView.setDragModel(1);
        // Each adapter is given this activity, the QuickSettingsListener that implements onAdd and
        // onRemove.
        mDGridView.setAdapter(quickSettingsAdapter = new AdapterQuickSettings(this, commonItems, this));
        mGvWisdom.setAdapter(wisdomAdapter = new AdapterWisdom(this, wisdomItems, this));
        mGvRequest.setAdapter(requestAdapter = new AdapterWisdom(this, requestItems, this));
        // itemLayoutParams must exist before addIconViews runs, because every preview icon is
        // given this one shared instance.
        itemLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelOffset(R.dimen.padding_15);
        itemLayoutParams.setMargins(margin, 0, margin, 0);
        addIconViews();
        markAddedItems();
    }

    // Marks the wisdom and request items that are already in the common list
    private void markAddedItems() {
        // Titles are compared ignoring case, and each common item is checked against every entry
        // of both lists, so a title found in both the wisdom and request lists is marked in both.
        // Flags are only ever set to true here, never cleared.
        for (QuickSettingsItem commonItem : commonItems) {
            for (QuickSettingsItem wisdomItem : wisdomItems) {
                if (commonItem.getTitle().equalsIgnoreCase(wisdomItem.getTitle())) {
                    wisdomItem.setIsCommon(true);
                }
            }
            for (QuickSettingsItem requestItem : requestItems) {
                if (commonItem.getTitle().equalsIgnoreCase(requestItem.getTitle())) {
                    requestItem.setIsCommon(true);
                }
            }
        }
    }

    @Override
    protected void closeActivity() {
        confirmLeave();
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    private void confirmLeave() {
        // While editing, leaving is replaced by the save-or-not dialog and the screen stays open;
        // outside edit mode a result is set only if a save has succeeded since the last
        // edit-button press.
        if (quickSettingsAdapter.isEditMode()) {
            new DialogConfirmYesOrNot(this, getString(R.string.txt_sweet_remind), getString(R.string.txt_save_or_not),
                    getString(R.string.btn_save), getString(R.string.btn_cancel), 0, new QuickSettingDialogCallback(this)).show();
        } else {
            if (modified) {
                Intent intent = new Intent();
                intent.putExtra("quickSettingsCommon", commonItems);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    /**
     * Sends the quick types in the current order of commonItems. For example, items with types
     * "SCAN", "TRD" and "EXPRESS" give the tagsList value ["SCAN","TRD","EXPRESS"].
     */
    void saveHomeItems(int requestId) {
        // The loading dialog is dismissed by the success handler for this request id or by
        // onRequestError.
        showLoadingDialog();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        ArrayList<String> integers = new ArrayList<>();
        for (QuickSettingsItem item : commonItems) {
            integers.add(item.getQuickType());
        }
        // The quick types go out as one JSON array string under the single form field tagsList,
        // serialized with the type from StringListTypeToken.
        pairs.add(new BasicNameValuePair("tagsList", new Gson().toJson(integers, new StringListTypeToken(this).getType())));
        sendRequest(requestId, "https://member.office.example:8443/consumer/homeItem/updateHomeItems", pairs);
    }

    // Shows the first four common icons, then an ellipsis icon
    private void addIconViews() {
        // With six common items the loop adds icons for indexes 0 to 3, then at index 4 adds the
        // ellipsis and stops, giving five views; with four or fewer items no ellipsis is added.
        int size = commonItems.size();
        for (int i = 0; i < size; i++) {
            if (i == 4) {
                addIconView(R.drawable.slh);
                break;
            } else {
                addIconView(commonItems.get(i).getsDrawable());
            }
        }
    }

    /**
     * Appends one ImageView built from a drawable resource id to mLlCommonWrapper; callers that
     * rebuild the row clear it first.
     */
    private void addIconView(int res) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(res);
        imageView.setLayoutParams(itemLayoutParams);
        mLlCommonWrapper.addView(imageView);
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.tv_setting_edit)
    void onQuickSetting(View view) {
        int id = view.getId();
        if (id == R.id.tv_setting_edit) {
            // The first press enters edit mode. A press while editing sends save request 1177, and
            // edit mode ends only when that request succeeds, in onItemsSaved.
            boolean edit = !quickSettingsAdapter.isEditMode();
            // Reset on every press, so only a save that succeeds after this press makes leaving
            // return the list.
            modified = false;
            if (edit) {
                setTitleText(getString(R.string.txt_my_application));
                mTvSettingEdit.setText(getString(R.string.action_done));
                // Entering edit mode reveals the sortable common grid, its label and divider, and
                // switches all three adapters to edit mode; onItemsSaved reverses each of these.
                mLlCommonLabel.setVisibility(View.VISIBLE);
                mDGridView.setVisibility(View.VISIBLE);
                mLineCommon.setVisibility(View.VISIBLE);
                quickSettingsAdapter.setEditMode(true);
                wisdomAdapter.setEditMode(true);
                requestAdapter.setEditMode(true);
            } else {
                setTitleText(getString(R.string.txt_my_application));
                saveHomeItems(1177);
            }
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        // Calls super first, then dispatches on the request id; ids not listed here are left to
        // the base class.
        switch (request.getRequestId()) {
            case 1151:
                onItemsSavedBeforeLeave(response);
                break;
            case 1177:
                onItemsSaved(response);
                break;
        }
    }

    private void onItemsSaved(String response) {
        dismissDialog();
        // Setting modified here lets a later back press or title close return commonItems as the
        // result.
        modified = true;
        LLDataResponseBase responseBase = new Gson().fromJson(response, LLDataResponseBase.class);
        showToast(responseBase.getMessage());
        quickSettingsAdapter.setEditMode(false);
        wisdomAdapter.setEditMode(false);
        requestAdapter.setEditMode(false);
        mLlCommonLabel.setVisibility(View.GONE);
        mDGridView.setVisibility(View.GONE);
        mLineCommon.setVisibility(View.GONE);
        mTvSettingEdit.setText(getString(R.string.btn_edit_biz_info));
        // The old icons must be cleared first; otherwise addIconViews would append a second
        // set of icons after them.
        mLlCommonWrapper.removeAllViews();
        addIconViews();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String errorData) {
        super.onRequestError(request, errorCode, errorMessage, errorData);
        switch (request.getRequestId()) {
            case 1151:
            // Both save ids are handled alike: the loading dialog is dropped and the server
            // message shown, and edit mode is left on, so the user can press done again.
            case 1177:
                dismissDialog();
                showToast(errorMessage);
                break;
        }
    }

    /**
     * Unlike onItemsSaved, this sets the result and finishes without checking modified.
     */
    private void onItemsSavedBeforeLeave(String response) {
        dismissDialog();
        LLDataResponseBase responseBase = new Gson().fromJson(response, LLDataResponseBase.class);
        showToast(responseBase.getMessage());
        Intent intent = new Intent();
        intent.putExtra("quickSettingsCommon", commonItems);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAdd(QuickSettingsItem item) {
        // With six items the check passes and the add makes seven; at seven further adds are
        // refused, so the list holds at most seven.
        if (commonItems.size() > 6) {
            showToast(getString(R.string.toast_common_enough));
            return;
        }
        commonItems.add(item);
        quickSettingsAdapter.notifyDataSetChanged();
        syncItemState(item, true);
    }

    @Override
    public void onRemove(QuickSettingsItem item) {
        // Removal is refused when only one item remains, so the common list never becomes empty
        // through this path.
        if (commonItems.size() == 1) {
            showToast(getString(R.string.toast_common_zero));
            return;
        }
        commonItems.remove(item);
        quickSettingsAdapter.notifyDataSetChanged();
        syncItemState(item, false);
    }

    /**
     * Stops at the first case-insensitive title match, looking in wisdomItems before requestItems,
     * and refreshes only the adapter whose list changed; an item with no match changes nothing.
     */
    private void syncItemState(QuickSettingsItem item, boolean common) {
        for (QuickSettingsItem settingsItem : wisdomItems) {
            if (item.getTitle().equalsIgnoreCase(settingsItem.getTitle())) {
                settingsItem.setIsCommon(common);
                wisdomAdapter.notifyDataSetChanged();
                return;
            }
        }
        for (QuickSettingsItem settingsItem : requestItems) {
            if (item.getTitle().equalsIgnoreCase(settingsItem.getTitle())) {
                settingsItem.setIsCommon(common);
                requestAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}

/*
 * A form for creating either a repair or a clean service request, where the serviceRequestType
 * extra picks the mode once at startup. Each picker is another screen started for a result: space
 * (123), units (122), service type (121, clean only), time (110, opened only after the svcTimes
 * request 1074 returns) and image (111). onActivityResult copies each result into fields and
 * labels. Submitting validates those fields in a fixed order. It then sends a multipart repair
 * request (1082) or a form clean request (1075), and on success shows the server message, sets
 * RESULT_OK and finishes. A space must be chosen before units, and picking a new space clears the
 * chosen units.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ServiceRequestType;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestTimeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcUnit;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.MediaUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityNewServiceRequest extends LLActivityBase {

    /**
     * Log tag passed to Logger.debug in onImagePicked.
     */
    private final static String TNAG = "ActivityNewServiceRequest";

    @Bind(R.id.tv_sr_type)
    TextView mTvSrTypeName;

    @Bind(R.id.tv_choose_svc_unit)
    TextView mTvSelectedSvcUnits;

    @Bind(R.id.tv_sr_date)
    TextView mTvSrDate;

    @Bind(R.id.tv_sr_time_desc)
    TextView mTvTimeDuration;

    @Bind(R.id.et_sr_remark)
    EditText mEtRemark;

    @Bind(R.id.et_problem_desc)
    EditText mEtProblemDesc;

    @Bind(R.id.ll_repair_svc_request_wrapper)
    LinearLayout mLlRepairSrWrapper;

    @Bind(R.id.ll_uploaded_imgs_container)
    LinearLayout mLlImgsContainer;

    @Bind(R.id.tv_upload_img)
    View mTvUploadImages;

    @Bind(R.id.tv_choose_space)
    TextView mTvChooseSpace;

    @Bind(R.id.iv_sr_type_arrow)
    ImageView mIvArrow;

    /**
     * Zero means no type chosen yet; submitCleanRequest refuses to send in that case.
     */
    private long serviceRequestTypeId;
    /**
     * Stays null until the unit picker returns; it is then passed back to that picker and read at
     * submit.
     */
    private ArrayList<SvcUnit> selectedSvcUnits;
    /**
     * Zero in either bound means no time was chosen; both submit paths check for this.
     */
    private long startTime;
    private long endTime;

    /**
     * Only the exact value "REPAIR" selects repair mode; any other value, including null, gives
     * the clean layout and clean submit.
     */
    private String requestType;
    /**
     * The chosen space group id as text; null or empty means no space has been chosen yet.
     */
    private String spaceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_request_layout);

        readExtras();

        initViews();
    }

    private void readExtras() {

        requestType = getIntent().getStringExtra("serviceRequestType");
    }

    private void initViews() {

        setTitleButtonText(getString(R.string.btn_cancel));
        setTranslucentStatusBar();
        // In repair mode the type label is fixed and its arrow hidden; in any other mode the
        // repair-only wrapper is hidden instead.
        if ("REPAIR".equals(requestType)) {

            setTitleText(getString(R.string.txt_repair_server));
            mIvArrow.setVisibility(View.GONE);
            mTvSrTypeName.setText(getString(R.string.txt_repair_server));
        } else {

            setTitleText(getString(R.string.txt_clean_server));
            mTvSrTypeName.setText(getString(R.string.txt_clean_server));
            mLlRepairSrWrapper.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_choose_svc_unit)
    public void toChooseSvcUnit() {

        // Units belong to a space, so the unit picker needs a space id before it can open.
        if (TextUtils.isEmpty(spaceId)) {

            showToast(getString(R.string.toast_space_first));
            return;
        }

        Intent intent = new Intent(this, ActivityChooseSvcUnit.class);
        intent.putExtra("spaceId", spaceId);
        // May be null on the first visit, before any units were chosen.
        intent.putExtra("selectedSvcUnits", selectedSvcUnits);
        startActivityForResult(intent, 122);
    }

    @OnClick(R.id.rl_choose_svc_type_wrapper)
    public void toChooseSvcType() {

        // The type row only opens the picker when requestType is exactly "CLEAN"; otherwise a tap
        // does nothing.
        if ("CLEAN".equals(requestType)) {

            Intent intent = new Intent(this, ActivityChooseSvcType.class);
            intent.putExtra("serviceRequestTypeId", serviceRequestTypeId);
            startActivityForResult(intent, 121);

        }
    }

    @OnClick(R.id.rl_choose_svc_time_wrapper)
    public void toChooseSvcTime() {

        // The time picker is not opened here: handleSvcTimesResponse opens it with code 110 once
        // the available times arrive.
        requestSvcTimes();
    }

    private void requestSvcTimes() {

        showLoadingDialog();


        List<NameValuePair> values = new ArrayList<NameValuePair>();
        sendRequest(1074,
                "https://api.office-tenant.example:8443/consumer/system/svcTimes",
                values);
    }

    @OnClick(R.id.tv_upload_img)
    public void toUploadImg() {

        Intent intent = new Intent(this, LLActivityPhotoSwitch.class);
        // Asks the photo screen for its crop option; the result comes back with code 111.
        intent.putExtra("photo_is_cut", true);
        startActivityForResult(intent, 111);
    }
    @OnClick(R.id.tv_choose_space)
    public void toChooseSpace() {
        Intent intent = new Intent(this, ActivityChooseSvcRequestSpace.class);
        // Passes the current space id, which may still be null, to the picker.
        intent.putExtra("spaceId", spaceId);
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results without data are ignored, so every field keeps its previous
        // value.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 111: {
                    onImagePicked(data);
                    break;
                }
                // Code 110 comes from the time picker started in handleSvcTimesResponse, not from
                // a click handler.
                case 110: {

                    onTimeRangeChosen(data);
                    break;
                }
                case 121: {

                    applyServiceType(data);
                    break;
                }
                case 122: {

                    onSvcUnitsChosen(data);
                    break;
                }
                case 123:

                    SpaceInfo selectedSpace = (SpaceInfo)data.getSerializableExtra("spaceObj");
                    if (selectedSpace != null) {
                        // The group id is stored as a string, because the emptiness checks and
                        // request parameters use spaceId as text.
                        spaceId = String.valueOf(selectedSpace.getSpaceGroupId());
                        mTvChooseSpace.setText(selectedSpace.getSpaceGroupName());

                        // Units belong to the previous space, so drop them
                        if (selectedSvcUnits != null && !selectedSvcUnits.isEmpty()) {
                            selectedSvcUnits.clear();
                            mTvSelectedSvcUnits.setText("");
                        }
                    }

                    break;
            }
        }
    }


    /**
     * Replaced on every pick, first with the picked uri and then with the uri of the cached copy.
     */
    private Uri imageUri;
    /**
     * Absolute paths of the cached image copies in pick order; they are joined at repair submit,
     * and their count controls whether the upload entry is shown.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Resolves the picked image to a file, then decodes a sampled bitmap and writes it as PNG into
     * the image cache. It records the cached path and adds a thumbnail with a close button to the
     * image row.
     */
    private void onImagePicked(Intent pIntent) {

        imageUri = pIntent.getData();
        File file;
        // Resolve the picked image either as a plain path or through the media store
        if (MediaUtils.isImage(imageUri.getPath())) {
            file = new File(imageUri.getPath());
        } else {
            // Falls back to the media store and reads the DATA column of the first row as the file
            // path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(imageUri, filePathColumn, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String picPath = cursor.getString(columnIndex);
            file = new File(picPath);
        }
        try {
            // Decodes with 1024 by 1024 passed as the target size, which limits the memory used
            // for large photos.
            Bitmap bitmap = MediaUtils.decodeSampledBitmap(file, 1024, 1024);

            // The cache dir string is joined directly with the file name, so it must end with a
            // separator; two picks with the same file name write to the same cache file.
            File imageFile = new File(LLUtils.getImageCacheDir() + file.getName());
            if (!imageFile.exists()) {

                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so the quality value 100 has no effect; the finally block
                // closes the stream even if compression throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }

            imageUri = LLUtils.getUriFromFile(imageFile);

            // Logs the size in bytes as row bytes times height; for example, 4096 row bytes and a
            // height of 768 give 3145728.
            Logger.debug(ActivityNewServiceRequest.TNAG, "bitmap size : " + bitmap.getRowBytes() * bitmap.getHeight() + "  width:" + bitmap.getWidth() + "  height:" + bitmap.getHeight());

            // The path is added only after the file has been written, so an IO failure above
            // leaves imagePaths unchanged.
            imagePaths.add(imageFile.getAbsolutePath());

            // Each image gets its own FrameLayout in the container, so the thumbnail and its close
            // icon can overlap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout = new FrameLayout(this);
            mLlImgsContainer.addView(frameLayout, params);



            // The thumbnail is a square of padding_80 pixels, and padding_20 sets its spacing.
            int size = getResources().getDimensionPixelSize(R.dimen.padding_80);
            int margin = getResources().getDimensionPixelSize(R.dimen.padding_20);


            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = margin;
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            // Both the thumbnail and the close icon carry the cached file's absolute path under
            // tag_voice_path.
            imageView.setTag(R.id.tag_voice_path, imageFile.getAbsolutePath());
            imageView.setOnClickListener(new NewRequestImageClickListener(this, imageFile));
            frameLayout.addView(imageView);

            ImageView ivClose = new ImageView(this);
            FrameLayout.LayoutParams  params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.RIGHT| Gravity.TOP;
            // The thumbnail sits inset by margin and the icon by half of it, so the icon overlaps
            // the thumbnail's top-right corner; for example, with a margin of 20 the thumbnail
            // corner is at 20 and the icon at 10, and integer division turns a margin of 21 into
            // 10.
            params2.rightMargin = margin /2;
            params2.topMargin = margin /2;
            ivClose.setLayoutParams(params2);
            ivClose.setScaleType(ImageView.ScaleType.FIT_XY);
            ivClose.setImageResource(R.drawable.icon_closebtn_list);
            ivClose.setTag(R.id.tag_voice_path, imageFile.getAbsolutePath());
            ivClose.setOnClickListener(new NewRequestImageRemoveListener(this, frameLayout));
            frameLayout.addView(ivClose);

            // Hide the upload entry once three images are attached
            mTvUploadImages.setVisibility(imagePaths.size() >= 3 ? View.GONE : View.VISIBLE);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen type's id and name, and shows the repair wrapper only when the returned
     * type is REPAIR; requestType is not changed, so the submit path stays the same.
     */
    private void applyServiceType(Intent data) {
        ServiceRequestType webServiceRequestType = (ServiceRequestType) data.getSerializableExtra("serviceRequestType");
        serviceRequestTypeId = webServiceRequestType.getSvcId();
        mTvSrTypeName.setText(webServiceRequestType.getSvcName());

        mLlRepairSrWrapper.setVisibility("REPAIR".equals(webServiceRequestType.getType()) ? View.VISIBLE : View.GONE);
    }

    private void onSvcUnitsChosen(Intent data) {
        // The previous list is replaced even when the new one is empty or null, but the label is
        // rewritten only for a non-empty list.
        selectedSvcUnits = (ArrayList<SvcUnit>) data.getSerializableExtra("selectedSvcUnits");

        if (selectedSvcUnits != null && !selectedSvcUnits.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (SvcUnit unit : selectedSvcUnits) {

                // Room numbers are joined with spaces, leaving a trailing one; for example, 101
                // and 102 give "101 102 ".
                stringBuilder.append(unit.getRoomNo()).append(" ");
            }

            mTvSelectedSvcUnits.setText(stringBuilder.toString());
        }
    }

    private void onTimeRangeChosen(Intent pIntent) {
        // A missing extra defaults to 0, which the submit checks treat as no time chosen.
        startTime = pIntent.getLongExtra("timeStart", 0);
        endTime = pIntent.getLongExtra("timeEnd", 0);
        String selectedDate = pIntent.getStringExtra("selectedDate");
        String timeDuration = pIntent.getStringExtra("timeDuration");

        mTvSrDate.setText(selectedDate);
        mTvTimeDuration.setText(timeDuration);
    }

    @Override
    protected void onRequestSuccess(ApiRequest pRequest, String pRawResult) {
        super.onRequestSuccess(pRequest, pRawResult);

        switch (pRequest.getRequestId()) {
            // Repair creation succeeded: shows the server's message, reports RESULT_OK to the
            // caller and closes the form.
            case 1082: {

                dismissDialog();

                LLCommonStringResultResponse response = new Gson().fromJson(pRawResult, LLCommonStringResultResponse.class);
                showToast(response.getMessage());

                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
            }

            // Clean creation succeeded; handled the same way as a repair.
            case 1075: {
                handleCreateCleanSvcReqResponse(pRawResult);
                break;

            }

            case 1074: {

                handleSvcTimesResponse(pRawResult);
                break;
            }
        }
    }

    private void handleSvcTimesResponse(String pRawResult) {

        dismissDialog();
        // The parsed result goes as an extra to the time picker, whose answer comes back as code
        // 110.
        SvcRequestTimeResponse arr = new Gson().fromJson(pRawResult, SvcRequestTimeResponse.class);

        Intent intent = new Intent(this, ActivityChoseSvcTime.class);
        intent.putExtra("svcRequestTimeObj", arr.getResult());
        startActivityForResult(intent, 110);

    }

    private void handleCreateCleanSvcReqResponse(String pRawResult) {
        dismissDialog();

        LLCommonStringResultResponse jsonObj = new Gson().fromJson(pRawResult, LLCommonStringResultResponse.class);
        showToast(jsonObj.getMessage());

        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest pRequest, String pRetCode, String pMessage, String pErrorDetailMsg) {
        super.onRequestError(pRequest, pRetCode, pMessage, pErrorDetailMsg);
        switch (pRequest.getRequestId()) {

            // A failed create only closes the dialog and shows the message, so the form keeps its
            // input for another try.
            case 1075:
            case 1082: {
                dismissDialog();
                showToast(pMessage);
                break;
            }

            case 1074: {
                dismissDialog();
                showToast(pMessage);
                break;
            }
        }
    }

    @OnClick(R.id.tv_submit_new_sr)
    public void toSubmitSr() {

        // The submit path follows requestType from the start extra, not the type chosen later in
        // the type picker.
        if ("REPAIR".equals(requestType)) {
            LLUtils.trackEvent(this, "Event_Repair_Sumbit");

            requestCreateRepairSvcReq();
        } else {
            LLUtils.trackEvent(this, "Event_CleanServ_Submit");

            submitCleanRequest();
        }
    }

    /**
     * Checks space, units, time and problem text in that order, and the first missing one shows a
     * toast and returns before any dialog or request.
     */
    private void requestCreateRepairSvcReq() {

        if (TextUtils.isEmpty(spaceId)) {

            showToast(getString(R.string.toast_space_first));
            return;
        }
        if (null == selectedSvcUnits || selectedSvcUnits.isEmpty()) {
            showToast(getString(R.string.txt_choose_svc_units));
            return;
        }

        if ((0 == startTime) || (0 == endTime)) {

            showToast(getString(R.string.txt_choose_svc_time));
            return;
        }

        String problemDesc = mEtProblemDesc.getText().toString();
        if (TextUtils.isEmpty(problemDesc)) {

            showToast(getString(R.string.txt_empty_problem_desc));
            return;
        }



        showLoadingDialog();

        // The repair request carries its fields as a string map for the multipart call, unlike the
        // clean request's name-value list.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("spaceGroupId", spaceId);
        // Repair requests always use service id 3
        params.put("svcId", "3");
        params.put("startTime", String.valueOf(startTime));
        params.put("endTime", String.valueOf(endTime));

        List<Long> rentRoomIds = new ArrayList<>();
        for (SvcUnit unit : selectedSvcUnits) {
            rentRoomIds.add(unit.getRentRoomId());
        }

        // The rent room ids are sent as a JSON array; for example, ids 12 and 15 become [12,15].
        params.put("rentRoomIds",
                new Gson().toJson(rentRoomIds, new NewRequestLongListToken(this).getType()));
        params.put("message", mEtRemark.getText().toString());
        params.put("problem", problemDesc);

        // Image paths are sent as one semicolon-separated string
        StringBuilder result = new StringBuilder();
        if (!imagePaths.isEmpty()) {

            for (String key : imagePaths) {
                result.append(key).append(";");
            }
            // Removes the trailing separator, so ["/a.png", "/b.png"] becomes "/a.png;/b.png";
            // with no images the string stays empty.
            result.deleteCharAt(result.length() - 1);
        }

        // Sent as multipart with id 1082, passing the joined image paths with the name "avatars"
        // alongside the text params.
        requestSender.sendMultipartRequest(new ApiRequest(1082),
                "https://api.office-tenant.example:8443/consumer/svcReq/createRepairSvcReq/v1", result.toString(), "avatars", params);
    }

    /**
     * Checks space, units, service type and time in that order. It needs no problem text and sends
     * no images, and it posts plain form values with id 1075.
     */
    private void submitCleanRequest() {

        if (TextUtils.isEmpty(spaceId)) {

            showToast(getString(R.string.toast_space_first));
            return;
        }
        if (null == selectedSvcUnits || selectedSvcUnits.isEmpty()) {
            showToast(getString(R.string.txt_choose_svc_units));
            return;
        }

        if (0 == serviceRequestTypeId) {

            showToast(getString(R.string.txt_choose_svc_type));
            return;


        }

        if ((0 == startTime) || (0 == endTime)) {

            showToast(getString(R.string.txt_choose_svc_time));
            return;
        }

        showLoadingDialog();

        List<NameValuePair> values = new ArrayList<>();

        values.add(new BasicNameValuePair("spaceGroupId", spaceId));
        // The service id comes from the type picker, unlike the repair path, which always sends 3.
        values.add(new BasicNameValuePair("svcId", String.valueOf(serviceRequestTypeId)));
        values.add(new BasicNameValuePair("startTime", String.valueOf(startTime)));
        values.add(new BasicNameValuePair("endTime", String.valueOf(endTime)));

        List<Long> rentRoomIds = new ArrayList<Long>();
        for (SvcUnit unit : selectedSvcUnits) {
            rentRoomIds.add(unit.getRentRoomId());
        }

        // The room ids use the same JSON array encoding as the repair path.
        values.add(new BasicNameValuePair("rentRoomIds",
                new Gson().toJson(rentRoomIds, new NewRequestLongListTokenAlt(this).getType())));
        values.add(new BasicNameValuePair("message", mEtRemark.getText().toString()));

        sendRequest(1075, "https://api.office-tenant.example:8443/consumer/svcReq/createCleanSvcReq/v1", values);
    }
}

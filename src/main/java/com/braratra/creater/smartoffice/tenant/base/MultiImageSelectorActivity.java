/*
 * Screen for picking images. After the storage read permission is requested, onPermissionsReady
 * adds MultiImageSelectorFragment to the grid, passing the intent's limits, mode, camera flag and
 * any preselected paths as a bundle. The fragment reports back through the Callback methods, which
 * keep selectedPaths and the done button's label and enabled state in step. A single pick or a
 * camera photo returns the list at once as "select_result" with RESULT_OK.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends ActivityPermissionBase implements MultiImageSelectorFragment.Callback {

    /**
     * Read from "max_select_count" with a default of 6. It is shown as the denominator on the done
     * button.
     */
    private int maxSelectCount;
    
    private Button confirmButton;

    /**
     * Paths chosen so far. The same list is passed to the fragment and returned in the result
     * intent.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        LLUtils.setStatusBarTransparent(this);
        // The status bar is made transparent on all versions. From KitKat the title placeholder's
        // height is set to the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            View titleLayout = findViewById(R.id.view_title);
            int statusBarHeight = LLUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            params.height = statusBarHeight;
        }

        // The grid is not built here but in onPermissionsReady, which comes after this permission
        // request.
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

    @Override
    protected void onPermissionsReady() {
        Intent intent = getIntent();
        // Defaults when extras are missing: at most 6 images, mode 1, and the camera shown.
        maxSelectCount = intent.getIntExtra("max_select_count", 6);
        int selectMode = intent.getIntExtra("select_count_mode", 1);
        boolean showCamera = intent.getBooleanExtra("show_camera", true);
        // Preselected paths from "default_list" are used only in mode 1, and are ignored in any
        // other mode.
        if (selectMode == 1 && intent.hasExtra("default_list")) {
            selectedPaths = intent.getStringArrayListExtra("default_list");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putInt("select_count_mode", selectMode);
        bundle.putBoolean("show_camera", showCamera);
        bundle.putStringArrayList("default_result", selectedPaths);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate
                        (this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();

        findViewById(R.id.btn_back).setOnClickListener(new ImageSelectorCancelListener(this));

        confirmButton = (Button) findViewById(R.id.commit);
        if (selectedPaths != null && selectedPaths.size() > 0) {
            // updateDoneButton only rewrites the button label. For example, 2 selected with a
            // maximum of 6 gives the done text followed by "(2/6)".
            updateDoneButton();
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setText(R.string.action_done);
            confirmButton.setEnabled(false);
        }
        confirmButton.setOnClickListener(new ImageSelectorDoneListener(this));
    }

    private void updateDoneButton() {
        int selPhotoCount = selectedPaths.size();
        confirmButton.setText(String.format("%s(%d/%d)", getString
                (R.string.action_done), selPhotoCount, maxSelectCount));
    }

    /**
     * A single pick returns the whole list, including any paths already held, with this one added
     * at the end.
     */
    @Override
    public void onImageSelected(String path) {
        Intent data = new Intent();
        selectedPaths.add(path);
        data.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, data);
        finishWithResult();
    }

    @Override
    public void onImageChecked(String path) {
        // Duplicates are ignored, so checking the same path twice keeps one entry and the same
        // count.
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }

        if (selectedPaths.size() > 0) {
            updateDoneButton();
            if (!confirmButton.isEnabled()) {
                confirmButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onImageUnchecked(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }
        // The label is written first and then replaced when the list becomes empty. For example,
        // going from 1 of 6 to 0 briefly writes "(0/6)", then plain done text, and the button is
        // disabled.
        updateDoneButton();
        if (selectedPaths.size() == 0) {
            confirmButton.setText(R.string.action_done);
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onCameraPhotoTaken(File photoFile) {
        // A null file is ignored and the screen stays open.
        if (photoFile != null) {
            Intent data = new Intent();
            selectedPaths.add(photoFile.getAbsolutePath());
            data.putStringArrayListExtra("select_result", selectedPaths);

            setResult(RESULT_OK, data);
            finishWithResult();
        }
    }

    final void finishWithResult() {
        finish();
        // Called after finish so the exit uses the still-and-slide-down animation instead of the
        // default.
        overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
    }

}

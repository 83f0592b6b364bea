/*
 * Drives a picture-choosing grid. The arguments set the mode, the limit, whether a camera cell is
 * shown and, in multi mode, the paths already chosen. Images and folders arrive through
 * loaderCallbacks on the activity's loader manager. selectImage updates selectedPaths and the
 * adapter and reports each change to the host through Callback. Taking a photo runs through
 * onPermissionReady, which starts the camera app writing to cameraFile, and then onActivityResult,
 * which hands that file over or deletes it. The host activity must implement Callback.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.FolderAdapter;
import com.braratra.creater.smartoffice.tenant.adapter.ImageGridAdapter;
import com.braratra.creater.smartoffice.tenant.data.vo.Folder;
import com.braratra.creater.smartoffice.tenant.data.vo.Image;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The gallery grid of MultiImageSelectorActivity: every picture on the device, newest first, with
 * a folder switch in the footer and, when shown, a camera cell first. Mode 1 checks pictures up to
 * max_select_count; mode 0 picks one and is done. The activity hears of each change through
 * Callback.
 */
public class MultiImageSelectorFragment extends FragmentPermissionBase {

    /**
     * Implemented by the host activity, which receives single picks, checks and unchecks in multi
     * mode, and finished camera photos.
     */
    public interface Callback {
        void onImageSelected(String path);

        void onImageChecked(String path);

        void onImageUnchecked(String path);

        void onCameraPhotoTaken(File photoFile);
    }

    /**
     * The select_count_mode value for multi select; any other value acts as single select.
     */
    private static final int MODE_MULTI = 1;
    /**
     * Request code that onActivityResult matches to the camera app's result.
     */
    private static final int REQUEST_CAMERA = 100;

    private Callback callback;
    private int maxCount;
    /**
     * The photo file given to the camera app. It is non-null only from a started capture until its
     * result arrives.
     */
    private File cameraFile;
    private View footer;

    /**
     * Paths checked so far in multi mode, in the order they were checked; may start from
     * default_result.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    ArrayList<Folder> folders = new ArrayList<Folder>();
    boolean foldersLoaded;
    boolean showCamera;
    ImageGridAdapter imageAdapter;
    FolderAdapter folderAdapter;
    ListPopupWindow folderPopupWindow;
    GridView gridView;
    TextView categoryText;
    /**
     * Kept for the fragment's lifetime and given to the loader in onActivityCreated.
     */
    final ImageLoaderCallbacks loaderCallbacks = new ImageLoaderCallbacks(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Callback fails here with a ClassCastException.
        callback = (Callback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        maxCount = args.getInt("max_select_count");
        int mode = args.getInt("select_count_mode");
        // The camera cell is shown unless the arguments turn it off.
        showCamera = args.getBoolean("show_camera", true);
        if (mode == MODE_MULTI) {
            ArrayList<String> defaults = args.getStringArrayList("default_result");
            // Pre-chosen paths count toward maxCount, so later checks stop at the limit with them
            // included.
            if (defaults != null) {
                selectedPaths = defaults;
            }
        }

        imageAdapter = new ImageGridAdapter(getActivity(), showCamera, 3);
        // Only multi mode shows check marks.
        imageAdapter.setCheckable(mode == MODE_MULTI);
        folderAdapter = new FolderAdapter(getActivity());

        footer = view.findViewById(R.id.footer);
        footer.setOnClickListener(new NoOpClickListener(this));
        categoryText = (TextView) view.findViewById(R.id.category_btn);
        categoryText.setText(R.string.folder_all);
        categoryText.setOnClickListener(new FolderPopupToggleListener(this));

        gridView = (GridView) view.findViewById(R.id.grid);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new ImageItemClickListener(this, mode));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 on the activity's loader manager. initLoader reuses an existing loader with
        // that id, for example after a configuration change.
        getActivity().getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    /**
     * The folder list opens over the grid, above the footer, five eighths of the screen tall.
     */
    void initFolderPopup() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        folderPopupWindow = new ListPopupWindow(getActivity());
        folderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        folderPopupWindow.setAdapter(folderAdapter);
        folderPopupWindow.setContentWidth(width);
        folderPopupWindow.setWidth(width);
        // For example, a screen 1920 pixels tall gives a 1200-pixel popup. Multiplying before
        // dividing keeps integer math from losing the fraction.
        folderPopupWindow.setHeight(height * 5 / 8);
        folderPopupWindow.setAnchorView(footer);
        // Modal, so the popup takes focus and touches while it is open.
        folderPopupWindow.setModal(true);
        folderPopupWindow.setOnItemClickListener(new FolderItemClickListener(this));
    }

    Folder findFolderByPath(String path) {
        // Linear search by exact path: returns the first match, or null when no folder has that
        // path.
        for (Folder folder : folders) {
            if (folder.path.equals(path)) {
                return folder;
            }
        }
        return null;
    }

    /**
     * In mode 1 a tap checks or unchecks the picture; a picture past max_select_count is refused
     * with a message. In mode 0 the tapped picture is the result.
     */
    void selectImage(Image image, int mode) {
        // A null image does nothing.
        if (image == null) {
            return;
        }
        if (mode == MODE_MULTI) {
            if (selectedPaths.contains(image.path)) {
                selectedPaths.remove(image.path);
                callback.onImageUnchecked(image.path);
            } else {
                // The limit is checked before adding, so a tap never pushes the count past
                // maxCount. For example, with a limit of 9 and 9 chosen, a new tap shows
                // msg_amount_limit and changes nothing, while unchecking still works.
                if (selectedPaths.size() >= maxCount) {
                    Toast.makeText(getActivity(), R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedPaths.add(image.path);
                callback.onImageChecked(image.path);
            }
            // Runs only after an accepted change, so the grid's marks follow selectedPaths.
            imageAdapter.toggleSelection(image);
        } else {
            // Single mode leaves selectedPaths untouched and reports the tapped picture as the
            // answer.
            callback.onImageSelected(image.path);
        }
    }

    /**
     * Runs once the camera cell's permissions are held: the camera app writes the photo into a
     * new file of the app's picture folder.
     */
    @Override
    protected void onPermissionReady() {
        Activity activity = getActivity();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app for ACTION_IMAGE_CAPTURE, the user sees msg_no_camera and cameraFile is left
        // as it was.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is IMG_, the date and time to the second, then .jpg, formatted in Locale.US so
        // the digits stay ASCII. Two captures in the same second get the same name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        cameraFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.braratra.creater.smartoffice.tenant.provider", cameraFile);
            // Lets the camera app write through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, or results with no capture pending, are ignored.
        if (requestCode != REQUEST_CAMERA || cameraFile == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.onCameraPhotoTaken(cameraFile);
        } else {
            // A cancelled capture leaves an unused file, which is removed.
            cameraFile.delete();
        }
        // Cleared so that each capture is reported or removed once.
        cameraFile = null;
    }
}

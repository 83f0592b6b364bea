/*
 * Offers camera, gallery or cancel. The camera writes into a new file from newPhotoFile once the
 * camera permission is granted; a gallery pick is first copied into such a file. Either file goes
 * through onPhoto, which sends it to LLActivityImageCrop and later delivers the cropped file, or
 * delivers it directly. photoFile is the only state carried from starting the camera to its
 * result, so it is kept in the saved instance state.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery; with "photo_is_cut" the photo is
 * cropped in LLActivityImageCrop first. The result carries the image file both as the data Uri and
 * as the path "crop_img_uri".
 */
public class LLActivityPhotoSwitch extends LLActivityBase implements View.OnClickListener {

    /**
     * Request codes for the three child activities; onActivityResult tells their results apart by
     * these codes.
     */
    private static final int REQ_CAMERA = 1;
    private static final int REQ_GALLERY = 2;
    private static final int REQ_CROP = 3;

    /**
     * Target file of the current camera capture, read back when REQ_CAMERA returns.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_switch);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Restores the capture target if the activity was recreated while the camera was open, so
        // the REQ_CAMERA result still finds the file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // The camera is started from onPermissionsGranted, not here.
                checkPermissions(new String[]{"android.permission.CAMERA"});
                break;
            case R.id.tv_pick_photo:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, REQ_GALLERY);
                break;
            // Any other click, including the cancel view, closes the screen with no result.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onPermissionsGranted() {
        photoFile = newPhotoFile(this, "jpg");
        // From Android N, a file: Uri passed to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used instead. The authority must match the app's declared
        // provider.
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, "com.braratra.creater.smartoffice.tenant.provider", photoFile)
                : Uri.fromFile(photoFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write to and read the content Uri.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(capture, REQ_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery keeps this chooser open; a cancelled crop closes it with
        // no result.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQ_CROP) {
                finish();
            }
            return;
        }
        switch (requestCode) {
            case REQ_CAMERA:
                onPhoto(photoFile);
                break;
            case REQ_GALLERY:
                // A gallery result without a Uri is ignored, and the chooser stays open.
                if (data != null && data.getData() != null) {
                    onPhoto(copyToFile(data.getData()));
                }
                break;
            case REQ_CROP:
                if (data != null && data.getStringExtra("crop_img_uri") != null) {
                    deliver(new File(data.getStringExtra("crop_img_uri")));
                }
                break;
        }
    }

    private void onPhoto(File file) {
        // Also catches a camera that returned OK without writing the file, and a failed gallery
        // copy, which arrives as null.
        if (file == null || !file.exists() || file.length() == 0) {
            showToast(getString(R.string.toast_invalidate_img));
            return;
        }
        // With "photo_is_cut" set, the crop screen's output, not this file, is what gets
        // delivered.
        if (getIntent().getBooleanExtra("photo_is_cut", false)) {
            Intent crop = new Intent(this, LLActivityImageCrop.class);
            crop.putExtra("imagePath", file.getAbsolutePath());
            startActivityForResult(crop, REQ_CROP);
        } else {
            deliver(file);
        }
    }

    private void deliver(File file) {
        Intent result = new Intent();
        result.setData(Uri.fromFile(file));
        result.putExtra("crop_img_uri", file.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The picked image, copied into the app's own files so it can be read and cropped as a file.
     */
    private File copyToFile(Uri uri) {
        File file = newPhotoFile(this, "jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // openInputStream can return null; in that case no file is written.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            // Streams are closed after the copy; errors while closing are ignored.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A new file under files/photos, a folder the app's FileProvider serves.
     */
    static File newPhotoFile(android.content.Context context, String extension) {
        File dir = new File(context.getFilesDir(), "photos");
        // Creates the folder on first use and leaves it as it is when it already exists.
        dir.mkdirs();
        // Named by the current time in milliseconds, such as photo_<millis>.jpg.
        return new File(dir, "photo_" + System.currentTimeMillis() + "." + extension);
    }
}

/*
 * Prepares a topic's photos in the background and then sends them, with the given form params, as
 * one multipart request through the activity's requestSender. The background step reads
 * activity.photoPaths, writes a shrunk PNG copy of each non-GIF image to the temp directory and
 * returns all resulting paths joined by ';'. The post step passes that joined string as the
 * "avatars" part of the request.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.graphics.Bitmap;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.io.LLAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.MediaUtils;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

class PublishTopicTask extends LLAsyncTask<Void, Void, StringBuilder> {
  final ActivityReleaseActivity activity;
  final Map params;

  PublishTopicTask(ActivityReleaseActivity activity, Map params) {
    this.activity = activity;
    this.params = params;
  }

  @Override
  protected StringBuilder doInBackground(Void[] object) {
    return compressImages(object);
  }

  @Override
  protected void onPostExecute(StringBuilder object) {
    uploadImages(object);
  }

  // Shrinks every non-GIF image into the temp dir and joins the resulting paths with ';'
  protected StringBuilder compressImages(Void... ps) {
    String filePath;
    StringBuilder avatars;
    avatars = new StringBuilder();
    for (String path : activity.photoPaths) {
      filePath = path;
      if (!filePath.endsWith(".gif")) {
        File original = new File(filePath);
        try {
          Bitmap scaledBitmap = MediaUtils.decodeSampledBitmap(original, 1024, 1024);
          File compressedFile = new File(LLUtils.getTmpTicketDir() + original.getName());
          // An existing file with the same name is reused and then overwritten by the stream
          // below.
          if (!compressedFile.exists()) {
            compressedFile.getParentFile().mkdirs();
            compressedFile.createNewFile();
          }
          try (FileOutputStream out = new FileOutputStream(compressedFile)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
          }
          // Set only after a successful write; on IOException the original path is appended
          // instead.
          filePath = compressedFile.getAbsolutePath();
          Logger.verbose("bitmap size : " + scaledBitmap.getRowBytes() * scaledBitmap.getHeight()
              + "  width:" + scaledBitmap.getWidth() + "  height:" + scaledBitmap.getHeight());
        } catch (IOException e) {
          ThrowableExtension.printStackTrace(e);
        }
      }
      avatars.append(filePath);
      avatars.append(";");
    }
    // Drops the trailing ';', so "a.png;b.gif;" becomes "a.png;b.gif". At least one photo path is
    // required, because an empty builder gives index -1 and this call throws.
    avatars.deleteCharAt(avatars.length() - 1);
    return avatars;
  }

  protected void uploadImages(StringBuilder avatars) {
    // Runs the base class's post-execute step before the request is sent.
    super.onPostExecute(avatars);
    activity.requestSender.sendMultipartRequest(new ApiRequest(1114),
        "https://api.example:8443/consumer/topic/createTopic",
        avatars.toString(),
        "avatars",
        params);
  }
}

/*
 * Background task that prepares the photos of a vote and posts them with the vote fields.
 * doInBackground re-encodes each non-GIF path in ActivityReleaseVote.photoPaths as a PNG in the
 * temp directory and joins the resulting paths with ';'. onPostExecute then hands that list and
 * the params map to requestSender as a single multipart request under the name avatars.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.graphics.Bitmap;

import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.LLAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

class ImageUploadTask extends LLAsyncTask<Void, Void, StringBuilder> {
	final  ActivityReleaseVote vote;
	final Map params;

	ImageUploadTask(ActivityReleaseVote releaseVote,Map map){
		vote = releaseVote;
		params = map;
	}

	@Override
	protected StringBuilder doInBackground(Void... voids) {
		return compressImages(voids);
	}

	// Compresses every non-GIF image into a temporary PNG and joins all paths with ';'
	protected StringBuilder compressImages(Void... voids) {
		StringBuilder builder = new StringBuilder();
		for (String s : vote.photoPaths) {
			if (!s.endsWith(".gif")){
				File original = new File(s);
				try {
					Bitmap bitmap = MediaUtils.decodeSampledBitmap(original, 1024, 1024);
					File tmp = new File(LLUtils.getTmpTicketDir()+original.getName());
					// A temp file of the same name that already exists is reused, and the stream
					// below overwrites it.
					if (!tmp.exists()){
						tmp.getParentFile().mkdirs();
						tmp.createNewFile();
					}
					FileOutputStream out = new FileOutputStream(tmp);
					try {
						bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
					} finally {
						out.close();
					}
					// From here on the temp file's path replaces the original. If any step above
					// throws IOException, the original path is kept and uploaded as it is.
					s = tmp.getAbsolutePath();
					Logger.verbose("bitmap size : "+(bitmap.getRowBytes()*bitmap.getHeight())+"  width:"+bitmap.getWidth()+"  height:"+bitmap.getHeight());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			builder.append(s);
			builder.append(";");
		}
		// Drops the trailing separator, e.g. a;b; becomes a;b.
		builder.deleteCharAt(builder.length() - 1);
		return builder;
	}

	@Override
	protected void onPostExecute(StringBuilder builder) {
		upload(builder);
	}

	protected void upload(StringBuilder builder){
		super.onPostExecute(builder);
		// The ';'-joined path list and the params map go in a single multipart request.
		vote.requestSender.sendMultipartRequest(new ApiRequest(1113), "https://api.example:8443/consumer/topic/createTopicVote", builder.toString(), "avatars", params);
	}
}

/*
 * Base for QR scanning screens. It shows a camera preview with a moving scan line, decodes codes
 * from the preview or from a picked image file, and passes text results to the subclass hook
 * onScanResult. initScanner must run before onResume, because onResume starts the lineAnimation
 * that initScanner creates. The camera waits for the preview surface: onResume opens it at once if
 * the surface exists, otherwise surfaceCreated opens it. onPause stops the CaptureHandler and
 * closes the camera. handleDecode runs on the UI thread and plays a beep and a vibration before
 * passing non-empty text on.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.zxing.camera.CameraManager;
import com.braratra.creater.smartoffice.tenant.zxing.decoding.BitmapLuminanceSource;
import com.braratra.creater.smartoffice.tenant.zxing.decoding.CaptureHandler;
import com.braratra.creater.smartoffice.tenant.zxing.decoding.InactivityTimer;
import com.braratra.creater.smartoffice.tenant.zxing.view.ViewfinderView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Vector;

/**
 * activity二维码扫描基类
 *
 */
public class ActivityScanBase extends LLActivityBase
		implements SurfaceHolder.Callback {

	private ViewfinderView viewfinderView;

	/**
	 * Tracks whether the preview surface exists. It decides whether onResume opens the camera
	 * directly or waits for surfaceCreated.
	 */
	private boolean hasSurface;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	/**
	 * Cleared on each resume when the ringer is not in normal mode, so silent and vibrate modes
	 * get no beep.
	 */
	private boolean playBeep;
	private boolean vibrateEnabled;
	@Bind(R.id.iv_scan_line)
	ImageView mScanLine;
	@Bind(R.id.tv_open_light)
	TextView mTvOpenLight;
	@Bind(R.id.preview_view)
	SurfaceView mSurfaceView;

	private TranslateAnimation lineAnimation;

	/**
	 * Returns null until initScanner has run.
	 */
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorType, String errorMessage, String responseString) {
		super.onRequestError(request, errorType, errorMessage, responseString);
		// When request 1039 fails, the dialog is closed and R.id.restart_preview is sent to the
		// handler 3000 ms later. A handler is created first if onPause had cleared it.
		if (request.getRequestId() == 1039) {
			dismissDialog();
			showToast(errorMessage);
			if (captureHandler == null) {
				captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
			}
			captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 3000);
		}
	}

	/**
	 * Set when the camera opens or on the 1039 error path, and cleared in onPause.
	 */
	private CaptureHandler captureHandler;

	private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
	private String characterSet;

	private boolean flashOn = false;

	protected void initScanner() {
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		// The scan line moves down from 0 to padding_400 pixels. A repeat count of -1 repeats it
		// without end, and each sweep takes 3000 ms.
		int h = getResources().getDimensionPixelOffset(R.dimen.padding_400);
		lineAnimation = new TranslateAnimation(0,0,0, h);
		lineAnimation.setRepeatCount(-1);
		lineAnimation.setDuration(3000);
	}

	@Override
	protected void closeActivity() {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();

		SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Reset on every resume, so a CaptureHandler created afterwards gets null formats and a
		// null charset.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(
				AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrateEnabled = true;
		mScanLine.startAnimation(lineAnimation); // 开始动画
	}

	@Override
	public void onPause() {
		super.onPause();
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		// The camera is closed on every pause. hasSurface is left unchanged, so the next onResume
		// reopens the camera directly if the surface survived.
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onDestroy() {
		// inactivityTimer only exists after initScanner has run.
		inactivityTimer.shutdown();
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
		super.onDestroy();
	}

	public void handleDecode(String result) {
		inactivityTimer.onActivity();

		playBeepAndVibrate();
		// The beep and vibration happen even for empty text; only non-empty text reaches
		// onScanResult.
		if (!TextUtils.isEmpty(result)) {
			onScanResult(result);
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		// If the camera fails to open, the method returns without creating captureHandler.
		try {
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// An existing handler is reused, so a later call does not create a second one.
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	private void initBeepSound() {
		// The player is loaded at most once while beeps are allowed. If loading fails, beepPlayer
		// stays null, which playBeepAndVibrate checks.
		if (playBeep && beepPlayer == null) {
			// Volume keys then adjust the music stream that the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(0.1f, 0.1f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrateEnabled) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 999 with RESULT_OK means an image was picked for decoding. Its path comes
		// from the media DATA column, or from LLUtils.getFilePathFromUri when that column is null.
		if (resultCode == RESULT_OK && requestCode == 999) {
			String[] proj = {MediaStore.Images.Media.DATA};
			// 获取选中图片的路径
			Cursor cursor = getContentResolver().query(data.getData(), proj,
					null, null, null);

			if (cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(
						MediaStore.Images.Media.DATA);
				picturePath = cursor.getString(column_index);
				if (picturePath == null) {
					picturePath = LLUtils.getFilePathFromUri(
							getApplicationContext(), data.getData());
					Logger.info("123path  Utils", picturePath);
				}
				Logger.info("123path", picturePath);
			}
			cursor.close();

			// Decoding the image runs on its own thread. picturePath stays unchanged from before
			// this call if the cursor had no rows.
			new Thread(new ScanDecodeRunnable(this)).start();
		}
	}

	/**
	 * Written on the UI thread in onActivityResult and read by the decode thread started after it.
	 */
	String picturePath;
	private Bitmap scanBitmap;

	/**
	 * 修复编码（可用ISO-8859-1编码的字符串按GB2312重新解码）
	 */
	String fixEncoding(String str) {
		// Returns an empty string if the charset conversion throws. When every character fits in
		// ISO-8859-1, the text is turned back into those bytes and reread as GB2312; any character
		// outside that range leaves the text unchanged.
		String result = "";
		try {
			if (Charset.forName("ISO-8859-1").newEncoder().canEncode(str)) {
				result = new String(str.getBytes("ISO-8859-1"), "GB2312");
			} else {
				result = str;
			}
		} catch (UnsupportedEncodingException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return result;
	}

	/**
	 * Hands a result decoded on a worker thread to handleDecode on the UI thread.
	 */
	void handleScanResult(final String result) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				handleDecode(result);
			}
		});
	}

	protected void onScanResult(String content) {
		
	}

	/**
	 * Decodes a QR code from an image file. It returns null for an empty path, an unreadable
	 * image, or no code found. The file is read twice: first for its bounds only, to get the
	 * height, then scaled with inSampleSize set to height/200. A 1000 px tall image gives 5, which
	 * the decoder rounds down to 4, and a 150 px image gives 0, which becomes 1.
	 */
	protected com.google.zxing.Result decodeQrFromFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		com.google.zxing.Result result = null;
		Hashtable<DecodeHintType, Object>
				hints = new Hashtable<>();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		scanBitmap = BitmapFactory.decodeFile(path, opts);
		int height = opts.outHeight;
		opts.inJustDecodeBounds = false;
		int scale = (int) (height / 200f);
		opts.inSampleSize = scale > 0 ? scale : 1;
		scanBitmap = BitmapFactory.decodeFile(path, opts);
		if (scanBitmap == null) {
			return null;
		}
		BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
		BinaryBitmap binaryBitmap =
				new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
		com.google.zxing.qrcode.QRCodeReader reader =
				new com.google.zxing.qrcode.QRCodeReader();
		// Any of these decode failures, including a NullPointerException, is logged and leaves
		// result null.
		try {
			result = reader.decode(binaryBitmap, hints);
		} catch (NotFoundException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		} catch (ChecksumException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		} catch (FormatException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		} catch (NullPointerException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return result;
	}
	@OnClick({R.id.iv_back, R.id.tv_open_light})
	void onScanClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back :
				finish();
				break;
			case R.id.tv_open_light :
				toggleFlashlight();
				break;
		}
	}


	// 切换闪光灯状态
	private void toggleFlashlight() {
		// Nothing happens while the camera is closed. flashOn flips only after the new flash mode
		// has been applied.
		Camera camera = CameraManager.getInstance().getCamera();
		if (null != camera) {
			Camera.Parameters param = camera.getParameters();
			if (flashOn) {
				param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mTvOpenLight.setText(getString(R.string.txt_open_light));
				camera.setParameters(param);
			} else {
				param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mTvOpenLight.setText(getString(R.string.txt_close_light));
				camera.setParameters(param);
			}
			flashOn = !flashOn;
		}
	}
}

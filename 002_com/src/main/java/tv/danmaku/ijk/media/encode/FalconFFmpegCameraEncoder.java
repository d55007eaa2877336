/*
 * Saves the first recorded frame as a JPEG thumbnail in the disk cache. The EGL and PBO hooks both
 * pass RGBA pixels to handleByteBufferFirstFrame, which hands the pixels to a background task,
 * while the byte-array hook does nothing. saveByteBufferFrame rebuilds a bitmap from the pixels,
 * rotates it 90 degrees and then by the session's rotate value, and writes it to a path keyed by
 * the video id.
 */
package tv.danmaku.ijk.media.encode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLES30;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.CacheContext;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.IOUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.streammedia.encode.FFmpegCameraEncoderJni;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import tv.danmaku.ijk.media.widget.CameraView;

public class FalconFFmpegCameraEncoder extends FFmpegCameraEncoder {
	private static final String TAG = "FalconFFmpeg";

	public FalconFFmpegCameraEncoder(Camera c, FFmpegSessionConfig sessionConfig, CameraView cameraView, int width, int height) {
		super(c, sessionConfig, cameraView, width, height);
	}
	
    @Override
    protected void saveCommonFirstFrame(byte[] data, int width, int height) {
    }
    
    @Override
    protected void saveEglFirstFrame(int width, int height, ByteBuffer buf) {
    	handleByteBufferFirstFrame(buf, width, height);
    }
    
    @Override
    protected void savePBOFirstFrame(int width, int height, int pbo) {
    	final int target = GLES30.GL_PIXEL_PACK_BUFFER;
		// RGBA with one unsigned byte per channel is 4 bytes per pixel, so 720x1280 needs
		// 3,686,400 bytes.
		int bufSize = width * height * 4;
		// read the frame from color attachment 0 into the pixel pack buffer
		GLES30.glReadBuffer(GLES30.GL_COLOR_ATTACHMENT0);
		GLES30.glBindBuffer(target, pbo);
		// With a pack buffer bound, the final 0 is an offset into pbo, so pixels go into the
		// buffer rather than client memory.
		FFmpegCameraEncoderJni.glReadPixelsPBOJNI(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, 0);
		ByteBuffer mapped = (ByteBuffer) GLES30.glMapBufferRange(target,
				0, bufSize, GLES30.GL_MAP_READ_BIT);
		// The mapped pointer is invalid after glUnmapBuffer and the save runs later on another
		// thread, so the pixels are copied into a heap buffer first.
		ByteBuffer buf = ByteBuffer.allocate(bufSize);
		buf.put(mapped);
		GLES30.glUnmapBuffer(target);
		// restore to default
		GLES30.glBindBuffer(target, 0);
		handleByteBufferFirstFrame(buf, width, height);
    }
    
    private void handleByteBufferFirstFrame(ByteBuffer buf, final int width, final int height) {
		// put left the position at the end, so it is reset to let copyPixelsFromBuffer read from
		// the first pixel; the duplicate shares the content but has its own position.
		buf.rewind();
		final ByteBuffer bf = buf.duplicate();
    	BackgroundExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				saveByteBufferFrame(bf, width, height);
			}
		});
    }
    
    final void saveByteBufferFrame(ByteBuffer bf, int width, int height) {
    	BufferedOutputStream out = null;
    	// FileOutputStream truncates, so a second save for the same video id replaces the earlier
    	// thumbnail.
    	String path = CacheContext.get().getDiskCache().genPathByKey(mSessionConfig.getVideoId() + "_thumb");
    	try {
    		new File(path).getParentFile().mkdirs();
			out = new BufferedOutputStream(new FileOutputStream(path));
			Matrix mtx = new Matrix();
	        mtx.postRotate(90);
			Bitmap origin_noroate = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			origin_noroate.copyPixelsFromBuffer(bf);
			// Rotating by 90 swaps the dimensions, so a 720x1280 frame becomes 1280x720.
			Bitmap origin = Bitmap.createBitmap(origin_noroate, 0, 0, width, height, mtx, true);
			// The session rotation is applied on top of the fixed 90 degrees, and only when it is
			// nonzero.
			if (mSessionConfig.rotate != 0) {
				Matrix srcMtx = new Matrix();
		        srcMtx.postRotate(mSessionConfig.rotate);
		        origin = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), srcMtx, false);
			}
			origin.compress(Bitmap.CompressFormat.JPEG, 80, out);
			origin.recycle();
			origin_noroate.recycle();
		} catch (Exception e) {
			// Errors are only logged, and the finally block still closes the stream.
			Logger.E(TAG, e, "bg saveByteBufferFrame error: " + e);
		} finally {
			IOUtils.closeQuietly(out);
		}
    }
    
}

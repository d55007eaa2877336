/*
 * Saves the first recorded camera frame as a JPEG thumbnail on top of the FFmpeg camera encoder.
 * The PBO hook reads the GL colour attachment through a pixel pack buffer into a direct buffer,
 * and the EGL hook passes its buffer straight on; both go to handleByteBufferFirstFrame. That
 * method queues the work on BackgroundExecutor, so building, rotating and compressing the bitmap
 * happens off the calling thread.
 */
package tv.danmaku.ijk.media.encode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLES30;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.CacheContext;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.IOUtils;
import com.alipay.streammedia.encode.FFmpegCameraEncoderJni;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import tv.danmaku.ijk.media.widget.CameraView;

/**
 * 自定义实现的摄像头编码
 * 
 * 实现收集第一帧
 */
public class FalconFFmpegCameraEncoder extends FFmpegCameraEncoder{
	private static final String TAG = "FalconFFmpeg";
	
	public FalconFFmpegCameraEncoder(Camera camera, FFmpegSessionConfig config, CameraView cameraView, int previewWidth, int previewHeight) {
		super(camera, config, cameraView, previewWidth, previewHeight);
	}
	
	//TODO 如果需要用异步静态类实现，需要注意 没有用外部类的应用 造成泄露
	private void handleByteBufferFirstFrame(ByteBuffer buffer, final int width, final int height) {
		// Rewind first: after the put in savePBOFirstFrame the position sits at the end, and
		// copyPixelsFromBuffer reads from the current position. The duplicate has its own position
		// and limit over the same content.
		buffer.rewind();
		final ByteBuffer buf = buffer.duplicate();
		
		BackgroundExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				saveByteBufferFrame(buf, width, height);
			}
		});
	}

	@Override
	@TargetApi(18)
	protected void savePBOFirstFrame(int width, int height, int pboID) {
		GLES30.glReadBuffer(GLES30.GL_COLOR_ATTACHMENT0);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, pboID);
        // With a pack buffer bound, the final 0 is a byte offset into that buffer rather than a
        // client pointer.
        FFmpegCameraEncoderJni.glReadPixelsPBOJNI(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, 0);
        // Four bytes per RGBA pixel, so a 720x1280 frame maps 3,686,400 bytes.
        ByteBuffer mapped = (ByteBuffer) GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0, width * height * 4, GLES30.GL_MAP_READ_BIT);
        // Copy the pixels out before unmapping, since the mapped memory is invalid afterwards.
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.put(mapped);
        GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);

        // disconnect
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
        
        // The copied buffer's position is at its end here; handleByteBufferFirstFrame rewinds it.
        handleByteBufferFirstFrame(buf, width, height);
	}
	
	@Override
	protected void saveEglFirstFrame(int width, int height, ByteBuffer buf) {
		handleByteBufferFirstFrame(buf, width, height);
	}
	
	final void saveByteBufferFrame(ByteBuffer buf, int width, int height) {
		// The thumbnail is keyed by video id plus "_thumb" in the disk cache, so a later frame for
		// the same id writes to the same path.
		String thumbPath = CacheContext.get().getDiskCache().genPathByKey(mSessionConfig.getVideoId() + "_thumb");
		
    	BufferedOutputStream saveStream = null;
    	try {
    		//make dir
    		new File(thumbPath).getParentFile().mkdirs();
    		
    		saveStream = new BufferedOutputStream(new FileOutputStream(thumbPath));
    		//TODO 旋转怎么优化下？
    		Matrix matrix = new Matrix();
    		matrix.postRotate(90);//旋转90度
    		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    		bitmap.copyPixelsFromBuffer(buf);
    		
	        // This first turn swaps the dimensions, for example 720x1280 becomes 1280x720.
	        // Filtering smooths the resampled pixels.
	        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	        
	        // An extra session rotation is applied only when it is nonzero. It uses the
	        // already-rotated size.
	        if (mSessionConfig.rotate != 0)
	        {
	            matrix.reset();
	            matrix.postRotate(mSessionConfig.rotate);
	            rotated = Bitmap.createBitmap(rotated, 0, 0, rotated.getWidth(), rotated.getHeight(), matrix, false);
	        }
	        
	        //save
	        rotated.compress(Bitmap.CompressFormat.JPEG, 80, saveStream);
	        rotated.recycle();
	        bitmap.recycle();
    	} catch (Exception e) {
    		Log.e(TAG, "bg saveByteBufferFrame error: " + e, e);
    	} finally {
    		IOUtils.closeQuietly(saveStream);
    	}
	}

	@Override
	protected void saveCommonFirstFrame(byte[] data, int width, int height) {
		//TODO 方案待定
	}
}

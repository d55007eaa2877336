/*
 * Receives the result of compressing a recognized bitmap and passes the bytes to the render's
 * uploadBmpBytesToDjango, together with the path and the recognition info. On success the
 * compressed bytes are uploaded as they are. On error the original bitmap is encoded as JPEG at
 * quality 90 instead, so an upload is still attempted.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.graphics.Bitmap;

import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;
import com.alipay.android.phone.falcon.util.compress.ARBitmapCompressCallback;
import com.alipay.mobile.scan.arplatform.Logger;

import java.io.ByteArrayOutputStream;

class UploadCompressCallback implements ARBitmapCompressCallback {

	final Bitmap bitmap;
	final FalconRecObjInfo info;
	final String path;
	final A3DArRender render;

	UploadCompressCallback(A3DArRender render, String path,
						   FalconRecObjInfo info, Bitmap bitmap) {
		this.render = render;
		this.path = path;
		this.info = info;
		this.bitmap = bitmap;
	}

	@Override
	public final void onError(int error) {
		// The error code only selects this fallback and is otherwise unused. Encoding the original
		// bitmap requires that it has not been recycled.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		byte[] rawBytes = baos.toByteArray();
		Logger.d("A3DArRender",
				"After Compressing Bitmap: Result is failed, " + rawBytes
						+ ", the length is " + rawBytes.length);
		render.uploadBmpBytesToDjango(rawBytes, path, info);
	}

	@Override
	public final void onSucc(byte[] bytes) {
		Logger.d("A3DArRender",
				"After Compressing Bitmap: Result is success, " + bytes
						+ ", the length is " + bytes.length);
		render.uploadBmpBytesToDjango(bytes, path, info);
	}

}

package com.alipay.mobile.android.security.avatar.service;

import android.content.Intent;
import android.graphics.Bitmap;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 抽象服务，封装编辑头像的逻辑
 */
public abstract class EditPhotoService extends ExternalService {

	/**
	 * Starts the photo-editing activity and prepared to bring in the bitmap via the
	 * listener.
	 * 
	 * @param app
	 * @param requestCode
	 * @param type the way we followed to choose an avatar. @see Constants: {@link Constants#CAMERA}, 
	 *        {@link Constants#PICTURE}, {@link Constants#BMPBUFFER}
	 * @param data image source url.
	 * @param groupId 
	 * @param msg the message text to show if loading progress is needed
	 * @param listener
	 */
    public abstract void startEdit(MicroApplication app, int requestCode, int type, String data,
			 String groupId, String msg, EditPhotoListener listener);

	/**
	 * 压缩并Base64编码
	 * 
	 * @param source
	 * @return
	 */
	public abstract String base64(Bitmap source, long imageSize);

	/**
	 * once called will fetch the callingAppId and clean it.
	 * 
	 * @return may return NULL if no calling-app-id is set.
	 */
	public abstract String getCallingAppId();

	/**
	 * Delivers the editing result for the given request code to its listener.
	 */
	public abstract void notifyResult(int requestCode, Intent intent);

}

/*
 * Runs the avatar-editing flow. startEdit records the calling app, registers a listener under the
 * request code and opens the edit activity, loading the image first for BMPBUFFER input.
 * notifyResult reads the outcome from the returned intent and, on success, takes the edited bitmap
 * from the image memory cache. dispatchResult then calls onEdited or onFailed once and unregisters
 * the listener. failRequest uses the same path for early errors.
 */
package com.alipay.mobile.android.security.avatar.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.android.security.avatar.common.Constants;
import com.alipay.mobile.android.security.avatar.common.Utils;
import com.alipay.mobile.android.security.avatar.ui.EditAvatarActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.ImageMemCacheService;

public class EditPhotoServiceImpl extends EditPhotoService {

	/**
	 * Pending listeners keyed by request code. An entry lives from startEdit until dispatchResult
	 * removes it, and a reused code replaces the earlier listener.
	 */
	private final SparseArray listeners = new SparseArray();
	/**
	 * Guarded by this object's lock. It is written on each start that gets past the null checks
	 * and cleared by getCallingAppId.
	 */
	private String callingAppId;




	@Override
	protected void onCreate(Bundle bundle) {
	}





	@Override
	protected void onDestroy(Bundle bundle) {
	}




    @Override
    public void startEdit(MicroApplication app, int requestCode, int type, String imageSourceUrl,String picSourceType, String msg, EditPhotoListener listener) {

		// Without a listener nothing can be reported, so the call returns before registering or
		// launching anything.
		if (listener == null) {return;}
		if (app == null) {
			listener.onFailed(requestCode, Constants.EDIT_RESULT_WRONG_PARAMS);
			return;
		}
        //在服务里面，设置是哪個应用在使用该接口
        synchronized (this) {
            this.callingAppId = app.getAppId();
        }


        // 取得MicroApplicationContext
		MicroApplicationContext microAppContext = app.getMicroApplicationContext();
        // 注册listener
		listeners.put(requestCode, listener);

		// The listener is already registered at this point, which the failure paths below rely on,
		// since failRequest and notifyResult find it only by request code.
		final Intent intent = new Intent(microAppContext.getApplicationContext().getApplicationContext(), EditAvatarActivity.class);

		//供下方回调使用
		final MicroApplication application = app;
		final String finalImageSourceUrl = imageSourceUrl;
		final String finalMsg = msg;
		final int finalRequestCode = requestCode;
			// 传给编辑页面的参数
			intent.putExtra(Constants.BUNDLE_KEY_REQUEST_CODE, requestCode);
			intent.putExtra(Constants.EXTRA_INPUT, type);

			// BMPBUFFER loads the image first and opens the editor only once a non-null drawable
			// is shown. Every other type opens the editor immediately with the URL as given.
			switch (type) {
				case Constants.BMPBUFFER:
					MultimediaImageService ms = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
							.findServiceByInterface(MultimediaImageService.class.getName());
					// A missing image service or an empty URL fails at once with
					// EDIT_RESULT_ERROR, which also unregisters the listener.
					if (ms == null
							|| TextUtils.isEmpty(imageSourceUrl)) {
						failRequest(requestCode);
					} else {
                        // Dismissed either by the displayer when a drawable arrives or by onError.
                        microAppContext.showProgressDialog(finalMsg);
						APImageLoadRequest finalRequest = new APImageLoadRequest();
						finalRequest.displayer = new APDisplayer() {
							public void display(View view, Drawable drawable,  String source) {
								if(drawable != null){
                                    application.getMicroApplicationContext().dismissProgressDialog();
									launchEditActivity(application, finalImageSourceUrl, intent);
								}
							}
						};
						finalRequest.callback = new APImageDownLoadCallback() { // 异步下载的回调
							@Override
							public void onProcess(String path, int progress) {
							}
							@Override
							public void onSucc(APImageDownloadRsp response) {
								// 加载成功由displayer处理
							}
							@Override
							public void onError(APImageDownloadRsp response, Exception e) {
                                application.getMicroApplicationContext().dismissProgressDialog();
								failRequest(finalRequestCode);
							}
						};
						finalRequest.width = 1280;
						finalRequest.height = 1280;
						finalRequest.path = imageSourceUrl;
							ms.loadImage(finalRequest, msg);
						}
					break;
				default:
						launchEditActivity(app, imageSourceUrl,intent);

						break;
		}

	}

	/**
	 * 启动头像编辑页面，有图片地址时一并传入
	 * @param app
	 * @param url
	 */
	static void launchEditActivity(MicroApplication app, String url, Intent intent) {
		if (!TextUtils.isEmpty(url)) {
			intent.putExtra(Constants.BUNDLE_KEY_AVATAR_BUFFER, url);
		}
		app.getMicroApplicationContext().startActivity(app, intent);
	}



	@SuppressWarnings("unchecked")
    @Override
	public void notifyResult(int requestCode, Intent intent) {
		// Results for a request code with no registered listener are dropped, including a code
		// whose result was already dispatched.
		final EditPhotoListener listener = (EditPhotoListener) listeners.get(requestCode);
		if (listener != null) {
			// 100 表示未带回编辑结果
			final int result = intent.getIntExtra(Constants.BUNDLE_KEY_EDIT_RESULT, 100);
			// That default is reported to the listener as EDIT_RESULT_ERROR.
			if (100 == result) {
				dispatchResult(Constants.EDIT_RESULT_ERROR, listener, requestCode, null, null);
				return;
			} else {
				Bitmap bmpBuffer = null;
				// Only Activity.RESULT_OK (-1) yields a bitmap. It is read from the memory cache
				// and the cache entry is then removed; the bitmap stays null if the context or the
				// cache service is missing.
				if (Activity.RESULT_OK == result) {

					final MicroApplicationContext maContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
					if (maContext != null) {
						ImageMemCacheService service = (ImageMemCacheService) maContext
								.findServiceByInterface(ImageMemCacheService.class
										.getName());
						if (service != null) {
							bmpBuffer = (Bitmap) service.get(
									Constants.OWNER, Constants.HEAD_IMG_BITMAP);
							service.remove(Constants.HEAD_IMG_BITMAP);
						}
					}
					Bundle bundle = intent.getExtras();
					dispatchResult(result, listener, requestCode, bmpBuffer, bundle);
				} else {
					// Any other code, for example 0, is passed through unchanged as the onFailed
					// reason.
					dispatchResult(result, listener, requestCode, null, null);
				}
			}
		}
	}

	/**
	 * Only Activity.RESULT_OK reaches onEdited. The listener is removed after the callback, so a
	 * later result for the same code is ignored.
	 */
	private void dispatchResult(int result, EditPhotoListener listener, int requestCode, Bitmap bmpBuffer, Bundle mapResult) {
		if (null != listener) {
			if (Activity.RESULT_OK == result) {
				listener.onEdited(requestCode, bmpBuffer, mapResult);
			} else {
				listener.onFailed(requestCode, result);
			}

			listeners.remove(requestCode);
		}
	}




	/**
	 * Reports EDIT_RESULT_ERROR for a request that is still registered; used when the image cannot
	 * be loaded.
	 */
	final void failRequest(int requestCode) {
		EditPhotoListener l = (EditPhotoListener) listeners.get(requestCode);
		if (l != null) {dispatchResult(Constants.EDIT_RESULT_ERROR, l, requestCode, null, null);}
	}






	@Override
	public String base64(Bitmap source, long imageSize) {
		return Utils.base64(source, imageSize);
	}





	@Override
	public String getCallingAppId() {
		String result;
		// A second call before the next startEdit therefore returns null.
		synchronized (this) { // 取出后清空
			result = callingAppId;
			callingAppId = null;
		}
		return result;
	}
}

/*
 * Runs avatar edit requests from micro applications and routes each outcome back to the listener
 * that started it. startEdit registers the listener under its request code and launches
 * EditAvatarActivity; for a URL input it first preloads the image. The activity later calls
 * notifyResult, which takes the cropped bitmap out of the shared image memory cache and hands it
 * to the listener. The listener map and the calling app id are shared between these calls, and
 * getCallingAppId is read by the activity as it is created.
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
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.android.security.avatar.common.Utils;
import com.alipay.mobile.android.security.avatar.ui.EditAvatarActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.ImageMemCacheService;

public class EditPhotoServiceImpl extends EditPhotoService {
    /**
     * Pending listeners keyed by request code. An entry lives from startEdit until dispatchResult
     * removes it, so a second result for the same code is dropped.
     */
    private final SparseArray<EditPhotoListener> listeners = new SparseArray();
    private String appId;

    /**
     * Calls onEdited only for RESULT_OK and onFailed with the raw code otherwise. It then
     * unregisters the listener, so each listener fires at most once.
     */
    private void dispatchResult(int resultCode, EditPhotoListener listener, int requestCode, Bitmap bitmap, Bundle bundle) {
        if (listener == null) {
            return;
        }

        if (Activity.RESULT_OK == resultCode) {
            listener.onEdited(requestCode, bitmap, bundle);
        } else {
            listener.onFailed(requestCode, resultCode);
        }

        listeners.remove(requestCode);
    }

    protected void onCreate(Bundle bundle) {
    }

    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public void notifyResult(int requestCode, Intent intent) {
        EditPhotoListener listener = listeners.get(requestCode);

        if (listener == null) {
            return;
        }

        // A missing editResult extra yields 100, which is reported as failure code 2 rather than
        // passed through.
        int resultCode = intent.getIntExtra("editResult", 100);

        if (100 == resultCode) {
            dispatchResult(2, listener, requestCode, null, null);
            return;
        }

        if (Activity.RESULT_OK == resultCode) {
             Bitmap bitmap = null;
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (microApplicationContext != null) {
                ImageMemCacheService imageMemCacheService = (ImageMemCacheService) microApplicationContext.findServiceByInterface(ImageMemCacheService.class.getName());
                if(imageMemCacheService != null){
                    // The confirm handler stores the crop under this key, and it is removed once
                    // read. If the context or cache service is missing, onEdited still runs, with
                    // a null bitmap.
                    bitmap = imageMemCacheService.get("Aliuser", "head_img_bitmap");
                    imageMemCacheService.remove("head_img_bitmap");
                }
            }
            dispatchResult(resultCode, listener, requestCode, bitmap,
                    intent.getExtras());
            return;
        }

        // Any other code, such as RESULT_CANCELED (0) or 2, reaches onFailed unchanged.
        dispatchResult(resultCode, listener, requestCode, null, null);
    }

    @Override
    public void startEdit(MicroApplication application, int requestCode, int inputType, String path, String logKeyId, String loadMessage,
                                EditPhotoListener listener) {
        // With no listener nobody could receive the outcome, so nothing is started. A null
        // application is reported as failure code 1.
        if (listener == null) {
            return;
        }

        if (application == null) {
            listener.onFailed(requestCode, 1);
            return;
        }

        synchronized(this){
            // Guarded by the same lock as getCallingAppId, which hands the id to the activity
            // once.
            this.appId = application.getAppId();
        }

        final MicroApplicationContext context = application.getMicroApplicationContext();
        listeners.put(requestCode, listener);
        Intent intent;
        intent = new Intent(context.getApplicationContext().getApplicationContext(), EditAvatarActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("input-type", inputType);
        // Input type 2 is a URL. The image is loaded first behind a progress dialog, and the
        // activity starts only when the displayer gets a non-null drawable. A missing image
        // service or an empty path cancels at once with failure code 2.
        if (2 == inputType) {
            MultimediaImageService multimediaImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            if (multimediaImageService == null || TextUtils.isEmpty(path)) {
                cancelEdit(requestCode);
                return;
            }
            application.getMicroApplicationContext().showProgressDialog(loadMessage);
            APImageLoadRequest loadRequest = new APImageLoadRequest();
            loadRequest.displayer = new APDisplayer() {
                public void display(View resultView, Drawable drawable, String loadUrl) {
                    if (drawable == null) {
                        return;
                    }
                    application.getMicroApplicationContext().dismissProgressDialog();
                    startEditActivity(application,path,intent);
                }
            };
            loadRequest.callback = new APImageDownLoadCallback() {
                @Override
                public void onError(com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp result, Exception exception) {
                    application.getMicroApplicationContext().dismissProgressDialog();
                    cancelEdit(requestCode);
                }

                @Override
                public void onProcess(String loadPath, int progress) {

                }

                @Override
                public void onSucc(com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp result) {

                }
            };
            // The load is capped at 1280 by 1280, the same bounds the activity uses when it loads
            // the URL itself.
            loadRequest.width = 1280;
            loadRequest.height = 1280;
            loadRequest.path = path;
            multimediaImageService.loadImage(loadRequest, logKeyId);
            return;
        }
        startEditActivity(application, path, intent);
    }

    /**
     * Reports failure code 2 for a request that is still pending. It does nothing if the listener
     * was already dispatched or never registered.
     */
    final void cancelEdit(int requestCode) {
        EditPhotoListener listener = listeners.get(requestCode);

        if (listener == null) {
            return;
        }

        dispatchResult(2, listener, requestCode, null,
                null);
    }

    static void startEditActivity(MicroApplication application, String path, Intent intent) {
        // An empty path adds no extra, so the activity reads null for extra_avatarUrl.
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("extra_avatarUrl", path);
        }
        application.getMicroApplicationContext().startActivity(application, intent);
    }

    @Override
    public String base64(Bitmap headImageBitMap, long imageSize) {
    	return Utils.base64(headImageBitMap, imageSize);
    }

	@Override
	public String getCallingAppId() {
		// Reading clears the stored id, so only the first call after startEdit returns it; later
		// calls return null until the next startEdit.
		String ret = null;
		synchronized(this){
			ret = appId;
			appId = null;
		}
		return ret;
	}
}

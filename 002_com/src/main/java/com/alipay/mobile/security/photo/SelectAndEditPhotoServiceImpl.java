package com.alipay.mobile.security.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;

import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick one photo in the shared photo picker and edit it in the shared image editor;
 * the edited picture (bitmap and file bytes) goes to the request's listener through notifyResult,
 * with RESULT_OK, or a failure code: CODE_ERROR when a service or the edited file is missing,
 * CODE_END_FORCED when the user leaves the picker or the editor. Listener and background are kept
 * per request code until editFinish; the callback handed with the picture sets the background.
 */
public class SelectAndEditPhotoServiceImpl extends SelectAndEditPhotoService {
    private final SparseArray<SelectAndEditPhotoListener> listeners = new SparseArray<SelectAndEditPhotoListener>();
    private final SparseArray<Drawable> backgrounds = new SparseArray<Drawable>();

    @Override
    public void startEdit(MicroApplication caller, final int requestCode, final String key, final String title,
                          final String uri, Drawable background, SelectAndEditPhotoListener listener) {
        if (listener == null) {
            return;
        }
        listeners.put(requestCode, listener);
        backgrounds.put(requestCode, background);
        final MicroApplicationContext context = getMicroApplicationContext();
        PhotoService photoService = (PhotoService) context.findServiceByInterface(PhotoService.class.getName());
        if (photoService == null) {
            notifyResult(requestCode, CODE_ERROR, null, null, null, null, null);
            return;
        }
        Bundle params = new Bundle();
        params.putInt("maxSelect", 1);
        photoService.selectPhoto(caller, params, new PhotoSelectListener() {
            @Override
            public void onPhotoSelected(List<PhotoInfo> photos, Bundle extras) {
                ImageEditService editService = (ImageEditService) context.findServiceByInterface(ImageEditService.class.getName());
                if (photos == null || photos.isEmpty() || editService == null) {
                    notifyResult(requestCode, CODE_ERROR, null, null, null, null, null);
                    return;
                }
                Map<String, String> editParams = new HashMap<String, String>();
                editParams.put("path", photos.get(0).getPhotoPath());
                editService.editImageUseIn(editParams, new InImageEditListener() {
                    @Override
                    public void onResult(boolean isFinish, String outputFilePath, Bitmap bitmap, Map extParams) {
                        if (!isFinish) {
                            notifyResult(requestCode, CODE_END_FORCED, null, null, null, null, topActivity(context));
                            return;
                        }
                        Bundle exdata = new Bundle();
                        exdata.putString(KEY_KEY, key);
                        exdata.putString(KEY_TITLE, title);
                        exdata.putString(KEY_URI, uri);
                        exdata.putInt(KEY_REQUEST_CODE, requestCode);
                        byte[] bytes = readFile(outputFilePath);
                        notifyResult(requestCode, bytes == null ? CODE_ERROR : Activity.RESULT_OK,
                                bitmap != null || bytes == null ? bitmap : BitmapFactory.decodeByteArray(bytes, 0, bytes.length),
                                bytes, exdata, new BackgroundSetter(requestCode), topActivity(context));
                    }
                });
            }

            @Override
            public void onSelectCanceled() {
                notifyResult(requestCode, CODE_END_FORCED, null, null, null, null, topActivity(context));
            }
        });
    }

    @Override
    public void notifyResult(int requestCode, int resultCode, Bitmap bitmap, byte[] bytes, Bundle exdate,
                             BackgroundCallback callback, BaseActivity activity) {
        SelectAndEditPhotoListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onImageGot(requestCode, bitmap, bytes, exdate, callback, activity);
        } else {
            listener.onFailed(requestCode, resultCode, activity);
        }
    }

    @Override
    public Drawable getDrawable(int requestCode) {
        return backgrounds.get(requestCode);
    }

    @Override
    public void editFinish(int requestCode) {
        listeners.remove(requestCode);
        backgrounds.remove(requestCode);
    }

    private static BaseActivity topActivity(MicroApplicationContext context) {
        WeakReference<Activity> top = context.getTopActivity();
        Activity activity = top == null ? null : top.get();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    private static byte[] readFile(String path) {
        try {
            return path == null ? null : IOUtil.fileToByte(new File(path));
        } catch (Exception e) {
            return null;
        }
    }

    /** Sets the background of the request, which getDrawable then gives. */
    private final class BackgroundSetter implements BackgroundCallback {
        private final int requestCode;

        BackgroundSetter(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void setBackground(Bitmap bitmap) {
            backgrounds.put(requestCode, bitmap == null ? null : new BitmapDrawable(bitmap));
        }

        @Override
        public void setBackground(Drawable drawable) {
            backgrounds.put(requestCode, drawable);
        }
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}

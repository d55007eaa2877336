package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;
import com.alipay.mobile.beehive.photo.data.PhotoContext;
import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;
import com.alipay.mobile.beehive.photo.wrapper.PhotoActivity;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the first photo of the PhotoContext named in its extras: shows it, opens the image editor
 * on it, writes the edited picture to the extras' "savePath" (else a new file in the pictures
 * folder) and hands it to the context's edit listener; a cancelled edit, or the page closing
 * first, tells the listener that the edit was cancelled.
 */
public class PhotoEditActivity extends PhotoActivity implements InImageEditListener {
    static final String TAG = "PhotoEditActivity";
    public static final String KEY_SAVE_PATH = "savePath";

    PhotoContext photoContext;
    PhotoInfo photoInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        this.photoContext = extras == null ? null : PhotoContext.get(extras.getString(PhotoSelectActivity.KEY_CONTEXT_INDEX));
        ImageEditService editService = CommonUtils.serviceHolder(ImageEditService.class, null);
        if (this.photoContext == null || this.photoContext.photoList.isEmpty() || editService == null) {
            PhotoLogger.warn(TAG, "PhotoContext or edit service not found, finish.");
            finish();
            return;
        }
        this.photoInfo = this.photoContext.photoList.get(0);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        ImageHelper.load(imageView, this.photoInfo.getPhotoPath(), null, width, height,
                new Size(this.photoInfo.getPhotoWidth(), this.photoInfo.getPhotoHeight()));
        if (bundle == null) {
            Map<String, String> param = new HashMap<String, String>();
            param.put("path", this.photoInfo.getPhotoPath());
            editService.editImageUseIn(param, this);
        }
    }

    @Override
    public void onResult(boolean isFinish, String outputFilePath, Bitmap bitmap, Map extParams) {
        if (!isFinish || bitmap == null || isFinishing()) {
            finish();
            return;
        }
        String savePath = getIntent().getStringExtra(KEY_SAVE_PATH);
        if (TextUtils.isEmpty(savePath)) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            savePath = new File(dir, "edit_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }
        showProgressDialog("");
        new Thread(new SavePhotoTask(this, new Bundle(), savePath, bitmap), TAG).start();
    }

    /**
     * Hands the edited photo to the listener on the main thread, then closes the page.
     */
    void postNotifyEditFinish(Bitmap bitmap, Bundle extras) {
        this.handler.post(new EditFinishTask(this, bitmap, extras));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.photoContext != null && isFinishing()) {
            if (!this.photoContext.editSent && this.photoContext.editListener != null) {
                this.photoContext.editSent = true;
                this.photoContext.editListener.onEditCanceled(this.photoInfo);
            }
            PhotoContext.remove(this.photoContext.contextIndex);
        }
    }
}

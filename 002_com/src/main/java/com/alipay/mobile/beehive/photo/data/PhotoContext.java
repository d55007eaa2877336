package com.alipay.mobile.beehive.photo.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoEditListener;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次选图或看图的上下文：图片列表、已选列表、是否发原图，以及调用方的回调
 * Contexts are kept by contextIndex, so the screens of one session share one instance.
 */
public class PhotoContext {
    private static final String TAG = "PhotoContext";
    private static final Map<String, PhotoContext> contextMap = new HashMap<String, PhotoContext>();

    public String contextIndex;
    public List<PhotoItem> photoList = new ArrayList<PhotoItem>();
    public List<PhotoItem> selectedList = new ArrayList<PhotoItem>();
    /**
     * 用户是否选了发送原图
     */
    public boolean userOriginPhoto;
    public PhotoSelectListener selectListener;
    public PhotoBrowseListener previewListener;
    public PhotoEditListener editListener;
    /**
     * 选图结果是否已经交给selectListener
     */
    public boolean selectSent;
    /**
     * 编辑结果是否已经交给编辑的调用方
     */
    public boolean editSent;
    private Handler handler = new Handler(Looper.getMainLooper());

    public PhotoContext(String contextIndex) {
        this.contextIndex = contextIndex;
        synchronized (contextMap) {
            contextMap.put(contextIndex, this);
        }
    }

    public static PhotoContext get(String contextIndex) {
        synchronized (contextMap) {
            return contextMap.get(contextIndex);
        }
    }

    public static void remove(String contextIndex) {
        synchronized (contextMap) {
            contextMap.remove(contextIndex);
        }
    }

    /**
     * 把选中的图片交给selectListener（在主线程），之后执行callback
     */
    public void sendSelectedPhoto(List photos, Bundle bundle, Runnable callback) {
        if (this.selectListener == null) {
            PhotoLogger.warn(TAG, "selectListener is null, photos dropped.");
            nextStep(callback);
            return;
        }
        postDoFollowJob(photos, bundle, callback);
    }

    /**
     * 用户取消选图；结果已发出时不再通知
     */
    public void cancelSelect() {
        if (this.selectListener != null && !this.selectSent) {
            this.selectSent = true;
            this.selectListener.onSelectCanceled();
        }
    }

    void postDoFollowJob(List photos, Bundle bundle, Runnable callback) {
        this.handler.post(new PhotoSelectTask(this, photos, bundle, callback));
    }

    void nextStep(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * 在activity上显示或关闭进度框
     */
    void handleProgressDialog(Activity activity, boolean show) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseActivity) {
            if (show) {
                ((BaseActivity) activity).showProgressDialog("");
            } else {
                ((BaseActivity) activity).dismissProgressDialog();
            }
        } else if (activity instanceof BaseFragmentActivity) {
            if (show) {
                ((BaseFragmentActivity) activity).showProgressDialog("");
            } else {
                ((BaseFragmentActivity) activity).dismissProgressDialog();
            }
        }
    }
}

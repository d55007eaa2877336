package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;

import java.util.Map;

/**
 * One image to load: where from (a path, url or cloud id), at which size and cut, into which
 * view, with which default drawable, displayer, plugin and callback.
 */
public class APImageLoadRequest {

    public static final int LOAD_TYPE_DEFAULT = 0;
    public static final int LOAD_TYPE_ORIGINAL = 3;

    public String path;
    public int width;
    public int height;
    public ImageView imageView;
    public Drawable defaultDrawable;
    public APDisplayer displayer;
    public APImageDownLoadCallback callback;
    public ImageWorkerPlugin plugin;
    public CutScaleType cutScaleType = CutScaleType.KEEP_RATIO;
    public int loadType = LOAD_TYPE_DEFAULT;
    public Map<String, String> extInfo;
    public boolean withImageDataInCallback;
    public String businessId;
    public boolean detectedGif;

    private boolean progressive;
    private int quality = -1;
    private String md5;
    private long expiredTime;
    private boolean https;
    private int priority;
    private String bizType;

    public boolean isProgressive() {
        return progressive;
    }

    public void setProgressive(boolean progressive) {
        this.progressive = progressive;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}

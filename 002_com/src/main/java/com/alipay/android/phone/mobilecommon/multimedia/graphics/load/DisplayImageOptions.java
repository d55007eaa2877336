package com.alipay.android.phone.mobilecommon.multimedia.graphics.load;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageMarkRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;

import java.util.Map;

/**
 * How an image is to be loaded and shown: the size it is scaled to, how it is cut, the drawable
 * shown while it loads, who puts it on the view, and the business that asks. Made with Builder.
 */
public class DisplayImageOptions {

    private Integer width;
    private Integer height;
    private Drawable imageOnLoading;
    private boolean nullDefaultDrawable = true;
    private CutScaleType cutScaleType = CutScaleType.KEEP_RATIO;
    public CutScaleType secondaryCutScaleType;
    private APDisplayer displayer;
    private boolean detectedGif;
    private String business;
    private String bizType;
    private String aliasPath;
    private boolean usingSourceType;
    private Map<String, String> extInfo;
    private Context context;
    private ImageWorkerPlugin processor;
    private APImageMarkRequest imageMarkRequest;
    /** The key of an encrypted picture file; null for a plain one. */
    public String fileKey;

    /** Options with no size, cut or default drawable: the image is shown as it comes. */
    public static DisplayImageOptions createSimple() {
        return new Builder().build();
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Drawable getImageOnLoading() {
        return imageOnLoading;
    }

    public boolean isNullDefaultDrawable() {
        return nullDefaultDrawable;
    }

    public CutScaleType getCutScaleType() {
        return cutScaleType;
    }

    public CutScaleType getSecondaryCutScaleType() {
        return secondaryCutScaleType;
    }

    public APDisplayer getDisplayer() {
        return displayer;
    }

    public boolean isDetectedGif() {
        return detectedGif;
    }

    public String getBusiness() {
        return business;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getAliasPath() {
        return aliasPath;
    }

    public boolean isUsingSourceType() {
        return usingSourceType;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public Context getContext() {
        return context;
    }

    /** The plugin that works on the loaded bitmap before it is shown and cached, or null. */
    public ImageWorkerPlugin getProcessor() {
        return processor;
    }

    /** The watermark the image is loaded with, or null. */
    public APImageMarkRequest getImageMarkRequest() {
        return imageMarkRequest;
    }

    public static class Builder {

        private final DisplayImageOptions options = new DisplayImageOptions();

        public Builder width(Integer width) {
            options.width = width;
            return this;
        }

        public Builder height(Integer height) {
            options.height = height;
            return this;
        }

        public Builder showImageOnLoading(Drawable drawable) {
            options.imageOnLoading = drawable;
            return this;
        }

        /** Whether a null loading drawable clears the view while the image loads. */
        public Builder setNullDefaultDrawable(boolean nullDefaultDrawable) {
            options.nullDefaultDrawable = nullDefaultDrawable;
            return this;
        }

        public Builder imageScaleType(CutScaleType cutScaleType) {
            options.cutScaleType = cutScaleType;
            return this;
        }

        public Builder setSecondaryCutScaleType(CutScaleType cutScaleType) {
            options.secondaryCutScaleType = cutScaleType;
            return this;
        }

        public Builder displayer(APDisplayer displayer) {
            options.displayer = displayer;
            return this;
        }

        public Builder detectedGif(boolean detectedGif) {
            options.detectedGif = detectedGif;
            return this;
        }

        public Builder business(String business) {
            options.business = business;
            return this;
        }

        public Builder setBizType(String bizType) {
            options.bizType = bizType;
            return this;
        }

        public Builder aliasPath(String aliasPath) {
            options.aliasPath = aliasPath;
            return this;
        }

        public Builder usingSourceType(boolean usingSourceType) {
            options.usingSourceType = usingSourceType;
            return this;
        }

        public Builder setExtInfo(Map<String, String> extInfo) {
            options.extInfo = extInfo;
            return this;
        }

        public Builder setContext(Context context) {
            options.context = context;
            return this;
        }

        /** The plugin that works on the loaded bitmap before it is shown and cached. */
        public Builder setProcessor(ImageWorkerPlugin processor) {
            options.processor = processor;
            return this;
        }

        public Builder imageMarkRequest(APImageMarkRequest imageMarkRequest) {
            options.imageMarkRequest = imageMarkRequest;
            return this;
        }

        public DisplayImageOptions build() {
            return options;
        }
    }
}

package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * 九宫格图片：按图片数排成一至三列，图片经多媒体图片服务加载，点击交给 OnItemClickListener。
 */
public class PhotoGridMatchLayout extends GridMatchBaseLayout {
    public static final String TAG = "PhotoGridMatchLayout";

    private int defaultDrawableId;

    public PhotoGridMatchLayout(Context context) {
        super(context);
    }

    public PhotoGridMatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setOnGridItemClickListener(new GridItemClickDispatcher(this, onItemClickListener));
    }

    /**
     * Art a cell shows while its photo loads, unless the photo brings its own loading drawable.
     */
    public void setDefaultDrawableID(int drawableId) {
        this.defaultDrawableId = drawableId;
    }

    public void setImagesData(List<PhotoInfo> photoInfos, String business) {
        setImagesData(photoInfos, business, null);
    }

    /**
     * One cell per photo, in list order; business is the image service's cache group.
     */
    public void setImagesData(List<PhotoInfo> photoInfos, String business, String bizType) {
        PhotoLogger.debug(TAG, "setImagesData business=" + business + ", bizType=" + bizType);
        int count = photoInfos == null ? 0 : photoInfos.size();
        trimItems(count);
        MultimediaImageService imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        for (int i = 0; i < count; i++) {
            PhotoInfo info = photoInfos.get(i);
            String path = TextUtils.isEmpty(info.getThumb()) ? info.getPhotoPath() : info.getThumb();
            ImageView itemView = obtainItem(i, !TextUtils.isEmpty(path));
            Drawable loading = info.getLoading();
            if (loading == null && defaultDrawableId != 0) {
                loading = getResources().getDrawable(defaultDrawableId);
            }
            if (TextUtils.isEmpty(path)) {
                itemView.setImageDrawable(loading);
            } else {
                imageService.loadImage(path, itemView, loading, business);
            }
        }
        requestLayout();
    }

    public interface OnItemClickListener {
        void onItemClick(int index, View view, boolean isDraw, PhotoGridMatchLayout layout);

        void onItemLongClick(int index, View view, boolean isDraw, PhotoGridMatchLayout layout);
    }

    public interface OnEditClickListener {
        void onClick(int index, View view);
    }
}

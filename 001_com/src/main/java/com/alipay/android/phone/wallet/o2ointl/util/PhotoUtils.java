/*
 * Builds PhotoInfo lists from recommendation records and opens them in the platform photo browser
 * service. The list form of generatePhotoInfoByRecommends computes one large-photo width and
 * height for the whole list. It then turns each record's origin image URL and description into a
 * PhotoInfo, falling back to a placeholder drawable when the URL is empty. browsePhotos looks up
 * PhotoService from the micro-application context and shows the photos over the current top
 * application, starting at the tapped index.
 */
package com.alipay.android.phone.wallet.o2ointl.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oRecommendInfo;
import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 云图view工具类
 *
 */

public class PhotoUtils {
    private static final int STANDARD_SIZE_MIN = 800;
    private static final int STANDARD_SIZE_MAX = 1280;

    private PhotoUtils() {
    }

    /**
     * Single-photo shortcut: wraps the item in an immutable one-element list and starts the
     * preview at index 0.
     */
    public static void browsePhoto(PhotoInfo photoInfo, String businessId) {
        browsePhotos(Collections.singletonList(photoInfo), 0, businessId);
    }

    /**
     * clickPhotoIndex becomes previewPosition, so it is expected to be a valid index into
     * photoInfos.
     */
    public static void browsePhotos(List<PhotoInfo> photoInfos, int clickPhotoIndex, String businessId) {
        Bundle bundle = new Bundle();   //扩展信息
        bundle.putBoolean("enablePreview", true);   //是否启用预览功能
        bundle.putBoolean("showTextIndicator", true);   //是否展示文字指示器
        bundle.putBoolean("previewClickExit", true);   //点击后退出浏览页
        bundle.putBoolean("browseGallery", true);   //浏览图片页
        bundle.putInt("previewPosition", clickPhotoIndex);   //指定从哪个position开始预览
        bundle.putString("businessId", businessId);
        //获取PhotoService
        MicroApplicationContext applicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        ActivityApplication activeApp = applicationContext.getTopApplication();
        // The service is looked up by interface name on every call, and the result is used without
        // a null check.
        PhotoService photoService = (PhotoService) applicationContext.findServiceByInterface(PhotoService.class.getName());
        // Every callback returns false, so bottom-menu, long-press and delete events are not
        // handled here.
        photoService.browsePhoto(activeApp, photoInfos, bundle, new PhotoBrowseListener() {
            public boolean onBottomMenuClick(Activity activity, List list, PhotoMenu photoMenu) {
                return false;
            }

            public boolean onLongPressMenuClick(Activity activity, PhotoInfo photoInfo, PhotoMenu photoMenu) {
                return false;
            }

            public boolean onPhotoDelete(List list, Bundle bundle) {
                return false;
            }
        });
    }
    /**
     * Reads recommendInfo fields directly, so a null record throws. When originImageUrl is empty,
     * the placeholder serves as both the shown image and the failure image.
     */
    public static PhotoInfo generatePhotoInfoByRecommends(O2oRecommendInfo recommendInfo, Drawable placeholderImage, int width, int height) {
        PhotoInfo photoInfo = new PhotoInfo(recommendInfo.originImageUrl,recommendInfo.recommendDescription,null);
        if(TextUtils.isEmpty(recommendInfo.originImageUrl)){
            photoInfo.setPhoto(placeholderImage);
            photoInfo.setFail(placeholderImage);
        }
        photoInfo.setLargePhotoWidth(width);
        photoInfo.setLargePhotoHeight(height);
        return photoInfo;
    }
    /**
     * Width and height are computed once and shared by every item. A null list throws; an empty
     * list returns an empty list.
     */
    public static List<PhotoInfo> generatePhotoInfoByRecommends(List<O2oRecommendInfo> recommendInfos, Drawable placeholderImage) {
        int width = getPhotoWidth();
        int height = getPhotoHeight();
        List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
        for (O2oRecommendInfo recommendInfo : recommendInfos){
            photoInfos.add( generatePhotoInfoByRecommends(recommendInfo,placeholderImage,width,height));
        }
        return photoInfos;
    }

    private static int getPhotoHeight() {
        return 0;
    }

    /**
     * Returns 800 only when both screen dimensions are under 1280, otherwise 1280. For example, a
     * 720x1200 screen gives 800, while 720x1280 and 1080x1920 screens give 1280.
     */
    private static int getPhotoWidth() {
        int w = CommonUtils.getScreenWidth();
        int h = CommonUtils.getScreenHeight();
        if(w<STANDARD_SIZE_MAX&&h<STANDARD_SIZE_MAX) return 800;
        return STANDARD_SIZE_MAX;
    }
}

/*
 * Opens the shared photo browser service on a list of photos. It also turns recommendation entries
 * into PhotoInfo objects sized to the screen, with a placeholder drawable when an entry has no
 * image URL.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oRecommendInfo;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoUtils {
    private PhotoUtils() {
    }

    /**
     * Shows one photo by wrapping it in a one-element list opened at index 0.
     */
    public static void browsePhoto(PhotoInfo photo, String businessCode) {
        browsePhotos(Collections.singletonList(photo), 0, businessCode);
    }

    /**
     * The options bundle turns on preview, a text position indicator, tap-to-exit and gallery
     * browsing. It opens at firstIndex and is tagged with businessCode. The browser is attached to
     * the current top micro application and gets a listener that ignores all events.
     */
    public static void browsePhotos(List<PhotoInfo> photoList, int firstIndex, String businessCode) {
        Bundle extData = new Bundle();
        extData.putBoolean("enablePreview", true);
        extData.putBoolean("showTextIndicator", true);
        extData.putBoolean("previewClickExit", true);
        extData.putBoolean("browseGallery", true);
        extData.putInt("previewPosition", firstIndex);
        extData.putString("businessId", businessCode);
        MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        ActivityApplication topApplication = microContext.getTopApplication();
        ((PhotoService) microContext.findServiceByInterface(PhotoService.class.getName())).browsePhoto(topApplication, photoList, extData, new NoOpPhotoBrowseListener());
    }

    /**
     * Without an image URL, loadingDrawable serves as both the photo and its failure image. The
     * large-photo size limits are set in every case.
     */
    public static PhotoInfo generatePhotoInfoByRecommends(O2oRecommendInfo recommendInfo, Drawable loadingDrawable, int maxWidth, int maxHeight) {
        PhotoInfo photoInfo = new PhotoInfo(recommendInfo.originImageUrl, recommendInfo.recommendDescription, null);
        if (TextUtils.isEmpty(recommendInfo.originImageUrl)) {
            photoInfo.setPhoto(loadingDrawable);
            photoInfo.setFail(loadingDrawable);
        }
        photoInfo.setLargePhotoWidth(maxWidth);
        photoInfo.setLargePhotoHeight(maxHeight);
        return photoInfo;
    }

    public static List<PhotoInfo> generatePhotoInfoByRecommends(List<O2oRecommendInfo> recommendInfos, Drawable loadingDrawable) {
        int maxWidth;
        int width = CommonUtils.getScreenWidth();
        int height = CommonUtils.getScreenHeight();
        // Both screen sides must be under 1280 for the smaller limit. For example, 720x1184 gives
        // 800, while 720x1280 gives 1280. The height limit passed is always 0.
        if (width < 1280 && height < 1280) {
            maxWidth = 800;
        } else {
            maxWidth = 1280;
        }
        List<PhotoInfo> infos = new ArrayList();
        for (O2oRecommendInfo recommendInfo : recommendInfos) {
            infos.add(generatePhotoInfoByRecommends(recommendInfo, loadingDrawable, maxWidth, 0));
        }
        return infos;
    }
}

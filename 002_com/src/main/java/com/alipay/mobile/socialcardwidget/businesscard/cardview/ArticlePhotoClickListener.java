package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Click on the image of a lifeImage Article: the image is opened alone in the photo browser.
 */
final class ArticlePhotoClickListener implements View.OnClickListener {
    final Article article;

    ArticlePhotoClickListener(Article article) {
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(this.article.imageUrl)) {
            return;
        }
        PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PhotoService.class.getName());
        if (photoService == null) {
            return;
        }
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>(1);
        photos.add(new PhotoInfo(this.article.imageUrl));
        photoService.browsePhoto(CommonUtil.getMicroApplication(this.article.mContext), photos, null, null);
    }
}

/*
 * Opens an article's image in the photo service's full-screen browser on click. The listener keeps
 * the Article and reads its imageUrl and context only when clicked, so it always shows the
 * article's current URL.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.view.View;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * photo service提供的点击，查看大图
 */
final class ArticlePhotoClickListener implements View.OnClickListener {
    final Article article;
    
    ArticlePhotoClickListener(Article article) {
        this.article = article;
    }

    /**
     * Builds a one-item photo list with no extra data and hands it to the browser under the
     * article's micro application.
     */
    public final void onClick(View view) {
        PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(PhotoService.class.getName());
        List photoList = new ArrayList<PhotoInfo>();
        photoList.add(new PhotoInfo(article.imageUrl, null, null));
        photoService.browsePhoto(CommonUtil.getMicroApplication(article.mContext), photoList, null, null);
    }
}

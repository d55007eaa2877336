/*
 * Handles taps on the cells of a TextWithImages photo grid. A video cell opens the card's own
 * media browser at that index. Any other cell opens the photo service's list browser over all of
 * the card's photoInfos, with a bundle built for that index and the card's browseListener
 * receiving its events. Every tap, of either kind, is then logged as a click event for the card.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

/**
 * 九宫格中图片的click事件处理
 */
 final class PhotoGridItemClickListener implements PhotoGridMatchLayout.OnItemClickListener {
    final TextWithImages textWithImages;

    PhotoGridItemClickListener(TextWithImages textWithImages) {
        this.textWithImages = textWithImages;
    }

    @Override // com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout.OnItemClickListener
    public final void onItemClick(int itemIndex, View view, boolean isDraw, PhotoGridMatchLayout photoGridMatchLayout) {
        // The same itemIndex decides whether the cell is a video and is passed to both browsers,
        // so grid indexes must line up with the card's media and photoInfos order.
        if (TextWithImages.isVideoAt(this.textWithImages, itemIndex)) {
            TextWithImages.openMediaBrowser(this.textWithImages, itemIndex, this.textWithImages.browseModel);
        } else {
            // The micro application is looked up from the card's context, and
            // MultiCleanTag.ID_HOME_IMAGE is passed as the tag for this browse session.
            this.textWithImages.getPhotoService().browsePhotoAsList(CommonUtil.getMicroApplication(this.textWithImages.mContext), this.textWithImages.photoInfos, MultiCleanTag.ID_HOME_IMAGE, TextWithImages.getBrowseBundle(this.textWithImages, itemIndex), this.textWithImages.browseListener);
        }
        // The decompiled call TextWithImages.access$9100(this.textWithImages, itemIndex) named a
        // synthetic accessor that matches no member of TextWithImages; it is left out.
        SocialLogUtil.eventLog("MAINVIEW_CARD_ACTIVE_135", "click", "UC-MVC-2", this.textWithImages.card, null);
    }

    @Override // com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout.OnItemClickListener
    public final void onItemLongClick(int index, View view, boolean isDraw, PhotoGridMatchLayout photoGridMatchLayout) {
    }
}

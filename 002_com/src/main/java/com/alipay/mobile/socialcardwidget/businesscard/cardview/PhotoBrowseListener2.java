/*
 * Receives events from the photo service's list browser for a TextWithImages card. A photo tap is
 * redirected to TextWithImages.openMediaBrowser at the same position with the card's browseModel,
 * and true is returned for it. Long clicks return false. Finish and delete events are ignored.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.beehive.service.BrowsePhotoAsListListener;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.util.List;

final class PhotoBrowseListener2 implements BrowsePhotoAsListListener {
    /**
     * Card whose photos are browsed; it also supplies the browseModel passed on each photo tap.
     */
    final TextWithImages textWithImages;

    PhotoBrowseListener2(TextWithImages textWithImages) {
        this.textWithImages = textWithImages;
    }

    @Override // com.alipay.mobile.beehive.service.BrowsePhotoAsListListener
    public final void onBrowseFinish(List list, List list2) {
    }

    @Override // com.alipay.mobile.beehive.service.BrowsePhotoAsListListener
    public final boolean onPhotoClick(Activity app, View imageView, List list, int position) {
        TextWithImages.openMediaBrowser(this.textWithImages, position, this.textWithImages.browseModel);
        return true;
    }

    @Override // com.alipay.mobile.beehive.service.BrowsePhotoAsListListener
    public final void onPhotoDelete(Activity app, List list, PhotoInfo photoInfo) {
    }

    @Override // com.alipay.mobile.beehive.service.BrowsePhotoAsListListener
    public final boolean onPhotoLongClick(Activity app, View photo, List list, int position) {
        return false;
    }
}

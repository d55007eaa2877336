/*
 * Photo-browser callback that ignores every event. Each of its three callbacks returns false and
 * does nothing, whatever photos, menu or activity it receives. PhotoUtils.browsePhotos passes it
 * when it opens the photo browser.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.List;

final class NoOpPhotoBrowseListener implements PhotoBrowseListener {
    NoOpPhotoBrowseListener() {
    }

    public final boolean onPhotoDelete(List photos, Bundle bundle) {
        return false;
    }

    public final boolean onLongPressMenuClick(Activity activity, PhotoInfo photo, PhotoMenu menu) {
        return false;
    }

    public final boolean onBottomMenuClick(Activity activity, List list, PhotoMenu photoMenu) {
        return false;
    }
}

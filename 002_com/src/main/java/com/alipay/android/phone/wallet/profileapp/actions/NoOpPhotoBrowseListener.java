/*
 * Photo browse listener that declines every callback: delete, bottom menu and long-press menu all
 * return false and change nothing.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.List;

public final class NoOpPhotoBrowseListener implements PhotoBrowseListener {
    final ProfilePageBinder host;

    public NoOpPhotoBrowseListener(ProfilePageBinder profilePageBinder) {
        this.host = profilePageBinder;
    }

    public final boolean onPhotoDelete(List list, Bundle bundle) {
        return false;
    }

    public final boolean onBottomMenuClick(Activity activity, List list, PhotoMenu photoMenu) {
        return false;
    }

    public final boolean onLongPressMenuClick(Activity activity, PhotoInfo photoInfo, PhotoMenu photoMenu) {
        return false;
    }
}

package com.alipay.mobile.beehive.service;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

/**
 * Told of the actions taken in the photo browser; each returns whether it handled the action.
 * The lists hold PhotoInfo items (or PhotoItem, its subclass of the browser).
 */
public interface PhotoBrowseListener {
    boolean onPhotoDelete(List photos, Bundle extras);

    boolean onBottomMenuClick(Activity activity, List photos, PhotoMenu menu);

    boolean onLongPressMenuClick(Activity activity, PhotoInfo photo, PhotoMenu menu);
}

package com.alipay.mobile.beehive.service.session;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.beehive.service.BrowsePhotoAsListListener;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One opening of the photo list page: the photos it started with, the photos it holds now, and
 * the caller's listener that hears about them. Without a listener every event counts as not
 * handled.
 */
public class BrowsePhotoAsListSession {
    private final BrowsePhotoAsListListener listener;
    private final List<PhotoInfo> originalPhotos;
    private final List<PhotoInfo> photos;

    public BrowsePhotoAsListSession(BrowsePhotoAsListListener listener, List<PhotoInfo> photos) {
        this.listener = listener;
        this.originalPhotos = photos == null ? new ArrayList<PhotoInfo>() : new ArrayList<PhotoInfo>(photos);
        this.photos = photos == null ? new ArrayList<PhotoInfo>() : photos;
    }

    public List<PhotoInfo> getPhotos() {
        return this.photos;
    }

    public boolean onPhotoClick(Activity activity, View photoView, int position) {
        return this.listener != null && this.listener.onPhotoClick(activity, photoView, this.photos, position);
    }

    public boolean onPhotoLongClick(Activity activity, View photoView, int position) {
        return this.listener != null && this.listener.onPhotoLongClick(activity, photoView, this.photos, position);
    }

    public void onPhotoDelete(Activity activity, PhotoInfo deleted) {
        this.photos.remove(deleted);
        if (this.listener != null) {
            this.listener.onPhotoDelete(activity, this.photos, deleted);
        }
    }

    public void onBrowseFinish() {
        if (this.listener != null) {
            this.listener.onBrowseFinish(this.originalPhotos, this.photos);
        }
    }
}

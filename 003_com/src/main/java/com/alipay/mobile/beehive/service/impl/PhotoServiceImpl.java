package com.alipay.mobile.beehive.service.impl;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.photo.data.PhotoContext;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.ui.BrowsePhotoAsListActivity;
import com.alipay.mobile.beehive.photo.ui.PhotoBrowseActivity;
import com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.service.BrowsePhotoAsListListener;
import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.service.session.BrowsePhotoAsListSession;
import com.alipay.mobile.framework.app.MicroApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Photo Service Implementation: opens the photo picker (PhotoSelectActivity) and the photo browser
 * (PhotoBrowseActivity) inside the calling app, each with a PhotoContext that carries the photos
 * and the caller's listener.
 */
public class PhotoServiceImpl extends PhotoService {
    private static final String TAG = "PhotoServiceImpl";
    /** The caller's key for letting videos be picked too. */
    private static final String KEY_CONTAIN_VIDEO = "PHOTO_SELECT_CONTAIN_VIDEO";

    private static final AtomicInteger contextSeq = new AtomicInteger();
    private static BrowsePhotoAsListSession currentPLBSession;

    /** The session of the photo list page opened last, or null. */
    public static BrowsePhotoAsListSession getCurrentPLBSession() {
        return currentPLBSession;
    }

    private static PhotoContext newContext() {
        return new PhotoContext("photo_" + System.currentTimeMillis() + "_" + contextSeq.incrementAndGet());
    }

    private void start(MicroApplication app, Class<?> page, Bundle params, PhotoContext context) {
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), page);
        if (params != null) {
            intent.putExtras(params);
        }
        intent.putExtra(PhotoSelectActivity.KEY_CONTEXT_INDEX, context.contextIndex);
        getMicroApplicationContext().startActivity(app, intent);
    }

    @Override
    public void selectPhoto(MicroApplication app, Bundle params, PhotoSelectListener listener) {
        select(app, null, params, listener);
    }

    private void select(MicroApplication app, List<PhotoInfo> selected, Bundle params, PhotoSelectListener listener) {
        PhotoContext context = newContext();
        context.selectListener = listener;
        Bundle extras = params == null ? new Bundle() : new Bundle(params);
        if (extras.containsKey(KEY_CONTAIN_VIDEO) && !extras.containsKey(PhotoSelectActivity.KEY_ENABLE_VIDEO)) {
            extras.putBoolean(PhotoSelectActivity.KEY_ENABLE_VIDEO, extras.getBoolean(KEY_CONTAIN_VIDEO, false));
        }
        if (selected != null && !selected.isEmpty()) {
            ArrayList<String> paths = new ArrayList<String>();
            for (PhotoInfo info : selected) {
                paths.add(info.getPhotoPath());
            }
            extras.putStringArrayList(PhotoSelectActivity.KEY_PRE_SELECTED_PATHS, paths);
        }
        PhotoLogger.debug(TAG, "selectPhoto, context=" + context.contextIndex);
        start(app, PhotoSelectActivity.class, extras, context);
    }

    @Override
    public void selectPhotoWithExtraInfoKept(MicroApplication app, final List<PhotoInfo> selected, Bundle params, final PhotoSelectListener listener) {
        final Map<String, PhotoInfo> kept = new HashMap<String, PhotoInfo>();
        if (selected != null) {
            for (PhotoInfo info : selected) {
                kept.put(info.getPhotoPath(), info);
            }
        }
        select(app, selected, params, listener == null ? null : new PhotoSelectListener() {
            @Override
            public void onPhotoSelected(List<PhotoInfo> photos, Bundle extras) {
                if (photos != null) {
                    for (PhotoInfo photo : photos) {
                        PhotoInfo before = kept.get(photo.getPhotoPath());
                        if (before != null && before != photo) {
                            photo.extraInfo.putAll(before.extraInfo);
                        }
                    }
                }
                listener.onPhotoSelected(photos, extras);
            }

            @Override
            public void onSelectCanceled() {
                listener.onSelectCanceled();
            }
        });
    }

    @Override
    public void browsePhoto(MicroApplication app, List<PhotoInfo> photos, Bundle params, PhotoBrowseListener listener) {
        if (photos == null || photos.isEmpty()) {
            PhotoLogger.warn(TAG, "browsePhoto, no photos.");
            return;
        }
        PhotoContext context = newContext();
        context.previewListener = listener;
        for (PhotoInfo info : photos) {
            if (info instanceof PhotoItem) {
                context.photoList.add((PhotoItem) info);
            } else {
                PhotoItem item = new PhotoItem(info.getPhotoPath());
                item.setPhotoWidth(info.getPhotoWidth());
                item.setPhotoHeight(info.getPhotoHeight());
                item.setMediaType(info.isVideo() ? PhotoInfo.MEDIA_TYPE_VIDEO : PhotoInfo.MEDIA_TYPE_PHOTO);
                item.setVideoDuration(info.getVideoDuration());
                item.setPhotoMark(info.getPhotoMark());
                item.extraInfo.putAll(info.extraInfo);
                context.photoList.add(item);
            }
        }
        start(app, PhotoBrowseActivity.class, params, context);
    }

    /**
     * Keeps the session for the list page's clicks and deletes, and opens the list page on it.
     */
    @Override
    public void browsePhotoAsList(MicroApplication app, List<PhotoInfo> photos, String businessId, Bundle params, BrowsePhotoAsListListener listener) {
        currentPLBSession = new BrowsePhotoAsListSession(listener, photos);
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), BrowsePhotoAsListActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        getMicroApplicationContext().startActivity(app, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}

package com.alipay.mobile.beehive.photo.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.photo.data.PhotoContext;
import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.wrapper.PhotoActivity;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of the photo service's browser: shows the photos of the PhotoContext named in its
 * extras in a PhotoBrowseView, with the browse options of the extras.
 */
public class PhotoBrowseActivity extends PhotoActivity {
    static final String TAG = "PhotoBrowseActivity";

    private PhotoBrowseView browseView;
    private PhotoContext photoContext;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        this.photoContext = extras == null ? null : PhotoContext.get(extras.getString(PhotoBrowseView.KEY_CONTEXT_INDEX));
        if (this.photoContext == null || this.photoContext.photoList.isEmpty()) {
            PhotoLogger.warn(TAG, "PhotoContext not found or empty, finish.");
            finish();
            return;
        }
        this.browseView = new PhotoBrowseView(this);
        setContentView(this.browseView);
        this.browseView.setActivity(this);
        PhotoGroup group = new PhotoGroup();
        group.setId("");
        group.setPhotoInfoList(new ArrayList<PhotoInfo>(this.photoContext.photoList));
        List<PhotoGroup> groups = new ArrayList<PhotoGroup>(1);
        groups.add(group);
        this.browseView.setPhotoGroups(groups, 0, extras);
    }

    @Override
    public void onBackPressed() {
        if (this.browseView != null) {
            this.browseView.backPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (this.browseView != null) {
            this.browseView.newIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.browseView != null) {
            this.browseView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.browseView != null) {
            this.browseView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.browseView != null) {
            this.browseView.setActivity(null);
        }
        if (this.photoContext != null && isFinishing()) {
            PhotoContext.remove(this.photoContext.contextIndex);
        }
    }
}

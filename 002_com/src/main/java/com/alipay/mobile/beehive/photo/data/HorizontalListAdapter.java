package com.alipay.mobile.beehive.photo.data;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

/**
 * Square thumbnails of a page's photos in a row; preview opens the photos in the browser at the
 * one given.
 */
public class HorizontalListAdapter extends BaseAdapter {
    private static final String TAG = "HorizontalListAdapter";
    private final BaseActivity activity;
    private final List<PhotoInfo> photos;
    private final Bundle params;

    public HorizontalListAdapter(BaseActivity activity, List<PhotoInfo> photos, Bundle params) {
        this.activity = activity;
        this.photos = photos;
        this.params = params;
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        int size = PhotoUtil.dp2px(this.activity, 60);
        if (view == null) {
            view = new ImageView(this.activity);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new Gallery.LayoutParams(size, size));
        }
        PhotoInfo photo = this.photos.get(position);
        ImageHelper.load(view, photo.getPhotoPath(), null, size, size, new Size(photo.getPhotoWidth(), photo.getPhotoHeight()));
        return view;
    }

    /**
     * Opens the browser on all the photos, starting at position, without delete.
     */
    public void preview(int position) {
        if (position < 0 || position >= this.photos.size()) {
            return;
        }
        PhotoService photoService = CommonUtils.serviceHolder(PhotoService.class, null);
        if (photoService == null) {
            PhotoLogger.warn(TAG, "no photo service.");
            return;
        }
        Bundle newParam = new Bundle(this.params);
        newParam.putBoolean("enableDelete", false);
        newParam.putInt("previewPosition", position);
        photoService.browsePhoto(this.activity.mApp, this.photos, newParam, null);
    }
}

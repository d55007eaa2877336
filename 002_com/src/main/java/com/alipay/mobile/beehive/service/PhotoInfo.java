package com.alipay.mobile.beehive.service;

import android.graphics.drawable.Drawable;

import com.alipay.mobile.beehive.photo.data.PhotoMark;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One photo or video handed to and back from the photo service: its path, sizes, place and the
 * drawables shown while it loads.
 */
public class PhotoInfo implements Serializable {
    public static final int MEDIA_TYPE_PHOTO = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    private String photoPath;
    private String photoName;
    private String photoAttach;
    private int photoWidth;
    private int photoHeight;
    private int largePhotoWidth;
    private int largePhotoHeight;
    private int thumbWidth;
    private int thumbHeight;
    private long photoSize;
    private int photoIndex;
    private int mediaType;
    private double latitude;
    private double longitude;
    private long videoDuration;
    private String thumb;
    private transient Drawable photo;
    private transient Drawable loading;
    private transient Drawable fail;
    private transient Drawable thumbDrawable;
    private PhotoMark photoMark;
    public Map<String, Object> extraInfo = new HashMap<String, Object>();

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public PhotoInfo(String photoPath, String photoName, String photoAttach) {
        this.photoPath = photoPath;
        this.photoName = photoName;
        this.photoAttach = photoAttach;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getPhotoAttach() {
        return photoAttach;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public void setLargePhotoWidth(int largePhotoWidth) {
        this.largePhotoWidth = largePhotoWidth;
    }

    public void setLargePhotoHeight(int largePhotoHeight) {
        this.largePhotoHeight = largePhotoHeight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public String getThumb() {
        return thumb;
    }

    public long getPhotoSize() {
        return photoSize;
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isVideo() {
        return mediaType == MEDIA_TYPE_VIDEO;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhotoSize(long photoSize) {
        this.photoSize = photoSize;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    /** A video's size is its photo size, which the album scan sets. */
    public int getVideoWidth() {
        return photoWidth;
    }

    public int getVideoHeight() {
        return photoHeight;
    }

    /**
     * The drawable shown as the thumbnail while the full photo loads, e.g. the avatar already on
     * screen.
     */
    public void setThumb(Drawable thumb) {
        this.thumbDrawable = thumb;
    }

    public void setPhoto(Drawable photo) {
        this.photo = photo;
    }

    public void setLoading(Drawable loading) {
        this.loading = loading;
    }

    public Drawable getLoading() {
        return loading;
    }

    public void setFail(Drawable fail) {
        this.fail = fail;
    }

    public PhotoMark getPhotoMark() {
        return photoMark;
    }

    public void setPhotoMark(PhotoMark photoMark) {
        this.photoMark = photoMark;
    }
}

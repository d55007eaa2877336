/*
 * Mutable state holder for a publish screen, plus static converters that turn picker or capture
 * results into share objects. The constructor loads ConfigHelper, takes the picture and video
 * limits from it, and keeps the instance so the hint methods can later read the "fir", "sec" and
 * "url" config values. The static builders map a MediaInfo or PhotoInfo into VideoObject,
 * ImageObject or PhotoInfo lists. The instance checks decide from the current fields whether there
 * is media, how many pictures exist and whether a config hint should be shown.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.Location;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobile.socialtimelinesdk.ui.ConfigHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PubParamsHelper {
    public ArrayList imageList;
    public boolean inEditMode = false;
    public boolean showLinkCard = false;
    public ArrayList mediaList;
    public VideoObject videoObject;
    public String topicName;
    public String topicTitle;
    public String shareUrl;
    public boolean allowShare = true;
    public boolean allowComment = true;

    public String primaryHint;
    public String secondaryHint;
    public int maxPicNum;
    public int maxVideoNum;
    public int maxTextLength;
    public boolean topicEnabled;
    public boolean locationEnabled;
    public boolean linkEnabled;
    public boolean forwardEnabled;
    public boolean syncToTimeline;
    public boolean anonymous;
    public Bitmap coverBitmap;
    public String bodyText;
    public String text;
    public Link2CardInfo linkCardInfo;
    public String locationName;
    public PoiItemExt poiItem;
    public String title;
    public boolean uploading;
    public boolean edited;
    public String sourceUrl;
    public boolean fromDraft;
    public String headText;
    public String tailText;
    public List picList;
    public String extraTag;
    public ConfigHelper configHelper;

    /**
     * loadConfig runs before the hint getters can read config values; maxPicNum and maxVideoNum
     * come from static ConfigHelper getters.
     */
    public PubParamsHelper() {
        this.allowComment = true;
        this.allowShare = true;
        this.configHelper = new ConfigHelper();
        this.configHelper.loadConfig();
        this.maxPicNum = ConfigHelper.getCardSendMaxCount();
        this.maxVideoNum = ConfigHelper.getPickedVideoMaxLength();
    }

    /**
     * Maps a captured video: the capture path goes into videoClouId and the capture's own rotation
     * is copied unchanged; the type is fixed to "videoShoot".
     */
    public static VideoObject buildShootVideo(MediaInfo mediaInfo, String videoThumb) {
        VideoObject videoObject = new VideoObject();
        videoObject.videoClouId = mediaInfo.path;
        videoObject.videoDuration = mediaInfo.durationMs;
        videoObject.videoWidth = mediaInfo.widthPx;
        videoObject.videoHeight = mediaInfo.heightPx;
        videoObject.videoRotation = mediaInfo.rotation;
        videoObject.videoType = "videoShoot";
        videoObject.videoThumb = videoThumb;
        return videoObject;
    }

    /**
     * Maps a picked video; unlike buildShootVideo, rotation is derived from the dimensions instead
     * of being copied.
     */
    public static VideoObject buildPhotoVideo(PhotoInfo photoInfo, String videoThumb) {
        VideoObject videoObject = new VideoObject();
        videoObject.videoClouId = photoInfo.getPhotoPath();
        videoObject.videoDuration = photoInfo.getVideoDuration();
        videoObject.videoWidth = photoInfo.getVideoWidth();
        videoObject.videoHeight = photoInfo.getVideoHeight();
        videoObject.videoType = "upload";
        // Rotation is 90 only when the video is wider than tall; for example, 1920x1080 gives 90,
        // while 1080x1920 and 720x720 give 0.
        videoObject.videoRotation = videoObject.videoWidth <= videoObject.videoHeight ? 0 : 90;
        videoObject.videoThumb = videoThumb;
        return videoObject;
    }

    /**
     * Wraps one captured image in a one-element list; the Location is created only when the
     * capture has a location, otherwise it stays unset.
     */
    public static ArrayList buildImageObjects(MediaInfo mediaInfo) {
        ImageObject imageObject = new ImageObject();
        imageObject.imageUrl = mediaInfo.path;
        imageObject.imageWidth = mediaInfo.widthPx;
        imageObject.imageHeight = mediaInfo.heightPx;
        if (mediaInfo.location != null) {
            imageObject.location = new Location();
            imageObject.location.latitude = mediaInfo.location.getLatitude();
            imageObject.location.longitude = mediaInfo.location.getLongitude();
        }
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(imageObject);
        return arrayList;
    }

    /**
     * PhotoInfo counterpart of buildImageObjects, taking the same path, size and optional
     * coordinates into a one-element list.
     */
    public static ArrayList buildPhotoInfos(MediaInfo mediaInfo) {
        PhotoInfo photoInfo = new PhotoInfo(mediaInfo.path);
        photoInfo.setPhotoWidth(mediaInfo.widthPx);
        photoInfo.setPhotoHeight(mediaInfo.heightPx);
        if (mediaInfo.location != null) {
            photoInfo.setLongitude(mediaInfo.location.getLongitude());
            photoInfo.setLatitude(mediaInfo.location.getLatitude());
        }
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(photoInfo);
        return arrayList;
    }

    /**
     * Returns true as soon as any photo's extraInfo maps "is_in_edited" to Boolean true. A missing
     * key, a non-Boolean value, or a null or empty list all count as not edited. Each element is
     * cast to PhotoInfo, so the list must hold only PhotoInfo.
     */
    public static boolean hasEditedPhoto(List list) {
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PhotoInfo photoInfo = (PhotoInfo) it.next();
                if (photoInfo.extraInfo != null && (photoInfo.extraInfo.get("is_in_edited") instanceof Boolean)
                        && ((Boolean) photoInfo.extraInfo.get("is_in_edited")).booleanValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts picList only; 0 when it is null.
     */
    public final int getPicCount() {
        return picList != null ? picList.size() : 0;
    }

    /**
     * True when the given list is non-empty, or when a video with a non-empty videoClouId is set;
     * text fields are not considered.
     */
    public final boolean hasContent(List mediaInfoList) {
        return ((mediaInfoList == null || mediaInfoList.isEmpty()) && (videoObject == null || TextUtils.isEmpty(videoObject.videoClouId))) ? false : true;
    }

    /**
     * A hint is shown only when the head, body and tail texts are all empty and the config
     * supplies some text. For example, bodyText "hi" returns false at once; with no text and an
     * empty config, it also returns false.
     */
    public final boolean shouldShowHint() {
        String shareText = "";
        if (!TextUtils.isEmpty(headText)) {
            shareText = shareText + headText;
        }
        if (!TextUtils.isEmpty(bodyText)) {
            shareText = shareText + bodyText;
        }
        if (!TextUtils.isEmpty(tailText)) {
            shareText = shareText + tailText;
        }
        if (!TextUtils.isEmpty(shareText)) {
            return false;
        }
        String extraText = "";
        // When the config is empty, extraText stays "", which forces false.
        if (!this.configHelper.isConfigEmpty()) {
            extraText = this.configHelper.getConfigValue("fir") + this.configHelper.getConfigValue("sec") + this.configHelper.getConfigValue("url");
        }
        if (TextUtils.isEmpty(extraText)) {
            return false;
        }
        return true;
    }

    public final String getPrimaryHint() {
        return this.configHelper.getConfigValue("fir");
    }

    public final String getSecondaryHint() {
        return this.configHelper.getConfigValue("sec");
    }

}

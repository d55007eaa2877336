package com.alipay.mobile.beehive.photo.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.util.MultiThreadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描系统媒体库中的图片与视频，按修改时间从新到旧合并，并按所在目录分组
 * Buckets are PhotoGroups whose id is the bucket name; the first one, named allBucketName, holds
 * every item.
 */
public class PhotoResolver {
    private static final String TAG = "PhotoDisplayLink";

    /**
     * 后台扫描结束、分组建好后在主线程通知
     */
    public interface BucketUpdateListener {
        void onScanFinished();
    }

    private static final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    private static final String[] VIDEO_PROJECTION = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};

    BucketUpdateListener bucketListener;
    private Context context;
    private String allBucketName;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 全部的图片与视频，新的在前
     */
    private final List<PhotoItem> allList = new ArrayList<PhotoItem>();
    private final Map<String, List<PhotoItem>> bucketMap = new LinkedHashMap<String, List<PhotoItem>>();
    private List<PhotoGroup> bucketList = new ArrayList<PhotoGroup>();

    public PhotoResolver(Context context, String allBucketName) {
        this.context = context.getApplicationContext();
        this.allBucketName = allBucketName;
    }

    public void setBucketUpdateListener(BucketUpdateListener listener) {
        this.bucketListener = listener;
    }

    /**
     * 在后台线程扫描，结束后在主线程建分组并通知bucketListener
     */
    public void asyncScanPhotoAndVideo(boolean scanImages, boolean scanVideos) {
        synchronized (this) {
            this.allList.clear();
            this.bucketMap.clear();
        }
        MultiThreadUtil.runOnBackgroundThread(new AsyncScanTask(this, scanImages, scanVideos));
    }

    /**
     * 按修改时间升序，从最后一行往前读即从新到旧
     */
    Cursor getImageCursor() {
        try {
            return this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                    MediaStore.Images.Media.SIZE + ">?", new String[]{"0"}, MediaStore.Images.Media.DATE_MODIFIED + " ASC");
        } catch (Exception e) {
            PhotoLogger.warn(TAG, "getImageCursor exception:" + e.getMessage());
            return null;
        }
    }

    Cursor getVideoCursor() {
        try {
            return this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                    MediaStore.Video.Media.SIZE + ">?", new String[]{"0"}, MediaStore.Video.Media.DATE_MODIFIED + " ASC");
        } catch (Exception e) {
            PhotoLogger.warn(TAG, "getVideoCursor exception:" + e.getMessage());
            return null;
        }
    }

    private static boolean hasRow(Cursor cursor) {
        return cursor != null && cursor.getCount() > 0 && !cursor.isBeforeFirst() && !cursor.isAfterLast();
    }

    /**
     * 取两个游标当前行中较新的一条加入列表，并把该游标前移一行
     *
     * @return 读过的游标；两个都没有数据时为null
     */
    Cursor addBoth(Cursor videoCursor, Cursor imgCursor, boolean fromBackground) {
        boolean hasVideo = hasRow(videoCursor);
        boolean hasImage = hasRow(imgCursor);
        if (!hasVideo && !hasImage) {
            return null;
        }
        Cursor picked;
        if (hasVideo && hasImage) {
            long videoDate = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
            long imageDate = imgCursor.getLong(imgCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            picked = videoDate > imageDate ? videoCursor : imgCursor;
        } else {
            picked = hasVideo ? videoCursor : imgCursor;
        }
        PhotoItem item = picked == videoCursor ? readVideo(videoCursor) : readImage(imgCursor);
        if (item != null) {
            synchronized (this) {
                addItem(item, -1);
            }
        }
        picked.moveToPrevious();
        return picked;
    }

    boolean dataRemain(Cursor lastRead, Cursor videoCursor, Cursor imgCursor) {
        return lastRead != null && (hasRow(videoCursor) || hasRow(imgCursor));
    }

    void postBackgroundScanFinished() {
        this.mainHandler.post(new BucketScanTask(this));
    }

    private static PhotoItem readImage(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        PhotoItem item = new PhotoItem(path);
        item.setMediaType(PhotoInfo.MEDIA_TYPE_PHOTO);
        item.setPhotoWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
        item.setPhotoHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
        item.setPhotoOrientation(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)));
        item.setPhotoSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
        item.extraInfo.put("bucket", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
        return item;
    }

    private static PhotoItem readVideo(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        PhotoItem item = new PhotoItem(path);
        item.setMediaType(PhotoInfo.MEDIA_TYPE_VIDEO);
        item.setPhotoWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)));
        item.setPhotoHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
        item.setVideoDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
        item.setPhotoSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)));
        item.extraInfo.put("bucket", cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
        return item;
    }

    /**
     * @param index 插入的位置，-1表示加在末尾
     */
    private void addItem(PhotoItem item, int index) {
        String bucket = (String) item.extraInfo.get("bucket");
        if (TextUtils.isEmpty(bucket)) {
            File parent = new File(item.getPhotoPath()).getParentFile();
            bucket = parent == null ? "" : parent.getName();
        }
        List<PhotoItem> bucketItems = this.bucketMap.get(bucket);
        if (bucketItems == null) {
            bucketItems = new ArrayList<PhotoItem>();
            this.bucketMap.put(bucket, bucketItems);
        }
        if (index < 0) {
            this.allList.add(item);
            bucketItems.add(item);
        } else {
            this.allList.add(index, item);
            bucketItems.add(index, item);
        }
    }

    /**
     * 由扫描结果建分组：第一个是全部，其余按目录
     */
    synchronized void initBucket() {
        List<PhotoGroup> buckets = new ArrayList<PhotoGroup>();
        PhotoGroup all = new PhotoGroup();
        all.setId(this.allBucketName);
        all.setPhotoInfoList(new ArrayList<PhotoInfo>(this.allList));
        buckets.add(all);
        for (Map.Entry<String, List<PhotoItem>> entry : this.bucketMap.entrySet()) {
            PhotoGroup group = new PhotoGroup();
            group.setId(entry.getKey());
            group.setPhotoInfoList(new ArrayList<PhotoInfo>(entry.getValue()));
            buckets.add(group);
        }
        this.bucketList = buckets;
    }

    public List getBucketList() {
        return this.bucketList;
    }

    /**
     * @return 分组中的图片与视频，新的在前；没有该分组时为空列表
     */
    public synchronized List<PhotoItem> getPhotoList(String bucketName) {
        if (TextUtils.equals(bucketName, this.allBucketName)) {
            return new ArrayList<PhotoItem>(this.allList);
        }
        List<PhotoItem> items = this.bucketMap.get(bucketName);
        return items == null ? new ArrayList<PhotoItem>() : new ArrayList<PhotoItem>(items);
    }

    /**
     * 把新加入媒体库的一张图片或一段视频放到列表最前并重建分组
     *
     * @return 是否加入了新的一项
     */
    public boolean addMediaInfoToList(Uri uri) {
        if (uri == null) {
            return false;
        }
        ContentResolver resolver = this.context.getContentResolver();
        String type = resolver.getType(uri);
        boolean isVideo = type != null && type.startsWith("video");
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, isVideo ? VIDEO_PROJECTION : IMAGE_PROJECTION, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            PhotoItem item = isVideo ? readVideo(cursor) : readImage(cursor);
            if (item == null) {
                return false;
            }
            synchronized (this) {
                for (PhotoItem exist : this.allList) {
                    if (TextUtils.equals(exist.getPhotoPath(), item.getPhotoPath())) {
                        return false;
                    }
                }
                addItem(item, 0);
            }
            initBucket();
            return true;
        } catch (Exception e) {
            PhotoLogger.warn(TAG, "addMediaInfoToList exception:" + e.getMessage());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

package com.alipay.mobile.beehive.photo.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.photo.data.PhotoContext;
import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.data.PhotoResolver;
import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.view.PhotoGrid;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 从相册选图（可含视频）：按目录分组浏览，选中后交给调用方；底部菜单可对选中的图片删除、保存
 * Started with the PhotoContext index, the pre-selected paths, the limits and the caller's options (finish
 * button text, limit message, take-photo entry, original-photo row, video cut) in its extras.
 */
public class PhotoSelectActivity extends BaseActivity {
    static final String TAG = "PhotoSelectActivity";
    public static final String KEY_CONTEXT_INDEX = "contextIndex";
    public static final String KEY_ENABLE_VIDEO = "enableVideo";
    public static final String KEY_MAX_SELECT = "maxSelect";
    public static final String KEY_PRE_SELECTED_PATHS = "preSelectedPaths";
    public static final String KEY_BOTTOM_MENUS = "bottomMenus";
    public static final String KEY_FINISH_TEXT = "finishText";
    public static final String KEY_MAX_SELECT_MSG = "maxSelectMsg";
    public static final String KEY_ENABLE_CAMERA = "enableCamera";
    public static final String KEY_ENABLE_SELECT_ORIGIN = "enableSelectOrigin";
    public static final String KEY_BUSINESS_ID = "businessId";
    public static final String KEY_ENABLE_VIDEO_CUT = "ENABLE_VIDEO_CUT";
    public static final String ACTION_MEDIA_ADDED = "com.alipay.mobile.beehive.photo.ACTION_MEDIA_ADDED";
    private static final int DEFAULT_MAX_SELECT = 9;
    /**
     * 扫描超过这个时间才显示进度条
     */
    private static final long LOADING_DELAY = 1000;
    private static final long HINT_SHOW_TIME = 2000;

    PhotoContext photoContext;
    PhotoResolver photoResolver;
    GridView gvPhoto;
    ProgressBar pbLoading;
    CheckBox cbSelectOriginal;
    TextView tvHint;
    BucketAdapter bucketAdapter;
    boolean isScanFinished;
    boolean isSelOrigin;
    boolean isVideoContain;
    String allPhotoBucketName;
    private String currentBucketName;
    private int maxSelect = DEFAULT_MAX_SELECT;
    private String finishText;
    private String maxSelectMsg;
    private List<String> preSelectedPaths = new ArrayList<String>();
    private PhotoGridAdapter gridAdapter;
    private TextView tvBucket;
    private TextView btFinish;
    private View llBuckets;
    private Handler handler = new Handler(Looper.getMainLooper());
    private MediaAddedReceiver mediaAddedReceiver;
    private Runnable hideHintTask = new HideHintTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        this.photoContext = PhotoContext.get(extras.getString(KEY_CONTEXT_INDEX));
        if (this.photoContext == null) {
            PhotoLogger.warn(TAG, "PhotoContext not found, finish.");
            finish();
            return;
        }
        this.isVideoContain = extras.getBoolean(KEY_ENABLE_VIDEO, false);
        this.maxSelect = extras.getInt(KEY_MAX_SELECT, DEFAULT_MAX_SELECT);
        this.finishText = extras.getString(KEY_FINISH_TEXT, getString(R.string.finish));
        this.maxSelectMsg = extras.getString(KEY_MAX_SELECT_MSG);
        ArrayList<String> paths = extras.getStringArrayList(KEY_PRE_SELECTED_PATHS);
        if (paths != null) {
            this.preSelectedPaths = paths;
        }
        this.allPhotoBucketName = getString(this.isVideoContain ? R.string.all_bucket_with_video : R.string.all_bucket);
        this.currentBucketName = this.allPhotoBucketName;
        setContentView(R.layout.activity_photo_select);
        initViews(extras);
        this.photoResolver = new PhotoResolver(this, this.allPhotoBucketName);
        this.photoResolver.setBucketUpdateListener(new ScanFinishListener(this));
        this.handler.postDelayed(new LoadingProgressTask(this), LOADING_DELAY);
        this.photoResolver.asyncScanPhotoAndVideo(true, this.isVideoContain);
        this.mediaAddedReceiver = new MediaAddedReceiver(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.mediaAddedReceiver, new IntentFilter(ACTION_MEDIA_ADDED));
    }

    private void initViews(Bundle extras) {
        this.gvPhoto = (GridView) findViewById(R.id.gv_photo);
        this.pbLoading = (ProgressBar) findViewById(R.id.pb_loading_data);
        this.cbSelectOriginal = (CheckBox) findViewById(R.id.cb_origin);
        this.tvHint = (TextView) findViewById(R.id.empty_tips);
        this.tvBucket = (TextView) findViewById(R.id.tv_bucket);
        this.btFinish = (TextView) findViewById(R.id.bt_finish);
        this.llBuckets = findViewById(R.id.fl_buckets);
        this.gridAdapter = new PhotoGridAdapter(this);
        this.gvPhoto.setAdapter(this.gridAdapter);
        this.gvPhoto.setOnItemClickListener(new GridItemClick(this));
        this.bucketAdapter = new BucketAdapter(this);
        ListView lvBuckets = (ListView) findViewById(R.id.lv_buckets);
        lvBuckets.setAdapter(this.bucketAdapter);
        lvBuckets.setOnItemClickListener(new BucketItemClick(this));
        findViewById(R.id.ll_buckets).setOnClickListener(new BucketSwitchClick(this));
        this.isSelOrigin = this.photoContext.userOriginPhoto;
        this.cbSelectOriginal.setChecked(this.isSelOrigin);
        this.cbSelectOriginal.setOnCheckedChangeListener(new OriginalPhotoCheckListener(this));
        findViewById(R.id.ll_select_original_photo).setOnClickListener(new OriginalCheckClickListener(this));
        findViewById(R.id.ll_select_original_photo).setVisibility(extras.getBoolean(KEY_ENABLE_SELECT_ORIGIN, true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_camera).setVisibility(extras.getBoolean(KEY_ENABLE_CAMERA, false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_camera).setOnClickListener(new CameraClick(this));
        this.btFinish.setOnClickListener(new FinishClick(this));
        findViewById(R.id.bt_back).setOnClickListener(new BackClick(this));
        ArrayList<PhotoMenu> menus = extras.getParcelableArrayList(KEY_BOTTOM_MENUS);
        ViewGroup bottomMenu = (ViewGroup) findViewById(R.id.ll_bottom_menu);
        if (menus != null && bottomMenu != null) {
            BottomMenuClickListener listener = new BottomMenuClickListener(this);
            for (PhotoMenu menu : menus) {
                TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.photo_bottom_menu_item, bottomMenu, false);
                item.setText(menu.title);
                item.setTag(menu);
                item.setOnClickListener(listener);
                bottomMenu.addView(item);
            }
        }
        onSelected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        if (this.mediaAddedReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.mediaAddedReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.llBuckets != null && this.llBuckets.getVisibility() == View.VISIBLE) {
            this.llBuckets.setVisibility(View.GONE);
            return;
        }
        toggleFinish();
    }

    /**
     * 扫描结束后刷新分组，并停在当前分组
     */
    void onScanFinisUpdateBucket() {
        this.bucketAdapter.setData(this.photoResolver.getBucketList());
        onBucketSelected(this.currentBucketName, "onScanFinished");
    }

    /**
     * 显示一个分组的图片；已选中的仍标记为选中
     */
    void onBucketSelected(String bucketName, String from) {
        PhotoLogger.d(TAG, "onBucketSelected:" + bucketName + " from " + from);
        this.currentBucketName = bucketName;
        List<PhotoItem> photos = this.photoResolver.getPhotoList(bucketName);
        for (PhotoItem item : photos) {
            item.setSelected(getSelectedIndex(item.getPhotoPath()) >= 0);
        }
        this.photoContext.photoList = photos;
        this.tvBucket.setText(bucketName);
        this.gridAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_no_photo).setVisibility(isPhotoListEmpty() ? View.VISIBLE : View.GONE);
        this.gvPhoto.post(new ScrollToFirstTask(this));
    }

    private int getSelectedIndex(String path) {
        for (int i = 0; i < this.photoContext.selectedList.size(); i++) {
            if (TextUtils.equals(this.photoContext.selectedList.get(i).getPhotoPath(), path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 预选路径在列表中的顺序；不在其中的排在最后
     */
    int getPathIndex(String path) {
        int index = this.preSelectedPaths.indexOf(path);
        return index < 0 ? Integer.MAX_VALUE / 2 : index;
    }

    /**
     * 把调用方预选的图片标为选中，按预选的顺序排列
     */
    void restorePreSelectedPhotos() {
        if (this.preSelectedPaths.isEmpty()) {
            return;
        }
        List<PhotoItem> all = this.photoResolver.getPhotoList(this.allPhotoBucketName);
        for (PhotoItem item : all) {
            if (this.preSelectedPaths.contains(item.getPhotoPath()) && getSelectedIndex(item.getPhotoPath()) < 0) {
                item.setSelected(true);
                this.photoContext.selectedList.add(item);
            }
        }
        Collections.sort(this.photoContext.selectedList, new PhotoPathComparator(this));
        onSelected();
    }

    boolean isPhotoListEmpty() {
        return this.photoContext.photoList == null || this.photoContext.photoList.isEmpty();
    }

    /**
     * 已选数量变化后刷新完成按钮
     */
    void onSelected() {
        int count = this.photoContext.selectedList.size();
        if (this.btFinish != null) {
            this.btFinish.setEnabled(count > 0);
            this.btFinish.setText(count > 0 ? this.finishText + "(" + count + "/" + this.maxSelect + ")" : this.finishText);
        }
        if (this.gridAdapter != null) {
            this.gridAdapter.notifyDataSetChanged();
        }
    }

    void selectPhoto(int position) {
        PhotoItem item = this.photoContext.photoList.get(position);
        int selectedIndex = getSelectedIndex(item.getPhotoPath());
        if (selectedIndex >= 0) {
            item.setSelected(false);
            this.photoContext.selectedList.remove(selectedIndex);
        } else {
            if (this.photoContext.selectedList.size() >= this.maxSelect) {
                this.tvHint.setText(this.maxSelectMsg != null ? this.maxSelectMsg : getString(R.string.select_photo_maxsmag, this.maxSelect));
                this.tvHint.setVisibility(View.VISIBLE);
                this.handler.removeCallbacks(this.hideHintTask);
                this.handler.postDelayed(this.hideHintTask, HINT_SHOW_TIME);
                return;
            }
            item.setSelected(true);
            this.photoContext.selectedList.add(item);
            this.gvPhoto.post(new SelectionAnimationRunnable(this, position));
        }
        onSelected();
    }

    /**
     * 底部菜单操作完成后，清空已选的图片
     */
    void toggleSelectPhoto() {
        for (PhotoItem item : this.photoContext.selectedList) {
            item.setSelected(false);
        }
        this.photoContext.selectedList.clear();
        onSelected();
    }

    void showDeleteDialog(PhotoMenu menu, List<PhotoItem> selected) {
        alert(null, getString(R.string.confirm_delete), getString(R.string.delete), new DeleteConfirmListener(this, selected, menu), getString(R.string.cancel), null);
    }

    /**
     * 删除选中的图片文件，并从媒体库和列表中移除
     */
    void performDeleteSelected() {
        ContentResolver resolver = getContentResolver();
        for (PhotoItem item : this.photoContext.selectedList) {
            String path = item.getPhotoPath();
            try {
                new File(path).delete();
                resolver.delete(item.isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            } catch (Exception e) {
                PhotoLogger.warn(TAG, "delete " + path + " exception:" + e.getMessage());
            }
            this.photoContext.photoList.remove(item);
        }
        this.gridAdapter.notifyDataSetChanged();
    }

    /**
     * 把选中的图片复制到相册目录，并通知媒体库
     */
    void performSaveSelected() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Alipay");
        if (!dir.exists() && !dir.mkdirs()) {
            toast(getString(R.string.save_photo_failed), 0);
            return;
        }
        List<String> saved = new ArrayList<String>();
        for (PhotoItem item : this.photoContext.selectedList) {
            File src = new File(item.getPhotoPath());
            File dest = new File(dir, src.getName());
            if (copyFile(src, dest)) {
                saved.add(dest.getAbsolutePath());
            }
        }
        if (saved.isEmpty()) {
            toast(getString(R.string.save_photo_failed), 0);
            return;
        }
        MediaScannerConnection.scanFile(getApplicationContext(), saved.toArray(new String[saved.size()]), null, null);
        toast(getString(R.string.photo_has_saved_to, dir.getAbsolutePath()), 0);
    }

    private static boolean copyFile(File src, File dest) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            PhotoLogger.warn(TAG, "copy " + src + " exception:" + e.getMessage());
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                PhotoLogger.warn(TAG, "close exception:" + e.getMessage());
            }
        }
    }

    /**
     * 把选中的图片交给调用方后关闭
     */
    void sendSelected() {
        List<PhotoItem> selected = this.photoContext.selectedList;
        if (getIntent().getBooleanExtra(KEY_ENABLE_VIDEO_CUT, false) && selected.size() == 1 && selected.get(0).isVideo()) {
            // 选中一个视频时先到裁剪页，由它把视频交给调用方
            this.photoContext.photoList = new ArrayList<PhotoItem>(selected);
            Intent intent = new Intent(this, VideoPreviewEditActivity.class);
            intent.putExtra(KEY_CONTEXT_INDEX, this.photoContext.contextIndex);
            this.mApp.getMicroApplicationContext().startActivity(this.mApp, intent);
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("enableOrigin", this.isSelOrigin);
        this.photoContext.sendSelectedPhoto(new ArrayList<PhotoItem>(this.photoContext.selectedList), bundle, new ToggleFinishTask(this));
    }

    /**
     * 打开拍照；拍下的照片直接交给调用方
     */
    void capture() {
        CaptureService captureService = CommonUtils.serviceHolder(CaptureService.class, null);
        if (captureService == null) {
            PhotoLogger.warn(TAG, "no capture service.");
            return;
        }
        captureService.capture(this.mApp, new PhotoCaptureListener(this), getIntent().getStringExtra(KEY_BUSINESS_ID), getIntent().getExtras());
    }

    /**
     * 关闭选图；结果没有发出时通知调用方取消
     */
    void toggleFinish() {
        this.photoContext.cancelSelect();
        finish();
    }

    static final class GridItemClick implements AdapterView.OnItemClickListener {
        final PhotoSelectActivity activity;

        GridItemClick(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            this.activity.selectPhoto(position);
        }
    }

    static final class BucketItemClick implements AdapterView.OnItemClickListener {
        final PhotoSelectActivity activity;

        BucketItemClick(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PhotoGroup group = (PhotoGroup) this.activity.bucketAdapter.getItem(position);
            this.activity.llBuckets.setVisibility(View.GONE);
            this.activity.onBucketSelected(group.getId(), "bucketClick");
        }
    }

    static final class BucketSwitchClick implements View.OnClickListener {
        final PhotoSelectActivity activity;

        BucketSwitchClick(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            View buckets = this.activity.llBuckets;
            buckets.setVisibility(buckets.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    static final class FinishClick implements View.OnClickListener {
        final PhotoSelectActivity activity;

        FinishClick(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.sendSelected();
        }
    }

    static final class CameraClick implements View.OnClickListener {
        final PhotoSelectActivity activity;

        CameraClick(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.capture();
        }
    }

    static final class PhotoCaptureListener implements CaptureListener {
        final PhotoSelectActivity activity;

        PhotoCaptureListener(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(boolean isCancel, MediaInfo mediaInfo) {
            if (isCancel || mediaInfo == null) {
                return;
            }
            List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
            photos.add(CommonUtils.covertMediaInfo2PhotoInfo(mediaInfo));
            this.activity.photoContext.sendSelectedPhoto(photos, new Bundle(), new ToggleFinishTask(this.activity));
        }
    }

    static final class BackClick implements View.OnClickListener {
        final PhotoSelectActivity activity;

        BackClick(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.toggleFinish();
        }
    }

    /**
     * 图片网格：每格一个PhotoGrid
     */
    static final class PhotoGridAdapter extends BaseAdapter {
        final PhotoSelectActivity activity;

        PhotoGridAdapter(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            List<PhotoItem> list = this.activity.photoContext.photoList;
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.activity.photoContext.photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhotoGrid grid = (PhotoGrid) (convertView != null ? convertView
                    : LayoutInflater.from(this.activity).inflate(R.layout.photo_grid, parent, false));
            PhotoItem item = (PhotoItem) getItem(position);
            ImageView ivPhoto = (ImageView) grid.findViewById(R.id.iv_photo);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 240;
            ImageHelper.load(ivPhoto, item.getPhotoPath(), null, size, size, new Size(item.getPhotoWidth(), item.getPhotoHeight()));
            CheckBox cbSelect = (CheckBox) grid.findViewById(R.id.cb_select);
            if (cbSelect != null) {
                cbSelect.setChecked(item.isSelected());
            }
            int index = this.activity.getSelectedIndex(item.getPhotoPath());
            grid.setSelectionText(index >= 0 ? String.valueOf(index + 1) : "");
            return grid;
        }
    }

    /**
     * 目录分组列表
     */
    static final class BucketAdapter extends BaseAdapter {
        final PhotoSelectActivity activity;
        private List data = new ArrayList();

        BucketAdapter(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        void setData(List buckets) {
            this.data = buckets == null ? new ArrayList() : buckets;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : LayoutInflater.from(this.activity).inflate(R.layout.album_item, parent, false);
            PhotoGroup group = (PhotoGroup) getItem(position);
            ((TextView) view.findViewById(R.id.tv_album_name)).setText(group.getId());
            int count = group.getPhotoInfoList() == null ? 0 : group.getPhotoInfoList().size();
            ((TextView) view.findViewById(R.id.tv_album_count)).setText(String.valueOf(count));
            if (count > 0) {
                String cover = group.getPhotoInfoList().get(0).getPhotoPath();
                int size = (int) (64 * this.activity.getResources().getDisplayMetrics().density);
                ImageHelper.load((ImageView) view.findViewById(R.id.iv_album), cover, null, size, size, null);
            }
            view.findViewById(R.id.iv_selected).setVisibility(TextUtils.equals(group.getId(), this.activity.currentBucketName) ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}

package com.alipay.mobile.beehive.photo.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.data.PhotoContext;
import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.photo.view.PhotoPreview;
import com.alipay.mobile.beehive.photo.view.PullBackLayout;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看图控件：按组横向翻看图片与视频，单击切换全屏或退出，长按弹出菜单，下拉关闭
 * Fed by setPhotoGroups; pages count across all groups, and each group's offset is its first
 * page.
 */
public class PhotoBrowseView extends RelativeLayout {
    static final String TAG = "PhotoBrowseView";
    public static final String KEY_PREVIEW_POSITION = "previewPosition";
    public static final String KEY_SHOW_DOT_INDICATOR = "showDotIndicator";
    public static final String KEY_LONG_CLICK_MENU = "longClickMenu";
    public static final String KEY_CLICK_EXIT = "previewClickExit";
    public static final String KEY_ENABLE_DELETE = "enableDelete";
    public static final String KEY_ENABLE_GRID_GROUP = "enableGridGroup";
    public static final String KEY_FULLSCREEN = "fullscreenPreview";
    public static final String KEY_PULL_DOWN_FINISH = "ENABLE_PULL_DOWN_FINISH_WHEN_PREVIEW";
    public static final String KEY_CONTEXT_INDEX = "contextIndex";
    public static final String ACTION_PHOTO_ADAPTER_CHANGE = "com.alipay.mobile.beehive.photo.ACTION_PHOTO_ADAPTER_CHANGE";
    private static final long FINISH_ANIMATION_TIME = 200;

    Activity activity;
    PhotoContext photoContext;
    List<PhotoItem> photoList = new ArrayList<PhotoItem>();
    List<PhotoGroup> photoGroups;
    List<PhotoMenu> photoMenuList;
    PhotoPagerListener photoPagerListener;
    int pageIndex;
    boolean clickExit;
    boolean isSupportVideoEdit;
    /**
     * 长按菜单中识别二维码的任务，菜单关闭或选择后清空
     */
    PhotoMenuRefresher scanTask;
    ViewPager vpPhoto;
    DotIndicator dotIndicator;
    BrowsePagerAdapter pagerAdapter;
    /**
     * 各页图片的加载信息，按路径保存
     */
    Map loadMap = new HashMap();
    /**
     * 已建好的页面，按位置字符串保存
     */
    Map<String, View> itemMap = new HashMap<String, View>();
    /**
     * 最近移出的页面，下次建页时复用
     */
    PhotoPreview cachePreview;
    View ivGridGroup;
    View rlShowOrigin;
    String mScanCodeDescPattern;
    private PullBackLayout pullBackLayout;
    private View rlOptionBar;
    private TextView tvTextIndicator;
    private boolean isFullscreen;
    private boolean enablePullDownFinish;
    private boolean isFinishing;
    private PhotoListReceiver photoListReceiver;

    public PhotoBrowseView(Context context) {
        super(context);
        init(context);
    }

    public PhotoBrowseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.photo_browse, this, true);
        this.mScanCodeDescPattern = "%s";
        this.pullBackLayout = (PullBackLayout) findViewById(R.id.v_pull_back);
        this.vpPhoto = (ViewPager) findViewById(R.id.vp_base_app);
        this.dotIndicator = (DotIndicator) findViewById(R.id.iv_indicator);
        this.tvTextIndicator = (TextView) findViewById(R.id.tv_text_indicator);
        this.rlOptionBar = findViewById(R.id.rl_option_bar);
        this.rlShowOrigin = findViewById(R.id.rl_show_origin);
        this.ivGridGroup = findViewById(R.id.iv_grid);
        this.pullBackLayout.setCallback(new PullBackCallback(this));
        this.vpPhoto.addOnPageChangeListener(new PageChangeListener(this));
        findViewById(R.id.option_bt_back).setOnClickListener(new FinishClickListener(this));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPhotoPagerListener(PhotoPagerListener listener) {
        this.photoPagerListener = listener;
    }

    /**
     * 设置要看的图片组
     *
     * @param groups     图片组，页码按组的顺序连续
     * @param groupIndex 从哪一组开始看，与params中的previewPosition一起定出第一页
     */
    public void setPhotoGroups(List<PhotoGroup> groups, int groupIndex, Bundle params) {
        if (params == null) {
            params = new Bundle();
        }
        this.photoGroups = groups;
        this.photoList = new ArrayList<PhotoItem>();
        int offset = 0;
        for (int i = 0; groups != null && i < groups.size(); i++) {
            PhotoGroup group = groups.get(i);
            group.setOffset(offset);
            List<PhotoInfo> infos = group.getPhotoInfoList();
            if (infos == null) {
                continue;
            }
            for (PhotoInfo info : infos) {
                PhotoItem item = toPhotoItem(info);
                item.setPhotoGroupIndex(i);
                this.photoList.add(item);
            }
            offset += infos.size();
        }
        this.photoContext = PhotoContext.get(params.getString(KEY_CONTEXT_INDEX));
        this.clickExit = params.getBoolean(KEY_CLICK_EXIT, false);
        this.photoMenuList = params.getParcelableArrayList(KEY_LONG_CLICK_MENU);
        this.enablePullDownFinish = params.getBoolean(KEY_PULL_DOWN_FINISH, true);
        boolean showDot = params.getBoolean(KEY_SHOW_DOT_INDICATOR, this.photoList.size() > 1);
        this.dotIndicator.setVisibility(showDot ? View.VISIBLE : View.GONE);
        this.tvTextIndicator.setVisibility(showDot ? View.GONE : View.VISIBLE);
        this.ivGridGroup.setVisibility(params.getBoolean(KEY_ENABLE_GRID_GROUP, false) ? View.VISIBLE : View.GONE);
        View btDelete = findViewById(R.id.bt_delete);
        if (params.getBoolean(KEY_ENABLE_DELETE, false)) {
            btDelete.setVisibility(View.VISIBLE);
            btDelete.setOnClickListener(new DeleteClickListener(this));
        } else {
            btDelete.setVisibility(View.GONE);
        }
        if (params.getBoolean(KEY_FULLSCREEN, false)) {
            toggleFullscreen();
        }
        int start = params.getInt(KEY_PREVIEW_POSITION, 0);
        if (groups != null && groupIndex >= 0 && groupIndex < groups.size()) {
            start += groups.get(groupIndex).getOffset();
        }
        this.pageIndex = Math.max(0, Math.min(start, this.photoList.size() - 1));
        this.itemMap.clear();
        this.pagerAdapter = new BrowsePagerAdapter(this);
        this.pagerAdapter.setPhotoList(this.photoList);
        this.vpPhoto.setAdapter(this.pagerAdapter);
        this.dotIndicator.setCount(this.photoList.size());
        this.vpPhoto.setCurrentItem(this.pageIndex);
        onPageSelected(this.pageIndex);
        if (this.photoContext != null && this.photoListReceiver == null) {
            this.photoListReceiver = new PhotoListReceiver(this);
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(this.photoListReceiver, new IntentFilter(ACTION_PHOTO_ADAPTER_CHANGE));
        }
    }

    private static PhotoItem toPhotoItem(PhotoInfo info) {
        if (info instanceof PhotoItem) {
            return (PhotoItem) info;
        }
        PhotoItem item = new PhotoItem(info.getPhotoPath());
        item.setPhotoWidth(info.getPhotoWidth());
        item.setPhotoHeight(info.getPhotoHeight());
        item.setMediaType(info.isVideo() ? PhotoInfo.MEDIA_TYPE_VIDEO : PhotoInfo.MEDIA_TYPE_PHOTO);
        item.setVideoDuration(info.getVideoDuration());
        item.setPhotoMark(info.getPhotoMark());
        item.extraInfo.putAll(info.extraInfo);
        return item;
    }

    /**
     * 建一页并加到ViewPager中；有移出的页面时复用它
     */
    View createView(int position) {
        PhotoPreview preview = this.cachePreview != null ? this.cachePreview : new PhotoPreview(getContext());
        this.cachePreview = null;
        PhotoItem item = this.pagerAdapter.getItem(position);
        preview.setTag(Integer.valueOf(position));
        preview.setPhotoItem(item, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels,
                getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels);
        preview.setOnClickListener(new PhotoBrowseClickListener(this));
        preview.setOnLongClickListener(item.isVideo() ? new PhotoMenuLongClickListener(this) : new PhotoBrowseLongClickListener(this));
        this.vpPhoto.addView(preview);
        return preview;
    }

    void onPageSelected(int position) {
        if (this.photoList.isEmpty() || position < 0 || position >= this.photoList.size()) {
            return;
        }
        int last = this.pageIndex;
        this.pageIndex = position;
        this.dotIndicator.setSelection(position);
        this.tvTextIndicator.setText((position + 1) + "/" + this.photoList.size());
        View lastView = this.itemMap.get(String.valueOf(last));
        if (last != position && lastView instanceof PhotoPreview) {
            ((PhotoPreview) lastView).onLoseFocus();
        }
        View current = this.itemMap.get(String.valueOf(position));
        if (current instanceof PhotoPreview) {
            ((PhotoPreview) current).onFocus(false);
        }
        if (this.photoPagerListener != null) {
            String path = this.photoList.get(position).getPhotoPath();
            if (last != position && last >= 0 && last < this.photoList.size()) {
                this.photoPagerListener.onPageScrolledAcross(last, position, this.photoList.get(last).getPhotoPath(), path);
            }
            this.photoPagerListener.onPageSelected(position, this.photoList.size(), path);
        }
    }

    /**
     * 全屏时隐藏顶部操作栏与分组按钮
     */
    void toggleFullscreen() {
        this.isFullscreen = !this.isFullscreen;
        this.rlOptionBar.setVisibility(this.isFullscreen ? View.GONE : View.VISIBLE);
        if (this.isFullscreen) {
            post(new HideGridGroupRunnable(this));
        }
    }

    void toggleFinish() {
        toggleFinish(true);
    }

    /**
     * @param animate 先淡出再关闭
     */
    void toggleFinish(boolean animate) {
        if (animate && !this.isFinishing) {
            this.isFinishing = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.vpPhoto, "alpha", 1.0f, 0.0f);
            animator.setDuration(FINISH_ANIMATION_TIME);
            animator.addListener(new FinishAnimatorListener(this));
            animator.start();
            return;
        }
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.finish();
        }
    }

    public void backPressed() {
        toggleFinish();
    }

    /**
     * 编辑后的图片被选中：交给选图的调用方后关闭
     */
    void onSelected() {
        if (this.photoContext == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("enableOrigin", this.photoContext.userOriginPhoto);
        this.photoContext.sendSelectedPhoto(new ArrayList<PhotoItem>(this.photoContext.selectedList), bundle, new ActivityResultFinisher(this));
    }

    /**
     * 在看图中编辑图片后返回：完成时当前页换成编辑后的图片
     */
    void onInEditReturn(boolean isFinish, String outputFilePath, Bitmap bitmap, PhotoInfo info) {
        if (!isFinish || TextUtils.isEmpty(outputFilePath)) {
            return;
        }
        info.setPhotoPath(outputFilePath);
        if (bitmap != null) {
            info.setPhotoWidth(bitmap.getWidth());
            info.setPhotoHeight(bitmap.getHeight());
        }
        View current = this.itemMap.get(String.valueOf(this.pageIndex));
        if (current instanceof PhotoPreview && info instanceof PhotoItem) {
            ((PhotoPreview) current).setPhotoItem((PhotoItem) info, getWidth(), getHeight());
        }
    }

    /**
     * 执行选中的菜单：先交给看图的监听方，没有处理时由控件自己执行（保存总是执行，其余须菜单允许）
     */
    void processMenu(PhotoMenu menu) {
        if (this.photoList.isEmpty()) {
            return;
        }
        PhotoItem current = this.photoList.get(this.pageIndex);
        if (this.photoPagerListener instanceof PhotoPagerListener.V2 && ((PhotoPagerListener.V2) this.photoPagerListener).onMenuClicked(menu)) {
            return;
        }
        if (this.photoContext != null && this.photoContext.previewListener != null
                && this.photoContext.previewListener.onLongPressMenuClick(this.activity, current, menu)) {
            return;
        }
        if (!menu.enableImpl && !"save".equals(menu.tag)) {
            PhotoLogger.d(TAG, "default impl not enabled for " + menu.tag);
            return;
        }
        if ("save".equals(menu.tag)) {
            saveCurrentPhoto();
        } else if ("delete".equals(menu.tag)) {
            deleteCurrentPhoto();
        } else {
            PhotoLogger.d(TAG, "no default impl for " + menu.tag);
        }
    }

    private void saveCurrentPhoto() {
        View current = this.itemMap.get(String.valueOf(this.pageIndex));
        Drawable drawable = current instanceof PhotoPreview ? ((PhotoPreview) current).getPhotoView().getDrawable() : null;
        if (!(drawable instanceof BitmapDrawable)) {
            showToast(getContext().getString(R.string.save_photo_failed));
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Alipay");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (dir.exists() || dir.mkdirs()) {
            if (PhotoUtil.savePhoto(((BitmapDrawable) drawable).getBitmap(), file)) {
                showToast(getContext().getString(R.string.photo_has_saved_to, dir.getAbsolutePath()));
                return;
            }
        }
        showToast(getContext().getString(R.string.save_photo_failed));
    }

    private void showToast(String text) {
        android.widget.Toast.makeText(getContext(), text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * 删除当前页：通知看图的监听方，并刷新页面；删完后关闭
     */
    private void deleteCurrentPhoto() {
        PhotoItem removed = this.photoList.remove(this.pageIndex);
        if (this.photoContext != null) {
            this.photoContext.photoList.remove(removed);
            this.photoContext.selectedList.remove(removed);
            if (this.photoContext.previewListener != null) {
                List<PhotoInfo> deleted = new ArrayList<PhotoInfo>();
                deleted.add(removed);
                this.photoContext.previewListener.onPhotoDelete(deleted, new Bundle());
            }
        }
        this.itemMap.clear();
        this.vpPhoto.removeAllViews();
        this.pagerAdapter.reset();
        this.pagerAdapter.setPhotoList(this.photoList);
        this.pagerAdapter.notifyDataSetChanged();
        this.vpPhoto.setAdapter(this.pagerAdapter);
        this.dotIndicator.setCount(this.photoList.size());
        if (this.photoList.isEmpty()) {
            toggleFinish();
            return;
        }
        if (this.pageIndex >= this.photoList.size()) {
            this.pageIndex = this.photoList.size() - 1;
        }
        this.vpPhoto.setCurrentItem(this.pageIndex);
        onPageSelected(this.pageIndex);
    }

    void showDeleteDialog(PhotoMenu menu) {
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        APNoticePopDialog dialog = new APNoticePopDialog(this.activity, null, getContext().getString(R.string.confirm_delete),
                getContext().getString(R.string.delete), getContext().getString(R.string.cancel));
        dialog.setPositiveListener(new PhotoMenuClickHandler(this, menu));
        dialog.show();
    }

    /**
     * 图片的长按菜单；支持识别二维码时，识别结果由scanTask加入菜单
     */
    void showPhotoMenuDialog(String path, List menus, boolean supportQR) {
        List<PhotoMenu> menuList = new ArrayList<PhotoMenu>(menus);
        AUListDialog dialog = new AUListDialog(toPopItems(menuList), this.activity);
        dialog.setOnItemClickListener(new PhotoMenuItemClickListener(this, menuList));
        if (supportQR) {
            this.scanTask = new PhotoMenuRefresher(this, dialog, menuList);
            dialog.setOnCancelListener(new ScanDialogCancelListener(this));
            PhotoLogger.d(TAG, "QR scan menu pending for " + path);
        }
        dialog.show();
    }

    void showVideoMenuDialog(List<PhotoMenu> menus) {
        AUListDialog dialog = new AUListDialog(toPopItems(menus), this.activity);
        dialog.setOnItemClickListener(new PhotoMenuItemClickListener(this, menus));
        dialog.show();
    }

    private static ArrayList<PopMenuItem> toPopItems(List<PhotoMenu> menus) {
        ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();
        for (PhotoMenu menu : menus) {
            items.add(new PopMenuItem(menu.title));
        }
        return items;
    }

    /**
     * 下拉关闭是否可以开始
     */
    boolean pendingToCaptureView() {
        return this.enablePullDownFinish && this.pagerAdapter != null && this.pagerAdapter.getCount() > 0;
    }

    void onPullDownGestureComplete() {
        toggleFinish(false);
    }

    public void newIntent(Intent intent) {
        if (this.activity != null) {
            this.activity.setIntent(intent);
        }
    }

    public void pause() {
        View current = this.itemMap.get(String.valueOf(this.pageIndex));
        if (current instanceof PhotoPreview) {
            ((PhotoPreview) current).onLoseFocus();
        }
    }

    public void resume() {
        View current = this.itemMap.get(String.valueOf(this.pageIndex));
        if (current instanceof PhotoPreview) {
            ((PhotoPreview) current).onFocus(false);
        }
    }

    /**
     * 保存当前页，重建后从这一页开始
     */
    public void saveInstanceState(Intent intent, Bundle outState) {
        outState.putInt(KEY_PREVIEW_POSITION, this.pageIndex);
        if (intent != null) {
            intent.putExtra(KEY_PREVIEW_POSITION, this.pageIndex);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.photoListReceiver != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(this.photoListReceiver);
            this.photoListReceiver = null;
        }
        for (View view : this.itemMap.values()) {
            if (view instanceof PhotoPreview) {
                ((PhotoPreview) view).destroy();
            }
        }
    }

    static final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        final PhotoBrowseView view;

        PageChangeListener(PhotoBrowseView view) {
            this.view = view;
        }

        @Override
        public void onPageSelected(int position) {
            this.view.onPageSelected(position);
        }
    }

    static final class FinishClickListener implements OnClickListener {
        final PhotoBrowseView view;

        FinishClickListener(PhotoBrowseView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            this.view.toggleFinish();
        }
    }

    static final class DeleteClickListener implements OnClickListener {
        final PhotoBrowseView view;

        DeleteClickListener(PhotoBrowseView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            PhotoMenu menu = new PhotoMenu(null, "delete");
            menu.enableImpl = true;
            this.view.showDeleteDialog(menu);
        }
    }

    /**
     * 看图的分页：页面由PhotoBrowseView建，按位置缓存
     */
    static final class BrowsePagerAdapter extends PagerAdapter {
        final PhotoBrowseView view;
        private List<PhotoItem> items = new ArrayList<PhotoItem>();

        BrowsePagerAdapter(PhotoBrowseView view) {
            this.view = view;
        }

        void reset() {
            this.items = new ArrayList<PhotoItem>();
            this.view.itemMap.clear();
        }

        /**
         * 支持视频编辑时只看图片
         */
        void setPhotoList(List<PhotoItem> photos) {
            this.items = new ArrayList<PhotoItem>();
            if (photos == null) {
                return;
            }
            for (PhotoItem item : photos) {
                if (!this.view.isSupportVideoEdit || !item.isVideo()) {
                    this.items.add(item);
                }
            }
        }

        PhotoItem getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item = this.view.itemMap.get(String.valueOf(position));
            if (item == null) {
                item = this.view.createView(position);
                this.view.itemMap.put(String.valueOf(position), item);
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof PhotoPreview) {
                PhotoPreview preview = (PhotoPreview) object;
                preview.destroy();
                container.removeView(preview);
                this.view.itemMap.remove(String.valueOf(position));
                this.view.cachePreview = preview;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 页码圆点
     */
    public static class DotIndicator extends LinearLayout {
        private int selection;

        public DotIndicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        public DotIndicator(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
        }

        public void setCount(int count) {
            removeAllViews();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                lp.leftMargin = size / 2;
                lp.rightMargin = size / 2;
                dot.setBackgroundColor(0xFFFFFFFF);
                addView(dot, lp);
            }
            setSelection(Math.min(this.selection, Math.max(count - 1, 0)));
        }

        public void setSelection(int selection) {
            this.selection = selection;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(i == selection ? 1.0f : 0.4f);
            }
        }
    }
}

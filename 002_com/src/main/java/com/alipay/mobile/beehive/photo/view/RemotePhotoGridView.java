package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.data.PhotoRpcRunnable;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程图片网格：下拉刷新第一页，滑到底部按游标加载下一页
 */
public class RemotePhotoGridView extends APPullRefreshView {
    private static final int COLUMNS = 4;

    List<PhotoItem> mPhotoItems;
    APPullRefreshView mPullRefreshView;
    GridAdapter mGridAdapter;
    boolean isLoading;
    /**
     * 下一页的游标，为空时没有更多
     */
    String mNextCursor;
    Handler mUIHandler = new Handler(Looper.getMainLooper());
    private GridView mGridView;
    private PhotoRpcRunnable mInitialRunnable;
    private PhotoRpcRunnable mNextRunnable;
    private boolean isLoadingNext;

    public RemotePhotoGridView(Context context) {
        super(context);
        this.mPullRefreshView = this;
        this.mGridView = new GridView(context);
        this.mGridView.setNumColumns(COLUMNS);
        this.mGridAdapter = new GridAdapter();
        this.mGridView.setAdapter(this.mGridAdapter);
        this.mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNext();
                }
            }
        });
        addView(this.mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setRefreshListener(new RefreshListener() {
            @Override
            public boolean canRefresh() {
                return !isLoading;
            }

            @Override
            public APOverView getOverView() {
                return new APDefaultPullRefreshOverView(getContext());
            }

            @Override
            public void onRefresh() {
                loadInitial();
            }
        });
    }

    public void setRpcRunnables(PhotoRpcRunnable initialRunnable, PhotoRpcRunnable nextRunnable) {
        this.mInitialRunnable = initialRunnable;
        this.mNextRunnable = nextRunnable;
    }

    public void loadInitial() {
        if (this.mInitialRunnable == null) {
            return;
        }
        this.isLoadingNext = false;
        this.isLoading = true;
        new RpcRunner(this.mInitialRunnable, new PhotoGridRpcSubscriber(this, getContext())).start();
    }

    void loadNext() {
        if (this.isLoading || this.mNextRunnable == null || TextUtils.isEmpty(this.mNextCursor)) {
            return;
        }
        this.isLoadingNext = true;
        this.isLoading = true;
        new RpcRunner(this.mNextRunnable, new PhotoGridRpcSubscriber(this, getContext())).start(this.mNextCursor);
    }

    void loadNextIfNotFull() {
        int count = this.mGridView.getCount();
        if (count > 0 && this.mGridView.getLastVisiblePosition() >= count - 1) {
            loadNext();
        }
    }

    /**
     * 加载下一页时，把已有的图片放在新一页之前；刷新第一页时不保留
     */
    void addLoadMockData(List<PhotoItem> newItems) {
        if (newItems != null && this.isLoadingNext && this.mPhotoItems != null) {
            newItems.addAll(0, this.mPhotoItems);
        }
    }

    final class GridAdapter extends BaseAdapter {
        private List<PhotoItem> data = new ArrayList<PhotoItem>();

        void setData(List<PhotoItem> items) {
            this.data = items == null ? new ArrayList<PhotoItem>() : items;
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
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : 240;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageHelper.load(imageView, this.data.get(position).getPhotoPath(), null, size, size, null);
            return imageView;
        }
    }
}

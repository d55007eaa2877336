/*
 * Lists the user's joined communities as share targets. Each Community's logo and title are bound
 * into a cached ShareItemHolder, and one shared ShareToGroupsClickListener is attached to every
 * row. The constructor looks up the image, share and group services and keeps the Handler and
 * Bundle it is given; shareService, groupService, args and handler are package-private for
 * same-package code. Loading follows the same footer flow as MyJoinedListAdapter: hasMore is fixed
 * to false, a failed load shows a fail footer whose RetryClickListener2 receives this adapter, and
 * loadMoreFail swaps that footer for a loading view.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupService;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;

import java.util.Map;

/**
 * 分享到我参与的关注
 */
public final class ShareToGroupsAdapter extends ScrollMoreListAdapter {
    /**
     * Square pixel size requested for each logo, read once from resources.
     */
    private int iconSize = 0;

    private final LoadCallback moreListener;
    public Map communityMap;//社区列表
    private final MultimediaImageService imageService;
    final SocialSdkShareService shareService;
    final GroupService groupService;
    final Bundle args;
    /**
     * One listener instance serves every row.
     */
    private final View.OnClickListener itemClickListener = new ShareToGroupsClickListener(this);
    final Handler handler;

    private final Drawable defaultIcon;

    public ShareToGroupsAdapter(Context context, ListView listView, LoadCallback moreLoad, Handler handler_, Bundle args_) {
        super(context, listView);

        GroupUtil.requireParams(context, listView, moreLoad, handler_);

        this.moreListener = moreLoad;
        this.handler = handler_;
        this.args = args_;
        imageService = (MultimediaImageService)MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        shareService = (SocialSdkShareService)MicroServiceUtil.getExtServiceByInterface(SocialSdkShareService.class);
        groupService = (GroupService)MicroServiceUtil.getExtServiceByInterface(GroupService.class);
        iconSize = context.getResources().getDimensionPixelSize(DimenRes.default_icon_image_height);

        // The default icon is fetched once and shared by all rows, whereas MyJoinedListAdapter
        // fetches it on each bind.
        defaultIcon = context.getResources().getDrawable(DrawableRes.default_account_icon);
    }

    @Override
    protected final View getLoadingView() {
        // A new footer view is inflated on each call rather than cached.
        View view = LayoutInflater.from(mContext).inflate(GroupLayoutIds.refresh_loading, null);
        LayoutParams params = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = (int) mContext.getResources().getDimension(DimenRes.loading_view_height);
        view.setLayoutParams(params);
        return view;
    }


    /**
     * 默认加载没有更多
     */
    @Override
    protected final boolean hasMore() {
        // Because this is fixed, setLoadResult(true) always ends with no footer attached.
        return false;
    }

    @Override
    protected final void onMore() {
        if (moreListener != null) {
            // Paging here calls LoadCallback's onLoad instead of going through OnMoreListener.
            moreListener.onLoad();
        }
    }

    public final void setLoadResult(boolean success) {
        // Cleared first so that a new load can be started after this result.
        mIsLoading = false;
        // The old footer is removed first, so at most one footer is added below.
        removeFooterView();
        if (success) {
            if (hasMore()) {
                mFootView = getLoadingView();
                addFooterView();
            } else {
                removeFooterView();
            }
        } else {
            mFootView = getFailView();
            if(mFootView != null) {
                // The fail footer is given a new RetryClickListener2 each time it is shown.
                mFootView.setOnClickListener(new RetryClickListener2(this));
                addFooterView();
            }
        }

    }

    /**
     * Before a retry: the fail footer gives way to the loading footer.
     */
    final void loadMoreFail() {
        // Removing first keeps the fail footer and the loading footer from being attached at the
        // same time.
        removeFooterView();
        mFootView = getLoadingView();
        if (mFootView != null) {
            addFooterView();
        }
    }

    /**
     * Row taps go through itemClickListener on each row view instead.
     */
    @Override
    protected final void itemClick(AdapterView parent, View view, int position, long id) {}

    @Override
    protected final View getFailView() {
        // A new, empty, centred text view is built on each call, as tall as the loading footer.
        APTextView textView = new APTextView(mContext);
        LayoutParams params = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = (int) mContext.getResources().getDimension(DimenRes.loading_view_height);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    protected final void onRetry() {}

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        View view;

        ShareItemHolder viewHolder;
        // A new row has its avatar and title views looked up once and cached as a ShareItemHolder
        // in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(GroupLayoutIds.myjoined_list_item, null);
            viewHolder = new ShareItemHolder();
            viewHolder.avatar = (APImageView)view.findViewById(IdRes.myjoined_list_avatar);
            viewHolder.title = (APTextView)view.findViewById(IdRes.myjoined_list_name);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ShareItemHolder)convertView.getTag();
            view = convertView;
        }

        // If a recycled view carries no holder, the method logs and returns null instead of
        // binding.
        if (viewHolder == null) {
            LogCatUtil.error("ShareToGroupsAdapter.class", "viewHolder is null");
            return null;
        }

        // Stored on each bind so that code receiving the row view can find the item index through
        // its tag.
        viewHolder.position = position;

        Object itemData = getItem(position);
        Community community = null;
        // Items that are not Community instances get no logo or title bound, but the click
        // listener is still set.
        if (itemData != null && itemData instanceof Community) {
            community = (Community)itemData;
            if (viewHolder != null && community != null) {
                // Without the image service, neither the logo nor the title is bound; only an
                // error is logged.
                if (imageService == null) {
                    LogCatUtil.error("ShareToGroupsAdapter.class", "mImageService is null");
                } else {
                    imageService.loadImage(community.logoUrl, viewHolder.avatar, defaultIcon, iconSize, iconSize, "joinedList");
                    if (!TextUtils.isEmpty(community.title)) {
                        viewHolder.title.setText(community.title);
                    } else {
                        viewHolder.title.setText("");
                    }
                }
            } else {
                LogCatUtil.error("ShareToGroupsAdapter.class", "viewHolder or community is null");
            }

        }
        view.setOnClickListener(itemClickListener);
        return view;
    }

    /**
     * Public so the list screen can drop the loading footer once its data arrived.
     */
    @Override
    public void removeFooterView() {
        super.removeFooterView();
    }
}

package com.alipay.mobile.group.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.ui.R;
import com.alipay.mobilecommunity.common.service.rpc.model.CommunityMember;

import java.util.List;

/**
 * 群成员列表：头像和名称，滚到底部时加载下一页，点击成员打开其资料
 */
public final class MemberListAdapter extends ScrollMoreListAdapter {
    private final Activity activity;
    private final MemberLoadCallback loadCallback;
    /** 群名称，打开成员资料时作为场景名 */
    private final String sceneName;
    /** 当前用户在群里的昵称 */
    private final String mySceneName;
    private final String communityId;
    private final MultimediaImageService imageService;
    private final Drawable defaultIcon;
    private int iconSize = 0;
    private View loadingView;

    /**
     * activity, listView and callback are checked by requireParams; the scene names and the
     * community id are used as given when a member is opened.
     */
    public MemberListAdapter(Activity activity, ListView listView, MemberLoadCallback callback, String sceneName, String mySceneName, String communityId) {
        super(activity, listView);
        GroupUtil.requireParams(activity, listView, callback);
        this.activity = activity;
        this.loadCallback = callback;
        this.sceneName = sceneName;
        this.mySceneName = mySceneName;
        this.communityId = communityId;
        this.imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        this.iconSize = activity.getResources().getDimensionPixelSize(DimenRes.default_icon_image_height);
        this.defaultIcon = activity.getResources().getDrawable(DrawableRes.default_account_icon);
    }

    /**
     * 添加一页成员；reset为true时先清空（第一页）
     */
    public final void appendData(List members, boolean reset) {
        if (reset) {
            clear();
        }
        if (members != null) {
            addAllData(members);
        }
        notifyDataSetChanged();
    }

    /**
     * A finished load: a loading footer while more pages remain, a fail footer (tap to retry)
     * after an error.
     */
    public final void onLoadingFinished(boolean success) {
        getMoreFinish(success);
    }

    /**
     * Public so the member page can drop the footer once a page arrived.
     */
    @Override
    public void removeFooterView() {
        super.removeFooterView();
    }

    @Override
    protected final View getLoadingView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(mContext).inflate(R.layout.refresh_loading, null);
        }
        LayoutParams params = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = (int) mContext.getResources().getDimension(DimenRes.loading_view_height);
        loadingView.setLayoutParams(params);
        return loadingView;
    }

    @Override
    protected final View getFailView() {
        APTextView textView = new APTextView(mContext);
        LayoutParams params = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = (int) mContext.getResources().getDimension(DimenRes.loading_view_height);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    protected final boolean hasMore() {
        return loadCallback.hasMoreData();
    }

    @Override
    protected final void onMore() {
        loadCallback.onLoadMore();
    }

    /**
     * A tap on the fail footer loads the page again.
     */
    @Override
    protected final void onRetry() {
        loadCallback.onLoadMore();
    }

    /**
     * Opens the tapped member's profile in this group's scene; the footer row is ignored.
     */
    @Override
    protected final void itemClick(AdapterView parent, View view, int position, long id) {
        if (position < 0 || position >= getCount()) {
            return;
        }
        Object item = getItem(position);
        if (item instanceof CommunityMember) {
            CommunityMember member = (CommunityMember) item;
            GroupUtil.startProfileApp("inMemberList", member.userId, member.loginId, member.showName, mySceneName, sceneName,
                    activity.getString(GroupStringIds.group_nick_name));
        }
    }

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(GroupLayoutIds.member_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (APImageView) view.findViewById(IdRes.member_list_avatar);
            viewHolder.name = (APTextView) view.findViewById(IdRes.member_list_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.position = position;
        Object item = getItem(position);
        if (item instanceof CommunityMember) {
            CommunityMember member = (CommunityMember) item;
            if (imageService != null) {
                imageService.loadImage(member.haedImgUrl, viewHolder.avatar, defaultIcon, iconSize, iconSize, "memberList");
            }
            viewHolder.name.setText(TextUtils.isEmpty(member.showName) ? "" : member.showName);
        }
        return view;
    }
}

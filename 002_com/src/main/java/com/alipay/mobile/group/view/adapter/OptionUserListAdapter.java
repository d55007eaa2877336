/*
 * Lists users as LFCPBUserInfo items with name and avatar. In a praise list, the user whose id
 * equals the activity's prizeUserId is marked with an extra combo image. Rows are bound through
 * OptionUserViewHolder caches, and each bind reads isPraiseList, prizeUserId and listStyleIcon
 * from the owning activity, so changes there show on the next bind.
 */
package com.alipay.mobile.group.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBUserInfo;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.view.activity.OptionUserListActivity;
import com.alipay.mobile.group.view.widget.ComboAvatarView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

import java.util.List;

/**
 * 用户列表Adapter
 */
public final class OptionUserListAdapter extends BaseAdapter {
    //需要展示的用户列表
    private List users;
    /**
     * Read on every getView for the praise and prize settings and for resources.
     */
    private OptionUserListActivity activity;

    protected LayoutInflater inflater;

    public OptionUserListAdapter(OptionUserListActivity activity, List users) {
        this.users = users;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // A null user list counts as empty.
        return users != null ? users.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return (position >= 0 && position <= getCount()) ? users.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OptionUserViewHolder viewHolder;
        View view = convertView;
        // A row's views are looked up once when it is inflated and kept in its tag; recycled rows
        // reuse them.
        if (view == null) {
            viewHolder = new OptionUserViewHolder(this);
            view = inflater.inflate(GroupLayoutIds.option_user_item, null);
            viewHolder.itemView = view.findViewById(IdRes.option_user_item_main);
            viewHolder.avatarView = (ComboAvatarView)view.findViewById(IdRes.comboAvatarIcon);
            viewHolder.nameView = (APTextView)view.findViewById(IdRes.tvUserName);

            view.setTag(viewHolder);
        } else {
            viewHolder = (OptionUserViewHolder)view.getTag();
        }

        // Marking needs both a praise list and a non-empty prizeUserId; with isPraiseList false,
        // no row is marked even when the ids match.
        boolean isLuckPraise = activity.isPraiseList
                && !TextUtils.isEmpty(activity.prizeUserId);
        String luckUserId = activity.prizeUserId;
        String icon = activity.listStyleIcon;
        // Items are cast to LFCPBUserInfo, so the list must hold only that type.
        LFCPBUserInfo userInfo = (LFCPBUserInfo)getItem(position);

        // 用户名
        viewHolder.nameView.setText(userInfo.userName);

        // 是中奖用户
        boolean isLucky = isLuckPraise && TextUtils.equals(luckUserId, userInfo.userId);

        // 更新奖旗view
        if (isLucky) {
        	//加载奖旗图
            viewHolder.avatarView.loadComboImg(icon, null, MultiCleanTag.ID_ICON);
        }

        // Visibility is set on every bind, so a recycled row that showed the image hides it when
        // its new user is not the winner.
        viewHolder.avatarView.setComboImgVisible(isLucky);

        // 加载头像url
        viewHolder.avatarView.loadAvatar(userInfo.userAvatar, activity.getResources()
            .getDrawable(DrawableRes.default_account_icon), MultiCleanTag.ID_ICON);

        return view;
    }
}

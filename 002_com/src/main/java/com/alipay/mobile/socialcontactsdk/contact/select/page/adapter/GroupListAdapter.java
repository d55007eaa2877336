/*
 * Supplies a list view with one row per GroupInfo for GroupSelectActivity, from an in-memory list
 * filled in the constructor. getView reuses rows through a view holder kept in the view's tag.
 * Each row shows the group name, a capped member count and the group picture. When rows are
 * checkable, the activity decides whether each group is fixed or selected. Positions serve as item
 * ids.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupSelectActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 群列表适配器
 */
public final class GroupListAdapter extends BaseAdapter {

    /** 选择群的Activity */
    private GroupSelectActivity activity;

    /**
     * Raw list; every element must be a GroupInfo, since getGroupInfo casts it.
     */
    private List groups = new ArrayList();
    private boolean checkable; // 可勾选

    /** 多媒体服务 */
    private final MultimediaImageService imageService;
    /** 默认群头像 */
    private Drawable defaultIcon;

    /**
     * 构造器
     *
     * @param activity 群选择Activity
     * @param groupInfos 要显示的群列表
     * @param checkable 多选
     */
    public GroupListAdapter(GroupSelectActivity activity, Collection groupInfos, boolean checkable) {
        // The element references are copied into this adapter's own list, so later changes to the
        // passed collection do not reach it; a null collection makes addAll throw.
        this.activity = activity;
        groups.clear();
        this.groups.addAll(groupInfos);

        // The image service is fetched once from the activity and reused for every row.
        imageService = activity.getImageService();
        this.checkable = checkable;
        defaultIcon = activity.getResources().getDrawable(R.drawable.ic_default_group);
    }

    private GroupInfo getGroupInfo(int position) {
        return (GroupInfo) groups.get(position);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return getGroupInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow a group when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ListItemViewHolder viewHolder;
        // A row is inflated only when no recycled view is given; its child views are looked up
        // once and kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.select_group_item, null);
            viewHolder = new ListItemViewHolder();
            viewHolder.iconView = ((ImageView) convertView.findViewById(R.id.group_image));
            viewHolder.titleView = ((TextView) convertView.findViewById(R.id.group_name));
            viewHolder.descView = ((TextView) convertView.findViewById(R.id.member_count));
            viewHolder.checkBox = ((APCheckBox) convertView.findViewById(R.id.check_box));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListItemViewHolder) convertView.getTag();
        }

        // The title falls back to aliasGroupName when groupName is empty.
        GroupInfo groupInfo = getGroupInfo(position);
        
        // 1.1 名称
        viewHolder.titleView.setText(TextUtils.isEmpty(groupInfo.groupName) ? groupInfo.aliasGroupName : groupInfo.groupName);

        // 1.2 人数，threshold 大于 0 时不超过 threshold
        int groupMemberCount = groupInfo.groupMemberIds.size();  
        // Example: 120 member ids with threshold 100 show 100; threshold 0 or below shows all 120.
        if (groupInfo.threshold > 0) {
            groupMemberCount = Math.min(groupInfo.groupMemberIds.size(), groupInfo.threshold);
        }          
        viewHolder.descView.setText(activity.getResources().getString(R.string.format_member_count, String.valueOf(groupMemberCount)));

        // 1.3 图标
        SocialCommonUtils.loadUserIcon(imageService, groupInfo.groupImg, viewHolder.iconView, defaultIcon, groupInfo.groupId);

        if (checkable) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // Fixed groups show checked and disabled; others are enabled and checked only when the
            // activity holds the group.
            if (activity.isItemFixed(groupInfo.groupId)) {
                viewHolder.checkBox.setChecked(true);
                viewHolder.checkBox.setEnabled(false);
            } else {
                if (activity.containsGroup(groupInfo.groupId)) {
                    viewHolder.checkBox.setChecked(true);
                    viewHolder.checkBox.setEnabled(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                    viewHolder.checkBox.setEnabled(true);
                }
            }
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

}

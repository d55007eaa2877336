/*
 * Drives an expandable list of visibility groups and their child labels from one shared
 * GroupingListModel. A group row gets an icon chosen by its group id, a select mark when the
 * model's returnData.range equals that id, and an expand arrow from the third group on. A child
 * row shows either a select mark for labels the model contains or an edit entry. The two click
 * listeners change the model and call notifyDataSetChanged, so both row builders redraw from it.
 * Expanding a group collapses the one that was expanded before it.
 */
package com.alipay.mobile.socialtimelinesdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.data.GroupingListModel;

public class PublishedExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * PublishedChildClickListener reads this when the edit entry is tapped, and it checks for null
     * first.
     */
    PublishedAdapterListener adapterListener;
    /**
     * Both click listeners change this model, while the adapter itself only reads it.
     */
    final GroupingListModel model;
    /**
     * 当前展开的组的位置
     */
    private int expandedGroup = -1;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept so that onGroupExpanded can collapse the previously expanded group.
     */
    private ExpandableListView listView;
    /**
     * Each of these is created once per adapter and shared by every row, and each reaches the
     * adapter through its constructor.
     */
    private ExpandableListView.OnGroupClickListener groupClickListener = new PublishedGroupClickListener(this);
    private View.OnClickListener childClickListener = new PublishedChildClickListener(this);

    public PublishedExpandableListAdapter(Context ctx, ExpandableListView lv, GroupingListModel model, PublishedAdapterListener listener) {
        adapterListener = listener;
        this.context = ctx;
        this.model = model;
        this.listView = lv;
        inflater = LayoutInflater.from(this.context);
        // Group clicks are handled at list level, while the child listener is attached to each
        // child row's root in getChildView.
        listView.setOnGroupClickListener(groupClickListener);
    }

    /**
     * A group counts as selected when the model's returnData.range equals its groupId, so a range
     * of "private" marks only the group whose id is "private". The result is false when the model
     * has no group list wrapper or no group at that position.
     */
    private boolean isGroupSelected(int groupPosition) {
        boolean isGroupSelected = false;
        if (model.getGroupListWrapper() != null) {
            GroupingListModel.GroupingInfoModelWrapper groupInfoModelWrapper = model.getGroup(groupPosition);
            if (groupInfoModelWrapper != null && TextUtils.equals(model.returnData.range, groupInfoModelWrapper.groupId))
                isGroupSelected = true;
        }
        return isGroupSelected;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are the positions themselves (see getGroupId and getChildId), so they stay
        // stable only while the model keeps its order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // If group 2 is open and group 3 expands, group 2 is collapsed here. Expanding the group
        // that is already recorded collapses nothing.
        if (expandedGroup >= 0 && expandedGroup != groupPosition) {
            listView.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // The group position is ignored, and the child is fetched by child position alone.
        return model == null ? null : model.getChild(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PublishedChildViewHolder holder;
        // A new layout is inflated only when there is no recycled row, and otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            holder = new PublishedChildViewHolder(this);
            convertView = inflater.inflate(R.layout.layout_published_adapter_child_item, null);
            holder.itemView = (APRelativeLayout) convertView.findViewById(R.id.item_child_view);
            holder.title = (APTextView) convertView.findViewById(R.id.item_child_title);
            holder.titleTips = (APTextView) convertView.findViewById(R.id.item_child_title_tips);
            holder.selectIcon = (APImageView) convertView.findViewById(R.id.select_child_item_icon);
            holder.editText = (APTextView) convertView.findViewById(R.id.item_child_edit);
            convertView.setTag(holder);
        } else {
            holder = (PublishedChildViewHolder) convertView.getTag();
        }
        GroupingListModel.ChildInfoModelWrapper child = (GroupingListModel.ChildInfoModelWrapper) getChild(groupPosition, childPosition);
        // This position tag is how the shared PublishedChildClickListener learns which child was
        // tapped.
        holder.itemView.setTag(Integer.valueOf(childPosition));
        holder.itemView.setOnClickListener(childClickListener);
        // The "editGrouping" child is the edit entry, not a selectable label.
        boolean isEditOperation = TextUtils.equals(child.childId, "editGrouping");
        // Every view's visibility is reset first, because a recycled row may have been an edit row
        // or a label row before.
        holder.title.setVisibility(View.VISIBLE);
        holder.titleTips.setVisibility(View.VISIBLE);
        holder.selectIcon.setVisibility(View.VISIBLE);
        holder.editText.setVisibility(View.GONE);
        if (isEditOperation) {
            // INVISIBLE keeps the icon's and tips' layout space, while GONE on the title lets the
            // edit text take the row.
            holder.selectIcon.setVisibility(View.INVISIBLE);
            holder.titleTips.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.GONE);
            holder.editText.setVisibility(View.VISIBLE);
            holder.editText.setText(child.childName);
        } else {
            holder.title.setText(child.childName);
            holder.titleTips.setText(child.childTips);
            // A child counts as selected when the model holds its childId as a label.
            boolean selected = (child == null) ? false : model.containsLabel(child.childId);
            if (selected) {
                // The mark colour follows the group: blue under "prat_visible", and red under
                // "prat_gone" or any other group id.
                if (TextUtils.equals("prat_visible", model.getGroup(groupPosition).groupId)) {
                    ImgResLoadUtil.loadResSync(holder.selectIcon, com.alipay.mobile.socialtimelinesdk.R.drawable.pub_range_select_blue);
                } else if (TextUtils.equals("prat_gone", model.getGroup(groupPosition).groupId)) {
                    ImgResLoadUtil.loadResSync(holder.selectIcon, com.alipay.mobile.socialtimelinesdk.R.drawable.pub_range_select_red);
                } else {
                    ImgResLoadUtil.loadResSync(holder.selectIcon, com.alipay.mobile.socialtimelinesdk.R.drawable.pub_range_select_red);
                }
            } else {
                // Unselected labels get the empty select icon, which replaces any mark left on a
                // recycled row.
                ImgResLoadUtil.loadResSync(holder.selectIcon, com.alipay.mobile.socialtimelinesdk.R.drawable.pub_range_select_not);
            }
        }
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // With no model this is zero, so the list shows no children.
        return model == null ? 0 : model.getChildrenCount(groupPosition);
    }

    public Object getGroup(int groupPosition) {
        return model == null ? null : model.getGroup(groupPosition);
    }

    public int getGroupCount() {
        return model.getGroupCount();
    }

    /**
     * The group position doubles as the id, which is consistent with hasStableIds.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PublishedGroupViewHolder holder;
        // Inflate and cache the views only for a fresh row, and otherwise reuse the holder from
        // the tag.
        if (convertView == null) {
            holder = new PublishedGroupViewHolder(this);
            convertView = inflater.inflate(R.layout.layout_published_adapter_group_item, null);
            holder.selectIcon = (APImageView) convertView.findViewById(R.id.select_group_item_icon);
            holder.groupIcon = (APImageView) convertView.findViewById(R.id.group_item_icon);
            holder.itemView = (APRelativeLayout) convertView.findViewById(R.id.item_view);
            holder.title = (APTextView) convertView.findViewById(R.id.item_title);
            holder.titleTips = (APTextView) convertView.findViewById(R.id.item_title_tips);
            holder.expandIcon = (APImageView) convertView.findViewById(R.id.select_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (PublishedGroupViewHolder) convertView.getTag();
        }
        // The tips line is hidden on every group row.
        holder.titleTips.setVisibility(View.GONE);
        GroupingListModel.GroupingInfoModelWrapper groupInfoModelWrapper = (GroupingListModel.GroupingInfoModelWrapper) getGroup(groupPosition);
        if (groupInfoModelWrapper != null) {
            holder.title.setText(groupInfoModelWrapper.groupName);
        }
        int resId;
        /**
         * 分组icon
         */
        if (TextUtils.isEmpty(groupInfoModelWrapper.groupId) || TextUtils.equals(groupInfoModelWrapper.groupId, "public")) {
            resId = com.alipay.mobile.socialtimelinesdk.R.drawable.range_all;
        } else if (TextUtils.equals(groupInfoModelWrapper.groupId, "private")) {
            resId = com.alipay.mobile.socialtimelinesdk.R.drawable.range_private;
        } else if (TextUtils.equals(groupInfoModelWrapper.groupId, "prat_visible")) {
            resId = com.alipay.mobile.socialtimelinesdk.R.drawable.range_prat_visible;
        } else if (TextUtils.equals(groupInfoModelWrapper.groupId, "prat_gone")) {
            resId = com.alipay.mobile.socialtimelinesdk.R.drawable.range_prat_gone;
        } else {
            resId = com.alipay.mobile.socialtimelinesdk.R.drawable.range_all;
        }
        ImgResLoadUtil.loadResSync(holder.groupIcon, resId);
        /**
         *  选中状态icon
         */
        if (isGroupSelected(groupPosition)) {
            if (TextUtils.isEmpty(groupInfoModelWrapper.groupId)
                    || TextUtils.equals(groupInfoModelWrapper.groupId, "public")
                    || TextUtils.equals(groupInfoModelWrapper.groupId, "private")
                    || TextUtils.equals(groupInfoModelWrapper.groupId, "prat_visible")) {
                resId = com.alipay.mobile.socialtimelinesdk.R.drawable.published_select_group_blue;
            } else {
                resId = R.drawable.published_select_group_red;
            }
            ImgResLoadUtil.loadResSync(holder.selectIcon, resId);
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space, so selected and unselected rows keep the same
            // layout.
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        /**
         * 展开收起状态icon
         */
        if (groupPosition == 0 || groupPosition == 1) {
            holder.expandIcon.setVisibility(View.GONE);
        } else {
            holder.expandIcon.setVisibility(View.VISIBLE);
            if (isGroupSelected(groupPosition)) {
                if (isExpanded) {
                    ImgResLoadUtil.loadResSync(holder.expandIcon, com.alipay.mobile.socialtimelinesdk.R.drawable.pub_range_stretch);
                } else {
                    ImgResLoadUtil.loadResSync(holder.expandIcon, com.alipay.mobile.socialtimelinesdk.R.drawable.pub_range_stretch_not);
                }
            } else {
                ImgResLoadUtil.loadResSync(holder.expandIcon, com.alipay.mobile.socialtimelinesdk.R.drawable.pub_range_stretch_not);
            }
        }
        return convertView;
    }

    /**
     * The host implements this to react when the edit entry child is tapped.
     */
    public interface PublishedAdapterListener {
        public void onEditRequested();
    }
}

/*
 * Maps list positions onto itemGroup for the app-group screen. In NORMAL, position 0 is a header
 * row (type 999) and the items shift down by one; in EDIT there is no header. An item's kind picks
 * its row type: 0 for a title, 998 for the bottom row, and 1, 2 or any other value for an app
 * cell. When binding, each title records its model index in groupPositions, and app cells after it
 * use that index to work out their position within the group. Kind-1 cells also get ad corner data
 * from spaceObjectInfos. The context must be an AppGroupActivity, because viewState and
 * bottomReported are read by casting to it.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;

public class AppGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ItemGroup itemGroup;
    AppGroupHelper helper;
    // key为appId，存放角标数据
    HashMap<String, SimpleSpaceObjectInfo> spaceObjectInfos = new HashMap<>();
    // 存放绑定标题时，每个Group的位置
    private HashMap<String, Integer> groupPositions = new HashMap<>();
    /**
     * Created with the adapter's current helper in onCreateViewHolder, so helper must be set
     * before the header row is first created.
     */
    AppGroupHeaderHolder headerHolder;
    private Animation zoomOutAnimation;

    private Context context;

    public AppGroupAdapter(Context context) {
        this.context = context;
        if (zoomOutAnimation == null) {
            // Loaded once per adapter and handed to each kind-1 app cell through setAnimationInfo.
            zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int getItemCount() {
        if (itemGroup == null) {
            // With no group there are no rows at all, not even a header.
            return 0;
        }
        int count = itemGroup.size();
        // For example, 10 items in NORMAL give 11 rows; in EDIT they give 10.
        return ((AppGroupActivity) context).viewState == ViewState.NORMAL ? count + 1 : count;
    }

    public final int toItemIndex(int position) {
        // In NORMAL, position 0 maps to -1 for the header, and position 3 maps to item 2; in EDIT
        // positions are used unchanged.
        return ((AppGroupActivity) context).viewState == ViewState.NORMAL ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        int itemIndex = toItemIndex(position);
        if (itemIndex == -1) {
            // 999 marks the header, matching the branch in onCreateViewHolder.
            return 999;
        } else {
            int kind = itemGroup.get(itemIndex).kind;
            if (kind == 2) {
                // Kind 2 is folded into 1 so it reuses the app cell layout; other kinds pass
                // through as their view type.
                return 1;
            }
            return kind;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int modelPosition = toItemIndex(position);
        // Index -1 only occurs in NORMAL at position 0, which always has type 999, so this holder
        // is the header.
        if (modelPosition == -1) {
            ((AppGroupHeaderHolder) holder).refreshAppIcons();
        } else if (holder instanceof AppGroupTitleHolder) {
            ItemInfo item = itemGroup.get(modelPosition);
            AppGroupTitleHolder titleHolder = (AppGroupTitleHolder) holder;
            titleHolder.itemInfo = item;
            // The holder and item are linked both ways so later state changes on the item reach
            // this row.
            item.stateListener = titleHolder;
            titleHolder.onViewStateChanged(item.viewState);
            titleHolder.titleText.setText(item.label);
            Integer groupSize = item.childCount;
            // The content area hides only when childCount is known to be 0; a null count counts as
            // non-empty.
            if (groupSize != null && groupSize.intValue() == 0) {
                titleHolder.nonEmptyView.setVisibility(View.GONE);
            } else {
                titleHolder.nonEmptyView.setVisibility(View.VISIBLE);
            }
            // The empty-group tip shows only while editing a group known to have no children.
            if (item.viewState == ViewState.EDIT && groupSize != null && groupSize.intValue() == 0) {
                titleHolder.emptyEditTipView.setVisibility(View.VISIBLE);
            } else {
                titleHolder.emptyEditTipView.setVisibility(View.GONE);
            }
            LoggerFactory.getTraceLogger().debug("AppGroupAdapter",
                    "onBindViewHolder-title, groupId = " + item.groupId +
                            "; header position = " + modelPosition);
            // Later app cells in this group read this index; if the title has not been bound yet,
            // they fall back to position 0.
            groupPositions.put(item.groupId, modelPosition);
        } else if (holder instanceof AppGroupViewHolder) {
            final ItemInfo item = itemGroup.get(modelPosition);
            // Only kind-1 cells get ad corners and the animation; kind 2 shares the holder but
            // skips this.
            if (item.kind == 1) {
                SimpleSpaceObjectInfo spaceObjectInfo = null;
                if (spaceObjectInfos != null && spaceObjectInfos.size() > 0 && item != null) {
                    spaceObjectInfo = spaceObjectInfos.get(item.appId);
                }
                // App 10000111 is excluded, and corners show only in the recentUSE and recommend
                // groups.
                boolean needAdInfo = !item.appId.equalsIgnoreCase("10000111") && item.kind == 1;
                needAdInfo = needAdInfo && (TextUtils.equals(item.groupId, "recentUSE") || TextUtils.equals(item.groupId, "recommend"));
                if (spaceObjectInfo != null && needAdInfo) {
                    // The reported flag lives on the info object, so SHOW feedback is sent once
                    // per object however often the cell is rebound.
                    if (!spaceObjectInfo.isReported()) {
                        LoggerFactory.getTraceLogger().debug("AdCorner",
                                "appgroup getAppIconAdObject, report show time, objectId = " + spaceObjectInfo.getObjectId());
                        ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                                .getExtServiceByInterface(AdvertisementService.class.getName()))
                                .userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, spaceObjectInfo.getObjectId(), "SHOW");
                        spaceObjectInfo.setReported(true);
                    }
                } else {
                    // Cleared so an ineligible cell never shows corner data.
                    spaceObjectInfo = null;
                }
                item.spaceObjectInfo = spaceObjectInfo;
                HashMap groupNames = itemGroup.groupNames;
                ((AppGroupViewHolder) holder).setAnimationInfo(zoomOutAnimation, groupNames);
            }
            Integer stageP =  groupPositions.get(item.groupId);
            if (stageP != null) {
                // Index within the group: a title at model 4 and an item at model 7 give 7 - 4 - 1
                // = 2, the third app; negative results clamp to 0.
                stageP = modelPosition - stageP - 1;
                stageP = stageP < 0 ? 0 : stageP;
            } else {
                stageP = 0;
            }
            ((AppGroupViewHolder) holder).setItemInfo(itemGroup, item, modelPosition, stageP);
            LoggerFactory.getTraceLogger().debug("AppGroupAdapter",
                    "onBindViewHolder-app, groupId = " + item.groupId + "; appName = " +
                            item.appName + ";position = " + modelPosition + ";stageP = " + stageP);
        } else if (holder instanceof AppGroupBottomHolder) {
            ItemInfo item = itemGroup.get(modelPosition);
            AppGroupBottomHolder bottomHolder = (AppGroupBottomHolder) holder;
            // The bottom row shows the item's name followed by " >".
            bottomHolder.textView.setText(item.appName + " >");
            bottomHolder.container.setOnClickListener(new BottomItemClickListener(bottomHolder, item));
            bottomHolder.onViewStateChanged(item.viewState);
            // The flag is kept on the activity, so feed exposure is logged once per screen even
            // across rebinding and recycling.
            if (((AppGroupBottomHolder) holder).container.getVisibility() == View.VISIBLE && !((AppGroupActivity) ((AppGroupBottomHolder) holder).container.getContext()).bottomReported) {
                ((AppGroupActivity) ((AppGroupBottomHolder) holder).container.getContext()).bottomReported = true;
                SpmLogUtil.logFeedExposure();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        // View types follow getItemViewType: 999 header, 0 title, 998 bottom, anything else an app
        // cell.
        if (viewType == 999) {
            LoggerFactory.getTraceLogger().debug("AppGroupAdapter", "onCreateViewHolder-header.");
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_header, parent, false);
            headerHolder = new AppGroupHeaderHolder(headerView, parent.getContext(), helper);
            holder = headerHolder;
        } else if (viewType == 0) {
            LoggerFactory.getTraceLogger().debug("AppGroupAdapter", "onCreateViewHolder-title.");
            View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_title, parent, false);
            holder = new AppGroupTitleHolder(titleView);
        } else if (viewType == 998) {
            LoggerFactory.getTraceLogger().debug("AppGroupAdapter", "onCreateViewHolder-bottom.");
            View bottomView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_bottom, parent, false);
            holder = new AppGroupBottomHolder(bottomView);
        } else { // app item
            LoggerFactory.getTraceLogger().debug("AppGroupAdapter", "onCreateViewHolder-app.");
            View appView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_info, parent, false);
            AppGroupViewHolder appViewHolder = new AppGroupViewHolder(appView, parent.getContext());
            // The app cell holder handles both tap and long press for its own view.
            appView.setOnClickListener(appViewHolder);
            appView.setOnLongClickListener(appViewHolder);
            holder = appViewHolder;
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}

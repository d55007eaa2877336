/*
 * Feeds an ItemGroup into a RecyclerView with two view types: kind 0 items become group title
 * rows, and all other kinds become app cells. Binding a title records its adapter position per
 * groupId in positionMap, and later app binds use it to compute each app's position within its
 * group. Binding a kind 1 app attaches ad corner info from infoMap when the group rules allow it,
 * reports each ad object's SHOW once, and hands the shared zoom animation and the group's name map
 * to the holder.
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

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.HashMap;

public class HomeAppGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ad info keyed by appId, looked up for kind 1 apps at bind time.
     */
    private HashMap<String, SimpleSpaceObjectInfo> infoMap = new HashMap<String, SimpleSpaceObjectInfo>();
    /**
     * One Animation shared by every app holder of this adapter, which is why the holder tracks all
     * holders that start it.
     */
    private Animation zoomOutAnimation;
    /**
     * groupId to the adapter position of that group's title row, filled in as titles are bound.
     */
    private HashMap<String, Integer> positionMap = new HashMap<String, Integer>();
    ItemGroup itemGroup;

    public HomeAppGroupAdapter(Context context) {
        super();
        if (zoomOutAnimation == null) {
            zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        }
    }

    @Override
    public int getItemCount() {
        // A null itemGroup is shown as an empty list.
        return itemGroup == null ? 0 : itemGroup.size();
    }

    @Override
    public int getItemViewType(int position) {
        // kind 0 gives the title type 0 and every other kind gives the app type 1, matching the
        // split in onCreateViewHolder.
        return itemGroup.get(position).kind == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppGroupHomeTitleHolder) {
            ItemInfo itemInfo = itemGroup.get(position);
            AppGroupHomeTitleHolder titleHolder = (AppGroupHomeTitleHolder) holder;
            titleHolder.itemInfo = itemInfo;
            itemInfo.stateListener = titleHolder;
            titleHolder.onViewStateChanged(itemInfo.viewState);
            String title = itemInfo.label;
            titleHolder.titleText.setText(title);
            LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onBindViewHolder-title, groupId = " + itemInfo.groupId + "; header position = " + position);

            positionMap.put(itemInfo.groupId, position);
        }
        else if (holder instanceof AppGroupViewHolder) {
            final ItemInfo itemInfo = itemGroup.get(position);
            if(itemInfo.kind == 1){
                SimpleSpaceObjectInfo spaceObjectInfo = null;
                if (this.infoMap != null && this.infoMap.size() > 0 && itemInfo != null) {
                    spaceObjectInfo = this.infoMap.get(itemInfo.appId);
                }
                boolean showAd = false;
                // Ads never go on this app id; items in homeStage or recommend always qualify, and
                // items in other groups only when the app belongs to neither of them, e.g. an app
                // shown in group life that is also in homeStage gets no ad there.
                if (!itemInfo.appId.equalsIgnoreCase("10000111") && itemInfo.kind == 1) {
                    if(TextUtils.equals(itemInfo.groupId, "homeStage") || TextUtils.equals(itemInfo.groupId, "recommend")){
                        showAd = true;
                    }else if(!(itemInfo.groupSet.contains("homeStage") || itemInfo.groupSet.contains("recommend"))){
                        showAd = true;
                    }
                }
                if (spaceObjectInfo != null && showAd) {
                    // The reported flag on the info object keeps SHOW from being sent again on
                    // later binds of the same item.
                    if (!spaceObjectInfo.isReported()) {
                        // report show info
                        LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup getAppIconAdObject, report show time, objectId = " + spaceObjectInfo.getObjectId());
                        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                        AdvertisementService advertisementService = (AdvertisementService) microApplicationContext.getExtServiceByInterface(AdvertisementService.class.getName());
                        advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, spaceObjectInfo.getObjectId(), "SHOW");
                        spaceObjectInfo.setReported(true);
                    }
                }  else {
                    // Clearing here removes ad info left on the item from an earlier bind when the
                    // rules now reject it.
                    spaceObjectInfo = null;
                }

                itemInfo.spaceObjectInfo = spaceObjectInfo;
                HashMap<String, String> changeGroup = itemGroup.groupNames;
                ((AppGroupViewHolder)holder).setAnimationInfo(zoomOutAnimation, changeGroup);
            }

            // Position within the group, e.g. title at 3 and app at 7 gives 3; it is clamped at 0,
            // and stays 0 while the group's title has not been bound.
            Integer headerPos = positionMap.get(itemInfo.groupId);
            int position1 = 0;
            if (headerPos != null) {
                position1 = position - headerPos.intValue() - 1;
                if (position1 < 0) {
                    position1 = 0;
                }
            }
            ((AppGroupViewHolder)holder).setItemInfo(itemGroup, itemInfo, position, position1);
            LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onBindViewHolder-app, groupId = " + itemInfo.groupId + "; appName = " + itemInfo.appName + ";position = " + position + ";stageP = " + position1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onCreateViewHolder-title.");
            holder = new AppGroupHomeTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_info_title, parent, false));
        }
        else {
            LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onCreateViewHolder-app.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_info, parent, false);
            AppGroupViewHolder viewHolder = new AppGroupViewHolder(view,parent.getContext());
            holder = viewHolder;
            // Only app cells get click and long-click listeners, and the holder itself handles
            // both.
            view.setOnClickListener(viewHolder);
            view.setOnLongClickListener(viewHolder);
        }
        return holder;
    }
}

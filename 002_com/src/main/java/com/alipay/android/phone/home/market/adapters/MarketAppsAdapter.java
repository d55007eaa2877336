/*
 * Feeds the market RecyclerView with a mixed list of header, divisions, group titles, segment
 * tabs, recommendation strips, an empty filler and app cells, picked by each item's itemType. It
 * also carries one app-icon ad: setAppIconAdObject stores it, and when the cell for that ad's app
 * is bound under the right conditions the ad is attached to the item and a show event is reported
 * once. Binding app cells records each shown sourceId in the data helper's boundSourceIds set, and
 * the empty filler takes its height from the helper. The items list and dataHelper are public
 * fields that must be set before binding.
 */
package com.alipay.android.phone.home.market.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.android.phone.home.market.itemdata.HeaderItemInfo;
import com.alipay.android.phone.home.market.itemdata.RecommendItemInfo;
import com.alipay.android.phone.home.market.itemdata.SegmentItemInfo;
import com.alipay.android.phone.home.market.itemdata.TitleItemInfo;
import com.alipay.android.phone.home.market.util.AppTypeSegmentUtil;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.market.viewholder.AppViewHolder;
import com.alipay.android.phone.home.market.viewholder.DivisionViewHolder;
import com.alipay.android.phone.home.market.viewholder.EmptyViewHolder;
import com.alipay.android.phone.home.market.viewholder.HeaderViewHolder;
import com.alipay.android.phone.home.market.viewholder.RecommendViewHolder;
import com.alipay.android.phone.home.market.viewholder.SegmentViewHolder;
import com.alipay.android.phone.home.market.viewholder.TitleViewHolder;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashSet;

/**
 * 市场appsview的adapter
 */
public class MarketAppsAdapter extends Adapter {

    /**
     * Rows set from outside; null yields zero rows.
     */
    public ViewItems items;

    /**
     * The current icon ad as a simplified copy; null means no ad.
     */
    private SimpleSpaceObjectInfo adInfo;

    /**
     * Used for color lookups while binding title rows.
     */
    private Context context;

    private Animation animation;

    //headerView
    private HeaderViewHolder headerViewHolder;

    /**
     * Passed to the header, segment and recommend holders, and read here for homeAppIds,
     * boundSourceIds and the remaining height.
     */
    public MarketAppDataHelper dataHelper;


    public MarketAppsAdapter(Context context){
        this.context = context;
        if(animation == null){
            animation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        }
    }

    /**
     * 设置桌面图标广告
     * @param info 广告信息，为null时清除
     * @param needRefresh 是否刷新列表
     */
    public final void setAppIconAdObject(SpaceObjectInfo info, boolean needRefresh) {
        // A non-null info without a widgetId or content is ignored, so the previous ad stays; only
        // null clears it. Example: info with content but an empty widgetId leaves adInfo
        // unchanged.
        if (info != null) {
            if (!TextUtils.isEmpty(info.widgetId) && !TextUtils.isEmpty(info.content)) {
                LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup setAppIconObject, adInfo = " + info);
                adInfo = new SimpleSpaceObjectInfo(info);
            }
        } else {
            adInfo = null;
        }
        // Without a refresh, cells already on screen keep their ad state until they are bound
        // again.
        if (needRefresh)
        {
            notifyDataSetChanged();
        }
    }
    
    
    
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position){
        return ((BaseItemInfo) items.get(position)).itemType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder instanceof TitleViewHolder) {
            // The cast assumes a title holder is only ever bound to a TitleItemInfo.
            TitleItemInfo item = (TitleItemInfo) items.get(position);
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // An empty title leaves the holder's previous text in place.
            if (!TextUtils.isEmpty(item.title)) {
                SpannableString titleStr = new SpannableString(item.title);
                titleStr.setSpan(new StyleSpan(Typeface.BOLD), 0, titleStr.length(), 0);
                titleHolder.title.setText(titleStr);
            }
            // The subtitle holds the group code; only the recent group gets the main title color
            // and the recentTop view.
            if (!TextUtils.equals(item.subtitle, MarketAppDataHelper.recentStageCode)) {
                titleHolder.title.setTextColor(context.getResources().getColor(R.color.appgroup_sub_title_text_color));
                titleHolder.recentTop.setVisibility(View.GONE);
            } else {
                titleHolder.title.setTextColor(context.getResources().getColor(R.color.appgroup_title_text_color));
                titleHolder.recentTop.setVisibility(View.VISIBLE);
            }
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onBindViewHolder-title, groupId = "+item.subtitle+"; header position = "+position);
        } else if(holder instanceof AppViewHolder) {
            // Cast without a check; any type not handled by the other holders lands here, so the
            // item must be an AppItemInfo.
            AppItemInfo appInfo = (AppItemInfo) items.get(position);
            // Starts null on each bind so a cell does not keep an ad meant for another app.
            SimpleSpaceObjectInfo appIconInfo = null;
            // The ad can only apply to the cell whose appId matches the ad's app.
            if (adInfo != null && appInfo != null && TextUtils.equals(adInfo.getAppId(), appInfo.appId)){
                boolean isNeedRefresh = false;
                // The ad shows only on a type 1 item that has an app id, is not already on the
                // home screen and sits in the recent group. Example: the ad's app in the recent
                // group but also in homeAppIds gets no ad.
                if (adInfo != null && appInfo.itemType == 1 && !TextUtils.isEmpty(appInfo.appId)
                        && !TextUtils.isEmpty(appInfo.appId)
                        && !dataHelper.homeAppIds.contains(appInfo.appId)
                        &&TextUtils.equals(appInfo.sourceId, MarketAppDataHelper.recentStageCode)){
                    isNeedRefresh = true;
                }
                if (isNeedRefresh) {
                    appIconInfo = adInfo;
                    // The show event is sent once per ad object; setReported(true) below stops
                    // repeat reports when the cell is bound again on scroll.
                    if (!adInfo.isReported()) {
                        LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup getAppIconAdObject, report show time, objectId = "+adInfo.getObjectId());
                        ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                                .getExtServiceByInterface(AdvertisementService.class.getName()))
                                .userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, adInfo.getObjectId(),"SHOW");
                        // Also logs an exposure of the app within its group.
                        SpmLogUtil.exposeStageApp(appInfo.appId, appInfo.sourceId);
                        adInfo.setReported(true);
                    }
                }
            }
            // Written on every bind, so an earlier ad on this item is cleared once the conditions
            // no longer hold.
            appInfo.spaceObjectInfo = appIconInfo;
            ((AppViewHolder)holder).setAnimationInfo(animation, items.itemGroups);
            ((AppViewHolder)holder).setItemInfo(items, appInfo);
            // Created on first use; afterwards the set holds every sourceId bound so far, with
            // repeats collapsing into one entry.
            if (dataHelper.boundSourceIds == null) {
                dataHelper.boundSourceIds = new HashSet<>();
            }
            dataHelper.boundSourceIds.add(appInfo.sourceId);
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onBindViewHolder-app, groupId = "+appInfo.sourceId+"; appName = "+appInfo.appName+";position = "+position);
        } else if(holder instanceof RecommendViewHolder) {
            RecommendItemInfo item = (RecommendItemInfo) items.get(position);
            // Recommend items with index 0 and 1 hide the divider; later ones show it.
            if(item.index < 2) {
                ((RecommendViewHolder)holder).divider.setVisibility(View.GONE);
            } else {
                ((RecommendViewHolder)holder).divider.setVisibility(View.VISIBLE);
            }
            ((RecommendViewHolder)holder).adapter.items = item.items;
            // item.items is dereferenced here, so it must not be null.
            LoggerFactory.getTraceLogger().debug("RecommendViewHolder", "----spaceObjectInfos  = ---- " + item.items.toString());
            ((RecommendViewHolder)holder).adapter.notifyDataSetChanged();
            // EDIT hides the strip while its row stays in the list.
            if(item.viewState == ViewItemState.EDIT) {
                ((RecommendViewHolder)holder).itemView.setVisibility(View.GONE);
            }else{
                ((RecommendViewHolder)holder).itemView.setVisibility(View.VISIBLE);
            }
        } else if(holder instanceof SegmentViewHolder) {
            SegmentItemInfo item = (SegmentItemInfo) items.get(position);
            ((SegmentViewHolder)holder).items = item.items;
            // Rebuilds the segment tabs from the item's list through the helper's market view.
            AppTypeSegmentUtil.initSegment(item.helper.marketAppsView,((SegmentViewHolder)holder).segment,((SegmentViewHolder)holder).items,false);
        } else if(holder instanceof HeaderViewHolder) {
            // The header redraws itself according to the item's view state.
            HeaderItemInfo headerItnfo = (HeaderItemInfo) items.get(position);
            ((HeaderViewHolder) holder).refreshViews(headerItnfo.viewState);
        } else if(holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).setEmptyHeight(dataHelper.getRemainingHeight());
        }
    }

    /**
     * 这里的viewHoler，会随着recyclerview滑动而复用。
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type mapping: 4 header, 5 division, 0 title, 2 segment, 3 recommend, 6 empty, and any
        // other, such as 1, an app cell.
        if(viewType == 4) {
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onCreateViewHolder-header.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_info_header, parent, false);
            // Each new header holder replaces the one kept in headerViewHolder.
            headerViewHolder = new HeaderViewHolder(view, parent.getContext(), dataHelper);
            return headerViewHolder;
        } else if(viewType == 5) {
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onCreateViewHolder-devision.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_info_division, parent, false);
            return new DivisionViewHolder(view);
        } else if(viewType == 0) {
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onCreateViewHolder-title.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_info_title, parent, false);
            return new TitleViewHolder(view);
        } else if(viewType == 2) {
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onCreateViewHolder-segment.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_app_type_layout, parent, false);
            return new SegmentViewHolder(view,dataHelper);
        } else if(viewType == 3) {
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onCreateViewHolder-recommend.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_recommend_app_layout, parent, false);
            return new RecommendViewHolder(view, parent.getContext(), dataHelper);
        }else if(viewType == 6) {
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onCreateViewHolder-empty.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_info_empty, parent, false);
            EmptyViewHolder viewHolder = new EmptyViewHolder(view);
            // Height is set here and again on every bind, since the helper's remaining height can
            // change between them.
            viewHolder.setEmptyHeight(dataHelper.getRemainingHeight());
            return viewHolder;
        } else {
            LoggerFactory.getTraceLogger().debug("MarketAppsAdapter", "onCreateViewHolder-app.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_info, parent, false);
            AppViewHolder viewHolder = new AppViewHolder(view, parent.getContext());
            view.setOnClickListener(viewHolder);
            view.setOnLongClickListener(viewHolder);
            return viewHolder;
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }



}

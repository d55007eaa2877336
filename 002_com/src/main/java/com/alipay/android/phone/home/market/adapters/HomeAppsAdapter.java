/*
 * Feeds a RecyclerView that edits the apps on the home screen, reading rows from a ViewItems list.
 * getItemViewType returns each item's itemType, and onCreateViewHolder turns type 0 into a bold
 * title row and every other type into a clickable app cell. onBindViewHolder fills app cells from
 * the matching AppItemInfo and forces each into the EDIT state. The items list is a public field
 * set from outside; getItemCount treats null as empty, but binding and reindexItems read it
 * directly. reindexItems rewrites each item's index to its current list position.
 */
package com.alipay.android.phone.home.market.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.market.viewholder.AppViewHolder;
import com.alipay.android.phone.home.market.viewholder.HomeEditTitleViewHolder;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 首页管理桌面apps的adapter
 *
 */
public class HomeAppsAdapter extends Adapter {

    /**
     * Shared with each bound app holder, which receives the whole list together with its own item.
     */
    public ViewItems items;

    /**
     * A single zoom_out animation per adapter, handed to every app holder of type 1.
     */
    private Animation animation;

    public MarketAppDataHelper dataHelper;


    public HomeAppsAdapter(Context context){
        if(animation == null){
            animation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        }
    }

    //重置所有App所在坐标
    public final void reindexItems(){
        // Indexes count every row, titles included: a list of title, app, app gets 0, 1, 2.
        int i = 0;
        // The raw list is cast to BaseItemInfo elements; an element of another type throws
        // ClassCastException here.
        for(BaseItemInfo item : (Iterable<BaseItemInfo>) items){
            item.index = i++;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position){
        // Rows are typed purely by the item's itemType, so the viewType 0 check in
        // onCreateViewHolder must match the values items carry.
        return ((BaseItemInfo) items.get(position)).itemType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Title rows need no binding because their text is set once when the holder is created.
        if(holder instanceof HomeEditTitleViewHolder) {
            LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onBindViewHolder-title.");

        } else if(holder instanceof AppViewHolder) {
            // Skips an app holder whose item is not an AppItemInfo, leaving that row showing
            // whatever it held before.
            if(items.get(position) instanceof AppItemInfo) {
                AppItemInfo appInfo = (AppItemInfo) items.get(position);
                // Only type 1 items get the zoom animation and the list's group map.
                if (appInfo.itemType == 1){
                    ((AppViewHolder)holder).setAnimationInfo(animation, items.itemGroups);
                }
                // Every app bound here is put into EDIT before the holder reads it, whatever state
                // it had.
                appInfo.viewState = ViewItemState.EDIT;
                ((AppViewHolder)holder).setItemInfo(items, appInfo);
                LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onBindViewHolder-app, groupId = "+appInfo.sourceId+"; appName = "+appInfo.appName+";position = "+position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the title row; any other type, including 1, becomes an app cell.
        if (viewType == 0){
            LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onCreateViewHolder-title.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_home_item_info_title, parent, false);
            TextView title = (TextView)view.findViewById(R.id.app_group_title);
            SpannableString titleStr = new SpannableString(parent.getContext().getString(R.string.appgroup_header_app));
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            // Bolds the whole string, from 0 to its length.
            titleStr.setSpan(span, 0, titleStr.length(), 0);
            title.setText(titleStr);
            return new HomeEditTitleViewHolder(view);
        }
        else {
            LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "onCreateViewHolder-app.");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_info, parent, false);
            AppViewHolder viewHolder = new AppViewHolder(view, parent.getContext());
            // The holder handles both clicks and long clicks on its own view.
            view.setOnClickListener(viewHolder);
            view.setOnLongClickListener(viewHolder);
            return viewHolder;
        }
    }
}

/*
 * List adapter for choosing accounts to unfollow. It wraps each account model in a FollowItem with
 * a selected flag, draws rows as double-title items with a check icon and avatar, and reports the
 * object ids of checked rows. Loading data checks every row and pushes the new total to the owning
 * list view. Row taps and the select-all and cancel-all handlers then change the flags directly
 * and ask the list view to refresh its count.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;

import java.util.ArrayList;
import java.util.List;

final class CleanFollowAdapter extends BaseAdapter{
    final CleanFollowListView listView;
    /**
     * Null until setDataList succeeds; getCount and getItem treat null as no rows.
     */
    List<FollowItem> dataList;

    CleanFollowAdapter(CleanFollowListView listView){
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null, not an empty list, when there is no data. Otherwise it returns the object ids
     * of checked rows in list order; for example, three rows with the middle one unchecked give
     * two ids.
     */
    final List<String> getSelectedList(){
        if(dataList == null || dataList.isEmpty()){
            return null;
        }
        List<String> selectedList = new ArrayList<String>();
        String objectId;
        for(FollowItem item : dataList){
            if(item != null && item.selected){
                objectId = item.objectId;
                selectedList.add(objectId);
            }
        }
        LogCatLog.d("PP_CleanFollowListView", "getSelectedList selectedList = " + selectedList);
        return selectedList;
    }

    /**
     * Maps the null result for missing data to 0.
     */
    int getSelectedCount(){
        List<String> selectedList = getSelectedList();
        return selectedList != null ? selectedList.size() : 0;
    }

    /**
     * Replaces the data with the given accounts, all of them selected.
     */
    void setDataList(List<FollowAccountShowModel> list){
        // A null list is logged and ignored, so earlier data and counts stay as they were.
        if(list == null){
            LogCatLog.e("PP_CleanFollowListView", "setDataList dataList is null");
            return;
        }
        // Items are built in a new list and swapped in at once, so the adapter never exposes a
        // half-filled list.
        List<FollowItem> items = new ArrayList<FollowItem>();
        for(FollowAccountShowModel model : list){
            FollowItem item = new FollowItem(this, model);
            item.selected = true;
            items.add(item);
        }
        dataList = items;
        listView.totalCount = items.size();
        listView.updateNumber();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AUDoubleTitleListItem item;
        // Rows are recycled through convertView, so every field below is set again on each call to
        // overwrite what an earlier row left.
        if (convertView == null) {
            item = new AUDoubleTitleListItem(listView.context);
        } else {
            item = (AUDoubleTitleListItem) convertView;
        }
        if(dataList == null ){
            LogCatLog.e("PP_CleanFollowListView", "dataList_ is null");
            return null;
        }
        FollowItem info = dataList.get(position);
        if(info == null){
            LogCatLog.e("PP_CleanFollowListView", "info is null");
            return null;
        }
        // A new listener on each bind captures this row's position, so a recycled view never acts
        // on the row it showed before.
        item.setOnClickListener(new CleanItemClickListener(this, position));
        item.getLeftCheckIcon().setClickable(false);
        item.setItemPositionStyle(21);
        item.setLeftText(info.name);
        // The avatar is requested as a square of defaultIconHeight on each side, with the default
        // icon shown until it loads.
        listView.imageService.loadImage(info.avatar, item.getRoundLeftImageView(), listView.context.getResources().getDrawable(DrawableIds.public_platform_default_icon),
                listView.defaultIconHeight, listView.defaultIconHeight, "public_platform");
        item.setLeftImageVisibility(View.VISIBLE);
        item.setRightText(null);
        item.setArrowVisibility(false);
        item.setLeftCheckIconChecked(info.selected);
        return item;
    }
}

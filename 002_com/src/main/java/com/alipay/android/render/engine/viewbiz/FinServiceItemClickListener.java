/*
 * Handles a tap on one financial-service item. It first runs the item's followAction and may then
 * add the item to the view's history through saveHistory. The item, labels list and flag are fixed
 * at construction, so each rendered item needs its own listener.
 */
package com.alipay.android.render.engine.viewbiz;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.FinServiceCardModel.FinServiceItem;
import com.alipay.android.render.engine.utils.FollowActionHelper;
import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.List;
import java.util.Map;

class FinServiceItemClickListener extends OnClickListenerWithLog {

    final FINServiceItemView cardView;
    final FinServiceItem item;
    /**
     * Despite its name, history is saved only when this flag is false; when it is true a click
     * just runs the action.
     */
    final boolean recordToDisk;
    final List labels;


    FinServiceItemClickListener(FINServiceItemView cardView, View rootView,
                                String spmTag, Map attrParams, FinServiceItem item, boolean cacheHistory,List labelsDataSet) {
        super(rootView, spmTag, attrParams);
        this.cardView = cardView;
        this.item = item;
        this.recordToDisk = cacheHistory;
        this.labels = labelsDataSet;
    }

    @Override
    public void onValidClick(View v) {
        FollowActionHelper.processFollowAction(cardView.getContext(),item.followAction);
        if(!recordToDisk){
           // Items without an obId are not saved and only a warning is logged, so every saved
           // history entry carries an obId.
           if(!TextUtils.isEmpty(item.obId)) {
               cardView.saveHistory(labels,item);
           }else{
               LoggerUtils.logWarn("FINServiceItemView","FinService ObId is empty,won`t record to disk.");
           }
        }
    }
}

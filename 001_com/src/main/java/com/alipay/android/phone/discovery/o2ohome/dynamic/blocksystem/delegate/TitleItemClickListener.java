/*
 * When a tab label is tapped, stores its id as the selected label on the holder's current data, so
 * the next bind rebuilds the labels with it. It then posts a RouteMsgMerchantTitle with the label
 * id and name through RouteManager.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantTitle;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

class TitleItemClickListener implements LabelTitleBar.ItemOuterClickListener{

    final PageTabsTitleDelegate.PageTabsHolder owner;
    TitleItemClickListener(PageTabsTitleDelegate.PageTabsHolder pageTabsHolder){
        this.owner = pageTabsHolder;
    }

    /**
     * label item clicked event.
     */
    @Override
    public void itemClickEvent(LabelTitleBar.LabelItem labelItem) {
        // Before any data is bound the id is not stored, but the route message is still posted.
        if (owner.mTitleLabelData != null) {
            owner.mTitleLabelData.mLabelId = labelItem.labelId;
        }
        RouteMsgMerchantTitle routeMsg = new RouteMsgMerchantTitle();
        routeMsg.setLabelId(labelItem.labelId);
        routeMsg.setLabelName(labelItem.name);
        RouteManager.getInstance().post(routeMsg);
    }
}

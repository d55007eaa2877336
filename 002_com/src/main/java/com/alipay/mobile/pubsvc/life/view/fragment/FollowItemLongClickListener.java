/*
 * Long-pressing a follow row opens a list dialog of menu items that LifeServiceView builds for
 * that row's model. LifeServiceView also supplies the click listener, which receives the same
 * list, model and position. After showing the dialog, it logs exposure events.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.ArrayList;

final class FollowItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LifeServiceView lifeServiceView;

    FollowItemLongClickListener(LifeServiceView lifeServiceView) {
        this.lifeServiceView = lifeServiceView;
    }

    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getAdapter().getItem(position);
        if (!(obj instanceof FollowAccountShowModel)) {
            // Returns false, leaving the long press unconsumed, for rows that are not account
            // models or are the ad placeholder.
            return false;
        }
        FollowAccountShowModel followAccountShowModel = (FollowAccountShowModel) obj;
        if (TextUtils.equals(followAccountShowModel.followObjectId, "Advertisement_View")) {
            return false;
        }
        ArrayList popMenuList = LifeServiceView.buildPopMenuItems(this.lifeServiceView, followAccountShowModel);
        AUListDialog dialog = new AUListDialog(popMenuList, parent.getContext());
        // The same list instance goes to the dialog and to the listener, because the listener maps
        // the chosen index back into it.
        dialog.setOnItemClickListener(LifeServiceView.createMenuItemClickListener(this.lifeServiceView, popMenuList, followAccountShowModel, position));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Every shown menu logs two exposure events plus a third chosen by whether the row is
        // marked top. All positions are 1-based.
        ChannelTracker.logNewBoxExposureBeta(position + 1, followAccountShowModel.followObjectId, "false");
        ChannelTracker.logNewBoxExposure(position + 1, followAccountShowModel.followObjectId, "false");
        if (followAccountShowModel.top) {
            ChannelTracker.logNewBoxExposureAlt(position + 1, followAccountShowModel.followObjectId, "false");
            return true;
        }
        ChannelTracker.logNewBoxExposureIndex(position + 1, followAccountShowModel.followObjectId, "false");
        return true;
    }
}

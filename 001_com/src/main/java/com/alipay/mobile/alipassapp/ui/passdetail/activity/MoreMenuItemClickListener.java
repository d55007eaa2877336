/*
 * Dispatches taps in the activity's more menu by the tapped item's icon resource id, logging the
 * tap and then calling the matching present, share, delete or complaint action. The list given
 * here must match the displayed menu in order, because the tap index is looked up in it.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.util.BehaviorTracker;
import com.alipay.mobile.commonui.widget.APPopMenu.OnItemClickListener;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

/**
 * 菜单点击监听器
 */
final class MoreMenuItemClickListener implements OnItemClickListener {
    /**
     * Menu entries as PopMenuItem objects, indexed by tap position.
     */
    final ArrayList items;
    final TelviLixActivity activity;

    MoreMenuItemClickListener(TelviLixActivity telviLixActivity, ArrayList arrayList) {
        this.activity = telviLixActivity;
        this.items = arrayList;
    }

    public final void onItemClick(int i) {
        // The icon id, not the position, picks the action; an id matching none of the four does
        // nothing.
        int resId = ((PopMenuItem) this.items.get(i)).getResId();
        if (resId == R.drawable.more_pop_present) {
            SpmMonitorWrap.behaviorClick(this.activity, "a5.b14.c17.d18", new String[0]);
            this.activity.doPresent();
        } else if (resId == com.alipay.mobile.ui.R.drawable.float_share) {
            // Share logs through BehaviorTracker instead of a click event, and closes the menu
            // before sharing.
            BehaviorTracker.trackShare(this.activity.mPassBizType, this.activity.mPassId, this.activity.pid);
            this.activity.closeMoreDialog();
            this.activity.mABControl.doShare();
        } else if (resId == com.alipay.mobile.ui.R.drawable.float_delete) {
            SpmMonitorWrap.behaviorClick(this.activity, "a5.b14.c17.d20", new String[0]);
            this.activity.onClickDelete();
        } else if (resId == R.drawable.more_pop_edit) {
            SpmMonitorWrap.behaviorClick(this.activity, "a5.b14.c17.d19", new String[0]);
            // The complaint URL comes from the loaded pass info, so mAlipassInfo must be set.
            this.activity.doComplaint(this.activity.mAlipassInfo.getComplaintUrl());
        }
    }
}

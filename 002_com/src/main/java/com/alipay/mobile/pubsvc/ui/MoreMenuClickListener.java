/*
 * Shows a ThirdPartySwitchMenu as a dropdown under the clicked view. The activity builds the
 * items, the menu is given the current third account's id, and a MenuItemSelectListener over the
 * same item list handles the choice, so a selected position indexes the item that was shown.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.ui.widget.ThirdPartySwitchListener;
import com.alipay.mobile.pubsvc.ui.widget.ThirdPartySwitchMenu;

import java.util.ArrayList;

final class MoreMenuClickListener implements View.OnClickListener {
    final PPChatActivity activity;
    
    final PubSvcAccountBean account;

    MoreMenuClickListener(PPChatActivity activity, PubSvcAccountBean pubSvcAccount) {
        this.activity = activity;
        account = pubSvcAccount;
    }

    public final void onClick(View view) {
        // 弹出菜单
        ArrayList<PopMenuItem> buildMenuItems = activity.buildMenuItems();
        ThirdPartySwitchMenu thirdPartySwitchMenu = new ThirdPartySwitchMenu(activity, buildMenuItems,
                activity.currentThirdAccount.getmThirdAccountId());
        ThirdPartySwitchListener thirdPartySwitchListener = new MenuItemSelectListener(this, buildMenuItems);
        thirdPartySwitchMenu.listener = thirdPartySwitchListener;
        // 2 dp converted to pixels, for example about 6 px on a screen with density 3.
        int dip2px = DensityUtil.dip2px(activity, 2.0f);
        if (view != null && !thirdPartySwitchMenu.popupWindow.isShowing()) {
            // Removing the mask before adding it keeps it from being attached twice.
            thirdPartySwitchMenu.chatMaskView.removeView(thirdPartySwitchMenu.maskView);
            thirdPartySwitchMenu.chatMaskView.addView(thirdPartySwitchMenu.maskView, thirdPartySwitchMenu.layoutParams);
            //第一个参数是指popupWindow相对于确定在哪个view的下面显示，第二个参数是相对于第一个参数的view坐标的偏移，和是否设置点击外面退出无关
            thirdPartySwitchMenu.popupWindow.showAsDropDown(view, 0, dip2px);
            thirdPartySwitchMenu.popupWindow.update();
        }
    }
}

/*
 * Count listener that enables the popup's confirm button only while the reported count is nonzero.
 * For example, 0 disables it and 3 enables it.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import com.alipay.mobile.common.logging.LogCatLog;

final class FollowCountListener implements UpdateListener{
    final ProfilePopupWindow popup;
    FollowCountListener(ProfilePopupWindow popup){
        this.popup = popup;
    }
    @Override
    public void onCountChanged(int count) {
        if(count == 0){
            popup.confirmButton.setEnabled(false);
        }else{
            popup.confirmButton.setEnabled(true);
        }
        LogCatLog.d("PP_ProfilePopupWindow", "update num="+count);
    }
}

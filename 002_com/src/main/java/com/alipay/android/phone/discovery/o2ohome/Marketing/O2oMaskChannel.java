/*
 * Starts O2oMaskActivity for a channel mask built from the first object of a SpaceInfo, taking the
 * image and jump URLs from its bizExtInfo, and closes the page again with a route message. The
 * shared O2oMaskRequest.mIsMaskOpened flag keeps a second mask from opening, and route messages
 * sent to it are ignored.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;

public class O2oMaskChannel implements IRouteCallback {

    private Activity activity;

    public O2oMaskChannel(Activity activity) {
        this.activity = activity;
    }


    public void closeMask() {
        O2OLog.getInstance().info("o2omask", "cdp广告 渠道蒙层关闭");
        // The true flag marks the channel side; the message goes to the "O2oMaskActivity" tag the
        // page subscribes under, and the page finishes for either flag value.
        RouteManager.getInstance().post(new MessageCloseMask(true), "O2oMaskActivity");
    }

    @Override
    public void onRouteMessage(Object message) {

    }

    /**
     * Returns true only when it starts the page; it returns false when a mask is open, the
     * activity is null or finishing, or the object list is empty. synchronized keeps two calls on
     * this instance from both passing the flag check.
     */
    public synchronized boolean displayMask(SpaceInfo spaceInfo) {
        if(O2oMaskRequest.getInstance().mIsMaskOpened) {
            O2OLog.getInstance().info("o2omask", "cdp广告已经通知打开了蒙层,不重复显示");
        } else {
            if (this.activity != null && !this.activity.isFinishing()) {
                O2OLog.getInstance().info("o2omask", "cdp广告 渠道蒙层准备显示");
                List<SpaceObjectInfo> spaceObjectList = spaceInfo.spaceObjectList;
                if (spaceObjectList == null || spaceObjectList.isEmpty()) {
                    return false;
                }
                SpaceObjectInfo spaceObjectInfo = spaceObjectList.get(0);
                // The flag is set before launching, so a later call returns false until the page's
                // onDestroy resets it.
                O2oMaskRequest.getInstance().mIsMaskOpened = true;
                Intent intent = new Intent(this.activity, O2oMaskActivity.class);
                //启动时不使用动画
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra(O2oMaskActivity.str_spaceCode, spaceInfo.spaceCode);
                intent.putExtra(O2oMaskActivity.str_objectId, spaceObjectInfo.objectId);

                // Without bizExtInfo no URL extras are set, and the page finishes at once on its
                // empty maskImgUrl.
                if(spaceObjectInfo.bizExtInfo != null) {
                    intent.putExtra(O2oMaskActivity.str_maskImgUrl, (String)spaceObjectInfo.bizExtInfo.get("O2OMaskImage"));
                    intent.putExtra(O2oMaskActivity.str_actionUrl, (String)spaceObjectInfo.bizExtInfo.get("O2OMaskJump"));
                }
                intent.putExtra(O2oMaskActivity.bool_channelMask, true);
                intent.putExtra(O2oMaskActivity.bool_closeViaButton, O2oMaskUtils.closeViaButton(spaceInfo));

                O2OLog.getInstance().info("o2omask", "O2oMaskChannel startActivity");

                AlipayUtils.startActivity(intent);

                return true;
            }
        }
        return false;
    }
}

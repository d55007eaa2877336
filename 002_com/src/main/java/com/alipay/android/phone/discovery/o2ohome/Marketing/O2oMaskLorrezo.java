/*
 * Shows a space's first object as a mask, either as a Maya view when O2oMaskUtils.checkMayaMask
 * returns content or as O2oMaskActivity with hrefUrl as the image. The constructor subscribes to
 * MessageShowMask under "O2oMaskKoubei", the tag O2oMaskActivity posts to after it shows a
 * non-channel mask. That message, like the Maya onShown callback, sends feedbackO2OTabAdvert and
 * clears the stored space info. O2oMaskRequest.mIsMaskOpened is raised before each show starts and
 * lowered when a Maya view fails, closes or hides, so setMask skips new masks while one is open.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.o2o.maya.Config;
import com.alipay.android.phone.o2o.maya.Maya;
import com.alipay.android.phone.o2o.maya.widget.MayaView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class O2oMaskLorrezo implements IRouteCallback {

    /**
     * Must match the tag O2oMaskActivity posts MessageShowMask to, or the exposure feedback below
     * is never sent.
     */
    public static final String TAG = "O2oMaskKoubei";
    Activity activity;

    public O2oMaskLorrezo(Activity activity) {
        this.activity = activity;
        //订阅通知消息
        RouteManager.getInstance().subscribe(MessageShowMask.class, TAG, this);
    }

    /**
     * Removes any Maya view, clears the space info and posts MessageCloseMask(false), so an open
     * O2oMaskActivity also finishes.
     */
    public void closeMask() {
        Maya.getInstance().removeMayaView(activity);
        O2oMaskRequest.getInstance().clearSpaceInfo();
        RouteManager.getInstance().post(new MessageCloseMask(false), "O2oMaskActivity");
    }

    @Override
    public void onRouteMessage(Object message) {
        if(message instanceof MessageShowMask) {
            MessageShowMask msg = (MessageShowMask)message;
            // Channel masks are skipped here, so feedback and clearing happen only for masks this
            // class launched.
            if(!msg.isChannelMask()) {
                O2oMaskRequest.getInstance().feedbackO2OTabAdvert(msg.getSpaceCode(), msg.getObjectId());
                O2oMaskRequest.getInstance().clearSpaceInfo();
            }
        }
    }


    /**
     * Returns without effect for a null or empty space or when a mask is already open.
     */
    public void setMask(SpaceInfo spaceInfo) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty()) {
            return;
        }

        if(O2oMaskRequest.getInstance().mIsMaskOpened) {
            O2OLog.getInstance().info("o2omask", "cdp广告已经通知打开了蒙层,不重复显示");
            return;
        }

        SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(0);
        if (this.activity != null && !this.activity.isFinishing() && spaceObjectInfo != null) {
            MayaContent mayaContent = O2oMaskUtils.checkMayaMask(spaceObjectInfo);
            // A null result means the object is not a Maya mask and it goes to the image-page
            // branch below.
            if(mayaContent != null) {
                final String spaceCode = spaceInfo.spaceCode;
                final String objectId = spaceObjectInfo.objectId;
                Config config = mayaContent.maya;
                // With Maya content but no config nothing is shown and the flag is left as it was.
                if(config != null) {
                    O2OLog.getInstance().info("o2omask", "cdp广告 maya蒙层准备显示");
                    // Raised before the asynchronous addMayaView so a repeated setMask does not
                    // add a second view; a null view in onResult lowers it again.
                    O2oMaskRequest.getInstance().mIsMaskOpened = true;
                    Maya.getInstance().addMayaView(this.activity,
                            config,
                            true,
                            new Maya.Callback() {
                                @Override
                                public void onResult(MayaView view) {
                                    O2OLog.getInstance().info("o2omask", "cdp广告 maya onResult is " + (view != null));
                                    if(view == null) {
                                        O2oMaskRequest.getInstance().mIsMaskOpened = false;
                                    } else {
                                        view.addListener(new MayaView.Listener() {
                                            @Override
                                            public void onClose(MayaView mayaView) {
                                                // A user close reports the close, lowers the flag
                                                // and then runs closeMask to remove the view.
                                                O2oMaskUtils.spmCloseMayaMask(activity, objectId);
                                                O2oMaskRequest.getInstance().mIsMaskOpened = false;
                                                closeMask();
                                            }

                                            @Override
                                            public void onHidden(MayaView mayaView) {
                                                O2OLog.getInstance().info("o2omask", "cdp广告 maya蒙层隐藏");
                                                // Hiding lowers the flag and clears the space info
                                                // but sends no feedback.
                                                O2oMaskRequest.getInstance().mIsMaskOpened = false;
                                                O2oMaskRequest.getInstance().clearSpaceInfo();
                                            }

                                            @Override
                                            public void onShown(MayaView mayaView) {
                                                // onShown raises the flag again, since an onHidden
                                                // may have lowered it, and reports exposure with
                                                // true for a Maya mask.
                                                O2oMaskRequest.getInstance().mIsMaskOpened = true;
                                                O2OLog.getInstance().info("o2omask", "cdp广告 maya蒙层显示");
                                                O2oMaskUtils.spmExposeMask(activity, objectId, true);
                                                O2oMaskRequest.getInstance().feedbackO2OTabAdvert(spaceCode, objectId);
                                                O2oMaskRequest.getInstance().clearSpaceInfo();
                                            }
                                        });
                                    }
                                }
                            });
                }
            } else {
                // The same element as spaceObjectInfo; it serves as image content here.
                SpaceObjectInfo imgContent = spaceInfo.spaceObjectList.get(0);
                O2OLog.getInstance().info("o2omask", "普通蒙层准备显示 " + imgContent.hrefUrl);
                // With an empty hrefUrl no page is launched and the flag stays false.
                if(!StringUtils.isEmpty(imgContent.hrefUrl)) {
                    O2oMaskRequest.getInstance().mIsMaskOpened = true;
                    Intent intent = new Intent(this.activity, O2oMaskActivity.class);
                    //启动时不使用动画
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra(O2oMaskActivity.str_spaceCode, spaceInfo.spaceCode);
                    intent.putExtra(O2oMaskActivity.str_objectId, imgContent.objectId);
                    intent.putExtra(O2oMaskActivity.str_maskImgUrl, imgContent.hrefUrl);
                    intent.putExtra(O2oMaskActivity.str_actionUrl, imgContent.actionUrl);
                    // False makes the page post MessageShowMask back here on a shown image and
                    // clear the space info in its onDestroy.
                    intent.putExtra(O2oMaskActivity.bool_channelMask, false);
                    intent.putExtra(O2oMaskActivity.bool_closeViaButton, O2oMaskUtils.closeViaButton(spaceInfo));
                    O2OLog.getInstance().info("o2omask", "O2oMaskLorrezo startActivity");
                    AlipayUtils.startActivity(intent);
                }
            }
        }
    }
}

/*
 * Opens PassDetailActivity with the pass id, optional serial, partner and sharer extras, the pass
 * type and a redirect flag. Plain and share launches pass isRedirect false. The redirect route
 * first parses voucher JSON into a static pendingVoucher slot and then launches with isRedirect
 * true, which also turns off the transition animation. takePendingVoucher hands that slot over
 * once and clears it, so the parsed voucher is returned at most once per redirect.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.logging.TagLogger;

public class PassDetailRouter
{
    private static TagLogger logger = TagLogger.forClass(PassDetailRouter.class);

    /**
     * Shared static slot. It is assigned before the redirect launch and cleared by
     * takePendingVoucher.
     */
    private static VoucherInfoNew pendingVoucher;

    /**
     * Read-and-clear: the first call after a redirect returns the parsed voucher, and later calls
     * return null until another redirect fills the slot again.
     */
    public static VoucherInfoNew takePendingVoucher()
    {
        VoucherInfoNew voucherInfo = pendingVoucher;
        pendingVoucher = null;

        return voucherInfo;
    }


    // 普通的
    public static void startPassDetail(Activity activity, String passType,
            String passId, String serialNumber,
            String partnerId) {

        // The sharer fields are null, so no sharer extras are added, and isRedirect false keeps
        // the normal transition.
        startPassDetailActivity(activity, passType, passId, serialNumber, partnerId, null, null, null, false);

    }

    // 带分享者的
    public static void startPassDetailWithShare(Activity activity, String passType,
            String passId, String serialNumber,
            String partnerId,
            String shareNickName, String shareUserId, String shareHeadImg) {

        startPassDetailActivity(activity, passType, passId, serialNumber, partnerId, shareNickName, shareUserId, shareHeadImg, false);

    }


    private static void startPassDetailActivity(Activity activity, String passType,
            String passId, String serialNumber,
            String partnerId,
            String shareNickName, String shareUserId, String shareHeadImg,
            boolean isRedirect) {

        // The pass id goes under key "p" even when null. passType and isRedirect are also always
        // put.
        Intent intent = new Intent(activity, PassDetailActivity.class);
        intent.putExtra("p", passId);

        // Optional extras are added only when non-empty, so the receiver sees a missing key rather
        // than an empty string.
        if(!TextUtils.isEmpty(serialNumber)){
            intent.putExtra("serialNumber", serialNumber);
        }

        if(!TextUtils.isEmpty(partnerId)){
            intent.putExtra("partnerId", partnerId);
        }

        if (!TextUtils.isEmpty(shareUserId)) {
            intent.putExtra("shuid", shareUserId);
        }

        if (!TextUtils.isEmpty(shareHeadImg)) {
            intent.putExtra("shimg", shareHeadImg);
        }

        if (!TextUtils.isEmpty(shareNickName)) {
            intent.putExtra("shname", shareNickName);
        }


        intent.putExtra("passType", passType);

        // 传递跳转标志
        intent.putExtra("isRedirect", isRedirect);

        // The launch goes through AlipayUtils. The activity argument serves only as the Intent's
        // context and for the transition override.
        AlipayUtils.startActivity(intent);

        // 重定向时不播放转场动画
        if(isRedirect){
            // Called right after the launch, so the redirect opens with no enter or exit
            // animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    public static boolean routeToPassDetail(Activity activity, String passType,
                                            String passId, String serialNumber,
                                            String partnerId,
                                            String voucherInfoJson) {

        // Same as the redirect route with no sharer information.
        return routeToNewPassDetailActivity(activity, passType, passId, serialNumber, partnerId, voucherInfoJson, null, null, null);
    }


    public static boolean routeToNewPassDetailActivity(Activity activity, String passType,
            String passId, String serialNumber,
            String partnerId,
            String voucherJson,
            String shareNickName, String shareUserId, String shareHeadImg) {

        // Returns true only when the JSON is non-empty, parses, and the launch does not throw.
        // Empty JSON returns false and nothing is launched. An exception from parsing or launching
        // is logged and also leads to false.
        if (! TextUtils.isEmpty(voucherJson)) {
            try {
                // Assigned before the activity is started, so the slot is already filled when the
                // new screen is launched.
                pendingVoucher = JSONObject.parseObject(voucherJson, VoucherInfoNew.class);

                // 标志重定向
                startPassDetailActivity(activity, passType, passId, serialNumber, partnerId, shareNickName, shareUserId, shareHeadImg, true);

                return true;
            }
            catch (Exception e){
                logger.warn("routeToNewPassDetailActivity:### json exception." + e.getMessage());
            }
        }

        return false;
    }



}

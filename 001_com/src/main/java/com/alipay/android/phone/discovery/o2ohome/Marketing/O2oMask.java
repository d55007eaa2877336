/*
 * Decides whether to open a full-screen mask over the home page, and launches O2oMaskActivity with
 * the data that mask needs. Callers supply state through setters. setHrefUrl downloads the ad
 * image and sets advImageLoad on success, setAdvertSpaceInfo and setKbRedMindResult supply the ad
 * and pass data, and setRedHot gates the whole flow. setMask then prefers the CDP ad mask (type 1)
 * over the Alipass mask (type 2) and sets hasOpenMask, so a second mask cannot open until
 * cancelMask or clearMask resets it.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.discovery.o2ohome.utils.AlipassMaskSharedCacheHelper;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBRedMindResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.RedMindInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class O2oMask {
    private static final String TAG = "O2oMask";
    Activity context;
    IMarketingCallBack mMarketingCallBack;
    String objectId;
    String advActionUrl;
    String imgUrl;
    /**
     * Must be true for setMask to open anything; nothing in this class sets it except setRedHot.
     */
    Boolean redHot = false;
    /**
     * Becomes true only in the image download success callback, which may run off the UI thread.
     * It is cleared again when a type 1 mask is cancelled or when clearMask runs.
     */
    Boolean advImageLoad = false;
    private SpaceInfo advertSpaceInfo;
    /**
     * Set before the mask activity is started and reset only by cancelMask. This keeps repeated
     * setMask calls from stacking masks.
     */
    private boolean hasOpenMask = false;
    /**
     * Parallel copy of kbRedMindResult, rebuilt by setKbRedMindResult. It is the form placed into
     * the mask intent; the original is used only for the Alipass data check.
     */
    KBRedMindResultSerializable kbRedMindResultSer;
    KBRedMindResult kbRedMindResult;
    /**
     * 0 until a mask opens, then 1 for the ad mask or 2 for the Alipass mask. cancelMask reads it
     * to decide whether the ad image must be reloaded.
     */
    int maskType = 0;

    public O2oMask(Activity activity, IMarketingCallBack iMarketingCallBack) {
        this.context = activity;
        mMarketingCallBack = iMarketingCallBack;
    }


    /**
     * 取消遮罩
     */
    public void cancelMask() {
        // With no live activity this returns early, so hasOpenMask keeps its value.
        if (context == null || context.isFinishing()) {
            return;
        }
        // Only after an ad mask is the image flag dropped, so the ad cannot show again until
        // setHrefUrl loads the image successfully. An Alipass mask leaves the flag alone.
        if(maskType == 1){
            advImageLoad = false;
        }
        // The mask activity is closed by a message routed to the "O2oMaskActivity" target rather
        // than through a direct reference to it.
        RouteManager.getInstance().post(new CancelMaskActivityMessage(), "O2oMaskActivity");
        hasOpenMask = false;
    }

    /**
     * Drops the ad and pass inputs and then closes any open mask. imgUrl and redHot keep their
     * values.
     */
    public void clearMask() {
        // 清理
        this.advActionUrl = "";
        this.objectId = "";
        this.advImageLoad = false;
        advertSpaceInfo = null;
        kbRedMindResult = null;
        kbRedMindResultSer = null;
        cancelMask();
    }

    public boolean getAdvImageLoad() {
        return advImageLoad;
    }

    public void setAdvImageLoad(Boolean advImageLoad) {
        this.advImageLoad = advImageLoad;
    }

    public boolean getRedHot() {
        return redHot;
    }

    public void setRedHot(boolean redHot) {
        this.redHot = redHot;
    }

    public boolean isHasOpenMask() {
        return hasOpenMask;
    }


    //广告优先于Alipass，每次只显示一个
    public synchronized void setMask() {
        // All four conditions must hold: red dot on, no mask already open, and an activity that
        // exists and is not finishing.
        if (!(redHot && !hasOpenMask && context != null && !context.isFinishing())) {
            return;
        }

        // The ad check runs first, so when both kinds qualify only the ad mask opens. The Alipass
        // check, with its side effects, is then never reached.
        if (checkShowCdpMask()) {
            maskType = 1;
            Intent maskIntent = new Intent(context, O2oMaskActivity.class);
            maskIntent.putExtra("maskType", maskType);
            maskIntent.putExtra("objectId", objectId);
            maskIntent.putExtra("advActionUrl", advActionUrl);
            maskIntent.putExtra("imgUrl", imgUrl);
            // The flag is set before startActivity, so a later setMask call is blocked even while
            // the activity is still launching.
            hasOpenMask = true;
            AlipayUtils.startActivity(maskIntent);
        } else if (checkShowAlipassMask()) {
            maskType = 2;
            boolean hasAlipassConfig = false;
            // hasAlipassConfig is true only when the title bar's Alipass entry is visible. The "my
            // Lorrezo" width is read only in that case and stays 0 otherwise, including when the
            // view has not been measured yet.
            if(mMarketingCallBack != null
                    && mMarketingCallBack.getTitleBar() != null
                    && mMarketingCallBack.getTitleBar().getToAlipass() != null
                    && mMarketingCallBack.getTitleBar().getToAlipass().getVisibility() == View.VISIBLE){
                hasAlipassConfig = true;
            }

            // Example: if the Alipass entry is hidden, hasAlipassConfig stays false and 0 is sent
            // no matter how wide the content view is.
            int myLorrezoWidth = 0;
            if(hasAlipassConfig && mMarketingCallBack != null && mMarketingCallBack.getTitleBar() != null && mMarketingCallBack.getTitleBar().getMyLorrezoContent() != null){
                myLorrezoWidth = mMarketingCallBack.getTitleBar().getMyLorrezoContent().getMeasuredWidth();
            }
            Intent maskIntent = new Intent(context, O2oMaskActivity.class);
            maskIntent.putExtra("maskType", maskType);
            maskIntent.putExtra("hasAlipassConfig", hasAlipassConfig);
            maskIntent.putExtra("myLorrezoWidth", myLorrezoWidth);
            // The serializable copy is sent because the intent extra needs a Serializable. It is
            // an empty copy if setKbRedMindResult was called with null, and it is null if
            // clearMask ran last.
            maskIntent.putExtra("kbRedMindResult", kbRedMindResultSer);
            hasOpenMask = true;
            AlipayUtils.startActivity(maskIntent);
        }
    }

    /**
     * Wraps the single stored SpaceInfo in a one-element list so the advertisement service can
     * filter it. The ad passes only when the service returns a SpaceInfo whose first space object
     * has non-blank content.
     */
    private boolean checkCdpSpaceInfo() {
        if (advertSpaceInfo == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "cdp广告 advertSpaceInfo为空");
            return false;
        }

        AdvertisementService adService = O2OAdvertDataProcessor.getInstance().getAdvertisementService();
        // With no advertisement service available, the ad is treated as invalid and setMask falls
        // through to the Alipass check.
        if (adService == null) {
            return false;
        }

        List<SpaceInfo> spaceInfoList = new ArrayList<>();
        spaceInfoList.add(advertSpaceInfo);
        //检测广告正确性
        List<SpaceInfo> afterCheckSpaceInfos = adService.checkValidSpaceInfo(spaceInfoList);
        if (afterCheckSpaceInfos == null || afterCheckSpaceInfos.size() <= 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "cdp广告 afterCheckSpaceInfos为空");
            return false;
        }

        // Only the first returned SpaceInfo and its first space object are examined; any further
        // entries are ignored.
        SpaceInfo afterAdvertSpaceInfo = afterCheckSpaceInfos.get(0);
        if (afterAdvertSpaceInfo == null || afterAdvertSpaceInfo.spaceObjectList == null || afterAdvertSpaceInfo.spaceObjectList.size() <= 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "cdp广告 afterAdvertSpaceInfo或者afterAdvertSpaceInfo.spaceObjectList为空");
            return false;
        }
        if(afterAdvertSpaceInfo.spaceObjectList.get(0) == null || StringUtils.isBlank(afterAdvertSpaceInfo.spaceObjectList.get(0).content)){
            LoggerFactory.getTraceLogger().warn(TAG, "cdp广告 检查失败");
            return false;
        }
        if(CommonUtils.isDebug){
            LoggerFactory.getTraceLogger().info(TAG, "cdp广告 检查通过");
        }

        return true;
    }

    /**
     * A true result has side effects. It records the show time and deletes the cached pass data,
     * so a passing check consumes that cache before the mask even opens.
     */
    private boolean checkShowAlipassMask() {
        boolean result = O2OAlipassMaskProcessor.getInstance().checkALipassData(kbRedMindResult);
        if(!result){
            return false;
        }
        //设置Alipass弹遮罩时间
        AlipassMaskSharedCacheHelper.getInstance().setShowTime();

        //显示完移除缓存
        DiskCacheHelper.removeFromCache("alipass_mask_obj_key_" + GlobalConfigHelper.getCurUserId()
                + "_" + AlipayUtils.getClientVersion());

        return true;
    }

    private boolean checkShowCdpMask() {
        // advImageLoad is tested first, so the advertisement service is not consulted until the
        // image has downloaded.
        if (advImageLoad && checkCdpSpaceInfo()) {
            return true;
        }
        return false;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    //imgUrl用于加载遮罩图片
    public void setHrefUrl(String imgUrl, final ILorrezoCallback callback) {
        // imgUrl is stored even when no image service exists. In that case no download starts,
        // advImageLoad keeps its current value, and the callback is never used.
        this.imgUrl = imgUrl;
        MultimediaImageService imageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
        if(imageService == null){
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "url:" + imgUrl);
        imageService.loadOriginalImage(imgUrl, null, null, new APImageDownLoadCallback() {
            @Override
            public void onProcess(String from, int process) {
                if (CommonUtils.isDebug) {
                    LoggerFactory.getTraceLogger().debug(TAG, "process: " + from);
                }
            }

            @Override
            public void onSucc(APImageDownloadRsp rsp) {
                // A response without a return code is logged and ignored, leaving advImageLoad
                // unchanged.
                if (rsp == null || rsp.getRetmsg() == null || rsp.getRetmsg().getCode() == null) {
                    LoggerFactory.getTraceLogger().warn(TAG, "success, object is null");
                    return;
                }
                if (CommonUtils.isDebug) {
                    LoggerFactory.getTraceLogger().debug(TAG, "success:" + rsp.getRetmsg());
                }
                // Only a SUC code marks the image as loaded. Any other code leaves the ad mask
                // unavailable.
                if (rsp.getRetmsg().getCode().equals(APImageRetMsg.RETCODE.SUC)) {
                    // The flag is set before the activity check, so the ad can still be chosen by
                    // a later setMask even if the activity is finishing at this moment.
                    advImageLoad = true;
                    if (CommonUtils.isDebug) {
                        LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 设置红点 setStyleAndMsgCount" + " + APImageRetMsg.RETCODE.SUC");
                    }

                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    // The badge and logging work is posted to the UI thread because this callback
                    // may arrive on a download thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Exposure logs and the tab badge are applied only when the Lorrezo tab
                            // is not visible. A null callback skips them as well.
                            if (callback == null || callback.isLorrezoTabVisible()) {
                                return;
                            }
                            //曝光日志
                            MonitorLogWrap.behavorOpenPage("UC-KB-151222-171", "koubeihot", new String[]{"opt", objectId});
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("memo", "ad");
                            map.put("adid", objectId);
                            SpmMonitorWrap.behaviorExpose(context, "a13.b42.c179.d245", map, new String[0]);
                            // Shows a point badge on the tab, tagged "opt", as the visible hint
                            // that the ad mask is ready.
                            callback.setTabBadgeStyle(BadgeStyle.POINT, "opt");
                        }
                    });
                }
            }

            @Override
            public void onError(APImageDownloadRsp rsp, Exception e) {
                // A failed download only logs; advImageLoad is not reset, so an earlier successful
                // load still counts.
                LoggerFactory.getTraceLogger().error(TAG, "error: ", e);
            }
        }, "O2O_home");
    }

    public void setAdvertSpaceInfo(SpaceInfo advertSpaceInfo) {
        this.advertSpaceInfo = advertSpaceInfo;
    }

    public void setActionUrl(String advActionUrl) {
        this.advActionUrl = advActionUrl;
    }

    public void setKbRedMindResult(KBRedMindResult kbRedMindResult) {
        // A fresh copy with an empty list is built even for null input. After any call, the intent
        // extra is therefore non-null.
        this.kbRedMindResult = kbRedMindResult;
        this.kbRedMindResultSer = new KBRedMindResultSerializable();
        kbRedMindResultSer.redMindInfoList = new ArrayList<RedMindInfoSerializable>();
        if (kbRedMindResult == null) {
            return;
        }
        kbRedMindResultSer.hasRedPion = kbRedMindResult.hasRedPion;
        if(kbRedMindResult.redMindInfoList != null&&
                kbRedMindResult.redMindInfoList.size() > 0){
            // Each RedMindInfo is copied field by field into its own serializable object, keeping
            // the list order.
            for (RedMindInfo redMindInfo : kbRedMindResult.redMindInfoList) {
                RedMindInfoSerializable redMindInfoSerializable = new RedMindInfoSerializable();
                redMindInfoSerializable.passId = redMindInfo.passId;
                redMindInfoSerializable.logo = redMindInfo.logo;
                redMindInfoSerializable.logoText = redMindInfo.logoText;
                redMindInfoSerializable.secondLogoText = redMindInfo.secondLogoText;
                redMindInfoSerializable.validText = redMindInfo.validText;
                redMindInfoSerializable.bgColore = redMindInfo.bgColore;
                redMindInfoSerializable.passDetailUrl = redMindInfo.passDetailUrl;
                redMindInfoSerializable.useLimite = redMindInfo.useLimite;
                kbRedMindResultSer.redMindInfoList.add(redMindInfoSerializable);
            }
        }
        kbRedMindResultSer.validEnd = kbRedMindResult.validEnd;
        kbRedMindResultSer.moreListUrl = kbRedMindResult.moreListUrl;
        kbRedMindResultSer.goToDetail = kbRedMindResult.goToDetail;
        kbRedMindResultSer.queryShopSuccess = kbRedMindResult.queryShopSuccess;
        kbRedMindResultSer.followingDiscount = kbRedMindResult.followingDiscount;
        kbRedMindResultSer.viewPassDetails = kbRedMindResult.viewPassDetails;
        kbRedMindResultSer.moreDiscount = kbRedMindResult.moreDiscount;
    }
}

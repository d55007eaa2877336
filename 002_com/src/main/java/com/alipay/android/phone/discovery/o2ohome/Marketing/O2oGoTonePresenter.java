/*
 * Listens to the badge manager for one GoTone badge id and decides whether that badge or a cached
 * CDP marketing badge shows on the Lorrezo tab. Badge callbacks hop onto the activity's UI thread,
 * record the style in currentBadgeStyle, and weigh a fixed GoTone priority against the CDP space
 * priority from O2OAdvertMaskService. When GoTone's count drops to zero, the cached CDP badge is
 * put back if it can be. register must be called after construction for events to arrive, and
 * unregister detaches the listener for the same id.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OAdvertMaskService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 构造器后需要{@link BadgeManager#registerBadgeInfoListener(String, BadgeManager.IBadgeInfoSyncListener)}注册
 */
public class O2oGoTonePresenter implements BadgeManager.IBadgeInfoSyncListener{
    /**
     * The only badge id used by register, unregister and the acknowledgement in updateBadge.
     */
    private final String badgeId = "51300001";
    /**
     * Volatile because onDeleteBadgeInfo writes it on the callback thread while the posted
     * runnables write it on the UI thread; NONE means GoTone shows nothing.
     */
    volatile BadgeStyle currentBadgeStyle;
    Activity activity;
    ILorrezoCallback lorrezoCallback;

    public O2oGoTonePresenter(Activity activity, ILorrezoCallback lorrezoCallback) {
        this.activity = activity;
        this.currentBadgeStyle = BadgeStyle.NONE;
        this.lorrezoCallback = lorrezoCallback;
    }

    /**
     * 清除gotone的红点状态变量
     */
    public void clearBadgeStyle(){
        this.currentBadgeStyle = BadgeStyle.NONE;
    }

    /**
     * CDP红点的后台通用优先级
     */
    public int getCdpPriority(){
        // Stays 0 when there is no cached space info, when the first object maps to no badge
        // style, or when the service is not found.
        int cdpPriority=0;

        SpaceInfo spaceInfo = O2oMaskRequest.checkSpaceInfo(O2oMaskRequest.getInstance().getCurMaskSpaceInfo());
        if (spaceInfo != null) {
            // Only the first space object decides the type: a Maya mask supplies its own type,
            // otherwise the raw content string is used.
            SpaceObjectInfo info = spaceInfo.spaceObjectList.get(0);
            MayaContent maya = O2oMaskUtils.checkMayaMask(info);
            String cdpType;
            if (maya != null) {
                cdpType = maya.type;
            } else {
                cdpType = info.content;
            }
            // Priority is looked up only when the CDP content would actually produce a badge, so
            // CDP content without a badge never outranks GoTone.
            if(O2oMaskUtils.getBadgeStyle(cdpType)!=BadgeStyle.NONE){
                O2OAdvertMaskService maskService = (O2OAdvertMaskService)AlipayUtils.getExtServiceByInterface(O2OAdvertMaskService.class);
                if (maskService != null) {
                    cdpPriority = maskService.getSpacePriority(spaceInfo);
                }
            }
        }

        return cdpPriority;
    }

    /**
     * GoTone红点的后台通用优先级
     */
    public int getGoTonePriority(){
        // Fixed values: 100 while a GoTone badge is recorded, -100 otherwise.
        int goTonePriority= -100;
        if(currentBadgeStyle!=null&&currentBadgeStyle!=BadgeStyle.NONE){
            goTonePriority=100;
        }
        return goTonePriority;
    }


    @Override
    public void onAddBadgeInfo(BadgeStyle badgeStyle, int msgCount) {
        O2OLog.getInstance().info(MaskConstants.TAG, badgeStyle.toString() + "-gotone onAddBadgeInfo:" + msgCount);
        updateBadge(badgeStyle, msgCount);
    }

    @Override
    public void onUpdateBadgeInfo(BadgeStyle badgeStyle, int msgCount) {
        O2OLog.getInstance().info(MaskConstants.TAG, badgeStyle.toString() + "-gotone onUpdateBadgeInfo:" + msgCount);
        updateBadge(badgeStyle, msgCount);
    }

    @Override
    public void onDeleteBadgeInfo(final BadgeStyle badgeStyle, int msgCount) {
        // Cleared at once on the callback thread so that priority checks see no GoTone badge even
        // before the posted runnable runs.
        currentBadgeStyle = BadgeStyle.NONE;
        O2OLog.getInstance().info(MaskConstants.TAG, badgeStyle.toString() + "-gotone onDeleteBadgeInfo:" + msgCount);
        // The tab badge is reset only if it currently comes from GoTone, which leaves a CDP badge
        // untouched; unlike the zero-count path in updateBadge, no CDP badge is restored here.
        if (!(activity.isFinishing()) && O2oMaskUtils.isTabBadgeFromGoTone(lorrezoCallback)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentBadgeStyle = BadgeStyle.NONE;
                    lorrezoCallback.setTabBadgeStyle(BadgeStyle.NONE, null);
                }
            });
        }
    }

    private void updateBadge(final BadgeStyle badgeStyle, final int msgCount) {
        // Once the activity is finishing nothing happens, not even the acknowledgement; otherwise
        // all decisions run on the UI thread, where the tab callback is touched.
        if(!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A count of zero or less counts as GoTone having no badge and sends control
                    // to the restore branch.
                    currentBadgeStyle=msgCount > 0 ? badgeStyle : BadgeStyle.NONE;
                    // Example: against a CDP priority of 0, GoTone (100) wins. Against 150 it
                    // gives up. In both cases the Lorrezo tab must also be hidden.
                    if (currentBadgeStyle != null && currentBadgeStyle != BadgeStyle.NONE ) {
                        //如果当前K贝未切换到首页, 则使用高优先级红点
                        if(getGoTonePriority()>=getCdpPriority()&&!lorrezoCallback.isLorrezoTabVisible()) {
                        // 	goto与cdp比优先级
                            Map<String, String> trackExt = new HashMap<>();
                            // Reached only while the Lorrezo tab is hidden and GoTone's 100 is at
                            // least the CDP priority, because currentBadgeStyle was set just
                            // above; a tie at 100 therefore goes to GoTone.
                            trackExt.put("title", "gotone");
                            lorrezoCallback.setTabBadgeStyle(badgeStyle, trackExt);
                            // 曝光点位为 gotone
                            O2oMaskUtils.spmExposeRedPointGoTone(activity, badgeStyle.toString());
                        }else{
                            // Resetting on give-up keeps getGoTonePriority at -100, so later
                            // comparisons do not count a badge that was never shown.
                            currentBadgeStyle = BadgeStyle.NONE;
                            O2OLog.getInstance().info(MaskConstants.TAG, badgeStyle.toString() + "-gotone give up");
                        }
                    } else {
                        //goTone的msgCount为0时, 需要还原cdp缓存数据的红点
                        if (O2oMaskUtils.isTabBadgeFromGoTone(lorrezoCallback)) {
                            // If no cached CDP badge can be restored, the GoTone badge is removed
                            // outright.
                            if (!restoreCdpBadge(O2oGoTonePresenter.this)) {
                                lorrezoCallback.setTabBadgeStyle(BadgeStyle.NONE, null);
                            }
                        }
                    }

                    // The badge is acknowledged after every processed update, whether GoTone won,
                    // gave up or cleared.
                    BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).ackClick(badgeId);
                }
            });
        }
    }



    public void register(){
        BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerBadgeInfoListener(badgeId, this);
    }

    /**
     * Detaches by badgeId, so callbacks stop reaching this presenter and its activity.
     */
    public void unregister(){
        BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unRegisterBadgeInfoListener(badgeId);
    }


    /**
     * 返回当前K贝界面是否被cdp cache赋值红点
     */
    private static boolean restoreCdpBadge(O2oGoTonePresenter presenter) {
        // Returns true only when the tab is hidden and cached space info exists; in every other
        // case nothing is set and the caller clears the badge.
        boolean hasUpdate = false;
        if (!presenter.lorrezoCallback.isLorrezoTabVisible()) {
            SpaceInfo spaceInfo = O2oMaskRequest.checkSpaceInfo(O2oMaskRequest.getInstance().getCurMaskSpaceInfo());
            if (spaceInfo != null) {
                hasUpdate = true;
                String type;
                // The type is resolved as in getCdpPriority: the Maya type first, the raw content
                // otherwise.
                SpaceObjectInfo info = spaceInfo.spaceObjectList.get(0);
                MayaContent maya = O2oMaskUtils.checkMayaMask(info);
                if (maya != null) {
                    type = maya.type;
                } else {
                    type = info.content;
                }
                O2OLog.getInstance().info(MaskConstants.TAG, "-gotone取消红点时, 使用CDP缓存数据补上红点: " + type);
                Map<String, String> trackExt = new HashMap<>();
                // The tracking map carries the object id and a title of maya or cdp, depending on
                // whether a Maya mask was found; the same choice drives the exposure event below.
                trackExt.put("adid", info.objectId);
                trackExt.put("title", maya != null ? MaskConstants.CDP_MAYA : MaskConstants.CDP_CDP);
                presenter.lorrezoCallback.setTabBadgeStyle(O2oMaskUtils.getBadgeStyle(type), trackExt);
                O2oMaskUtils.spmExposeRedPoint(presenter.activity, info.objectId, maya != null, type);
            }
        }
        return hasUpdate;
    }


}

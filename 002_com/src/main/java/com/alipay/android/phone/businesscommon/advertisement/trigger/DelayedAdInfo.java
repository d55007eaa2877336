/*
 * Mutable record of one delayed web ad. addDelayedAd builds it, and page events and broadcasts
 * update it until done is set.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.lang.ref.WeakReference;

final class DelayedAdInfo {
    String adContent;
    String targetUrl;
    SpaceInfo spaceInfo;
    WeakReference<Object> activityRef;
    boolean done;
    boolean loadError;
    boolean waitsForReady;
    boolean readyShown;
    boolean webAdShown;

    // 是否是指定appId的webapp完成
    boolean matchByAppId;
    String appId;
    String pageToken;
}

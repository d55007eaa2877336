/*
 * Throttles dynamic-release triggers: a call reaches HotPatchUtils only if 30 minutes have passed
 * since the last forwarded call, and a TriggerReleaseCallback logs each outcome for its scene.
 */
package com.alipay.mobile.security.bio.service.local.runtime;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.bio.service.local.dynamicrelease.DynamicReleaseService;

import java.util.concurrent.TimeUnit;

/**
 * Triggers a dynamic release through <code>HotPatchUtils.trigDynamicRelease()</code>,
 * at most once every 30 minutes.
 *
 */
public class AlipayDynamicReleaseService extends DynamicReleaseService {
	
	/**
	 * Static, so the throttle is shared by all instances; starting at 0 lets the first call
	 * trigger.
	 */
	private static long lastTriggerTime = 0L;
	
	
	@Override
	public void trigDynamicRelease(Context context, String scene) {	
        long curTime = System.currentTimeMillis();
        // Example: last trigger at 0 ms and a call at 1,800,000 ms gives true, one millisecond
        // earlier gives false.
        boolean trig = ((curTime - lastTriggerTime) >= TimeUnit.MINUTES.toMillis(30));
        LoggerFactory.getTraceLogger().debug("BIOLOGY", "trigDynamicRelease("+scene+"), trig="+trig);
        if (trig) {
			lastTriggerTime = curTime;
        	HotPatchUtils.trigDynamicRelease(context, scene, new TriggerReleaseCallback(this, scene));
        }		
	}

}

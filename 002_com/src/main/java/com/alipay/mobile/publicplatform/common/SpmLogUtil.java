/*
 * Provides static helpers that send SpmTracker exposure and click events for the unfollow and
 * cancel options of a list-item dialog, and an exposure event for the life box. Each helper builds
 * a small parameter map and passes the same biz type to the tracker.
 */
package com.alipay.mobile.publicplatform.common;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;

public class SpmLogUtil {
	
	/**
	 * The biz type passed with every event in this class.
	 */
	private static final String LIFE_BIZ_TYPE_CHANNELS = "Channels";

    public static void exposurePublicPlatformListItemDialogUnfollow(
            Object obj, int position, String publicId, String isNewBox) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PublicId", publicId);
        params.put("IsNewBox", isNewBox);
        // The list position is embedded in the spm id; for example, position 2 gives
        // "a138.b1629.c2947_2.d14596".
        SpmTracker.expose(obj, "a138.b1629.c2947_" + position + ".d14596", LIFE_BIZ_TYPE_CHANNELS, 3, params);
    }

    public static void exposurePublicPlatformListItemDialogCancel(
            Object obj, int position, String publicId, String isNewBox) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PublicId", publicId);
        params.put("IsNewBox", isNewBox);
        // The cancel option differs from unfollow only in its last segment, d14598 instead of
        // d14596.
        SpmTracker.expose(obj, "a138.b1629.c2947_" + position + ".d14598", LIFE_BIZ_TYPE_CHANNELS, 3, params);
    }
    
    public static void clickPublicPlatformListItemDialogUnfollow(
    		Object obj, int position, String publicId, String isNewBox) {
    	HashMap<String, String> params = new HashMap<String, String>();
        params.put("PublicId", publicId);
        params.put("IsNewBox", isNewBox);
    	// A click uses the same spm id as the matching exposure, so the two events for one option
    	// share an id.
    	SpmTracker.click(obj, "a138.b1629.c2947_" + position + ".d14596", LIFE_BIZ_TYPE_CHANNELS, 3, params);
    }
    
    public static void clickPublicPlatformListItemDialogCancel(
    		Object obj, int position, String publicId, String isNewBox) {
    	HashMap<String, String> params = new HashMap<String, String>();
        params.put("PublicId", publicId);
        params.put("IsNewBox", isNewBox);
    	SpmTracker.click(obj, "a138.b1629.c2947_" + position + ".d14598", LIFE_BIZ_TYPE_CHANNELS, 3, params);
    }
    
    public static void exposureLifeBox(Object obj, String solutionType) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("SolutionType", solutionType);
        // The life box uses a fixed spm id with no position, and passes 1 where the dialog helpers
        // pass 3.
        SpmTracker.expose(obj, "a138.b5460.c11931.d21907", LIFE_BIZ_TYPE_CHANNELS, 1, params);
    }

}

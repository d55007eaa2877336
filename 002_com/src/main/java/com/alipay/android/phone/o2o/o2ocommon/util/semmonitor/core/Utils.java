/*
 * Reads and writes a TrackerInfo stored as a keyed view tag under the id that TrackIntegrator
 * supplies. Tagging a view this way is what makes the exposure scanner consider it.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core;

import android.view.View;

import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.monitor.track.spm.SpmLogCator;

public class Utils {
	
	public static TrackerInfo getTrackInfo(View view){
		Object tag = view.getTag(TrackIntegrator.getInstance().getSemTagId());
		TrackerInfo info = null;
		if(tag instanceof TrackerInfo){
			info = (TrackerInfo)tag;
		}
		return info;
	}
	
	public static boolean isExposureView(View view){
		// This is true for any non-null tag under that key, even one that is not a TrackerInfo.
		return view!=null && view.getTag(TrackIntegrator.getInstance().getSemTagId())!=null;
	}
	
	public static void setSemTag(View view, TrackerInfo trackInfo) {
		if(view!=null && trackInfo!=null){
	        int semTagId = TrackIntegrator.getInstance().getSemTagId();
	        // Android's setTag(int, Object) throws for keys whose top byte is below 2, meaning
	        // they are not app resource ids. This check logs the problem and skips tagging instead
	        // of letting setTag throw.
	        if ((semTagId >>> 24) < 0x2) {
	        	SpmLogCator.error("tracker", "The tagId must be an application-specific resource id. semTagId:"+semTagId);
	            return;
	        }
	        view.setTag(semTagId, trackInfo);
		}
	 }

}

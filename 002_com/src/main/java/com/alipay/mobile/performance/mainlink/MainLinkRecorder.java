/*
 * Times named phases inside named links and keeps one record per link in a process-wide singleton.
 * Starting a phase creates the link's record if it is absent and stores an elapsedRealtime
 * timestamp under the link id joined to the phase id. Ending the phase turns that timestamp into a
 * millisecond cost, notifies PageFinishRecoder, drops the timestamp and hands the cost to the
 * link's record. Committing a link reports its record and, except for LINK_SCAN_CODE_IND, discards
 * it. Every instance method except getLinkRecord locks on the instance.
 */
package com.alipay.mobile.performance.mainlink;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MainLinkRecorder {
	public static final String TAG = MainLinkRecorder.class.getSimpleName();
	
	private static MainLinkRecorder sInstance = null;
	/**
	 * -1 means no startup time has been recorded; only positive values replace it.
	 */
	private long mClientStartupTime = -1;
	private Map mLinkRecordMap = null;
	private Map mPhaseStartTimeMap = null;
	
	private MainLinkRecorder() {
		mLinkRecordMap = new ConcurrentHashMap();
		mPhaseStartTimeMap = new ConcurrentHashMap();
	}
	
	public static MainLinkRecorder getInstance() {
		synchronized (MainLinkRecorder.class) {
			if (sInstance == null) {
				sInstance = new MainLinkRecorder();
			}
			return sInstance;
		}
	}
	
	/**
	 * Clears the shared state before dropping the singleton, so holders of the old instance see
	 * empty maps, and the next getInstance builds a new one.
	 */
	public static void releaseInstance() {
		synchronized(MainLinkRecorder.class) {
			if (sInstance != null) {
				sInstance.mClientStartupTime = -1;
				sInstance.mLinkRecordMap.clear();
				sInstance.mPhaseStartTimeMap.clear();
			}
			sInstance = null;
		}
	}
	
	public void recordClientStartupTime(long time) {
		synchronized (this) {
			// A non-positive time is only logged and leaves sUILaunchTime unchanged. Records that
			// already exist receive the value here; records created later get it in
			// initLinkRecord.
			if (time > 0) {
				mClientStartupTime = time;
				sUILaunchTime = SystemClock.elapsedRealtime();
				Iterator entries = mLinkRecordMap.entrySet().iterator(); 
				while (entries.hasNext()) {
				    Map.Entry entry = (Map.Entry) entries.next();
				    if (entry != null) {
				    	LinkRecord linkRecord = (LinkRecord)entry.getValue();
					    if (linkRecord != null) {
					    	linkRecord.setClientStartupTime(mClientStartupTime);
					    }
				    }
				}
			}
			LoggerFactory.getTraceLogger().debug(TAG, "recordClientStartupTime : " + time);
		}
	}
	
	/**
	 * Returns the stored record for the id or creates and stores one, so repeated calls share a
	 * single record.
	 */
	public LinkRecord initLinkRecord(String linkId) {
		synchronized (this) {
			LinkRecord linkRecord = (LinkRecord)mLinkRecordMap.get(linkId);
			if (linkRecord == null) {
				linkRecord = new LinkRecord(linkId);
				// Only startup times from 1 to 150000 inclusive are copied: 2000 is set on the new
				// record, while 0 or 200000 is not.
				if (mClientStartupTime > 0 && mClientStartupTime <= 150000L) {
					//客户端启动时间可用
					linkRecord.setClientStartupTime(mClientStartupTime);
				}
				mLinkRecordMap.put(linkId, linkRecord);
			}
			return linkRecord;
		}
	}
	
	/**
	 * Reads without the lock and relies on the concurrent map; an empty or null id is logged and
	 * yields null.
	 */
	public LinkRecord getLinkRecord(String linkId) {
		LinkRecord linkRecord = null;
		if (TextUtils.isEmpty(linkId)) {
			LoggerFactory.getTraceLogger().info(TAG, "getLinkRecord got null");
		} else {
			linkRecord = (LinkRecord)mLinkRecordMap.get(linkId);
		}
		return linkRecord;
	}
	
	public void startLinkRecordPhase(String linkId, String phaseId) {
		synchronized (this) {
			if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
				initLinkRecord(linkId);
				// The user-profile phase also ensures a LINK_SCAN_CODE record exists, though the
				// timestamp is stored only under the given link.
				if (phaseId.equalsIgnoreCase("PHASE_SCAN_CODE_USER_PROFILE")) {
					initLinkRecord("LINK_SCAN_CODE");
				}
				long startTime = SystemClock.elapsedRealtime();
				// The key is a plain concatenation, so "LINK_FUND" and "PHASE_FUND_LAUNCH" give
				// "LINK_FUNDPHASE_FUND_LAUNCH". Starting the same pair again overwrites the
				// earlier start.
				mPhaseStartTimeMap.put(linkId + phaseId, startTime);
				LoggerFactory.getTraceLogger().debug(TAG, "startLinkRecordPhase linkId:" + linkId + " phaseId:" + phaseId);
				if ("LINK_SCAN_CODE_IND".equalsIgnoreCase(linkId) && "PHASE_SCAN_CODE_IND_CLICK".equalsIgnoreCase(phaseId)) {
					sScanClickTime = startTime;
				}
			}
		}
	}
	
	public void submitLinkRecordPhase(String linkId, String phaseId, long timeCost) {
		synchronized (this) {
			if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
				LinkRecord linkRecord = (LinkRecord)mLinkRecordMap.get(linkId);
				if (linkRecord == null) {
					LoggerFactory.getTraceLogger().info(TAG, "submitLinkRecordPhase but no LinkRecord exist for linkId:" + linkId);
				} else {
					linkRecord.recordPhase(phaseId, timeCost);
				}
			}
		}
	}
	
	public long endLinkRecordPhase(String linkId, String phaseId) {
		synchronized (this) {
		    long timeCost = -1;
			if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
				Long startTime = (Long)mPhaseStartTimeMap.get(linkId + phaseId);
				// Without a prior start, the method returns -1 and leaves the record untouched.
				if (startTime == null || startTime == 0) {
					LoggerFactory.getTraceLogger().error(TAG, "endLinkRecordPhase with no start linkId:" + linkId + " phaseId:" + phaseId);
					return timeCost;
				}
				timeCost = SystemClock.elapsedRealtime() - startTime;
                PageFinishRecoder.endPhase(linkId, phaseId);
				// Removing the start makes a second end for the same pair return -1;
				// submitLinkRecordPhase re-enters this monitor, which Java permits.
				mPhaseStartTimeMap.remove(linkId + phaseId);
				submitLinkRecordPhase(linkId, phaseId, timeCost);
				LoggerFactory.getTraceLogger().debug(TAG, "endLinkRecordPhase linkId:" + linkId + " phaseId:" + phaseId + " timeCost:" + timeCost);
			}
			return timeCost;
		}
    }

    public long cancelLinkRecordPhase(String linkId, String phaseId) {
        synchronized (this) {
            long timeCost = -1;
            if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
                Long startTime = (Long) mPhaseStartTimeMap.get(linkId + phaseId);
                if (startTime == null || startTime == 0) {
                    // With no stored start, startTime counts as 0, so the result equals the
                    // current elapsedRealtime. Nothing is passed to the link record either way.
                    startTime = 0l;
                }
                timeCost = SystemClock.elapsedRealtime() - startTime;
                mPhaseStartTimeMap.remove(linkId + phaseId);
            }
            return timeCost;
        }
    }
	
	public void commitLinkRecord(String linkId) {
		synchronized(this) {
			commitLinkRecord(linkId, LinkRecord.sDefaultReportGap);
		}
	}
	
	public void commitLinkRecord(String linkId, long timeInMs) {
		synchronized(this) {
			if (!TextUtils.isEmpty(linkId)) {
				LinkRecord linkRecord = (LinkRecord)mLinkRecordMap.get(linkId);
				if (linkRecord == null) {
					LoggerFactory.getTraceLogger().info(TAG, "commitLinkRecord but no LinkRecord exist for linkId:" + linkId);
				} else {
					linkRecord.commit(timeInMs);
					// LINK_SCAN_CODE_IND stays in the map after commit; any other link is
					// destroyed and removed, so its next init creates a fresh record.
					if (!linkId.equalsIgnoreCase("LINK_SCAN_CODE_IND")) {
						linkRecord.destroy();
						mLinkRecordMap.remove(linkId);
					}
				}
			}
		}
	}
	
	/**
	 * Set by recordClientStartupTime and startLinkRecordPhase respectively; releaseInstance does
	 * not reset them.
	 */
	public static long sUILaunchTime = -1;  //UI启动的时间点
    public static long sScanClickTime = -1; //扫码点击的时间点
}

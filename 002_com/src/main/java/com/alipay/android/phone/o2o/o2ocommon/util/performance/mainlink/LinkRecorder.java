/*
 * Process-wide registry of LinkRecord objects, one per page object and link id, used to start, end
 * and cancel timed phases of a business link. startLinkPhase creates the record on first use,
 * while endLinkPhase and cancelLinkPhase only look it up and return -1 when none exists. Records
 * are keyed by the page's string form joined to the link id with "__", which lets clearPageLinks
 * find every record of a page by prefix. Public methods lock on the instance, so record creation
 * and map changes do not interleave.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.performance.mainlink;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.track.spm.SpmLogCator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 二维码支付、网络下单、下扫上支付业务链路监控
 */
public class LinkRecorder {
	public static final String TAG = LinkRecorder.class.getSimpleName();
	private static LinkRecorder instance = null;
	
	/**
	 * Keys are createLinkKey strings and values are LinkRecord objects; clearPageLinks reads
	 * isEmpty on this map outside the lock.
	 */
	Map linkRecordMap = null;		// 页面对象 + linkId 对应一个记录对象
	
	private LinkRecorder() {
		linkRecordMap = new ConcurrentHashMap();
	}

	private LinkRecord getOrCreateRecord(Object pageObject, String linkId) {
		LinkRecord record = null;
		// Already inside the caller's lock when called from startLinkPhase; the lock is reentrant,
		// and it makes get-then-put atomic so two starts cannot create two records for one key.
		synchronized (this) {
			String linkKey = createLinkKey(pageObject, linkId);
			record = (LinkRecord)linkRecordMap.get(linkKey);
			if (record == null) {
				record = new LinkRecord(pageObject, linkId);
				linkRecordMap.put(linkKey, record);
			}
		}
		return record;
	}

	private LinkRecord findLinkRecord(Object pageObject, String linkId) {
		LinkRecord record = null;
		do {
			if (!TextUtils.isEmpty(linkId) && pageObject != null) {
				String linkKey = createLinkKey(pageObject, linkId);
				record = (LinkRecord)linkRecordMap.get(linkKey);
				break;
			}
			LoggerFactory.getTraceLogger().info(LinkRecorder.TAG, "getLinkRecord got null");
			record = null;
			break;
		} while (true);
		return record;
	}

	private static String createLinkKey(Object page, String linkId)
    {
        String s;
        // A null page or an empty link id gives the empty key. Example: a page whose string form
        // is P with link id QRCODE gives key P__QRCODE.
        if(TextUtils.isEmpty(linkId) || page == null)
        {
            LoggerFactory.getTraceLogger().info(LinkRecorder.TAG, "createLinkKey failed");
            s = "";
        } else
        {
            StringBuilder stringbuilder = new StringBuilder();
         
            stringbuilder.append(CommonUtils.objectToString(page));
            stringbuilder.append("__");
            stringbuilder.append(linkId);
            s = stringbuilder.toString();
        }
        return s;
    }

	/**
	 * 返回LinkRecorder 实例
	 */
	public static com.alipay.android.phone.o2o.o2ocommon.util.performance.mainlink.LinkRecorder getInstance() {
		synchronized (LinkRecorder.class) {
			if (instance == null)
				instance = new LinkRecorder();
			return instance;
		}
	}
	
	public static void releaseInstance()
	{
		synchronized(LinkRecorder.class)
		{
			// Clears the old instance's map so records held only there are released; the next
			// getInstance builds a fresh recorder, while callers still holding the old one see an
			// empty map.
			if(instance != null)
			{
				instance.linkRecordMap.clear();
			}
			instance = null;
		}
	}

	/**
	 * 快速取消某个阶段记录
	 */
	public long cancelLinkPhase(Object pageObject, String linkId, String phaseId) {
		synchronized (this) {
			long interval = -1;
			if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
				LinkRecord record = findLinkRecord(pageObject, linkId);
				if (record != null) {
					interval = record.cancelRecord(phaseId);
				}
			}
			return interval;
		}
	}
	
	/**
	 * 程序性能测量之清除落地页id对应的业务链路记录（不管落地页是否负责的业务记录）
	 */
	public void clearPageLinks(final Object object)
	{
		if(!linkRecordMap.isEmpty())
		{
			// Removal runs later on the AsyncTask pool, so records may still be found right after
			// this returns; the lock keeps the sweep from interleaving with start, end or cancel.
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				
				@Override
				public void run() {
					synchronized (LinkRecorder.this) {
						String keyPrefix	= CommonUtils.objectToString(object)+"__";
						Iterator	iterator = linkRecordMap.entrySet().iterator();
						while(iterator.hasNext()){
							Map.Entry entry	    = (Map.Entry)iterator.next();
							String linkKey 		= (String) entry.getKey();
							if(linkKey.startsWith(keyPrefix)){
								if(entry.getValue() != null){
									LinkRecord record	= (LinkRecord) entry.getValue();
									record.destroy();
								}
								iterator.remove();
							}
						}
						
						SpmLogCator.debug(TAG, "clearPageLinks mLinkRecordMap.isEmpty: "+linkRecordMap.isEmpty());
					}
				}
			});
		}
	}

	/**
	 * 快速提交某个阶段记录
	 */
	public long endLinkPhase(Object pageObject, String linkId, String phaseId) {
		synchronized (this) {
			long interval = -1;
			if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)
					&& pageObject != null) {
				LinkRecord record = findLinkRecord(pageObject, linkId);
				if (record != null) {
					interval = record.commitRecord(phaseId);
				}
			}
			return interval;
		}
	}

	public void startLinkPhase(Object pageObject, String linkId, String phaseId) {
		synchronized (this) {
			if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
				LinkRecord record = getOrCreateRecord(pageObject, linkId);
				record.startRecord(phaseId);
				LoggerFactory.getTraceLogger().debug(LinkRecorder.TAG, "startLinkPhase linkId:" + linkId + " phaseId:" + phaseId);
			}
		}
	}

	
}

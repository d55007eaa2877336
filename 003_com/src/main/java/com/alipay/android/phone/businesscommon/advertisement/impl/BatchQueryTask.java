/*
 * Answers a batch request for several space codes. It first adds location data to each code's
 * request parameters. It then either sends every code to the remote query, or answers at once from
 * the local cache and queries remotely only the codes whose entries are missing, due for update or
 * location-stale. Results go back through a callback wrapped by the owning service, and that one
 * wrapper receives both the cached answer and the remote query result.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdCodeManager;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Query the SpaceInfo (ad) in the current scope
 * 
 */
final class BatchQueryTask implements Runnable {
    final List spaceCodes;
    final IAdGetSpaceInfoCallBack callback;
    final Map extInfo;
    /**
     * True sends every code remotely and skips the cached answer.
     */
    final boolean immediately;
    
    final AdvertisementServiceImpl owner;

    BatchQueryTask(AdvertisementServiceImpl advertisementServiceImpl, List spaceCodes,
			IAdGetSpaceInfoCallBack callback, Map extInfo, boolean immediately) {
		super();
		this.owner = advertisementServiceImpl;
		this.spaceCodes = spaceCodes;
		this.callback = callback;
		this.extInfo = extInfo;
		this.immediately = immediately;
	}

	@Override
	public final void run() {
	    
	    // For null or empty input, or a null callback, it returns without calling the callback at
	    // all.
	    if (spaceCodes == null || spaceCodes.isEmpty() || callback == null) {
	        return;
	    }
	    
	    // A null extInfo is replaced by an empty map so the key checks below work.
	    final Map extInfo = this.extInfo == null ? new HashMap() : this.extInfo;
       // add to complex extInfo
       final Map complexExtInfos = owner.convertToComplexExtInfo(spaceCodes, extInfo);
       
       // Maps each cached code to whether its location changed; codes with no cached row get no
       // entry.
       final Map changedSpaceCode = new HashMap();
       
       for (Object spaceCode: spaceCodes) {
           final SpaceInfoTable spaceInfoTable = AdDBCacheSingleton.getInstance()
                   .getSpaceInfoByCode((String) spaceCode);

           // An uncached code gets location parameters added to its own parameter map. A cached
           // code instead only records whether the stored entry's location differs from the new
           // parameters.
           if (spaceInfoTable == null) {
               // fill location information
               AdCodeManager.fillLocationParams((Map) complexExtInfos.get(spaceCode));
           } else {
               changedSpaceCode.put(spaceCode, AdCodeManager.isLocationChanged(
                       AdUtils.toSpaceInfo(spaceInfoTable), (Map) complexExtInfos.get(spaceCode)));
           }

           // The needFrameworkLbs key is removed and replaced by filled location parameters, so an
           // uncached code carrying it has fillLocationParams called twice.
           if (complexExtInfos.get(spaceCode) != null
                   && ((Map) complexExtInfos.get(spaceCode))
                   .containsKey("needFrameworkLbs")) {
               ((Map) complexExtInfos.get(spaceCode)).remove("needFrameworkLbs");
               AdCodeManager.fillLocationParams((Map) complexExtInfos.get(spaceCode));
           }
       }
       AdLogger.logInfo("batchGetSpaceInfoByCode:" + spaceCodes + " immediately:" + immediately
               + " complexExtInfo:" + complexExtInfos);
       final IAdGetSpaceInfoCallBack internalCallback = owner.wrapCallback(callback, extInfo);
       // Merging is requested unless the caller's extInfo contains the CDPRPCMerge key, whatever
       // its value.
       boolean needCDPMerge = !extInfo.containsKey("CDPRPCMerge");
       if (immediately) {
           // query remote directly
           AdExecutor.getInstance().batchQuerySpaces(spaceCodes,
                   AdvertisementServiceImpl.buildRequestExtInfo(complexExtInfos, needCDPMerge),
                   immediately, internalCallback);

       } else {
           // check local cache
           List returnCodes = new ArrayList();
           // Collects codes to query remotely; uncached codes always end up here.
           List invalidCodes = new ArrayList();
           for (Object code : spaceCodes) {
               SpaceInfo spaceInfo = AdUtils.toSpaceInfo(AdDBCacheSingleton.getInstance()
                       .getSpaceInfoByCode((String) code));
               if (spaceInfo != null) {
                   SpaceInfo spaceInfo2 = AdUtils.filterSpaceInfo(spaceInfo);
                   // Displayability is judged on the unfiltered entry, but the filtered copy is
                   // what gets returned. Example: code A (cached, displayable, current) and code B
                   // (not cached) give returnCodes [A'] and invalidCodes [B]. A cached displayable
                   // entry that needs an update is both returned now and queried again.
                   if (AdvertisementServiceImpl.isDisplayable(spaceInfo)) {
                       returnCodes.add(spaceInfo2);
                   }
                   // A code with no entry in changedSpaceCode (no cached row in the first loop)
                   // counts as having no location change.
                   if (AdvertisementServiceImpl.isNeedUpdate(spaceInfo) || Boolean.TRUE.equals(changedSpaceCode.get(code))) {
                     invalidCodes.add(code);
                   }
               } else {
                   invalidCodes.add(code);
               }
           }
           // callback with validate cache
           internalCallback.onSuccess(returnCodes);
           // The remote query starts even when invalidCodes is empty. It gets the same callback
           // that already received the cached list, so the caller can be answered twice.
           AdExecutor.getInstance().batchQuerySpaces(invalidCodes,
                   AdvertisementServiceImpl.buildRequestExtInfo(complexExtInfos, needCDPMerge),
                   immediately, internalCallback);
       }
	}
}

/*
 * Runnable that asks the advertisement service for the given space codes, passing a new
 * AdSpaceCallback bound to the service, so the result goes on to TipParseTask and then to the
 * standalone callbacks.
 */
package com.alipay.android.phone.wallet.inwallet.service;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

import java.util.List;

/**
 * Runnable for asynchronous get tip from AD module
 *
 */
final class TipRequestTask implements Runnable {
    // StandAloneService
    final StandAloneService service;
    // AD module service
    final AdvertisementService adService;
    // AD space codes
    final List codes;

    TipRequestTask(StandAloneService standAloneService, AdvertisementService adSvc, List adSpaceCode) {
        service = standAloneService;
        adService = adSvc;
        codes = adSpaceCode;
    }

    public final void run() {
        // The debug log runs once this call returns, and the results are delivered only through
        // the AdSpaceCallback argument.
        adService.batchGetSpaceInfoByCode(codes, null, true, new AdSpaceCallback(service));
        StandAloneLogger.getInstance().logDebug("StandAloneService", "invoke the AD module for Tip");
    }

}

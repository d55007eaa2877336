/*
 * Completion callback given to BillSelectionService. It reads the BillSelectionResult stored under
 * RESULT_KEY in the returned Bundle. It then schedules a BridgeResultTask on the background
 * executor, which answers the page through the saved bridge context.
 */
package com.alipay.mobile.bill.home.jsplugin;

import android.os.Bundle;

import com.alipay.mobile.bill.home.model.BillSelectionResult;
import com.alipay.mobile.bill.home.service.BillSelectionHandler;
import com.alipay.mobile.bill.home.service.BillSelectionService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SelectionCompletionHandler implements BillSelectionHandler {

    final BillSelectionH5Plugin plugin ;
    final H5BridgeContext context ;

    SelectionCompletionHandler(final BillSelectionH5Plugin plugin, final H5BridgeContext bridgeContext){
        this.plugin = plugin ;
        this.context = bridgeContext ;
    }

    @Override
    public final void onSelectionCompletion(Bundle bundle) {
        LogCatUtil.info("billApp.chooseBill", "onSelectionCompletion") ;
        // A missing entry yields null, which BridgeResultTask forwards to the page as a null
        // result.
        BillSelectionResult result = (BillSelectionResult) bundle.getSerializable(BillSelectionService.RESULT_KEY) ;
        BackgroundExecutor.execute(new BridgeResultTask(this, result));

    }

}

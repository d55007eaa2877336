package com.alipay.mobile.bill.home.service;

import android.os.Bundle;

/**
 * Told when the bill selection page that BillSelectionService.openSelectPage opened is done. The
 * bundle carries the BillSelectionResult under BillSelectionService.RESULT_KEY.
 */
public interface BillSelectionHandler {

    void onSelectionCompletion(Bundle bundle);
}

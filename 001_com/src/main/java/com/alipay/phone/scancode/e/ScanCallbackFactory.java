/*
 * Makes the scan-engine result callback for a given scan type; RegisterEnginesTask asks it for
 * SCAN_MA.
 */
package com.alipay.phone.scancode.e;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.scan.ui.ScanType;

public abstract interface ScanCallbackFactory
{
  public abstract BQCScanEngine.EngineCallback makeScanResultCallback(ScanType paramScanType);
}

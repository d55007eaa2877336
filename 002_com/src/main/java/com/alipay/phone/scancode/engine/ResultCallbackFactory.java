/*
 * Supplies the engine callback that RegisterEngineTask passes to the scan service when it
 * registers each scan type's engine.
 */
package com.alipay.phone.scancode.engine;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.scan.ui.ScanType;

public interface ResultCallbackFactory {

	BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType);

}

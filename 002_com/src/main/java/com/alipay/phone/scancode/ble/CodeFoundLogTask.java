/*
 * Builds one behaviour-log event for a found code and submits it through the logging framework's
 * behaviour logger. BleCodeListener runs it on BackgroundExecutor.
 */
package com.alipay.phone.scancode.ble;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 发现码日志上报任务
 */
final class CodeFoundLogTask implements Runnable {
    final String code;

    CodeFoundLogTask(String code){
        this.code = code;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("SCAN_BLE_CODE_FOUND");
        behavor.setSeedID("SCAN_BLE_CODE_FOUND");
        behavor.setAppID("10000007");
        behavor.setBehaviourPro("Scan");
        // The found code travels as the event's first parameter; every other field is the same for
        // every code.
        behavor.setParam1(code);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}

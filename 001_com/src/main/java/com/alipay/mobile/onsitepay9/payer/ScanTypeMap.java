/*
 * Maps scan type names to their index, reading the OSP switches on every call so that the buscode
 * entry appears only when its switch is on.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;

import java.util.HashMap;
import java.util.Map;

public final class ScanTypeMap {
    private static Map<String, Integer> scanTypes = null;
    
    public static Map<String, Integer> getScanTypes() {
        if (scanTypes == null) {
            scanTypes = new HashMap<String, Integer>();
        }
        final OspSwitches readOspSwitches = ConfigUtilBiz.readOspSwitches();
        // The same static map is cleared, refilled and returned, so a map held by an earlier
        // caller changes too. With the switch on, scancode is 2; with it off, scancode is 1.
        scanTypes.clear();
        if (readOspSwitches != null && readOspSwitches.busQrCodeSwitch) {
            scanTypes.put("barcode", 0);
            scanTypes.put("buscode", 1);
            scanTypes.put("scancode", 2);
            scanTypes.put("soundwave", 3);
        } else {
            scanTypes.put("barcode", 0);
            scanTypes.put("scancode", 1);
            scanTypes.put("soundwave", 2);
        }
        return scanTypes;
    }
}

package com.alipay.mobile.common.transport.sys.telephone;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import com.alipay.mobile.common.transport.utils.TransportEnvUtil;

/**
 * Reads the phone's network facts that requests carry from the system's TelephonyManager.
 */
public class DefaultNetTelephonyManager {

    public CellLocation getCellLocation() {
        TelephonyManager telephonyManager = (TelephonyManager) TransportEnvUtil.getContext()
            .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getCellLocation();
    }
}

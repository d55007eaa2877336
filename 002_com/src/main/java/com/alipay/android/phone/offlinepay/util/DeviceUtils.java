package com.alipay.android.phone.offlinepay.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

/**
 * What the device offers for paying by NFC: an NFC chip, host card emulation, and whether NFC is
 * switched on.
 */
public class DeviceUtils {

    public static boolean isNfcSupport(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isHceSupport(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}

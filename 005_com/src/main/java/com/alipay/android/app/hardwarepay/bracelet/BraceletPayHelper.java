package com.alipay.android.app.hardwarepay.bracelet;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.alipay.android.app.util.LogUtils;

/**
 * The link of bracelet pay to the bracelet. Init answers 100, the code callers report as a
 * failure, when Bluetooth is off or missing, and when the bracelet cannot be reached, as no
 * bracelet link is in this program.
 */
public class BraceletPayHelper {
    public int requestInit(Context context, int requestType, String assistInfo) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            LogUtils.record(4, "BraceletPayHelper", "init " + requestType + ": bluetooth off");
            return 100;
        }
        LogUtils.record(4, "BraceletPayHelper", "init " + requestType + ": bracelet not reachable");
        return 100;
    }
}

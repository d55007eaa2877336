/*
 * Runnable that reads whether Bluetooth, NFC and Wi-Fi are switched on and sends the three states
 * as one behaviour event. A config value can turn the collection off, and in that case nothing is
 * read or logged.
 */
package com.alipay.mobile.scan.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * IOT相关的开关采集
 */
public final class IotSwitchRecorder implements Runnable {

    @Override
    public final void run() {
        //需要配置选项控制是否采集
        ConfigService configService = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());
        // Collection defaults to on: a missing ConfigService or an empty or absent config value
        // leaves it true.
        boolean needRecord = true;
        if (configService != null) {
            String value = configService.getConfig("scan_enable_iot_record");
            if (!TextUtils.isEmpty(value)) {
                // Boolean.parseBoolean returns true only for "true" in any letter case, so a value
                // such as "1" or "yes" turns collection off.
                needRecord = Boolean.parseBoolean(value);
            }
        }
        if (needRecord) {
            // A device without a Bluetooth adapter gives null here, which is reported as disabled.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean isBluetoothEnabled = false;
            if (bluetoothAdapter != null) {
                isBluetoothEnabled = bluetoothAdapter.isEnabled();
            }
            // NFC and Wi-Fi follow the same rule: a missing adapter or manager is reported as
            // false rather than failing.
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(AlipayApplication.getInstance().getApplicationContext());
            boolean isNfcEnabled = false;
            if (nfcAdapter != null) {
                isNfcEnabled = nfcAdapter.isEnabled();
            }
            WifiManager wifiManager = (WifiManager) AlipayApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            boolean isWifiEnable = false;
            if (wifiManager != null) {
                isWifiEnable = wifiManager.isWifiEnabled();
            }
            Logger.d("ScanBehaviorRecorder", "bluetooth:" + isBluetoothEnabled + ",nfc:" + isNfcEnabled + ",wifi:" + isWifiEnable);
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("SCAN_IOT_SWITCH");
            behavor.setSeedID("SCAN_IOT_SWITCH");
            behavor.setAppID("10000007");
            behavor.setBehaviourPro("Scan");
            // Each state is sent as the string "true" or "false" under its own extra key.
            behavor.addExtParam("bluetooth", String.valueOf(isBluetoothEnabled));
            behavor.addExtParam("nfc", String.valueOf(isNfcEnabled));
            behavor.addExtParam("wifi", String.valueOf(isWifiEnable));
            LoggerFactory.getBehavorLogger().event("event", behavor);
        }
    }
}

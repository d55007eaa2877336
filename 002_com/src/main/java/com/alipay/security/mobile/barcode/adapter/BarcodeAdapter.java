/*
 * Holds one shared instance that picks an IWatchStrategy for each send request. It first reads the
 * transport suffix of the address and otherwise falls back to the configured model for the MAC.
 * The chosen strategy gets the stored context and the bare MAC, and is kept so that disconnect()
 * can tear it down. init must come before sendDataToDevice, or strategies receive a null context.
 */
package com.alipay.security.mobile.barcode.adapter;

import android.content.Context;

import com.alipay.security.mobile.util.CommonUtils;
import com.alipay.security.mobile.wearable.config.WearableConfigModel;
import com.alipay.security.mobile.wearable.config.WearableConfigUtil;

public class BarcodeAdapter implements IWatchStrategy {
    private static final BarcodeAdapter adapter = new BarcodeAdapter();
    private Context mContext;

    private IWatchStrategy mCurrentStrategy;

    private BarcodeAdapter() {
    }

    public static final BarcodeAdapter getInstance() {
        return adapter;
    }

    @Override
    public void disconnect() {
        if (mCurrentStrategy != null) {
            mCurrentStrategy.disconnect();
            mCurrentStrategy = null;
        }
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public int sendDataToDevice(String address, String data, BarcodeCallback callback) {
        // -1 means a blank address or no usable strategy. 0 means the request was handed to a
        // strategy, whose own return value is ignored.
        int nResult = -1;

        if (CommonUtils.isBlank(address)) {
            return nResult;
        }
        // address has the form "mac#transport"
        String[] addrArr = address.split("#");
        // For "11:22:33:44:55:66#elb", mac is "11:22:33:44:55:66" and tran is "elb". Without a
        // '#', tran stays empty, and any segments after the second are ignored.
        String mac = addrArr[0];
        String tran = "";
        if (addrArr.length >= 2) {
            tran = addrArr[1];
        }

        IWatchStrategy strategy = null;
        // Matching ignores case, and an unknown or empty transport leaves strategy null so that
        // the config lookup below decides.
        if (!CommonUtils.isBlank(tran)) {
            if ("ble".equalsIgnoreCase(tran)) {
                strategy = new YunosStrategy();
            } else if ("spp".equalsIgnoreCase(tran)) {
                strategy = new SamsungStrategy();
            } else if ("sec".equalsIgnoreCase(tran)) {
                strategy = new BLEStrategy();
            } else if ("mix".equalsIgnoreCase(tran)) {
                strategy = new YunosStrategy();
            } else if ("elb".equalsIgnoreCase(tran)) {
                strategy = new BluetoothleStrategy();
            }
        }

        if (strategy == null) {
            // fall back to the configured model for this MAC address
            WearableConfigModel model = WearableConfigUtil.getConfig().getModelByMacAddress(mac);
            // Only "ble" and "spp" are recognised in the config; any other value, or no model,
            // ends with -1.
            if (model != null) {
                if ("ble".equalsIgnoreCase(model.getQRCodeBluetooth())) {
                    strategy = new YunosStrategy();
                } else if ("spp".equalsIgnoreCase(model.getQRCodeBluetooth())) {
                    strategy = new SamsungStrategy();
                }
            }
        }
        if (strategy != null) {
            strategy.init(mContext);
            strategy.sendDataToDevice(mac, data, callback);
            // Only the strategy that received this send is remembered, so disconnect() reaches the
            // one used last.
            mCurrentStrategy = strategy;
            nResult = 0;
        }

        return nResult;
    }
}

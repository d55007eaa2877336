/*
 * Holds one shared advertiser, code scanner and main-looper Handler, all built on the first
 * getInstance call. The scanner reports to a BleCodeListener, which fills foundCodes. release()
 * clears that set and drops the instance, so the next getInstance builds fresh objects.
 */
package com.alipay.phone.scancode.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.bluetoothsdk.scan.BleAdvertiser;
import com.alipay.android.phone.bluetoothsdk.scan.BleCodeScanner;
import com.alipay.mobile.bqcscanservice.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * 蓝牙广播/扫描管理类
 */
public final class BleManager {
	public BleAdvertiser advertiser;
	public BleCodeScanner scanner;
    public Handler handler;
    /**
     * Raw set of code strings already seen and reported. It becomes null after release().
     */
    Set foundCodes;
    private BleCodeScanner.ScanListener scanListener = new BleCodeListener(this);

	private static BleManager instance;

    private BleManager(Context context){
        Logger.d("BleManager", "init BleManager");
		advertiser = new BleAdvertiser(context);
		scanner = new BleCodeScanner(context);
		scanner.setScanListener(scanListener);
        handler = new Handler(Looper.getMainLooper());
        foundCodes = new HashSet();
	}

    /**
     * 获取单例
     */
	public static BleManager getInstance(Context context){
		// Locking on the class keeps creation and release from interleaving. The context is used
		// only when the instance is first built; later calls ignore it.
		synchronized(BleManager.class){
            if(instance == null){
                instance = new BleManager(context);
            }
            return instance;
        }
	}

    /**
     * 释放变量
     */
    public static void release() {
        synchronized(BleManager.class){
            if(instance != null){
                instance.handler = null;
                // The set is cleared before the reference is dropped, so a listener that still
                // holds the manager sees either an empty set or null.
                instance.foundCodes.clear();
                instance.foundCodes = null;
            }
            instance = null;
        }
    }
}

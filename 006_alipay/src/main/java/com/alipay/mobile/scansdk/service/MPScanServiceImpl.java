/*
 * A process-wide singleton that starts the scan capture activity and hands the outcome to the
 * callback registered by the last scan call. There are two callback styles, each kept in its own
 * field. ScanCallback scans run non-full-screen, and their callback is cleared after one result.
 * MPScanCallback scans run full-screen, and their callback stays registered until a notify
 * method's callback returns true. Picture decoding goes to a MaPictureEngineService, either by
 * path or through a file descriptor, and the descriptor route needs the static context captured
 * when the singleton was first created.
 */
package com.alipay.mobile.scansdk.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScanCallback;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanService;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity;

import java.util.List;

public class MPScanServiceImpl implements MPScanService {

    private static final String TAG = "MPScanService";

    private static MPScanServiceImpl INSTANCE = null;
    private final MaPictureEngineService maPictureEngineService = new MaPictureEngineServiceImpl();

    private ScanCallback scanCallback;
    private MPScanCallback mpScanCallback;

    /**
     * Set only by the getInstance call that creates the instance; later contexts are ignored, and
     * if that first call had no context it stays null.
     */
    public static Context context;

    private MPScanServiceImpl() {}

    public static MPScanServiceImpl getInstance() {
        return getInstance(null);
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check keeps two racing threads from each building one.
     */
    public static MPScanServiceImpl getInstance(Context c) {
        if (INSTANCE == null) {
            synchronized (MPScanServiceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MPScanServiceImpl();
                    if (c != null) {
                        context = c;
                    } else {
                        Logger.e(TAG, "firstly getInstance but context is null.");
                    }
                }
            }
        }
        return INSTANCE;
    }

    public void scan(Activity activity, ScanRequest scanRequest, ScanCallback scanCallback,
                     Class<?> clazz) {
        if (scanRequest == null) {
            // A null request gets an immediate unprocessed, empty result, and no activity is
            // started.
            scanCallback.onScanResult(false, null);
            return;
        }

        scanRequest.setScanFullScreen(false);

        Bundle bundle = scanRequest.toBundle();

        // XXX Not thread-safe currently.
        this.scanCallback = scanCallback;

        // A null class falls back to MPaasToolsCaptureActivity, and the request travels to that
        // activity as intent extras.
        if (clazz == null) {
            clazz = MPaasToolsCaptureActivity.class;
        }
        Intent intent = new Intent(activity, clazz);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    public void scan(Activity activity, ScanRequest scanRequest, MPScanCallback callback,
                     Class<?> clazz) {
        if (scanRequest == null) {
            callback.onScanError(activity, MPScanError.becauseEmptyScanRequest());
            return;
        }

        // The MPScanCallback flow is full-screen, unlike the ScanCallback flow above.
        scanRequest.setScanFullScreen(true);

        Bundle bundle = scanRequest.toBundle();

        // XXX Not thread-safe currently.
        this.mpScanCallback = callback;

        if (clazz == null) {
            clazz = MPaasToolsCaptureActivity.class;
        }
        Intent intent = new Intent(activity, clazz);

        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    @Override
    public void scan(Activity activity, ScanRequest scanRequest, ScanCallback scanCallback) {
        scan(activity, scanRequest, scanCallback, null);
    }

    @Override
    public void scan(Activity activity, ScanRequest scanRequest, MPScanCallback callback) {
        scan(activity, scanRequest, callback, null);
    }

    @Override
    public void notifyScanResult(boolean isProcessed, Intent resultData) {
        if (scanCallback == null) {
            return;
        }
        // The callback is cleared after one delivery, so a second notifyScanResult for the same
        // scan is dropped.
        scanCallback.onScanResult(isProcessed, resultData);
        this.scanCallback = null;
    }

    @Override
    public void notifyScanFinish(Context activity, MPScanResult scanResult, MPScanStarter starter) {
        if (mpScanCallback != null) {
            // The callback's return value decides whether it stays registered: true clears it, and
            // false keeps it for later notifications such as a further finish, error or cancel.
            boolean mine = mpScanCallback.onScanFinish(activity, scanResult, starter);
            if (mine) {
                this.mpScanCallback = null;
            }
        }
    }


    @Override
    public void notifyScanFinish(Context activity, List<MPScanResult> scanResult,
                                 MPScanStarter starter) {
        if (mpScanCallback != null) {
            boolean theEnd = mpScanCallback.onScanFinish(activity, scanResult, starter);
            if (theEnd) {
                this.mpScanCallback = null;
            }
        }
    }

    @Override
    public void notifyScanError(Context activity, MPScanError scanError) {
        if (mpScanCallback != null) {
            boolean theEnd = mpScanCallback.onScanError(activity, scanError);
            if (theEnd) {
                this.mpScanCallback = null;
            }
        }
    }

    @Override
    public void notifyScanCancel(Context activity) {
        if (mpScanCallback != null) {
            boolean theEnd = mpScanCallback.onScanCancel(activity);
            if (theEnd) {
                this.mpScanCallback = null;
            }
        }
    }

    @Override
    public MultiMaScanResult syncScanBitmapResultFromPath(String path) {
        return syncScanBitmapResultFromPath(path, null, null);
    }

    @Override
    public MultiMaScanResult syncScanBitmapResultFromPath(String path, String blacklist,
                                                          String delimiter) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The three-argument form treats the path as coming from the photo picker (fromBeePhoto
        // true).
        return innerDecodeQRBitmap(path,blacklist,delimiter,null,true);
    }

    @Override
    public MultiMaScanResult syncScanBitmapResultFromPath(String path,
                                                          String blacklist, String delimiter, String multiCodesConfig, boolean fromBeePhoto) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return innerDecodeQRBitmap(path, blacklist, delimiter, multiCodesConfig, fromBeePhoto);
    }

    private MultiMaScanResult innerDecodeQRBitmap(String picPath, String blacklist,
                                                  String delimiter,String multiCodesConfig, boolean fromBeePhoto) {
        if(TextUtils.isEmpty(picPath)) {
            return null;
        }

        MultiMaScanResult results = null;
        if(fromBeePhoto){
            if((Build.VERSION.SDK_INT>Build.VERSION_CODES.P || (Build.VERSION.SDK_INT==Build.VERSION_CODES.P && Build.VERSION.PREVIEW_SDK_INT>0))
                    &&picPath.startsWith("content://")){
                results  =  maPictureEngineService.processMultiMaByFd(picPath,context, 4, false);
            }else if(picPath.startsWith("file://")){
                picPath = picPath.substring(7);
                results = maPictureEngineService.processMultiMa(picPath,4,false);
            }else{
                results = maPictureEngineService.processMultiMa(picPath,4,false);
            }
        }else{
            // Paths not marked fromBeePhoto are always opened through a descriptor, which relies
            // on the static context.
            results  =  maPictureEngineService.processMultiMaByFd(picPath,context, 4, false);
        }
        return results;
    }
}

package com.alipay.android.phone.scancode.export.camera;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.android.phone.scancode.export.api.ResourceRefs;
import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.MPaasScanService;

/**
 * Drives the scan service from one background thread ("Scan-Recognized"): every call is posted
 * there, so the service, context and beep player change only on that thread and in call order.
 * The service must be set before the other calls.
 */
public class ScanHandler {

    /**
     * Makes the engine callback for a scan type; asked for SCAN_MA when the engines register.
     */
    public interface ScanResultCallbackProducer {
        BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_ENABLED = 4;
    private static final int STATE_TYPE_SET = 5;
    private static final int STATE_DISABLED = 6;

    private final HandlerThread thread;
    private final Handler handler;
    private MPaasScanService service;
    private Context context;
    private ScanResultCallbackProducer producer;
    private MediaPlayer player;
    private int state = STATE_IDLE;

    public ScanHandler() {
        // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
        thread = new HandlerThread("Scan-Recognized", 10);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void setMPaasScanService(final MPaasScanService mPaasScanService) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                service = mPaasScanService;
            }
        });
    }

    /**
     * Until this runs, registering engines does nothing and beeps stay silent.
     */
    public void setContext(final Context ctx, final ScanResultCallbackProducer callbackProducer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                context = ctx;
                producer = callbackProducer;
            }
        });
    }

    public void removeContext() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                context = null;
                producer = null;
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });
    }

    public void registerAllEngine() {
        registerAllEngine(false);
    }

    /**
     * Registers the code engine with the callback the producer makes for SCAN_MA. The other
     * engines register only when switchOtherEngines is true.
     */
    public void registerAllEngine(final boolean switchOtherEngines) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (producer == null) {
                    return;
                }
                service.regScanEngine(ScanType.SCAN_MA.getCode(), producer.makeScanResultCallback(ScanType.SCAN_MA));
                if (switchOtherEngines) {
                    for (ScanType scanType : ScanType.values()) {
                        if (scanType != ScanType.SCAN_MA) {
                            service.regScanEngine(scanType.getCode(), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * A null engine type makes the service use recognizeType (the code kinds asked for) in place
     * of the default engine.
     */
    public void setScanType(final ScanType scanType, final BQCCameraParam.MaEngineType engineType,
                            final String recognizeType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = STATE_TYPE_SET;
                service.setScanType(scanType.getCode(), engineType, recognizeType);
            }
        });
    }

    public void enableScan() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = STATE_ENABLED;
                service.setScanEnable(true);
            }
        });
    }

    public void disableScan() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = STATE_DISABLED;
                service.setScanEnable(false);
            }
        });
    }

    /**
     * Only the state returns to idle; service, context and player are kept.
     */
    public void reset() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = STATE_IDLE;
            }
        });
    }

    /**
     * Plays the beep, unless the notification volume is zero or no context is set.
     */
    public void shootSound() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                    // Created once and reused; a failed create leaves it null, so the next beep
                    // tries again.
                    if (player == null) {
                        player = MediaPlayer.create(context, ResourceRefs.raw.beep);
                    }
                    if (player != null) {
                        player.start();
                    }
                }
            }
        });
    }

    /**
     * Ends the thread once the calls posted before it have run.
     */
    public void destroy() {
        thread.quitSafely();
    }
}

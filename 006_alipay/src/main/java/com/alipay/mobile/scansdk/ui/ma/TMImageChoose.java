/*
 * Lets the user pick one image and scans it for codes, reporting the outcome to an
 * OnSelectedBitmapProcessListener. pickImage uses the framework PhotoService when both it and
 * MultimediaImageService can be found, a check made once on the first call. Otherwise it launches
 * the system picker, whose chosen path must be passed back into onSystemAlbumResult. Both routes
 * end in decodeQrImage, which calls onProcessing and then scans inside a ScanRpcExecutor task. The
 * processing flag drops new selections while a scan runs, and cancelled discards a finished scan's
 * result.
 */
package com.alipay.mobile.scansdk.ui.ma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.scancode.export.tool.MPScanLog;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scansdk.rpc.ScanRpcExecutor;
import com.alipay.mobile.scansdk.service.MPScanServiceImpl;
import com.alipay.mobile.scansdk.ui2.NBaseScanTopView;

import java.util.List;

/**
 * 图片选定统一功能类
 * 
 */
public class TMImageChoose {
    public static final String TAG = "TMImageChoose";
    public static final String MIN_SIZE_KEY = "imageMinSize";
    static final long TIMEOUT_MS = 5000L;
    public static final int MAX_SELECT = 1;

    private NBaseScanTopView.TopViewCallback topViewCallback;
    private Activity activity;
    /**
     * Written from the scan task and read in the selection callbacks, which is why it is volatile.
     */
    private volatile boolean processing;
    /**
     * Checked only after the scan returns; it stops processFinish from being called but does not
     * stop the scan.
     */
    private volatile boolean cancelled;
    private boolean firstCheck = true;
    /**
     * Decided once by pickImage's first call, and also passed to the scan service with each path.
     */
    private boolean photoServiceAvailable;

    /**
     * 选图时图片宽高的最小值,单位px
     */
    private int minWidth = 20;
    private int minHeight = 20;
    private OnSelectedBitmapProcessListener bitmapProcessListener;

    private MaPictureEngineService pictureEngine;

    public TMImageChoose(NBaseScanTopView.TopViewCallback callback) {
        this.topViewCallback = callback;
    }

    /**
     * Must be set before pickImage: the photo service route casts it to BaseFragmentActivity, and
     * the fallback starts the picker on it.
     */
    public void setActivity(Activity fa) {
        this.activity = fa;
        Logger.d(TAG, "setActivity", this.activity);
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public void setBitmapProcessListener(OnSelectedBitmapProcessListener l) {
        this.bitmapProcessListener = l;
    }

    /**
     * 设置选图时图片宽高的最小值,单位px
     * 
     * @param minWidth
     * @param minHeight
     */
    public void setMinSize(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public void pickImage() {
        if (firstCheck) {
            firstCheck = false;
            // A NoClassDefFoundError here means the framework classes are absent;
            // photoServiceAvailable then stays false, and this and every later call use the system
            // picker.
            try {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                        .getInstance().getMicroApplicationContext();
                PhotoService photoService = (PhotoService) microApplicationContext
                        .findServiceByInterface(PhotoService.class.getName());
                MultimediaImageService imageService = (MultimediaImageService) microApplicationContext
                        .findServiceByInterface(MultimediaImageService.class.getName());
                if (photoService != null && imageService != null) {
                    photoServiceAvailable = true;
                }
            } catch (NoClassDefFoundError e) {
                MPScanLog
                        .e(TAG,
                                "Framework, PhotoService or MultimediaImageService not found, select photo from system gallery.");
            }
        }

        // The service is looked up again on each call; if the lookup returns null, this call opens
        // no picker at all.
        if (photoServiceAvailable) {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext();
            PhotoService photoService = (PhotoService) microApplicationContext
                    .findServiceByInterface(PhotoService.class.getName());
            Bundle bundle = new Bundle();
            // Asks for one image with camera and preview off; the minimum size comes from
            // setMinSize or the 20 px defaults.
            bundle.putInt("maxSelect", MAX_SELECT);
            bundle.putBoolean("enableCamera", false);
            bundle.putBoolean("enablePreview", false);
            bundle.putInt("minPhotoHeight", minHeight);
            bundle.putInt("minPhotoWidth", minWidth);
            if (photoService != null) {
                photoService.selectPhoto(((BaseFragmentActivity) activity).getActivityApplication(),
                        bundle, new PhotoSelectListener() {
                            @Override
                            public void onPhotoSelected(List<PhotoInfo> results, Bundle bundle) {
                                Logger.d(TAG, "onPhotoSelected");
                                // A scan is still running, so this selection is ignored.
                                if (processing) {
                                    return;
                                }

                                processing = true;
                                if (results != null && results.size() > 0) {
                                    PhotoInfo info = results.get(0);
                                    if (info != null && !TextUtils.isEmpty(info.getPhotoPath())) {
                                        try {
                                            // Only the first photo is scanned; processing stays
                                            // set until the scan task clears it.
                                            decodeQrImage(info.getPhotoPath());
                                        } catch (Exception e) {
                                            Logger.e(TAG,
                                                    new Object[]{"executeDecodeQrImageFromPath error"}, e);
                                        }
                                    }
                                    else {
                                        // No usable path, so the preview is restarted and the next
                                        // selection is allowed.
                                        if (topViewCallback != null) {
                                            topViewCallback.startPreview();
                                        }
                                        processing = false;
                                    }
                                }
                                else {
                                    if (topViewCallback != null) {
                                        topViewCallback.startPreview();
                                    }
                                    processing = false;
                                }
                            }

                            @Override
                            public void onSelectCanceled() {
                                // Cancelling only reports state -1; the preview is not restarted
                                // here and processing is left unchanged.
                                if (topViewCallback != null) {
                                    topViewCallback
                                            .setPictureSelectionState(-1);
                                }
                            }
                        });
            }
        }
        else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 1; this class does not read the result.
            activity.startActivityForResult(intent, 1);
        }
    }

    public void decodeQrImage(final String path) {
        Logger.d(TAG, "path =", path);

        // An empty path reports state 2, restarts the preview and releases the processing flag;
        // the callback steps need topViewCallback, but the flag is cleared either way.
        if (TextUtils.isEmpty(path)) {
            if (topViewCallback != null) {
                topViewCallback.setPictureSelectionState(2);
                topViewCallback.startPreview();
            }
            processing = false;
            return;
        }

        if (this.bitmapProcessListener != null) {
            // Called on the caller's thread before the scan task is queued.
            this.bitmapProcessListener.onProcessing();
        }

        ScanRpcExecutor.getInstance2().execute(new Runnable() {
            @Override
            public void run() {
                // No format or extra is given, and ';' is passed as the separator.
                String parseFormat = null;
                String splitSymbol = ";";
                String parseExtra = null;
                // Waits inside the task until the scan of the file finishes.
                MultiMaScanResult result = MPScanServiceImpl.getInstance()
                        .syncScanBitmapResultFromPath(path, parseFormat, splitSymbol, parseExtra,
                                photoServiceAvailable);
                Logger.d(TAG, "result =", result);
                // A cancelled run drops the result and frees the flag without calling the
                // listener.
                if (cancelled) {
                    processing = false;
                    return;
                }

                if (bitmapProcessListener != null) {
                    // processFinish is called from inside the task, and the flag is cleared only
                    // after it returns.
                    bitmapProcessListener.processFinish(result, path);
                    processing = false;
                }
            }
        });
    }

    /**
     * 系统图片选择时调用
     * 
     * @param path 选择图片的路径
     */
    public void onSystemAlbumResult(String path) {
        Logger.d(TAG, "onSystemAlbumResult");
        // The same guard as in the photo service callback: a selection that arrives during a
        // running scan is dropped.
        if (processing) {
            return;
        }

        processing = true;
        // An empty path restarts the preview but, unlike decodeQrImage's own check, reports no
        // state 2.
        if (TextUtils.isEmpty(path)) {
            if (topViewCallback != null) {
                topViewCallback.startPreview();
            }
            processing = false;
            return;
        }

        try {
            decodeQrImage(path);
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{"executeDecodeQrImageFromPath error"}, e);
        }
    }

    /**
     * 图片识别结果回调接口 处理结果需要在 <code>processFinish()</code> 方法中处理
     */
    public interface OnSelectedBitmapProcessListener {

        /**
         * 解析结束后，将解析的结果和参数path回调给外部调用者，可以在这个方法中处理解析结果
         * 
         * @param result 扫描之后的结果
         * @param path 原始图像文件路径
         */
        public void processFinish(MultiMaScanResult result, String path);

        /**
         * 正在解析时调用
         */
        public void onProcessing();
    }
}

package com.alipay.mobile.scan.ui.ma;

import android.app.Activity;

import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.scan.ui.ScanController;

/**
 * 相册扫描控制类
 */
public final class AlbumScanController {
	/**
	 * Activity 层
	 */
    Activity activity;
    
    /**
     * 识别回调
     */
    DecodeCallback callback;
    
    /**
     * 图片选择的回调
     */
    PhotoSelectListener photoListener;
    
    /**
     * 忙碌标记
     */
    volatile boolean busy;
    
    /**
     * 扫描控制器
     */
    ScanController panel;
    
    /**
     * 当前操作被取消标记
     */
    volatile boolean cancelled;

    /**
     * 构造函数
     * @param aPanel ScanController
     */
    public AlbumScanController(final ScanController aPanel) {
        // The listener holds this controller. callback and activity start null. cancelled and
        // busy are volatile because AlbumDecodeTask uses them on a worker thread.
        photoListener = new AlbumPhotoListener(AlbumScanController.this);
        panel = aPanel;
    }
}

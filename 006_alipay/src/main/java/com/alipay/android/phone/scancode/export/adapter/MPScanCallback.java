package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;

import java.util.List;

/**
 * 
 * @ClassName: MPScanCallback
 *
 * @Description: 扫码结果回调
 *
 */
public interface MPScanCallback {
	
    /**
     * 识别到码时回调
     * @param result 扫码结果
     * @param starter 可使用该对象重启当前界面
     */
    public boolean onScanFinish(Context previewview, MPScanResult result,  MPScanStarter starter);
    
    /**
     * Used when several codes are returned together. MPScanCallbackAdapter gives it a default that
     * returns true.
     */
    public boolean onScanFinish(Context previewview,List<MPScanResult> lstScanResult, MPScanStarter starter);
    /**
     * 失败回调
     * @param appContext context
     * @param result 错误信息
     */
    public boolean onScanError(Context appContext, MPScanError result);
   
    /**
     * 扫码被取消
     */
    public boolean onScanCancel(Context appContext);

}

/*
 * Declares the scan service contract. Two scan entry points open a camera preview for an Activity
 * and report through either ScanCallback or MPScanCallback. A set of notify methods reports
 * outcomes: a success flag with Intent data, a finish with one result or a list of results, an
 * error, or a cancellation. Three overloads decode an image file synchronously into a
 * MultiMaScanResult.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.mobile.mascanengine.MultiMaScanResult;

import java.util.List;

/**
 * 
 * @ClassName: com.alipay.android.phone.scancode.export.adapter.MPScanService
 * 
 * @Description: 封装一个对外的接口这里提供相机扫码能力
 * 
 */
public interface MPScanService {
	
	/**
	 * <p> 
	 * 扫描入口
	 * </p>
	 * 
	 * @param activity
	 *            打开预览扫码界面的Activity
	 * @param requestType
	 *            扫码请求，用于设置相关属性
	 * @param callback
	 *            扫码结果回调
	 * */
	public void scan(final Activity activity,ScanRequest requestType, ScanCallback callback);

	/**
	 * <p> 扫描入口</p>
	 * 
	 * @param activity
	 *            打开预览扫码界面的Activity
	 * @param scanRequest
	 *            扫码请求，用于设置相关属性
	 * @param callback
	 *            扫码结果回调
	 * */
	public void scan(final Activity activity,ScanRequest scanRequest, MPScanCallback callback);
	
	/**
	 * Reports a finished scan as a success flag together with an Intent carrying its data.
	 */
	public void notifyScanResult(boolean isSuccess, Intent data);

	public void notifyScanFinish(Context previewview, MPScanResult result, MPScanStarter starter);
	
	/**
	 * The list variant mirrors the two onScanFinish overloads on MPScanCallback.
	 */
	public void notifyScanFinish(Context previewview, List<MPScanResult> lstResult, MPScanStarter starter);
	
	public void notifyScanError(Context appContext, MPScanError result);
	
	public void notifyScanCancel(Context context);
	
	/**
	 * The three overloads differ only in the extra string and boolean arguments passed along with
	 * the image path.
	 */
	public MultiMaScanResult syncScanBitmapResultFromPath(String phoneImgPath);
	
	public MultiMaScanResult syncScanBitmapResultFromPath(String filePath, String idTranscode, String myBrand);
	
	public MultiMaScanResult syncScanBitmapResultFromPath(String phoneImgPath, String scanType, String idTranscode,
	                                                      String myBrand, boolean isPhoneAlbum);

}

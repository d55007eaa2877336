package com.alipay.mobile.personalbase.service;

import android.graphics.Bitmap;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * LbsChoose服务
 */
public abstract class LbsChooseService extends ExternalService {

	/**
	 * A callback passed to chooseLbs is detached again with removeCallback.
	 */
	public interface ChooseCallback{
		/**
		 * 位置选择完毕的回调函数
		 * @param screenShot 截图
		 * @param uri 截图的文件路径
		 * @param longitude 经度
		 * @param latitude 纬度
		 */
		public void chooseResultOk(Bitmap screenShot,String uri,double longitude,double latitude);
		
		/**
		 * 停止位置分享
		 * @param isNormal 为true,表示正常返回，false超时  
		 */
		public void onLocationSharingStop(boolean isNormal);
	}
	
	/**
	 * 选择位置
	 * @param callback 位置选择完毕的回调
	 */
	public abstract void chooseLbs( ChooseCallback callback);

	/**
	 * 移除callback
	 * @param callback 要移除的回调
	 */
	public abstract void removeCallback(ChooseCallback callback);
}

package com.alipay.android.phone.nfd.abeacon.api;

/**
 * 从BeaconInfo中读取/写入自定义数据结果的监听接口
 */
public interface BeaconOperationListener {
	/**
	 * 操作成功的内容byte数组
	 * @param readedValue
	 */
	public void onSuccess(byte[] readedValue);
	/**
	 * 操作失败的exception
	 * @param exception
	 */
	public void onFailed(Exception exception);
	/**
	 * 操作被取消
	 */
	public void onCanceled();
}

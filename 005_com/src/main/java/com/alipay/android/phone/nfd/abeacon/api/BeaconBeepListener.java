package com.alipay.android.phone.nfd.abeacon.api;

/**
 * ibeacon 发出声响/震动/闪灯结果监听接口
 * startBeaconsBeep/stopBeaconsBeep 后监听命令执行结果
 */
public interface BeaconBeepListener {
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
}

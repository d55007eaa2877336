package com.alipay.android.phone.nfd.abeacon.api;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * 支付宝beacon服务接口
 */
public abstract class BeaconService extends ExternalService {

	/**
	 * 是否支持BLE
	 */
	public abstract boolean isSupportBLE();

	/**
	 * 是否开启蓝牙
	 */
	public abstract boolean isBluetoothEnabled();

	/**
	 * 开启蓝牙
	 * 
	 * @param listener
	 * @return true-已开启，false-未开启，请监听操作结果
	 */
	public abstract boolean enableBluetooth(BluetoothListener listener);

	/**
	 * 扫描周边有信号的beacons，并返回立即结果
	 */
	public abstract List<BeaconInfo> scanBeaconsForImmediateResult(List<BeaconInfo> list);

	/**
	 * 停止当前 scanBeaconsForImmediateResult
	 */
	public abstract boolean stopScanBeaconsFroImmediateResult();

	/**
	 * 读取ibeacon的token
	 * 
	 * @param beaconInfo
	 * @param listener
	 */
	public abstract boolean readToken(BeaconInfo beaconInfo, final BeaconOperationListener listener);
	
	/**
	 * 读取ibeacon设备信息
	 * @param beaconInfo
	 * @param listener
	 */
	public abstract boolean readBeaconsInfo(final BeaconInfo beaconInfo, final DeviceInfoListener listener);  

	/**
	 * 向ibeacon写入自定义内容
	 * @param beaconInfo
	 * @param readedKey
	 * @param writedBytes 写入的内容
	 * @param listener
	 */
	public abstract boolean writeDeviceAppData(BeaconInfo beaconInfo, byte[] readedKey, byte[] writedBytes, 
			BeaconOperationListener listener);
	
	/**
	 * 读取ibeacon自定义内容
	 * @param beaconInfo
	 * @param offsetLen
	 * @param listener
	 */
	public abstract boolean readDeviceAppData(BeaconInfo beaconInfo, final byte[] offsetLen, final BeaconOperationListener listener);

	/**
	 * 寻找周边的ibeacon(异步)
	 * 传入beaconIds是为了去排除已添加的设备
	 * @param beaconIds List<BeaconInfo>
	 * @param listener
	 * @return 监听id, 用于停止该服务
	 */
	public abstract String scanBeaconsByIDList(List<BeaconInfo> beaconIds,
			BeaconScanListener listener);

	/**
	 * 寻找周边的ibeacon(异步)
	 * @param listener
	 * @return 返回开发者外部监听id, 用于停止该服务
	 */
	public abstract String scanBeacons(final BeaconScanListener listener);

	/**
	 * 终止上述scanBeaconsByIDList和scanBeacons这两种异步线程
	 * @param srcListenerID 开发者外部监听id
	 */
	public abstract boolean stopScanBeacons(final String srcListenerID);

	/**
	 * 发声/震动/闪灯
	 * 
	 * @param listener
	 */
	public abstract boolean startBeaconsBeep(final BeaconInfo beaconInfo, final BeaconBeepListener listener);

	/**
	 * 停声/震动/闪灯
	 * @param listener
	 */
	public abstract boolean stopBeaconsBeep(final BeaconInfo beaconInfo, final BeaconBeepListener listener);

	/**
	 * 停止beacon服务
	 */
	public abstract void stopBeaconService();

}

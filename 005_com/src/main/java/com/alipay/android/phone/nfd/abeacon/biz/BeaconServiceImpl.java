/*
 * Implements the BeaconService API by passing beacon scan, beep, info-read, token and app-data
 * calls to a BeaconManager, and by enabling or querying the Bluetooth adapter directly. onCreate
 * records once whether BLE is supported, creates the manager and applies the scan period only in
 * that case, and registers a receiver for adapter state changes that onDestroy unregisters.
 * stopBeaconService destroys the manager and drops it. Scan, beep and beacon-info calls recreate
 * it on demand, while token and app-data calls return false until one of those calls has recreated
 * it. Scan calls return a task id that stopScanBeacons takes to end that scan.
 */
package com.alipay.android.phone.nfd.abeacon.biz;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alipay.android.phone.nfd.abeacon.Utils.BeaconUtil;
import com.alipay.android.phone.nfd.abeacon.api.BeaconBeepListener;
import com.alipay.android.phone.nfd.abeacon.api.BeaconOperationListener;
import com.alipay.android.phone.nfd.abeacon.api.BeaconScanListener;
import com.alipay.android.phone.nfd.abeacon.api.BeaconService;
import com.alipay.android.phone.nfd.abeacon.api.BluetoothListener;
import com.alipay.android.phone.nfd.abeacon.api.DeviceInfoListener;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.taobao.mteam.abeacon.found.BeaconManager;

import java.util.List;

public class BeaconServiceImpl extends BeaconService
{
  public static final String TAG = BeaconServiceImpl.class.getName();
  /**
   * Stays null after onCreate on devices without BLE, and is cleared by stopBeaconService and
   * onDestroy; most calls below recreate it lazily.
   */
  BeaconManager beaconManager;
  BluetoothListener bluetoothListener;
  BluetoothStateReceiver bluetoothStateReceiver;
  /**
   * Starts true and is overwritten in onCreate; when it is false, the scan, beep and beacon-info
   * calls return false or null without touching the manager.
   */
  boolean supportBle = true;

  @Override
  public boolean enableBluetooth(BluetoothListener paramBluetoothListener)
  {
    try
    {
      BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      // A null default adapter means the device has no Bluetooth at all, so there is nothing to
      // enable.
      if (localBluetoothAdapter == null)
        return false;
      // If Bluetooth is already on, the call succeeds without storing the listener.
      if (localBluetoothAdapter.isEnabled())
        return true;
      // The listener is kept only when an enable request is actually made; enable() returning true
      // means the request was started, not that the adapter is already on.
      this.bluetoothListener = paramBluetoothListener;
      return localBluetoothAdapter.enable();
    }
    catch (SecurityException localSecurityException)
    {
      // Thrown when the app lacks the Bluetooth permission; it is reported as a failure instead of
      // being propagated.
      LogUtil.log(TAG, "SecurityException in enableBluetooth");
      return false;
    }
  }

  @Override
  public boolean isBluetoothEnabled()
  {
    try
    {
      BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      if (localBluetoothAdapter == null)
        return false;
      return localBluetoothAdapter.isEnabled();
    }
    catch (SecurityException localSecurityException)
    {
      LogUtil.log(TAG, "SecurityException in isBluetoothEnabled");
      return false;
    }
  }

  @Override
  public boolean isSupportBLE()
  {
    return BeaconUtil.isBluetoothAvailable(getMicroApplicationContext().getApplicationContext());
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    // Checked once here; later calls rely on this cached value instead of querying again.
    this.supportBle = isSupportBLE();
    if (this.supportBle)
    {
      this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
      ScanPeriodManager.applyScanPeriod(this.beaconManager);
    }
    // Registered even without BLE support, so onDestroy can unregister it without a check.
    this.bluetoothStateReceiver = new BluetoothStateReceiver(this);
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
    getMicroApplicationContext().getApplicationContext().registerReceiver(this.bluetoothStateReceiver, localIntentFilter);
  }

  @Override
  protected void onDestroy(Bundle paramBundle)
  {
    LogUtil.log("BeaconServiceImpl", "onDestroy");
    if (this.beaconManager != null)
      this.beaconManager.destroy();
    // Clearing the field means later calls either recreate the manager or return false, instead of
    // using the destroyed one.
    this.beaconManager = null;
    getMicroApplicationContext().getApplicationContext().unregisterReceiver(this.bluetoothStateReceiver);
  }

  @Override
  public boolean readBeaconsInfo(BeaconInfo paramBeaconInfo, DeviceInfoListener paramDeviceInfoListener)
  {
    if (!this.supportBle)
      return false;
    // Recreated after stopBeaconService, but unlike in the scan methods, the scan period is not
    // reapplied.
    if (this.beaconManager == null)
      this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
    LogUtil.log(TAG, "readBeaconsInfo");
    boolean bool = this.beaconManager.readBeaconInfo(paramBeaconInfo, new DeviceInfoCallback(paramDeviceInfoListener));
    LogUtil.log(TAG, "readBeaconsInfo:" + bool);
    return bool;
  }

  @Override
  public boolean readDeviceAppData(BeaconInfo paramBeaconInfo, byte[] paramArrayOfByte, BeaconOperationListener paramBeaconOperationListener)
  {
    // Unlike the beacon-info read, this neither checks BLE support nor recreates the manager, so
    // it returns false after stopBeaconService until a scan or beep call has rebuilt it.
    if (this.beaconManager != null)
      return this.beaconManager.readDeviceAppData(paramBeaconInfo, paramArrayOfByte, paramBeaconOperationListener);
    return false;
  }

  @Override
  public boolean readToken(BeaconInfo paramBeaconInfo, BeaconOperationListener paramBeaconOperationListener)
  {
    // Same rule as readDeviceAppData: false whenever the manager is absent.
    if (this.beaconManager != null)
      return this.beaconManager.readToken(paramBeaconInfo, paramBeaconOperationListener);
    return false;
  }

  @Override
  public String scanBeacons(BeaconScanListener paramBeaconScanListener)
  {
    LogUtil.log(TAG, "scanBeacons");
    if (!this.supportBle)
      return null;
    // Lazy recreation after stopBeaconService also reapplies the scan period, as onCreate does.
    if (this.beaconManager == null)
    {
      this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
      ScanPeriodManager.applyScanPeriod(this.beaconManager);
    }
    LogUtil.log(TAG, "startScan");
    // Passes null where scanBeaconsByIDList passes its ID list; the returned task id is what
    // stopScanBeacons takes to end this scan.
    return this.beaconManager.startScan(null, new BeaconScanAdapter("scanBeacons", paramBeaconScanListener));
  }

  @Override
  public String scanBeaconsByIDList(List<BeaconInfo> paramList, BeaconScanListener paramBeaconScanListener)
  {
    LogUtil.log("BeaconServiceImpl", "scanBeaconsByIDList");
    if (!this.supportBle)
      return null;
    if (this.beaconManager == null)
    {
      this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
      ScanPeriodManager.applyScanPeriod(this.beaconManager);
    }
    return this.beaconManager.startScan(paramList, new BeaconScanAdapter("scanBeaconsByIDList", paramBeaconScanListener));
  }

  @Override
  public List<BeaconInfo> scanBeaconsForImmediateResult(List<BeaconInfo> paramList)
  {
    // Returns null instead of an empty list when BLE is unsupported, so callers must handle null.
    if (!this.supportBle)
      return null;
    if (this.beaconManager == null)
    {
      this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
      ScanPeriodManager.applyScanPeriod(this.beaconManager);
    }
    return this.beaconManager.scanImmediately(paramList);
  }

  @Override
  public boolean startBeaconsBeep(BeaconInfo paramBeaconInfo, BeaconBeepListener paramBeaconBeepListener)
  {
    if (!this.supportBle)
      return false;
    if (this.beaconManager == null)
      this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
    return this.beaconManager.startBeep(paramBeaconInfo, new BeepStartAdapter(paramBeaconBeepListener));
  }

  @Override
  public void stopBeaconService()
  {
    if (this.beaconManager != null)
    {
      LogUtil.log(TAG, "stopBeaconService");
      // Destroys the manager but leaves the Bluetooth state receiver registered; only onDestroy
      // unregisters it.
      this.beaconManager.destroy();
      this.beaconManager = null;
    }
  }

  @Override
  public boolean stopBeaconsBeep(BeaconInfo paramBeaconInfo, BeaconBeepListener paramBeaconBeepListener)
  {
    if (!this.supportBle)
      return false;
    if (this.beaconManager == null)
      this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
    return this.beaconManager.stopBeep(paramBeaconInfo, new BeepStopAdapter(paramBeaconBeepListener));
  }

  @Override
  public boolean stopScanBeacons(String paramString)
  {
    // With no manager there is no running scan, so stopping is reported as successful.
    if (this.beaconManager == null)
      return true;
    return this.beaconManager.stopScan(paramString);
  }

  @Override
  public boolean stopScanBeaconsFroImmediateResult()
  {
    // Defaults to true for the same reason: there is nothing to stop without a manager.
    boolean bool = true;
    if (this.beaconManager != null)
      bool = this.beaconManager.stopImmediateScan();
    return bool;
  }

  @Override
  public boolean writeDeviceAppData(BeaconInfo paramBeaconInfo, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, BeaconOperationListener paramBeaconOperationListener)
  {
    if (this.beaconManager != null)
      return this.beaconManager.writeDeviceAppData(paramBeaconInfo, paramArrayOfByte1, paramArrayOfByte2, paramBeaconOperationListener);
    return false;
  }
}

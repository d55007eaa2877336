/*
 * Runs a background beacon sniffer. startScanBeacons starts a BeaconManager scan with a
 * ScanResultCallback, registers a ServiceInfoReceiver for long-link broadcasts, and posts a
 * cache-check task onto a static worker thread. Beacons are marked as matching in
 * LocalDeviceServiceManager before an RPC looks up their services. tryUpdateMatchedService then
 * sends the collected matched services to the DeviceScanListener when they differ from the last
 * ones sent. The static helpers take the instance as a parameter instead of using this, and the
 * scanning flag makes repeated starts no-ops until stopScanBeacons or clearScanning resets it.
 */
package com.alipay.android.phone.nfd.abeacon.biz;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.nfd.abeacon.Utils.BeaconUtil;
import com.alipay.android.phone.nfd.abeacon.api.BeaconSnifferService;
import com.alipay.android.phone.nfd.abeacon.api.DeviceScanListener;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconServiceInfo;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.taobao.mteam.abeacon.found.BeaconManager;
import com.taobao.mteam.abeacon.found.listeners.BeaconScanCallback;

import java.util.ArrayList;
import java.util.List;

public class BeaconSnifferServiceImpl extends BeaconSnifferService
{
  public static final String BEACON_LONGLINK_TYPE = "com.alipay.longlink.TRANSFER_APBeacon";
  static final String logTag = BeaconSnifferServiceImpl.class.getSimpleName();
  /**
   * Static, so the worker thread is created on the first successful start and shared by every
   * instance of this class.
   */
  static Handler workerHandler;
  private static HandlerThread workerThread;
  LocalBroadcastManager localBroadcastManager;
  final BeaconScanCallback scanCallback = new ScanResultCallback(this);
  BeaconManager beaconManager;

  boolean scanning = false;

  DeviceScanListener deviceScanListener = null;
  final LocalDeviceServiceManager deviceServiceManager = new LocalDeviceServiceManager();
  private final BroadcastReceiver longLinkReceiver = new ServiceInfoReceiver(this);
  /**
   * The task id returned by startScan; stopScanBeacons passes it back to stop that scan.
   */
  String scanTaskId;
  private final Runnable cacheCheckTask = new CacheCheckRunnable(this);

  /**
   * matchedServices holds what the listener was last given, and latestServices is a scratch list
   * refilled on every update check.
   */
  List<BeaconServiceInfo> matchedServices = new ArrayList();
  List<BeaconServiceInfo> latestServices = new ArrayList();

  /**
   * Every element must be a BeaconInfo. A bad element throws mid-loop, after earlier beacons
   * already got state STATE_MATCHING and before any request starts.
   */
  static void matchBeaconServiceFromRpc(BeaconSnifferServiceImpl impl, List list)
  {
    LogUtil.log(logTag, "in matchBeaconServiceFromRpc infos:" + list);
    for (Object item : list)
      impl.deviceServiceManager.setBeaconState(((BeaconInfo) item).getBeaconID(), LocalDeviceServiceManager.STATE_MATCHING);
    RpcExcutor excutor = new MatchServiceRpcExecutor(impl, list);
    excutor.setShowProgressDialog(false);
    excutor.setShowNetworkErrorView(false);
    LogUtil.log(logTag, "in matchBeaconServiceFromRpc before start");
    excutor.start();
  }

  // Notifies the listener only when the set of matched gotoUrls has changed.
  static void tryUpdateMatchedService(BeaconSnifferServiceImpl impl)
  {
    LogUtil.log(logTag, "tryUpdateMatchedService");
    impl.latestServices.clear();
    impl.deviceServiceManager.collectMatchedServices(impl.latestServices);
    boolean sameList;
    // The two lists count as equal when they have the same size and each latest gotoUrl appears
    // among the matched ones, in any order. For example, matched [A, B] against latest [B, A] is
    // unchanged, while latest [A, C] fails on C and triggers a notification.
    if (impl.latestServices.size() == impl.matchedServices.size())
    {
      sameList = true;
      for (BeaconServiceInfo latest : impl.latestServices)
      {
        boolean found = false;
        for (BeaconServiceInfo matched : impl.matchedServices)
        {
          if (latest.displayPanel.gotoUrl.equals(matched.displayPanel.gotoUrl))
          {
            found = true;
            break;
          }
        }
        if (!found)
        {
          sameList = false;
          break;
        }
      }
    }
    else
    {
      sameList = false;
    }
    if (sameList)
    {
      LogUtil.log(logTag, "tryUpdateMatchedService isSameList size:" + impl.latestServices.size());
      return;
    }
    // The listener receives the matchedServices list itself, which is cleared and refilled on the
    // next change.
    impl.matchedServices.clear();
    impl.matchedServices.addAll(impl.latestServices);
    impl.deviceScanListener.onDevicesFound(impl.matchedServices);
  }

  static void clearScanning(BeaconSnifferServiceImpl impl)
  {
    impl.scanning = false;
  }

  static void clearBeaconManager(BeaconSnifferServiceImpl impl)
  {
    impl.beaconManager = null;
  }

  @Override
  public void attachContext(MicroApplicationContext paramMicroApplicationContext)
  {
    LogUtil.log(logTag, "attachContext");
    super.attachContext(paramMicroApplicationContext);
    // Registers advice on the framework's MicroApplicationContextImpl.exit(), so ExitAdvice is
    // tied to the framework exiting.
    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.exit()"}, new ExitAdvice(this));
  }

  @Override
  public void clearAllBeaconInfos()
  {
    this.deviceServiceManager.clearAll();
  }

  @Override
  public void clearServiceInfo(String paramString)
  {
    this.deviceServiceManager.clearServiceInfo(paramString);
    // Emptying matchedServices makes the next update check notify the listener unless its
    // collected list is also empty.
    this.matchedServices.clear();
  }

  @Override
  public boolean isSupportBLE()
  {
    return BeaconUtil.isBluetoothAvailable(getMicroApplicationContext().getApplicationContext());
  }

  @Override
  public void setWatchingIbeaconUuids(List<String> paramList)
  {
    this.deviceServiceManager.setWatchingUuids(paramList);
  }

  @Override
  public void startScanBeacons(DeviceScanListener paramDeviceScanListener)
  {
    LogUtil.log(logTag, "startScanBeacons");
    // Repeated calls while scanning are ignored and keep the first listener.
    if (!this.scanning)
    {
      LogUtil.log(logTag, "first post runnableCheckCache");
      this.deviceScanListener = paramDeviceScanListener;
      if (this.beaconManager == null)
        this.beaconManager = BeaconManager.getInstance(getMicroApplicationContext().getApplicationContext());
      // If the scan period cannot be applied, nothing is registered and scanning stays false, so a
      // later call tries again; the listener set above is still replaced.
      if (ScanPeriodManager.applyScanPeriod(this.beaconManager))
      {
        LogUtil.log(logTag, "registerLongLinkService");
        if (this.localBroadcastManager == null)
          this.localBroadcastManager = LocalBroadcastManager.getInstance(getMicroApplicationContext().getApplicationContext());
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("com.alipay.longlink.TRANSFER_APBeacon");
        // The receiver listens for the BEACON_LONGLINK_TYPE action; stopScanBeacons unregisters
        // it.
        this.localBroadcastManager.registerReceiver(this.longLinkReceiver, localIntentFilter);
        LogUtil.log(logTag, "startScanBeacons");
        this.scanTaskId = this.beaconManager.startScan(null, this.scanCallback);
        this.scanning = true;
        if (workerThread == null)
        {
          workerThread = new HandlerThread("beacon_checker");
          workerThread.start();
          workerHandler = new Handler(workerThread.getLooper());
        }
        // The cache check is posted on every successful start, including restarts after
        // stopScanBeacons.
        workerHandler.post(this.cacheCheckTask);
        LogUtil.log(logTag, "startScanBeacons, taskId = " + this.scanTaskId);
      }
    }
  }

  @Override
  public void stopScanBeacons()
  {
    LogUtil.log(logTag, "stopScanBeacons, taskId = " + this.scanTaskId);
    if (this.localBroadcastManager != null)
    {
      this.localBroadcastManager.unregisterReceiver(this.longLinkReceiver);
      // Dropping the broadcast manager makes the next start fetch it again and register the
      // receiver again.
      this.localBroadcastManager = null;
    }
    if (this.beaconManager != null)
    {
      LogUtil.log(logTag, "stopScanBeacons, beaconManager != null, taskId = " + this.scanTaskId);
      // The manager is stopped but kept, so the next start reuses it instead of calling
      // getInstance.
      this.beaconManager.stopScan(this.scanTaskId);
    }
    this.scanning = false;
  }
}

/*
 * A Runnable that stores a device identifier into a shared DeviceInfo and then wakes threads
 * waiting on its utdidLock.
 */
package com.alipay.pushsdk.util;

import com.ut.device.UTDevice;

final class UtdidFetcher implements Runnable {
  final DeviceInfo deviceInfo;

  UtdidFetcher(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public final void run() {
    // The flag is true exactly while getUtdid runs, and it is cleared only after utdid has been
    // assigned.
    this.deviceInfo.isFetchingUtdid.set(true);
    this.deviceInfo.utdid = UTDevice.getUtdid(this.deviceInfo.context);
    this.deviceInfo.isFetchingUtdid.set(false);
    // notifyAll requires holding the lock's monitor; waiters wake after the new utdid is in place.
    synchronized (this.deviceInfo.utdidLock) {
      this.deviceInfo.utdidLock.notifyAll();
    }
  }
}

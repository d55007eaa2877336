/*
 * Sends barcode-related requests to a wearable device through the shared BarcodeAdapter singleton.
 * Each public operation locks this instance, resets isFinish, passes the Context stored by init to
 * adapter.init, and then calls sendDataToDevice with a payload from BarcodeMessageUtil (or caller
 * data) and a BarcodeService$n callback object wrapping the caller's AuthenticatorCallback. Until
 * init has run, mContext is null and that null is what the adapter receives. disconnectAll sets
 * isFinish to true and asks the adapter to disconnect.
 */
package com.alipay.security.mobile.barcode.api;

import android.content.Context;

import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.barcode.adapter.BarcodeAdapter;
import com.alipay.security.mobile.barcode.util.BarcodeMessageUtil;
import com.alipay.security.mobile.util.CommonUtils;
import com.alipay.security.mobile.wearable.config.WearableConfigModel;
import com.alipay.security.mobile.wearable.config.WearableConfigUtil;

public class BarcodeService
{
  /**
   * The single instance is created eagerly when the class loads, and the constructor is private,
   * so getInstance always returns this object.
   */
  private static BarcodeService instance = new BarcodeService();
  /**
   * The Context set by init, passed to BarcodeAdapter.init on every call; null until init runs.
   */
  private Context mContext;
  boolean isFinish = false;

  private BarcodeService()
  {
  }

  public static final BarcodeService getInstance()
  {
    synchronized (BarcodeService.class)
    {
      return instance;
    }
  }

  public void disconnectAll()
  {
    synchronized (this)
    {
      // isFinish is set before the adapter call, so it is true even if init or disconnect throws.
      this.isFinish = true;
      try {
        BarcodeAdapter adapter = BarcodeAdapter.getInstance();
        adapter.init(this.mContext);
        adapter.disconnect();
      } catch (Exception e) {
        AuthenticatorLOG.error(e);
      }
    }
  }
  public void getWearableAuthInfo(String address, AuthenticatorCallback callback) {
    synchronized (this) {
      this.isFinish = false;
      BarcodeAdapter adapter = BarcodeAdapter.getInstance();
      adapter.init(this.mContext);
      adapter.sendDataToDevice(address, BarcodeMessageUtil.getFirstWatchRequestData(), new BarcodeService$1(this, callback));
    }
  }

  public void init(Context context) {
    synchronized (this) {
      this.isFinish = false;
      this.mContext = context;
    }
  }

  /**
   * Looks the address up in the wearable config; true only when a model exists for that MAC
   * address and reports QR code support.
   */
  public boolean isSupportBarcode(String macAddress)
  {
    synchronized (this) {
      WearableConfigModel model = WearableConfigUtil.getConfig().getModelByMacAddress(macAddress);
      if ((model != null) && (model.isSupportQRCode()))
        return true;
    }
    return false;
  }

  public void sendNormalData(String address, String data, AuthenticatorCallback callback) {
    synchronized (this) {
      this.isFinish = false;
      BarcodeAdapter adapter = BarcodeAdapter.getInstance();
      adapter.init(this.mContext);
      adapter.sendDataToDevice(address, data, new BarcodeService$4(this, callback, adapter));
    }
  }

  public void sendRegisterInfo(String address, String registerInfo1, String registerInfo2, String registerInfo3, String registerInfo4, AuthenticatorCallback callback)
  {
    synchronized (this) {
      this.isFinish = false;
      BarcodeAdapter adapter = BarcodeAdapter.getInstance();
      adapter.init(this.mContext);
      adapter.sendDataToDevice(address, BarcodeMessageUtil.getSecondWatchRequestData(registerInfo1, registerInfo2, registerInfo3, registerInfo4), new BarcodeService$3(this, callback, adapter));
    }
  }

  /**
   * A blank address sends nothing and never invokes the callback; see also the early return for
   * "elb" addresses below.
   */
  public void unbindWatch(String address, AuthenticatorCallback callback) {
    synchronized (this) {
      if (!CommonUtils.isBlank(address)) {
        String target = address;
        // addresses without a transport suffix default to "spp"; "elb" ones are not unbound here
        if (!address.contains("#")) {
          target = address + "#" + "spp";
        } else {
          // Example: "AA:BB#ELB" splits to ["AA:BB","ELB"] and returns; "AA:BB#ble" keeps its
          // suffix and is sent unchanged; "AA:BB" becomes "AA:BB#spp".
          String[] parts = address.split("#");
          if ((parts.length >= 2) && ("elb".equalsIgnoreCase(parts[1]))) {
            return;
          }
        }
        address = target;
        this.isFinish = false;
        BarcodeAdapter adapter = BarcodeAdapter.getInstance();
        adapter.init(this.mContext);
        adapter.sendDataToDevice(address, BarcodeMessageUtil.getUnbindRequestData(), new BarcodeService$2(this, callback, adapter));
      }
    }
  }
}

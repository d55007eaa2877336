/*
 * Process-wide access point for trusted-application queries and commands tied to hard
 * certificates. Several methods send one TA command, time it, log a success or failure stub, and
 * decode the reply. These cover the TA version, the device ID, the certificate serial-number list
 * and the supported certificate types, and they return -1 or null on failure. The IFAAManager
 * obtained at construction answers device-model and biometric-type queries and forwards raw
 * commands.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.hardcert.manager;

import android.content.Context;
import android.util.Base64;

import com.alipay.fido.message.ByteUtils;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.manager.IFAAManagerFactory;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta.TACommands;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta.TAInterationV1;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.api.SEStatus;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.AlipayWalletUtil;
import com.alipay.security.mobile.util.AlipayWalletUtil$StubTag;
import com.alipay.security.mobile.util.CommonUtils;

import org.ifaa.android.manager.IFAAManager;
import org.ifaa.android.manager.IFAAManagerV2;

public class IFAAHardCertManagerAdapter {
  private Context mContext;
  private IFAAManager mIFAAManager;

  private static IFAAHardCertManagerAdapter sInstance = null;
  private static final Object mInstanceLock = new Object();

  /**
   * The manager is resolved once here and shared by all later calls.
   */
  private IFAAHardCertManagerAdapter(Context context) {
    mContext = context;
    mIFAAManager = IFAAManagerFactory.getIFAAManager(mContext);
  }

  public static IFAAHardCertManagerAdapter getInstance(Context keyContext) {
    synchronized (mInstanceLock) {
      if (sInstance == null) {
        sInstance = new IFAAHardCertManagerAdapter(keyContext);
      }
      return sInstance;
    }
  }

  /**
   * Returns the reply bytes read as an int through ByteUtils.toInt, or -1 on a non-zero status or
   * any Throwable.
   */
  public int getTaVersion() {
    int errorCode = 263;
    try {
      long startTime = System.currentTimeMillis();
      Result result = TAInterationV1.sendCommand(this.mContext,
          TACommands.COMMAND_GET_TA_VERSION);
      long endTime = System.currentTimeMillis();

      if (result.getStatus() == 0) {
        byte[] byData = result.getData();
        AlipayWalletUtil.logStub(263, endTime - startTime,
            AlipayWalletUtil$StubTag.FPSUCCESS.toString(), ByteUtils.toHexString(byData));
        return ByteUtils.toInt(byData);
      }

      AlipayWalletUtil.logStub(263, endTime - startTime,
          AlipayWalletUtil$StubTag.FPFAILED.toString(), String.valueOf(result.getStatus()));
      return -1;
    } catch (Throwable e) {
      AlipayWalletUtil.logStub(errorCode, 0L,
          AlipayWalletUtil$StubTag.FPFAILED.toString(), "异常:" + e.toString());
      AuthenticatorLOG.error(e);
    }
    return -1;
  }

  /**
   * Returns the reply bytes as URL-safe Base64 (flag 8) with any newlines removed, or null on
   * failure.
   */
  public String getDeviceID() {
    int errorCode = 12;
    try {
      long startTime = System.currentTimeMillis();
      Result result = TAInterationV1.sendCommand(this.mContext, TACommands.COMMAND_GETDEVICEID);
      long endTime = System.currentTimeMillis();

      if (result.getStatus() == 0) {
        String deviceID = Base64.encodeToString(result.getData(), 8).replace("\n", "");
        AlipayWalletUtil.logStub(12, endTime - startTime,
            AlipayWalletUtil$StubTag.FPSUCCESS.toString(), deviceID);
        return deviceID;
      }

      AlipayWalletUtil.logStub(12, endTime - startTime,
          AlipayWalletUtil$StubTag.FPFAILED.toString(), String.valueOf(result.getStatus()));
      return null;
    } catch (Throwable e) {
      AlipayWalletUtil.logStub(errorCode, 0L,
          AlipayWalletUtil$StubTag.FPFAILED.toString(), "异常:" + e.toString());
      AuthenticatorLOG.error(e);
    }
    return null;
  }

  /**
   * Spaces are turned into underscores, so "Model X 1" becomes "Model_X_1"; a blank value is
   * returned unchanged.
   */
  public String getDeviceModel() {
    synchronized (this){
      long start = System.currentTimeMillis();
      String deviceModel = this.mIFAAManager.getDeviceModel();
      long end = System.currentTimeMillis();
      AlipayWalletUtil.logStub(512, end - start,
          AlipayWalletUtil$StubTag.FPSUCCESS.toString(), deviceModel);
      if (!CommonUtils.isBlank(deviceModel)) {
        deviceModel = deviceModel.replace(" ", "_");
      }
      return deviceModel;
    }
  }

  /**
   * Version 2 or later managers go through processCmdV2, where an exception yields null. Older
   * managers use processCmd, and exceptions from it are not caught here.
   */
  public byte[] invokeCmd(byte[] message) {
    synchronized (this) {
      byte[] result = null;
      if (this.mIFAAManager.getVersion() >= 2) {
        try {
          IFAAManagerV2 ifaaManagerV2 = (IFAAManagerV2)this.mIFAAManager;
          result = ifaaManagerV2.processCmdV2(this.mContext, message);
        } catch (Exception e) {
          AuthenticatorLOG.error(e);
          result = null;
        }
      } else {
        result = this.mIFAAManager.processCmd(this.mContext, message);
      }
      return result;
    }
  }


  /**
   * Returns the serial numbers as hex strings joined by "^", "" for empty reply data, and null on
   * a non-zero status or a Throwable.
   */
  public String getHardCertSNList() {
    int errorCode = 270;
    try {
      AuthenticatorLOG.fpInfo("ifaa hard cert gethardcertsnlist enter");

      long startTime = System.currentTimeMillis();
      Result result = TAInterationV1.sendCommand(this.mContext, TACommands.COMMAND_GET_SN_LIST);
      long endTime = System.currentTimeMillis();

      AuthenticatorLOG.fpInfo("getHardCertSNList, tee result status:" + result.getStatus());

      switch (result.getStatus()) {
        //结果成功返回
        case 0:
          AuthenticatorLOG.fpInfo("ifaa hard cert gethardcertsnlist exit [result: success] [timecost:" + (endTime - startTime) + "]");
          AlipayWalletUtil.logStub(270, endTime - startTime,
              AlipayWalletUtil$StubTag.FPSUCCESS.toString(), null);
          // Marks the applet status as 0 only when the TA returns success.
          SEStatus.setAlipayAppletStatus(this.mContext, 0);
          AuthenticatorLOG.fpInfo("getHardCertSNList, tee result data.length:" + result.getData().length);
          //parse result data
          String snList = "";
          // Each entry is a 4-byte prefix, then a 1-byte length N, then N serial bytes. For
          // example, 4 prefix bytes, 02, AB, CD, then 4 prefix bytes, 01, EF gives the hex of AB
          // CD, then "^", then the hex of EF.
          for (int i = 0; i < result.getData().length;) {
            int entryStart = i;
            // skip the 4-byte prefix of the entry
            i += 4;

            // A reply cut off inside the prefix, or before the length byte, ends parsing and keeps
            // the entries read so far.
            if (result.getData().length < (i+1))
              break;

            //sn length
            int snLength = result.getData()[i];
            i++;

            if (result.getData().length < (i+snLength))
              break;

            byte[] sn = new byte[snLength];
            System.arraycopy(result.getData(), i, sn, 0, snLength);

            i += snLength;

            // The separator goes before every entry except the one starting at offset 0.
            if (entryStart != 0)
              snList += "^";
            snList += ByteUtils.toHexString(sn);
          }
          return snList;

        //结果失败返回
        default:
          AlipayWalletUtil.logStub(270, endTime - startTime,
              AlipayWalletUtil$StubTag.FPFAILED.toString(), result.getStatusStringIFAA2());
          AuthenticatorLOG.fpInfo("ifaa hard cert gethardcertsnlist exit [result: " + result.getStatusStringIFAA2() + "] [timecost:" + (endTime - startTime) + "]");
          break;
      }
    } catch (Throwable e) {
      AuthenticatorLOG.error(e);
      AlipayWalletUtil.logStub(errorCode, 0L,
          AlipayWalletUtil$StubTag.FPFAILED.toString(), e.toString());
    }
    return null;
  }

  /**
   * Returns the raw reply bytes as one hex string, or null on a non-zero status or a Throwable.
   */
  public String getSupportCertType() {
    int errorCode = 269;
    try {
      AuthenticatorLOG.fpInfo("ifaa hard cert getsupportcerttype enter");

      long startTime = System.currentTimeMillis();
      Result result = TAInterationV1.sendCommand(this.mContext, TACommands.COMMAND_CERT_GET_SUPPORT_TYPE);
      long endTime = System.currentTimeMillis();

      switch (result.getStatus()) {
        //结果成功返回
        case 0:
          String certType = ByteUtils.toHexString(result.getData());
          AlipayWalletUtil.logStub(269, endTime - startTime,
              AlipayWalletUtil$StubTag.FPSUCCESS.toString(), null);
          AuthenticatorLOG.fpInfo("ifaa hard cert getsupportcerttype exit [result: success] [timecost:" + (endTime - startTime) + "]");
          return certType;

        //结果失败返回
        default:
          AlipayWalletUtil.logStub(269, endTime - startTime,
              AlipayWalletUtil$StubTag.FPFAILED.toString(), result.getStatusStringIFAA2());
          AuthenticatorLOG.fpInfo("ifaa hard cert getsupportcerttype exit [result: " + result.getStatusStringIFAA2() + "] [timecost:" + (endTime - startTime) + "]");
          break;
      }
    } catch (Throwable e) {
      AlipayWalletUtil.logStub(errorCode, 0L,
          AlipayWalletUtil$StubTag.FPFAILED.toString(), e.toString());
      AuthenticatorLOG.error(e);
    }
    return null;
  }

  /**
   * Returns 0 when no manager was resolved.
   */
  public int getSupportBIOTypes() {
    synchronized (this) {
      return (this.mIFAAManager == null?0:this.mIFAAManager.getSupportBIOTypes(this.mContext));
    }
  }
}

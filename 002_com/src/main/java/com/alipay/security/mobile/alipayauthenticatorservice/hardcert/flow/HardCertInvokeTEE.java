/*
 * Carries out a hard-certificate command by sending data from the request to the trusted
 * application and turning the reply into a result Bundle. The request's "KEY_MESSAGE" holds an
 * IFAFMessage as JSON, and the identify data in its signed part is the command payload. For each
 * of the four certificate commands the call is timed and logged as success or failure. On success
 * the message header and the reply are wrapped into a registration response with code 100. Any
 * other status, or an exception, gives code 101.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.hardcert.flow;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.util.FingerprintDataUtil;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta.TACommands;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta.TAInterationV1;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.util.IFAFDataUtil;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.AlipayWalletUtil;
import com.alipay.security.mobile.util.AlipayWalletUtil$StubTag;
import com.google.gson.Gson;

import org.ifaa.ifaf.OperationHeader;
import org.ifaa.ifaf.message.IFAFMessage;

public class HardCertInvokeTEE extends HardCertAuth {
  protected static final String TAG = HardCertInvokeTEE.class.getSimpleName();

  public HardCertInvokeTEE(Context context, Bundle message) {
    super(context, message);
  }

  /**
   * Throws if the message string, its signed data or its identify data is missing; doTransaction
   * catches that.
   */
  private Bundle sendMessageToTee(int command) {
    byte[] cmdData = null;
    Bundle result = null;

    String msg = this.mMessage.getString("KEY_MESSAGE");
    IFAFMessage ifafMessage = new Gson().fromJson(msg, IFAFMessage.class);
    // Flag 8 is Base64.URL_SAFE, so the payload is expected in the URL-safe alphabet.
    cmdData = Base64.decode(ifafMessage.getSignedData().getIdentifyData(), 8);

    AuthenticatorLOG.fpInfo("ifaa hard cert enter");
    long start = System.currentTimeMillis();
    // This is a blocking call, and its wall-clock duration becomes the timecost reported in the
    // logs.
    Result regResult = TAInterationV1.sendCommandAndData(this.mContext, command, cmdData);
    long end = System.currentTimeMillis();

    long costTime = end - start;

    // Logs the raw status for every command before the branch below separates success from
    // failure.
    AlipayWalletUtil.logStub(40, 0L,
        "hardcert operate tee response status:" + regResult.getStatus(), null);

    // Only status 0 counts as success; each command logs under its own stub code (265 CSR, 266
    // install, 267 sign, 268 delete).
    if (regResult.getStatus() == 0) {
      if (command == TACommands.COMMAND_CERT_INSTALL) {
        AlipayWalletUtil.logStub(266, costTime,
            AlipayWalletUtil$StubTag.FPSUCCESS.toString(), null);
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert install exit [result: success] [timecost:" + costTime + "]");
      } else if (command == TACommands.COMMAND_CERT_GENCSR) {
        AlipayWalletUtil.logStub(265, costTime,
            AlipayWalletUtil$StubTag.FPSUCCESS.toString(), null);
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert csr exit [result: success] [timecost:" + costTime + "]");
      } else if (command == TACommands.COMMAND_CERT_SIGN) {
        AlipayWalletUtil.logStub(267, costTime,
            AlipayWalletUtil$StubTag.FPSUCCESS.toString(), null);
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert sign exit [result: success] [timecost:" + costTime + "]");
      } else if (command == TACommands.COMMAND_CERT_DELETE) {
        AlipayWalletUtil.logStub(268, costTime,
            AlipayWalletUtil$StubTag.FPSUCCESS.toString(), null);
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert delete exit [result: success] [timecost:" + costTime + "]");
      }
      OperationHeader header = new OperationHeader();
      header = ifafMessage.getHeader();
      // The response is built from the device model cached by doAuth, the incoming header and the
      // full TA result.
      String ret = IFAFDataUtil.makeRegResponse(this.mAAID, header, regResult);
      result = IFAFDataUtil.constructResultBundle(
          this.getReponseType(), 100, ret);
    } else {
      // Failures are logged per command with the readable status string, and the numeric status
      // becomes the Bundle's message, for example status 5 becomes "5".
      if (command == TACommands.COMMAND_CERT_INSTALL) {
        AlipayWalletUtil.logStub(266, costTime,
            AlipayWalletUtil$StubTag.FPFAILED.toString(), regResult.getStatusStringIFAA2());
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert install exit [result: " + regResult.getStatusStringIFAA2() + "] [timecost:" + costTime + "]");
      } else if (command == TACommands.COMMAND_CERT_GENCSR) {
        AlipayWalletUtil.logStub(265, costTime,
            AlipayWalletUtil$StubTag.FPFAILED.toString(), regResult.getStatusStringIFAA2());
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert csr exit [result: " + regResult.getStatusStringIFAA2() + "] [timecost:" + costTime + "]");
      } else if (command == TACommands.COMMAND_CERT_SIGN) {
        AlipayWalletUtil.logStub(267, costTime,
            AlipayWalletUtil$StubTag.FPFAILED.toString(), regResult.getStatusStringIFAA2());
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert sign exit [result: " + regResult.getStatusStringIFAA2() + "] [timecost:" + costTime + "]");
      } else if (command == TACommands.COMMAND_CERT_DELETE) {
        AlipayWalletUtil.logStub(268, costTime,
            AlipayWalletUtil$StubTag.FPFAILED.toString(), regResult.getStatusStringIFAA2());
        AuthenticatorLOG.fpInfo(
            "ifaa hard cert delete exit [result: " + regResult.getStatusStringIFAA2() + "] [timecost:" + costTime + "]");
      }
      AuthenticatorLOG.error(TAG, "hardcert register result not 0, " + regResult.getStatusStringIFAA2());
      // The failure Bundle is built by the fingerprint utility, whereas the success and exception
      // paths use the IFAF one.
      result = FingerprintDataUtil.constructResultBundle(this.getReponseType(),
          101, regResult.getStatus() + "");
    }
    return result;
  }

  /**
   * Any exception, such as malformed JSON or missing fields, becomes a bare 101 result, so callers
   * always receive a Bundle.
   */
  protected Bundle doTransaction(int command) {
    Bundle result = null;
    try {
      result = this.sendMessageToTee(command);
    } catch (Exception e) {
      AuthenticatorLOG.error("hardcert register", e);
      result = IFAFDataUtil.constructResultBundle(this.getReponseType(), 101);
    }
    return result;
  }

  protected int getReponseType() {
    return 40;
  }
}

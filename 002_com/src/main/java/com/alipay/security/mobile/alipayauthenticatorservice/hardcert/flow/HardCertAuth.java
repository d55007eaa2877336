/*
 * Base for hard-certificate operations. doAuth checks the request, reads the integer under
 * "KEY_OPERATIONT_TYPE" and maps 30 to CSR generation, 31 to install, 32 to sign and 33 to delete.
 * It then passes the matching TA command to the subclass's doTransaction, and a missing message,
 * missing context or unknown type gives a 101 result instead. It also caches the device model as
 * the AAID for subclasses to use.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.hardcert.flow;

import android.content.Context;
import android.os.Bundle;

import com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.manager.IFAAFingerprintManagerAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta.TACommands;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.util.IFAFDataUtil;

public abstract class HardCertAuth {
  protected Context mContext;
  protected String mFacetId;
  protected String mAAID;
  protected Bundle mMessage;

  public HardCertAuth(Context context, Bundle message) {
    this.mContext = context;
    this.mMessage = message;
    this.mFacetId = mContext.getPackageName();
  }

  /**
   * Runs one mapped TA command and returns the result Bundle; the caller passes only the four
   * certificate commands.
   */
  protected abstract Bundle doTransaction(int command);

  /**
   * Response type stamped on every result Bundle this flow builds, including its failures.
   */
  protected abstract int getReponseType();

  public final Bundle doAuth() {
    synchronized (this) {
      Bundle result = null;
      if (null == mMessage || null == mContext) {
        result = IFAFDataUtil.constructResultBundle(this.getReponseType(), 101);
      } else {
        int certCmd = mMessage.getInt("KEY_OPERATIONT_TYPE");
        int command = -1;
        // Set before the switch, so it is filled in even when the command is rejected.
        this.mAAID = IFAAFingerprintManagerAdapter.getInstance(mContext).getDeviceModel();

        switch (certCmd) {
          case 30:
            command = TACommands.COMMAND_CERT_GENCSR;
            break;
          case 31:
            command = TACommands.COMMAND_CERT_INSTALL;
            break;
          case 32:
            command = TACommands.COMMAND_CERT_SIGN;
            break;
          case 33:
            command = TACommands.COMMAND_CERT_DELETE;
            break;
        }
        if (command == -1) {
          result = IFAFDataUtil.constructResultBundle(this.getReponseType(),
              101, "Unsupport Cert Command");
        } else {
          result = this.doTransaction(command);
        }
      }
      return result;
    }
  }
}

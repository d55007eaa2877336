/*
 * Implements IAPApi for one caller appId by working with a fixed target package: it checks that
 * the package is installed and signed with an expected certificate, reads its version, and sends
 * requests to it. sendReq checks the target's signature first, then the request's own isValid,
 * then writes the request into a Bundle and passes it to APMessageAct. Both signature checks are
 * skipped while checkSignature is false; the constructor sets it true.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alipay.share.sdk.Constant;
import com.alipay.share.sdk.openapi.channel.APMessageAct;
import com.alipay.share.sdk.plugin.APVersionCheck;

public class APApiImlV1 implements IAPApi
{
  private Context context;
  private String appId;
  // when false, the signature of the target app is not verified
  private boolean checkSignature;

  public APApiImlV1(Context context, String appId)
  {
    this.context = context;
    this.appId = appId;
    this.checkSignature = true;
  }

  /**
   * Flag 64 is PackageManager.GET_SIGNATURES, needed so the returned PackageInfo carries
   * signatures; a package that is not installed fails validation.
   */
  private boolean validatePackage(String packageName)
  {
    if (!this.checkSignature)
      return true;
    PackageInfo packageInfo;
    try
    {
      packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 64);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return false;
    }
    return validateSignatures(packageInfo.signatures);
  }

  /**
   * Returns true as soon as any one signature's character form equals the embedded certificate
   * string, and false if none match.
   */
  private boolean validateSignatures(Signature[] signatures)
  {
    boolean valid = true;
    if (!this.checkSignature)
      return valid;
    for (Signature signature : signatures)
    {
      if (signature.toCharsString().equals("30820244308201ad02044b28a3c9300d06092a864886f70d01010405003068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e7368693020170d3039313231363039303932395a180f32303531303131303039303932395a3068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e73686930819f300d06092a864886f70d010101050003818d0030818902818100b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d6490203010001300d06092a864886f70d010104050003818100b6b5e3854b2d5daaa02d127195d13a1927991176047982feaa3d1625740788296443e9000fe14dfe6701d7e86be06b9282e68d4eff32b19d48555b8a0838a6e146238f048aca986715d7eab0fb445796bbd19360a7721b8d99ba04581af957a290c47302055f813862f3c40b840e95898e72a1de03b6257a1acad4b482cd815c"))
        return valid;
    }
    return false;
  }

  public final int getAlipayVersion()
  {
    return new APVersionCheck(this.context).getVersion();
  }

  public final boolean isAlipayInstalled()
  {
    // Any exception from the lookup, including a missing package, reports not installed, as does a
    // null PackageInfo or a signature mismatch.
    boolean installed = false;
    try
    {
      PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 64);
      if (packageInfo == null)
        return installed;
      if (validateSignatures(packageInfo.signatures))
        installed = true;
    }
    catch (Exception e)
    {
      return false;
    }
    return installed;
  }

  public final boolean isSupportApi()
  {
    // The version comes from APVersionCheck; 77 and above counts as supported, 76 does not.
    return getAlipayVersion() >= 77;
  }

  public final boolean sendReq(BaseReq req)
  {
    boolean sent = false;
    if (validatePackage("com.eg.android.AlipayGphone"))
    {
      // An invalid request is never serialized or sent, and the method returns false.
      boolean validReq = req.isValid();
      sent = false;
      if (validReq)
      {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        Context targetContext = this.context;
        // The receiver is addressed by the constant prefix with appId appended, and the send
        // result becomes this method's return value.
        StringBuilder targetBuilder = new StringBuilder(String.valueOf(Constant.MESSAGE_TARGET_PREFIX));
        String target = targetBuilder.append(this.appId).toString();
        sent = APMessageAct.send(targetContext, target, bundle);
      }
    }
    return sent;
  }
}

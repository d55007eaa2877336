/*
 * Checks whether the other of two known client packages is installed with an expected signing
 * certificate, and offers to uninstall the old package when it is. isSignatureMatched is the
 * shared check: both public methods call it with a package name and signature constant declared
 * here. checkAndUninstallOldClient picks which pair to test from the package this app runs as,
 * then shows a dialog whose button launches the system uninstall screen for the old package.
 */
package com.alipay.mobile.common.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 数据安全传输
 *
 */
public class SafeDataTransferHelper {

    // old client package name
    public static final String OLD_CLIENT_PKG_NAME = "com.eg.android.AlipayGphone";
    // new client package name
    public static final String NEW_CLIENT_PKG_NAME = "com.alipay.android.wallet";

    // old client's signature hex string.
    public static final String OLD_CLIENT_SIGNATURE = "30820244308201ad02044b28a3c9300d06092a864886f70d01010405003068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e7368693020170d3039313231363039303932395a180f32303531303131303039303932395a3068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e73686930819f300d06092a864886f70d010101050003818d0030818902818100b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d6490203010001300d06092a864886f70d010104050003818100b6b5e3854b2d5daaa02d127195d13a1927991176047982feaa3d1625740788296443e9000fe14dfe6701d7e86be06b9282e68d4eff32b19d48555b8a0838a6e146238f048aca986715d7eab0fb445796bbd19360a7721b8d99ba04581af957a290c47302055f813862f3c40b840e95898e72a1de03b6257a1acad4b482cd815c";
    // new client's signature hex string.
    public static final String NEW_CLIENT_SIGNATURE = "30820249308201b2a0030201020204537afbdb300d06092a864886f70d01010505003068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e7368693020170d3134303532303036353331355a180f32313134303432363036353331355a3068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e73686930819f300d06092a864886f70d010101050003818d003081890281810091394e92a3049fe381bf49e7df284f22699b1baa17787c294b82d22a9ba73777613a3c02b84b81ad43740f65a4183b7fa9ba7d4447cdd17d9c84f3098d5044d34ccc473874ae81f6e3d6e56932a7dd0c61203d496ef55e8d3698181555784cae4395bb7e005fe88d716755a8f060603dc1ca0a2749e5bfd9ffdb1ac7cdc2bc9d0203010001300d06092a864886f70d010105050003818100118e0cf5a141a612ca9f56585a02a315afb669cad38739e9acc7cda882ad4cd3fd2a750394c53385665d54a85158beb632b8376d0c2ec07fc4424fc65d7f1fa39e366fd3d8ed13d3830a2e01b2f5546ba415859542f8629f0fb9d79d3761f82c5d4a2fafef8e30eca751dbfcb760ceab4fc9c6100fc513095a8f9045f076dc00";

    /**
     * Returns true only when pkgName is installed and at least one of its signatures equals
     * targetSignature; any one matching signer is enough.
     */
    private static boolean isSignatureMatched(Context context, String pkgName, String targetSignature) {
        boolean isMatch = false;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES is needed here, otherwise packageInfo.signatures is not filled in and
            // the loop below would never match.
            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            // check signature.
            if (null != packageInfo && null != packageInfo.signatures) {
                Signature[] signatures = packageInfo.signatures;
                for (Signature sig : signatures) {
                    // toCharsString renders the signature bytes as hex text, and equalsIgnoreCase
                    // lets the constant be written in either letter case.
                    if (targetSignature.equalsIgnoreCase(sig.toCharsString())) {
                        isMatch = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as no match instead of letting the exception
            // reach the caller.
            isMatch = false;
        }
        return isMatch;
    }

    /**
     * 摧毁老版本.
     */
    public static void checkAndUninstallOldClient(final Context bizContext) {
        // The check works both ways: running as the old package it looks for a correctly signed
        // new package, and running as the new package it looks for a correctly signed old one.
        // Under any other package name, or with a signature mismatch, no dialog is shown.
        boolean isOldClientInstalled = false;
        // running as the old client while the new client is installed.
        if (OLD_CLIENT_PKG_NAME.equals(bizContext.getPackageName())
                && isSignatureMatched(bizContext, NEW_CLIENT_PKG_NAME, NEW_CLIENT_SIGNATURE)) {
            isOldClientInstalled = true;
        } else // running as the new client while the old client is installed.
            if (NEW_CLIENT_PKG_NAME.equals(bizContext.getPackageName())
                    && isSignatureMatched(bizContext, OLD_CLIENT_PKG_NAME, OLD_CLIENT_SIGNATURE)) {
                isOldClientInstalled = true;
            } else {// uncertain.
                isOldClientInstalled = false;
            }

        if (isOldClientInstalled) {
            // The message and button text are fixed escaped strings, and the dialog is only
            // created here. bizContext therefore has to be a context that can show a window.
            new AlertDialog.Builder(bizContext).setMessage(
                    "\u5DF2\u5B89\u88C5\u65B0\u7248\u652F\u4ED8\u5B9D\uFF0C\u8BF7\u5378\u8F7D\u8001\u7248\u672C\uFF01")
                    .setNegativeButton("\u786E\u5B9A", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            // Whichever package is running, the uninstall target is always the old
                            // package name, so when running as the old client this asks to remove
                            // the app itself.
                            Uri packageUri = Uri.parse("package:" + OLD_CLIENT_PKG_NAME);
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                            try {
                                // ACTION_DELETE with a package: URI opens the system uninstall
                                // prompt. Nothing is removed without that prompt.
                                bizContext.startActivity(uninstallIntent);
                            } catch (Exception e) {
                                // A failure to start the uninstall screen is only logged, so
                                // tapping the button cannot crash the app.
                                LogCatLog.printStackTraceAndMore(e);
                            }
                        }
                    }).create().show();
        }

    }

    /**
     * 新版本是否安装. 新客户端未安装或签名不匹配时返回false.
     */
    public static boolean isNewClientHasInstalled(Context appContext) {
        // True only if the new package is installed and signed with the expected certificate; an
        // unknown package or a wrong signer both give false.
        boolean isNewClientHasInstalled = false;
        // 判断新版本是否安装.
        if (isSignatureMatched(appContext, NEW_CLIENT_PKG_NAME, NEW_CLIENT_SIGNATURE)) {
            isNewClientHasInstalled = true;
        }
        return isNewClientHasInstalled;
    }

}

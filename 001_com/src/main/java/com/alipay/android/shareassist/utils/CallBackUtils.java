/*
 * Reports share results to the action listener held by the framework's ShareService, either as
 * completion or as an exception built from an error code. Each call looks the service up again,
 * and nothing is reported when the service or its listener is missing.
 */
package com.alipay.android.shareassist.utils;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.tencent.mm.sdk.platformtools.Log;

public class CallBackUtils {

    public static  void notifyComplete(int shareType){
        // The lookup is by interface name and returns null when no ShareService is registered.
        ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShareService.class.getName());
        if(shareService == null){return;
        }
        Log.b("CallBackUtils","onComplete shareType = "+shareType);
        ShareService.ShareActionListener actionListener = shareService.getShareActionListener();
        if (actionListener != null) {
            Log.b("CallBackUtils","onComplete");
            actionListener.onComplete(shareType);
        }
    }

    public static  void notifyException(int shareType,int errCode){
        ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShareService.class.getName());
        if(shareService == null){return;
        }
        Log.b("CallBackUtils","onException shareType = "+shareType+"errCode = "+errCode);
        ShareService.ShareActionListener actionListener = shareService.getShareActionListener();
        if (actionListener != null) {
            Log.b("CallBackUtils","onException");
            // errCode is wrapped in a new ShareException, which is passed to the listener together
            // with shareType.
            ShareException shareException= new ShareException(errCode);
            actionListener.onException(shareType,shareException);
        }
    }
}

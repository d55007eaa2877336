package com.alipay.android.phone.businesscommon.language;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alipay.android.phone.businesscommon.font.FontSizeValve;
import com.alipay.android.phone.businesscommon.receiver.NetworkChangeReceiver;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Building this registers a connectivity-change receiver on the application context, so the
 * receiver is not tied to any activity.
 * It also declares the language app under 20000777, the id the login screen's language switch starts,
 * and the valve that gives the text views the user's font size once the framework is inited.
 */
public class MetaInfo extends BaseMetaInfo {

    private NetworkChangeReceiver networkReceiver;

    public MetaInfo(){
        super();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Always true inside the constructor, because the field starts as null. Each instance
        // therefore registers its own receiver.
        if ( networkReceiver == null ){
            networkReceiver = new NetworkChangeReceiver();
        }
        LoggerFactory.getTraceLogger().debug("LanguageSetting", "register CONNECTIVITY_CHANGE_ACTION");
        LauncherApplicationAgent.getInstance().getApplicationContext().registerReceiver(networkReceiver, intentFilter);

        addApplication(LanguageApp.class, "20000777");
        addValve("com.alipay.mobile.framework.INITED", new FontSizeValve(), "FontSizeValve");
    }

}

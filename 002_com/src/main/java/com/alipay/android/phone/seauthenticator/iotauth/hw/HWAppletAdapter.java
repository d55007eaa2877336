package com.alipay.android.phone.seauthenticator.iotauth.hw;

import android.content.Context;

import com.alipay.security.mobile.alipayauthenticatorservice.hardcert.manager.IFAAHardCertManagerAdapter;
import com.alipay.security.mobile.api.SEStatus;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CommonUtils;

import org.ukey.android.manager.IUKeyManager;

public class HWAppletAdapter {
    private static final HWAppletAdapter instance = new HWAppletAdapter();

    private HWAppletAdapter(){}

    public static final HWAppletAdapter getInstance() {
        return instance;
    }

    public static void syncUKeyStatus(){
        try {
            IUKeyManager iuKeyManager = IFAAUKeyManagerFactory.createUKeyManager();
            if(iuKeyManager != null) {
                AuthenticatorLOG.fpInfo("iuKeyManager.getUKeyVersion:"+iuKeyManager.getUKeyVersion());
                int syncUKeyResult = iuKeyManager.syncUKey("", "" +
                        "" +
                        "" +
                        "" +
                        "","");

                AuthenticatorLOG.fpInfo("iuKeyManager.syncUKeyResult:"+syncUKeyResult);
            }
        } catch (Throwable e) {
            AuthenticatorLOG.error(e);
        }
    }

    public static void initUKey(Context context){
        try {
            IUKeyManager iuKeyManager = IFAAUKeyManagerFactory.createUKeyManager();
            IFAAHardCertManagerAdapter ifaaHardCertManagerAdapter = IFAAHardCertManagerAdapter.getInstance(context);
            if (iuKeyManager != null && ifaaHardCertManagerAdapter != null && (ifaaHardCertManagerAdapter.getSupportBIOTypes() & 8) == 8) {
                AuthenticatorLOG.fpInfo("iuKeyManager.getUKeyVersion:" + iuKeyManager.getUKeyVersion());
                if (SEStatus.getAlipaySSDStatus(context) != 0) {
                    long startTime = System.currentTimeMillis();
                    int uKeyResult = iuKeyManager.createUKey("", "", "" +
                            "" +
                            "" +
                            "" +
                            "", "");

                    AuthenticatorLOG.fpInfo("iuKeyManager.createUKey:" + uKeyResult);
                    long timecost = System.currentTimeMillis() - startTime;
                    AuthenticatorLOG.fpInfo("iuKeyManager.createUKey timecost:" + timecost);
                    AuthenticatorLOG.fpInfo("iuKeyManager.getSDKVersion:" + iuKeyManager.getSDKVersion());
                    AuthenticatorLOG.fpInfo("iuKeyManager.getUKeyStatus:" + iuKeyManager.getUKeyStatus("com.eg.android.AlipayGphone"));
                    AuthenticatorLOG.fpInfo("iuKeyManager.getUKeyID:" + iuKeyManager.getUKeyID());
                    SEStatus.setAlipaySSDStatus(context, uKeyResult);
                    SEStatus.setSECplc(context, iuKeyManager.getUKeyID());
                }

                if (CommonUtils.isBlank(SEStatus.getSECplc(context))) {
                    SEStatus.setSECplc(context, iuKeyManager.getUKeyID());
                }
            } else if (iuKeyManager == null) {
                AuthenticatorLOG.fpInfo("iuKeyManager is null");
            } else if (ifaaHardCertManagerAdapter == null) {
                AuthenticatorLOG.fpInfo("IFAAHardCertManagerAdapter is null");
            } else {
                AuthenticatorLOG.fpInfo("IFAAHardCertManagerAdapter support type " + ifaaHardCertManagerAdapter.getSupportBIOTypes());
            }
        } catch (Throwable e) {
            AuthenticatorLOG.error(e);
        }

    }
}

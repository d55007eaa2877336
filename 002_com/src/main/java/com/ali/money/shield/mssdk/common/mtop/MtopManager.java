package com.ali.money.shield.mssdk.common.mtop;

import android.content.Context;

import com.ali.money.shield.mssdk.api.IMtopGetter;
import com.ali.money.shield.mssdk.common.util.LogUtil;

import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * The SDK's way to the MTOP gateway, through the instance the host app gives at init (setIMtopGetter).
 * getInstance is null until the host has given one. mClientInfo is the client info JSON sent with
 * every request.
 */
public class MtopManager {
    public static String mClientInfo = null;
    private static IMtopGetter sMtopGetter = null;

    private final Mtop mtop;

    private MtopManager(Mtop mtop) {
        this.mtop = mtop;
    }

    public static void setIMtopGetter(IMtopGetter getter) {
        sMtopGetter = getter;
    }

    public static void setClientInfo(String clientInfo) {
        mClientInfo = clientInfo;
    }

    public static MtopManager getInstance(Context context) {
        IMtopGetter getter = sMtopGetter;
        if (getter == null) {
            LogUtil.error("MSSDK", "no mtop getter set");
            return null;
        }
        Mtop mtop = getter.getMtop();
        if (mtop == null) {
            LogUtil.error("MSSDK", "mtop getter gives no mtop");
            return null;
        }
        return new MtopManager(mtop);
    }

    public MtopBuilder build(MtopRequest request, String ttid) {
        return mtop.build(request, ttid);
    }
}

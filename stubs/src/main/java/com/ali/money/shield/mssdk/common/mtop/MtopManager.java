// Stand-in for the mobile-security SDK's (mssdk) mtop manager (outside SDK, not served here). Holds
// only the members the project calls: the mtop getter and client info handed over at init, and the
// builder of one call on the getter's Mtop. Before init gave a getter there is no manager (null).
package com.ali.money.shield.mssdk.common.mtop;

import android.content.Context;

import com.ali.money.shield.mssdk.api.IMtopGetter;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public class MtopManager {
    public static String mClientInfo;
    private static IMtopGetter mtopGetter;
    private static MtopManager instance;

    private final Mtop mtop;

    private MtopManager(Mtop mtop) {
        this.mtop = mtop;
    }

    public static void setIMtopGetter(IMtopGetter getter) {
        synchronized (MtopManager.class) {
            mtopGetter = getter;
            instance = null;
        }
    }

    public static void setClientInfo(String clientInfo) {
        mClientInfo = clientInfo;
    }

    /** null while no getter was set or the getter gives no Mtop. */
    public static MtopManager getInstance(Context context) {
        synchronized (MtopManager.class) {
            if (instance == null && mtopGetter != null) {
                Mtop mtop = mtopGetter.getMtop();
                if (mtop != null) {
                    instance = new MtopManager(mtop);
                }
            }
            return instance;
        }
    }

    public MtopBuilder build(IMTOPDataObject request, String ttid) {
        return mtop.build(request, ttid);
    }
}

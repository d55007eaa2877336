/*
 * Creates a support-library map fragment for the SDK that is2dMapSdk() selects. It first
 * initializes that SDK's MapsInitializer with the application context, then exposes the fragment
 * and a wrapped map taken from it.
 */
package com.alipay.mobile.apmap;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.SupportMapFragment;

public class AdapterSupportMapFragment {

    private static final String TAG = "AdapterSupportMapFragment";
    private com.amap.api.maps.SupportMapFragment supportMapFragment_3d;
    private SupportMapFragment supportMapFragment_2d;

    public AdapterSupportMapFragment(){
        // Any Throwable during initialization or fragment creation is logged and not rethrown,
        // which leaves both fragment fields null. getSupportMapFragment then returns null.
        try {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            if (AdapterUtil.is2dMapSdk()) {
                MapsInitializer.initialize(application);
                supportMapFragment_2d = SupportMapFragment.newInstance();
            } else {
                com.amap.api.maps.MapsInitializer.initialize(application);
                supportMapFragment_3d = com.amap.api.maps.SupportMapFragment.newInstance();
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "th=" + th);
        }
    }

    /**
     * Returns a new AdapterAMap on each call, wrapping the selected fragment's map.
     */
    public AdapterAMap getAdapterMap() {
        if (AdapterUtil.is2dMapSdk()){
            return new AdapterAMap(supportMapFragment_2d.getMap());
        }else {
            return new AdapterAMap(supportMapFragment_3d.getMap());
        }
    }

    /**
     * Both SDK fragments are returned as android.support.v4.app.Fragment, so the caller can add
     * either one through a support FragmentManager.
     */
    public Fragment getSupportMapFragment() {
        if (AdapterUtil.is2dMapSdk()){
            return supportMapFragment_2d;
        }else {
            return supportMapFragment_3d;
        }
    }

}

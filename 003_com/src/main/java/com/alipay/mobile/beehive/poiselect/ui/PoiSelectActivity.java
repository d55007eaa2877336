/*
 * Hosts POI selection. On first creation it builds a PoiSelectParams from the intent extras, or a
 * default one when there are none. It then adds a PoiListFragment_ carrying those params under
 * "poi_params" to poiselect_fragment_container with tag "poi_list". On destroy it clears the
 * listener set on PoiSelectService.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.poiselect.api.PoiSelectParams;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.googlecode.androidannotations.annotations.EActivity;

@EActivity(resName = "activity_poi_select")
public class PoiSelectActivity extends BaseFragmentActivity
{
    /**
     * Same key as the literal used when the fragment arguments are built below.
     */
    public static final String KEY_POI_PARAMS = "poi_params";

    public PoiSelectActivity()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // A non-null bundle means recreation, where the fragment manager restores the existing
        // "poi_list" fragment, so adding another would stack a duplicate.
        if(bundle == null)
        {
            PoiSelectParams poiselectparams = null;
            Intent intent = getIntent();
            if(intent != null && intent.getExtras() != null)
                poiselectparams = new PoiSelectParams(intent.getExtras());
            // Covers both a missing intent and an intent without extras.
            if(poiselectparams == null)
                poiselectparams = new PoiSelectParams();
            PoiListFragment poilistfragment = (PoiListFragment)new PoiListFragment_();
            Bundle bundle1 = new Bundle();
            bundle1.putParcelable("poi_params", poiselectparams);
            poilistfragment.setArguments(bundle1);
            getSupportFragmentManager().beginTransaction().add(R.id.poiselect_fragment_container, poilistfragment, "poi_list").commit();
        }
    }

    protected void onDestroy()
    {
        // Clearing the service's listener after teardown stops results from being delivered to a
        // destroyed screen.
        super.onDestroy();
        ((PoiSelectService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(PoiSelectService.class.getName())).setPoilistener(null);
    }
}

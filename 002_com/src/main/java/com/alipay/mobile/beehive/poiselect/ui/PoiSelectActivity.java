/*
 * Hosts location selection. On first creation it builds PoiSelectParams from the launch intent's
 * extras, or uses defaults, and adds a PoiListFragment_ that carries them. On back it reports a
 * cancel to an OnMapPoiSelectedListener unless a PoiSearchFragment is attached, and on destroy it
 * resets the service's listener.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.poiselect.api.OnMapPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiSelectParams;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.List;

/**
 * 位置搜索activity
 */
public class PoiSelectActivity extends BaseFragmentActivity {

    /**
     * 用于传递PoiParams的KEY
     */
    public static final String KEY_POI_PARAMS = "poi_params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped when restoring from saved state, because the fragment manager brings
        // back the list fragment it already holds, and adding again would stack a duplicate.
        if (savedInstanceState == null) {

            PoiSelectParams params;

            Intent i = getIntent();
            if (i != null && i.getExtras() != null) {
                params = new PoiSelectParams(i.getExtras());
            } else {
                params = new PoiSelectParams();
            }

            PoiListFragment fragment = new PoiListFragment_();
            Bundle args = new Bundle();
            args.putParcelable(KEY_POI_PARAMS, params);
            fragment.setArguments(args);

            // commitAllowingStateLoss lets the add go through even after state was saved. The tag
            // "poi_list" names the fragment in the manager.
            getSupportFragmentManager().beginTransaction().add(R.id.poiselect_fragment_container, fragment, "poi_list")
                .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PoiSelectService service = (PoiSelectService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().findServiceByInterface(PoiSelectService.class.getName());
        service.setPoilistener(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            // Any PoiSearchFragment in the list means the press leaves search rather than the
            // picker, so no cancel is sent. For example, fragments [list, search] give false.
            boolean isPoiListFragmentShow = true;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof PoiSearchFragment) {
                    isPoiListFragmentShow = false;
                }
            }

            if (isPoiListFragmentShow) {
                PoiSelectService service = MicroServiceUtil
                    .getMicroService(PoiSelectService.class);
                OnPoiSelectedListener listener = service.getPoiSelectListener();
                // Only the map-aware listener type has onPoiSelectCancel. A plain
                // OnPoiSelectedListener, or null, gets no callback.
                if (listener instanceof OnMapPoiSelectedListener) {
                    ((OnMapPoiSelectedListener) listener).onPoiSelectCancel();
                }
            }

        }
        // Default back handling runs in every case, after any cancel notice.
        super.onBackPressed();
    }
}

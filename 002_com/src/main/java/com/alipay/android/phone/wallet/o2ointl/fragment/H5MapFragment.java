/*
 * Embeds an H5 page, loaded from a URL, inside this fragment's layout and connects a page-scoped
 * plugin to the host activity. newInstance stores the URL in the arguments, onCreate copies it
 * into mapUrl, and onViewCreated builds the page from it, registers the plugin and adds the page's
 * content view to the container. onDestroyView undoes these steps: it unregisters the plugin,
 * clears the handler and exits the page. The one plugin instance outlives views, so onAttach and
 * onDetach set and clear its callback independently of page creation.
 */
package com.alipay.android.phone.wallet.o2ointl.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.IntlH5PluginUtils.Callback;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.IntlH5PluginUtils.IntlH5Plugin;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * H5Map实现
 */
public class H5MapFragment extends Fragment {
    public static final String TAG = "H5MapFragment";
    public static final String EXTRA_MAP_URL = "mapUrl";

    /**
     * Kept for the fragment's whole life; it is registered on each page built in onViewCreated and
     * unregistered from it in onDestroyView.
     */
    private IntlH5Plugin plugin = new IntlH5Plugin();

    private String mapUrl;
    private H5Page page;

    public static H5MapFragment newInstance(String mapUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MAP_URL, mapUrl);
        H5MapFragment h5MapFragment = new H5MapFragment();
        h5MapFragment.setArguments(bundle);
        return h5MapFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement Callback leaves the plugin without a callback
        // unless setCallback is called directly.
        if (activity instanceof Callback) {
            setCallback((Callback) activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, for example when the constructor is used instead of newInstance,
        // mapUrl stays null and the page is requested with a null "u" parameter.
        if (bundle != null) {
            mapUrl = bundle.getString(EXTRA_MAP_URL);
        } else {
            mapUrl = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_h5_map, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // page is null when the service lookup or page creation failed, so there is nothing to
        // release; resetting it afterwards makes a repeated call do nothing.
        if (page != null) {
            H5PluginManager pluginManager = page.getPluginManager();
            if (pluginManager != null) {
                pluginManager.unregister(plugin);
            }
            page.setHandler(null);
            page.exitPage();
            page = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setCallback(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle params = new Bundle();
        params.putString("u", mapUrl);
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);

        H5Service h5Service = (H5Service) AlipayUtils.getExtServiceByInterface(H5Service.class);
        if (h5Service == null) {
            LogCatLog.d(TAG, "Failed to get H5Service.");
            // Keeps page null so the container step below is skipped.
            page = null;
        } else {
            page = h5Service.createPage(getActivity(), bundle);
            if (page == null) {
                LogCatLog.d(TAG, "Failed to get H5Page.");
            } else {
                H5PluginManager pluginManager = page.getPluginManager();
                if (pluginManager != null) {
                    pluginManager.register(plugin);
                }
                // The handler's shouldExit always answers false; onDestroyView removes the handler
                // again before exitPage.
                page.setHandler(new H5Page.H5PageHandler() {
                    @Override
                    public boolean shouldExit() {
                        return false;
                    }
                });
            }
        }

        if (page != null) {
            // The inflated layout must hold a view with id h5_page_container that is an
            // APFrameLayout, or this cast fails.
            APFrameLayout h5PageContainer = (APFrameLayout) view.findViewById(R.id.h5_page_container);
            h5PageContainer.addView(page.getContentView());
        }
    }

    public void setCallback(Callback callback) {
        plugin.setCallback(callback);
    }
}

/*
 * Hosts an H5 page inside a Fragment, loading the URL passed through newInstance, and relays the
 * page's h5PageStarted and h5PageFinished events to the host Activity when that Activity
 * implements H5MapFragmentCallback. onCreate reads the URL from the arguments. onViewCreated
 * builds the page through H5Service, registers the plugin, and adds the page's content view to the
 * layout container. onDestroyView unregisters the plugin and exits the page. The plugin posts each
 * event to the fragment's view, so the callback set in onAttach is invoked on the UI thread.
 */
package com.alipay.android.phone.wallet.o2ointl.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.service.H5Service;

public class H5MapFragment extends Fragment {

    public static final String TAG = "H5MapFragment";
    public static final String EXTRA_MAP_URL = "mapUrl";

    private H5Page mH5Page;
    private String mMapUrl;

    private H5MapFragmentCallback mCallback;

    /**
     * One final instance, so that the object registered in createH5Page is the same one
     * unregistered in onDestroyView.
     */
    private final H5Plugin mH5MapPlugin = new H5Plugin() {

        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("h5PageStarted");
            filter.addAction("h5PageFinished");
        }

        @Override
        public void onInitialize(H5CoreNode node) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext context) {
            return false;
        }

        @Override
        public boolean handleEvent(H5Event event, H5BridgeContext context) {
            final String action = event.getAction();
            if ("h5PageStarted".equals(action) || "h5PageFinished".equals(action)) {
                // With no view (before onCreateView or after onDestroyView) the event is dropped;
                // otherwise dispatch is deferred to the UI thread through post.
                View view = getView();
                if (view != null) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // action is captured as final so the Runnable can tell which of the
                            // two events to forward.
                            if ("h5PageStarted".equals(action)) {
                                onH5MapStarted();
                            } else if ("h5PageFinished".equals(action)) {
                                onH5MapFinished();
                            }
                        }
                    });
                }
            }
            return false;
        }
    };

    public static H5MapFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MAP_URL, url);
        H5MapFragment fragment = new H5MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is optional; an Activity that doesn't implement the interface leaves
        // mCallback null, and the events are then ignored.
        if (activity instanceof H5MapFragmentCallback) {
            mCallback = (H5MapFragmentCallback) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMapUrl = args.getString(EXTRA_MAP_URL);
        } else {
            // Without arguments, for example when built without newInstance, the page gets a null
            // u param.
            mMapUrl = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_h5_map, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mH5Page is null when createH5Page failed, so there is nothing to release. Otherwise the
        // plugin and handler are detached before exitPage, and the field is cleared.
        if (mH5Page != null) {
            H5PluginManager pluginManager = mH5Page.getPluginManager();
            if (pluginManager != null) {
                pluginManager.unregister(mH5MapPlugin);
            }
            mH5Page.setHandler(null);
            mH5Page.exitPage();
            mH5Page = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment no longer calls into the old Activity; the forwarding
        // methods check for null.
        mCallback = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // createH5Page returns null when H5Service or the page can't be obtained, leaving the
        // container empty.
        mH5Page = createH5Page(generateH5Bundle());
        if (mH5Page != null) {
            // The cast requires h5_page_container in fragment_h5_map to be an APFrameLayout.
            APFrameLayout FmContainer = (APFrameLayout) view.findViewById(R.id.h5_page_container);
            FmContainer.addView(mH5Page.getContentView());
        }
    }

    private H5Bundle generateH5Bundle() {
        Bundle params = new Bundle();
        // The map URL is passed to the page under the param key u.
        params.putString("u", mMapUrl);
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(params);
        return h5Bundle;
    }

    private H5Page createH5Page(H5Bundle bundle) {
        H5Service h5Service = (H5Service) AlipayUtils.getExtServiceByInterface(H5Service.class);
        if (h5Service == null) {
            LogCatLog.d(TAG, "Failed to get H5Service.");
            return null;
        }
        H5Page h5Page = h5Service.createPage(getActivity(), bundle);
        if (h5Page == null) {
            LogCatLog.d(TAG, "Failed to get H5Page.");
            return null;
        }
        H5PluginManager pluginManager = h5Page.getPluginManager();
        if (pluginManager != null) {
            pluginManager.register(mH5MapPlugin);
        }
        // The page's handler answers false to every shouldExit query; the page is ended from
        // onDestroyView through exitPage instead.
        h5Page.setHandler(new H5Page.H5PageHandler() {
            @Override
            public boolean shouldExit() {
                return false;
            }
        });
        return h5Page;
    }

    /**
     * Called from the posted Runnable on the UI thread; a no-op when no callback is attached.
     */
    final void onH5MapStarted() {
        if (mCallback != null) {
            mCallback.onH5MapStarted();
        }
    }

    final void onH5MapFinished() {
        if (mCallback != null) {
            mCallback.onH5MapFinished();
        }
    }

    /**
     * Implemented by the host Activity to hear when the hosted H5 page starts and finishes.
     */
    public interface H5MapFragmentCallback {

        void onH5MapStarted();

        void onH5MapFinished();
    }
}

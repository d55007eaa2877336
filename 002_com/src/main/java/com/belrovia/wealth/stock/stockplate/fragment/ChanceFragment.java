/*
 * Hosts an H5 page inside a fragment below a pull-to-refresh view. Once the layout exists, it
 * builds the page for a fixed app id and path, registers a plugin on it, and adds the page's
 * content view to a container. The refresh view gets its own listener. The plugin waits for the
 * restorePullToRefresh event from the page, stamps the current time on the over view when that
 * view implements OverViewInterface, and ends the refresh. Hiding and showing the fragment are
 * forwarded to the page as pause and resume, and destroying the fragment exits the page.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.base.kiraFragment.KiraFragment;
import com.belrovia.wealth.stock.stockdetail.util.DateUtil;
import com.belrovia.wealth.uiwidget.OverViewInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChanceFragment extends KiraFragment {

    private APRelativeLayout h5Container;

    APPullRefreshView refreshLayout;

    /**
     * overView isn't assigned in this class, and the plugin checks it for null before use.
     */
    APOverView overView;

    H5Page h5Page;

    @Override
    protected int getContentViewId() {
        return R.layout.chance_fragment;
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();

        h5Container = (APRelativeLayout) findViewById(R.id.h5_container_root);
        Bundle h5params = new Bundle();
        H5Bundle bundle = new H5Bundle();
        h5params.putString("appId", "66666722");
        h5params.putString("url", "/www/discover.html");
        bundle.setParams(h5params);
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        // getActivity is passed in, so this must run while the fragment is attached.
        h5Page = h5Service.createPage(getActivity(), bundle);
        // The plugin keeps this fragment so it can reach refreshLayout and overView when an event
        // arrives.
        h5Page.getPluginManager().register(new H5PRPlugin(this));


        View contentView = h5Page.getContentView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        h5Container.addView(contentView, params);

        // refreshLayout is assigned after the plugin is registered, and the plugin reads it only
        // when the page fires its event.
        refreshLayout = (APPullRefreshView) findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshListener(new ChanceFragmentPullRefreshListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // h5Page stays null if afterViewCreated never ran, and then there's no page to exit.
        if (h5Page != null) {
            h5Page.exitPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sends a pause event. Showing sends a resume event and, when a bridge exists, a
        // resume message to the web side.
        if (h5Page != null) {
            if (hidden) {
                h5Page.sendEvent("h5PagePause", null);
            } else {
                h5Page.sendEvent("h5PageResume", null);
                if (h5Page.getBridge() != null) {
                    h5Page.getBridge().sendToWeb("resume", null, null);
                }
            }
        }
    }

    public class H5PRPlugin extends H5SimplePlugin {

        public List events = new ArrayList();
        final ChanceFragment fragment;

        public H5PRPlugin(ChanceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {

            if ("restorePullToRefresh".equals(event.getAction())) {
                // The time uses the pattern MM-dd HH:mm:ss in the China locale.
                if (fragment.overView != null && fragment.overView instanceof OverViewInterface) {
                    ((OverViewInterface)fragment.overView).setTime(
                            DateUtil.formatDate(new Date(), "MM-dd HH:mm:ss", Locale.CHINA));
                }
                // refreshFinished runs even when overView is null or of another type, so the
                // refresh always ends on this event.
                fragment.refreshLayout.refreshFinished();
            }
            // Every event reaching this method returns true, including actions other than
            // restorePullToRefresh.
            return true;
        }

        @Override
        public void onPrepare(H5EventFilter h5EventFilter) {
            // Each call to onPrepare appends the action to events again, and the filter is then
            // given that list.
            events.add("restorePullToRefresh");
            h5EventFilter.setEventsList(events);
        }


    }

}

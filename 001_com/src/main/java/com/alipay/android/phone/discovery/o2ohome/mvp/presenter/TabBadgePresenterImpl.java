/*
 * Builds behaviour-log parameters that describe the tab badge, and reports a page-open event when
 * the tab resumes. onResume first rebuilds the shared params map through addHotPointType. That
 * step reads the view's message state and the hot-point sources recorded by the badge view. The
 * map is then passed to MonitorLogWrap, with an extra "hot" argument when a message is shown.
 * onDestroy nulls both the view and the map, so onResume must not be called after it.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.presenter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract$Presenter;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract;
import com.alipay.android.phone.discovery.o2ohome.utils.O2oHotPointSourceUtil;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;

public class TabBadgePresenterImpl implements TabBadgeContract$Presenter {
    private TabBadgeContract.View tabBadgeView;
    private HashMap<String, String> params = new HashMap<>();

    public TabBadgePresenterImpl(TabBadgeContract.View view) {
        tabBadgeView = view;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Resets red to "0" and drops title and adid first, so values from an earlier resume never
     * carry over. The source checks are ordered: "opt" beats "new", which beats "quan". For
     * example, with opt and quan both recorded and adId "x", the result is red=1, title=ad,
     * adid=x. When no source matches, red=1 is set and there is no title.
     */
    private void addHotPointType(String adId) {
        params.put("red", "0");
        params.remove("title");
        params.remove("adid");

        if (tabBadgeView.hasMessage()) {
            params.put("red", "1");
            if (O2oHotPointSourceUtil.isHasHotPointSource("opt")) {
                params.put("title", "ad");

                if (StringUtils.isNotEmpty(adId)) {
                    params.put("adid", adId);
                }
            } else if (O2oHotPointSourceUtil.isHasHotPointSource("new")) {
                params.put("title", "new");
            } else if (O2oHotPointSourceUtil.isHasHotPointSource("quan")) {
                params.put("title", "crm");
            }
        }
    }

    @Override
    public void onResume(String adId) {
        addHotPointType(adId);
        // hasMessage is read again here, so the log variant matches the red flag unless the badge
        // count changes in between.
        if (tabBadgeView.hasMessage()) {
            MonitorLogWrap.behavorOpenPage("UC-KB-151222-01", "lorrezo", params, "hot");
        } else {
            MonitorLogWrap.behavorOpenPage("UC-KB-151222-01", "lorrezo", params);
        }

    }

    @Override
    public void onDestroy() {
        tabBadgeView = null;
        if (null != params) {
            params.clear();
            params = null;
        }
    }
}

/*
 * Shows the shop detail page's report link. prepare builds a Holder that finds the root and link
 * views by tag. resolve tags the root and logs its exposure, then refresh tags the link; a click
 * on it logs the click and opens the URL stored under "reportUrl".
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * @ClassName: ShopDetailReportErrorResolver
 * @Description: 店铺详情页-举报模块
 */
public class ShopDetailReportErrorResolver implements IResolver {
    /**
     * Views are found by tag once, when prepare runs.
     */
    static class Holder extends ResolverHolder {
        View mRootView;
        private View mReportView;

        JSONObject mBizData;

        public Holder(View rootView) {
            super();
            mRootView = rootView.findViewWithTag("error_report_root");
            mReportView = rootView.findViewWithTag("error_report");
        }

        /**
         * The click handler logs with the mBizData field as it is at click time, but reads the URL
         * from the bizData parameter captured by this refresh call.
         */
        public void refresh(JSONObject bizData) {
            mBizData = bizData;

            final String seedID = "a108.b1606.c2907.d4116";
            ShopDetailSpmTracker.setViewSpmTag(mReportView, seedID);
            mReportView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShopDetailSpmTracker.newInstance(mBizData, seedID).click(view.getContext());
                            AlipayUtils.executeUrl(bizData.getString(Attrs.reportUrl));
                        }
                    }
            );

        }
    }

    @Override
    public ResolverHolder prepare(View view, Object config) {
        return new Holder(view);
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        return this.resolve(context.rootView, holder, context.data);
    }

    /**
     * Exposure is logged on every resolve, before refresh; the method always returns true.
     */
    public boolean resolve(View view, ResolverHolder holder, Object data) {
        Holder h = (Holder) holder;

        JSONObject bizData = (JSONObject) data;
        final String seedID = "a108.b1606.c2907";
        ShopDetailSpmTracker.setViewSpmTag(h.mRootView, seedID);
        ShopDetailSpmTracker.newInstance(bizData, seedID).exposure(view.getContext());

        h.refresh(bizData);
        return true;
    }

    public static class Attrs {
        public static final String reportUrl = "reportUrl";
    }
}

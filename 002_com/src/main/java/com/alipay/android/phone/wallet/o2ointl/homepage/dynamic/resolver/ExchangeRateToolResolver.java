/*
 * Binds an exchange-rate tool entry. The holder finds the tool root and the benchmark layout by
 * tag. Each refresh shows the benchmark layout only when benchmarkAmount is non-empty, tags the
 * root with a fixed SPM id, and installs a click handler that logs a click and opens jumpUrl.
 * Exposure is reported under the block-level id returned by getExposureSpmId.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class ExchangeRateToolResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View root) {
        return new Holder(root);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        // refresh always returns true, so binding always succeeds.
        return ((Holder) holder).refresh();
    }

    private static class Attrs {
        public static final String jumpUrl = "jumpUrl";

        public static final String benchmarkAmount = "benchmarkAmount";
    }

    private static class Holder extends IntlResolverHolder {
        private View toolRoot;
        private ViewGroup benchmarkLayout;

        public Holder(View root) {
            super(root);
            this.toolRoot = findViewWithTag("exchange_tool_root");
            this.benchmarkLayout = (ViewGroup) findViewWithTag("benchmark_layout");
        }

        public boolean refresh() {
            String bechmarkAmount = mBizData.getString(Attrs.benchmarkAmount);
            // Null and "" both hide the layout, and GONE means it takes no space.
            if (TextUtils.isEmpty(bechmarkAmount)) {
                benchmarkLayout.setVisibility(View.GONE);
            } else {
                benchmarkLayout.setVisibility(View.VISIBLE);
            }

            setViewSpmTag(toolRoot, "a108.b553.c1399.d2262");
            // Each refresh installs a new listener that replaces the last one. jumpUrl is read
            // when the tap happens, so the listener follows whatever data is bound at that time.
            toolRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newSpmTracker("a108.b553.c1399.d2262").click(getContext());
                    AlipayUtils.executeUrl(mBizData.getString(Attrs.jumpUrl));
                }
            });

            return true;
        }

    }

    @Override
    protected String getExposureSpmId() {
        return "a108.b553.c1399";
    }
}

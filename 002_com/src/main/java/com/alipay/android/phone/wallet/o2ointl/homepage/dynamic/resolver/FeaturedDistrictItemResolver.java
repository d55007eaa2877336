/*
 * Binds one district card. Only the flow layout's child margins are set in the constructor;
 * everything else is redone on each refresh. refresh tags the root with a position-based SPM id
 * and reports exposure with objectId sent as areaCode. It loads hrefUrl into the image, rebuilds
 * the label chips from the space-separated label string, and shows the location row only when
 * distance is present. Last, it installs the click handler.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

public class FeaturedDistrictItemResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View root) {
        return new Holder(root);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ((Holder) holder).refresh();
        return true;
    }

    private static class Holder extends IntlResolverHolder {
        private ViewGroup locationLayout;
        private ImageView image;
        private O2OFlowLayout labelFlow;

        public Holder(View root) {
            super(root);
            image = (ImageView) findViewWithTag("image");
            labelFlow = (O2OFlowLayout) findViewWithTag("label_flow");
            // Sets the margins once, so every chip added later in refresh gets the same spacing.
            labelFlow.setChildrenMargin(0, 0, CommonUtils.dp2Px(5f), CommonUtils.dp2Px(5f));
            locationLayout = (ViewGroup) findViewWithTag("location_layout");
        }

        final String buildSpmId() {
            // The item at _itemIndex 0 is reported as position 1 on the c8878 seed.
            return IntlSpmTracker.buildSeedID__X$N("a108.b553.c8878", DynamicUtils.Json.getIntSafe(mBizData, Attrs._itemIndex) + 1);
        }

        public void refresh() {
            String spmId = buildSpmId();
            setViewSpmTag(mRootView, spmId);
            // objectId is sent under the key areaCode, both here for exposure and in the click
            // handler below.
            newSpmTracker(spmId).addExtParam("areaCode", mBizData.getString(Attrs.objectId)).exposure(mContext);

            IntlImageUrlBinder.newBinder()
                    .useViewSize()
                    .url(mBizData.getString(Attrs.hrefUrl))
                    .bizId("O2OIntl_home")
                    .bind(image);

            // Clears the chips from the previous bind. Without this, a reused holder would show
            // old and new labels together.
            labelFlow.removeAllViews();
            boolean hasLabel = false;
            String label = mBizData.getString(Attrs.label);
            if (!TextUtils.isEmpty(label)) {
                // The label is split on single spaces, so "A B" gives two chips. A label of only
                // spaces gives an empty array, because String.split drops trailing empty strings,
                // and the flow then stays hidden.
                String[] labelStrings = label.split(" ");
                if (labelStrings.length > 0) {
                    hasLabel = true;
                    for (String labelString : labelStrings) {
                        TextView textView = new TextView(mRootView.getContext());
                        textView.setPadding(CommonUtils.dp2Px(3f), CommonUtils.dp2Px(1f), CommonUtils.dp2Px(3f), CommonUtils.dp2Px(1f));
                        textView.setText(labelString);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                        textView.setTextColor(0xFFFF6B0C);
                        textView.setIncludeFontPadding(false);
                        textView.setGravity(Gravity.CENTER);
                        // The chip background is looked up by its resource name.
                        textView.setBackground(mRootView.getResources().getDrawable(getDrawableResId("featured_district_label_bg")));
                        labelFlow.addView(textView);
                    }
                }
            }
            if (hasLabel) {
                labelFlow.setVisibility(View.VISIBLE);
            } else {
                labelFlow.setVisibility(View.GONE);
            }

            // A null or empty distance hides the location row.
            locationLayout.setVisibility(TextUtils.isEmpty(mBizData.getString(Attrs.distance)) ? View.GONE : View.VISIBLE);


            // Installed on every refresh, replacing the previous listener. It rereads the data at
            // tap time and tags the click with the same areaCode as the exposure.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBizData == null) {
                        return;
                    }
                    AlipayUtils.executeUrl(mBizData.getString(Attrs.actionUrl));
                    newSpmTracker(buildSpmId()).addExtParam("areaCode", mBizData.getString(Attrs.objectId)).click(v.getContext());
                }
            });
        }
    }

    private static class Attrs {
        public static final String actionUrl = "actionUrl";

        public static final String hrefUrl = "hrefUrl";

        // 距离
        public static final String distance = "distance";

        // label
        public static final String label = "label";

        // 内容信息的id
        public static final String objectId = "objectId";

        public static final String _itemIndex = "_itemIndex";
    }

}

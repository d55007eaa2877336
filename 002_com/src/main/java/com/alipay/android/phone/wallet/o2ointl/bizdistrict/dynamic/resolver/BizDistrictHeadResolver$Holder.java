/*
 * Renders the head block of a district page from bind data. The constructor looks up the tagged
 * cover, name, label flow and logo views and fixes the cover's aspect ratio, and refresh fills
 * them on each bind. refresh loads the cover image, hands it to an overlay title bar when one is
 * available, rebuilds label chips from a space-separated string, shows or hides the logo, and
 * sends an exposure event for the name view with the area type and code.
 */
package com.alipay.android.phone.wallet.o2ointl.bizdistrict.dynamic.resolver;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.OverlayTitleBarInterface;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioImageView;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioSupporter;

class BizDistrictHeadResolver$Holder extends IntlResolverHolder {

    private FixedRatioImageView coverImage;
    private TextView nameText;
    private O2OFlowLayout labelFlow;
    private ImageView logoImage;

    public BizDistrictHeadResolver$Holder(View rootView) {
        super(rootView);

        this.coverImage = (FixedRatioImageView) findViewWithTag("cover_image");
        this.nameText = (TextView) findViewWithTag("name");

        this.labelFlow = (O2OFlowLayout) findViewWithTag("label_flow");
        // Chip spacing is set once here, so refresh only has to add children.
        this.labelFlow.setChildrenMargin(0, 0, CommonUtils.dp2Px(5.0F), CommonUtils.dp2Px(5.0F));
        this.logoImage = (ImageView) findViewWithTag("logo_image");

        FixedRatioSupporter heroBannerSupporter = this.coverImage.getFixedRatioSupporter();
        // Cover height follows its width at 750 to 360, so a cover 750px wide is 360px tall.
        heroBannerSupporter.setRatio(750.0F, 360.0F);
    }

    public void refresh() {
        bindRootView();

        // The overlay lookup can return null, and the cover is registered as the overlay view only
        // when it does not.
        OverlayTitleBarInterface overlayTitleBar = (OverlayTitleBarInterface) this
            .queryInterface(OverlayTitleBarInterface.class);
        if (overlayTitleBar != null) {
            overlayTitleBar.setOverlayView(this.coverImage);
        }

        // coverImage
        IntlImageUrlBinder.newBinder().averageScreenWidthAlone().url(
            this.mBizData.getString(BizDistrictHeadResolver$Attrs.hrefUrl)).defaultImage(
            this.getDrawableResId("mask_loading_img")).bizId("O2oIntl_biz_district_mc").bind(coverImage);

        // labelFlow
        this.labelFlow.removeAllViews();
        // Chips were cleared just above because refresh runs on every bind and would otherwise
        // pile them up. The labels come from one string split on single spaces.
        String labelsStr = this.mBizData.getString(BizDistrictHeadResolver$Attrs.label);
        boolean labelFlowVisible = true;
        if (TextUtils.isEmpty(labelsStr)) {
            labelFlowVisible = false;
        } else {
            // For "A B" this gives two chips. A string of only spaces splits to an empty array and
            // hides the flow. A double space gives an empty string that still gets its own chip.
            String[] labels = labelsStr.split(" ");
            if (labels.length == 0) {
                labelFlowVisible = false;
            } else {
                for (String label : labels) {
                    // Each chip is built in code, with 3dp side and 1dp vertical padding, 11dp
                    // centered text and the featured label background drawable.
                    TextView textView = new TextView(mRootView.getContext());
                    int hp = CommonUtils.dp2Px(3.0F);
                    int vp = CommonUtils.dp2Px(1.0F);
                    textView.setPadding(hp, vp, hp, vp);
                    textView.setText(label);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    textView.setTextColor(0xFFFF6B0C);
                    textView.setIncludeFontPadding(false);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackground(mRootView.getResources().getDrawable(
                        getDrawableResId("featured_district_label_bg")));
                    labelFlow.addView(textView);
                }
            }
        }
        if (labelFlowVisible) {
            labelFlow.setVisibility(View.VISIBLE);
        } else {
            labelFlow.setVisibility(View.GONE);
        }

        // logoImage
        String logoImageUrl = this.mBizData.getString(BizDistrictHeadResolver$Attrs.logoUrl);
        // With no URL the logo is hidden, so an absent logo leaves no blank space.
        if (TextUtils.isEmpty(logoImageUrl)) {
            logoImage.setVisibility(View.GONE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
            IntlImageUrlBinder.newBinder().defaultImage(0).useViewSize()
                .url(logoImageUrl).bizId("O2oIntl_biz_district_mc").bind(logoImage);
        }

        // nameText
        String spmKey = "a108.b2124.c79";
        String areaType = null;
        String areaCode = null;
        // Area info is optional. Without it the exposure is still sent, with a null area type and
        // code.
        AreaInfo areaInfo = (AreaInfo) this.mBizData.get("_areaInfo");
        if (areaInfo != null) {
            areaType = areaInfo.areaType;
            areaCode = areaInfo.areaCode;
        }

        IntlSpmTracker.setViewSpmTag(nameText, spmKey);
        // The spm tag and the exposure share one key, and the exposure is sent again on every
        // refresh.
        this.newSpmTracker(spmKey).addExtParam("areaType", areaType).addExtParam("areaCode", areaCode).exposure(this.mContext);
    }
}

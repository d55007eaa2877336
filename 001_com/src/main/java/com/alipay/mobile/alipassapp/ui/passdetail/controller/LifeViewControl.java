/*
 * Shows a life-service pass front with two auto-scaling texts, taken from the pass base info
 * rather than from the primary fields.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.widget.AutoScaleTextView;
import com.alipay.mobile.common.utils.StringUtils;

import com.alipay.mobile.alipassapp.util.ListUtils;

public class LifeViewControl extends PassDetailController {

    public LifeViewControl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
	public final void bindPrimaryFields() {
        // The primary field list only decides whether the area is shown; its entries are never
        // read. A null or empty list hides primaryLayout.
        if (ListUtils.isEmpty(passInfo.getPrimaryFields())) {
            if (primaryLayout != null)
                primaryLayout.setVisibility(View.GONE);

            return;
        }

        AutoScaleTextView leftLabelView = (AutoScaleTextView) frontView.findViewById(R.id.life_label);
        AutoScaleTextView rightLabelView = (AutoScaleTextView) frontView.findViewById(R.id.life_value);

        String discountContent = passInfo.getPassBaseInfo().discountContent;

        // Each text is shown when non-empty and hidden otherwise. For example, an empty
        // discountContent hides life_label while useLimitDesc still fills life_value.
        if (StringUtils.isNotEmpty(discountContent)){
            leftLabelView.setText(discountContent);
        }else{
            leftLabelView.setVisibility(View.GONE);
        }
        
        String useLimitDesc = passInfo.getPassBaseInfo().useLimitDesc;

        if (StringUtils.isNotEmpty(useLimitDesc)){
            rightLabelView.setText(useLimitDesc);
        }else{
            rightLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.sub_alipass_life_frontview;
    }
}

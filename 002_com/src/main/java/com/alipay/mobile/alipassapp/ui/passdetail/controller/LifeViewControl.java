/*
 * Life pass front that uses the primary field list only as a gate. Its two text views show the
 * pass base info's discount content and use-limit description, each hidden when empty.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.widget.AutoScaleTextView;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.common.utils.StringUtils;

public class LifeViewControl extends BasePassDetailPresenter {
    @Override
    public final int getLayoutResId() {
        return R.layout.sub_alipass_life_frontview;
    }

    @Override
    public final void bindPrimaryFields() {
        if (CollectionUtils.isEmpty(passInfo.getPrimaryFields())) {
            if (primaryFieldLayout != null) {
                primaryFieldLayout.setVisibility(View.GONE);
            }
            return;
        }

        AutoScaleTextView life_label = (AutoScaleTextView)contentView
                    .findViewById(R.id.life_label);
        AutoScaleTextView life_value = (AutoScaleTextView)contentView
                .findViewById(R.id.life_value);

        // The label text comes from discountContent and the value text from useLimitDesc, not from
        // the primary fields themselves.
        String labelText = this.passInfo.getPassBaseInfo().discountContent;
        if (StringUtils.isNotEmpty(labelText)) {
            life_label.setText(labelText);
        } else {
            life_label.setVisibility(View.GONE);
        }
        String valueText = this.passInfo.getPassBaseInfo().useLimitDesc;
        if (StringUtils.isNotEmpty(valueText)) {
            life_value.setText(valueText);
        } else {
            life_value.setVisibility(View.GONE);
        }


    }

}

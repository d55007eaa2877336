/*
 * Binds a red-pocket front view that shows only the value of the first primary field, with its
 * label view hidden.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.ui.widget.AutoScaleTextView;

public class RedPocketViewControl extends BasePassDetailPresenter {
    @Override
    public final int getLayoutResId() {
        return R.layout.sub_alipass_red_pocket_frontview;
    }

    @Override
    public final void bindPrimaryFields() {
        // With no primary fields, the section is hidden if primaryFieldLayout exists, and the
        // method returns before it touches contentView.
        if (CollectionUtils.isEmpty(this.passInfo.getPrimaryFields())) {
            if (this.primaryFieldLayout != null) {
                this.primaryFieldLayout.setVisibility(8);
                return;
            }
            return;
        }
        AutoScaleTextView autoScaleTextView = (AutoScaleTextView) this.contentView.findViewById(R.id.label);
        AutoScaleTextView autoScaleTextView2 = (AutoScaleTextView) this.contentView.findViewById(R.id.value);
        // The label is hidden here even when the field has one.
        autoScaleTextView.setVisibility(8);
        autoScaleTextView2.setText(this.passInfo.getPrimaryFields().get(0).getValue());
    }
}

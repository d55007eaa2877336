/*
 * Shows a red pocket front whose primary area displays only the value of the first primary field.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.widget.AutoScaleTextView;
import com.alipay.mobile.alipassapp.util.ListUtils;

public class RedPocketViewControl extends PassDetailController {

	public RedPocketViewControl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void bindPrimaryFields() {
        // A null or empty list hides primaryLayout, when it exists, and returns.
        if (ListUtils.isEmpty(this.passInfo.getPrimaryFields())) {
            if (primaryLayout != null)
            	primaryLayout.setVisibility(View.GONE);

            return;
        }

        EinfoFields fields = this.passInfo.getPrimaryFields().get(0);
        AutoScaleTextView leftLabelView = (AutoScaleTextView) frontView
                .findViewById(R.id.label);
        AutoScaleTextView rightLabelView = (AutoScaleTextView) frontView
                .findViewById(R.id.value);
        // On this path the label view is hidden and the field's label is never read; fields after
        // the first are ignored.
        leftLabelView.setVisibility(View.GONE);
        rightLabelView.setText(fields.getValue());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.sub_alipass_red_pocket_frontview;
    }
}

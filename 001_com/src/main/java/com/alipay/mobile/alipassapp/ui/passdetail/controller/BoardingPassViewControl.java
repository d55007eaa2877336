/*
 * Shows a boarding-pass front whose primary area holds up to two label/value pairs, filled from
 * the first two primary fields through bindField, which also attaches the type icon and link click
 * listener to each non-empty value.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class BoardingPassViewControl extends PassDetailController {

	public BoardingPassViewControl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * An empty label or value hides its view, and a non-empty value gets its text, the icon for
	 * the field's type and a PassLinkClickListener for that type and value. A null field changes
	 * nothing, and hidden views are never made visible again.
	 */
	private void bindField(EinfoFields fields, APTextView labelView, APTextView valueView) {
        if (fields == null)
            return;

        String label = fields.getLabel();
        String value = fields.getValue();
        if (StringUtils.isNotEmpty(label))
            labelView.setText(label);
        else
            labelView.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(value)) {
        	valueView.setText(value);
        	AlipassInfoFieldLayout.setFieldIcon(valueView, fields.getType());
            PassLinkClickListener linkClickListener = new PassLinkClickListener(
                    context, fields.getType(), value, application);
            valueView.setOnClickListener(linkClickListener);
        } else
            valueView.setVisibility(View.GONE);
    }

	@Override
	public final void bindPrimaryFields() {
        // A null or empty primary list hides primaryLayout when it exists. Otherwise the left pair
        // takes field 0 and the right pair field 1, and extra fields are ignored. With only one
        // field, or a null second one, the right views stay exactly as the layout defines them.
        if (ListUtils.isEmpty(passInfo.getPrimaryFields())) {
            if (primaryLayout != null){
                primaryLayout.setVisibility(View.GONE);
            }
        } else {
            List<EinfoFields> fields = passInfo.getPrimaryFields();
            APTextView leftLabelView = (APTextView) primaryLayout
                    .findViewById(R.id.left_label);
            APTextView leftValueView = (APTextView) primaryLayout
                    .findViewById(R.id.left_value);
            APTextView rightLabelView = (APTextView) primaryLayout
                    .findViewById(R.id.right_label);
            APTextView rightValueView = (APTextView) primaryLayout
                    .findViewById(R.id.right_value);

            if (!fields.isEmpty())
                bindField(fields.get(0), leftLabelView, leftValueView);

            if (fields.size() > 1 && fields.get(1) != null)
                bindField(fields.get(1), rightLabelView, rightValueView);
        }
    }

	@Override
    public final int getLayoutId() {
        return R.layout.sub_alipass_boardingpass_frontview;
    }
}

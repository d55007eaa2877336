/*
 * Presenter for the boarding pass front. It binds the first two primary fields into a fixed left
 * and right label/value pair. The field list being empty hides the whole block. A missing second
 * field leaves the right pair exactly as inflated rather than hiding it.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.ui.common.FieldClickListener;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class BoardingPassViewControl extends BasePassDetailPresenter {
	@Override
	public final int getLayoutResId() {
		return R.layout.sub_alipass_boardingpass_frontview;
	}

	@Override
	public final void bindPrimaryFields() {
		if (CollectionUtils.isEmpty(passInfo.getPrimaryFields())) {
			if (primaryFieldLayout != null) {
				primaryFieldLayout.setVisibility(View.GONE);
			}
			return;
		}
		List<EinfoFields> primaryFields = passInfo.getPrimaryFields();

		APTextView leftLabel = (APTextView)primaryFieldLayout
				.findViewById(R.id.left_label);
		APTextView leftValue = (APTextView)primaryFieldLayout
				.findViewById(R.id.left_value);
		APTextView rightLabel = (APTextView)primaryFieldLayout
				.findViewById(R.id.right_label);
		APTextView rightValue = (APTextView)primaryFieldLayout
				.findViewById(R.id.right_value);
		// Index 0 fills the left pair. Index 1 fills the right pair only when it exists and is
		// non-null. Otherwise those views keep their inflated state.
		if (!primaryFields.isEmpty()) {
			bindField(primaryFields.get(0), leftLabel, leftValue);
		}
		if (primaryFields.size() > 1 && primaryFields.get(1) != null) {
			bindField(primaryFields.get(1), rightLabel, rightValue);
		}
	}

	/**
	 * A null field changes nothing. An empty label or value hides that view. A non-empty value
	 * gets the type's icon and a click listener carrying its type and text.
	 */
	private void bindField(EinfoFields einfoFields, APTextView label,
			APTextView value) {
		if (einfoFields == null) {
			return;
		}

		String labelText = einfoFields.getLabel();
		String valueText = einfoFields.getValue();
		if (StringUtils.isNotEmpty(labelText)) {
			label.setText(labelText);
		} else {
			label.setVisibility(View.GONE);
		}
		if (StringUtils.isNotEmpty(valueText)) {
			value.setText(valueText);
			AlipassInfoFieldLayout.setFieldIcon(value, einfoFields.getType());
			value.setOnClickListener(new FieldClickListener(context,
					einfoFields.getType(), valueText, activityApplication));
		} else {
			value.setVisibility(View.GONE);
		}
	}
}

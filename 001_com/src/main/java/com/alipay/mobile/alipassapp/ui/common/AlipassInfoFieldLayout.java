/*
 * Renders pass info fields as a row of label/value items, up to a cap that a layout attribute can
 * set. populateFields rebuilds the children on every call. For each non-null field it inflates an
 * item, hides an empty label or value, and makes a non-empty value clickable through
 * PassLinkClickListener, with a gray icon when one exists for the field type. Items get fixed
 * widths from the caller's array when there are several fields, or the full width otherwise.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.List;

public class AlipassInfoFieldLayout extends APLinearLayout {
	/**
	 * Default cap on displayed fields when the XML attribute is missing.
	 */
	private int maxCount = 4;
	/**
	 * This initializer runs after the superclass constructor, so getResources is available here.
	 */
	private int horizontalGap = (int)getResources().getDimension(R.dimen.field_text_horizontal_gap);
	public AlipassInfoFieldLayout(Context context) {
		this(context, null);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	public AlipassInfoFieldLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.alipass);
		// Index 11 of the alipass styleable array overrides the cap; if the attribute is absent, 4
		// is kept.
		maxCount = ta.getInteger(11, maxCount);
		ta.recycle();
	}



	/**
	 * fields must be non-null. A null entry is skipped but still uses up a slot and an index, so
	 * [A, null, B, C, D] with the cap of 4 shows A, B and C only.
	 */
	public final void populateFields(List<EinfoFields> fields, ActivityApplication activityApplication, float[] fieldViewWidth) {
		// Clearing first keeps repeated calls from stacking items.
		this.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		int total = fields.size();
		int i = 0;
		while(i < total && i < maxCount) {
			EinfoFields einfoFields = fields.get(i);
			if (einfoFields != null) {
				APRelativeLayout fieldItem = (APRelativeLayout) inflater.inflate(R.layout.ticket_field_item, null);
				APTextView fieldLabel = (APTextView) fieldItem.findViewById(R.id.label_text);
				APTextView fieldText = (APTextView) fieldItem.findViewById(R.id.value_text);

				String labelText = einfoFields.getLabel();
				String textContent = einfoFields.getValue();
				if (StringUtils.isNotEmpty(labelText)) {
					fieldLabel.setText(labelText);
				} else {
					fieldLabel.setVisibility(View.GONE);
				}

				if (StringUtils.isNotEmpty(textContent)) {
					fieldText.setText(textContent);
					// Only a non-empty value gets a click listener and an icon; a hidden value
					// stays inert.
					fieldText.setOnClickListener(new PassLinkClickListener(this.getContext(), einfoFields.getType(), textContent, activityApplication));
					setFieldIcon(fieldText, einfoFields.getType());
				} else {
					fieldText.setVisibility(View.GONE);
				}

				this.addView(fieldItem);
				// The test counts all fields, including nulls, not the visible items.
				// fieldViewWidth is indexed by list position, so it needs at least min(total,
				// maxCount) entries.
				if (total > 1 && fieldViewWidth != null && fieldViewWidth.length != 0) {
					LayoutParams itemLayoutParams = new LayoutParams(Math.round(fieldViewWidth[i]), ViewGroup.LayoutParams.WRAP_CONTENT);
					// Only items after the first get the gap, so n items take n-1 gaps.
					if (i != 0) {
						itemLayoutParams.leftMargin = horizontalGap;
					}
					fieldItem.setLayoutParams(itemLayoutParams);
				} else {
					// A single field, or no width array, makes the item fill the row.
					fieldItem.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
			}
			++i;
		}
	}

	public static void setFieldIcon(TextView fieldText, String type) {
		// A non-positive id means the type has no icon, and the text is left as it is.
		int graySchemeIconId = PassLinkClickListener.getGrayIconRes(type);
		if (graySchemeIconId > 0) {
			fieldText.setCompoundDrawablesWithIntrinsicBounds(graySchemeIconId, 0, 0, 0);
			// Padding is in raw pixels, not dp.
			fieldText.setCompoundDrawablePadding(5);
		}
	}
}

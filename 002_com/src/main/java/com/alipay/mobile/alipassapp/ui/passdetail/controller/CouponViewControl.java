/*
 * Lays out the coupon's primary fields as a vertical list built in code, inflating one label/value
 * row per field and appending the list to primaryFieldLayout. Each value is measured with a shared
 * Paint. When the text plus two 13.33dp margins is narrower than availableWidth, the value is held
 * to a single line. Otherwise its line count is left to the row layout.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class CouponViewControl extends BasePassDetailPresenter {
	@Override
	public final int getLayoutResId() {
		return R.layout.sub_alipass_coupon_frontview;
	}

	@Override
	public final void bindPrimaryFields() {
		if (CollectionUtils.isEmpty(passInfo.getPrimaryFields())) {
			if (primaryFieldLayout != null) {
				primaryFieldLayout.setVisibility(View.GONE);
			}
		} else {
			List<EinfoFields> primaryFields = passInfo.getPrimaryFields();

			LayoutInflater inflater = LayoutInflater.from(context);

			// Rows keep the list order, one per field.
			int itemsCount = primaryFields.size();
			APLinearLayout allFieldsLayout = new APLinearLayout(context);
			allFieldsLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams linearLayout_allFieldsLayout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			allFieldsLayout.setLayoutParams(linearLayout_allFieldsLayout);
			EinfoFields fields = null;
			for (int i = 0; i < itemsCount; i++) {
				fields = primaryFields.get(i);
				View view = inflater.inflate(R.layout.coupon_field_item, null);
				RelativeLayout.LayoutParams paramsLayout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				view.setLayoutParams(paramsLayout);
				// Ids start at 1 (the first row gets 1, the third gets 3), so no row is given id
				// 0.
				view.setId(i + 1);
				APTextView label = (APTextView)view
						.findViewById(R.id.label_text);
				APTextView value = (APTextView)view
						.findViewById(R.id.value_text);
				// The label and value text are set as given, with no empty check. Only the
				// single-line sizing below skips empty values.
				label.setText(fields.getLabel());
				value.setText(fields.getValue());

				String valueStr = fields.getValue();
				
				// 文本加上左右边距能在一行内放下时，限定为单行
				if (!StringUtils.isEmpty(valueStr)){
					// The shared paint copies the value view's paint and text size before
					// measuring. For example, margins of 80px and text measuring 500px give 580,
					// which is compared with availableWidth.
					textPaint.set(value.getPaint());
					textPaint.setTextSize(value.getTextSize());
					
					float marginWidth = DimenUtils.dipToPx(PassUtils.getApplication(), 13.33f) * 2;
					float w1 = marginWidth + textPaint.measureText(valueStr);
					float w = w1;

					if (w < availableWidth) {
						value.setLines(1);
					}
				}
				
				AlipassInfoFieldLayout.setFieldIcon(value, fields.getType());
				allFieldsLayout.addView(view);
			}
			primaryFieldLayout.addView(allFieldsLayout);

		}
	}


	/**
	 * One Paint is reused across all rows, and set() overwrites it for each value.
	 */
	private Paint textPaint = new Paint();
	/**
	 * Read once when the presenter is created, so every row is measured against the same width.
	 */
	private float availableWidth = DimenUtils.getDefaultWidth();
}

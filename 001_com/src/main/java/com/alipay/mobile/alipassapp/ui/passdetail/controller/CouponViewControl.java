/*
 * Renders every primary field of a coupon as a row in one vertical container, which is added to
 * the primary area. Each row shows a label, a value and a type icon. A value is kept to a single
 * line when its measured width plus a fixed allowance fits within the width read from
 * DensityUtil2.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class CouponViewControl extends PassDetailController {

	/**
	 * Reused for every row's measurement; each row first copies its value view's paint into it.
	 */
	private Paint textPaint = new Paint();
	/**
	 * Read once at construction; every row is measured against this same value.
	 */
	private float availableWidth = DensityUtil2.getScreenWidth();

	public CouponViewControl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
    public final int getLayoutId() {
        return R.layout.sub_alipass_coupon_frontview;
    }

	@Override
	public final void bindPrimaryFields() {
        if (ListUtils.isEmpty(passInfo.getPrimaryFields())) {
            if (primaryLayout != null)
            	primaryLayout.setVisibility(View.GONE);

            return;
        }

        List<EinfoFields> fields = passInfo.getPrimaryFields();

        LayoutInflater inflater = LayoutInflater.from(context);
        APLinearLayout container = new APLinearLayout(context);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(mainParams);

        // Rows are added in list order and get ids 1, 2, 3 and so on from i + 1. primaryLayout is
        // not cleared first, so each call appends another container.
        int sz = fields.size();

        for (int i = 0; i < sz; i++) {
            EinfoFields info = fields.get(i);

            View layout = inflater.inflate(R.layout.coupon_field_item, null);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(layoutParams);
            layout.setId(i + 1);

            APTextView labelView = (APTextView) layout
                    .findViewById(R.id.label_text);
            APTextView valueView = (APTextView) layout
                    .findViewById(R.id.value_text);
            labelView.setText(info.getLabel());
            valueView.setText(info.getValue());

            String value = info.getValue();
            if (!StringUtils.isEmpty(value)){
                // Copying the view's paint and text size makes measureText match how the value
                // will be drawn.
                textPaint.set(valueView.getPaint());
                textPaint.setTextSize(valueView.getTextSize());
                // The allowance is twice 13.33 dp in pixels, added to the text width. For example,
                // with an allowance of 80 px and a width of 1080, a value measuring 900 px gives
                // 980 < 1080 and is set to one line. A value measuring 1050 px gives 1130 and
                // keeps the view's own line setting.
                float labelWidth = DensityUtil2.dip2px(PassUtils.getApplication(), 13.33F) * 2;

                // keep the value on one line when it fits in the available width
                if (labelWidth + textPaint.measureText(value) < availableWidth) {
                    valueView.setLines(1);
                }
            }
            
			// The icon is set whether or not the value is empty.
			AlipassInfoFieldLayout.setFieldIcon(valueView, info.getType());
			container.addView(layout);
        }

        primaryLayout.addView(container);
    }
}

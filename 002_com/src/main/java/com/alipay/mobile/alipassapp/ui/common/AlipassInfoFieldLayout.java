/*
 * A linear layout that shows up to maxFields label and value pairs from a list of info fields,
 * inflating one row for each entry. Each value gets a FieldClickListener and a gray type icon when
 * one exists. With several fields, each row's width comes from the scale array at that index;
 * otherwise rows fill the parent.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
     * The default cap is 4, which the styleable attribute at index 11 can override.
     */
    private int maxFields = 4;
    /**
     * Left margin in pixels between fields after the first, read from a dimension resource.
     */
    private int horizontalGap;

    public AlipassInfoFieldLayout(Context context) {
        this(context, null);
    }

    public AlipassInfoFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalGap = (int) getResources().getDimension(R.dimen.field_text_horizontal_gap);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.alipass);
        maxFields = a.getInteger(11, maxFields);
        a.recycle();
    }

    /**
     * Puts the gray icon for the field type to the left of the text with 5 pixels of padding. A
     * non-positive resource id leaves the text unchanged.
     */
    public static void setFieldIcon(final TextView fieldText, final String type){
        int iconRes = FieldClickListener.getGrayIconRes(type);
        if(iconRes > 0){
            fieldText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            fieldText.setCompoundDrawablePadding(5);
        }
    }

    public void populateFields(List<EinfoFields> list, ActivityApplication activityApplication, float[] widthScale) {
        // Each call rebuilds the layout from scratch, so the rows from an earlier call are removed
        // first.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // count is the full list size, not the number shown, so it picks the width mode even when
        // entries are null or cut off by maxFields.
        int count = list.size();
        // At most maxFields entries are read. A null entry is skipped but still uses up its index
        // and its widthScale slot.
        for (int i = 0; i < count && i < maxFields; i++) {
            final EinfoFields einfoFields = list.get(i);
            if(einfoFields != null){
                // Inflated without a parent, so its layout params are set further down.
                APRelativeLayout fieldLayout = (APRelativeLayout) inflater.inflate(R.layout.ticket_field_item, null);
                APTextView label = (APTextView) fieldLayout.findViewById(R.id.label_text);
                APTextView value = (APTextView) fieldLayout.findViewById(R.id.value_text);
                String labelText = einfoFields.getLabel();
                String valueText = einfoFields.getValue();
                if (StringUtils.isNotEmpty(labelText)) {
                    label.setText(labelText);
                } else {
                    // An empty label or value hides that view completely instead of leaving blank
                    // space.
                    label.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(valueText)) {
                    value.setText(valueText);
                    // Only non-empty values are clickable; the listener gets the field type and
                    // the value text.
                    value.setOnClickListener(new FieldClickListener(getContext(), einfoFields.getType(), valueText, activityApplication));
                    setFieldIcon(value, einfoFields.getType());
                } else {
                    value.setVisibility(View.GONE);
                }
                addView(fieldLayout);
                //如果只有一个，width = MP，如果有多个按照比例参数设置
                if(count > 1 && widthScale != null && widthScale.length != 0){
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Math.round(widthScale[i]), LayoutParams.WRAP_CONTENT);
                    // The first row has no left gap, and each later row is set off by
                    // horizontalGap.
                    if(i != 0){
                        lp.leftMargin = horizontalGap;
                    }
                    fieldLayout.setLayoutParams(lp);
                }else{
                    fieldLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }
}

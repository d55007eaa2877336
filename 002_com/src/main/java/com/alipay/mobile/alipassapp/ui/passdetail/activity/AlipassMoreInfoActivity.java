/*
 * Shows a pass's extra label/value fields as rows on a separate screen. The launching intent
 * supplies an optional title and a serializable list of EinfoFields. init reads both, and
 * refreshInfo inflates one row per non-null entry into moreInfoLayout. Each shown value gets a
 * color and, depending on its type, either an icon with a click handler or inline links for map
 * places, emails, phone numbers and web addresses. titleBar and moreInfoLayout are not assigned
 * here, so both must be set before init runs.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.content.Intent;
import android.text.util.Linkify;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.FieldClickListener;
import com.alipay.mobile.alipassapp.logging.RegexPatterns;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.List;

public class AlipassMoreInfoActivity extends O2oBaseActivity {

    /**
     * Intent extra keys that the launching screen must use for the title and the field list.
     */
    public static final String EXTRA_TITLE_TEXT   = "title_text";
    public static final String EXTRA_ELEMENT_INFOS = "eInfos";
    protected APTitleBar       titleBar;
    protected APLinearLayout moreInfoLayout;

    public String getPageSpmId() {
        return AlipassMoreInfoActivity.class.getSimpleName();
    }


    /**
     * Does nothing without an intent. An empty or missing title keeps the title bar's current
     * text.
     */
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(EXTRA_TITLE_TEXT);
            if (StringUtils.isNotEmpty(title)) {
                titleBar.setTitleText(title);
            }

            // The cast is unchecked, so the extra must hold EinfoFields elements. A missing extra
            // gives null, which refreshInfo ignores.
            @SuppressWarnings("unchecked")
            List<AlipassInfo.EinfoFields> infos = (List<AlipassInfo.EinfoFields>) intent.getSerializableExtra(EXTRA_ELEMENT_INFOS);
            refreshInfo(infos);
        }
    }


    private void refreshInfo(List<AlipassInfo.EinfoFields> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }

        for (AlipassInfo.EinfoFields info : infos) {
            if (info == null) {
                continue;
            }
            // Inflated without a parent, so the item root's layout attributes are dropped and
            // addView applies the container's default layout params.
            View itemView = getLayoutInflater().inflate(R.layout.more_info_item, null);
            APTextView label = (APTextView) itemView.findViewById(R.id.more_info_item_label);
            APTextView value = (APTextView) itemView.findViewById(R.id.more_info_item_value);

            // The row is added before its texts are set. An empty label or value hides only that
            // text view, so a row with both empty is still added.
            moreInfoLayout.addView(itemView);

            String labelString = info.getLabel();
            String valueString = info.getValue();
            if (StringUtils.isEmpty(labelString)) {
                label.setVisibility(View.GONE);
            } else {
                label.setText(labelString);
            }

            if (StringUtils.isEmpty(valueString)) {
                value.setVisibility(View.GONE);
            } else {
                value.setText(valueString);
                //设置文字颜色
                value.setTextColor(FieldClickListener.getValueColor(this, info));
                //设置支持可点击的图标
                String parseType = info.getType();
                setItemStyle(value, valueString, parseType);
            }
        }
    }

    /**
     * getDetailIconRes picks the style. -1 makes the text itself linkable. A positive id puts that
     * icon on the left with 8 px padding and makes the whole value clickable. 0 or any other
     * negative value leaves plain text.
     */
    private void setItemStyle(APTextView valueView, String valueText, String type) {
        int iconResId = FieldClickListener.getDetailIconRes(type);
        // -1: no icon for this type, make the text itself linkable
        if (iconResId == -1) {
            FieldClickListener.linkifyMaps(this, valueText, valueView, mApp);
            Linkify.addLinks(valueView, Linkify.EMAIL_ADDRESSES);
            Linkify.addLinks(valueView, RegexPatterns.phonePattern, "tel:");
            Linkify.addLinks(valueView, RegexPatterns.urlPattern, "http://");
        } else if (iconResId > 0) {
            valueView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
            valueView.setCompoundDrawablePadding(8);
            valueView.setOnClickListener(new FieldClickListener(this, type, valueText, mApp));
        }
    }

}

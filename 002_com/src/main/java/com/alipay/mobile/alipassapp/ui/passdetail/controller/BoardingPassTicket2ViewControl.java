/*
 * Presenter for the second ticket-style pass front. It hides the default operation area and binds
 * the inherited operation stub and action button to the ticket2 views instead. Up to two primary
 * fields fill a left and a right label/value pair. Use-limit strings are shown as tags in a flow
 * layout. While the pass status is "can_use", screen brightness is forced to full on bind and on
 * attach. The first brightness read is kept in originalBrightness, with -10000 meaning "not
 * recorded", and is put back on detach.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.annotation.SuppressLint;
import android.view.View;

import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.ui.common.FieldClickListener;
import com.alipay.mobile.alipassapp.logging.BrightnessUtil;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class BoardingPassTicket2ViewControl extends BasePassDetailPresenter {

	// -10000 表示尚未记录原始亮度
	private float originalBrightness = -10000.0f;

    /**
     * First points at the default operation layout to hide it, then is reassigned to the ticket2
     * operation layout.
     */
    private View operationLayout;

    @Override
    public final int getLayoutResId() {
        return R.layout.sub_alipass_ticket2_frontview;
    }

    @Override
    public final void bindViews() {
        super.bindViews();

        // Hiding happens before reassignment, so the default area stays gone. The inherited
        // operationStub and actionButton are then re-pointed to the ticket2 views, so later uses
        // of those fields reach this layout.
        operationLayout = rootView.findViewById(R.id.layout_operation);
        operationLayout.setVisibility(View.GONE);

        operationLayout = rootView.findViewById(R.id.ticket2_layout_operation);
        operationLayout.setVisibility(View.VISIBLE);

        operationStub = (APRelativeLayout)rootView.findViewById(R.id.ticket2_operation_stub);
        actionButton = (APTextView)rootView.findViewById(R.id.ticket2_btn_action);
    }

    @Override
    public final void bindPrimaryFields() {
        // A missing or empty field list hides the whole primary block, and the label/value views
        // are never looked up.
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
        // The left pair gets index 0, and the right pair gets index 1 only when it exists and is
        // non-null. With one field, for example, the left pair shows it and the right pair is
        // hidden.
        if (primaryFields.isEmpty()) {
            hideFieldViews(leftLabel, leftValue);
        } else {
            bindField(primaryFields.get(0), leftLabel, leftValue);
        }
        if (primaryFields.size() > 1 && primaryFields.get(1) != null) {
            bindField(primaryFields.get(1), rightLabel, rightValue);
        } else {
            hideFieldViews(rightLabel, rightValue);
        }
    }

    /**
     * A null field leaves the views as they are. An empty label or value hides that view. A
     * non-empty value also gets the type's icon and a click listener carrying the type and text.
     * Views are only ever hidden here, never made visible again.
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

    /**
     * Either view may be null. Each non-null one is hidden on its own.
     */
    private static void hideFieldViews(APTextView label, APTextView value) {
        if (label != null) {
            label.setVisibility(View.GONE);
        }
        if (value != null) {
            value.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from both bindPassInfo and onAttached. The sentinel check (below -9999) records the
     * brightness only the first time. Without it, a second call would record the 1.0 set here and
     * lose the real value.
     */
    private void bindActionRows() {
        if (bindExtendInfo()) {
            if (originalBrightness < -9999.0f) {
                originalBrightness = BrightnessUtil
                        .getScreenBrightness(context);
            }
            BrightnessUtil.setScreenBrightness(context, 1.0f);
        }

    }

    @Override
    public final void bindPassInfo(AlipassInfo passInfo) {
        super.bindPassInfo(passInfo);

        bindActionRows();

        List<String> desc = this.passInfo.getUseLimitDesc();

        O2OFlowLayout tagsLayout = (O2OFlowLayout)contentView.findViewById(R.id.tag_flow_layout);
        // A null or empty list hides the tags. Otherwise old tags are removed before one inflated
        // item per string is added, so binding again does not duplicate them.
        if (desc == null || desc.size() == 0) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            tagsLayout.setVisibility(View.VISIBLE);
            tagsLayout.removeAllViews();
            for (final String tag : desc) {
                @SuppressLint("InflateParams")
                View item = layoutInflater.inflate(R.layout.kb_alipass_tag_item, null);
                AUTextView tagText = (AUTextView)item.findViewById(R.id.tag_item_text);
                tagText.setAutoSplitText(tag);
                tagsLayout.addView(item);
            }
        }

    }

    private boolean bindExtendInfo() {


        // 是否可用
        boolean result = passInfo.getPassBaseInfo() != null
				&& passInfo.getPassBaseInfo().getStatus() != null
				&& passInfo.getPassBaseInfo().getStatus()
						.equalsIgnoreCase("can_use");

		return result;
	}

    @Override
    public final void onAttached() {
        super.onAttached();

        bindActionRows();
    }

    @Override
    public final void onDetached() {
        super.onDetached();

        // 设置屏幕亮度
        if (originalBrightness >= -9999.0f) {
            BrightnessUtil.setScreenBrightness(context, originalBrightness);
        }
    }

}

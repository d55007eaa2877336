/*
 * Shows a boarding-pass front with its own operation area, use-limit tags and up to two primary
 * fields, and brightens the screen while a usable pass is on display. bindViews swaps the shared
 * operation views for the ticket2 ones and repoints operationStub and actionButton. bindInfo
 * raises the brightness and builds the tags, and bindPrimaryFields fills a left and a right
 * label/value pair. The brightness state lives in originalBrightness: applyBrightness records it
 * once and sets full brightness, onResume repeats that, and onPause puts the recorded value back.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.alipassapp.util.BrightnessUtil;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class BoardingPassTicket2ViewControl extends PassDetailController {

	// -10000 marks that the original brightness has not been read yet
	private float	originalBrightness	= -10000;
	/**
	 * After bindViews this holds ticket2_layout_operation, the operation area left visible.
	 */
	private View	operationView;

	public BoardingPassTicket2ViewControl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Fills one label/value pair from a field. An empty label or value hides its view, and a
	 * non-empty value also gets the icon for the field's type and a PassLinkClickListener built
	 * from that type and value. A null field leaves both views untouched. Views are only hidden
	 * here and never set back to VISIBLE, so a view hidden on an earlier call stays hidden.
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

	/**
	 * Each view is null-checked, so a pair missing from the layout is skipped instead of throwing.
	 */
	private static void hideFields(APTextView left, APTextView right) {
        if (left != null)
            left.setVisibility(View.GONE);

        if (right != null)
            right.setVisibility(View.GONE);
    }

	/**
	 * Acts only when isUsable holds. The original level is read only while the sentinel is still
	 * in place, so a second call (bindInfo, then onResume) does not overwrite it with the 1.0
	 * already set. That lets onPause restore the level from before the pass was shown.
	 */
	private void applyBrightness() {
        if (isUsable()) {
            if (originalBrightness < -9999)
                originalBrightness = BrightnessUtil.getBrightness(context);

            BrightnessUtil.setBrightness(context, 1.0F);
        }
    }

	/**
	 * Compares the status string without regard to case, and null base info or a null status
	 * counts as not usable; for example "CAN_USE" gives true and "used" gives false. It reads the
	 * inherited passInfo field, not a parameter.
	 */
	private boolean isUsable() {
        if (passInfo.getPassBaseInfo() != null
                && passInfo.getPassBaseInfo().getStatus() != null
                && passInfo.getPassBaseInfo().getStatus()
                        .equalsIgnoreCase("can_use"))
            return true;

        return false;
    }

	@Override
	public final void bindInfo(AlipassInfo passInfo) {
        super.bindInfo(passInfo);

        applyBrightness();

        List<String> tagList = this.passInfo.getUseLimitDesc();
        O2OFlowLayout flowLayout = (O2OFlowLayout) frontView
                .findViewById(R.id.tag_flow_layout);
        // A null or empty use-limit list hides the whole tag row and skips the rebuild, after
        // brightness has already been applied.
        if (tagList == null || tagList.size() == 0) {
            flowLayout.setVisibility(View.GONE);
            return;
        }

        // The row is cleared first so a second bind does not append a second set of tags; each
        // string then gets its own inflated tag item, in list order.
        flowLayout.removeAllViews();
        flowLayout.setVisibility(View.VISIBLE);
        for (String tagDesc : tagList) {
            View itemView = inflater.inflate(R.layout.kb_alipass_tag_item, null);
            APTextView tagItem = (APTextView) itemView
                    .findViewById(R.id.tag_item_text);
            tagItem.setText(tagDesc);
            flowLayout.addView(itemView);
        }
    }
	
	@Override
	public final void bindViews() {
		// Hides the shared operation area and shows the ticket2 one in its place.
		super.bindViews();
		operationView = rootView.findViewById(R.id.layout_operation);
		operationView.setVisibility(View.GONE);
		operationView = rootView.findViewById(R.id.ticket2_layout_operation);
		operationView.setVisibility(View.VISIBLE);

        // operationStub and actionButton are inherited fields, so rebinding them here makes code
        // that reads them use the ticket2 widgets; this includes the listeners that log
        // actionButton's text.
        operationStub = (APRelativeLayout) rootView
				.findViewById(R.id.ticket2_operation_stub);
		actionButton = (APTextView) rootView
				.findViewById(R.id.ticket2_btn_action);		
	}

	@Override
    public final void bindPrimaryFields() {
        // A null or empty list hides the primary area and returns. Otherwise field 0 fills the
        // left pair and field 1 the right pair, and fields past the second are ignored. A missing
        // or null second field hides the right pair; for example, a one-field list binds
        // left_label and left_value and hides right_label and right_value.
        if (ListUtils.isEmpty(passInfo.getPrimaryFields())) {
            if (primaryLayout != null)
                primaryLayout.setVisibility(View.GONE);
            return;
        }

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
        else
            hideFields(leftLabelView, leftValueView);

        if (fields.size() > 1 && fields.get(1) != null)
            bindField(fields.get(1), rightLabelView, rightValueView);
        else
            hideFields(rightLabelView, rightValueView);
    }
	
	@Override
    public final int getLayoutId() {
        return R.layout.sub_alipass_ticket2_frontview;
    }
	
	@Override
    public final void onResume() {
        super.onResume();
        // Raises the brightness again after onPause restored the recorded level.
        applyBrightness();
    }
	
	@Override
    public final void onPause() {
        super.onPause();

        // Restores whenever applyBrightness has recorded an original value, even if the status changed since.
        if (originalBrightness >= -9999)
            BrightnessUtil.setBrightness(context, originalBrightness);
    }
}

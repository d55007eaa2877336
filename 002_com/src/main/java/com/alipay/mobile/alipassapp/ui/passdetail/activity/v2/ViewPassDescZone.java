/*
 * Shows a pass's auxiliary label/value rows. The first four rows go into a container that is
 * always shown; the rest go into a collapsed container that a toggle row expands or folds. The
 * toggle icon's current drawable serves as the state: onClick compares it with the down arrow, and
 * setDrawableRightAndUpdateHintText keeps the hint text in step. Rebinding clears both containers
 * and returns to the collapsed state.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.kabaoprod.biz.mwallet.pass.model.AuxiliaryInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.R;

import java.util.List;

public class ViewPassDescZone extends LinearLayout implements View.OnClickListener {

    /**
     * Loaded once in the constructor; state checks compare these exact instances by reference.
     */
    private Drawable arrowDownDrawable, arrowUpDrawable;

    private LayoutInflater inflater;

    private LinearLayout topDescContainer;
    private LinearLayout moreDescContainer;
    private LinearLayout toggleContainer;
    private ImageView moreDescIcon;

    private TextView expandMoreText;

    public ViewPassDescZone(Context context) {
        this(context, null);
    }

    public ViewPassDescZone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPassDescZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrowDownDrawable = context.getResources().getDrawable(R.drawable.ic_desc_arrow_down);
        arrowUpDrawable = context.getResources().getDrawable(R.drawable.ic_desc_arrow_up);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topDescContainer = (LinearLayout) findViewById(R.id.ll_top_4_desc);
        moreDescContainer = (LinearLayout) findViewById(R.id.ll_more_desc);
        toggleContainer = (LinearLayout) findViewById(R.id.ll_mode_desc_text_container);
        moreDescIcon = (ImageView) findViewById(R.id.iv_more_desc_img);
        expandMoreText = (TextView) findViewById(R.id.tv_expand_more_desc);
        toggleContainer.setOnClickListener(this);
    }

    /**
     * Any drawable other than the down arrow gets the roll-up hint.
     */
    private void setDrawableRightAndUpdateHintText(Drawable drawable) {
        moreDescIcon.setImageDrawable(drawable);
        String text;
        if (drawable == arrowDownDrawable) {
            text = getResources().getString(R.string.str_more_desc);
        } else {
            text = getResources().getString(R.string.str_roll_up_desc);
        }
        expandMoreText.setText(text);
    }

    public final void bindAuxiliaryInfo(VoucherInfoNew voucherInfo) {
        if (voucherInfo != null && voucherInfo.auxiliaryInfoList != null && !voucherInfo.auxiliaryInfoList.isEmpty()) {
            List auxiliaryInfoList = voucherInfo.auxiliaryInfoList;
            // Clearing first makes a rebind replace rows instead of appending to them.
            topDescContainer.removeAllViews();
            moreDescContainer.removeAllViews();
            setVisibility(View.VISIBLE);
            for (int i = 0; i < voucherInfo.auxiliaryInfoList.size(); i++) {
                AuxiliaryInfo info = (AuxiliaryInfo) auxiliaryInfoList.get(i);
                LinearLayout owner;
                // Example with six items: indexes 0 to 3 go to the top container, 4 and 5 go to
                // the collapsed one, and the toggle becomes visible.
                if (i < 4) {
                    owner = topDescContainer;
                } else {
                    owner = moreDescContainer;
                }
                // Inflated against this view for layout params but not attached to it; it is added
                // to the chosen owner below.
                View itemView = inflater.inflate(R.layout.view_item_pass_desc, this, false);
                TextView labelView = (TextView) itemView.findViewById(R.id.tv_desc_left);
                TextView valueView = (TextView) itemView.findViewById(R.id.tv_desc_right);
                labelView.setText(info.label);
                valueView.setText(info.value);
                owner.addView(itemView);
            }
            boolean featureOn = false;
            if (moreDescContainer.getChildCount() > 0) {
                featureOn = true;
            }
            // Every bind starts collapsed; the toggle appears only when there are more than four
            // rows.
            moreDescContainer.setVisibility(View.GONE);
            toggleContainer.setVisibility(featureOn ? View.VISIBLE : View.GONE);
            setDrawableRightAndUpdateHintText(arrowDownDrawable);
        } else {
            // With a null voucher or an empty list the whole zone is hidden, and the old rows stay
            // in their containers.
            setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == toggleContainer) {
            // Down arrow means collapsed, so a click expands; any other icon folds the rows back.
            if (moreDescIcon.getDrawable() == arrowDownDrawable) {
                moreDescContainer.setVisibility(View.VISIBLE);
                setDrawableRightAndUpdateHintText(arrowUpDrawable);
            } else {
                moreDescContainer.setVisibility(View.GONE);
                setDrawableRightAndUpdateHintText(arrowDownDrawable);
            }
        }
    }
}

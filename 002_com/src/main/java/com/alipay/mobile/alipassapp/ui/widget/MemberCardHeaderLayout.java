/*
 * Member-card header view. It inflates one layout and keeps references to its top and bottom
 * areas, logo, texts, add-card button and invalid-state image. bind resets every text and hides
 * the button and the image, then fills the logo text, the card type label, the benefits text (or a
 * fallback) and a text color chosen by status.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 生活卡卡头布局
 */
public class MemberCardHeaderLayout extends APLinearLayout {

    /**
     * 顶部布局
     */
    public final APRelativeLayout topLayout;
    /**
     * logo图
     */
    public final APImageView logoView;
    /**
     * logo 文案
     */
    private final APTextView logoTextView;
    /**
     * 卡类型
     */
    private final APTextView cardTypeTextView;
    /**
     * 底部布局
     */
    public final APRelativeLayout bottomLayout;
    /**
     * 权益文案
     */
    private final APTextView benefitsTextView;
    /**
     * 添加生活卡按钮
     */
    public final APButton addCardButton;
	
	/**
     * 卡状态失效图 如，已过期、已使用
     */
    public final APImageView invalidView;
    
    /**
     * Partly transparent white, used for the logo and type texts of expired or used cards.
     */
    private int dimTextColor = Color.parseColor("#57ffffff");

    public MemberCardHeaderLayout(Context context) {
        this(context,null);
    }

    public MemberCardHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so addView gives the view this layout's default params.
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.sub_membercard_header, null);
        addView(v);
        topLayout = (APRelativeLayout) v.findViewById(R.id.header_top_layout);
        logoView = (APImageView) v.findViewById(R.id.iv_logo);
        logoTextView = (APTextView) v.findViewById(R.id.tv_logotext);
        cardTypeTextView = (APTextView) v.findViewById(R.id.tv_cardtypetext);
        bottomLayout = (APRelativeLayout) v.findViewById(R.id.header_bottom_layout);
        benefitsTextView = (APTextView) v.findViewById(R.id.tv_benefits);
        addCardButton = (APButton) v.findViewById(R.id.btn_add_card);
        invalidView = (APImageView) v.findViewById(R.id.iv_membercard_invalid);
    }


    /**
     * The reset comes first, so a header bound again never shows the previous card's values. bind
     * never makes addCardButton or invalidView visible, so callers show them afterwards through
     * the public fields.
     */
    public final void bind(final String logo, final String cardType, final String bennefits, final String status) {
        logoTextView.setText("");
        cardTypeTextView.setText("");
        benefitsTextView.setText("");
        addCardButton.setVisibility(View.GONE);
        invalidView.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(logo)) {
            logoTextView.setText(logo);
        }

        // Only "memberCard" and "mFundCard" get a label. Any other type leaves the text empty from
        // the reset.
        if (!StringUtils.isEmpty(cardType)) {
            if ("memberCard".equals(cardType)) {
                cardTypeTextView.setText(R.string.member_card);
            } else if ("mFundCard".equals(cardType)) {
                cardTypeTextView.setText(R.string.fund_card);
            }
        }
        benefitsTextView.setText(StringUtils.isEmpty(bennefits) ? getResources().getString(R.string.alipass_goto_detail) : bennefits);
        // Matches "expired" or "used" ignoring case. Any other status, or null, sets -1, which is
        // opaque white (0xFFFFFFFF).
        if (status != null && (StringUtils.equalsIgnoreCase(status, "expired") || StringUtils.equalsIgnoreCase(status, "used"))) {
            logoTextView.setTextColor(dimTextColor);
            cardTypeTextView.setTextColor(dimTextColor);
        } else {
            logoTextView.setTextColor(-1);
            cardTypeTextView.setTextColor(-1);
        }
    }

    /**
     * Returns the same button as the public addCardButton field.
     */
    public APButton getBtnAddCard() {
        return addCardButton;
    }
}

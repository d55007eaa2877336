/*
 * Header of a member card: the constructor inflates the sub_membercard_header layout, adds it as a
 * child and binds its views, some exposed as public fields. bindCard first clears the texts and
 * hides the add-card button and invalid mark, then fills logo text, a localized card type,
 * benefits text and a text color chosen from the card status.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * @ClassName: MemberCardHeaderLayout 
 * @Description: 会员卡片顶部区域UI封装
 * 
 *
 */
public class MemberCardHeaderLayout extends APLinearLayout{

	public final APImageView logoView;

	private final APTextView logoTextView;

	private final APTextView cardTypeTextView;
	
	private final APTextView benefitsView;
	
	public final APButton addCardButton;
	
	public final APImageView invalidView;
	
	public final APRelativeLayout topLayout;
	
	public final APRelativeLayout bottomLayout;
	
	/**
	 * Color for the logo and type text of expired or used cards.
	 */
	private int dimTextColor = Color.parseColor("#57ffffff");

	public MemberCardHeaderLayout(Context context) {
		this(context, null);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public MemberCardHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated with no parent, so the root's XML layout parameters are not used and addView
		// gives it default ones.
		View headerView = LayoutInflater.from(getContext()).inflate(R.layout.sub_membercard_header, null);
		addView(headerView);
		topLayout = (APRelativeLayout)headerView.findViewById(R.id.header_top_layout);
		logoView = (APImageView)headerView.findViewById(R.id.iv_logo);
		logoTextView = (APTextView)headerView.findViewById(R.id.tv_logotext);
		cardTypeTextView = (APTextView)headerView.findViewById(R.id.tv_cardtypetext);
		bottomLayout = (APRelativeLayout)headerView.findViewById(R.id.header_bottom_layout);
		benefitsView = (APTextView)headerView.findViewById(R.id.tv_benefits);
		addCardButton = (APButton)headerView.findViewById(R.id.btn_add_card);
		invalidView = (APImageView)headerView.findViewById(R.id.iv_membercard_invalid);
	}
	
	/**
	 * Callers must show addCardButton or invalidView themselves after this call, since it always
	 * hides both.
	 */
	public final void bindCard(String logoText, String cardTypeText, String benefits, String statusStr) {
        // 先置空 default
        logoTextView.setText("");
        cardTypeTextView.setText("");
        benefitsView.setText("");
        addCardButton.setVisibility(View.GONE);
        invalidView.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(logoText)) {
            logoTextView.setText(logoText);
        }
        // Only "memberCard" and "mFundCard" map to a label; any other type leaves the type text
        // empty.
        if (!StringUtils.isEmpty(cardTypeText)) {
            if ("memberCard".equals(cardTypeText)) {//会员卡
                cardTypeTextView.setText(R.string.member_card);
            } else if ("mFundCard".equals(cardTypeText)) {//基金卡
                cardTypeTextView.setText(R.string.fund_card);
            }
        }
        // Empty or null benefits fall back to the go-to-detail string, so the line shows that
        // instead.
        if (StringUtils.isEmpty(benefits)) {
            benefits = getResources().getString(R.string.alipass_goto_detail);
            benefitsView.setText(benefits);
        } else {
            benefitsView.setText(benefits);
        }
        
        // The status compare ignores case, so "EXPIRED" also dims; null or any other status sets
        // both texts to white. The benefits text color is left as it was.
        if (statusStr != null && (StringUtils.equalsIgnoreCase( statusStr, "expired") ||  
        		StringUtils.equalsIgnoreCase(statusStr, "used"))) {
            logoTextView.setTextColor(dimTextColor);
            cardTypeTextView.setTextColor(dimTextColor);
        } else {
            logoTextView.setTextColor(Color.WHITE);
            cardTypeTextView.setTextColor(Color.WHITE);
        }
    }

    /**
     * 添加卡
     */
    public APButton getBtnAddCard(){
    	return addCardButton;
    }
}

/*
 * Member card request that adds the IModel marker to MemberCardRequest; its constructor only calls
 * super.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.request;

import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.mobile.android.mvp.IModel;

/**
 * 会员卡请求
 */
public class AlipassMemberCardRequest extends MemberCardRequest implements IModel {
	public AlipassMemberCardRequest() {
		super();
	}
}

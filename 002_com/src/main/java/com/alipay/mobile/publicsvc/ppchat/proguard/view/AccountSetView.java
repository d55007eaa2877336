package com.alipay.mobile.publicsvc.ppchat.proguard.view;

import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

/**
 * 
 * <p>
 * 账户设置承载View
 * </p>
 */
public interface AccountSetView extends ChatView {

	/**
	 * <p>
	 * 展示账户设置
	 * </p>
	 * 
	 * @param accountSetResult
	 */
	void showAccountSet(LifeAccountSetResult accountSetResult);

	/**
	 * <p>
	 * 展示操作之后的public返回结果
	 * </p>
	 * 
	 * @param publicResult
	 */
	void showPublicResult(PublicResult publicResult);
}

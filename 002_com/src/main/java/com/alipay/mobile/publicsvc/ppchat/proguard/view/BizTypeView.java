package com.alipay.mobile.publicsvc.ppchat.proguard.view;

import com.alipay.publiccore.client.pb.BizTypeResult;

/**
 * 
 * <p>
 * 业务类型view接口
 * </p>
 */
public interface BizTypeView extends ChatView {

	/**
	 * <p>
	 * 显示业务类型相关内容
	 * </p>
	 * 
	 * @param bizTypeResult
	 *            业务类型
	 */
	void showBizTypes(BizTypeResult bizTypeResult);

}

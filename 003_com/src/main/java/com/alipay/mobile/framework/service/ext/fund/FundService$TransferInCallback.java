package com.alipay.mobile.framework.service.ext.fund;

import android.os.Bundle;

/**
 * 将支付宝余额转入余额宝回调
 */
public interface FundService$TransferInCallback {
	/**
	 * 操作成功
	 *
	 * @param result 结果数据
	 */
	void onOk(Bundle result);

	/**
	 * 操作失败
	 *
	 * @param result 结果数据
	 */
	void onFail(Bundle result);

	/**
	 * 用户取消
	 */
	void onCancel();
}

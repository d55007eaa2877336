package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferInReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundBillQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundOpenAccountReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferInResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferToBalanceResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAssetsInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryFundUserCertifyResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * 服务基金号交易接口
 */
public interface FundAbandonManager {

	/**
	 * 查询用户实时资产
	 * 
	 * @param fundCode
	 * @return
	 */
	FundAssetsInfoResult getFundAssetsInfo(String fundCode);

	/**
	 * 查询基金公司交易流水
	 * 
	 * @param req
	 * @return
	 */
	FundBillQueryResult queryFundTradeRecord(FundBillQueryReq req);

	/**
	 * 申请转入基金份额
	 * 
	 * @param req
	 * @return
	 */
	FundApplyTransferInResult fundApplyTransferIn(FundApplyTransferInReq req);

	/**
	 * 进行转出操作
	 * 
	 * @param req
	 * @return
	 */
	CommonResult fundTransferOut(FundTransferOutReq req);

	/**
	 * 申请转出到余额
	 * 
	 * @param fundCode
	 * @return
	 */
	FundApplyTransferToBalanceResult fundApplyTransferOut(String fundCode);

	/**
	 * 查询用户认证信息
	 * 
	 * @return
	 */
	QueryFundUserCertifyResult queryFundUserCertify();

	/**
	 * 建账过户方法
	 * 
	 * @param req
	 * @return
	 */
	CommonResult fundOpenAccount(FundOpenAccountReq req);

}

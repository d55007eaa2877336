package com.alipay.mobile.fund.activityadapter;

import android.widget.Button;

import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

/**
 * 转入、转出、收益明细，关键业务逻辑的差异点
 */
public abstract class FundTransferAndProfitActivityAdapter {
    /**分页查询交易记录*/
	public abstract FundBillQueryResult queryFundBill2(int currentPage,String filterCodition);

    /**查询收益记录*/
	public abstract ProfitQueryResult queryProfitDetails(String oprType);
    
	/**打开资金管理模块首页*/
	public abstract void openFundHome();

    /**提交转入操作*/
    public abstract void submitTransferIn(String amount, FundTransferInActivity context, Button btnSubmit, Coupon coupon);

    /**查询转入结果*/
    public abstract void queryTransferInResult(String txnId, FundTransferInResultActivity context);
}

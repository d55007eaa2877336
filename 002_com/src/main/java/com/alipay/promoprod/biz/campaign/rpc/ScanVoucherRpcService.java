/*
 * Declares one remote call that takes a scanned voucher request and returns the result of writing
 * it off.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.ScanVoucherRpcRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.ScanVoucherRpcResultPB;

/** 
 * 卡券核销接口
 */
public interface ScanVoucherRpcService {
	
	ScanVoucherRpcResultPB scanVoucher(ScanVoucherRpcRequestPB req);
}

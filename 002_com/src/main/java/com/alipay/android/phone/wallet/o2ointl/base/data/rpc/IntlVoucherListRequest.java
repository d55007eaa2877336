/*
 * Voucher list request built from a promotion list plus chInfo and spmInfo. It extends
 * BaseRpcRequest rather than IntlDynamicBaseRequest, so the constructor sets systemType itself.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.List;

public class IntlVoucherListRequest extends BaseRpcRequest implements Serializable {
    public String spmInfo;
    public String chInfo;
    public List promotions;

    public IntlVoucherListRequest(List promotions, String chInfo, String spmInfo){
    	this.promotions = promotions;
    	this.chInfo = chInfo;
    	this.spmInfo = spmInfo;
    	this.systemType = "android";
    }
    
}

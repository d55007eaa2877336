/*
 * Voucher list response that holds the returned promotions and an action description string.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class IntlVoucherListResponse extends BaseRpcResponse implements Serializable {
    public List promotions;
    public String actionDesc;
}

package com.alipay.android.phone.offlinepay.rpc.res;

import com.alipay.android.phone.offlinepay.rpc.ScardCenterRes;

/**
 * 查询卡信息的应答; result holds the card detail as JSON.
 */
public class VirtualCardQueryCardDetailResponse extends ScardCenterRes {
}

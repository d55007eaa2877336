package com.alipay.android.phone.offlinepay.rpc.res;

import com.alipay.android.phone.offlinepay.rpc.ScardCenterRes;

/**
 * 查询卡数据的应答; result holds the card data (with its offlineDataInfo) as JSON.
 */
public class VirtualCardQueryCardDataResponse extends ScardCenterRes {
}

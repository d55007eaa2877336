package com.alipay.mobile.common.netsdkextdependapi.lbs;

/**
 * What the network SDK asks of the app about the location: the address text and the key location
 * fields that go with requests. The app supplies a subclass.
 */
public abstract class LbsInfoManagerAdapter {

    public abstract String getExtLbsInfo();

    public abstract String getKeyLBSInfo();
}

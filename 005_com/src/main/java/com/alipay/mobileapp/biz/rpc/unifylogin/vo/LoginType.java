/*
 * Protobuf enum of login types; each constant carries the fixed number that getValue returns, 1
 * for alipay and 2 for taobao.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import com.squareup.wire.ProtoEnum;

public enum LoginType implements ProtoEnum
{
    alipay(1),
    
    taobao(2);
    
    private final int value;

    private LoginType(int value)
    {
        this.value = value;
    }

    /**
     * 
     * @return value
     */
    @Override
    public final int getValue()
    {
        return value;
    }
}

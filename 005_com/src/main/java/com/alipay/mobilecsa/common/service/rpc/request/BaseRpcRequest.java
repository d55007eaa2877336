/*
 * Common fields that the request classes extend, such as CdpRequest and H5BaseRequest. They carry
 * the source, city, recommend id, position index and monitoring parameters. Because x and y are
 * primitive doubles, an unset location reads 0.0, and that cannot be told apart from a real zero
 * coordinate.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class BaseRpcRequest extends ToString implements Serializable {

    /**
     * 来源.
     */
    public String          src;

    /**
     * 本地经度.
     */
    public double          x;

    /**
     * 本地维度.
     */
    public double          y;

    /**
     * 当前城市信息.
     */
    public String          cityId;
    
    /**
     * 推荐算法IP(v)
     */
    public String          recommendId;
    
    /**
     * 位置(v)
     */
    public String          positionInx;
    
    //监控参数
    public String monitorParams;

}

/*
 * Reward detail list with a string total and an Integer frequency that may be null.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class RewardDetailRespVO extends BaseRespVO implements Serializable {

    public List details;
    
    public String total;
    
    public Integer frequency;

}

/*
 * Adds two string flags around the inherited card list, one sent with a request and one returned.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result;

import java.io.Serializable;

public class RecommendCardResult extends CardFeedsResult implements Serializable{
    /**描述：请求时，读取更多标志位 */
    public String topFlag;
    /**描述：返回时，读取更多标志位 */
    public String bottomFlag;    
}

/*
 * The alipayDiscount field is a boxed Boolean, so it may be null as well as true or false.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class QueryPayPreResponse extends BaseRpcResponse implements Serializable{
    
    public List merchantDiscountList;
    
    public Boolean alipayDiscount;
    
    public String preQueryid;
}

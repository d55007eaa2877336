/*
 * Response that returns a single Date alongside the common envelope fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.Date;

public class DateResponse extends BaseRpcResponse implements Serializable {
    
    public Date date;

}

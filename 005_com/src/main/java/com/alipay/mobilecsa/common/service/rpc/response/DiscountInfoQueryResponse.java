/*
 * Carries a discount info string with its unique id and position, on top of the base result
 * fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

/*
* class for discount info data
*/
public class DiscountInfoQueryResponse extends BaseRpcResponse implements Serializable{

    public String uniqueId;

    public String position;

    public String info;

}

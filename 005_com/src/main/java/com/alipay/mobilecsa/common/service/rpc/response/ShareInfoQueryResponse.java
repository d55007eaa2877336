/*
 * Returns a single short URL string beside the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

public class ShareInfoQueryResponse extends BaseRpcResponse implements Serializable {

    /*
     * 短的url
     */
    public String shortUrl;

}

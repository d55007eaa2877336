/*
 * Serializable request data built on H5BaseRequest rather than BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserFeedbackClientRequest extends H5BaseRequest implements Serializable {
    public String content;
    /**
     * images and type are raw Lists, so their element types are unchecked.
     */
    public List images;
    public Map params;
    public String shopId;
    public List type;
}

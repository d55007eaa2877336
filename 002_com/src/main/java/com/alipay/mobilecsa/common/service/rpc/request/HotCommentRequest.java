/*
 * Base request plus a raw List of comment ids, null until assigned.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.List;

public class HotCommentRequest extends BaseRpcRequest implements Serializable {
    public List commentIds;
}

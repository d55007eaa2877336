/*
 * Extends the merchant dynamic response with one raw list of block id groups.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import java.io.Serializable;
import java.util.List;

public class MerchantDynamicMainResponse extends MerchantDynamicResponse implements Serializable {
    public List blockIdGroup;
}

/*
 * Shop-id request plus an int option code, which reads 0 when left unset.
 */
package com.alipay.mobilecsa.common.service.rpc.request.share;

import java.io.Serializable;

public class ShopIdOptionRequest extends ShopIdRequest implements Serializable {

    /**
     * 操作类型
     */
    public int                      option;
    
}

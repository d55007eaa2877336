/*
 * Request that names one pass by its id.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;

public class PassBackFieldReq implements Serializable {

    /**
     * 票id
     */
    public String passId;

    public PassBackFieldReq() {
    }
}

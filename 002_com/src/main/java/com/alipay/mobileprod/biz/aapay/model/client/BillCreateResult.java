/*
 * Serializable result holder with public fields: an untyped list, a code string, a message string
 * and a success flag.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import java.io.Serializable;
import java.util.List;

public class BillCreateResult implements Serializable {
    public List billList;
    public String code;
    public String message;
    public boolean success;
}

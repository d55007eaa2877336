/*
 * Plain label and value pair with no behaviour of its own.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

public class AuxiliaryInfo {

    public String label;
    public String value;
}

/*
 * Adds a tipType string, starting at "0", and a tipMsg string to the base response; toString
 * prints these ahead of the base fields.
 */
package com.alipay.mobileprod.core.model;

import java.io.Serializable;

public class ExtBaseRespVO extends BaseRespVO implements Serializable {
    public String tipType = "0";
    public String tipMsg;

    @Override
    public String toString() {
        return "ExtBaseRespVO{" +
                "tipType='" + tipType + '\'' +
                ", tipMsg='" + tipMsg + '\'' +
                "} " + super.toString();
    }
}

/*
 * Rate entry with period and rate as display strings plus their names.
 */
package com.alipay.mwealthprod.core.model.toolkit;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 
 * InterestRate
 *
 */
public class InterestRate extends ToString implements Serializable {
    public String period;//期限，格式：“一年”、“两年”
    /**
     * Held as a string, not a number, and includes the percent sign.
     */
    public String rate; //利率，格式：1.75%
    public String periodName;
    public String rateName;
}

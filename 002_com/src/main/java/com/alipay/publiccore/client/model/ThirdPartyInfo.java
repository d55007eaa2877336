/*
 * Pairs a third-party account string with an authTime stored as a long.
 */
package com.alipay.publiccore.client.model;

import java.io.Serializable;

public class ThirdPartyInfo implements Serializable {

    public String thirdPartyAccount;
    public long authTime;
}

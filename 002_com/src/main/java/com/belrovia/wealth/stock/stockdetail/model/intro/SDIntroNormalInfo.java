/*
 * JSON target for a NORMAL item's value and state.
 */
package com.belrovia.wealth.stock.stockdetail.model.intro;

public class SDIntroNormalInfo {
    public String value;
    public String state;

    public SDIntroNormalInfo() {

    }
}

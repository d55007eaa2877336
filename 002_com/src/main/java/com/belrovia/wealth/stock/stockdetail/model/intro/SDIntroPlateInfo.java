/*
 * JSON target for one PLATE entry: name, plate id and url.
 */
package com.belrovia.wealth.stock.stockdetail.model.intro;

public class SDIntroPlateInfo {
    public String name;
    public String plateId;
    public String url;

    public SDIntroPlateInfo() {

    }
}

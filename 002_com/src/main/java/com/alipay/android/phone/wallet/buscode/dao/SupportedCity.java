package com.alipay.android.phone.wallet.buscode.dao;

import java.io.Serializable;

/**
 * One city the bus code serves: its name, its city code and the pinyin the city picker groups it by
 * ("#" when the server sent none).
 */
public class SupportedCity implements Serializable {
    public String city;
    public String adCode;
    public String pinyin;

    public SupportedCity(String city, String adCode, String pinyin) {
        this.city = city;
        this.adCode = adCode;
        this.pinyin = pinyin;
    }
}

/*
 * Holds the data for one home-screen popup: its title, image, jump link, background colour, area
 * type and attached promotions. Its toString renders all of these as one readable string.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomePopupInfo implements Serializable {
    public String actionDesc;
    public String popupId;
    public String title;
    public String type;
    public String imageUrl; // popup image url
    public String jumpUrl;
    public String bgColor; // popup background color
    public String areaType; // promotion area type
    /**
     * This is a raw list. toString prints it with the list's own toString, which shows each
     * element's toString. Java serialization of the popup only succeeds if every element is itself
     * Serializable.
     */
    public ArrayList promotions;

    @Override
    public String toString() {
        // A null field appears as the word null inside quotes, for example title='null'.
        return "HomePopupInfo{" +
                "actionDesc='" + actionDesc + '\'' +
                ", popupId='" + popupId + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", areaType='" + areaType + '\'' +
                ", promotions=" + promotions +
                '}';
    }
}

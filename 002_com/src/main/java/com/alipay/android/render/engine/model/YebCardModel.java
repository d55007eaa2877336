/*
 * Serializable card data with object identifiers, a follow action, profit and button texts, three
 * icon and text pairs, and a background image; two string fields start with fixed values.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;

public class YebCardModel extends BaseCardModel implements Serializable {
    public String d23639 = "d23639";

    public String d23638 = "d23638 ";

    public String obId;
    public String obType;
    public String fagId;
    public String followAction;

    public String profitText;
    public String actionBtnText;
    public String yebIcon1;
    public String yebIconText1;
    public String yebIcon2;
    public String yebIconText2;
    public String yebIcon3;
    public String yebIconText3;
    public String backgroundImage;
}

/*
 * Serializable shop list card with a background image, two d-prefixed strings defaulting to their
 * own names, and a raw content list. Each FinShopContent holds a logo id, name, tag array, reason
 * and equity text.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;
import java.util.List;

public class FinShopCardModel extends BaseCardModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String backgroundImage;
    public String d21018 = "d21018";
    public String d21019 = "d21019";
    public String fagId;
    public List contentList;

    public static class FinShopContent {
        public String obType;
        public String obId;
        public String followAction;
        public String reason;
        public String djangoLogoId;
        public String shopName;
        public String[] shopTags;
        public String equityText;
    }
}

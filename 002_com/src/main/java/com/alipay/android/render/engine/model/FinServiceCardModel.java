/*
 * Serializable card for financial services: a raw content list, two d-prefixed strings defaulting
 * to their own names, group and scene codes, a popup message pattern and one recommended service.
 * FinServiceItem describes a list entry, and FinServiceRecCardModel the recommendation with its
 * own group id and scene code.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;
import java.util.List;

public class FinServiceCardModel extends BaseCardModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public List contentList;
    public String d15286 = "d15286";
    public String d22431 = "d22431";
    public String fagId;
    public String sceneCode;
    public String popupMsgPattern;
    public FinServiceRecCardModel recService;

    public static class FinServiceRecCardModel {
        public String icon;
        public String obId;
        public String obType;
        public String title;
        public String subTitle;
        public String action;
        public String followAction;
        public String fagId;
        public String sceneCode;
    }

    public static class FinServiceItem {
        public String icon;
        public String title;
        public String subTitle;
        public String obType;
        public String obId;
        public String followAction;
    }
}

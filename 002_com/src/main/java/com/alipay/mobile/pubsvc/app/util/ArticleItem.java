package com.alipay.mobile.pubsvc.app.util;

import java.io.Serializable;

/**
 * One article of a template message: what it shows and the action a click on it runs.
 */
public class ArticleItem implements Serializable {
    public String title;
    public String text;
    public String image;
    public String actionName;
    public String actionType;
    public String actionParam;
    public String authType;
}

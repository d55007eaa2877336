package com.alipay.mobile.antui.iconfont.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An item of the antui pop menus: an icon, a title, a content line, option buttons, extra
 * information and the caller's own parameters. Fields not passed to a constructor stay null.
 */
public class MessagePopItem {

    public IconInfo icon;
    public String title;
    public String content;
    public ArrayList<String> optionBtn;
    public Map<String, Object> extInfo;
    public HashMap externParam;

    public MessagePopItem() {
    }

    public MessagePopItem(IconInfo icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}

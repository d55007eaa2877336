package com.alipay.mobile.antui.excutor.model;

/**
 * One theme as the config lists it (its file and the period it is active, as "yyyy-MM-dd HH:mm:ss"
 * text), with the parsed period and, once fetched, the theme file's JSON.
 */
public class AUThemeModel {
    public String theme_url;
    public String start_time;
    public String end_time;
    public long startTime;
    public long endTime;
    public String themeJson;
}

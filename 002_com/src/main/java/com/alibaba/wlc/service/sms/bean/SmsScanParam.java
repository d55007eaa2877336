/*
 * Input for scanning one SMS: sender, receiver, contact flag and text, plus feature switches read
 * from the inherited extraInfo map through the key constants below.
 */
package com.alibaba.wlc.service.sms.bean;

import com.alibaba.wlc.service.bean.BaseRequest;

public class SmsScanParam extends BaseRequest {

    /**
     * 扩展信息 key
     */
    public static final String MOVIE_ASSISTANT = "movie_assistant"; // 是否支持 观影助手
    public static final String MOVIE_MSG = "movie_msg"; // 是否支持 电影类信息提醒
    public static final String LONGITUDE = "longitude"; // location long
    public static final String LATITUDE = "latitude"; // location lat

    public String id; // 短信唯一标示
    public String number; // 发送者号码
    public String receiver; // 接收者
    public boolean contact; // 是否通讯录联系人
    public String content; // 短信内容

    /**
     * 检查观影助手 是否开启
     */
    public boolean checkMovieAssistantOn() {
        // A missing map, missing key or empty value yields false; otherwise Boolean.parseBoolean
        // decides, so only a case-insensitive "true" turns it on and "yes" or "1" read as off.
        if (extraInfo != null) {
            String value = (String) extraInfo.get(MOVIE_ASSISTANT);
            if (value != null && !value.isEmpty()) {
                return Boolean.parseBoolean(value);
            }
        }
        return false;
    }

    /**
     * Same lookup as the movie assistant check but keyed by MOVIE_MSG, so "TRUE" gives true while
     * "" or an absent key gives false.
     */
    public boolean checkMovieMsg() {
        if (extraInfo != null) {
            String value = (String) extraInfo.get(MOVIE_MSG);
            if (value != null && !value.isEmpty()) {
                return Boolean.parseBoolean(value);
            }
        }
        return false;
    }

}

package com.alipay.android.phone.o2o.comment.personal.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 评论消息时间的工具类
 */
public class DateUtils {

    /**
     * @param time milliseconds since the epoch, as the message's time field holds it
     */
    public static Date longToDate(long time) {
        return new Date(time);
    }

    /**
     * Formats the time shown on a comment message, e.g. "2016-05-20 10:30".
     */
    public static String getCommentDateStr(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}

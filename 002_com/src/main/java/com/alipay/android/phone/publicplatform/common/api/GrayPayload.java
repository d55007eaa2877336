/*
 * Plain data holder for one gray-release entry, with public mutable fields and a toString that
 * prints them all. The string constants hold the values used for globalType and from, and the
 * nested Config holds key names.
 */
package com.alipay.android.phone.publicplatform.common.api;

import java.util.Map;

/**
 * 灰度服务请求
 *
 */
public class GrayPayload {

    /**
     * The value assigned to from when an entry comes from configuration.
     */
    public static final String FROM_CONFIG = "config";

    /**
     * These constants are the known values for globalType.
     */
    public static final String TYPE_BOX_DYNAMIC_CONFIG = "box_dynamic_config";

    public static final String TYPE_PP_MSG_BOX = "pp-new-msg-box";

    public static final String TYPE_PP_REPORT_DOT = "ppreport_dot";

    public static final String TYPE_SERVICE_LIST = "service_list";

    public static final String TYPE_TM_LIFE = "tm_life";

    public static final String TYPE_ANT_XREADING_PLAN = "antxReadingPlan";

    /**
     * 更新时间
     */
    public long bTime;
    /**
     * 功能唯一标识
     */
    public String globalType;
    /**
     * 用户Id
     */
    public String userId;
    /**
     * 用户信息
     */
    public Map userInfo;
    /**
     * 是否是删除的灰名单
     */
    public boolean removed;

    public String from;

    /**
     * Groups key-name constants only; it has no fields or behaviour of its own.
     */
    public static class Config {
        /*config type key define*/
        public static final String icon = "icon";
        public static final String title = "title";
        public static final String entryOn = "entryOn";
        public static final String entryOff = "entryOff";
    }

    /**
     * Prints null fields as "null" and prints userInfo through the Map's own toString.
     */
    @Override
    public String toString() {
        return "GrayPayload{" +
                "bTime=" + bTime +
                ", globalType='" + globalType + '\'' +
                ", userId='" + userId + '\'' +
                ", userInfo=" + userInfo +
                ", removed=" + removed +
                ", from='" + from + '\'' +
                '}';
    }
}

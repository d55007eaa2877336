/*
 * Serializable activity-query result that, unlike the other responses here, does not extend
 * BCBaseResponse and reports success in its own flag. ServiceData holds the display fields, while
 * Banner and TrafficRideCode each wrap one ServiceData, and TrafficRideCode also adds a serviceId.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

public class QueryActivityResponse implements Serializable {
    public boolean                                success;
    public QueryActivityResponse$ActivityInfos    activityInfos;

    /**
     * Carries nothing but its ServiceData, which is null until set.
     */
    public static class Banner implements Serializable {
        public QueryActivityResponse.ServiceData           serviceData;
    }

    public static class ServiceData implements Serializable {
        public String                id;
        public String                businessKey;
        public String                name;
        public String                displayLogo;
        public String                linkUrl;
        public String                displayType;
        public String                displayTitle;
        public String                displaySubTitle;
        public String                contentDesc;
    }

    public static class TrafficRideCode implements Serializable {
        public QueryActivityResponse.ServiceData           serviceData;
        public String                serviceId;
    }
}

package com.alipay.android.phone.businesscommon.advertisement.impl;

/**
 * How an announcement behaves, worked out from its space object's behaviour: flag bits (may be
 * closed, shown once, …) and how often it is shown. first/second and type/showTimes are the two
 * forms the announcement and notify views take them in.
 */
class AnnouncementType {
    int first;
    int second;
    int type;
    int showTimes;
}

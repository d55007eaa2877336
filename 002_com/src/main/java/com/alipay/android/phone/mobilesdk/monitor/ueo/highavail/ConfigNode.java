package com.alipay.android.phone.mobilesdk.monitor.ueo.highavail;

import java.util.Set;

/**
 * Filter sets for one config key; matchNode treats a null set as no restriction.
 */
public class ConfigNode {

    public Set blackList;
    public Set whiteList;
}

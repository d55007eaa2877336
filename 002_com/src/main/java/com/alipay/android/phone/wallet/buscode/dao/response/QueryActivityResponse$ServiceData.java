package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

/**
 * Display data for one activity entry; every field is a String, including id, and absent ones stay
 * null.
 */
public class QueryActivityResponse$ServiceData implements Serializable {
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

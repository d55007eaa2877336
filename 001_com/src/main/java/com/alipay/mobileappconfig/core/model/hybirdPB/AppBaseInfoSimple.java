/*
 * Holds an app's id, name, icon, tag and status; display starts false.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

public class AppBaseInfoSimple {
    public String appId;
    public String name;
    public String appIcon;
    public String appTag;
    public String status;
    public boolean display = false;
}

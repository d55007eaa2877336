/*
 * Carries a mobile user status result in plain public fields: success and mobile-user flags,
 * status text, a memo and bound login IDs.
 */
package com.alipay.mobileapp.biz.rpc.user;

import java.io.Serializable;
import java.util.Map;

public class MobileUserResult implements Serializable{

    public boolean              mobileUser;

    public boolean              success;

    public String               memo;

    public Map<String, String>  bindedLoginIds;

    public String                userStatus;

}

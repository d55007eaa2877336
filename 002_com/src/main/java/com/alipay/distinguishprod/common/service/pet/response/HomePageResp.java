/*
 * Mutable response holder with the common status fields, a raw userPets list, a UserAccountModel
 * and a message-reminder flag that starts false.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import com.alipay.distinguishprod.common.service.pet.model.UserAccountModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePageResp {

    public boolean success = false;
    public int showType = 0;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Map extraInfo;
    /**
     * Starts as an empty list, so it is non-null unless a caller reassigns it.
     */
    public List userPets = new ArrayList();
    public UserAccountModel userAccount;
    public boolean isShowMsgRemind = false;

}

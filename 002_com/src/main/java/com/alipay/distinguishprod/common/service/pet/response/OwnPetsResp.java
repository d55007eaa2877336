/*
 * Mutable response holder with the common status fields and a raw userPets list. The list starts
 * empty, so it is non-null unless reassigned.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OwnPetsResp {
    public boolean success = false;
    public int showType = 0;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Map extraInfo;
    public List userPets = new ArrayList();
}

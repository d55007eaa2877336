/*
 * Plain mutable response holder with a success flag, display type, result code texts and an
 * untyped extras map.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.Map;

public class AuthResp {
    public boolean success = false;
    public int showType = 0;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Map extraInfo;
}

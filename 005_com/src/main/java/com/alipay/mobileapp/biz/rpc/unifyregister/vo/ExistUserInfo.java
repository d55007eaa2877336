/*
 * Serializable bundle of profile strings, boolean flags and two string lists, nested in
 * RegPreVerifyRes, RegStatusRes and VerifyIDCardRes; every field is public and starts null or
 * false.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import java.io.Serializable;
import java.util.List;

public class ExistUserInfo implements Serializable {

    public String realName;

    public String avatar;

    public String accountType;

    public boolean realNamed;

    public boolean idCard;

    public String regTime;

    public List<String> logonApps;

    public String certNo;

    public List<String> displayTags;

    public String taobaoNick;

    public String ButtonFstMemo;

    public String ButtonSedMemo;
}

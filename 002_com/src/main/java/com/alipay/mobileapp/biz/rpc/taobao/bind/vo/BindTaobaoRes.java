/*
 * Serializable result holder made only of public string fields, with no logic of its own.
 */
package com.alipay.mobileapp.biz.rpc.taobao.bind.vo;

import java.io.Serializable;

public class BindTaobaoRes implements Serializable {
    public String memo;
    public String resultCode;
    public String h5Url;
    public String taobaoId;
    public String btnMemo;
    public String txtMemo;

}

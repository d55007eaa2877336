/*
 * Result of addAmount, pairing a totalAmount string with a LehuaDetailInfo detail. Until set,
 * success is false, pageContent is an empty HashMap and the other fields are null.
 */
package com.alipay.promoprod.biz.lehua.rpc.response;

import com.alipay.promoprod.biz.lehua.model.LehuaDetailInfo;

import java.util.HashMap;
import java.util.Map;

public class LehuaOperateResponse {

    public boolean         success      = false;

    public String          totalAmount;

    public LehuaDetailInfo detail;

    public String          resultMsg;

    public String          resultCode;

    public Map             pageContent  = new HashMap<>();
}

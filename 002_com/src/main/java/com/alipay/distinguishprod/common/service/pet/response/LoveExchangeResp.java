/*
 * Mutable response holder with the common status fields, four int exchange counters that start at
 * 0, and an extras map.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.Map;

public class LoveExchangeResp {
    public boolean success = false;
    public int showType = 0;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public int successNum = 0; //兑换成功数量
    public int usedPieceNum = 0; //兑换掉的碎片
    public int pieceNumLeft = 0; //兑换之后剩余碎片
    public int loveNumTotal = 0; //兑换之后爱心值
    public Map extraInfo;
}

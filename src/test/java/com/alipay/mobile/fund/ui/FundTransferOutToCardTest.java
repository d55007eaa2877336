package com.alipay.mobile.fund.ui;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

/**
 * Transfer out to a card: the chosen card, written as JSON, is read back as the card of the
 * security-check request and of the transfer request.
 */
public class FundTransferOutToCardTest {
    @Test
    public void theChosenCardIsReadBackForBothRequests() {
        String card = "{\"cardNo\":\"6222\",\"instName\":\"Bank\"}";
        assertEquals("6222", JSONObject.parseObject(card, new FundTransferOutTypeReference(null)).cardNo);
        assertEquals("Bank", JSONObject.parseObject(card, new FundTransferOutCardTypeReference(null)).instName);
    }
}

package com.alipay.mobile.fund.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;

import java.util.List;

import org.junit.Test;

/**
 * Transfer out to a card: the answer's card list, written as JSON, is read back as cards.
 */
public class FundTransferOutCardListTest {
    @Test
    public void theCardListIsReadBackAsCards() {
        List<BankCardForTransferOut> cards = JSON.parseObject("[{\"cardNo\":\"6222\"}]", new JsonTypeReference());
        assertEquals("6222", cards.get(0).cardNo);
    }
}

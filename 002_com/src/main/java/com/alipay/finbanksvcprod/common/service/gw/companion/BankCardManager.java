/*
 * Declares the one lookup that turns a bank-list query request into a bank-list query result.
 */
package com.alipay.finbanksvcprod.common.service.gw.companion;

import com.alipay.finbanksvcprod.common.service.gw.request.BankListQueryReqPB;
import com.alipay.finbanksvcprod.common.service.gw.result.BankListQueryResultPB;

/**
 * 查询银行卡列表
 */
public interface BankCardManager {
    BankListQueryResultPB queryBankList(BankListQueryReqPB bankListQueryReqPB);
}

package com.alipay.mobile.fund.component;

// OpListener is declared as a nested interface of FundAutoTransferOutItem.

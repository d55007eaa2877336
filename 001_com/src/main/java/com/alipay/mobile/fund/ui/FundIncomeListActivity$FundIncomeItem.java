package com.alipay.mobile.fund.ui;

/**
 * One row of the income list: the date, the text shown beside it and the amount the bar is
 * drawn for.
 */
class FundIncomeListActivity$FundIncomeItem {
    String date;
    String content;
    float value;
}

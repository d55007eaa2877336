package com.alipay.mobilebill.core.model.wealth;

import java.io.Serializable;
import java.util.List;

/**
 * 账单类型列表结果
 */
public class WBillCategoryResult extends CommonResult implements Serializable {

    /** 账单类型列表 **/
    public List billCategoryList;
}

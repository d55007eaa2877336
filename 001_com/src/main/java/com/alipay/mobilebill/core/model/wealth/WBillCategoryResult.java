package com.alipay.mobilebill.core.model.wealth;

import com.alipay.mobilebill.core.model.billcategory.BillCategory;

import java.io.Serializable;
import java.util.List;

/**
 * 分类列表接口响应
 *
 */
public class WBillCategoryResult extends CommonResult implements Serializable {

    /**
     * 分类列表
     */
    public List<BillCategory> billCategoryList;

}

/*
 * Declares life-bill category calls: a grey-release check, a version query driven by a request,
 * and a simplified category list query. categoryGrey and categoryVersion both return
 * CategoryGreyRes.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.pb;

import com.alipay.mobilebill.common.service.model.req.category.CategoryGreyPBReq;
import com.alipay.mobilebill.common.service.model.resp.category.CategoryGreyRes;
import com.alipay.mobilebill.common.service.model.resp.category.CategoryListRes;

/**
 * 生活账单PB分类
 */
public interface BillLifeCategoryPBRPCService {
    /**
     * 查询分类灰度
     *
     * @return 灰度结果
     */
    CategoryGreyRes categoryGrey();

    /**
     * 查询分类版本号
     *
     * @param req 版本号
     * @return 版本列表
     */
    CategoryGreyRes categoryVersion(CategoryGreyPBReq req);

    CategoryListRes queryLifeBillCategoryList();        //生活账单分类信息查询(金刚区简化版查询)
}

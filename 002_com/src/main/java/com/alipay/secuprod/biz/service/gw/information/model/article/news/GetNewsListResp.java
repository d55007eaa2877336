/*
 * One page of fund-theme articles. next reports whether more data exists as a String, and
 * articleList starts empty rather than null.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetNewsListResp extends CommonResult implements Serializable {

    /**
     * 是否还有数据：true/false
     */
    public String next;

    /**
     * 状态信息
     */
    public String remark;

    /**
     * 文章列表
     */
    public List<NewsBasicVO> articleList = new ArrayList<NewsBasicVO>();

}

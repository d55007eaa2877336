/*
 * Home page response with city info and whether that city is open, the page blocks and their
 * templates, a page version and search text. The blocks field is typed as Object, so readers must
 * cast it to whatever shape the server sent.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;

import java.io.Serializable;
import java.util.Map;

public class HomePageResponse extends BaseRpcResponse implements Serializable {

    /**
     * 市
     */
    public CityInfo           cityInfo;
    /**
     * 是否为开通城市
     */
    public boolean          cityOpen;

    /**
     * 所有信息块
     */
    public Object           blocks;

    /**
     * 信息块模板
     */
    public Map              blockTemplates;

    /**
     * 本页面的版本标识
     */
    public String           pageVersion;

    /**
     * 首页输入框提示词
     */
    public String           searchHint;

    /**
     * 搜索关键词
     */
    public String searchWord;
}

/*
 * Universal item detail page data: headers, snapshot and off-shelf markers, server timestamp,
 * detail blocks, shop and share links, bank card sign info, payment info in both block and
 * structured form, and city and province strings.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.facade.model.Block;
import com.alipay.mobilecsa.common.service.rpc.model.UniversalItemDetailPayInfo;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class UniversalItemDetailResponse extends BaseRpcResponse implements Serializable {
    public List                         headers;                // 协议以及各种头文件
    public boolean                      snapshot;               // 是否是快照
    /**
     * A String rather than a boolean, despite the yes/no note, so readers compare text values.
     */
    public String                       unshelve;               // 是否下架
    // 详情信息
    public long                         serverTs;               // 当前服务器时间
    public List                         blockList;              // 详情信息
    public String                       shopUrl;                // 店铺连接
    public String                       pid;                    // pid信息
    public String                       industry;               // 详情页面的行业描述
    public String                       comeFrom;               // 服务器标注参数
    public String                       shopId;                 // 商家id
    /**
     * BankCardInfo itself extends the response base, so it carries the base fields as well.
     */
    public BankCardInfo                 bankCardInfo;           // 签约信息
    public UniversalItemDetailPayInfo   payInfo;                // 结构化支付信息
    public Block                        payInfoBlock;           // 支付信息区块
    public String                       shareUrl;               // 分享链接
    public String                       cityId;
    public String                       provinceName;
    public String                       cityName;
}

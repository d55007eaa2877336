/*
 * One followed product as returned to the client. It repeats the productId, dataType and gmtCreate
 * of ProdAttentionDataRequestVO and adds a picture, titles, holding text, an info title and
 * content, a status code and a details link. dataType and productStatus are boxed Integers, so
 * they stay null when unset.
 */
package com.alipay.secuprod.biz.service.gw.asset.model.v2;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;

public class ProdAttentionDataVO extends ToString implements Serializable {

    /**
	 * 商品代码
	 */
    public String  productId;

    /**
	 * 产品类型
	 */
    public Integer dataType;

    /**
	 * 创建时间
	 */
    public Date    gmtCreate;

    /**
	 * 图片链接
	 */
    public String  picUrl;

    /**
	 * 产品名称
	 */
    public String  productTitle;

    /**
	 * 产品别名
	 */
    public String  productSubTitle;

    /**
	 * 持有信息
	 */
    public String  holdingInfo;

    /**
	 * 产品信息 标题
	 */
    public String  productInfoTitle;

    /**
	 * 产品信息 内容
	 */
    public String  productInfoContent;

    /**
	 * 产品状态
	 */
    public Integer productStatus;

    /**
	 * 详情跳转链接
	 */
    public String  detailsUrl;

}

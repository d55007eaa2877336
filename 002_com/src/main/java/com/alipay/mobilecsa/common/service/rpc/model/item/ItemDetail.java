/*
 * Holds the display data for one item as public fields with no methods or checks, so the code that
 * fills it decides which fields are set. Raw List and Map fields declare no element types, and
 * Java serialization of an instance works only if their runtime contents are serializable too.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.facade.model.ToString;
import com.alipay.mobilecsa.common.service.rpc.model.Reduce;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ItemDetail extends ToString implements Serializable {
    //商品名称
    public String              itemNameC;

    //商品id
    public String              itemId;

    //商品名称
    public String              itemNameB;

    //商品封面
    public String              itemLogo;

    //商品副标题
    public String              itemNameA;

    //按钮描述
    public String              buttonDesc;

    //商品类型
    public String              type;

    //促销标识-code
    public boolean             autoObtain;

    //促销标识-后缀
    public String              descPrefix;

    //默认描述
    public String              loadingDesc;

    //标签描述
    public List                descList;

    //标签描述-富文本
    public List                textDescList;

    //触摸提示描述
    public String              tipInfo;

    //商品状态 NORMAL-正常 STOP-非法商品
    public String              status;

    //商品图片列表
    public List                itemImageDescList;

    //商品标题
    public String              title;

    /**
     * Left null when no reduction is filled in.
     */
    public Reduce              reduce;

    public boolean             student;

    public String              slogan;

    public String              countDownTitle;
    public boolean             checkFlag;

    //按钮链接
    public String              btnUrl;
    /**
     * Start and end of the item's time window; nothing here checks that gmtStart comes before
     * gmtEnd.
     */
    public Date                gmtStart;
    public Date                gmtEnd;
    /**
     * Primitive flags default to false, so an unset countDown looks the same as an explicit false.
     */
    public boolean             countDown;

    public Map                 ext;

    //库存
    public long                inventory;

    public String              itemUnit;

    //跳转链接
    public String              goodsUrl;

    //可用门店数
    public String              shopCount;
    
    public String				salesDesc;
    
    public String availableGoods;
}

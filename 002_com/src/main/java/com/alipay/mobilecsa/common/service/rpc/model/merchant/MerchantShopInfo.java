/*
 * Extends BaseShopInfo with detail-page extras: hours, other shops, services, image and comment
 * totals, a star rating and flags. Some counts, such as otherShopNum and star, are strings rather
 * than numbers.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.rpc.model.BaseShopInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MerchantShopInfo extends BaseShopInfo implements Serializable {
    /** 营业时间 **/
    public String             businessHour;
    /** 其他门店 **/
    public String             otherInfo;
    /** 其他门店数量 **/
    public String             otherShopNum;
    /** 服务数据列表 **/
    public List               shopServiceDataList;
    /** 扩展信息 **/
    public Map                extInfo;
    /** 总共的美食图片和评论-Mix接口使用 **/
    public int                totalImages;
    /**
     * Comment total paired with totalImages; both are ints that read zero when never set.
     */
    public int                comment;
    /** 给客户端的星星数量 */
    public String             star;
    /** 是否可评价，true：可打分 false：不可打分 */
    public boolean            canScore;

    public boolean            collect;
    
    /** 详细数据来源-CU:用户所觉得店铺数据 MTC：淘宝中台查询店铺数据 */
    public String             dataSourceType;
}

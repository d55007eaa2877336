/*
 * Carries a shop's basic details as a Wire protobuf message: strings, int32 and double scalars,
 * two repeated fields and one nested NaviCardInfoPB. Fields are filled by tag through fillTagValue
 * or copied from another instance by the copy constructor. The tag numbers do not follow
 * declaration order, so the switch, the equality check and the hash each use their own field
 * order. equals and hashCode cover all eighteen fields, and the hash is kept in the hashCode field
 * inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BaseShopInfoPB extends Message {

    /**
     * Neither constructor assigns these defaults; the list defaults are empty lists, while the
     * fields themselves start as null.
     */
    public static final String DEFAULT_AVERAGEPRICE = "";
    public static final String DEFAULT_TAG = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final List<String> DEFAULT_TELNOS = Collections.emptyList();
    public static final String DEFAULT_BUSINESSHOUR = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPNAME = "";
    public static final String DEFAULT_LOGOURL = "";
    public static final String DEFAULT_THUMBNAILLOGOURL = "";
    public static final Integer DEFAULT_TOTALIMGS = 0;
    public static final Double DEFAULT_SCORE = 0.0;
    public static final Integer DEFAULT_COMMENTCOUNT = 0;
    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final List<ShopServicePB> DEFAULT_SHOPSERVICES =
            Collections.emptyList();
    public static final String DEFAULT_DESC = "";
    /**
     * 用户平均消费
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String averagePrice;
    /**
     * 标签
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String tag;
    /**
     * 地址
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String address;
    /**
     * 距用户位置的距离
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String distance;
    /**
     * 店铺电话
     */
    @ProtoField(tag = 15, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public List<String> telNos;
    /**
     * 营业时间
     */
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String businessHour;
    /**
     * 店铺ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String shopId;
    /**
     * 店铺名称
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String shopName;
    /**
     * LogoURL
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String logoUrl;
    /**
     * 缩略图URL
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String thumbnailLogoUrl;
    /**
     * 图片总数
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer totalImgs;
    /**
    评分
     */
    @ProtoField(tag = 6, type = Message.Datatype.DOUBLE)
    public Double score;
    /**
     * 评论数
     */
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public Integer commentCount;
    /**
     * 经度
     */
    @ProtoField(tag = 12, type = Message.Datatype.DOUBLE)
    public Double longitude;
    /**
     * 纬度
     */
    @ProtoField(tag = 13, type = Message.Datatype.DOUBLE)
    public Double latitude;

    /**
     * 导航卡片信息
     */
    @ProtoField(tag = 14)
    public NaviCardInfoPB naviCardInfo;
    /**
     * 店铺服务
     */
    @ProtoField(tag = 17, label = Message.Label.REPEATED)
    public List<ShopServicePB> shopServices;
    /**
     * 餐厅简介
     */
    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String desc;

    /**
     * These numbers mirror the ProtoField tags above, including their order: averagePrice is 8 and
     * tag is 7, although both are declared before shopId at 1. Any new field needs a matching
     * constant and a case in fillTagValue.
     */
    public static final int TAG_AVERAGEPRICE = 8;
    public static final int TAG_TAG = 7;
    public static final int TAG_ADDRESS = 9;
    public static final int TAG_DISTANCE = 11;
    public static final int TAG_TELNOS = 15;
    public static final int TAG_BUSINESSHOUR = 16;
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SHOPNAME = 2;
    public static final int TAG_LOGOURL = 3;
    public static final int TAG_THUMBNAILLOGOURL = 4;
    public static final int TAG_TOTALIMGS = 5;
    public static final int TAG_SCORE = 6;
    public static final int TAG_COMMENTCOUNT = 10;
    public static final int TAG_LONGITUDE = 12;
    public static final int TAG_LATITUDE = 13;
    public static final int TAG_NAVICARDINFO = 14;
    public static final int TAG_SHOPSERVICES = 17;
    public static final int TAG_DESC = 18;

    public BaseShopInfoPB() {
        super();
    }

    /**
     * Assigns the field for one tag and returns this. Unknown tags are ignored. Scalar values are
     * cast directly, so the caller must pass a String, Integer, Double or NaviCardInfoPB that fits
     * the field.
     */
    public final BaseShopInfoPB fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case TAG_AVERAGEPRICE:
                this.averagePrice = (String) fieldValue;
                break;
            case TAG_TAG:
                this.tag = (String) fieldValue;
                break;
            case TAG_ADDRESS:
                this.address = (String) fieldValue;
                break;
            case TAG_DISTANCE:
                this.distance = (String) fieldValue;
                break;
            // Repeated fields are passed through the inherited immutableCopyOf helper instead of
            // keeping the caller's list, unlike the scalar cases.
            case TAG_TELNOS:
                this.telNos = immutableCopyOf(((List<String>) fieldValue));
                break;
            case TAG_BUSINESSHOUR:
                this.businessHour = (String) fieldValue;
                break;
            case TAG_SHOPID:
                this.shopId = (String) fieldValue;
                break;
            case TAG_SHOPNAME:
                this.shopName = (String) fieldValue;
                break;
            case TAG_LOGOURL:
                this.logoUrl = (String) fieldValue;
                break;
            case TAG_THUMBNAILLOGOURL:
                this.thumbnailLogoUrl = (String) fieldValue;
                break;
            case TAG_TOTALIMGS:
                this.totalImgs = (Integer) fieldValue;
                break;
            case TAG_SCORE:
                this.score = (Double) fieldValue;
                break;
            case TAG_COMMENTCOUNT:
                this.commentCount = (Integer) fieldValue;
                break;
            case TAG_LONGITUDE:
                this.longitude = (Double) fieldValue;
                break;
            case TAG_LATITUDE:
                this.latitude = (Double) fieldValue;
                break;
            // The nested message is stored by reference, so this instance and the caller share one
            // NaviCardInfoPB.
            case TAG_NAVICARDINFO:
                this.naviCardInfo = (NaviCardInfoPB) fieldValue;
                break;
            // The cast to List<ShopServicePB> is unchecked. A list holding other element types
            // passes here and fails only where an element is read as ShopServicePB.
            case TAG_SHOPSERVICES:
                this.shopServices = immutableCopyOf(((List<ShopServicePB>) fieldValue));
                break;
            case TAG_DESC:
                this.desc = (String) fieldValue;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Copies in an order unlike the declarations but covers the same eighteen fields; a null
     * source leaves every field null.
     */
    public BaseShopInfoPB(BaseShopInfoPB builder) {
        super();
        if (builder != null) {
            this.shopId = builder.shopId;
            this.shopName = builder.shopName;
            this.logoUrl = builder.logoUrl;
            this.thumbnailLogoUrl = builder.thumbnailLogoUrl;
            this.totalImgs = builder.totalImgs;
            this.score = builder.score;
            this.tag = builder.tag;
            this.averagePrice = builder.averagePrice;
            this.address = builder.address;
            this.commentCount = builder.commentCount;
            this.distance = builder.distance;
            this.longitude = builder.longitude;
            this.latitude = builder.latitude;
            // naviCardInfo is assigned by reference, so the copy and the source share the nested
            // message.
            this.naviCardInfo = builder.naviCardInfo;
            // The two list fields go through the inherited copyOf helper, while the other sixteen
            // fields are assigned directly.
            this.telNos = copyOf(builder.telNos);
            this.businessHour = builder.businessHour;
            this.shopServices = copyOf(builder.shopServices);
            this.desc = builder.desc;
        }
    }

    /**
     * Equal only if every field matches, including the nested naviCardInfo and both lists compared
     * as whole lists.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof BaseShopInfoPB)) {
            return false;
        } else {
            BaseShopInfoPB other = (BaseShopInfoPB) obj;
            return equals(shopId, other.shopId) && equals(shopName, other.shopName) && equals(logoUrl, other.logoUrl)
                    && equals(thumbnailLogoUrl, other.thumbnailLogoUrl) && equals(totalImgs, other.totalImgs)
                    && equals(score, other.score) && equals(tag, other.tag) && equals(averagePrice, other.averagePrice)
                    && equals(address, other.address) && equals(commentCount, other.commentCount) && equals(distance, other.distance)
                    && equals(longitude, other.longitude) && equals(latitude, other.latitude) && equals(naviCardInfo, other.naviCardInfo)
                    && equals(telNos, other.telNos) && equals(businessHour, other.businessHour) && equals(shopServices, other.shopServices)
                    && equals(desc, other.desc);
        }
    }

    /**
     * Folds fields in the same order as equals with multiplier 37, and caches the result in the
     * inherited hashCode field. A result of 0 is never treated as cached, and fields changed after
     * a nonzero hash are not reflected in it.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = shopId != null ? shopId.hashCode() : 0;
            result = result * 37 + (shopName != null ? shopName.hashCode() : 0);
            result = result * 37 + (logoUrl != null ? logoUrl.hashCode() : 0);
            result = result * 37 + (thumbnailLogoUrl != null ? thumbnailLogoUrl.hashCode() : 0);
            result = result * 37 + (totalImgs != null ? totalImgs.hashCode() : 0);
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (tag != null ? tag.hashCode() : 0);
            result = result * 37 + (averagePrice != null ? averagePrice.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
            result = result * 37 + (distance != null ? distance.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (naviCardInfo != null ? naviCardInfo.hashCode() : 0);
            // A null list adds 1, not 0, which is also the List hash of an empty list. So a null
            // list and an empty list hash alike even though equals tells them apart.
            result = result * 37 + (telNos != null ? telNos.hashCode() : 1);
            result = result * 37 + (businessHour != null ? businessHour.hashCode() : 0);
            // Same rule as telNos: a null shopServices list contributes 1 to the running hash.
            result = result * 37 + (shopServices != null ? shopServices.hashCode() : 1);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

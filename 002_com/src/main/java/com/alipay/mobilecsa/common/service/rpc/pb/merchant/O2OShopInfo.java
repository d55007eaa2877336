/*
 * Defines a Wire protobuf message type with 28 nullable public fields, numbered by tags 1 to 28.
 * The fields are mostly strings, plus Double coordinates, Boolean and Integer values, a String
 * list, a list of O2OShopServiceData messages and one nested O2ORecommendGoods message. A decoder
 * can create an empty instance and pass each decoded field to fillTagValue by tag number. The copy
 * constructor clones an instance field by field. equals and hashCode visit the same fields in tag
 * order, so instances that compare equal also hash equal.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OShopInfo extends Message {
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_AVERAGEPRICE = "";
    public static final String DEFAULT_BRANDID = "";
    public static final String DEFAULT_BUSINESSHOUR = "";
    public static final Boolean DEFAULT_CANSCORE = Boolean.FALSE;
    public static final String DEFAULT_CATEGORYDESC = "";
    public static final String DEFAULT_CITYID = "";
    public static final Boolean DEFAULT_COLLECT = Boolean.FALSE;
    /**
     * The default for comment is 1, while the other Integer default here is 0 and the Boolean
     * defaults are false.
     */
    public static final Integer DEFAULT_COMMENT = Integer.valueOf(1);
    public static final String DEFAULT_COVERURL = "";
    public static final String DEFAULT_DATASOURCETYPE = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final String DEFAULT_INDUSTRY = "";
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);
    public static final String DEFAULT_OTHERINFO = "";
    public static final String DEFAULT_OTHERSHOPNUM = "";
    public static final String DEFAULT_PID = "";
    public static final String DEFAULT_SCORE = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPNAME = "";
    /**
     * Collections.emptyList returns one shared immutable list, so these defaults must not be
     * modified by callers.
     */
    public static final List<O2OShopServiceData> DEFAULT_SHOPSERVICEDATALIST = Collections.emptyList();
    public static final String DEFAULT_SLOGAN = "";
    public static final String DEFAULT_STAR = "";
    public static final String DEFAULT_TAXIURL = "";
    public static final List<String> DEFAULT_TELNOS = Collections.emptyList();
    public static final Integer DEFAULT_TOTALIMAGES = Integer.valueOf(0);
    /**
     * Each TAG_ value is a field's protobuf number, and each number from 1 to 28 is used exactly
     * once. fillTagValue switches on the same numbers written as literals, so a changed tag must
     * be changed in both places.
     */
    public static final int TAG_ADDRESS = 11;
    public static final int TAG_AVERAGEPRICE = 7;
    public static final int TAG_BRANDID = 28;
    public static final int TAG_BUSINESSHOUR = 22;
    public static final int TAG_CANSCORE = 20;
    public static final int TAG_CATEGORYDESC = 8;
    public static final int TAG_CITYID = 18;
    public static final int TAG_COLLECT = 25;
    public static final int TAG_COMMENT = 27;
    public static final int TAG_COVERURL = 4;
    public static final int TAG_DATASOURCETYPE = 19;
    public static final int TAG_DISTANCE = 12;
    public static final int TAG_INDUSTRY = 10;
    public static final int TAG_LATITUDE = 15;
    public static final int TAG_LONGITUDE = 14;
    public static final int TAG_OTHERINFO = 24;
    public static final int TAG_OTHERSHOPNUM = 26;
    public static final int TAG_PID = 2;
    public static final int TAG_RECOMMENDGOODS = 17;
    public static final int TAG_SCORE = 5;
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SHOPNAME = 3;
    public static final int TAG_SHOPSERVICEDATALIST = 23;
    public static final int TAG_SLOGAN = 9;
    public static final int TAG_STAR = 6;
    public static final int TAG_TAXIURL = 13;
    public static final int TAG_TELNOS = 16;
    public static final int TAG_TOTALIMAGES = 21;
    /**
     * All fields are public and start as null, which stands for not set. The no-argument
     * constructor leaves every field null.
     */
    public String address;
    public String averagePrice;
    public String brandId;
    public String businessHour;
    public Boolean canScore;
    public String categoryDesc;
    public String cityId;
    public Boolean collect;
    public Integer comment;
    public String coverUrl;
    public String dataSourceType;
    public String distance;
    public String industry;
    public Double latitude;
    public Double longitude;
    public String otherInfo;
    public String otherShopNum;
    public String pid;
    /**
     * This is the only message-typed field that is not a list, and it is the only field without a
     * DEFAULT_ constant.
     */
    public O2ORecommendGoods recommendGoods;
    public String score;
    public String shopId;
    public String shopName;
    /**
     * When set through fillTagValue, this list and telNos hold the result of immutableCopyOf
     * rather than the caller's list.
     */
    public List<O2OShopServiceData> shopServiceDataList;
    public String slogan;
    public String star;
    public String taxiUrl;
    public List<String> telNos;
    public Integer totalImages;

    /**
     * An empty instance for a decoder to fill one tag at a time through fillTagValue.
     */
    public O2OShopInfo() {
    }

    /**
     * With a null source the result stays empty. Otherwise both list fields pass through
     * Message.copyOf, and every other field, including recommendGoods, is assigned directly, so
     * the two instances point to the same value objects.
     */
    public O2OShopInfo(O2OShopInfo source) {
        super();
        if (source != null) {
            this.shopId = source.shopId;
            this.pid = source.pid;
            this.shopName = source.shopName;
            this.coverUrl = source.coverUrl;
            this.score = source.score;
            this.star = source.star;
            this.averagePrice = source.averagePrice;
            this.categoryDesc = source.categoryDesc;
            this.slogan = source.slogan;
            this.industry = source.industry;
            this.address = source.address;
            this.distance = source.distance;
            this.taxiUrl = source.taxiUrl;
            this.longitude = source.longitude;
            this.latitude = source.latitude;
            this.telNos = Message.copyOf(source.telNos);
            this.recommendGoods = source.recommendGoods;
            this.cityId = source.cityId;
            this.dataSourceType = source.dataSourceType;
            this.canScore = source.canScore;
            this.totalImages = source.totalImages;
            this.businessHour = source.businessHour;
            this.shopServiceDataList = Message.copyOf(source.shopServiceDataList);
            this.otherInfo = source.otherInfo;
            this.collect = source.collect;
            this.otherShopNum = source.otherShopNum;
            this.comment = source.comment;
            this.brandId = source.brandId;
        }
    }

    /**
     * Sets the field whose tag number matches tag, casting value to that field's type and
     * returning this so calls can be chained. A value of the wrong type throws ClassCastException.
     * For example, fillTagValue(14, 1.5d) sets longitude, but passing a String for tag 14 throws.
     */
    public final O2OShopInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.shopId = (String) value;
                break;
            case 2:
                this.pid = (String) value;
                break;
            case 3:
                this.shopName = (String) value;
                break;
            case 4:
                this.coverUrl = (String) value;
                break;
            case 5:
                this.score = (String) value;
                break;
            case 6:
                this.star = (String) value;
                break;
            case 7:
                this.averagePrice = (String) value;
                break;
            case 8:
                this.categoryDesc = (String) value;
                break;
            case 9:
                this.slogan = (String) value;
                break;
            case 10:
                this.industry = (String) value;
                break;
            case 11:
                this.address = (String) value;
                break;
            case 12:
                this.distance = (String) value;
                break;
            case 13:
                this.taxiUrl = (String) value;
                break;
            case 14:
                this.longitude = (Double) value;
                break;
            case 15:
                this.latitude = (Double) value;
                break;
            case 16:
                // The cast is to a raw List, so the element types are not checked here.
                this.telNos = immutableCopyOf((List) value);
                break;
            case 17:
                this.recommendGoods = (O2ORecommendGoods) value;
                break;
            case 18:
                this.cityId = (String) value;
                break;
            case 19:
                this.dataSourceType = (String) value;
                break;
            case 20:
                this.canScore = (Boolean) value;
                break;
            case 21:
                this.totalImages = (Integer) value;
                break;
            case 22:
                this.businessHour = (String) value;
                break;
            case 23:
                this.shopServiceDataList = immutableCopyOf((List) value);
                break;
            case 24:
                this.otherInfo = (String) value;
                break;
            case 25:
                this.collect = (Boolean) value;
                break;
            case 26:
                this.otherShopNum = (String) value;
                break;
            case 27:
                this.comment = (Integer) value;
                break;
            case 28:
                this.brandId = (String) value;
                break;
            // An unknown tag, for example 29, changes nothing and still returns this.
            default:
                break;
        }
        return this;
    }

    /**
     * Two instances are equal when all 28 field pairs pass Message's two-argument equals. The &&
     * chain stops at the first pair that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OShopInfo)) {
            return false;
        }
        O2OShopInfo o2OShopInfo = (O2OShopInfo) obj;
        if (equals(this.shopId, o2OShopInfo.shopId) && equals(this.pid, o2OShopInfo.pid) && equals(this.shopName, o2OShopInfo.shopName) && equals(this.coverUrl, o2OShopInfo.coverUrl) && equals(this.score, o2OShopInfo.score) && equals(this.star, o2OShopInfo.star) && equals(this.averagePrice, o2OShopInfo.averagePrice) && equals(this.categoryDesc, o2OShopInfo.categoryDesc) && equals(this.slogan, o2OShopInfo.slogan) && equals(this.industry, o2OShopInfo.industry) && equals(this.address, o2OShopInfo.address) && equals(this.distance, o2OShopInfo.distance) && equals(this.taxiUrl, o2OShopInfo.taxiUrl) && equals(this.longitude, o2OShopInfo.longitude) && equals(this.latitude, o2OShopInfo.latitude) && equals(this.telNos, o2OShopInfo.telNos) && equals(this.recommendGoods, o2OShopInfo.recommendGoods) && equals(this.cityId, o2OShopInfo.cityId) && equals(this.dataSourceType, o2OShopInfo.dataSourceType) && equals(this.canScore, o2OShopInfo.canScore) && equals(this.totalImages, o2OShopInfo.totalImages) && equals(this.businessHour, o2OShopInfo.businessHour) && equals(this.shopServiceDataList, o2OShopInfo.shopServiceDataList) && equals(this.otherInfo, o2OShopInfo.otherInfo) && equals(this.collect, o2OShopInfo.collect) && equals(this.otherShopNum, o2OShopInfo.otherShopNum) && equals(this.comment, o2OShopInfo.comment) && equals(this.brandId, o2OShopInfo.brandId)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a 37-based polynomial over all fields in tag order, with Java int overflow wrapping
     * silently.
     */
    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means it has not been computed. A
        // cached value is returned as is, so field changes made after the first call do not show
        // in the hash. A total that is truly 0 is computed again on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // null lists hash as 1, other null fields as 0
        result = this.shopId != null ? this.shopId.hashCode() : 0;
        result = result * 37 + (this.pid != null ? this.pid.hashCode() : 0);
        result = result * 37 + (this.shopName != null ? this.shopName.hashCode() : 0);
        result = result * 37 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
        result = result * 37 + (this.score != null ? this.score.hashCode() : 0);
        result = result * 37 + (this.star != null ? this.star.hashCode() : 0);
        result = result * 37 + (this.averagePrice != null ? this.averagePrice.hashCode() : 0);
        result = result * 37 + (this.categoryDesc != null ? this.categoryDesc.hashCode() : 0);
        result = result * 37 + (this.slogan != null ? this.slogan.hashCode() : 0);
        result = result * 37 + (this.industry != null ? this.industry.hashCode() : 0);
        result = result * 37 + (this.address != null ? this.address.hashCode() : 0);
        result = result * 37 + (this.distance != null ? this.distance.hashCode() : 0);
        result = result * 37 + (this.taxiUrl != null ? this.taxiUrl.hashCode() : 0);
        result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
        result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
        // A null telNos adds 1 here, and the 12 multiplications by 37 that follow scale it to
        // 37^12 in wrapped int arithmetic.
        result = result * 37 + (this.telNos != null ? this.telNos.hashCode() : 1);
        result = result * 37 + (this.recommendGoods != null ? this.recommendGoods.hashCode() : 0);
        result = result * 37 + (this.cityId != null ? this.cityId.hashCode() : 0);
        result = result * 37 + (this.dataSourceType != null ? this.dataSourceType.hashCode() : 0);
        result = result * 37 + (this.canScore != null ? this.canScore.hashCode() : 0);
        result = result * 37 + (this.totalImages != null ? this.totalImages.hashCode() : 0);
        result = result * 37 + (this.businessHour != null ? this.businessHour.hashCode() : 0);
        result = result * 37 + (this.shopServiceDataList != null ? this.shopServiceDataList.hashCode() : 1);
        result = result * 37 + (this.otherInfo != null ? this.otherInfo.hashCode() : 0);
        result = result * 37 + (this.collect != null ? this.collect.hashCode() : 0);
        result = result * 37 + (this.otherShopNum != null ? this.otherShopNum.hashCode() : 0);
        result = result * 37 + (this.comment != null ? this.comment.hashCode() : 0);
        result = result * 37 + (this.brandId != null ? this.brandId.hashCode() : 0);
        // The result is stored so later calls return at once.
        this.hashCode = result;
        return result;
    }
}

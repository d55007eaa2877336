/*
 * Carries a scan query as a Wire protobuf message: the current Location nested under tag 1, then
 * scan and picture details, base64 image data and two flags under tags 2 to 10. As in Location,
 * each @ProtoField tag has a matching TAG_ constant so fillTagValue can assign a field by tag.
 * equals and hashCode cover all ten fields, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 扫一扫请求类
 */
public final class ScanQueryRequest extends Message {

    /**
     * Defaults for absent fields, one per scalar field; currentLocation is a nested message and
     * has none.
     */
    public static final String DEFAULT_SCANFEATURE = "";
    public static final String DEFAULT_SCANPICID = "";
    public static final Double DEFAULT_ACCURACY = Double.valueOf(0.0);
    public static final Boolean DEFAULT_CLIENTHASMATCH = false;
    public static final String DEFAULT_PICTYPE = "";
    public static final String DEFAULT_EVENTID = "";
    public static final String DEFAULT_SPARAM = "";
    public static final String DEFAULT_PICDATABASE64 = "";
    public static final Boolean DEFAULT_ISUPLOADTOSERVER = false;
    
    
    public static final int TAG_CURRENTLOCATION = 1;
    public static final int TAG_SCANFEATURE = 2;
    public static final int TAG_SCANPICID = 3;
    public static final int TAG_ACCURACY = 4;
    public static final int TAG_CLIENTHASMATCH = 5;
    public static final int TAG_PICTYPE = 6;
    public static final int TAG_EVENTID = 7;
    public static final int TAG_SPARAM = 8;
    public static final int TAG_PICDATABASE64 = 9;
    public static final int TAG_ISUPLOADTOSERVER = 10;

    /** 当前地址 */
    @ProtoField(tag = 1)
    public Location currentLocation;
    
    /** 扫描特征 */
    @ProtoField(tag = 2, type = STRING)
    public String scanFeature;

    @ProtoField(tag = 3, type = STRING)
    public String scanPicId;

    /** 扫描精度 */
    @ProtoField(tag = 4, type = DOUBLE)
    public Double accuracy;

    /** 客户端自匹配结果 */
    @ProtoField(tag = 5, type = BOOL)
    public Boolean clientHasMatch;

    /** 上传文件类型 */
    @ProtoField(tag = 6, type = STRING)
    public String picType;

    /** 活动id */
    @ProtoField(tag = 7, type = STRING)
    public String eventId;

    /** 其他参数 */
    @ProtoField(tag = 8, type = STRING)
    public String sParam;

    /** 上传原图的base64 */
    @ProtoField(tag = 9, type = STRING)
    public String picDataBase64;

    /** 是否上传原图像 */
    @ProtoField(tag = 10, type = BOOL)
    public Boolean isUploadToServer;
    
    public ScanQueryRequest() {
    }

    /**
     * Shallow copy: currentLocation becomes the same Location object as in the source, so changing
     * its fields affects both requests. A null source yields an all-null request.
     */
    public ScanQueryRequest(ScanQueryRequest scanQueryRequest) {
        super();
        if (scanQueryRequest != null) {
            this.currentLocation = scanQueryRequest.currentLocation;
            this.scanFeature = scanQueryRequest.scanFeature;
            this.scanPicId = scanQueryRequest.scanPicId;
            this.accuracy = scanQueryRequest.accuracy;
            this.clientHasMatch = scanQueryRequest.clientHasMatch;
            this.picType = scanQueryRequest.picType;
            this.eventId = scanQueryRequest.eventId;
            this.sParam = scanQueryRequest.sParam;
            this.picDataBase64 = scanQueryRequest.picDataBase64;
            this.isUploadToServer = scanQueryRequest.isUploadToServer;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Rejects null and any other type before the cast.
        if (!(object instanceof ScanQueryRequest)) {
            return false;
        }
        
        ScanQueryRequest req = (ScanQueryRequest) object;
        // currentLocation is compared through Location.equals, so two requests holding equal but
        // distinct Location objects are equal.
        return equals(this.currentLocation, req.currentLocation) &&
                equals(this.scanFeature, req.scanFeature) &&
                equals(this.scanPicId, req.scanPicId) &&
                equals(this.accuracy, req.accuracy) &&
                equals(this.clientHasMatch, req.clientHasMatch) &&
                equals(this.picType, req.picType) &&
                equals(this.eventId, req.eventId) &&
                equals(this.sParam, req.sParam) &&
                equals(this.picDataBase64, req.picDataBase64) &&
                equals(this.isUploadToServer, req.isUploadToServer);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed, so a request whose
        // fields all hash to 0 is rehashed on each call. Fields set after a nonzero hash is cached
        // do not change it.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Starts from the nested Location's own cached hash, then each later field multiplies
            // by 37 and adds its hash. With only picDataBase64 = "A" (hash 65) set, that step
            // gives 65 and the final isUploadToServer step gives 65 * 37 = 2405.
            int result = (currentLocation != null ? currentLocation.hashCode() : 0);
            result = result * 37 + (scanFeature != null ? scanFeature.hashCode() : 0);
            result = result * 37 + (scanPicId != null ? scanPicId.hashCode() : 0);
            result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
            result = result * 37 + (clientHasMatch != null ? clientHasMatch.hashCode() : 0);
            result = result * 37 + (picType != null ? picType.hashCode() : 0);
            result = result * 37 + (eventId != null ? eventId.hashCode() : 0);
            result = result * 37 + (sParam != null ? sParam.hashCode() : 0);
            result = result * 37 + (picDataBase64 != null ? picDataBase64.hashCode() : 0);
            result = result * 37 + (isUploadToServer != null ? isUploadToServer.hashCode() : 0);
            this.hashCode = hashCode = result;
        }
        return hashCode;
    }

    /**
     * Assigns by tag and returns this. Tag 1 expects a Location, tags 5 and 10 a Boolean, tag 4 a
     * Double and the rest a String; a mismatch throws ClassCastException, and unknown tags are
     * ignored.
     */
    public ScanQueryRequest fillTagValue(int tag, Object object){
        
        switch (tag) {
            case TAG_CURRENTLOCATION:
                this.currentLocation = (Location) object;
                break;
            case TAG_SCANFEATURE:
                this.scanFeature = (String) object;
                break;
            case TAG_SCANPICID:
                this.scanPicId = (String) object;
                break;
            case TAG_ACCURACY:
                this.accuracy = (Double) object;
                break;
            case TAG_CLIENTHASMATCH:
                this.clientHasMatch = (Boolean) object;
                break;
            case TAG_PICTYPE:
                this.picType = (String) object;
                break;
            case TAG_EVENTID:
                this.eventId = (String) object;
                break;
            case TAG_SPARAM:
                this.sParam = (String) object;
                break;
            case TAG_PICDATABASE64:
                this.picDataBase64 = (String) object;
                break;
            case TAG_ISUPLOADTOSERVER:
                this.isUploadToServer = (Boolean) object;
                break;
            default:
                break;
        }
        return this;
    }
}

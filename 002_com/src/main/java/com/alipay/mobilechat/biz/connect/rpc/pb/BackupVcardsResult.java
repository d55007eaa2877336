/*
 * Response to a card backup. It holds the outcome flag, result code and text, counts of inserted,
 * modified and deleted cards, the version id, the relationship list and the total card count.
 * Values arrive either through the copy constructor or field by field through fillTagValue, using
 * tag numbers 1 to 9. equals checks all nine fields in declaration order, and hashCode folds them
 * together with a multiplier of 37 and caches the result in the inherited field.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 用户名片备份接口
 *
 * 构造映射版本定义实体
 *
 *
 */
public final class BackupVcardsResult extends Message {

    /**
     *备份是否成功
     */
    public Boolean success;

    /**
     *返回码
     */
    public Integer resultCode;

    /**
     *错误描述
     */
    public String resultDesc;

    /**
     *新增名片数量
     */
    public Integer insertCount;

    /**
     *更新名片数量
     */
    public Integer modifyCount;

    /**
     *删除名片数量
     */
    public Integer deleteCount;

    /**
     *请求的版本号必填，如果为首次备份，返回第一次版本到上一次版本的名片关系信息
     */
    public String versionId;

    /**
     *名片关系列表
     */
    public List relationShips;

    /**
     *用户总名片数量
     */
    public Integer vcardCount;


    /**
     * A null source yields an instance with all nine fields null. Otherwise relationShips goes
     * through copyOf and the other eight fields are assigned directly.
     */
    public BackupVcardsResult(BackupVcardsResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.insertCount = builder.insertCount;
        this.modifyCount = builder.modifyCount;
        this.deleteCount = builder.deleteCount;
        this.versionId = builder.versionId;
        this.relationShips = copyOf(builder.relationShips);
        this.vcardCount = builder.vcardCount;
    }


    /**
     * Per-field defaults. Neither constructor assigns them, so an unset field reads as null, not
     * as these values.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_INSERTCOUNT = 0;
    public static final Integer DEFAULT_MODIFYCOUNT = 0;
    public static final Integer DEFAULT_DELETECOUNT = 0;
    public static final String DEFAULT_VERSIONID = "";
    public static final List DEFAULT_RELATIONSHIPS = Collections.emptyList();
    public static final Integer DEFAULT_VCARDCOUNT = 0;
    /**
     * Tag numbers follow the field declaration order, and each one matches a case in fillTagValue.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_INSERTCOUNT = 4;
    public static final int TAG_MODIFYCOUNT = 5;
    public static final int TAG_DELETECOUNT = 6;
    public static final int TAG_VERSIONID = 7;
    public static final int TAG_RELATIONSHIPS = 8;
    public static final int TAG_VCARDCOUNT = 9;

    public BackupVcardsResult(){}

    @Override
    public final boolean equals(Object another){
        if(another == this) {
            return true;
        }
        else if (!(another instanceof BackupVcardsResult)) {
            return false;
        }
        BackupVcardsResult o = (BackupVcardsResult)another;
        return  equals(success,o.success) &&
                equals(resultCode,o.resultCode) &&
                equals(resultDesc,o.resultDesc) &&
                equals(insertCount,o.insertCount) &&
                equals(modifyCount,o.modifyCount) &&
                equals(deleteCount,o.deleteCount) &&
                equals(versionId,o.versionId) &&
                equals(relationShips,o.relationShips) &&
                equals(vcardCount,o.vcardCount);
    }

    /**
     * Assigns the value for one tag after casting it to that field's type. Tag 8 goes through
     * immutableCopyOf, the other tags are stored as given, unknown tags change nothing, and this
     * is returned for chaining.
     */
    public final BackupVcardsResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS: success = (Boolean)value;
                break;
            case TAG_RESULTCODE: resultCode = (Integer)value;
                break;
            case TAG_RESULTDESC: resultDesc = (String)value;
                break;
            case TAG_INSERTCOUNT: insertCount = (Integer)value;
                break;
            case TAG_MODIFYCOUNT: modifyCount = (Integer)value;
                break;
            case TAG_DELETECOUNT: deleteCount = (Integer)value;
                break;
            case TAG_VERSIONID: versionId = (String)value;
                break;
            case TAG_RELATIONSHIPS: relationShips = immutableCopyOf((List)value);
                break;
            case TAG_VCARDCOUNT: vcardCount = (Integer)value;
                break;
            default:break;
        }
        return this;
    }

    @Override
    public final int hashCode(){
        // Once the cached value is non-zero it is reused, so a later fillTagValue does not change
        // what this returns. Set the fields before the first call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = success != null ? success.hashCode() : 0;
            hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            hashCode = hashCode * 37 + (insertCount != null ? insertCount.hashCode() : 0);
            hashCode = hashCode * 37 + (modifyCount != null ? modifyCount.hashCode() : 0);
            hashCode = hashCode * 37 + (deleteCount != null ? deleteCount.hashCode() : 0);
            hashCode = hashCode * 37 + (versionId != null ? versionId.hashCode() : 0);
            // Unlike the scalar fields, a null relationShips adds 1, so a result with every field
            // null hashes to 1 * 37 = 37 rather than 0.
            hashCode = hashCode * 37 + (relationShips != null ? relationShips.hashCode() : 1);
            hashCode = hashCode * 37 + (vcardCount != null ? vcardCount.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

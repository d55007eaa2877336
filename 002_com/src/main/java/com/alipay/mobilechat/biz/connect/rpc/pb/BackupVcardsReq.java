/*
 * Request message for a card backup, held as five nullable fields. The fields are filled either
 * all at once through the copy constructor or one at a time through fillTagValue, keyed by the
 * TAG_ numbers. equals compares all five fields. hashCode derives a value from them once and
 * caches it in the inherited hashCode field, so every field should be set before the message is
 * first hashed.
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
public final class BackupVcardsReq extends Message {
	
	/**
	 *用户名片信息列表
	 */
	public List vcardInfos;
	
	/**
	 *请求的版本号，首次请求不带此参数
	 */
	public String versionId;

	/**
	 *是否返回总页数和总条数，分页用
	 */
	public Boolean needCount;
	
	/**
	 *当前页数，分页用
	 */
	public Integer curPage;
	
	/**
	 *总页数，分页用
	 */
	public Integer totalPage;
	
	
	/**
	 * Copies each field from another request; a null argument leaves every field null. The list
	 * passes through the base class's copyOf, while the scalar fields are assigned as they are.
	 */
	public BackupVcardsReq(BackupVcardsReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.vcardInfos = copyOf(builder.vcardInfos);
        this.versionId = builder.versionId;
        this.needCount = builder.needCount;
        this.curPage = builder.curPage;
        this.totalPage = builder.totalPage;
    }

	
	/**
	 * Default values per field. The fields themselves are never set to these here and stay null
	 * until assigned.
	 */
	public static final Integer DEFAULT_CURPAGE = 0;
    public static final Integer DEFAULT_TOTALPAGE = 0;
    public static final List DEFAULT_VCARDINFOS = Collections.emptyList();
    public static final String DEFAULT_VERSIONID = "";
    public static final Boolean DEFAULT_NEEDCOUNT = false;//java的Boolean需为对象,而proto中的boolean为false
    /**
     * Field numbers that fillTagValue uses to pick which field a decoded value belongs to.
     */
    public static final int TAG_CURPAGE = 4;
    public static final int TAG_NEEDCOUNT = 3;
    public static final int TAG_TOTALPAGE = 5;
    public static final int TAG_VCARDINFOS = 1;
    public static final int TAG_VERSIONID = 2;
    
	public BackupVcardsReq(){}
    
    @Override
    public final boolean equals(Object another){
        if(another == this) {
        	return true;
        }
        else if (!(another instanceof BackupVcardsReq)) {
        	return false;
        }
        BackupVcardsReq o = (BackupVcardsReq)another;
        return  equals(vcardInfos,o.vcardInfos) && 
        	equals(versionId,o.versionId) && 
        	equals(needCount,o.needCount) && 
        	equals(curPage,o.curPage) && 
        	equals(totalPage,o.totalPage);
    }

    /**
     * Stores one decoded value by field number and returns this so calls can be chained. An
     * unknown tag is ignored, and a value of the wrong type throws ClassCastException at the cast.
     */
    public final BackupVcardsReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_VCARDINFOS: vcardInfos = immutableCopyOf((List)value);
                break;
            case TAG_VERSIONID: versionId = (String)value;
                break;
            case TAG_NEEDCOUNT: needCount = (Boolean)value;
                break;
            case TAG_CURPAGE: curPage = (Integer)value;
                break;
            case TAG_TOTALPAGE: totalPage = (Integer)value;
                break;
            default:break;
        }
        return this;
    }
    
    @Override
    public final int hashCode(){
        // Zero marks "not yet computed", so a message whose hash really comes out as 0 recomputes
        // it on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list seeds 1 rather than 0; with every field null the result is 1 * 37 * 37 *
            // 37 * 37 = 1874161.
            hashCode = vcardInfos != null ? vcardInfos.hashCode() : 1;
            hashCode = hashCode * 37 + (versionId != null ? versionId.hashCode() : 0);
            hashCode = hashCode * 37 + (needCount != null ? needCount.hashCode() : 0);
            hashCode = hashCode * 37 + (curPage != null ? curPage.hashCode() : 0);
            hashCode = hashCode * 37 + (totalPage != null ? totalPage.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

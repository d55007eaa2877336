/*
 * Holds one page of followed accounts as a Wire protobuf message, together with the user id, a
 * sync marker, paging counts and a result status. Each field's ProtoField tag is repeated in a TAG
 * constant, and fillTagValue uses these constants to decide which field a decoded value goes into.
 * The copy constructor, equals and hashCode all cover the same ten fields, and hashCode caches its
 * result in the hashCode field inherited from Message.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FollowListResult extends Message
{
    /**
     * Each TAG value must match the tag in the field's ProtoField annotation, because fillTagValue
     * switches on these constants and a mismatch would put a value into the wrong field.
     */
    public static final int TAG_SUCCESS = 8;
    public static final int TAG_ROWCOUNT = 7;
    public static final int TAG_PAGESIZE = 6;
    public static final int TAG_SYNCMAXOPLOGID = 3;
    public static final int TAG_RESULTCODE = 9;
    public static final int TAG_FOLLOWACCOUNTLIST = 4;
    public static final int TAG_USERID = 2;
    public static final int TAG_RESULTMSG = 10;
    public static final int TAG_DYNAMICCONFIGUID = 1;
    public static final int TAG_PAGENUM = 5;
    /**
     * The fields below have no initializers, so a new instance has all fields null and these
     * defaults are never assigned to it here; note that resultCode defaults to 200 while success
     * defaults to false.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_ROWCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    public static final String DEFAULT_SYNCMAXOPLOGID = "";
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(200);
    public static final List<FollowAccountInfoVO> DEFAULT_FOLLOWACCOUNTLIST = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTMSG = "";
    public static final String DEFAULT_DYNAMICCONFIGUID = "";
    public static final Integer DEFAULT_PAGENUM = Integer.valueOf(0);
    
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String dynamicConfigUid;
    
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public String userId;
    
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public String syncMaxOpLogId;
    
    @ProtoField(tag=4, label=Message.Label.REPEATED)
    public List<FollowAccountInfoVO> followAccountList;
    
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public Integer pageNum;
    
    @ProtoField(tag=6, type=Message.Datatype.INT32)
    public Integer pageSize;
    
    @ProtoField(tag=7, type=Message.Datatype.INT32)
    public Integer rowCount;
    
    @ProtoField(tag=8, type=Message.Datatype.BOOL)
    public Boolean success;
    
    @ProtoField(tag=9, type=Message.Datatype.INT32)
    public Integer resultCode;
    
    @ProtoField(tag=10, type=Message.Datatype.STRING)
    public String resultMsg;
    
    public FollowListResult() {}
    
    /**
     * A null source gives an empty message. Only the list goes through copyOf; the other fields
     * are immutable String, Integer and Boolean values, so sharing them between the two messages
     * lets no change pass from one to the other.
     */
    public FollowListResult(FollowListResult source)
    {
      super();
      if (source == null) {
        return;
      }
      this.dynamicConfigUid = source.dynamicConfigUid;
      this.userId = source.userId;
      this.syncMaxOpLogId = source.syncMaxOpLogId;
      this.followAccountList = copyOf(source.followAccountList);
      this.pageNum = source.pageNum;
      this.pageSize = source.pageSize;
      this.rowCount = source.rowCount;
      this.success = source.success;
      this.resultCode = source.resultCode;
      this.resultMsg = source.resultMsg;
    }
    
    public final boolean equals(Object other)
    {
      if (other == this) {
        return true;
      }
      if (!(other instanceof FollowListResult)) {
        return false;
      }
      FollowListResult that = (FollowListResult)other;
      // Fields are compared with Message's equals helper, which takes nulls on both sides. Any
      // field added here must also be added to hashCode so that equal messages keep equal hashes.
      return (equals(this.dynamicConfigUid, that.dynamicConfigUid)) && (equals(this.userId, that.userId)) && (equals(this.syncMaxOpLogId, that.syncMaxOpLogId)) && (equals(this.followAccountList, that.followAccountList)) && (equals(this.pageNum, that.pageNum)) && (equals(this.pageSize, that.pageSize)) && (equals(this.rowCount, that.rowCount)) && (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultMsg, that.resultMsg));
    }
    
    /**
     * Casts value to the field's type, so a value of the wrong type throws ClassCastException. An
     * unknown tag matches no case and is ignored. Returns this so that calls can be chained.
     */
    public final FollowListResult fillTagValue(int tag, Object value)
    {
      switch (tag)
      {
      case TAG_DYNAMICCONFIGUID: 
        this.dynamicConfigUid = ((String)value);break;
      case TAG_USERID: 
        this.userId = ((String)value);break;
      case TAG_SYNCMAXOPLOGID: 
        this.syncMaxOpLogId = ((String)value);break;
      case TAG_FOLLOWACCOUNTLIST: 
        // The raw List cast lets any element type through unchecked; the stored list is the result
        // of immutableCopyOf.
        this.followAccountList = immutableCopyOf((List)value);break;
      case TAG_PAGENUM: 
        this.pageNum = ((Integer)value);break;
      case TAG_PAGESIZE: 
        this.pageSize = ((Integer)value);break;
      case TAG_ROWCOUNT: 
        this.rowCount = ((Integer)value);break;
      case TAG_SUCCESS: 
        this.success = ((Boolean)value);break;
      case TAG_RESULTCODE: 
        this.resultCode = ((Integer)value);break;
      case TAG_RESULTMSG: 
        this.resultMsg = ((String)value);
      }
      return this;
    }
    
    public final int hashCode()
    {
      // A cached value of 0 means not yet computed, so a message whose hash really is 0 is
      // recomputed on every call. A field changed after the first call leaves a stale cache.
      int hash = this.hashCode;
      if (hash == 0)
      {
        hash = this.dynamicConfigUid != null ? this.dynamicConfigUid.hashCode() : 0;
        hash = ((this.userId != null ? this.userId.hashCode() : 0) + hash * 37) * 37;
        hash = ((this.syncMaxOpLogId != null ? this.syncMaxOpLogId.hashCode() : 0) + hash) * 37;
        // A null list adds 1, as an empty list does, so the two hash alike. For an all-null
        // message the hash stays 0 up to this line, becomes 37 here, reaches 69343957 after the
        // success step, and the resultCode step overflows int to -1729240887, which is then
        // cached.
        hash = ((this.followAccountList != null ? this.followAccountList.hashCode() : 1) + hash) * 37;
        hash = ((this.pageNum != null ? this.pageNum.hashCode() : 0) + hash) * 37;
        hash = ((this.pageSize != null ? this.pageSize.hashCode() : 0) + hash) * 37;
        hash = ((this.rowCount != null ? this.rowCount.hashCode() : 0) + hash) * 37;
        hash = ((this.success != null ? this.success.hashCode() : 0) + hash) * 37;
        hash = ((this.resultCode != null ? this.resultCode.hashCode() : 0) + hash) * 37;
        hash += (this.resultMsg != null ? this.resultMsg.hashCode() : 0);
        this.hashCode = hash;
      }
      return hash;
    }
 }

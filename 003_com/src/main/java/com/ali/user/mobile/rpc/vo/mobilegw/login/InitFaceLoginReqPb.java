/*
 * Request message for starting a face login, built on the Wire Message base class. Each of its
 * fourteen fields is bound to a protobuf tag through @ProtoField, and a matching TAG_ constant
 * gives the same number. fillTagValue writes a field by tag number, and the copy constructor
 * duplicates another instance. equals and hashCode cover every field in tag order, from 1
 * (loginId) to 14 (externParams). hashCode stores its result in the inherited hashCode field, so
 * the fields should be set before the first hash is taken.
 */
package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class InitFaceLoginReqPb extends Message {
    /**
     * Default values for the fields: empty strings, zero for count and an empty list for
     * externParams. An unset instance field still stays null, because none of these constants is
     * assigned by the constructors or by fillTagValue.
     */
    public static final String DEFAULT_APDID = "";
    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);
    public static final String DEFAULT_ENVJSON = "";
    public static final List<ExternParams> DEFAULT_EXTERNPARAMS = Collections.emptyList();
    public static final String DEFAULT_FACELOGINSOURCE = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_SECURITYID = "";
    public static final String DEFAULT_SYSTEMNAME = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_UMIDTOKEN = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_UTDID = "";

    public static final int TAG_APDID = 4;

    public static final int TAG_COUNT = 9;

    public static final int TAG_ENVJSON = 11;

    public static final int TAG_EXTERNPARAMS = 14;

    public static final int TAG_FACELOGINSOURCE = 12;

    public static final int TAG_LOGINID = 1;

    public static final int TAG_PRODUCTID = 6;

    public static final int TAG_PRODUCTVERSION = 7;

    public static final int TAG_SECURITYID = 13;

    public static final int TAG_SYSTEMNAME = 8;

    public static final int TAG_TID = 5;

    public static final int TAG_UMIDTOKEN = 3;

    public static final int TAG_USERID = 2;

    public static final int TAG_UTDID = 10;

    @ProtoField(tag = 4, type = Message$Datatype.STRING)
    public String apdid;

    @ProtoField(tag = 9, type = Message$Datatype.INT32)
    public Integer count;

    @ProtoField(tag = 11, type = Message$Datatype.STRING)
    public String envJson;

    /**
     * The only repeated field and the only one with no explicit Datatype. The label marks it as a
     * list of ExternParams messages.
     */
    @ProtoField(label = Message$Label.REPEATED, tag = 14)
    public List<ExternParams> externParams;

    @ProtoField(tag = 12, type = Message$Datatype.STRING)
    public String faceLoginSource;

    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public String loginId;

    @ProtoField(tag = 6, type = Message$Datatype.STRING)
    public String productId;

    @ProtoField(tag = 7, type = Message$Datatype.STRING)
    public String productVersion;

    @ProtoField(tag = 13, type = Message$Datatype.STRING)
    public String securityId;

    @ProtoField(tag = 8, type = Message$Datatype.STRING)
    public String systemName;

    @ProtoField(tag = 5, type = Message$Datatype.STRING)
    public String tid;

    @ProtoField(tag = 3, type = Message$Datatype.STRING)
    public String umidToken;

    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public String userid;

    @ProtoField(tag = 10, type = Message$Datatype.STRING)
    public String utdid;

    public InitFaceLoginReqPb() {
    }

    /**
     * Copies every field from another instance, for example InitFaceLoginReqPb(original). With a
     * null argument nothing is copied and all fields stay null. The string and Integer values are
     * shared, because they are immutable.
     */
    public InitFaceLoginReqPb(InitFaceLoginReqPb builder) {
        super();
        if (builder != null) {
            this.loginId = builder.loginId;
            this.userid = builder.userid;
            this.umidToken = builder.umidToken;
            this.apdid = builder.apdid;
            this.tid = builder.tid;
            this.productId = builder.productId;
            this.productVersion = builder.productVersion;
            this.systemName = builder.systemName;
            this.count = builder.count;
            this.utdid = builder.utdid;
            this.envJson = builder.envJson;
            this.faceLoginSource = builder.faceLoginSource;
            this.securityId = builder.securityId;
            // The list goes through copyOf instead of being shared, so the copy does not hold a
            // reference to the source's list object.
            this.externParams = InitFaceLoginReqPb.copyOf(builder.externParams);
        }
    }

    /**
     * Assigns the value to the field whose tag matches and returns this, so calls can be chained.
     * A tag outside 1 to 14 is ignored. A value of the wrong type for its tag, such as a String
     * for TAG_COUNT, fails at the cast with ClassCastException.
     */
    public final InitFaceLoginReqPb fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_LOGINID:
                this.loginId = (String) value;
                break;
            case TAG_USERID:
                this.userid = (String) value;
                break;
            case TAG_UMIDTOKEN:
                this.umidToken = (String) value;
                break;
            case TAG_APDID:
                this.apdid = (String) value;
                break;
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_PRODUCTID:
                this.productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                this.productVersion = (String) value;
                break;
            case TAG_SYSTEMNAME:
                this.systemName = (String) value;
                break;
            case TAG_COUNT:
                this.count = (Integer) value;
                break;
            case TAG_UTDID:
                this.utdid = (String) value;
                break;
            case TAG_ENVJSON:
                this.envJson = (String) value;
                break;
            case TAG_FACELOGINSOURCE:
                this.faceLoginSource = (String) value;
                break;
            case TAG_SECURITYID:
                this.securityId = (String) value;
                break;
            case TAG_EXTERNPARAMS:
                // The incoming list is passed through immutableCopyOf instead of being stored as
                // given.
                this.externParams = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InitFaceLoginReqPb)) {
            return false;
        }
        InitFaceLoginReqPb initFaceLoginReqPb = (InitFaceLoginReqPb) obj;
        // Compares all fourteen fields through the base class's two-argument equals helper. Two
        // instances with the same field values are equal, whichever constructor or fillTagValue
        // calls built them.
        return equals(this.loginId, initFaceLoginReqPb.loginId) && equals(this.userid, initFaceLoginReqPb.userid) && equals(this.umidToken, initFaceLoginReqPb.umidToken) && equals(this.apdid, initFaceLoginReqPb.apdid) && equals(this.tid, initFaceLoginReqPb.tid) && equals(this.productId, initFaceLoginReqPb.productId) && equals(this.productVersion, initFaceLoginReqPb.productVersion) && equals(this.systemName, initFaceLoginReqPb.systemName) && equals(this.count, initFaceLoginReqPb.count) && equals(this.utdid, initFaceLoginReqPb.utdid) && equals(this.envJson, initFaceLoginReqPb.envJson) && equals(this.faceLoginSource, initFaceLoginReqPb.faceLoginSource) && equals(this.securityId, initFaceLoginReqPb.securityId) && equals(this.externParams, initFaceLoginReqPb.externParams);
    }

    @Override
    public final int hashCode() {
        // A non-zero value in the inherited hashCode field is a hash that has already been
        // computed, and it is returned without looking at the fields. Reassigning a public field
        // after this point does not change the result. A result of zero is never treated as
        // cached, so it would be recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // A rolling hash that multiplies by 37 before adding each field in tag order, with 0 for a
        // null field. This line covers tags 1 through 7.
        int hashCode = ((((((((((((this.loginId != null ? this.loginId.hashCode() : 0) * 37) + (this.userid != null ? this.userid.hashCode() : 0)) * 37) + (this.umidToken != null ? this.umidToken.hashCode() : 0)) * 37) + (this.apdid != null ? this.apdid.hashCode() : 0)) * 37) + (this.tid != null ? this.tid.hashCode() : 0)) * 37) + (this.productId != null ? this.productId.hashCode() : 0)) * 37) + (this.productVersion != null ? this.productVersion.hashCode() : 0);
        if (this.systemName != null) {
            i2 = this.systemName.hashCode();
        }
        // Adds the systemName hash (tag 8), then multiplies by 37 ahead of adding count. i2 is
        // then reused to hold the count hash.
        hashCode = ((hashCode * 37) + i2) * 37;
        i2 = this.count != null ? this.count.hashCode() : 0;
        // Finishes with tags 10 to 14. A null externParams adds 1 instead of 0. For example, an
        // instance with all fields null gives 0 at every step until the final +1, so it hashes to
        // 1.
        i2 = ((((((((((hashCode + i2) * 37) + (this.utdid != null ? this.utdid.hashCode() : 0)) * 37) + (this.envJson != null ? this.envJson.hashCode() : 0)) * 37) + (this.faceLoginSource != null ? this.faceLoginSource.hashCode() : 0)) * 37) + (this.securityId != null ? this.securityId.hashCode() : 0)) * 37) + (this.externParams != null ? this.externParams.hashCode() : 1);
        // Caches the result for later calls.
        this.hashCode = i2;
        return i2;
    }
}

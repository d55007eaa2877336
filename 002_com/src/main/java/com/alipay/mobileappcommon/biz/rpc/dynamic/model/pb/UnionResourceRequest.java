/*
 * Defines the request message for a union resource RPC as a Wire protobuf message with twenty
 * public fields describing the client: platform, product and version, device, OS, network, and
 * free-form lists. A decoder or builder fills it one field at a time through fillTagValue, which
 * maps each field number to its field. The copy constructor clones another request. equals and
 * hashCode cover the same twenty fields in tag order, and hashCode caches its result in the
 * hashCode field inherited from Message, so fields should be set before the first hash is taken.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UnionResourceRequest extends Message {
    /**
     * Defaults for unset fields. No constructor or method in this class applies them, so a new
     * request holds null in every field until it is filled.
     */
    public static final String DEFAULT_APILEVEL = "";
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_CLIENTID = "";
    public static final List DEFAULT_CPUINSTRUCTIONLIST = Collections.emptyList();
    public static final String DEFAULT_EXTRAINFO = "";
    public static final String DEFAULT_MANUFACTURER = "";
    public static final String DEFAULT_NETTYPE = "";
    public static final String DEFAULT_OSVERSION = "";
    public static final String DEFAULT_PHONEBRAND = "";
    public static final String DEFAULT_PHONEMODEL = "";
    public static final UnionPlatformType DEFAULT_PLATFORM = UnionPlatformType.android;
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_RELEASEVERSION = "";
    public static final List DEFAULT_RESOURCEPARAM = Collections.emptyList();
    public static final String DEFAULT_ROM = "";
    public static final UnionStartTimingType DEFAULT_STARTTIMING = UnionStartTimingType.STUNKNOWN;
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_UTDID = "";
    public static final UnionAndroidVmType DEFAULT_VMTYPE = UnionAndroidVmType.ALL;
    /**
     * Field numbers, 1 through 20, each naming exactly one field. The switch in fillTagValue
     * repeats these numbers as literals, so changing a constant here does not change which field a
     * tag fills.
     */
    public static final int TAG_APILEVEL = 11;
    public static final int TAG_CHANNEL = 10;
    public static final int TAG_CLIENTID = 6;
    public static final int TAG_CPUINSTRUCTIONLIST = 17;
    public static final int TAG_EXTRAINFO = 14;
    public static final int TAG_MANUFACTURER = 18;
    public static final int TAG_NETTYPE = 13;
    public static final int TAG_OSVERSION = 12;
    public static final int TAG_PHONEBRAND = 7;
    public static final int TAG_PHONEMODEL = 8;
    public static final int TAG_PLATFORM = 1;
    public static final int TAG_PRODUCTID = 2;
    public static final int TAG_PRODUCTVERSION = 3;
    public static final int TAG_RELEASEVERSION = 4;
    public static final int TAG_RESOURCEPARAM = 15;
    public static final int TAG_ROM = 20;
    public static final int TAG_STARTTIMING = 19;
    public static final int TAG_UID = 16;
    public static final int TAG_UTDID = 5;
    public static final int TAG_VMTYPE = 9;
    public String apiLevel;
    public String channel;
    public String clientId;
    /**
     * Raw List with no element type. fillTagValue and the copy constructor accept any List without
     * checking its elements.
     */
    public List cpuInstructionList;
    public String extraInfo;
    public String manufacturer;
    public String netType;
    public String osVersion;
    public String phoneBrand;
    public String phoneModel;
    public UnionPlatformType platform;
    public String productId;
    public String productVersion;
    public String releaseVersion;
    public List resourceParam;
    public String rom;
    public UnionStartTimingType startTiming;
    public String uid;
    public String utdid;
    public UnionAndroidVmType vmType;

    public UnionResourceRequest() {
    }

    /**
     * A null source leaves every field null, as the no-argument constructor does. Strings and
     * enums are shared by reference, while both list fields go through Message.copyOf instead of
     * being assigned directly.
     */
    public UnionResourceRequest(UnionResourceRequest request) {
        super();
        if(request != null) {
            this.platform = request.platform;
            this.productId = request.productId;
            this.productVersion = request.productVersion;
            this.releaseVersion = request.releaseVersion;
            this.utdid = request.utdid;
            this.clientId = request.clientId;
            this.phoneBrand = request.phoneBrand;
            this.phoneModel = request.phoneModel;
            this.vmType = request.vmType;
            this.channel = request.channel;
            this.apiLevel = request.apiLevel;
            this.osVersion = request.osVersion;
            this.netType = request.netType;
            this.extraInfo = request.extraInfo;
            this.resourceParam = Message.copyOf(request.resourceParam);
            this.uid = request.uid;
            this.cpuInstructionList = Message.copyOf(request.cpuInstructionList);
            this.manufacturer = request.manufacturer;
            this.startTiming = request.startTiming;
            this.rom = request.rom;
        }
    }

    /**
     * Returns true at once for the same instance and false for anything that is not a
     * UnionResourceRequest. Otherwise it compares all twenty fields in tag order with Message's
     * two-argument equals helper and stops at the first mismatch. Because the class is final, the
     * instanceof check is symmetric.
     */
    @Override public final boolean equals(Object other) {
        boolean result = true;
        if(other != this) {
            if(!(other instanceof UnionResourceRequest)) {
                result = false;
            }
            else if(!this.equals(this.platform, ((UnionResourceRequest)other).platform) || !this.equals(this.productId, ((UnionResourceRequest)other).productId) || !this.equals(this.productVersion, ((UnionResourceRequest)other).productVersion) || !this.equals(this.releaseVersion, ((UnionResourceRequest)other).releaseVersion) || !this.equals(this.utdid, ((UnionResourceRequest)other).utdid) || !this.equals(this.clientId, ((UnionResourceRequest)other).clientId) || !this.equals(this.phoneBrand, ((UnionResourceRequest)other).phoneBrand) || !this.equals(this.phoneModel, ((UnionResourceRequest)other).phoneModel) || !this.equals(this.vmType, ((UnionResourceRequest)other).vmType) || !this.equals(this.channel, ((UnionResourceRequest)other).channel) || !this.equals(this.apiLevel, ((UnionResourceRequest)other).apiLevel) || !this.equals(this.osVersion, ((UnionResourceRequest)other).osVersion) || !this.equals(this.netType, ((UnionResourceRequest)other).netType) || !this.equals(this.extraInfo, ((UnionResourceRequest)other).extraInfo) || !this.equals(this.resourceParam, ((UnionResourceRequest)other).resourceParam) || !this.equals(this.uid, ((UnionResourceRequest)other).uid) || !this.equals(this.cpuInstructionList, ((UnionResourceRequest)other).cpuInstructionList) || !this.equals(this.manufacturer, ((UnionResourceRequest)other).manufacturer) || !this.equals(this.startTiming, ((UnionResourceRequest)other).startTiming) || !this.equals(this.rom, ((UnionResourceRequest)other).rom)) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Sets the single field named by a field number and returns this, so calls can be chained
     * while a message is filled tag by tag. A tag outside 1 to 20 matches no case and is silently
     * ignored. A value of the wrong type throws ClassCastException at the cast.
     */
    public final UnionResourceRequest fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.platform = ((UnionPlatformType)value);
                break;
            }
            case 2: {
                this.productId = ((String)value);
                break;
            }
            case 3: {
                this.productVersion = ((String)value);
                break;
            }
            case 4: {
                this.releaseVersion = ((String)value);
                break;
            }
            case 5: {
                this.utdid = ((String)value);
                break;
            }
            case 6: {
                this.clientId = ((String)value);
                break;
            }
            case 7: {
                this.phoneBrand = ((String)value);
                break;
            }
            case 8: {
                this.phoneModel = ((String)value);
                break;
            }
            case 9: {
                this.vmType = ((UnionAndroidVmType)value);
                break;
            }
            case 10: {
                this.channel = ((String)value);
                break;
            }
            case 11: {
                this.apiLevel = ((String)value);
                break;
            }
            case 12: {
                this.osVersion = ((String)value);
                break;
            }
            case 13: {
                this.netType = ((String)value);
                break;
            }
            case 14: {
                this.extraInfo = ((String)value);
                break;
            }
            case 15: {
                // Both repeated fields are stored through Message.immutableCopyOf rather than the
                // caller's list reference, unlike the copy constructor, which uses copyOf.
                this.resourceParam = Message.immutableCopyOf((List)value);
                break;
            }
            case 16: {
                this.uid = ((String)value);
                break;
            }
            case 17: {
                this.cpuInstructionList = Message.immutableCopyOf((List)value);
                break;
            }
            case 18: {
                this.manufacturer = ((String)value);
                break;
            }
            case 19: {
                this.startTiming = ((UnionStartTimingType)value);
                break;
            }
            case 20: {
                this.rom = ((String)value);
                break;
            }
        }

        return this;
    }

    /**
     * The value is cached in the inherited hashCode field, where 0 means not yet computed. A
     * request whose hash really comes out as 0 is recomputed on every call. Nothing here clears
     * the cache when fillTagValue changes a field, so a later change leaves a stale hash.
     */
    @Override public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Folds the fields in tag order as h = h * 37 + fieldHash, with the four temporaries
            // taking turns holding h. A null scalar or enum adds 0.
            int hashA = (this.platform != null ? this.platform.hashCode() : 0) * 37;
            int hashB = (this.productId != null ? this.productId.hashCode() : 0) + hashA;
            int hashC = (this.productVersion != null ? this.productVersion.hashCode() : 0) + hashB * 37;
            int hashD = (this.releaseVersion != null ? this.releaseVersion.hashCode() : 0) + hashC * 37;
            hashA = (this.utdid != null ? this.utdid.hashCode() : 0) + hashD * 37;
            hashB = (this.clientId != null ? this.clientId.hashCode() : 0) + hashA * 37;
            hashC = (this.phoneBrand != null ? this.phoneBrand.hashCode() : 0) + hashB * 37;
            hashD = (this.phoneModel != null ? this.phoneModel.hashCode() : 0) + hashC * 37;
            hashA = (this.vmType != null ? this.vmType.hashCode() : 0) + hashD * 37;
            hashB = (this.channel != null ? this.channel.hashCode() : 0) + hashA * 37;
            hashC = (this.apiLevel != null ? this.apiLevel.hashCode() : 0) + hashB * 37;
            hashD = (this.osVersion != null ? this.osVersion.hashCode() : 0) + hashC * 37;
            hashA = (this.netType != null ? this.netType.hashCode() : 0) + hashD * 37;
            hashB = (this.extraInfo != null ? this.extraInfo.hashCode() : 0) + hashA * 37;
            // A null list adds 1, which is the hash of an empty List. A null resourceParam and an
            // empty one therefore hash alike, even though equals may tell them apart.
            hashC = (this.resourceParam != null ? this.resourceParam.hashCode() : 1) + hashB * 37;
            hashD = (this.uid != null ? this.uid.hashCode() : 0) + hashC * 37;
            hashA = (this.cpuInstructionList != null ? this.cpuInstructionList.hashCode() : 1) + hashD * 37;
            hashB = (this.manufacturer != null ? this.manufacturer.hashCode() : 0) + hashA * 37;
            hashC = (this.startTiming != null ? this.startTiming.hashCode() : 0) + hashB * 37;
            // rom is the last field in tag order, so it is added without a further multiplication.
            result = hashC * 37 + (this.rom != null ? this.rom.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}

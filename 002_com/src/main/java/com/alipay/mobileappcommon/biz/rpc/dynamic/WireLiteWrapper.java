/*
 * Converts between the protobuf models of the union resource RPC and the wrapper models, in both
 * directions. Responses go from toDynamicResourceResult through the info list, each info's item
 * list and each item's extra data. Requests go from toUnionResourceParam through the biz type and
 * the identifier list. Separate helpers map the VM type and an int start timing to their protobuf
 * enums. All methods are static and keep no state, and every list helper returns null rather than
 * an empty list for null or empty input.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionAndroidVmType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionExtraData;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceIdv;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceResult;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionStartTimingType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.AndroidVmType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DownloadType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceIdv;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceResult;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.ExtraData;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.StoreType;

import java.util.ArrayList;
import java.util.List;

public final class WireLiteWrapper {
    private WireLiteWrapper() {
    }
    
    public static DynamicResourceInfo toDynamicResourceInfo(UnionResourceInfo pb) {
        if (pb == null) {
            return null;
        }
        DynamicResourceInfo wrapper = new DynamicResourceInfo();
        // The enum crosses by constant name: the protobuf constant's name() is passed to
        // DynamicResourceBizType.convert, so the two enums must agree on spelling, not ordinal.
        wrapper.bizType = DynamicResourceBizType.convert(pb.bizType.name());
        wrapper.success = pb.success;
        wrapper.message = pb.message;
        wrapper.version = pb.version;
        wrapper.rollback = pb.rollback;
        // A null boxed protobuf field leaves the wrapper's initial value in place instead of
        // overwriting it with null; diffMaxSize below follows the same rule.
        wrapper.quickRollback = pb.quickRollback != null ? pb.quickRollback : wrapper.quickRollback;
        // Items convert recursively, and a null or empty protobuf item list gives a null wrapper
        // list.
        wrapper.item = toDynamicResourceItemList(pb.item);
        wrapper.diffMaxSize = pb.diffMaxSize != null ? pb.diffMaxSize : wrapper.diffMaxSize;
        return wrapper;
    }

    /**
     * Maps elements in order and keeps null elements as null entries; null or empty input returns
     * null, so callers must null-check before iterating. Any element that is not a
     * UnionResourceInfo makes the cast throw ClassCastException.
     */
    public static List toDynamicResourceInfoList(List pbList) {
        List wrapperList = null;
        if (pbList != null && !pbList.isEmpty()) {
            wrapperList = new ArrayList(pbList.size());
            for (Object pb : pbList) {
                wrapperList.add(toDynamicResourceInfo((UnionResourceInfo) pb));
            }
        }
        return wrapperList;
    }

    public static DynamicResourceItem toDynamicResourceItem(UnionResourceItem pb) {
        if (pb == null) {
            return null;
        }
        DynamicResourceItem wrapper = new DynamicResourceItem();
        wrapper.resId = pb.resId;
        wrapper.resVersion = pb.resVersion;
        wrapper.resType = pb.resType;
        wrapper.fileMD5 = pb.fileMD5;
        wrapper.fileUrl = pb.fileUrl;
        wrapper.fileContent = pb.fileContent;
        // fileSize, downloadType, storeType and diffFileSize each keep the wrapper's initial value
        // when the protobuf field is null; the two enums are translated by constant name through
        // their convert methods.
        wrapper.fileSize = pb.fileSize != null ? pb.fileSize : wrapper.fileSize;
        wrapper.resStatus = pb.resStatus;
        wrapper.resExtraData = toExtraDataList(pb.resExtraData);
        wrapper.issueDesc = pb.issueDesc;
        wrapper.business = pb.business;
        wrapper.downloadType = pb.downloadType != null ? DownloadType.convert(pb.downloadType.name()) : wrapper.downloadType;
        wrapper.storeType = pb.storeType != null ? StoreType.convert(pb.storeType.name()) : wrapper.storeType;
        wrapper.lazyLoad = pb.lazyLoad;
        wrapper.diffMD5 = pb.diffMD5;
        wrapper.diffUrl = pb.diffUrl;
        wrapper.diffContent = pb.diffContent;
        wrapper.diffFileSize = pb.diffFileSize != null ? pb.diffFileSize : wrapper.diffFileSize;
        return wrapper;
    }

    /**
     * Package-private helper used by toDynamicResourceInfo, with the same order and null-for-empty
     * rules as the public list helpers.
     */
    static List toDynamicResourceItemList(List pbList) {
        List wrapperList = null;
        if (pbList != null && !pbList.isEmpty()) {
            wrapperList = new ArrayList(pbList.size());
            for (Object pb : pbList) {
                wrapperList.add(toDynamicResourceItem((UnionResourceItem) pb));
            }
        }
        return wrapperList;
    }

    /**
     * Entry point for a response: after the top-level flags it converts the whole nested info,
     * item and extra-data tree in one call.
     */
    public static DynamicResourceResult toDynamicResourceResult(UnionResourceResult pb) {
        if (pb == null) {
            return null;
        }
        DynamicResourceResult wrapper = new DynamicResourceResult();
        wrapper.success = pb.success;
        wrapper.message = pb.message;
        wrapper.info = toDynamicResourceInfoList(pb.info);
        return wrapper;
    }

    public static ExtraData toExtraData(UnionExtraData pb) {
        if (pb == null) {
            return null;
        }
        ExtraData wrapper = new ExtraData();
        wrapper.key = pb.key;
        wrapper.value = pb.value;
        return wrapper;
    }

    /**
     * Keeps order and null entries; null or empty input gives null.
     */
    public static List toExtraDataList(List pbList) {
        List wrapperList = null;
        if (pbList != null && !pbList.isEmpty()) {
            wrapperList = new ArrayList(pbList.size());
            for (Object pb : pbList) {
                wrapperList.add(toExtraData((UnionExtraData) pb));
            }
        }
        return wrapperList;
    }

    /**
     * Maps each wrapper VM type to the same-named protobuf constant, except ALL, whose result
     * depends on the running VM.
     */
    public static UnionAndroidVmType toUnionAndroidVmType(AndroidVmType e) {
        switch (e) {
            case Dalvik:
                return UnionAndroidVmType.Dalvik;
            case ART:
                return UnionAndroidVmType.ART;
            case ALL:
                // On Android, ART reports a java.vm.version starting with "2" and Dalvik a 1.x
                // version. ALL is therefore sent only on ART and narrows to Dalvik otherwise,
                // including when the property is empty. For example, "2.1.0" gives ALL and "1.6.0"
                // gives Dalvik.
                String runtime = System.getProperty("java.vm.version");
                if (!TextUtils.isEmpty(runtime) && runtime.startsWith("2")) {
                    return UnionAndroidVmType.ALL;
                }
                return UnionAndroidVmType.Dalvik;
            case Lemur:
                return UnionAndroidVmType.Lemur;
            case AOC:
                return UnionAndroidVmType.AOC;
            // Any constant not listed above falls back to ALL.
            default:
                return UnionAndroidVmType.ALL;
        }
    }

    /**
     * UNKNOWN and any constant without its own case map to UNKNOWN, so a new wrapper constant is
     * sent as UNKNOWN unless it gets a case here.
     */
    public static UnionResourceBizType toUnionResourceBizType(DynamicResourceBizType e) {
        switch (e) {
            case HOTPATCH:
                return UnionResourceBizType.HOTPATCH;
            case BUNDLE:
                return UnionResourceBizType.BUNDLE;
            case BIRDNEST:
                return UnionResourceBizType.BIRDNEST;
            case NEBULA:
                return UnionResourceBizType.NEBULA;
            case IOSDYNAMIC:
                return UnionResourceBizType.IOSDYNAMIC;
            case CMD:
                return UnionResourceBizType.CMD;
            case RESOURCE:
                return UnionResourceBizType.RESOURCE;
            case UNKNOWN:
            default:
                return UnionResourceBizType.UNKNOWN;
        }
    }

    public static UnionResourceIdv toUnionResourceIdv(DynamicResourceIdv wrapper) {
        if (wrapper == null) {
            return null;
        }
        UnionResourceIdv pb = new UnionResourceIdv();
        pb.resId = wrapper.resId;
        pb.resVersion = wrapper.resVersion;
        return pb;
    }

    /**
     * The wrapper-to-protobuf list form follows the same rules: order is kept, null entries stay
     * null, and null or empty input gives null.
     */
    public static List toUnionResourceIdvList(List list) {
        List pbList = null;
        if (list != null && !list.isEmpty()) {
            pbList = new ArrayList(list.size());
            for (Object wrapper : list) {
                pbList.add(toUnionResourceIdv((DynamicResourceIdv) wrapper));
            }
        }
        return pbList;
    }

    /**
     * Builds the request parameter. The biz type goes through toUnionResourceBizType, whose switch
     * needs a non-null value. An empty identifier list becomes null.
     */
    public static UnionResourceParam toUnionResourceParam(DynamicResourceParam wrapper) {
        if (wrapper == null) {
            return null;
        }
        UnionResourceParam pb = new UnionResourceParam();
        pb.bizType = toUnionResourceBizType(wrapper.bizType);
        pb.UUID = wrapper.UUID;
        pb.updateVersion = wrapper.updateVersion;
        pb.issueDesc = wrapper.issueDesc;
        pb.business = wrapper.business;
        pb.resourceIdv = toUnionResourceIdvList(wrapper.dynamicResourceIdv);
        pb.checkNew = wrapper.checkNew;
        return pb;
    }

    /**
     * Compares the int with each StartTiming value in turn, and the first match wins. A value that
     * matches none becomes STUNKNOWN, so the result is never null.
     */
    public static UnionStartTimingType toUnionStartTimingType(int timing) {
        UnionStartTimingType type = null;
        if (StartTiming.WHEN_START.getValue() == timing) {
            type = UnionStartTimingType.START;
        } else if (StartTiming.WHEN_BACKGROUND.getValue() == timing) {
            type = UnionStartTimingType.BACKGROUND;
        } else if (StartTiming.WHEN_USER.getValue() == timing) {
            type = UnionStartTimingType.USER;
        } else {
            type = UnionStartTimingType.STUNKNOWN;
        }
        return type;
    }
}

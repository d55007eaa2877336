/*
 * Holds six optional strings and a list of RecResPkgModelPB entries as a Wire message. The fields
 * can be set directly or by tag through fillTagValue. The class also has a copy constructor,
 * equality over all seven fields and a lazily cached hash. The list is the only non-string field
 * and is handled differently in copying, tag filling and hashing.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RouteResModelPB extends Message {
    /**
     * The default is the shared empty list from Collections, which rejects modification. Nothing
     * here assigns it, so an unset recResPkg stays null.
     */
    public static final List<RecResPkgModelPB> DEFAULT_RECRESPKG = Collections.emptyList();
    public static final String DEFAULT_RESMD5 = "";
    public static final String DEFAULT_RESNAME = "";
    public static final String DEFAULT_RESSIZE = "";
    public static final String DEFAULT_RESTYPE = "";
    public static final String DEFAULT_RESVALUE = "";
    public static final String DEFAULT_RESVERSION = "";
    /**
     * Tags 6 through 12 must match the case labels in fillTagValue.
     */
    public static final int TAG_RECRESPKG = 12;
    public static final int TAG_RESMD5 = 11;
    public static final int TAG_RESNAME = 7;
    public static final int TAG_RESSIZE = 10;
    public static final int TAG_RESTYPE = 6;
    public static final int TAG_RESVALUE = 8;
    public static final int TAG_RESVERSION = 9;

    public String resSize;

    public String resMd5;

    public String resType;

    public String resName;

    public String resValue;

    public String resVersion;

    public List<RecResPkgModelPB> recResPkg;

    public RouteResModelPB() {
    }

    /**
     * Strings are assigned directly while the list passes through the inherited copyOf helper. A
     * null source leaves every field null.
     */
    public RouteResModelPB(RouteResModelPB routeResModelPB) {
        super();
        if (routeResModelPB != null) {
            this.resType = routeResModelPB.resType;
            this.resName = routeResModelPB.resName;
            this.resValue = routeResModelPB.resValue;
            this.resVersion = routeResModelPB.resVersion;
            this.resSize = routeResModelPB.resSize;
            this.resMd5 = routeResModelPB.resMd5;
            this.recResPkg = copyOf(routeResModelPB.recResPkg);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RouteResModelPB)) {
            return false;
        }
        RouteResModelPB routeResModelPB = (RouteResModelPB) obj;
        // The inherited two-argument equals is applied field by field and stops at the first
        // mismatch. The list comparison relies on element equality, which here is
        // RecResPkgModelPB.equals.
        return equals(this.resType, routeResModelPB.resType) && equals(this.resName, routeResModelPB.resName) && equals(this.resValue, routeResModelPB.resValue) && equals(this.resVersion, routeResModelPB.resVersion) && equals(this.resSize, routeResModelPB.resSize) && equals(this.resMd5, routeResModelPB.resMd5) && equals(this.recResPkg, routeResModelPB.recResPkg);
    }

    public final RouteResModelPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.resType = (String) obj;
                break;
            case 7:
                this.resName = (String) obj;
                break;
            case 8:
                this.resValue = (String) obj;
                break;
            case 9:
                this.resVersion = (String) obj;
                break;
            case 10:
                this.resSize = (String) obj;
                break;
            case 11:
                this.resMd5 = (String) obj;
                break;
            case 12:
                // A list set by tag goes through immutableCopyOf, unlike a list assigned to the
                // field directly. Other tags cast to String, and unknown tags are ignored.
                this.recResPkg = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet, so a cached non-zero value returns at
        // once.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (this.resType != null ? this.resType.hashCode() : 0) * 37;
        int hashCode2 = ((this.resName != null ? this.resName.hashCode() : 0) + hashCode) * 37;
        int hashCode3 = ((this.resValue != null ? this.resValue.hashCode() : 0) + hashCode2) * 37;
        int hashCode4 = ((this.resVersion != null ? this.resVersion.hashCode() : 0) + hashCode3) * 37;
        int hashCode5 = ((this.resSize != null ? this.resSize.hashCode() : 0) + hashCode4) * 37;
        int hashCode6 = ((this.resMd5 != null ? this.resMd5.hashCode() : 0) + hashCode5) * 37;
        // A null list adds 1 rather than 0, so an instance with every field null hashes to 1. Each
        // string step yields 0*37 = 0, then 0 + 1 = 1. That non-zero result is cached, whereas an
        // all-null RecResPkgModelPB hashes to 0 and is recomputed on each call.
        hashCode = hashCode6 + (this.recResPkg != null ? this.recResPkg.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }
}

/*
 * Carries the outcome of a red-point query: a success flag with code and error message, the
 * request id, a page of items with a flag for further pages, extension attributes and a monitoring
 * string. Like the request message, it can be built field by field, copied, or filled by
 * fillTagValue using the TAG_ numbers. Its equals and hashCode cover all eight fields, and the
 * hash is cached after first use.
 */
package com.alipay.mrp.biz.service.recommend.community.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 群/社圈红点信息查询返回
 */
public final class CommRedPointListServiceResultPB extends Message {

    /**
     * These defaults are not applied here, so a new result has success and moreItem null, not
     * false.
     */
    public static final Boolean DEFAULT_SUCCESS       = false;
    public static final String  DEFAULT_CODE          = "";
    public static final String  DEFAULT_ERRORMSG      = "";
    public static final String  DEFAULT_REQUESTID     = "";
    public static final List    DEFAULT_ITEMS         = Collections.emptyList();
    public static final Boolean DEFAULT_MOREITEM      = false;
    public static final List    DEFAULT_EXTATTRS      = Collections.emptyList();
    public static final String  DEFAULT_DTLOGMONITOR  = "";
    /**
     * Tags 1 to 8 match the case labels in fillTagValue, one per field.
     */
    public static final int     TAG_SUCCESS           = 1;
    public static final int     TAG_CODE              = 2;
    public static final int     TAG_ERRORMSG          = 3;
    public static final int     TAG_REQUESTID         = 4;
    public static final int     TAG_ITEMS             = 5;
    public static final int     TAG_MOREITEM          = 6;
    public static final int     TAG_EXTATTRS          = 7;
    public static final int     TAG_DTLOGMONITOR      = 8;

    /**
     * 是否成功，false表示失败，true表示成功，默认为false。
     */
    public Boolean              success;

    /**
     * 服务返回码
     */
    public String               code;

    /**
     * 服务返回
     */
    public String               errorMsg;

    /**
     * 请求id
     */
    public String               requestId;

    /**
     * 内容
     */
    public List                 items;

    /**
     * 是否有更多
     */
    public Boolean              moreItem;

    /**
     * 拓展
     */
    public List                 extAttrs;

    public String               dtLogMonitor;

    public CommRedPointListServiceResultPB() {
    }

    /**
     * Copies all eight fields from a non-null source: items and extAttrs pass through copyOf and
     * the rest are assigned directly. A null source yields a result whose fields are all null.
     */
    public CommRedPointListServiceResultPB(CommRedPointListServiceResultPB result) {
        super();
        if (result != null) {
            this.success = result.success;
            this.code = result.code;
            this.errorMsg = result.errorMsg;
            this.requestId = result.requestId;
            this.items = copyOf(result.items);
            this.moreItem = result.moreItem;
            this.extAttrs = copyOf(result.extAttrs);
            this.dtLogMonitor = result.dtLogMonitor;
        }
    }

    /**
     * Sets the field for the given tag and returns this for chaining. List values for tags 5 and 7
     * are stored through immutableCopyOf, and tags outside 1 to 8 change nothing.
     */
    public final CommRedPointListServiceResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.code = (String) value;
                break;
            case 3:
                this.errorMsg = (String) value;
                break;
            case 4:
                this.requestId = (String) value;
                break;
            case 5:
                this.items = immutableCopyOf((List) value);
                break;
            case 6:
                this.moreItem = (Boolean) value;
                break;
            case 7:
                this.extAttrs = immutableCopyOf((List) value);
                break;
            case 8:
                this.dtLogMonitor = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // instanceof rejects null and other types; the class is final, so no subclass can break
        // symmetry.
        if (!(obj instanceof CommRedPointListServiceResultPB)) {
            return false;
        }

        CommRedPointListServiceResultPB that = (CommRedPointListServiceResultPB) obj;
        return equals(success, that.success)
               && equals(code, that.code)
               && equals(errorMsg, that.errorMsg)
               && equals(requestId, that.requestId) && equals(items, that.items)
               && equals(moreItem, that.moreItem) && equals(extAttrs, that.extAttrs)
               && equals(dtLogMonitor, that.dtLogMonitor);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field only when it is non-zero, so take it after all
        // fields are set. With every field null: the first four fields give 0, items adds 1,
        // moreItem gives 37, extAttrs gives 37*37+1=1370, and dtLogMonitor gives 50690.
        int _hashCode = hashCode;
        if (_hashCode == 0) {
            _hashCode = (success != null ? success.hashCode() : 0);
            _hashCode = _hashCode * 37 + (code != null ? code.hashCode() : 0);
            _hashCode = _hashCode * 37 + (errorMsg != null ? errorMsg.hashCode() : 0);
            _hashCode = _hashCode * 37 + (requestId != null ? requestId.hashCode() : 0);
            _hashCode = _hashCode * 37 + (items != null ? items.hashCode() : 1);
            _hashCode = _hashCode * 37 + (moreItem != null ? moreItem.hashCode() : 0);
            _hashCode = _hashCode * 37 + (extAttrs != null ? extAttrs.hashCode() : 1);
            _hashCode = _hashCode * 37 + (dtLogMonitor != null ? dtLogMonitor.hashCode() : 0);
            hashCode = _hashCode;
        }
        return _hashCode;
    }
}

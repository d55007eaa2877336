/*
 * Holds one indicator line for a candlestick chart as a Wire protobuf message: a line type, a
 * display name, a decimal precision and a raw list of data points. Fields are set through
 * fillTagValue by TAG_ number or copied by the copy constructor. hashCode caches its result in the
 * inherited hashCode field, so all fields should be set before hashing.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * k线类型指标线数据(ProtoBuf)
 *
 */
public final class IndicatorLinePB extends Message {

    /**
     * 线类型，如：ma5
     */
    public final static int TAG_LINETYPE = 1;

    /**
     * 线中文名
     */
    public final static int TAG_DISNAME = 2;

    /**
     * 线数据的精度
     */
    public final static int TAG_DECIMALNUM = 3;

    /**
     * 数据列表
     */
    public final static int TAG_INDS = 4;

    /**
     * 默认值
     */
    public static final String DEFAULT_LINETYPE = "";
    public static final String DEFAULT_DISNAME = "";
    public static final Integer DEFAULT_DECIMALNUM = 0;
    public static final List DEFAULT_INDS = Collections.emptyList();

    /**
     * 线类型，如：ma5
     */
    public String lineType;

    /**
     * 线中文名
     */
    public String disName;

    /**
     * 线数据的精度
     */
    public Integer decimalNum;

    /**
     * 数据列表
     */
    public List inds;

    public IndicatorLinePB() {
        super();
    }

    public IndicatorLinePB(IndicatorLinePB pb) {
        super();
        if (pb == null) {
            return;
        }
        this.lineType = pb.lineType;
        this.disName = pb.disName;
        this.decimalNum = pb.decimalNum;
        // The list goes through the base class copyOf helper, while the scalar fields are assigned
        // directly. A null pb leaves all four fields null.
        this.inds = copyOf(pb.inds);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (lineType != null ? lineType.hashCode() : 0);
            result = result * 37 + (disName != null ? disName.hashCode() : 0);
            result = result * 37 + (decimalNum != null ? decimalNum.hashCode() : 0);
            // A null inds adds 1, not 0. A message with every field null therefore hashes to
            // ((0*37+0)*37+0)*37+1 = 1, which is nonzero and gets cached.
            result = result * 37 + (inds != null ? inds.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndicatorLinePB)) {
            return false;
        }
        IndicatorLinePB other = (IndicatorLinePB) obj;
        return equals(lineType, other.lineType)
                && equals(disName, other.disName)
                && equals(decimalNum, other.decimalNum)
                && equals(inds, other.inds);
    }

    /**
     * 设置字段值
     */
    public final IndicatorLinePB fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
            case 1:
                lineType = (String) value;
                break;
            case 2:
                disName = (String) value;
                break;
            case 3:
                decimalNum = (Integer) value;
                break;
            case 4:
                // The incoming list is passed through immutableCopyOf instead of being stored as
                // given. The other cases are plain casts that throw ClassCastException on a wrong
                // type.
                inds = immutableCopyOf((List) value);
                break;
            // Field numbers other than 1 to 4 are ignored.
            default:
        }
        return this;
    }
}

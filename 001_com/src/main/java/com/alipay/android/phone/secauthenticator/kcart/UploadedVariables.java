package com.alipay.android.phone.secauthenticator.kcart;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * The behaviour variables KcartEngine uploads as MODEL_DATA (Base64 of toByteArray()): VERSION
 * names the set (3, or 6 with the edge risk data), the others are the percentages, ratios and
 * scores the engine computes from the stored counters; a variable that could not be computed
 * stays null and is left out.
 */
public final class UploadedVariables extends Message {
    public static final int TAG_VERSION = 1;
    public static final int TAG_RT_FUND_1D_1MTH = 2;
    public static final int TAG_D1D_CNT_HOME = 3;
    public static final int TAG_RT2_BILL_1H_1MTH = 4;
    public static final int TAG_D1H_ST_TRANSFERHOME = 5;
    public static final int TAG_RT2_YEB_1D_1MTH = 6;
    public static final int TAG_RT_TALK_1D_1MTH = 7;
    public static final int TAG_RT_FUNDCARD_1D_1MTH = 8;
    public static final int TAG_RT_CNT_ASSET_1D_1MTH = 9;
    public static final int TAG_D1D_CNT_YEBHOME = 10;
    public static final int TAG_DSM_FUNDSAFESECUR = 11;
    public static final int TAG_DSM_YEBFP = 12;
    public static final int TAG_D1D_CNT_SETTING = 13;
    public static final int TAG_DSM_TRSFERCARD = 14;
    public static final int TAG_D1D_CNT_MERCHANT = 15;
    public static final int TAG_D1D_CNT_FRIEND = 16;
    public static final int TAG_RT_SECURITYSAFE_1D_1MTH = 17;
    public static final int TAG_RT_ACCTDTL_1D_1MTH = 18;
    public static final int TAG_D1D_MX_CARDFILL = 19;
    public static final int TAG_RT_CNT_RELATION_1D_1MTH = 20;
    public static final int TAG_RT_PAY_1D_1MTH = 21;
    public static final int TAG_EDGE_RISK_DATA = 22;

    @ProtoField(tag = TAG_VERSION, type = Message.Datatype.INT32)
    public Integer VERSION;
    @ProtoField(tag = TAG_RT_FUND_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_FUND_1D_1MTH;
    @ProtoField(tag = TAG_D1D_CNT_HOME, type = Message.Datatype.INT32)
    public Integer D1D_CNT_HOME;
    @ProtoField(tag = TAG_RT2_BILL_1H_1MTH, type = Message.Datatype.INT32)
    public Integer RT2_BILL_1H_1MTH;
    @ProtoField(tag = TAG_D1H_ST_TRANSFERHOME, type = Message.Datatype.INT32)
    public Integer D1H_ST_TRANSFERHOME;
    @ProtoField(tag = TAG_RT2_YEB_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT2_YEB_1D_1MTH;
    @ProtoField(tag = TAG_RT_TALK_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_TALK_1D_1MTH;
    @ProtoField(tag = TAG_RT_FUNDCARD_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_FUNDCARD_1D_1MTH;
    @ProtoField(tag = TAG_RT_CNT_ASSET_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_CNT_ASSET_1D_1MTH;
    @ProtoField(tag = TAG_D1D_CNT_YEBHOME, type = Message.Datatype.INT32)
    public Integer D1D_CNT_YEBHOME;
    @ProtoField(tag = TAG_DSM_FUNDSAFESECUR, type = Message.Datatype.INT32)
    public Integer DSM_FUNDSAFESECUR;
    @ProtoField(tag = TAG_DSM_YEBFP, type = Message.Datatype.INT32)
    public Integer DSM_YEBFP;
    @ProtoField(tag = TAG_D1D_CNT_SETTING, type = Message.Datatype.INT32)
    public Integer D1D_CNT_SETTING;
    @ProtoField(tag = TAG_DSM_TRSFERCARD, type = Message.Datatype.INT32)
    public Integer DSM_TRSFERCARD;
    @ProtoField(tag = TAG_D1D_CNT_MERCHANT, type = Message.Datatype.INT32)
    public Integer D1D_CNT_MERCHANT;
    @ProtoField(tag = TAG_D1D_CNT_FRIEND, type = Message.Datatype.INT32)
    public Integer D1D_CNT_FRIEND;
    @ProtoField(tag = TAG_RT_SECURITYSAFE_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_SECURITYSAFE_1D_1MTH;
    @ProtoField(tag = TAG_RT_ACCTDTL_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_ACCTDTL_1D_1MTH;
    @ProtoField(tag = TAG_D1D_MX_CARDFILL, type = Message.Datatype.INT32)
    public Integer D1D_MX_CARDFILL;
    @ProtoField(tag = TAG_RT_CNT_RELATION_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_CNT_RELATION_1D_1MTH;
    @ProtoField(tag = TAG_RT_PAY_1D_1MTH, type = Message.Datatype.INT32)
    public Integer RT_PAY_1D_1MTH;
    @ProtoField(tag = TAG_EDGE_RISK_DATA, type = Message.Datatype.BYTES)
    public ByteString EDGE_RISK_DATA;

    public UploadedVariables() {
    }
}

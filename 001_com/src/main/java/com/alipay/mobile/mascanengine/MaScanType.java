package com.alipay.mobile.mascanengine;

/**
 * Constant names must match the decoder's type names, because fromMaResult2 maps types through
 * valueOf.
 */
public enum MaScanType {
	PRODUCT,        //普通商品
    MEDICINE,       //药品码
    EXPRESS,        //物流码
    QR,             //二维码
    TB_ANTI_FAKE,   //淘宝码
    TB_4G,          //TB光谱码
    DM,             //DM码
    GEN3,           //GEN3码
    PDF417,         //PDF417码
    ARCODE;         //AR码
}

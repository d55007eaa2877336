package com.alipay.mobile.contactsapp;

/**
 * These are dimension ids of type 0x05: group_master_img_height is 453312512 = 0x1B050000, entry
 * 0. A constant holds the id, not the size. dimen_100px_xxhdpi is 453312523 (0x1B05000B), not 100.
 * The pixel size exists only after resolving the id for the running device's density. As
 * compile-time constants, they are copied into every class that reads them.
 */
public final class R$dimen {
    public static final int all_label_text_size = 453312522;
    public static final int dimen_100px_xxhdpi = 453312523;
    public static final int dimen_108px_xxhdpi = 453312524;
    public static final int dimen_120px_xxhdpi = 453312525;
    public static final int dimen_124px_xxhdpi = 453312526;
    public static final int dimen_12px_xxhdpi = 453312527;
    public static final int dimen_135px_xxhdpi = 453312528;
    public static final int dimen_144px_xxhdpi = 453312529;
    public static final int dimen_146px_xxhdpi = 453312530;
    public static final int dimen_150px_xxhdpi = 453312531;
    public static final int dimen_15px_xxhdpi = 453312532;
    public static final int dimen_186px_xxhdpi = 453312533;
    public static final int dimen_192px_xxhdpi = 453312534;
    public static final int dimen_202px_xxhdpi = 453312535;
    public static final int dimen_20px_xxhdpi = 453312536;
    public static final int dimen_24px_xxhdpi = 453312537;
    public static final int dimen_30px_xxhdpi = 453312538;
    public static final int dimen_33px_xxhdpi = 453312539;
    public static final int dimen_34px_xxhdpi = 453312540;
    public static final int dimen_36px_xxhdpi = 453312541;
    public static final int dimen_36sp_xxhdpi = 453312542;
    public static final int dimen_38px_xxhdpi = 453312543;
    public static final int dimen_40px_xxhdpi = 453312544;
    public static final int dimen_40sp_xxhdpi = 453312545;
    public static final int dimen_42px_xxhdpi = 453312546;
    public static final int dimen_43px_xxhdpi = 453312547;
    public static final int dimen_450px_xxhdpi = 453312548;
    public static final int dimen_45px_xxhdpi = 453312549;
    public static final int dimen_45sp_xxhdpi = 453312550;
    public static final int dimen_48px_xxhdpi = 453312551;
    public static final int dimen_48sp_xxhdpi = 453312552;
    public static final int dimen_54sp_xxhdpi = 453312553;
    public static final int dimen_60px_xxhdpi = 453312554;
    public static final int dimen_66px_xxhdpi = 453312555;
    public static final int dimen_6px_xxhdpi = 453312556;
    public static final int dimen_72px_xxhdpi = 453312557;
    public static final int dimen_80px_xxhdpi = 453312558;
    public static final int dimen_90px_xxhdpi = 453312559;
    /**
     * The entries 0–9 run from group_master_img_height through text_size_default_16, and are not
     * in name order against the rest. The dimen_*, label_* and text_*px names fill 0x0A
     * (all_label_text_size) to 0x36 (text_72px_xxhdpi, 453312566).
     */
    public static final int group_master_img_height = 453312512;
    public static final int group_master_img_height_back = 453312513;
    public static final int label_text_min_hei = 453312560;
    public static final int label_text_size = 453312561;
    public static final int margin_10 = 453312514;
    public static final int margin_16 = 453312515;
    public static final int margin_20 = 453312516;
    public static final int mine_height = 453312517;
    public static final int progressbar_height = 453312518;
    public static final int switch_tab_height = 453312519;
    public static final int text_36px_xxhdpi = 453312562;
    public static final int text_40px_xxhdpi = 453312563;
    public static final int text_46px_xxhdpi = 453312564;
    public static final int text_48px_xxhdpi = 453312565;
    public static final int text_72px_xxhdpi = 453312566;
    public static final int text_size_default_14 = 453312520;
    public static final int text_size_default_16 = 453312521;
}

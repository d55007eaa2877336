package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension resource ids. Each value is an id for Resources.getDimension or getDimensionPixelSize,
 * not a size. The px number in names like alipass_640px is only part of the name.
 */
public final class R$dimen {
    /**
     * Each value must match the packaged resource table. A value edited by hand makes lookups
     * return a different resource or throw Resources.NotFoundException. Here field order and value
     * order agree: 78 fields, 1678180352 through 1678180429.
     */
    public static final int activity_horizontal_margin = 1678180352;
    public static final int activity_vertical_margin = 1678180353;
    public static final int aliapss_header_area_height = 1678180354;
    public static final int aliapss_sub_header_area_height = 1678180355;
    public static final int alipass_100px = 1678180356;
    public static final int alipass_104px = 1678180357;
    public static final int alipass_10px = 1678180358;
    public static final int alipass_120px = 1678180359;
    public static final int alipass_128px = 1678180360;
    public static final int alipass_132px = 1678180361;
    public static final int alipass_144px = 1678180362;
    public static final int alipass_148px = 1678180363;
    public static final int alipass_150px = 1678180364;
    public static final int alipass_18px = 1678180365;
    public static final int alipass_20px = 1678180366;
    public static final int alipass_216px = 1678180367;
    public static final int alipass_24px = 1678180368;
    public static final int alipass_252px = 1678180369;
    public static final int alipass_263px = 1678180370;
    public static final int alipass_268px = 1678180371;
    public static final int alipass_276px = 1678180372;
    public static final int alipass_297px = 1678180373;
    public static final int alipass_2px = 1678180374;
    public static final int alipass_300px = 1678180375;
    public static final int alipass_30px = 1678180376;
    public static final int alipass_33px = 1678180377;
    public static final int alipass_36px = 1678180378;
    public static final int alipass_378px = 1678180379;
    public static final int alipass_40px = 1678180380;
    public static final int alipass_420px = 1678180381;
    public static final int alipass_42px = 1678180382;
    public static final int alipass_44px = 1678180383;
    public static final int alipass_46px = 1678180384;
    public static final int alipass_48px = 1678180385;
    public static final int alipass_4px = 1678180386;
    public static final int alipass_51px = 1678180387;
    public static final int alipass_54px = 1678180388;
    public static final int alipass_58px = 1678180389;
    public static final int alipass_640px = 1678180390;
    public static final int alipass_64px = 1678180391;
    public static final int alipass_6px = 1678180392;
    public static final int alipass_70px = 1678180393;
    public static final int alipass_72px = 1678180394;
    public static final int alipass_76px = 1678180395;
    public static final int alipass_80px = 1678180396;
    public static final int alipass_8px = 1678180397;
    public static final int alipass_90px = 1678180398;
    public static final int alipass_95px = 1678180399;
    public static final int alipass_b_extra_size = 1678180400;
    public static final int alipass_b_size = 1678180401;
    public static final int alipass_b_suoxiao = 1678180402;
    public static final int alipass_b_z_margin = 1678180403;
    public static final int alipass_btn_height = 1678180404;
    public static final int alipass_btn_size = 1678180405;
    public static final int alipass_btn_width = 1678180406;
    public static final int alipass_c_height = 1678180407;
    public static final int alipass_c_size = 1678180408;
    public static final int alipass_c_width = 1678180409;
    public static final int alipass_left_padding = 1678180410;
    public static final int alipass_z_size = 1678180411;
    public static final int font_size = 1678180412;
    public static final int kb_detail_action_button_height = 1678180413;
    public static final int kb_detail_action_button_leftMargin = 1678180414;
    public static final int kb_detail_action_button_rightMargin = 1678180415;
    public static final int kb_detail_action_button_topMargin = 1678180416;
    public static final int kb_detail_action_button_width = 1678180417;
    public static final int kb_detail_logo_size = 1678180418;
    public static final int list_max_height = 1678180419;
    public static final int loading_view_height = 1678180420;
    public static final int mime_notused_badge_view_margin = 1678180421;
    public static final int search_categary_item_height = 1678180422;
    public static final int search_result_listitem_title_leftpad = 1678180423;
    public static final int search_result_listitem_title_pad_v = 1678180424;
    public static final int search_tag_container_padding_h = 1678180425;
    public static final int search_tag_view_margin_h = 1678180426;
    public static final int search_tag_view_padding_h = 1678180427;
    public static final int search_tag_view_padding_v = 1678180428;
    public static final int seartch_delete_height = 1678180429;

    /**
     * Boolean.FALSE.booleanValue() is always false, so this body never runs and construction has
     * no effect. The branch only keeps a reference to ClassVerifier in this class, so the import
     * and the branch must be removed together.
     */
    public R$dimen() {
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }
}

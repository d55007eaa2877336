package com.alipay.android.phone.wealth.fund;

/**
 * Layout IDs are type 0x03. arrive_item_view is 453181440 = 0x1B030000 and sms_check is 453181489
 * = 0x1B030031, 50 entries in name order. They are meant for inflation. Passing one to
 * findViewById matches no view, because view IDs carry type byte 0x09.
 */
public final class R$layout {
    public static final int fund_main_topview = 453181468;
    public static final int fund_trade_record = 453181473;
    public static final int fund_freeze_record = 453181461;
    public static final int fund_trade_record_list_footer = 453181475;
    public static final int fund_freeze_record_item = 453181462;
    public static final int fund_flow_item = 453181460;
    public static final int fund_trade_record_item = 453181474;
    public static final int fund_mask_desc_item_view = 453181469;
    public static final int default_list_loading_more = 453181444;
    public static final int fund_auto_transfer_out_list = 453181453;
    public static final int fund_auto_transfer_out_setting = 453181454;
    public static final int fund_auto_transfer_in_setting = 453181450;
    public static final int fund_auto_transfer_list_item = 453181452;
    public static final int fund_auto_transfer_kv_item = 453181451;
    public static final int fund_auto_transfer_out_to_card = 453181455;
    public static final int fund_auto_transfer_result = 453181456;
    public static final int fund_auto_transfer_in = 453181449;
    public static final int fund_auto_transfer_flow_result_view = 453181448;
    public static final int fund_transfer_charge_layout = 453181476;
    public static final int fund_income_title_layout = 453181467;
    public static final int fund_income_list = 453181464;
    public static final int fund_income_record_item = 453181466;
    public static final int fund_income_list_footer = 453181465;
    public static final int fund_auto_transfer_balance_setting = 453181447;
    public static final int ext_title_bar = 453181445;
    public static final int fund_coupon_cell_item_layout = 453181458;
    public static final int fund_coupon_list_dialog_container = 453181459;
    public static final int popup_category_popup_layout = 453181488;
    public static final int fund_auto_transfer_result_view = 453181457;
    public static final int fund_transfer_in_result = 453181479;
    public static final int fund_transfer_in = 453181477;
    public static final int fund_auto_transfer_add_button = 453181446;
    public static final int fund_transfer_out_new = 453181480;
    public static final int fund_transfer_in_coupon_cell = 453181478;
    public static final int fund_month_picker = 453181470;
    public static final int fund_select_card_view = 453181472;
    public static final int fund_select_card_list_layout = 453181471;
    public static final int fund_transfer_out_to_alipay = 453181485;
    public static final int fund_transfer_out_no_card = 453181481;
    public static final int fund_transfer_out_to_card = 453181486;
    public static final int fund_transfer_out_success_normal = 453181484;
    public static final int arrive_item_view = 453181440;
    public static final int bankcardlist_itemview = 453181442;
    public static final int fund_transfer_record_detail = 453181487;
    public static final int sms_check = 453181489;
    public static final int fund_transfer_out_sms_check = 453181482;
    /**
     * fund_transfer_out_success (index 43) and fund_transfer_out_success_normal (index 44) are
     * separate layouts. R$id also has a fund_transfer_out_success, at 453574836, which is a view
     * ID in a different type and cannot be inflated.
     */
    public static final int fund_transfer_out_success = 453181483;
    public static final int bottom_inst_layout = 453181443;
    public static final int asset_manager_item_view = 453181441;
    public static final int fund_freeze_record_item_header = 453181463;
}

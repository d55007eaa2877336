package com.alipay.mobile.socialcontactsdk;

/**
 * String IDs use type byte 0x04, with entries 0x0000–0x0086: 135 strings, each used once. These
 * are compile-time constant ints, so any class that reads them stores the number itself.
 * Renumbering here has no effect on those classes until they are recompiled against this class.
 * Each value has to match the packaged resource table, or the lookup throws
 * Resources.NotFoundException.
 */
public final class R$string {
    /**
     * Worked example: 0x76040002 splits into package 0x76, type 0x04 and entry 2. The string at
     * entry 2 therefore follows two others, even though account_text sorts first.
     */
    public static final int account_text=0x76040002;
    public static final int add=0x76040003;
    public static final int addSuccess=0x76040004;
    public static final int add_final=0x76040005;
    public static final int add_friend_admin_name_tab=0x76040006;
    public static final int add_friend_button_success=0x76040007;
    public static final int add_friend_checkbox1=0x76040008;
    public static final int add_friend_checkbox2=0x76040009;
    public static final int add_friend_come_from_format=0x7604000a;
    public static final int add_friend_group_name=0x7604000b;
    public static final int add_friend_group_name_format=0x7604000c;
    public static final int add_friend_request_fail=0x7604000d;
    public static final int add_friend_send_msg=0x7604000e;
    public static final int add_friend_sucess=0x7604000f;
    public static final int add_friend_to_contact=0x76040010;
    public static final int add_friend_top_tips=0x76040011;
    public static final int add_friend_verification_format=0x76040012;
    public static final int add_friend_verify_send=0x76040013;
    public static final int add_friend_verify_title=0x76040014;
    public static final int add_labelmeb_fromgroup=0x76040015;
    public static final int add_not_frequently_alert_known=0x76040016;
    /**
     * add_others_friends holds entry 0, although it sorts among the "add" names. Entry numbers
     * come from assignment order, not from the alphabetical order of the names.
     */
    public static final int add_others_friends=0x76040000;
    public static final int add_success=0x76040017;
    public static final int add_to_blacklist=0x76040018;
    public static final int all_people=0x76040019;
    public static final int and_so_on=0x7604001a;
    public static final int assignManager_members_empty=0x7604001b;
    public static final int cancel=0x7604001c;
    public static final int cancel_blacklist=0x7604001d;
    /**
     * Entry 0x1E = 30. The color at entry 0x1E would be 0x7606001E, a different value, because the
     * type byte is 0x06 rather than 0x04.
     */
    public static final int confirm=0x7604001e;
    public static final int confirm_Done=0x7604001f;
    public static final int confirm_with_num=0x76040020;
    public static final int contact_gender_f=0x76040021;
    public static final int contact_gender_m=0x76040022;
    public static final int contact_gender_unknown=0x76040023;
    public static final int contact_list_name=0x76040024;
    public static final int contact_title=0x76040025;
    public static final int contacts=0x76040026;
    public static final int create_chat_room_add_friend=0x76040027;
    public static final int create_group_add_friend_tip=0x76040028;
    public static final int create_group_unfriend_format=0x76040029;
    public static final int desc_new_friend=0x7604002a;
    /**  搜索框默认显示的文案  */
public static final int desc_search=0x7604002b;
public static final int empty_contact=0x7604002c;
public static final int empty_friend=0x7604002d;
public static final int empty_group=0x7604002e;
public static final int empty_phone_contact=0x7604002f;
public static final int empty_phone_forbid_content=0x76040030;
public static final int empty_phone_forbid_title=0x76040031;
public static final int face_to_face=0x76040032;
public static final int fetch_relations_fail=0x76040033;
public static final int format_member_count=0x76040034;
public static final int friend_recommend=0x76040035;
public static final int go_to_set=0x76040036;
public static final int group_at_title=0x76040037;
public static final int group_chat=0x76040038;
public static final int he=0x76040039;
public static final int her=0x7604003a;
public static final int hide_myname_to_him=0x7604003b;
public static final int i_am=0x7604003c;
public static final int input_account_to_find=0x7604003d;
public static final int input_hint=0x7604003e;
public static final int invite_others_join_group_chat=0x7604003f;
public static final int is_generating_qrcode=0x76040040;
public static final int loading=0x76040041;
public static final int loading_dialog=0x76040042;
public static final int loading_more=0x76040043;
/** 加载中提示 */
public static final int loading_tip=0x76040044;
public static final int make_up_realname=0x76040045;
public static final int maxMultiHint=0x76040046;
public static final int mayknow_person_desc=0x76040047;
public static final int mobile_binding_2=0x76040048;
public static final int mobile_empty_tips_title=0x76040049;
public static final int mobile_permission_tip=0x7604004a;
public static final int mobile_record_contact_emptytimeout=0x7604004b;
public static final int msg_box_recommend_describe=0x7604004c;
public static final int msg_box_recommend_title=0x7604004d;
public static final int my_group_list=0x7604004e;
public static final int new_friend=0x7604004f;
public static final int next=0x76040050;
public static final int no_chat_room=0x76040051;
public static final int not_allow_watch_my_dynamic=0x76040052;
public static final int not_verify_name=0x76040053;
public static final int open_contact_list=0x76040054;
public static final int operation_failed=0x76040055;
public static final int permission_cancel=0x76040056;
public static final int permission_content=0x76040057;
public static final int permission_ok=0x76040058;
public static final int permission_tip=0x76040059;
public static final int permission_title=0x7604005a;
public static final int phone_contacts=0x7604005b;
public static final int please_wait=0x7604005c;
public static final int prepare_create_chatroom=0x7604005d;
public static final int private_messages=0x7604005e;
public static final int realname_has_hide=0x7604005f;
public static final int realname_prefix=0x76040060;
public static final int recent_chat_title=0x76040061;
public static final int recent_contact_title=0x76040062;
public static final int recent_group_title=0x76040063;
public static final int recommend=0x76040064;
public static final int recommend_friend=0x76040065;
public static final int remove_group_contact=0x76040066;
public static final int remove_out_=0x76040067;
public static final int remove_out_success=0x76040068;
public static final int report=0x76040069;
public static final int save=0x7604006a;
public static final int search_hint=0x7604006b;
public static final int search_no_results=0x7604006c;
/** 全选 */
public static final int select_all=0x7604006d;
public static final int select_create_group_default_max_tips=0x7604006e;
public static final int select_title_text=0x7604006f;
public static final int send=0x76040070;
/**
 * send_fail holds entry 1, although it sorts near "send". Together with add_others_friends it
 * fills the two lowest entries.
 */
public static final int send_fail=0x76040001;
public static final int send_qrcode_to_found_group=0x76040071;
public static final int set_remarkname=0x76040072;
public static final int set_to_blacklist_warning=0x76040073;
public static final int signature_page_title=0x76040074;
public static final int simple_send_message=0x76040075;
public static final int simpleprofile_contribution_pre=0x76040076;
public static final int simpleprofile_not_yet=0x76040077;
public static final int star_title=0x76040078;
public static final int start_group_chat=0x76040079;
public static final int stranger_msg_bizmemo=0x7604007a;
public static final int stranger_msg_templatedata1=0x7604007b;
public static final int stranger_msg_templatedata2=0x7604007c;
public static final int text_select_chatroom=0x7604007d;
public static final int text_share_new_conversation=0x7604007e;
public static final int title_alert_create_group_fail=0x7604007f;
public static final int title_contact=0x76040080;
public static final int title_select_chatroom=0x76040081;
public static final int title_select_friend=0x76040082;
public static final int total_friends=0x76040083;
public static final int total_groups=0x76040084;
public static final int transfer_single_phonebook_alert_button=0x76040085;
/**
 * The highest entry is 0x86 = 134, so the next free ID is 0x76040087.
 */
public static final int transfer_single_phonebook_alert_text=0x76040086;
}

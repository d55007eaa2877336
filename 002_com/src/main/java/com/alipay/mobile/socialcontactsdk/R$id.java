package com.alipay.mobile.socialcontactsdk;

/**
 * View IDs use type byte 0x08, and the entries run 0x0000–0x0085 with none skipped, which gives
 * 134 values. All three bytes must stay as they are. Changing any one of them points at a
 * different resource, or at none, and lookups of an unknown ID throw Resources.NotFoundException.
 * Because these are compile-time constants, classes that use them keep the old number until they
 * are recompiled.
 */
public final class R$id {
    /**
     * Entry numbers do not follow name order. QRCodeChatroom sorts first but holds 0x76080044,
     * which is entry 0x44 = 68.
     */
    public static final int QRCodeChatroom=0x76080044;
    public static final int accountInputBox=0x76080033;
    public static final int account_contacts_list=0x76080038;
    public static final int active_flag=0x76080002;
    public static final int add_friend_verify_title_bar=0x7608000e;
    public static final int aliaccount_icon=0x76080071;
    public static final int allowWatchMyDynamic=0x76080012;
    public static final int au_icon_close_tip=0x76080057;
    public static final int bottomBar=0x7608005a;
    public static final int card_content=0x76080014;
    public static final int card_content_image=0x76080015;
    public static final int card_content_text=0x76080016;
    public static final int cb_select_all=0x7608003d;
    public static final int chatRoomList=0x76080052;
    public static final int checkBoxLayout=0x76080017;
    public static final int checkBoxText=0x76080019;
    public static final int check_box=0x76080077;
    public static final int close_frame=0x76080078;
    public static final int concast_from=0x76080070;
    public static final int contact_item_name=0x7608006f;
    public static final int contacts_letters_list=0x7608003c;
    public static final int content_text=0x7608006d;
public static final int contribution_text=0x76080053;
public static final int emptyAccountContent=0x7608003a;
public static final int emptyResults=0x76080039;
public static final int empty_contacts_icon=0x7608003b;
public static final int empty_content=0x76080034;
public static final int empty_group_type_list=0x76080072;
public static final int empty_text=0x76080065;
public static final int empty_tips_button=0x76080069;
public static final int empty_tips_desc=0x76080068;
public static final int empty_tips_layout=0x76080066;
public static final int empty_tips_title=0x76080067;
public static final int enterChatRoomList=0x76080040;
public static final int error_tip=0x76080083;
public static final int faceToFaceChatroom=0x76080043;
public static final int firstNameInputBox=0x76080084;
/** 主内容frame布局    */
public static final int fragmentContainer=0x76080032;
public static final int group_chat=0x76080027;
public static final int group_image=0x7608004c;
public static final int group_name=0x7608004d;
/**
 * head_icon holds entry 0, giving 0x76080000. This is still a valid ID: the package byte keeps the
 * whole value nonzero, and Android reads the value 0 as "no resource".
 */
public static final int head_icon=0x76080000;
public static final int header_container=0x76080042;
public static final int header_import_from_group=0x76080054;
public static final int header_select_group_member=0x76080055;
public static final int hiderealname=0x76080011;
public static final int icon=0x7608006c;
public static final int input=0x76080041;
public static final int invite_checkbox_layout=0x76080047;
public static final int invite_dialog_chekcbox=0x76080018;
public static final int invite_dialog_textview=0x76080048;
public static final int invite_dialog_title=0x76080013;
public static final int itemContent=0x76080082;
public static final int item_description=0x7608004b;
public static final int item_image=0x76080049;
public static final int item_title=0x7608004a;
public static final int iv_group=0x76080028;
public static final int iv_newfriend=0x7608001f;
public static final int list_item_desc=0x76080060;
public static final int list_item_head_text=0x7608005b;
public static final int list_item_icon=0x7608005c;
public static final int list_item_title=0x7608005f;
public static final int list_tag_icon=0x7608005d;
public static final int list_user_grade_icon=0x76080081;
public static final int load_error_view=0x7608007b;
public static final int loading_view=0x7608007c;
/**
 * mayknow_person_redpoint is 0x76080022, entry 34. The same entry number in another type is a
 * different ID because the type byte differs: color 0x76060022 would be a separate value.
 */
public static final int mayknow_person_redpoint=0x76080022;
public static final int mayknow_person_text=0x76080026;
public static final int member_count=0x7608004e;
public static final int multi_choose_widget=0x76080035;
public static final int negative_btn=0x7608001b;
public static final int new_friend=0x7608001e;
public static final int new_friend_desc=0x76080025;
public static final int new_friend_desc_layout=0x76080023;
public static final int new_friend_first_icon=0x76080020;
public static final int new_friend_icon_layout=0x76080021;
public static final int new_friend_name=0x76080024;
public static final int new_friend_title_text=0x7608001d;
public static final int new_item=0x7608006b;
public static final int next=0x76080031;
public static final int open_contact_list=0x7608004f;
public static final int permission_frag=0x76080061;
public static final int phone_title=0x76080062;
public static final int phonebook_letters_list=0x7608006a;
public static final int phonebook_list=0x76080064;
public static final int phonebook_searchBar=0x76080063;
public static final int positive_btn=0x7608001a;
public static final int re_operation=0x7608006e;
public static final int relation_image=0x76080076;
public static final int relation_loading_view_stub=0x7608000d;
public static final int relation_text=0x76080075;
public static final int searchBar=0x7608003f;
public static final int secondNameTextView=0x76080085;
public static final int selectMaxTipsBanner=0x76080056;
public static final int select_all_area=0x76080037;
public static final int select_all_check_box=0x76080073;
public static final int select_all_hint=0x7608003e;
public static final int select_all_layout=0x76080008;
public static final int select_banner_close=0x76080079;
public static final int select_banner_layout=0x7608000b;
public static final int select_banner_text=0x7608007a;
public static final int select_choose_bar=0x76080007;
public static final int select_empty_text=0x7608000a;
public static final int select_header_text=0x76080046;
public static final int select_letter_guide=0x7608000c;
public static final int select_list=0x76080009;
public static final int select_title_bar=0x76080006;
public static final int selected_check_box=0x7608005e;
public static final int signature_edit=0x76080080;
public static final int signature_edit_num=0x7608007f;
public static final int signature_edit_rl=0x7608007e;
public static final int signature_title_bar=0x7608007d;
public static final int table_view=0x76080045;
public static final int tag_bg=0x76080074;
public static final int tips_divider=0x76080058;
public static final int tips_no_chat_room=0x76080051;
public static final int title=0x76080050;
public static final int title_bar=0x7608002b;
public static final int title_name=0x76080036;
public static final int topTips=0x7608000f;
public static final int tv_first_char=0x7608002a;
public static final int tv_name=0x76080029;
public static final int tv_tips=0x76080059;
public static final int tv_total_count=0x7608001c;
public static final int userAccount=0x76080030;
public static final int userName=0x7608002f;
public static final int userNameLayout=0x7608002e;
public static final int user_account=0x76080005;
public static final int user_avatar=0x7608002c;
public static final int user_name=0x76080003;
public static final int user_realname=0x76080004;
public static final int userinfo_layout=0x76080001;
public static final int verifyLayout=0x7608002d;
/**
 * verify_msg_edit, at 0x76080010, is not the highest entry. That is 0x85 = 133, on
 * firstNameInputBox's neighbour secondNameTextView, so a new view ID would take 0x86.
 */
public static final int verify_msg_edit=0x76080010;
}

package com.alipay.mobile.share;

public final class R {
    /**
     * Color resource IDs share the 0x2a06 prefix and differ only in the low entry index, which must
     * stay unique.
     */
    public static final class color {
        /**  透明蓝色  */
        public static final int alpha30BlueColor = 0x2a060000;
        /**  背景颜色  */
        public static final int backgroudColor = 0x2a060001;
        /**  黑色  */
        public static final int colorBlack = 0x2a060002;
        /**
         * This is only a lookup key, so resolve it through the resources API to get the actual color.
         */
        public static final int colorEnableFalse = 0x2a060003;
        /**  浅灰色  */
        public static final int colorLightGray = 0x2a060004;
        /**  白色  */
        public static final int colorWhite = 0x2a060005;
        /**  灰色  */
        public static final int colorccc = 0x2a060006;
        public static final int notify_text_disabled = 0x2a060007;
        public static final int notify_text_enabled = 0x2a060008;
        /**  搜索框文字颜色  */
        public static final int searchTextColor = 0x2a060009;
    }

    /**
     * Dimension IDs in the 0x2a07 range, numbered 0x0000 to 0x0020 in name order with no gaps, so 33
     * entries.
     */
    public static final class dimen {
        /**  活动窗口水平边距 */
        public static final int activity_horizontal_margin = 0x2a070000;
        /**  活动窗口垂直边距 */
        public static final int activity_vertical_margin = 0x2a070001;
        public static final int ali_list_contact_photo_size = 0x2a070002;
        /**  公告高度 */
        public static final int announcement_height = 0x2a070003;
        /**  ButtonToast选项按钮每项Hover  */
        public static final int buttontoast_hover = 0x2a070004;
        /**  ButtonToast选项按钮每项左右Padding  */
        public static final int buttontoast_x_padding = 0x2a070005;
        /**  cardlist白色cell与顶部，底部的距离  */
        public static final int cardtoast_margin = 0x2a070006;
        /**
         * These are static final compile-time constants, so Java copies each value into every class
         * that reads it. A changed value here reaches those classes only after they are recompiled.
         */
        public static final int defaultFontSize = 0x2a070007;
        /**  气泡半径 */
        public static final int indicator_radius = 0x2a070008;
        public static final int item_left_icon_large = 0x2a070009;
        public static final int item_left_icon_small = 0x2a07000a;
        /**  左右缩进 */
        public static final int item_padding = 0x2a07000b;
        public static final int letters_item_fontsize = 0x2a07000c;
        public static final int letters_item_little_fontsize = 0x2a07000d;
        /**
         * The int is a key, not a size; the resources API turns it into pixels for the current
         * display.
         */
        public static final int list_action_width = 0x2a07000e;
        /**  list中元素的间距，白色背景的间距  */
        public static final int list_inner_margin = 0x2a07000f;
        public static final int list_outer_margin = 0x2a070010;
        public static final int redpoint_left_padding = 0x2a070011;
        public static final int redpoint_top_padding = 0x2a070012;
        public static final int selfdraw_line_width = 0x2a070013;
        /**  横left和right 的padding */
        public static final int share_side_padding = 0x2a070014;
        public static final int share_singleline_height = 0x2a070015;
        /**  顶部的padding */
        public static final int share_top_padding = 0x2a070016;
        /**  垂直间距  */
        public static final int share_vertical_spacing = 0x2a070017;
        public static final int switch_tab_line_height = 0x2a070018;
        /**  标题栏图标高度  */
        public static final int title_bar_icon_height = 0x2a070019;
        public static final int title_bar_icon_margin_right = 0x2a07001a;
        public static final int title_bar_icon_margin_right_generic = 0x2a07001b;
        /**  按钮之间的空隙  */
        public static final int title_bar_icon_margin_seperator = 0x2a07001c;
        /**  标题栏图标宽度  */
        public static final int title_bar_icon_width = 0x2a07001d;
        /**  title_bar中的LinearLayout的原始padding */
        public static final int title_bar_ll_padding_orginial = 0x2a07001e;
        /**  title上下的padding  */
        public static final int title_bar_ll_padding_top = 0x2a07001f;
        /**  toast选项按钮每项Top/Bottom Padding  */
        public static final int toast_hover = 0x2a070020;
    }

    /**
     * Drawable IDs in the 0x2a02 range. The last two entries, dark_trans and dark_trans_125, come
     * after user_head_cover rather than in name order. The indices still run without gaps up to 0x0f.
     */
    public static final class drawable {
        public static final int app_titlebar_bg = 0x2a020000;
        public static final int bottom_dialog_bg = 0x2a020001;
        public static final int btn_dialog_bg = 0x2a020002;
        public static final int btn_dialog_bg_press = 0x2a020003;
        public static final int def_share_icon = 0x2a020004;
        public static final int dialog_button_bg = 0x2a020005;
        public static final int input_normal = 0x2a020006;
        public static final int search_bar_clear_btn = 0x2a020007;
        public static final int search_bar_unactivity_icon = 0x2a020008;
        public static final int search_bg = 0x2a020009;
        public static final int selector_share_item = 0x2a02000a;
        public static final int title_bar_btn_bg = 0x2a02000b;
        public static final int title_bar_btn_bg_press = 0x2a02000c;
        public static final int user_head_cover = 0x2a02000d;
        public static final int dark_trans = 0x2a02000e;
        public static final int dark_trans_125 = 0x2a02000f;
    }

    /**
     * View IDs in the 0x2a05 range, listed by name rather than by value. The entries use 0x00 through
     * 0x33 once each, 52 in all, so a new ID needs an unused index.
     */
    public static final class id {
        /**
         * arrow_down is 0x0f while arrow_right is 0x0e, so the listed order says nothing about numeric
         * order.
         */
        public static final int arrow_down = 0x2a05000f;
        public static final int arrow_right = 0x2a05000e;
        public static final int arrow_up = 0x2a050010;
        public static final int at_frind_view = 0x2a05002e;
        public static final int at_urer_search_bar = 0x2a050032;
        public static final int auth_web_page = 0x2a05002a;
        /**   头像avatar_iv  */
        public static final int avatar_iv = 0x2a050025;
        /**  底部 */
        public static final int bottom = 0x2a050003;
        public static final int btn_cancel = 0x2a050028;
        public static final int btn_search_bar_clear = 0x2a050019;
        /**  居中 */
        public static final int center = 0x2a050004;
        /**  暗色 */
        public static final int dark = 0x2a050001;
        public static final int edit_text_box_notify_view = 0x2a05002f;
        public static final int edit_text_layout = 0x2a05002b;
        public static final int empty = 0x2a050006;
        public static final int frind_list = 0x2a050033;
        /**   分享面板GridView控件  */
        public static final int grid_view = 0x2a050027;
        public static final int layout_past = 0x2a050024;
        public static final int layout_viewgroup = 0x2a050030;
        /**   ListView中的项  */
        public static final int list_item = 0x2a05000d;
        public static final int network_error = 0x2a050005;
        /**  普通 */
        public static final int normal = 0x2a050000;
        public static final int round_corner = 0x2a05000c;
        public static final int search_bar_button = 0x2a050015;
        public static final int search_bar_button_text = 0x2a050016;
        public static final int search_bar_icon = 0x2a050017;
        public static final int search_bar_inputbox = 0x2a050018;
        public static final int search_bar_inputbox_layout = 0x2a050014;
        public static final int search_bar_inputbox_layout_target = 0x2a050011;
        public static final int search_bar_inputbox_target = 0x2a050012;
        public static final int search_bar_search_btn_target = 0x2a050013;
        public static final int share_content = 0x2a05002c;
        public static final int share_img = 0x2a05002d;
        public static final int switch_container = 0x2a050021;
        public static final int textDecimal = 0x2a05000a;
        public static final int textNormal = 0x2a050008;
        public static final int textNumber = 0x2a050009;
        public static final int textPassword = 0x2a05000b;
        /**
         * titleBar (0x29) and title_bar (0x31) are separate IDs. A lookup with one will not find a
         * view tagged with the other.
         */
        public static final int titleBar = 0x2a050029;
        public static final int title_bar = 0x2a050031;
        /**  返回按钮  */
        public static final int title_bar_back_button = 0x2a05001f;
        public static final int title_bar_generic_button = 0x2a050020;
        public static final int title_bar_left_button = 0x2a050022;
        public static final int title_bar_progress = 0x2a05001e;
        public static final int title_bar_right_button = 0x2a050023;
        /**   标题栏的title  */
        public static final int title_bar_title = 0x2a05001c;
        /**  两个标题用  */
        public static final int title_bar_title_second = 0x2a05001d;
        public static final int title_bar_top_ll = 0x2a05001b;
        /**  titlebar内核id  */
        public static final int titlebar_kenel = 0x2a05001a;
        /**  顶部 */
        public static final int top = 0x2a050002;
        public static final int usename_tv = 0x2a050026;
        /**  警告  */
        public static final int warning = 0x2a050007;
    }

    /**
     * Layout IDs in the 0x2a03 range: eight entries, numbered 0x00 to 0x07 in name order.
     */
    public static final class layout {
        public static final int ap_search_bar = 0x2a030000;
        public static final int ap_title_bar = 0x2a030001;
        public static final int footview_more_loading = 0x2a030002;
        public static final int frind_item_view = 0x2a030003;
        public static final int layout_share_select = 0x2a030004;
        public static final int layout_weibo_auth = 0x2a030005;
        public static final int layout_weibo_edit = 0x2a030006;
        public static final int weibo_frind_list = 0x2a030007;
    }

    /**
     * String IDs in the 0x2a04 range, covering 0x00 through 0x4b. Most follow name order.
     * about_copyright1, app_name, edit_text_box_notify and useragent instead take the last four
     * indices, 0x48 to 0x4b. The toasts' strings built into the app's resources hold 0x7f082a plus
     * that index instead, kept through res/values/public.xml.
     */
    public static final class string {
        /**  检查新应用 */
        public static final int about_check_new_app = 0x2a040000;
        /**  确定 */
        public static final int about_confirm = 0x2a040001;
        public static final int about_feedback = 0x2a040002;
        /**  不能为空 */
        public static final int about_feedback_cant_empty = 0x2a040003;
        /**  提交 */
        public static final int about_feedback_submit = 0x2a040004;
        public static final int about_goto_score = 0x2a040005;
        public static final int about_is_new_client = 0x2a040006;
        /**  发现新版本 */
        public static final int about_update_find_new_version = 0x2a040007;
        public static final int about_update_force_process = 0x2a040008;
        public static final int about_update_next_time_to_choice = 0x2a040009;
        public static final int about_update_now = 0x2a04000a;
        /**  版本 */
        public static final int about_version = 0x2a04000b;
        public static final int about_version_desc = 0x2a04000c;
        /**
         * This sits at 0x48, right after weixin_not_support_api at 0x47, even though it is listed
         * among the about_ entries.
         */
        public static final int about_copyright1 = 0x2a040048;
        public static final int app_name = 0x2a040049;
        /**  取消 */
        public static final int cancel = 0x2a04000d;
        /**  提交失败 */
        public static final int commit_error = 0x2a04000e;
        /**  提交成功 */
        public static final int commit_success = 0x2a04000f;
        public static final int dingding_not_install = 0x7f082a10;
        public static final int dingding_not_support_api = 0x7f082a11;
        /**  SD卡不存在或不可读写 */
        public static final int disk_error = 0x2a040012;
        public static final int drawbmp = 0x2a040013;
        /**
         * This takes index 0x4a, out of name order, between app_name (0x49) and useragent (0x4b).
         */
        public static final int edit_text_box_notify = 0x2a04004a;
        /**  增加图片 */
        public static final int feed_add_picture = 0x2a040014;
        public static final int feed_assistant = 0x2a040015;
        public static final int feed_back_floatwindow = 0x2a040016;
        public static final int feed_close_floatwindow = 0x2a040017;
        /**  完成 */
        public static final int feed_completed = 0x2a040018;
        public static final int feed_go_assistant = 0x2a040019;
        /**  已选中 */
        public static final int feed_has_selected = 0x2a04001a;
        /**  最多图片 */
        public static final int feed_max_pics = 0x2a04001b;
        /**  网络错误 */
        public static final int feed_network_error = 0x2a04001c;
        public static final int feed_no_photo = 0x2a04001d;
        public static final int feed_photo = 0x2a04001e;
        public static final int feed_screen_shot = 0x2a04001f;
        public static final int feedback_send_ok = 0x2a040020;
        public static final int flow_network_error = 0x2a040021;
        public static final int imgpreview = 0x2a040022;
        public static final int selrovel_def_title = 0x2a040023;
        public static final int selrovel_not_install = 0x7f082a24;
        public static final int link_copy_success = 0x7f082a25;
        public static final int loading_now = 0x2a040026;
        /**
         * most_select_pic and most_select_pic_count are separate keys, 0x27 and 0x28, and can hold
         * different text.
         */
        public static final int most_select_pic = 0x2a040027;
        /**  最多选 */
        public static final int most_select_pic_count = 0x2a040028;
        /**  图片已选满 */
        public static final int multi_picture_selected_full = 0x2a040029;
        /**  网络连接不可用 */
        public static final int net_not_connected = 0x2a04002a;
        public static final int photo_is_invalid = 0x2a04002b;
        /**  请输入您的反馈 */
        public static final int please_input_feed_back = 0x2a04002c;
        /**  请输入您的手机号 */
        public static final int please_input_feedback_phone = 0x2a04002d;
        /**  请输入手机号 */
        public static final int please_input_mobile_no = 0x2a04002e;
        public static final int please_input_right_mobile_no = 0x2a04002f;
        public static final int preview = 0x2a040030;
        public static final int share_auth = 0x2a040031;
        public static final int share_auth_fail = 0x2a040032;
        public static final int share_fail = 0x7f082a33;
        public static final int share_friend = 0x2a040034;
        public static final int share_loading = 0x2a040035;
        /**   来往  */
        public static final int share_name_selrovel = 0x2a040036;
        public static final int share_name_selrovel_timeline = 0x2a040037;
        public static final int share_name_linkcopy = 0x2a040038;
        public static final int share_name_sms = 0x2a040039;
        public static final int share_name_weibo = 0x2a04003a;
        public static final int share_ok = 0x2a04003b;
        /**   搜索share  */
        public static final int share_search = 0x2a04003c;
        public static final int share_str = 0x2a04003d;
        public static final int share_success = 0x7f082a3e;
        public static final int share_to_weibo = 0x2a04003f;
        public static final int share_uninstall = 0x7f082a40;
        public static final int total_pic = 0x2a040041;
        public static final int total_pic_count = 0x2a040042;
        /**  重试  */
        public static final int tryAgin = 0x2a040043;
        /**  立即升级 */
        public static final int update_now = 0x2a040044;
        /**  警告/注意 */
        public static final int warnning = 0x2a040045;
        public static final int weixin_not_install = 0x7f082a46;
        public static final int weixin_not_support_api = 0x7f082a47;
        /**
         * This is the highest string index, 0x4b. A new string needs a value that no entry above
         * already uses.
         */
        public static final int useragent = 0x2a04004b;
    }

    /**
     * Each int[] lists the attribute IDs for one custom view, and each Name_attr constant is an index
     * into that array. A TypedArray obtained with one of these arrays returns values in array order,
     * so every index must equal the position of its attribute. The arrays are kept in ascending order,
     * which that lookup relies on.
     */
    public static final class styleable {
        /**
         * Twelve attributes, so the valid indices are 0 to 11. For example, BCLI_left_image = 6 reads
         * entry 6, which is 704708621, and BCLI_change_backgroud = 11 reads the last one, 704708626.
         */
        public static final int[] BankCardListItemView = {704708615, 704708616, 704708617, 704708618, 704708619, 704708620,
                704708621, 704708622, 704708623, 704708624, 704708625, 704708626};
        public static final int BankCardListItemView_BCLI_change_backgroud = 11;
        /**   the left image  */
        public static final int BankCardListItemView_BCLI_left_image = 6;
        /**   the description of left  */
        public static final int BankCardListItemView_BCLI_left_text = 2;
        /**   the description of left second line  */
        public static final int BankCardListItemView_BCLI_left_text_2 = 3;
        public static final int BankCardListItemView_BCLI_left_text_3 = 4;
        public static final int BankCardListItemView_BCLI_left_text_4 = 5;
        /**   the right bottom image  */
        public static final int BankCardListItemView_BCLI_right_bottom_image = 7;
        /**   the right image  */
        public static final int BankCardListItemView_BCLI_right_image = 9;
        public static final int BankCardListItemView_BCLI_right_top_text = 8;
        public static final int BankCardListItemView_BCLI_show_arrow = 1;
        public static final int BankCardListItemView_BCLI_show_togglebutton = 10;
        public static final int BankCardListItemView_BCLI_tableType = 0;
        /**
         * A single attribute, so flow_tip_view_type is index 0.
         */
        public static final int[] FlowTipView = {704708627};
        /**   tip view type  */
        public static final int FlowTipView_flow_tip_view_type = 0;
        /**
         * Its only ID, 704708614, is also the second entry of sixCharInputBox. Both views therefore
         * read the same attribute, at index 0 here and index 1 there.
         */
        public static final int[] PwdInputBox = {704708614};
        /**   with keyboard  */
        public static final int PwdInputBox_withKeyboard = 0;
        /**
         * Nine attributes, indices 0 to 8. Indices 0 to 3 match BankCardListItemView by name, but the
         * IDs and later positions differ, so indices cannot be swapped between the two views.
         */
        public static final int[] RepaymentStatusView = {704708628, 704708629, 704708630, 704708631, 704708632, 704708633,
                704708634, 704708635, 704708636};
        public static final int RepaymentStatusView_RS_change_backgroud = 8;
        public static final int RepaymentStatusView_RS_left_text = 2;
        public static final int RepaymentStatusView_RS_left_text_2 = 3;
        public static final int RepaymentStatusView_RS_right_text = 4;
        public static final int RepaymentStatusView_RS_right_text_2 = 5;
        public static final int RepaymentStatusView_RS_right_text_3 = 6;
        public static final int RepaymentStatusView_RS_show_arrow = 1;
        public static final int RepaymentStatusView_RS_show_togglebutton = 7;
        public static final int RepaymentStatusView_RS_tableType = 0;
        public static final int[] RoundAngleImageView = {704708637, 704708638, 704708639, 704708640, 704708641};
        /**   circle background color  */
        public static final int RoundAngleImageView_circleBackground = 4;
        /**   circle padding  */
        public static final int RoundAngleImageView_circlePadding = 3;
        /**   圆角半径的高度  */
        public static final int RoundAngleImageView_roundHeight = 1;
        /**   圆角半径的宽度  */
        public static final int RoundAngleImageView_roundWidth = 0;
        /**   show round  */
        public static final int RoundAngleImageView_showRound = 2;
        /**
         * Two attributes: maxlength at 0 and showInputTarget at 1.
         */
        public static final int[] SearchBar = {704708642, 704708643};
        public static final int SearchBar_maxlength = 0;
        public static final int SearchBar_showInputTarget = 1;
        public static final int[] TextViewWithCheckBox = {704708644, 704708645, 704708646};
        public static final int TextViewWithCheckBox_rightcheckBoxDefaultChecked = 1;
        public static final int TextViewWithCheckBox_showType = 2;
        public static final int TextViewWithCheckBox_textViewWithCheckBoxleftText = 0;
        public static final int[] TwoTextView = {704708647, 704708648, 704708649, 704708650, 704708651, 704708652};
        public static final int TwoTextView_ttLeftText = 0;
        public static final int TwoTextView_ttLeftTextColor = 4;
        public static final int TwoTextView_ttLeftTextSize = 2;
        public static final int TwoTextView_ttRightText = 1;
        public static final int TwoTextView_ttRightTextColor = 5;
        public static final int TwoTextView_ttRightTextSize = 3;
        /**
         * Four attributes, indices 0 to 3. checked is 2 and enabled is 3, while linkText sits at 1.
         */
        public static final int[] checkboxWithLinkText = {704708653, 704708654, 704708655, 704708656};
        public static final int checkboxWithLinkText_checkBoxText = 0;
        public static final int checkboxWithLinkText_checked = 2;
        public static final int checkboxWithLinkText_enabled = 3;
        public static final int checkboxWithLinkText_linkText = 1;
        public static final int[] checkcode_sender = {704708657};
        /**   whether show CheckCodeInputBox  */
        public static final int checkcode_sender_showInputBox = 0;
        public static final int[] emojiAttr = {704708658, 704708659};
        /**   emoji size  */
        public static final int emojiAttr_emojiSize = 1;
        /**   support emoji  */
        public static final int emojiAttr_supportEmoji = 0;
        public static final int[] framework_keyboardEditText = {704708660};
        public static final int framework_keyboardEditText_framework_keyboardEdittext_keyboardId = 0;
        /**
         * Four attributes, 704708610 to 704708613, lower than any ID outside the shared entries.
         * Indices 0 to 3 follow that order.
         */
        public static final int[] framework_pullrefresh_overview = {704708610, 704708611, 704708612, 704708613};
        /**   Refresh箭头  */
        public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_downDrawable = 0;
        /**   Release箭头  */
        public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_upDrawable = 1;
        /**   Refresh过程中的旋转圈  */
        public static final int framework_pullrefresh_overview_framework_pullrefresh_progressDrawable = 2;
        /**   文字颜色  */
        public static final int framework_pullrefresh_overview_framework_pullrefresh_textColor = 3;
        /**
         * Nineteen attributes, indices 0 to 18. The first ID, 704708608, is shared with
         * sixCharInputBox, which is why bgGroup is index 0 in both. The rest run from 704708661 to
         * 704708678, one apart.
         */
        public static final int[] genericInputBox = {704708608, 704708661, 704708662, 704708663, 704708664, 704708665,
                704708666, 704708667, 704708668, 704708669, 704708670, 704708671, 704708672, 704708673, 704708674,
                704708675, 704708676, 704708677, 704708678};
        /**   background group  */
        public static final int genericInputBox_bgGroup = 0;
        public static final int genericInputBox_bgType = 18;
        public static final int genericInputBox_extraImgButtonBg = 15;
        public static final int genericInputBox_funcBtnBg = 6;
        /**   function button visiable attr  */
        public static final int genericInputBox_funcBtnVisiable = 7;
        public static final int genericInputBox_inputHint = 9;
        public static final int genericInputBox_inputHintTextColor = 10;
        /**   input id  */
        public static final int genericInputBox_inputId = 5;
        /**   input name  */
        public static final int genericInputBox_inputName = 1;
        /**   input Name text size  */
        public static final int genericInputBox_inputNameTextSize = 2;
        public static final int genericInputBox_inputTextColor = 4;
        /**   input text size  */
        public static final int genericInputBox_inputTextSize = 3;
        /**   input type attr  */
        public static final int genericInputBox_inputType = 13;
        public static final int genericInputBox_inputUnit = 14;
        public static final int genericInputBox_isAlipayMoney = 12;
        /**   always hide  */
        public static final int genericInputBox_isAlwayHide = 8;
        /**   is bold  */
        public static final int genericInputBox_isBold = 17;
        public static final int genericInputBox_maxLength = 11;
        public static final int genericInputBox_separateList = 16;
        public static final int[] noIconTableview = {704708679, 704708680, 704708681, 704708682};
        /**   item center text  */
        public static final int noIconTableview_center_tv_text = 1;
        public static final int noIconTableview_isClickable = 3;
        /**   item left text  */
        public static final int noIconTableview_left_tv_text = 0;
        /**   item right text  */
        public static final int noIconTableview_right_tv_text = 2;
        /**
         * This holds two IDs taken from other views: 704708608, which is genericInputBox bgGroup, and
         * 704708614, which is PwdInputBox withKeyboard. Ascending order puts bgGroup at 0 and
         * withKeyboard at 1.
         */
        public static final int[] sixCharInputBox = {704708608, 704708614};
        /**   background group  */
        public static final int sixCharInputBox_bgGroup = 0;
        public static final int sixCharInputBox_withKeyboard = 1;
        public static final int[] subSwitchTab = {704708683, 704708684, 704708685, 704708686, 704708687, 704708688};
        public static final int subSwitchTab_left_is_pressed = 3;
        public static final int subSwitchTab_left_tab_text = 0;
        public static final int subSwitchTab_middle_is_pressed = 4;
        public static final int subSwitchTab_middle_tab_text = 1;
        public static final int subSwitchTab_right_is_pressed = 5;
        public static final int subSwitchTab_right_tab_text = 2;
        /**
         * Four attributes. tabCount is index 0 and tab1Text to tab3Text are 1 to 3, so the text for
         * tab N is at index N.
         */
        public static final int[] switchTab = {704708689, 704708690, 704708691, 704708692};
        /**   the text of first tab  */
        public static final int switchTab_tab1Text = 1;
        /**   the text of second tab  */
        public static final int switchTab_tab2Text = 2;
        /**   the text of the third tab  */
        public static final int switchTab_tab3Text = 3;
        /**   the count of the tab  */
        public static final int switchTab_tabCount = 0;
        /**
         * Seventeen attributes, indices 0 to 16, with change_backgroud at 16 as the last. The
         * left_image size values, 10 and 11, come right after left_image at 9.
         */
        public static final int[] tableView = {704708693, 704708694, 704708695, 704708696, 704708697, 704708698, 704708699,
                704708700, 704708701, 704708702, 704708703, 704708704, 704708705, 704708706, 704708707, 704708708,
                704708709};
        public static final int tableView_arrow_type = 5;
        public static final int tableView_change_backgroud = 16;
        public static final int tableView_left_image = 9;
        public static final int tableView_left_imageHeight = 11;
        public static final int tableView_left_imageWidth = 10;
        public static final int tableView_left_largeSize = 12;
        public static final int tableView_left_text = 6;
        public static final int tableView_left_text_2 = 7;
        public static final int tableView_left_text_3 = 8;
        public static final int tableView_right_image = 14;
        public static final int tableView_right_text = 13;
        public static final int tableView_right_text_first = 3;
        public static final int tableView_show_arrow = 2;
        public static final int tableView_show_togglebutton = 15;
        public static final int tableView_sticky = 4;
        public static final int tableView_tableStyle = 1;
        public static final int tableView_tableType = 0;
        /**
         * Ten attributes, indices 0 to 9. showBackButton at 9 reads the last entry, 704708719.
         */
        public static final int[] titleBar = {704708710, 704708711, 704708712, 704708713, 704708714, 704708715, 704708716,
                704708717, 704708718, 704708719};
        /**   titleBar icon  */
        public static final int titleBar_genericButtonIcon = 2;
        /**   titleBar Text  */
        public static final int titleBar_genericButtonText = 1;
        /**   titleBar icon  */
        public static final int titleBar_leftButtonIcon = 4;
        /**   title bar left text  */
        public static final int titleBar_leftText = 3;
        /**   titleBar icon  */
        public static final int titleBar_rightButtonIcon = 6;
        public static final int titleBar_rightText = 5;
        /**   is show back button  */
        public static final int titleBar_showBackButton = 9;
        /**   is show generic button  */
        public static final int titleBar_showGenericButton = 8;
        /**   whether it is showing the subSwitchTab  */
        public static final int titleBar_showSwitch = 7;
        /**   titleBar Text  */
        public static final int titleBar_titleText = 0;
    }
}

package com.alipay.mobile.share;

/**
 * String IDs in the 0x2a04 range, covering 0x00 through 0x4b. Most follow name order.
 * about_copyright1, app_name, edit_text_box_notify and useragent instead take the last four
 * indices, 0x48 to 0x4b.
 */
public final class R$string {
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
    public static final int dingding_not_install = 0x2a040010;
    public static final int dingding_not_support_api = 0x2a040011;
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
    public static final int selrovel_not_install = 0x2a040024;
    public static final int link_copy_success = 0x2a040025;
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
    public static final int share_fail = 0x2a040033;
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
    public static final int share_success = 0x2a04003e;
    public static final int share_to_weibo = 0x2a04003f;
    public static final int share_uninstall = 0x2a040040;
    public static final int total_pic = 0x2a040041;
    public static final int total_pic_count = 0x2a040042;
    /**  重试  */
    public static final int tryAgin = 0x2a040043;
    /**  立即升级 */
    public static final int update_now = 0x2a040044;
    /**  警告/注意 */
    public static final int warnning = 0x2a040045;
    public static final int weixin_not_install = 0x2a040046;
    public static final int weixin_not_support_api = 0x2a040047;
    /**
     * This is the highest string index, 0x4b. A new string needs a value that no entry above
     * already uses.
     */
    public static final int useragent = 0x2a04004b;
}

package com.alipay.mobile.personalbase.select;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.List;
import java.util.Map;

/**
 * 通讯录底部点击回调
 */

public interface SelectCallback {
    /**
     * 点击 下一步 / 返回
     */

    int GO_NEXT_CLICK = 1;
    /**
     * GO_NEXT_CLICK (1) and GO_BACK (2) are the two type values handleSelected tells apart, so a
     * new action needs a value distinct from both.
     */
    int GO_BACK = 2;

    //是否包含有关系人
    String BUNDLE_KEY_HAS_FRIEND = "has_friend";
    //是否包含有非关系人
    String BUNDLE_KEY_HAS_STRANGER = "has_stranger";

    //是否展示勾选框
    String BUNDLE_KEY_SHOW_REQUEST_CHECK = "show_request_check";
    // 勾选项文案
    String BUNDLE_KEY_REQUEST_CHECK_TEXT = "request_check_text";
    // 勾选项是否选中
    String BUNDLE_KEY_IS_REQUEST_CHECKED = "is_request_checked";

    //是否需要发送好友请求
    String BUNDLE_KEY_NEED_SEND_FRIEND_REQUEST = "need_send_friend_request";


    /**
     * @param type  GO_NEXT_CLICK  GO_BACK 用两个常量区分 继续：1 关闭：2
     * @param contactIds 勾选项id
     * @param activity 当前activity
     */
    boolean handleSelected(int type, List contactIds,
                           BaseFragmentActivity activity,
                           Map bundle);
}

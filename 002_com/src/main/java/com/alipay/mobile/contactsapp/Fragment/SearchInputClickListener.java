/*
 * Search button handler on the add-friend search page. It hides the keyboard and ignores empty
 * input, as well as clicks within 500 ms of the last accepted one. The special input ":up" may
 * open a log upload panel; otherwise it shows a progress dialog and searches contacts.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.commonbiz.eggs.EggAppLogUploadUtils;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

import java.util.HashMap;
import java.util.Map;

class SearchInputClickListener implements OnClickListener {
    private final AddFriendSearchPage page;

    SearchInputClickListener(AddFriendSearchPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        String text = page.searchEditText.getEditableText().toString();
        KeyBoardUtil.hideKeyBoard(page.activity, page.searchEditText);
        if (!TextUtils.isEmpty(text)) {
            long currentTimeMillis = System.currentTimeMillis();
            // With lastSearchTime at 1000, a click at 1300 is ignored and one at 1500 goes
            // through. The time is stored before the special-input check, so that input also
            // resets the throttle.
            if (currentTimeMillis - page.lastSearchTime >= 500) {
                page.lastSearchTime = currentTimeMillis;
                // 特殊输入 ":up"，打开日志捞回面板
                if (TextUtils.equals(":up", text) || TextUtils.equals("：up", text)) {
                    Map<String, String> params = new HashMap<String, String>();
                    // An empty login id is sent when no user info is available.
                    params.put("loginId", BaseHelperUtil.obtainUserInfo() == null ? "" : BaseHelperUtil.obtainUserInfo().getLogonId());
                    boolean isShow = false;
                    try {
                        isShow = EggAppLogUploadUtils.startEggAppLogUploadView(params);
                        SocialLogger.info("SocialSdk_PersonalBase", "startEggAppLogUploadView:" + isShow);
                    } catch (Throwable e) {
                        SocialLogger.error("SocialSdk_PersonalBase", e);
                    }
                    if (isShow) {
                        return;
                    }
                }
                page.showProgressDialog();
                // The text is read from the box again here rather than reusing the value read
                // above.
                page.searchContact2(page.searchEditText.getEditableText().toString());
            }
        }
    }
}

/*
 * Shows the page that follows a comment submission, and hands its view work, back-key handling and
 * share state to a CommentResultDelegate. The presenter base creates that delegate from
 * getDelegateClass. onCreate clears the window background and logs a page-open event. onDestroy
 * lets the delegate release its resources before the activity itself is torn down, and the share
 * accessors only forward to the delegate.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alipay.android.phone.o2o.comment.publish.delegate.CommentResultDelegate;
import com.alipay.android.phone.o2o.comment.publish.helper.ShareHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.mobile.android.mvp.scene.app.presenter.ActivityPresenter;

/**
 * 提交评论结果页面
 */
public class CommentResultActivity extends ActivityPresenter<CommentResultDelegate> {

    @Override
    protected Class<CommentResultDelegate> getDelegateClass() {
        return CommentResultDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the window background cleared, only the delegate's layout paints the page.
        getWindow().setBackgroundDrawable(null);

        MonitorLogWrap.behavorOpenPage("UC-KB-151222-137","commrstpage");
    }

    @Override
    protected void onDestroy() {
        viewDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and the
        // delegate's handleBackEvent takes over.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewDelegate.handleBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getPageSpmId() {
        return "a13.b46";
    }

    public ShareHelper getShareHelper() {
        return viewDelegate.getShareHelper();
    }

    /**
     * 是否无分享内容
     */
    public boolean isNotShare() {
        return viewDelegate.isNotShare();
    }

    /**
     * 分享开关是否关闭
     */
    public boolean isShareSwitchOff() {
        return viewDelegate.isShareSwitchOff();
    }
}

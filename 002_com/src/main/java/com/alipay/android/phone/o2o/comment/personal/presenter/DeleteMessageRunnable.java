/*
 * Deletes the current user's local messages for one comment on the IO executor, then posts the
 * outcome to the UI thread.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl.MyMessageDaoImpl;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 在IO线程中删除当前用户与该点评相关的消息
 */
class DeleteMessageRunnable implements Runnable{

    final DynamicMyCommentDetailsPresenter presenter;
    
    final String commentId;
    
    DeleteMessageRunnable(DynamicMyCommentDetailsPresenter presenter, String commentId) {
        this.presenter = presenter;
        this.commentId = commentId;
    }

    @Override
    public void run() {
        UserInfo userInfo = AlipayUtils.getUserInfo();
        // With no user info or an empty user id nothing is deleted and nothing is posted, so the
        // view gets no callback.
        if ( userInfo != null ) {
            String userId = userInfo.getUserId();
            if ( ! TextUtils.isEmpty(userId) ) {
                boolean result = new MyMessageDaoImpl().deleteMessageByCommentId(userId, this.commentId);
                // The DAO result is handed back through runOnUiThread because this run happens on
                // an IO thread, not the main one.
                this.presenter.activity.runOnUiThread( new DeleteMessageResultRunnable(this, result) );
            }    
        }
    }
}

package com.alipay.android.phone.o2o.comment;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the comment app under its APP_ID, 20000797, the id CommentUtil finishes it by. The
 * bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription commentApp = new ApplicationDescription();
        commentApp.setName("CommentApplication");
        commentApp.setClassName(CommentApplication.class.getName());
        commentApp.setAppId(CommentApplication.APP_ID);
        addApplication(commentApp);
    }
}

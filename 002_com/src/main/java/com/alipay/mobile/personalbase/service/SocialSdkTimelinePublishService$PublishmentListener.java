package com.alipay.mobile.personalbase.service;

import android.app.Activity;

import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

/**
    * 发表动态时跳转到发表界面 动画
    */
   public interface SocialSdkTimelinePublishService$PublishmentListener{
       /**
        * 当发表成功或失败时回调，参数中可以看到具体的错误码
        * @param errCode
        */
    	void publishendClose(int errCode);
       /**
        * 发表时非正常发表的数据
        * @param mediaMessage
        */
        void TPPublishmentListener(SocialMediaMessage mediaMessage);

       /**
        * 隐式跳转页面关闭;
        */
        boolean  needClosePage(Activity widget);

   }

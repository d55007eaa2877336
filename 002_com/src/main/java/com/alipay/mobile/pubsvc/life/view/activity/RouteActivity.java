/*
 * Looks up an account's business type through BizTypePresenter and forwards to the matching
 * screen. onCreate sends the request for the publicId extra, and showBizTypes, called with the
 * result, opens either the life home screen or the chat screen with the same publicId and then
 * closes this screen.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.ui.PPChatActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BizTypePresenter;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.BizTypeView;
import com.alipay.publiccore.client.pb.BizTypeRequest;
import com.alipay.publiccore.client.pb.BizTypeResult;

/**
 * 接口获取业务类型并路由
 */
public class RouteActivity extends LifeBaseActivity implements BizTypeView {
    /**
     * Set from the intent in onCreate and copied into both the request and the forwarding intent.
     */
    private String publicId;

    @Override
    protected final BasePresenter2 createPresenter() {
        // onCreate casts presenter to BizTypePresenter, which relies on this method supplying one.
        return new BizTypePresenter(this);
    }

    public final void showBizTypes(BizTypeResult result) {
        // A null result does nothing, so the screen stays open.
        if (result != null) {
            if (result.success) {
                //有数据,判断跳服务窗口，还是生活号窗口
                //1.public.biz.type为生活号类型，跳life页面
                //2.public.biz.type不存在或为为空或为PUBLIC，跳im对话框.
                Intent intent = null;
                // The life-prefix check runs first, and only when it fails are PUBLIC and an empty
                // type sent to the chat screen.
                if (LifePrefixChecker.isLifePrefixed(result.publicBizType)) {
                    intent = new Intent(this, LifeHomeActivity_.class);
                    intent.putExtra("publicId", publicId);
                    mMicroApplicationContext.startActivity(mApp, intent);
                } else if (StringUtils.equals(result.publicBizType, "PUBLIC") || StringUtils.isEmpty(result.publicBizType)) {
                    intent = new Intent(this, PPChatActivity.class);
                    intent.putExtra("publicId", publicId);
                    mMicroApplicationContext.startActivity(mApp, intent);
                }
                // A type that matches neither branch opens nothing, yet the screen still closes.
                finish();
            } else {
                //查询失败
                toast(result.resultMsg, Toast.LENGTH_LONG);
                // The server's message is shown in a long toast just before the screen closes.
                finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_route);
        //发送请求查询
        BizTypeRequest request = new BizTypeRequest();
        try {
            //获取参数
            publicId = getIntent().getStringExtra("publicId");
        } catch (Exception e) {
            // If reading the extra throws, publicId stays null, and the request is still sent with
            // it.
            LogCatUtil.error("publicPlatform", e);
        }
        request.publicId = publicId;
        ((BizTypePresenter)presenter).loadBizType(request);
    }
}

/*
 * H5 plugin for the social chat JS APIs. onPrepare registers four action names. handleEvent first
 * asks JsPluginInterceptor whether the action is switched off, then builds a message or target
 * list from the event's JSON parameters and hands it to share services found through the
 * framework's micro application context. Direct shares and share dialogs report back to the page
 * later through handler objects that keep the bridge context, while mockChatMessage answers on the
 * bridge itself. A false return tells the container the event was not handled.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.ShareRouteService;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.RedEnvelopObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.TextObject;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

/**
 * 社交聊天相关的H5插件
 *
 */
public class SocialH5ChatPlugin implements H5Plugin {
    public SocialH5ChatPlugin() {
    }

    /**
     * Registers the four action names this plugin handles; each one matches a branch in
     * handleEvent, where names are compared ignoring case.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("APSocialNebulaPlugin.shareMessageDirect");
        filter.addAction("APSocialNebulaPlugin.socialChatScene");
        filter.addAction("APSocialNebulaPlugin.mockChatMessage");
        filter.addAction("APSocialNebulaPlugin.showShareDialog");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        // A deprecated action is refused before any parameter is read, even though it is
        // registered in onPrepare.
        if(JsPluginInterceptor.getInstance().isActionDeprecated(event))
            return false;
        JSONObject params = event.getParam();
        // 直接分享消息
        if ("APSocialNebulaPlugin.shareMessageDirect".equalsIgnoreCase(action)) {
            SocialLogger.debug("cm_SocialH5ChatPlugin", "APSocialNebulaPlugin.shareMessageDirect 被调用");
            // 参数校验
            String targetId = "";
            String targetType = "";
            String targetLoginId = "";
            String targetName = "";
            String targetLogo = "";
            // 优先获取H5page上的Params
            H5CoreNode node = event.getTarget();
            // Target fields come from the page's launch Bundle first; an event whose target is not
            // an H5Page is rejected outright.
            if (node instanceof H5Page) {
                H5Page page = (H5Page) node;
                Bundle bundle = page.getParams();
                if (null != bundle) {
                    targetId = bundle.getString("targetId");
                    targetType = bundle.getString("targetType");
                    targetLoginId = bundle.getString("loginId");
                    targetName = bundle.getString("targetName");
                    targetLogo = bundle.getString("targetLogo");
                }
            } else {
                return false;
            }

            // 如果为空则从JSAPI参数上获取
            if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(targetType)) {
                // The fallback replaces all five fields, not only the empty ones, so page and JS
                // values are never mixed. For example, a page with targetId but no targetType
                // takes every field, loginId included, from the JS parameters.
                targetId = params.getString("targetId");
                targetType = params.getString("targetType");
                targetLoginId = params.getString("loginId");
                targetName = params.getString("targetName");
                targetLogo = params.getString("targetLogo");
            }
            // Both targetId and targetType are required, and targetType "1" also needs a loginId;
            // any other non-empty type passes without one.
            boolean valid = true;
            if (!TextUtils.isEmpty(targetType) && !TextUtils.isEmpty(targetId)) {
                if (targetType.equalsIgnoreCase("1")){
                    if(TextUtils.isEmpty(targetLoginId)) {
                        valid = false;
                        SocialLogger.error("cm_SocialH5ChatPlugin", "参数不合法,个人缺少loginId");
                    }
                }
            } else {
                valid = false;
                SocialLogger.error("cm_SocialH5ChatPlugin", "参数不合法");
            }
            if (!valid) {
                return false;
            }
            String showAlert = params.getString("showAlert");
            String showExtra = params.getString("showExtra");
            String message = params.getString("message");
            String messageType = params.getString("messageType");
            SocialLogger.debug("cm_SocialH5ChatPlugin", "收到的消息类型：" + messageType);
            String width = params.getString("width");
            String height = params.getString("height");
            String size = params.getString("size");

            String appIcon = params.getString("appIcon");
            String appName = params.getString("appName");
            String appLink = params.getString("appLink");

            SocialLogger.debug("cm_SocialH5ChatPlugin", "gif图小尾巴带链接：" + appLink);

            // Dimensions default to 0 when absent; a single non-numeric value, e.g. width "12px",
            // makes the whole call return false.
            int imageWidth = 0;
            int imageHeight = 0;
            long imageSize = 0;
            try {
                if(!TextUtils.isEmpty(width)){
                    imageWidth = Integer.parseInt(width);
                }
                if(!TextUtils.isEmpty(height)){
                    imageHeight = Integer.parseInt(height);
                }
                if(!TextUtils.isEmpty(size)){
                    imageSize = Long.parseLong(size);
                }
            } catch (NumberFormatException e) {
                SocialLogger.error("cm_SocialH5ChatPlugin", "参数不合法", e);
                return false;
            }
            // Only text, image and gif are built, with the type compared ignoring case. Image and
            // gif also need a non-null message; otherwise mediaMessage stays null and the call
            // returns false.
            SocialMediaMessage mediaMessage  = null;
            if("text".equalsIgnoreCase(messageType)){
                SocialLogger.debug("cm_SocialH5ChatPlugin", "H5发来文本消息");
                mediaMessage = new SocialMediaMessage();
                TextObject textObject = new TextObject();
                // Unlike the image branches, text does not require message to be present.
                textObject.text = message;
                mediaMessage.mediaObject = textObject;
            }else if("image".equalsIgnoreCase(messageType) && message != null){

                SocialLogger.debug("cm_SocialH5ChatPlugin", "H5发来普通图片消息");
                mediaMessage = new SocialMediaMessage();
                // message carries the picture as Base64 text, decoded here into the raw bytes
                // passed on as imageData.
                byte[] imageByte = Base64.decode(message.getBytes(),Base64.DEFAULT);
                ImageObject og = new ImageObject();
                og.imageData = imageByte;
                // Plain images are marked as non-GIF emotions; the gif branch sets hasGif and
                // leaves asEmotion untouched.
                og.hasGif = false;
                og.asEmotion = true;
                og.imageHeight = imageHeight;
                og.imageWidth = imageWidth;
                og.size = imageSize;

                // App icon, name and link are attached only to image and gif messages, so text
                // shares never carry them.
                mediaMessage.appLogo = appIcon;
                mediaMessage.appName = appName;
                mediaMessage.appLink = appLink;

                mediaMessage.mediaObject = og;
            }else if("gif".equalsIgnoreCase(messageType) && message != null){
                SocialLogger.debug("cm_SocialH5ChatPlugin", "H5发来GIF图片消息");
                mediaMessage = new SocialMediaMessage();
                byte[] imageByte = Base64.decode(message.getBytes(),Base64.DEFAULT);
                ImageObject og = new ImageObject();
                og.imageData = imageByte;
                og.hasGif = true;
                og.imageHeight = imageHeight;
                og.imageWidth = imageWidth;
                og.size = imageSize;

                mediaMessage.appLogo = appIcon;
                mediaMessage.appName = appName;
                mediaMessage.appLink = appLink;

                mediaMessage.mediaObject = og;
            }
            if(mediaMessage == null){
                SocialLogger.debug("cm_SocialH5ChatPlugin", "构建 SocialMediaMessage 为 空");
                return false;
            }


            Bundle shareParams = new Bundle();
            shareParams.putString("targetId", targetId);
            shareParams.putString("targetType", targetType);
            // The page key loginId is forwarded under the key targetLoginId.
            shareParams.putString("targetLoginId", targetLoginId);
            // showAlert defaults to on: a missing value or "1" gives true, and only "0" (in any
            // case) gives false.
            shareParams.putBoolean("showAlert", TextUtils.isEmpty(showAlert) || !showAlert.equalsIgnoreCase("0"));
            // showExtra defaults to off and is true only for "1".
            shareParams.putBoolean("showExtra", !TextUtils.isEmpty(showExtra) && showExtra.equalsIgnoreCase("1"));
            shareParams.putString("targetLogo", targetLogo);
            shareParams.putString("targetName", targetName);
            SocialSdkShareService socialSdkShareService = (SocialSdkShareService) AlipayApplication
                    .getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName());
            // The share result reaches the page later through ChatShareResultHandler, which keeps
            // the bridge context; true is returned as soon as the request has been passed on.
            socialSdkShareService.shareToChatDirect(mediaMessage, shareParams,new ChatShareResultHandler(this, context));
            return true;
        }else if("APSocialNebulaPlugin.socialChatScene".equalsIgnoreCase(action)){
            // jsapi 参数 {userId, loginId, targetAppId}
            String userId = params.getString("userId");
            // userId is required; loginId and targetAppId may be null and are passed along
            // unchanged.
            String loginId = params.getString("loginId");
            String targetAppId = params.getString("targetAppId");
            boolean isParamsInvalid;
            if (isParamsInvalid = TextUtils.isEmpty(userId)) {
                SocialLogger.error("cm", "小程序进入会话页参数异常userId为空");
            }
            // A missing userId is only logged; the event still counts as handled and the page gets
            // no bridge result.
            if (isParamsInvalid) {
                return true;
            }
            // The chat start runs on BackgroundExecutor, so handleEvent returns without waiting
            // for it.
            BackgroundExecutor.execute(new ChatStartRunnable(this, userId, loginId, targetAppId));
            return true;
        }else if("APSocialNebulaPlugin.mockChatMessage".equalsIgnoreCase(action)){
            try {
                String message = params.getString("mockMessage");

                // The mock message string is wrapped as a one-element list for the social chat
                // channel, with an empty Bundle as options.
                ArrayList<Object> msgTypes = new ArrayList<Object>();
                msgTypes.add(message);
                ((ShareRouteService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(ShareRouteService.class.getName()))
                        .share(ShareRouteService.CHANNEL_TYPE.SOCIAL_CHAT, msgTypes, new Bundle());
                JSONObject data = new JSONObject();
                data.put("resultCode","100");
                // resultCode "100" is sent only after share returns without throwing.
                context.sendBridgeResult(data);
                return true;
            } catch (Throwable me) {
                SocialLogger.error("cm", "H5 mock 聊天消息错误 ", me);
            }
            // On any failure the error is logged and true is still returned, so the page receives
            // no result.
            return true;
        } else if ("APSocialNebulaPlugin.showShareDialog".equalsIgnoreCase(action)) {
            try {
                // A missing shareObject makes the getString calls below throw; the catch logs it
                // and the event still counts as handled. canInputExtra reads as false when absent.
                JSONArray targetList = params.getJSONArray("shareTargets");
                JSONObject shareObject = params.getJSONObject("shareObject");
                boolean showExtra = params.getBooleanValue("canInputExtra");
                SocialMediaMessage message = new SocialMediaMessage();
                boolean isSupport = false;
                // The share type is compared case-sensitively, unlike the action name; integer
                // sizes that are absent read as 0 through getIntValue.
                if ("text".equals(shareObject.getString("type"))) {
                    TextObject object = new TextObject();
                    object.text = shareObject.getString("text");
                    message.mediaObject = object;
                    isSupport = true;
                }
                else if ("image".equals(shareObject.getString("type"))) {
                    ImageObject object = new ImageObject();
                    object.imageUrl = shareObject.getString("imageUrl");
                    object.imageWidth = shareObject.getIntValue("imageWidth");
                    object.imageHeight = shareObject.getIntValue("imageHeight");
                    message.mediaObject = object;
                    isSupport = true;
                }
                else if ("url".equals(shareObject.getString("type"))) {
                    LinkObject object = new LinkObject();
                    object.linkThumbUrl = shareObject.getString("thumbUrl");
                    object.linkTitle = shareObject.getString("title");
                    object.linkDesc = shareObject.getString("desc");
                    message.mediaObject = object;
                    isSupport = true;
                }
                else if ("imageWithText".equals(shareObject.getString("type"))) {
                    // imageWithText is carried as a RedEnvelopObject that holds the image URL, its
                    // size and the text.
                    RedEnvelopObject object = new RedEnvelopObject();
                    object.image = shareObject.getString("imageUrl");
                    object.width = shareObject.getIntValue("imageWidth");
                    object.height = shareObject.getIntValue("imageHeight");
                    object.desc = shareObject.getString("text");
                    message.mediaObject = object;
                    isSupport = true;
                }

                // An unknown type is logged and reported as handled, without a bridge result.
                if (!isSupport) {
                    SocialLogger.error("cm", "APSocialNebulaPlugin.showShareDialog 不支持的类型");
                    return true;
                }

                Bundle shareParams = new Bundle();
                ArrayList targets = new ArrayList();
                if (targetList != null) {
                    for (int i = 0; i < targetList.size(); i++) {
                        ShareTarget socialShareTarget = new ShareTarget();
                        // Target types "2" and "3" both map to 2, and every other value, including
                        // a missing one, maps to 1; e.g. [{"type":"3"},{}] gives types 2 and 1.
                        String type = targetList.getJSONObject(i).getString("type");
                        if ("2".equals(type) || "3".equals(type)) {
                            socialShareTarget.setTargetType(2);
                        } else {
                            socialShareTarget.setTargetType(1);
                        }
                        socialShareTarget.setTargetName(targetList.getJSONObject(i).getString("name"));
                        socialShareTarget.setTargetLogo(targetList.getJSONObject(i).getString("headUrl"));
                        // A missing membersCount reads as 0.
                        socialShareTarget.setMemberCount(targetList.getJSONObject(i).getIntValue("membersCount"));
                        targets.add(socialShareTarget);
                    }
                }
                shareParams.putBoolean("showExtra", showExtra);
                // A null shareTargets array still sends an empty list.
                shareParams.putSerializable("shareTargetList", targets);
                SocialSdkShareService socialSdkShareService = (SocialSdkShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName());
                // The dialog's outcome is delivered later by ShareConfirmResultHandler, which
                // keeps the bridge context.
                socialSdkShareService.showShareDialog(message, shareParams, new ShareConfirmResultHandler(this, context));
                return true;
            } catch (Throwable me) {
                SocialLogger.error("cm", "H5 showShareDialog 错误", me);
            }
            return true;
        }
        // Actions not matched above fall through as unhandled.
        return false;
    }

    /**
     * Returning false means this plugin never intercepts events; it only handles its registered
     * actions.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    /**
     * No per-node setup or cleanup is needed because the plugin has no fields.
     */
    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public void onRelease() {
    }
}

/*
 * Declares the contract of a timeline publishing service as an abstract ExternalService. It
 * defines the string keys and int codes that callers exchange through Android Bundles. Its
 * abstract entry points open the publish page, turn URLs, Bundles or sparam strings into Bundles,
 * SocialMediaMessage objects or cards, share feeds and resend failed feeds. Callers pass a
 * PublishmentListener to the overloads that accept one to learn the outcome. The only method
 * bodies here are the two lifecycle overrides, which just log, so all other behaviour comes from a
 * concrete subclass.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.sender.IFeedReqHandler;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import android.app.Activity;

public abstract class SocialSdkTimelinePublishService extends ExternalService{
   /**
    * The PUBLISHED_* strings are Bundle keys, not values: sender and receiver must use the same
    * constant, because a misspelt key simply reads back as absent instead of failing.
    */
   public static final String PUBLISHED_CANEDITRANGE="canEditRange"; // 编辑状态：是否允许更改可见范围
   public static final String PUBLISHED_SHARE_RANGE="shareRange";    // 编辑状态：如果允许更改，则所有可选项数组（如所有联系人、朋友、家人、同学）
   public static final String PUBLISHED_NEEDADDSCHEMEHEAD="needAddSchemeHead";   // 文本框中是否要添加Topic前后要加#
   public static final String PUBLISHED_TEXTMAXLENGTH="textMaxLength";  // 文本框中允许的最大字数
   public static final String PUBLISHED_MENTIONLIST="mentionList";      // 文本框中的@话题列表
   public static final String PUBLISHED_ASSETS="assets";                // 编辑状态：所有图片
   public static final String PUBLISHED_VIDEO="video";                  // 编辑状态：视频原文件地址
   public static final String PUBLISHED_LOCATION="location";            // 编辑状态：当前的位置信息
   public static final String PUBLISHED_ACTIONICON="actionIcon";        // 右上角动作位图标，一般为 share 图标
   public static final String PUBLISHED_ACTIONFIR="actionFir";          // 右上角动作文字描述，如发送到本地
   public static final String PUBLISHED_ACTIONURL="actionUrl";          // 右上角动作指向的URL
   public static final String PUBLISHED_ACTIONSEC="actionSec";          // （可选）右上角如果有第二个按钮
   public static final String PUBLISHED_ORIGINTEXT="originText";        // 编辑状态：已经编辑的文本
   public static final String PUBLISHED_KEY_CONFIGURL="configUrl";      // 编辑状态：带过来的配置url，可以为空
   public static final String PUBLISHED_CANPUBLISHVIDEO="canPublishVideo";  // 是否允许发送视频
   public static final String PUBLISHED_CANSHOWLINK="canShowLink";      // 是否允许设置Link
   public static final String PUBLISHED_LINKTITLE="linkTitle";          // Link标题
   public static final String PUBLISHED_LINKDESC="linkDesc";            // Link描述
   public static final String PUBLISHED_LINKICON="linkIcon";            // Link图标
   public static final String PUBLISHED_LINKURL="linkUrl";              // Link指向的url
   public static final String PUBLISHED_KEY_FROMID="fromId";            //点击进入编辑页后，表示生成的编辑的记录的id，用于删除
   public static final String PUBLISHED_DELETE_ID="deleteId";           // 删除指定类型id的记录
   public static final String PUBLISHED_KEY_TOPICS="topics";            //需要添加的TOPIC列表，数组
   public static final String PUBLISHED_KEY_TOTYPE="toType";            //记录点击TOPIC后跳转类型，如链接、TOPIC
   public static final String PUBLISHED_KEY_TOPICTITLE="topicTitle";    //TOPIC标题
   public static final String PUBLISHED_KEY_TOPICNEW="topicNew";        //是否强制更新topic
   public static final String PUBLISHED_PAGETITLE="pageTitle";          //编辑状态，页面标题
   public static final String PUBLISHED_USERNAME="userName";            //用户名
   public static final String PUBLISHED_USERHEADURL="userHeadUrl";      //用户头像
   public static final String PUBLISHED_VAULE_SOCIALMEDIAMESSAGE="socialMediaMessage";
   /**
    * Result codes 0 to 3 are one family, with 0 meaning success and 3 the photo-selection cancel;
    * the codes from 100 up form a separate family with its own success value.
    */
   public static final int PUBLISHED_RETURN_SUCCESS=0;
   public static final int PUBLISHED_RETURN_FAIL_CANCEL=1;
   public static final int PUBLISHED_RETURN_FAIL_PARAMS_ERR=2;
   public static final int  PUBLISHED_RETURN_PHOTOSELECTED_CANCEL=3;
   /**
    * In the second family, 100 is success and 101 and 102 are the resource and URL-parameter
    * errors noted beside them, so a success test must compare against the constant of the matching
    * family.
    */
   public static final int PUBLISHED_RETURN_JSON_CODE_SUCESS=100;
   public static final int PUBLISHED_RETURN_JSON_ERROR_CODE_RESOURCE=101;  //返回时，原图或视频不存在
   public static final int PUBLISHED_RETURN_JSON_ERROR_CODE_SPARAMTYPE=102;  //扫描URL时，URL参数错误

   /**
    * Send-mode values are text 0, capture 1, media 2 and link 3.
    */
   public static final int SEND_MODE_CAP=1;
   public static int SEND_MODE_TEXT=0;
   public static final int SEND_MODE_MEDIA=2;
   public static final int SEND_MODE_LINLK=3;
    /************朋友卡片动作按钮*******************/
    public static final String MOCK_FEED_MENU_COMMENT="c|";
    /**
     * The comment, praise and reward tags share one shape, a single letter followed by a vertical
     * bar: "c|", "p|" and "r|".
     */
    public static final String MOCK_FEED_MENU_PRAISE="p|";
    public static final String MOCK_FEED_MENU_REWARD="r|";

   /**********************************OperateType定义**************************************************/
   public static final int OP_URL_RECOGNITION_DELETE = 38;

   /**********************************Op定义**************************************************/
   public static final int OP_GENIC_BTN_CAPTURE = 32;
   /**
    * Op codes are plain integers in no particular order (32, 40, 39, 37, 25); a new code should
    * not reuse any of them, nor the OperateType value 38 above.
    */
   public static final int OP_GENIC_BTN_PARAM_VIDEO = 40;
   public static final int OP_GENIC_BTN_PARAM_IMAGE = 39;
   public static final int OP_GENIC_BTN_TEXT = 37;
   public static final int OP_GENIC_BTN_THUMB = 25;

   /**********************************相机结果保存方式**************************************************/
   /**
    * 发表状态：相机录制方式为只录制图像
    */
   public static final int  MODE_CAP_RECORDTYPE_CAP_IMAGE=0;
   /**
    * 发表状态：相机录制方式为只录制视频
    */
   public static final int  MODE_CAP_RECORDTYPE_CAP_VIDEO=1;
   /**
    * 发表状态：相机录制方式为录制图像和视频
    */
   public static final int  MODE_CAP_RECORDTYPE_CAP_ALL=2;

   /**
    * 发表状态：切换按钮模式为录制视频，按钮为“点击拍照 长按视频”
    */
   public static final int  MODE_CAP_CAMERAFACE_SWITCH_VIDEO=0;
   /**
    * 发表状态：切换按钮模式为录制图片,按钮为“点击拍照 长按视频”
    */
   public static final int  MODE_CAP_CAMERAFACE_SWITCH_IMAGE=1;


   /**
    * 发表状态：摄像头方式默认为后置
    */
   public static final int  MODE_CAP_CAMERAFACE_FACING_BACK=0;
   /**
    * 发表状态：摄像头方式默认为前置
    */
   public static final int  MODE_CAP_CAMERAFACE_FACING_FRONT=1;

   /**********************************通用**************************************************/
   public static final String PUBLISHMENT_MODE="publishMode",
           PUBLISHMENT_MODE_TEXT="publishModeText",
           PUBLISHMENT_MODE_CAP="publishModeCAP",
           PUBLISHMENT_MODE_PICTURE="publishModePicture",
           PUBLISHMENT_MODE_PARAM_VIDEO="publishModeParamVideo",
           PUBLISHMENT_MODE_PARAM_IMAGE="publishModeParamImage";
   //*************拍摄本地视频相应参数
   public static final String  PUBLISHMENT_MODE_CAP_RECORDTYPE="recordType";

   /**
    * The MODE_CAP_* values above are small ints starting at 0 and are named after these capture
    * keys: recordType takes 0 to 2 and switch takes 0 or 1.
    */
   public static final String  PUBLISHMENT_MODE_CAP_SWITCH = "switch";

   /**
    * The matching MODE_CAP_CAMERAFACE_FACING_* values are 0 for the back camera and 1 for the
    * front.
    */
   public static final String  PUBLISHMENT_MODE_CAP_CAMERAFACE = "cameraFace";


   /**
    * Capability keys cover at-mentions, picture selection and picking, location and topic
    * selection. Only the string value travels in the Bundle, so renaming a constant is harmless,
    * but changing its string breaks every sender that already uses it.
    */
   public static final String ENABLE_SELECT_AT_PERSON = "selectAtPerson",
           ENABLE_AT_PERSON = "arPerson",ENABLE_SELECT_PICTURE = "selectPicture"
           ,ENABLE_SELECT_LOCATION = "selectLocation",ENABLE_PUBLISHED_SELECTTOPIC="selectTopic",ENABLE_PICK_PICTURE="pickPicture";

   /**
    * Keys for the action sheet: the text, thumb and cap entries, the edit-box placeholder, and the
    * grouping icon and title shown for the visibility range.
    */
   public static final String PUBLISHED_ACTIONSHEET_TEXT = "text";
   public static final String PUBLISHED_ACTIONSHEET_THUMB = "thumb";
   public static final String PUBLISHED_ACTIONSHEET_CAP = "cap";
   public static final String PUBLISHED_ACTIONSHEET_EDIT_HINT = "placeholder";
   public static final String PUBLISHED_ACTIONSHEET_GROUPING_ICON = "groupIcon";//分组展示的图标
   public static final String PUBLISHED_ACTIONSHEET_GROUPING_TEXT = "rangeTitle";//分组展示的标题


   /**
    * 根据支持的方式，提取分层JSON，生成Bundle
    * @param bundleIn
    * @param bundleOut
    */
   public abstract int convertPubBundleToBundle(Bundle bundleIn, Bundle bundleOut);
   /**
    * jump2Published has three overloads: this one takes an explicit send mode, the next leaves it
    * out, and the one below drops the listener, so only the first two can report a result through
    * PublishmentListener.
    */
   public abstract void  jump2Published(int sendMode, Bundle bundle, SocialSdkTimelinePublishService.PublishmentListener tPPublishmentListener);
   public abstract void  jump2Published(Bundle bundle, SocialSdkTimelinePublishService.PublishmentListener tPPublishmentListener);
   /**
    * 跳转到发表界面（从右向左跳转）
    * @param sendMode          位于 SEND_MODE_TEXT，SEND_MODE_CAP，SEND_MODE_MEDIA，SEND_MODE_LINLK中的一种
    * @param bundle
    */
   public abstract void  jump2Published(int sendMode, Bundle bundle);
   /**
    * Fills the SocialMediaMessage the caller passes in from an sparam string instead of returning
    * a new message, and reports its status through the int return value.
    */
   public abstract int convertSparamToMessage(String oppNumber, String sparamString,SocialMediaMessage mediamessage);

   /**
    *  根据URL转化对应的媒体地址
    * @param url           待转化的URL
    * @param bundleOut    转化后的结果数据
    * @return              返回操作成功或者失败的码值
    */
   public abstract int convertUrlToBundle(String url, Bundle bundleOut);
   /**
    *  跳转到发表列表界面
    */
   public abstract void  publishedList();
   public abstract void  publishedList(Bundle bundle);

    /**
     * Single-argument form of publishedRequestData; the overload below also takes a web function
     * key and its parameters as strings.
     */
    public abstract void publishedRequestData(SocialMediaMessage mediaMessage);

    /**
    *  跳转到发表界面（从右向左跳转）
    */
   public abstract void  publishedRequestData(SocialMediaMessage mediaMessage, String webFunctionKey, String WebFunctionParams);
   /**
    * These two take a SocialSdkShareService.ShareResultHandler for the outcome. shareMessageDirect
    * below takes no handler and returns void, so callers get no result from it.
    */
   public abstract void openShareFeedUi(SocialMediaMessage mediaMessage,Bundle shareFeedParams,SocialSdkShareService.ShareResultHandler shareResultHandler);
   public abstract void shareFeed(SocialMediaMessage mediaMessage,Bundle shareFeedParams,SocialSdkShareService.ShareResultHandler shareResultHandler);
   public abstract void shareMessageDirect(SocialMediaMessage mediaMessage);
   /**
    * 构造卡片实例
    *@param mediaMessage
    */
   public abstract Object convertToBaseCard(SocialMediaMessage mediaMessage);

   /**
    * 根据已有数据构造卡片数据
    * @param publishedData
    * @return 卡片实例
    */
   public abstract Object convertToBaseCard(SocialSdkTimelinePublishService$PublishedData publishedData);

   /**
    * 启动快速拍摄
    * @param app
    * @param configParams  需要指定发送时描述性字符，左右切换，摄像头位置等信息
    * @param tPPublishmentListener  带回调的接口，如果没有，则默认走本地的回调
    */
   public abstract void startPublishment(MicroApplication app, Bundle configParams,SocialSdkTimelinePublishService.PublishmentListener tPPublishmentListener);

   /**
    * 快速拍摄
    * @param app
    * @param paramURL  接收一个URL地址
    * @param configParams  需要指定发送时描述性字符
    * @param tPPublishmentListener  带回调的接口，如果没有，则默认走本地的回调
    */
   public abstract void startTextPicturePublishment(MicroApplication app, String paramURL,Bundle configParams,SocialSdkTimelinePublishService.PublishmentListener tPPublishmentListener);

    /**
     * 重新发送发送失败的动态
     */
    public abstract void reSendSocialFailFeed(Object object);

   /**
    * 发起一个动态编辑页面，包含文字，图片
    */
   public abstract void postFeedReq(SocialMediaMessage mediaMessage, IFeedReqHandler feedResultReceiver, Bundle bundle);

   /**
    * 重新发起一个失败的编辑页
    */
   public abstract void rePostFeedReq(String id, String token, IFeedReqHandler feedResultReceiver, Bundle bundle);

    /**
     * 重新发送所有失败的动态
     */
    public abstract void reSendAllSocialFailFeed();

    /**
     * Only logs under tag "pb" and ignores the Bundle. A subclass that needs setup overrides this
     * method, and calling super keeps the log line.
     */
    @Override
    public void onCreate(Bundle arg0)
    {
        SocialLogger.info("pb", "SocialSdkTimelinePublishService onCreate");
    }
    /**
     * Mirrors onCreate for teardown: it logs but releases nothing, so a subclass must free any
     * resources it holds in its own override.
     */
    @Override
    public void onDestroy(Bundle arg0)
    {
        SocialLogger.info("pb", "SocialSdkTimelinePublishService onDestroy");
    }

    /**
        * 发表动态时跳转到发表界面 动画
        */
       public interface PublishmentListener{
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
}

/*
 * Drives the sharing of an AR gift. A public doShare or shareArEnvelope call stores crowdNo and
 * poi, asks CommonShareService for the menu items of a share type, and shows a CommonShareDialog
 * whose click listener receives this manager and all share arguments. The package-level methods do
 * the per-channel work. They hand a Bundle to REShareService, show the gift picture dialog with
 * the save-success dialog, or complete a ShareContent and send it through ShareService. When the
 * content has a URL, that send goes through an asynchronous short-link lookup first. The content,
 * Bundle and dialog builders read the stored crowdNo and poi, so a public entry call must come
 * first. An empty crowdNo selects the cola texts and an unblurred picture.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.share.REShareService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class ArShareManager
{
  private static final String ALIPAY_TOKEN_COCA_BIZTYPE = "AR_COLA_SHARE";
  private static final String ALIPAY_TOKEN_HIDE_BIZTYPE = "AR_HIDE_SHARE";
  private static final String ALIPAY_TOKEN_OPEN_BIZTYPE = "AR_TAKE_SHARE";
  private static final String AR_SHARE_BIZTYPE = "ARHONGBAO";
  private static final String CONFIG_BLUR_RADIUS_KEY = "ARE_BLUR_RADIUS_ANDROID";
  private static final int DEFAULT_BLUR_RADIUS = 30;
  private static final String TAG = "ArShareManager";
  private static final String defaultSchema = "alipays://platformapi/startApp?appId=26888888&target=map&clientVersion=10.0.0-5";
  /**
   * Blur radius for the share picture when a crowd number is set. It starts at 30 and is replaced
   * in the constructor by a numeric ARE_BLUR_RADIUS_ANDROID config value.
   */
  int blurRadius = 30;
  private CommonShareService commonShareService;
  /**
   * Set by every doShare or shareArEnvelope call. It is read later by the content builders, the
   * btn2A link, the Bundle and the picture dialog; an empty or null value selects the cola
   * variant.
   */
  String crowdNo;
  Context ctx;
  Handler handler;
  /**
   * Location text stored with crowdNo. When it is empty, getShareContent falls back to the
   * default_poi_location string.
   */
  private String poi;
  QQHelper qqHelper;
  File savedPictureFile;
  private TaskScheduleService scheduleService;
  ShareGiftPictureDialog shareGiftPictureDialog;
  private UserInfo userInfo;
  WeixinHelper weixinHelper;
  WeixinSaveSuccessDialog weixinSaveSuccessDialog;

  /**
   * Reads the blur radius, creates both dialogs once for reuse by every share, and binds the two
   * helpers to the activity on top at construction time rather than to ctx.
   */
  public ArShareManager(Context context)
  {
    this.ctx = context;
    this.userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
    ConfigService configService = ServiceFactory.getSystemService(ConfigService.class);
    if (configService != null)
    {
      String config = configService.getConfig("ARE_BLUR_RADIUS_ANDROID");
      // A missing service or an empty value keeps 30. A value of "25" sets 25, while "abc" throws
      // NumberFormatException, which resets the radius to 30 and logs it.
      if (!TextUtils.isEmpty(config))
      {
        try
        {
          this.blurRadius = Integer.parseInt(config);
        }
        catch (Exception e)
        {
          this.blurRadius = 30;
          LogCatLog.d("ArShareManager", "parse blur radius error:" + e.toString());
        }
      }
    }
    this.shareGiftPictureDialog = new ShareGiftPictureDialog(context);
    this.weixinSaveSuccessDialog = new WeixinSaveSuccessDialog(context);
    // The listeners of both dialogs receive this manager as their only argument.
    this.weixinSaveSuccessDialog.setWeixinListener(new WeixinShareListener(this));
    this.weixinSaveSuccessDialog.setOnDismissListener(new GiftPictureDismissListener(this));
    this.shareGiftPictureDialog.setOnShowListener(new GiftPictureShowListener(this));
    this.shareGiftPictureDialog.setOnDismissListener(new WeixinSaveSuccessDismissListener(this));
    Activity topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
    this.weixinHelper = new WeixinHelper(topActivity);
    Context topContext = (Context)AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
    this.qqHelper = new QQHelper(topContext);
    this.scheduleService = ServiceFactory.getSystemService(TaskScheduleService.class);
    // Bound to the main looper, so anything posted through it runs on the UI thread whichever
    // thread posts it.
    this.handler = new Handler(Looper.getMainLooper());
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Encodes as PNG, which is lossless, so the quality value 100 has no effect; the whole encoded
   * image is returned as one in-memory array.
   */
  private byte[] bitmap2Bytes(Bitmap bitmap)
  {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    return outputStream.toByteArray();
  }

  /**
   * Builds a new ShareContent from only these nine properties, so calling setContent or
   * setExtraInfo on the copy leaves the original object's fields in place.
   */
  private ShareContent cloneShareContent(ShareContent content)
  {
    ShareContent copy = new ShareContent();
    copy.setTitle(content.getTitle());
    copy.setIconUrl(content.getIconUrl());
    copy.setImage(content.getImage());
    copy.setExtraInfo(content.getExtraInfo());
    copy.setContent(content.getContent());
    copy.setContentType(content.getContentType());
    copy.setImgUrl(content.getImgUrl());
    copy.setLocalImageUrl(content.getLocalImageUrl());
    copy.setUrl(content.getUrl());
    return copy;
  }

  /**
   * Appends crowdNo without URL-encoding it; a null crowdNo produces the text "crowdNo=null".
   */
  public static String createCrowdSchema(String crowdNo)
  {
    return "alipays://platformapi/startApp?appId=26888888&target=map&clientVersion=10.0.0-5&crowdNo=" + crowdNo;
  }

  /**
   * Default content for shareArEnvelope. Its text always uses the hidden-gift wording for the
   * given location, its URL is the crowd scheme of the current crowdNo, and its image is the gift
   * card drawable as PNG bytes.
   */
  private ShareContent getDefaultArShareContent(String location)
  {
    ShareContent content = new ShareContent();
    content.setTitle(this.ctx.getResources().getString(R.string.share_gift_title));
    content.setContent(getShareString(true, location));
    content.setUrl(createCrowdSchema(this.crowdNo));
    content.setImage(bitmap2Bytes(BitmapFactory.decodeResource(this.ctx.getResources(), R.drawable.share_gift_card_image)));
    content.setContentType("url");
    content.setIconUrl("https://tfsimg.alipay.com/images/partner/T1YcpvXmBbXXXXXXXX_160X160");
    return content;
  }

  /**
   * For channelType 8, a clone is filled and its text is replaced by desc. For any other channel,
   * the passed object itself receives the new extra info and keeps its text.
   */
  final ShareContent getShareContent(ShareContent content, boolean hidden, int channelType)
  {
    ShareContent result = content;
    if (channelType == 8)
      result = cloneShareContent(content);
    HashMap extraInfo = new HashMap();
    String nick = "TA";
    // The nick is used only when it is non-empty and unchanged by EmojiUtil.utf2ubb; otherwise the
    // placeholder "TA" goes into the description.
    if ((!TextUtils.isEmpty(this.userInfo.getNick())) && (this.userInfo.getNick().equals(EmojiUtil.utf2ubb(this.ctx, this.userInfo.getNick()))))
      nick = this.userInfo.getNick();
    String bizType;
    String desc;
    // Example: a crowdNo of "" gives AR_COLA_SHARE with the cola text. A crowdNo of "123" with
    // hidden true gives AR_HIDE_SHARE, with the text formatted from the nick and poi, or from the
    // default location when poi is empty.
    if (TextUtils.isEmpty(this.crowdNo))
    {
      bizType = "AR_COLA_SHARE";
      desc = this.ctx.getResources().getString(R.string.share_alipay_token_coca_desc);
    }
    else
    {
      Resources resources = this.ctx.getResources();
      String location;
      if (TextUtils.isEmpty(this.poi))
        location = this.ctx.getResources().getString(R.string.default_poi_location);
      else
        location = this.poi;
      if (hidden)
      {
        bizType = "AR_HIDE_SHARE";
        desc = resources.getString(R.string.share_alipay_token_hide_desc, new Object[] { nick, location });
      }
      else
      {
        bizType = "AR_TAKE_SHARE";
        desc = resources.getString(R.string.share_alipay_token_open_desc, new Object[] { nick, location });
      }
    }
    if (channelType == 8)
      result.setContent(desc);
    extraInfo.put("bizType", bizType);
    extraInfo.put("desc", desc);
    // Only the hide and take variants get a title, an icon, both buttons and a btn2A link back to
    // the crowd scheme; the cola variant carries only its own btn2 label.
    if ((bizType == "AR_HIDE_SHARE") || (bizType == "AR_TAKE_SHARE"))
    {
      extraInfo.put("shareTitle", this.ctx.getResources().getString(R.string.share_alipay_token_title));
      extraInfo.put("iconURL", "https://tfsimg.alipay.com/images/partner/T1YcpvXmBbXXXXXXXX_160X160");
      extraInfo.put("btn1", this.ctx.getResources().getString(R.string.share_alipay_token_btn1));
      extraInfo.put("btn2", this.ctx.getResources().getString(R.string.share_alipay_token_btn2));
      extraInfo.put("btn2A", createCrowdSchema(this.crowdNo));
    }
    else
    {
      extraInfo.put("btn2", this.ctx.getResources().getString(R.string.share_alipay_token_coca_btn2));
    }
    // Overwrites whatever extra info the content held before.
    result.setExtraInfo(extraInfo);
    return result;
  }

  private String getShareString(boolean hidden, String location)
  {
    if (hidden)
      return this.ctx.getResources().getString(R.string.share_hided_gift_content, new Object[] { location });
    return this.ctx.getResources().getString(R.string.share_opened_gift_content, new Object[] { location });
  }

  /**
   * True for exactly three channel values: 32768, 32769 and 16.
   */
  final boolean needSharePictureToWeixin(int channelType)
  {
    return (channelType == 32768) || (channelType == 32769) || (channelType == 16);
  }

  /**
   * False for the eight listed values, which include the three picture channels and channel 8. Any
   * other value, for example 4, needs a short link.
   */
  final boolean needShortLink(int channelType)
  {
    return (channelType != 16384) && (channelType != 1024) && (channelType != 2048) && (channelType != 8192) && (channelType != 8) && (channelType != 32768) && (channelType != 32769) && (channelType != 16);
  }

  /**
   * Runs ShortLinkCreateTask on the RPC executor, so the listener is reached asynchronously and
   * the caller returns before any link exists.
   */
  private void queryShortLink(String url, ShortLinkListener listener)
  {
    this.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new ShortLinkCreateTask(this, url, listener));
  }

  /**
   * Broadcasts a media scanner request through the application context so the media store indexes
   * the file at uri.
   */
  static void scanPhoto(Uri uri)
  {
    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
    intent.setData(uri);
    AlipayApplication.getInstance().getApplicationContext().sendBroadcast(intent);
  }

  /**
   * Passes a Bundle to REShareService's channel picker. Hidden selects by_argift_sent with
   * shareFrom "1"; otherwise it is by_argift_open with "2".
   */
  final void shareToAlipay(String thankMessage, boolean hidden)
  {
    REShareService shareService = ServiceFactory.getSystemService(REShareService.class);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    String message = EmojiUtil.ubb2utf(thankMessage);
    Bundle bundle = new Bundle();
    bundle.putByteArray("imgByte", bitmap2Bytes(BitmapFactory.decodeResource(this.ctx.getResources(), R.drawable.share_gift_card_image, options)));
    // The size sent is always 200 by 200, whatever the decoded drawable measures.
    bundle.putInt("imgWidth", 200);
    bundle.putInt("imgHeight", 200);
    bundle.putString("crowdNo", this.crowdNo);
    bundle.putString("thankMsg", message);
    String callerSource;
    if (hidden)
      callerSource = "by_argift_sent";
    else
      callerSource = "by_argift_open";
    bundle.putString("caller_source", callerSource);
    String shareFrom;
    if (hidden)
      shareFrom = "1";
    else
      shareFrom = "2";
    bundle.putString("shareFrom", shareFrom);
    bundle.putString("crowdName", this.ctx.getString(R.string.arshare_crowd_name));
    shareService.selectChanelAndShare(bundle, new ArShareCallback(this));
  }

  /**
   * Stops with a long toast when qqHelper reports no install. Otherwise it shows the gift picture
   * dialog and then the save-success dialog tagged with type 1; the Weixin variants use type 0.
   */
  final void shareToQq(Bitmap picture, String location, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    if (!this.qqHelper.isQQInstalled())
    {
      Toast.makeText(this.ctx, this.ctx.getString(R.string.share_qq_need_install), Toast.LENGTH_LONG).show();
      return;
    }
    showSharePictureDialog(picture, location, hidden, avatarUrl, remark, popularize);
    this.weixinSaveSuccessDialog.setType(1);
    this.weixinSaveSuccessDialog.show();
  }

  /**
   * Same as the Bitmap variant, except the picture is loaded from imageUrl through ImageTools, and
   * the save-success dialog is shown without waiting for that load.
   */
  final void shareToQq(String imageUrl, String location, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    if (!this.qqHelper.isQQInstalled())
    {
      Toast.makeText(this.ctx, this.ctx.getString(R.string.share_qq_need_install), Toast.LENGTH_LONG).show();
      return;
    }
    showSharePictureDialog(imageUrl, location, hidden, avatarUrl, remark, popularize);
    this.weixinSaveSuccessDialog.setType(1);
    this.weixinSaveSuccessDialog.show();
  }

  /**
   * Weixin counterpart of shareToQq, checked through weixinHelper.
   */
  final void shareToWeixin(Bitmap picture, String location, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    if (!this.weixinHelper.isInstallWechat())
    {
      Toast.makeText(this.ctx, this.ctx.getString(R.string.share_weixin_need_install), Toast.LENGTH_LONG).show();
      return;
    }
    showSharePictureDialog(picture, location, hidden, avatarUrl, remark, popularize);
    this.weixinSaveSuccessDialog.setType(0);
    this.weixinSaveSuccessDialog.show();
  }

  final void shareToWeixin(String imageUrl, String location, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    if (!this.weixinHelper.isInstallWechat())
    {
      Toast.makeText(this.ctx, this.ctx.getString(R.string.share_weixin_need_install), Toast.LENGTH_LONG).show();
      return;
    }
    showSharePictureDialog(imageUrl, location, hidden, avatarUrl, remark, popularize);
    this.weixinSaveSuccessDialog.setType(0);
    this.weixinSaveSuccessDialog.show();
  }

  /**
   * With a URL, a short link is requested for a copy, and the listener receives that copy with
   * service, hidden, channelType and bizType; the caller's content is not modified on this path.
   * Without a URL, getShareContent completes the content and silentShare sends it at once.
   */
  final void shareWithShortLink(ShareService service, ShareContent content, boolean hidden, int channelType, String bizType)
  {
    if (content.getUrl() != null)
    {
      ShareContent copy = cloneShareContent(content);
      String url = copy.getUrl();
      // Alipay schemes are wrapped in a web redirect before shortening
      if (content.getUrl().startsWith("alipay"))
        url = "https://ds.alipay.com/?scheme=" + URLEncoder.encode(content.getUrl());
      queryShortLink(url, new ShortLinkResultListener(this, copy, service, hidden, channelType, bizType));
      return;
    }
    ShareContent shareContent = getShareContent(content, hidden, channelType);
    service.silentShare(shareContent, channelType, bizType);
  }

  /**
   * With a crowd number, the picture is blurred with blurRadius and hideInfoPannelShow gets false.
   * With an empty crowdNo, the raw picture is used and true is passed.
   */
  private void showSharePictureDialog(Bitmap picture, String location, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    Bitmap background = picture;
    if (!TextUtils.isEmpty(this.crowdNo))
      background = BitmapUtils.createViewCapture(picture, this.blurRadius);
    if (TextUtils.isEmpty(this.crowdNo))
      this.shareGiftPictureDialog.hideInfoPannelShow(background, true);
    else
      this.shareGiftPictureDialog.hideInfoPannelShow(background, false);
    this.shareGiftPictureDialog.setPictureAsBackground(background, true);
    this.shareGiftPictureDialog.setGiftLocation(location, hidden);
    this.shareGiftPictureDialog.setGiftAvatar(avatarUrl);
    this.shareGiftPictureDialog.setShareRemark(remark);
    this.shareGiftPictureDialog.showPopularizeBottom(popularize);
    this.shareGiftPictureDialog.show();
  }

  /**
   * Starts an asynchronous load of imageUrl; the callback receives this manager and every dialog
   * argument.
   */
  private void showSharePictureDialog(String imageUrl, String location, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    ImageTools.loadImage(imageUrl, new GiftShareImageLoadCallback(this, location, hidden, avatarUrl, remark, popularize));
  }

  public void doShare(String crowdNo, ShareContent content, Bitmap picture, String poi, boolean hidden)
  {
    doShare("ARHONGBAO", crowdNo, content, picture, poi, hidden);
  }

  /**
   * Fills the default remark before delegating, although the nine-argument overload repeats the
   * same check.
   */
  public void doShare(String crowdNo, ShareContent content, Bitmap picture, String poi, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    String text = remark;
    if ((TextUtils.isEmpty(text)) && (this.ctx != null))
      text = (String)this.ctx.getResources().getText(R.string.find_result_user_tip);
    doShare("ARHONGBAO", crowdNo, content, picture, poi, hidden, avatarUrl, text, popularize);
  }

  /**
   * Delegates with no avatar, a null remark and popularize false. The null remark becomes
   * find_result_user_tip when ctx is set.
   */
  public void doShare(String bizType, String crowdNo, ShareContent content, Bitmap picture, String poi, boolean hidden)
  {
    doShare(bizType, crowdNo, content, picture, poi, hidden, null, null, false);
  }

  /**
   * Stores crowdNo and poi, fetches CommonShareService once and keeps it, then lists the share
   * types configured for bizType. The handling of a pick belongs to ShareItemClickListener, which
   * receives every share argument.
   */
  public void doShare(String bizType, String crowdNo, ShareContent content, Bitmap picture, String poi, boolean hidden, String avatarUrl, String remark, boolean popularize)
  {
    String text = remark;
    if ((TextUtils.isEmpty(text)) && (this.ctx != null))
      text = (String)this.ctx.getResources().getText(R.string.find_result_user_tip);
    if (this.commonShareService == null)
      this.commonShareService = ServiceFactory.getSystemService(CommonShareService.class);
    this.crowdNo = crowdNo;
    this.poi = poi;
    ArrayList menuItems = this.commonShareService.getSharePopMenuItem(this.ctx, this.commonShareService.getShareTypeList(this.ctx, bizType));
    CommonShareDialog dialog = new CommonShareDialog(this.ctx, menuItems);
    dialog.setOnItemClickListener(new ShareItemClickListener(this, menuItems, hidden, picture, poi, avatarUrl, text, popularize, content, bizType));
    dialog.show();
  }

  public void shareArEnvelope(String crowdNo, String imageUrl, String poi)
  {
    shareArEnvelope(crowdNo, imageUrl, poi, null, null, false);
  }

  /**
   * Same flow as doShare for the fixed ARHONGBAO type. The picture comes from imageUrl, and the
   * content is built by getDefaultArShareContent from poi instead of being passed in.
   */
  public void shareArEnvelope(String crowdNo, String imageUrl, String poi, String avatarUrl, String remark, boolean popularize)
  {
    String text = remark;
    if ((TextUtils.isEmpty(text)) && (this.ctx != null))
      text = this.ctx.getString(R.string.find_result_user_tip);
    if (this.commonShareService == null)
      this.commonShareService = ServiceFactory.getSystemService(CommonShareService.class);
    this.crowdNo = crowdNo;
    this.poi = poi;
    ArrayList menuItems = this.commonShareService.getSharePopMenuItem(this.ctx, this.commonShareService.getShareTypeList(this.ctx, "ARHONGBAO"));
    ShareContent defaultContent = getDefaultArShareContent(poi);
    CommonShareDialog dialog = new CommonShareDialog(this.ctx, menuItems);
    dialog.setOnItemClickListener(new ShareMenuItemClickListener(this, menuItems, imageUrl, poi, avatarUrl, text, popularize, defaultContent));
    dialog.show();
  }
}

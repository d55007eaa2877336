/*
 * Builds share payloads for a group feed: share-token data with a prefilled message, and chat,
 * timeline and Weibo ShareContent objects. Each payload carries a startapp link with the feed id
 * and a sourceId that differs by channel. parseFeedInfo pulls the title, logo, name and a picture
 * out of the feed JSON. A lazily created instance caches the share services looked up from the
 * micro-application context. getShareService also attaches a ShareCallback so that completed
 * shares are recorded. loadImageBytes fetches a cached image and turns it into JPEG bytes kept
 * under about 1 MB.
 */
package com.alipay.mobile.group.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageClearCacheQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.group.GroupStringIds;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class ShareUtils2 {
   // Control characters that are replaced by a space in shared text
   private static final Pattern CONTROL_CHARS_PATTERN = Pattern.compile("\t|\r|\n|\b|\f");
   /**
    * The single shared instance, created on demand by getInstance and dropped by clearInstance.
    */
   private static ShareUtils2 instance;
   /**
    * Looked up once and then reused; each getShareService call replaces its listener.
    */
   private ShareService shareService;
   private MultimediaImageService imageService;
   private ShareTokenService shareTokenService;

   /**
    * desc holds the full content with control characters turned into spaces, or a message built
    * from title when content is empty. The preContent text keeps at most 20 characters of content
    * instead: a 25-character content becomes its first 20 characters plus "...", prefixed with ':'
    * and inserted after the title.
    */
   public static ShareTokenData buildShareTokenData(Context context, String content, String icon, String title, String feedId, int channel) {
      ShareTokenData data = new ShareTokenData();
      data.bizType = "CLUB_SHARE_FEED";
      data.shareTitle = context.getString(GroupStringIds.share_token_title);
      if (!TextUtils.isEmpty(title)) {
         data.title = title;
      }

      if (!TextUtils.isEmpty(content)) {
         data.desc = replaceControlChars(content);
      } else {
         data.desc = String.format("我在%s分享了一条动态，快来看看吧", new Object[]{title});
      }

      data.icon = icon;
      data.btn1 = context.getString(GroupStringIds.share_detail_token_cancel);
      data.btn1A = "";
      data.btn2 = context.getString(GroupStringIds.share_detail_token_ok);
      // Channel 8 gets the shareDetail_Weixin source id in the open link; every other channel gets
      // shareDetail_QQ.
      if (channel == 8) {
         data.btn2A = String.format("alipays://platformapi/startapp?appId=20000943&path=feedDetail&feedId=%s&sourceId=%s", new Object[]{feedId, "shareDetail_Weixin"});
      } else {
         data.btn2A = String.format("alipays://platformapi/startapp?appId=20000943&path=feedDetail&feedId=%s&sourceId=%s", new Object[]{feedId, "shareDetail_QQ"});
      }

      HashMap bizInfo = new HashMap();
      String contentSuffix = "";
      if (!TextUtils.isEmpty(content)) {
         if (content.length() > 20) {
            content = content.substring(0, 20) + "...";
         }

         StringBuilder builder = new StringBuilder(":");
         builder.append(replaceControlChars(content));
         contentSuffix = builder.toString();
      }

      bizInfo.put("preContent", String.format("#吱口令#【我在%s分享了一条动态%s】长按复制此条消息，打开支付宝查看", new Object[]{title, contentSuffix}));
      bizInfo.put("endContent", "");
      data.bizInfo = bizInfo;
      return data;
   }

   /**
    * Delegates to buildChatShareContent, so both return the same content for the same arguments.
    */
   public static ShareContent buildShareContent(Context context, String groupName, String content, String imgUrl, String feedId) {
      return buildChatShareContent(context, groupName, content, imgUrl, feedId);
   }

   /**
    * A non-empty title is used as-is; otherwise the group_detail_share_title format is filled with
    * groupName. extraInfo carries the share_from string, the group name and actionUrl under the
    * bizAction keys.
    */
   public static ShareContent buildTimelineShareContent(Context context, String groupName, String title, String imgUrl, String feedId, String actionUrl) {
      ShareContent shareContent = new ShareContent();
      // Unlike the chat and Weibo links, this link adds startMultApp=YES and appClearTop=false.
      shareContent.setUrl(String.format("alipays://platformapi/startapp?appId=20000943&path=feedDetail&feedId=%s&sourceId=%s&startMultApp=YES&appClearTop=false", new Object[]{feedId, "shareDetail_TimeLine"}));
      shareContent.setContentType("url");
      if (!TextUtils.isEmpty(title)) {
         shareContent.setTitle(title);
      } else {
         String format = context.getResources().getString(GroupStringIds.group_detail_share_title);
         Object[] args = new Object[]{groupName};
         shareContent.setTitle(String.format(format, args));
      }

      shareContent.setImgUrl(imgUrl);
      HashMap extraInfo = new HashMap();
      extraInfo.put("bizActionFir", context.getString(GroupStringIds.share_from));
      extraInfo.put("bizActionSec", groupName);
      extraInfo.put("bizActionUrl", actionUrl);
      shareContent.setExtraInfo(extraInfo);
      return shareContent;
   }

   /**
    * feedType must not be null, because a string switch on null throws NullPointerException. The
    * text starts with a title for the feed type, filled with groupName. When text is non-empty, up
    * to 40 of its characters follow. The image is attached only for socialImage feeds.
    */
   public static ShareContent buildWeiboShareContent(Context context, String groupName, String text, byte[] image, String feedId, String feedType) {
      int typeIndex = -1;
      ShareContent shareContent = new ShareContent();
      StringBuilder builder = new StringBuilder();
      // Maps the feed type to an index for the title switch below. An unknown type leaves -1, so
      // no title is added and only the text part remains.
      switch (feedType) {
      case "socialImage":
         typeIndex = 1;
         break;
      case "socialVideo":
         typeIndex = 3;
         break;
      case "socialText":
         typeIndex = 2;
         break;
      case "socialRecommend":
         typeIndex = 0;
         break;
      default:
         break;
      }

      String format;
      Object[] args;
      switch(typeIndex) {
      case 0:
         format = context.getResources().getString(GroupStringIds.group_detail_share_weibo_article_title);
         args = new Object[]{groupName};
         builder.append(String.format(format, args));
         break;
      case 1:
         if (image != null) {
            shareContent.setImage(image);
         }

         format = context.getResources().getString(GroupStringIds.group_detail_share_weibo_img_title);
         args = new Object[]{groupName};
         builder.append(String.format(format, args));
         break;
      case 2:
         format = context.getResources().getString(GroupStringIds.group_detail_share_weibo_text_title);
         args = new Object[]{groupName};
         builder.append(String.format(format, args));
         break;
      case 3:
         format = context.getResources().getString(GroupStringIds.group_detail_share_weibo_video_title);
         args = new Object[]{groupName};
         builder.append(String.format(format, args));
      }

      if (!TextUtils.isEmpty(text)) {
         String shortText = text;
         // For example, a 50-character text keeps its first 40 characters plus "...", which then
         // fill the group_detail_share_weibo_title_name format.
         if (text.length() > 40) {
            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append(text.substring(0, 40));
            textBuilder.append("...");
            shortText = textBuilder.toString();
         }

         String nameFormat = context.getResources().getString(GroupStringIds.group_detail_share_weibo_title_name);
         Object[] nameArgs = new Object[]{shortText};
         builder.append(String.format(nameFormat, nameArgs));
      }

      shareContent.setContent(builder.toString());
      shareContent.setUrl(String.format("alipays://platformapi/startapp?appId=20000943&path=feedDetail&feedId=%s&sourceId=%s", new Object[]{feedId, "shareDetail_Weibo"}));
      shareContent.setContentType("url");
      return shareContent;
   }

   /**
    * Returns feed_title, feed_logo, feed_name and feed_pic, each an empty string unless found; a
    * null feedJson yields all four empty. Any error while reading, such as a missing article or
    * video object or a value of the wrong type, is logged, and whatever was read before it is
    * kept.
    */
   public static HashMap parseFeedInfo(String feedType, String feedJson, String defaultPic) {
      String title = "";
      String logo = "";
      String name = "";
      String pic = "";
      if (feedJson != null) {
         JSONObject feed = BaseUtil.parseJsonObject(feedJson);

         try {
            // socialRecommend feeds keep their title inside the article object; other types have
            // it at the top level.
            if (TextUtils.equals(feedType, "socialRecommend")) {
               JSONObject article = (JSONObject)feed.get("article");
               if (article.get("title") != null) {
                  title = (String)article.get("title");
               }
            } else if (feed.get("title") != null) {
               title = (String)feed.get("title");
            }

            JSONObject infoArea = (JSONObject)feed.get("infoArea");
            if (infoArea != null) {
               if (infoArea.get("logo") != null) {
                  logo = (String)infoArea.get("logo");
               }

               if (infoArea.get("name") != null) {
                  name = (String)infoArea.get("name");
               }
            }

            String feedPic = "";
            // A null feedType throws here and is caught below, which leaves feed_pic empty while
            // title, logo and name are already filled.
            switch (feedType) {
            case "socialRecommend":
               JSONObject article = (JSONObject)feed.get("article");
               if (article.get("img") != null) {
                  feedPic = (String)article.get("img");
               }
               break;
            case "socialText":
               // This repeats the infoArea logo read above, so a text feed's picture is the group
               // logo whenever one is present.
               JSONObject textInfoArea = (JSONObject)feed.get("infoArea");
               if (textInfoArea.get("logo") != null) {
                  feedPic = (String)textInfoArea.get("logo");
               }
               break;
            case "socialImage":
               JSONArray images = (JSONArray)feed.get("images");
               // Only the first image's src is used.
               if (images != null && images.size() > 0 && ((JSONObject)images.get(0)).get("src") != null) {
                  feedPic = (String)((JSONObject)images.get(0)).get("src");
               }
               break;
            case "socialVideo":
               JSONObject video = (JSONObject)feed.get("video");
               if (video.get("thumb") != null) {
                  feedPic = (String)video.get("thumb");
               }
               break;
            default:
               break;
            }

            // Fall back to the group logo, then to the given default picture
            if (!TextUtils.isEmpty(feedPic)) {
               pic = feedPic;
            } else if (!TextUtils.isEmpty(logo)) {
               pic = logo;
            } else if (!TextUtils.isEmpty(defaultPic)) {
               pic = defaultPic;
            } else {
               // Reached only when every candidate is empty, so feed_pic stays an empty string.
               pic = feedPic;
            }
         } catch (Throwable e) {
            LogCatLog.e("ShareUtils.class", e);
         }
      }

      HashMap result = new HashMap();
      result.put("feed_title", title);
      result.put("feed_logo", logo);
      result.put("feed_name", name);
      result.put("feed_pic", pic);
      return result;
   }

   /**
    * Null input returns an empty string, so callers never receive null.
    */
   private static String replaceControlChars(String text) {
      String result = "";
      if (text != null) {
         result = CONTROL_CHARS_PATTERN.matcher(text).replaceAll(" ");
      }

      return result;
   }

   // Encodes the bitmap as JPEG, lowering the quality until it fits in about 1 MB, and recycles it
   private static byte[] compressBitmap(Bitmap bitmap) {
      if (bitmap == null) {
         return null;
      } else {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         int quality = 100;
         bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

         // The first pass re-encodes at quality 100 before lowering it. An image still too large
         // is then tried at 95, then 90, and so on, until it is at most 1024000 bytes.
         while(stream.toByteArray().length > 1024000) {
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            quality -= 5;
         }

         // The bitmap is recycled here, so callers must not reuse it after this call.
         bitmap.recycle();
         return stream.toByteArray();
      }
   }

   /**
    * A non-empty content is used as-is; otherwise the group_detail_share_title format is filled
    * with groupName. The share_xxx_feed title is set only when groupName is non-empty.
    */
   public static ShareContent buildChatShareContent(Context context, String groupName, String content, String imgUrl, String feedId) {
      ShareContent shareContent = new ShareContent();
      if (!TextUtils.isEmpty(content)) {
         shareContent.setContent(content);
      } else {
         String format = context.getResources().getString(GroupStringIds.group_detail_share_title);
         Object[] args = new Object[]{groupName};
         shareContent.setContent(String.format(format, args));
      }

      shareContent.setUrl(String.format("alipays://platformapi/startapp?appId=20000943&path=feedDetail&feedId=%s&sourceId=%s", new Object[]{feedId, "shareDetail_Chat"}));
      shareContent.setContentType("url");
      if (!TextUtils.isEmpty(groupName)) {
         String titleFormat = context.getString(GroupStringIds.share_xxx_feed);
         Object[] titleArgs = new Object[]{groupName};
         shareContent.setTitle(String.format(titleFormat, titleArgs));
      }

      shareContent.setImgUrl(imgUrl);
      return shareContent;
   }

   /**
    * Lazily creates the shared instance; after clearInstance, the next call builds a new one whose
    * services are looked up again.
    */
   public static ShareUtils2 getInstance() {
      if (instance == null) {
         instance = new ShareUtils2();
      }

      return instance;
   }

   public static void clearInstance() {
      if (instance != null) {
         instance = null;
      }

   }

   /**
    * Found through LauncherApplicationAgent's micro-application context on first use, then cached.
    */
   public final ShareTokenService getShareTokenService() {
      if (this.shareTokenService == null) {
         this.shareTokenService = (ShareTokenService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareTokenService.class.getName());
      }

      return this.shareTokenService;
   }

   /**
    * Each call sets a new ShareCallback holding sourceId and actionId as the service's listener,
    * so the listener always carries the ids of the latest call.
    */
   public final ShareService getShareService(String sourceId, String actionId) {
      if (this.shareService == null) {
         this.shareService = (ShareService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
      }

      this.shareService.setShareActionListener(new ShareCallback(this, actionId, sourceId));
      return this.shareService;
   }

   /**
    * Asks the multimedia service for the cached file of imagePath, decodes it at full size as
    * ARGB_8888, and returns compressBitmap's JPEG bytes. It returns null when no cached path is
    * found, when decoding yields no bitmap, or when anything throws, which is logged.
    */
   public final byte[] loadImageBytes(String imagePath) {
      byte[] bytes;
      try {
         // The image service is looked up again on every call instead of being cached.
         this.imageService = (MultimediaImageService)MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
         APImageClearCacheQuery query = new APImageClearCacheQuery(imagePath);
         APImageQueryResult result = this.imageService.queryImageFor(query);
         if (result != null && !TextUtils.isEmpty(result.path)) {
            String path = result.path;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            bytes = compressBitmap(BitmapFactory.decodeFile(path, options));
            return bytes;
         }
      } catch (Throwable e) {
         LogCatLog.e("ShareUtils.class", e);
      }

      bytes = null;
      return bytes;
   }
}

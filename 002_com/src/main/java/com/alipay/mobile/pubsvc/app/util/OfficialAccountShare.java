/*
 * Builds per-channel ShareContent objects for a public-account article and passes them to the
 * platform share services. shareToApp builds one ShareContent for each entry of shareTypes from a
 * PublicShareInfo. It then either shares silently for the webview source or opens the share dialog
 * through callShareService. shareToPlatforms does the same from caller-supplied summary and link
 * maps. shareOfficialMessage blanks empty text fields, shows a progress dialog and starts
 * ShareInfoQueryTask, which queries links over RPC and comes back to shareToApp on the main
 * thread. callShareService registers a ShareActionCallback before it queues ShareSubmitTask on the
 * UI thread, so result reports carry the bizName and share URL.
 */
package com.alipay.mobile.pubsvc.app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.transport.utils.ZURLEncodedUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.publiccore.client.req.OfficialMsgShareReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OfficialAccountShare {
	/**
	 * Log tag, also read by ShareActionCallback for its own log lines.
	 */
	static final String TAG = "OfficialAccountShareModel";

	// share channel types offered by the share dialog
	private static final int[] shareTypes = {2, 4, 8, 16, 32, 256, 512, 1024, 2048, 4096, 8192, 16384};

	// channel name used when reporting a share of the given type
	static String getShareChannelName(int shareType) {
		// Unknown types fall through to the empty string; 1024 and 16384 both map to "alp", so
		// reports cannot tell those two apart.
		String category = "";
		switch (shareType) {
			case 2:
				category = "sms";
				break;
			case 4:
				category = "weibo";
				break;
			case 8:
				category = "wx";
				break;
			case 16:
				category = "wxTimeline";
				break;
			case 32:
				category = "cplink";
				break;
			case 256:
				category = "qqzone";
				break;
			case 512:
				category = "qq";
				break;
			case 1024:
				category = "alp";
				break;
			case 2048:
				category = "alpTimeline";
				break;
			case 4096:
				category = "dd";
				break;
			case 8192:
				category = "alpcommunity";
				break;
			case 16384:
				category = "alp";
				break;
			default:
				break;
		}
		return category;
	}

	/**
	 * Starts from a default text made of two resource strings around the account name. It replaces
	 * that text only when ConfigService is found and title is non-empty: type 4 gets a formatted
	 * resource containing the title, and other types get the PUB_SHARE_TEXT_NORMAL config value if
	 * it is non-empty. Callers pass a null title to force the default text.
	 */
	private static String buildShareText(Activity activity, String title, String publicAccountName, int shareType) {
		ConfigService configService = (ConfigService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		String shareText = activity.getString(StringIds.OfficialAccountShareModel_216) + publicAccountName
				+ activity.getString(StringIds.OfficialAccountShareModel_217);
		if (configService != null && !TextUtils.isEmpty(title)) {
			// 分享到微博且有标题时，使用微博专用文案
			if (shareType == 4) {
				shareText = activity.getString(
						StringIds.pub_share_text_weibo,
						title);
			} else {
				String weiboShareText = configService.getConfig("PUB_SHARE_TEXT_NORMAL");
				if (!TextUtils.isEmpty(weiboShareText))// 其他渠道使用可配置的文案（如有）
				{
					// replace swaps every occurrence, e.g. a config of "Read %s now, %s" with
					// account name "Foo" gives "Read Foo now, Foo".
					shareText = weiboShareText.replace("%s", publicAccountName);
				}
			}
		}

		return shareText;
	}

	/**
	 * Does nothing when the activity is null or finishing, or the info is null. Only
	 * WindowManager.BadTokenException is caught, which Android throws when a window is added for a
	 * token that is no longer valid; any other exception reaches the caller.
	 */
	public static void shareToApp(Activity activity, PublicShareInfo publicShareInfo) {
		if (activity != null && !activity.isFinishing() && publicShareInfo != null) {
			try {

				// articleContent是否是一个链接
				boolean articleContentIsUrl = false;
				if (!StringUtils.isEmpty(publicShareInfo.articleContent)) {
					String articleContent = publicShareInfo.articleContent;
					// The pattern needs the whole string to be URL-style characters ending in a
					// non-punctuation one, and the contains(".") check rejects single words; e.g.
					// "a.b/c" counts as a link, while "hello" and "hello world" do not, since a
					// space is outside the class.
					Pattern pattern = Pattern
							.compile("^[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
					Matcher matcher = pattern.matcher(articleContent);
					articleContentIsUrl = matcher.matches() && articleContent.contains(".");
				}
				ShareContent apyShareContent = new ShareContent();
				HashMap<Integer, ShareContent> contentMap = new HashMap<>();
				// A new ShareContent and infoMap are built on each pass, so the fields set for one
				// channel never reach another channel's entry.
				for (int shareChannel : shareTypes) {
					ShareContent shareContent = new ShareContent();
					// 分享文案
					String shareText = "";

					// Three cases: with no article content, the default or configured text is
					// built using the title. Content that looks like a link is not shown, and the
					// default text is built with a null title, which skips both title branches.
					// Otherwise the content itself is the text.
					if (StringUtils.isEmpty(publicShareInfo.articleContent)) {
						shareText = buildShareText(activity, publicShareInfo.articleTitle, publicShareInfo.publicAccountName, shareChannel);
						shareContent.setContent(shareText);
					} else if (articleContentIsUrl) {
						shareText = buildShareText(activity, null, publicShareInfo.publicAccountName, shareChannel);
						shareContent.setContent(shareText);
					} else {
						shareText = publicShareInfo.articleContent;
						shareContent.setContent(shareText);
					}

					// final content
					switch (shareChannel){
						case 16384:
							// 16384 uses the Alipay link
							shareContent.setUrl(publicShareInfo.alipayUrl);
							break;
						default:
							shareContent.setUrl(publicShareInfo.articleUrl);
							break;
					}

					HashMap<String, Object> infoMap = new HashMap<>();


					// The title falls back to the account name when the article has none, and the
					// same value goes into bizMemo.
					if (!StringUtils.isEmpty(publicShareInfo.articleTitle)) {
						shareContent.setTitle(publicShareInfo.articleTitle);
						infoMap.put("bizMemo", publicShareInfo.articleTitle);
					} else {
						shareContent.setTitle(publicShareInfo.publicAccountName);
						infoMap.put("bizMemo", publicShareInfo.publicAccountName);
					}
					infoMap.put("bizType", publicShareInfo.shareFrom);
					// Types 8, 16, 256 and 512 get the token-share parameters, with the account
					// name as their title and alipayUrl as the confirm-button action. Because
					// fillShareParams runs after bizType is set and gets no extra map, it
					// overwrites bizType with MY_LIFE for these types.
					if (shareChannel == 8
							|| shareChannel == 16
							|| shareChannel == 256
							|| shareChannel == 512) {
						fillShareParams(infoMap, activity, publicShareInfo.publicAccountName, publicShareInfo.articleImageUrl, publicShareInfo.alipayUrl, null);
					}
					shareContent.setExtraInfo(infoMap);

					String imgUrl = "";
					if (shareChannel == 256) {
						// qqzone gets the http form of tfsimg image urls
						imgUrl = publicShareInfo.articleImageUrl;
						// replaceFirst changes only the leading scheme here, because the
						// startsWith check guarantees the first "https" is that prefix.
						if(!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("https://tfsimg.alipay.com/")) {
							imgUrl = imgUrl.replaceFirst("https", "http");
						}
					} else {
						imgUrl = publicShareInfo.articleImageUrl;
					}
					shareContent.setImgUrl(imgUrl);// need image url

					// 设置配图
					if (publicShareInfo.image != null) {
						shareContent.setImage(publicShareInfo.image);
					} else if(publicShareInfo.showImageView != null){
						byte[] image = FollowAccountUtil.drawableToBytes(publicShareInfo.showImageView.getDrawable());
						shareContent.setImage(image);
					}

					// 设置内容格式
					shareContent.setContentType("url");
					// The icon uses the same imgUrl, so for type 256 it is also the http form.
					shareContent.setIconUrl(imgUrl); //Setting icon url destination

					contentMap.put(shareChannel, shareContent);

					// 获取SMS分享内容
					if (shareChannel == 2) {
						// Type 2 is the first element of shareTypes, so the empty ShareContent
						// created before the loop is replaced on the first pass.
						apyShareContent = shareContent;
					}

				}

				View shareAnchorView = activity.getWindow().getDecorView()
						.findViewById(android.R.id.content);
				String title = activity.getString(StringIds.OfficialAccountShareModel_104);
				// The webview source skips the dialog. It takes the content already built for
				// publicShareInfo.shareType and shares it silently through ShareService, so that
				// shareType has to be one of shareTypes for a content to be found.
				if(TextUtils.equals(publicShareInfo.shareFrom, "PublicPlatform_webView")) {// 官方网页分享
					ShareContent apyShareContent_final = contentMap.get(publicShareInfo.shareType);
					int shareType = publicShareInfo.shareType;
					String shareFrom = publicShareInfo.shareFrom;

					LogCatUtil.debug(TAG, "Share Success: ShareType: " + shareType + "  bizName: " + shareFrom);
					MicroApplicationContext microAppContext = AlipayApplication.getInstance()
							.getMicroApplicationContext();
					ShareService iShareService = (ShareService) microAppContext
							.findServiceByInterface(ShareService.class.getName());
					iShareService.silentShare(apyShareContent_final, shareType, shareFrom);
					return;
				}


				// All other sources open the dialog, and the result reports get an empty share
				// URL.
				callShareService(activity, "", shareAnchorView, title,
						contentMap, apyShareContent, publicShareInfo.shareFrom);
			} catch (WindowManager.BadTokenException e) {
				LogCatUtil.error(TAG, "shareToApp Fail", e);
			}
		}
	}

	/**
	 * Replaces empty text fields with "" on the shared info object; ShareInfoQueryTask later calls
	 * isEmpty() on articleImageUrl and relies on this step. The progress dialog shown here is
	 * dismissed by ShareInfoQueryTask once its RPC returns. actionParam is URL-encoded before it
	 * goes into the request.
	 */
	public static void shareOfficialMessage(Activity activity, String actionParam, final PublicShareInfo publicShareInfo, String publicId, String userId) {
		if (TextUtils.isEmpty(publicShareInfo.articleContent)) {
			publicShareInfo.articleContent = "";
		}
		if (TextUtils.isEmpty(publicShareInfo.articleImageUrl)) {
			publicShareInfo.articleImageUrl = "";
		}
		if (TextUtils.isEmpty(publicShareInfo.articleTitle)) {
			publicShareInfo.articleTitle = "";
		}
		if (TextUtils.isEmpty(publicShareInfo.articleUrl)) {
			publicShareInfo.articleUrl = "";
		}
		if (TextUtils.isEmpty(publicShareInfo.publicAccountName)) {
			publicShareInfo.publicAccountName = "";
		}

		if (activity instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) activity;
			baseActivity.showProgressDialog("");
		}
		actionParam = ZURLEncodedUtil.urlEncode(actionParam);
		final OfficialMsgShareReq officialMsgShareReq = new OfficialMsgShareReq();
		LoggerFactory.getTraceLogger().debug("H5Share", "Url : " + actionParam);
		officialMsgShareReq.actionParam = actionParam;
		officialMsgShareReq.publicId = publicId;
		officialMsgShareReq.userId = userId;

		// query the share info in the background, then share it
		BackgroundExecutor.execute(new ShareInfoQueryTask(officialMsgShareReq, activity, publicShareInfo));

	}

    /**
     * Same as shareToPlatforms with no extra info map, so the token-share parameters keep their
     * default bizType and desc.
     */
    public static void shareToAllPlatforms(Activity activity, String articleUrl, String articleTitle, String shareSummary,
                                           Map<String, String> summaryMap, Map<String, String> shortLinkMap,
                                           Map<String, String> longLinkMap, byte[] wxThumb,
                                           byte[] imageData, String imgUrl, String iconUrl, String bizName) {

        shareToPlatforms(activity, articleUrl, articleTitle, shareSummary, summaryMap, shortLinkMap, longLinkMap,
                wxThumb, imageData, imgUrl, iconUrl, bizName, null);
    }

    /**
     * Builds three contents from the summary and short-link maps, keyed
     * "summary_wx"/"shortLink_wx", "_pyq" and "_wb", and one from "summary_apy"/"longLink_apy". An
     * empty per-channel summary falls back to shareSummary. Any Exception thrown while building or
     * submitting, including one from a null map, is caught and logged.
     */
    public static void shareToPlatforms(Activity activity, String articleUrl, String articleTitle, String shareSummary,
                                        Map<String, String> summaryMap, Map<String, String> shortLinkMap,
                                        Map<String, String> longLinkMap, byte[] wxThumb,
                                        byte[] imageData, String imgUrl, String iconUrl, String bizName, Map<String, Object> extraInfoMap) {

        if (null != activity && !activity.isFinishing()) {
            try {
                ShareContent wxshareContent = new ShareContent();
				ShareContent pyqshareContent = new ShareContent();
				ShareContent wbshareContent = new ShareContent();

				String summary_wx = summaryMap.get("summary_wx");
				String link_wx = shortLinkMap.get("shortLink_wx");
				wxshareContent.setUrl(link_wx);
				wxshareContent.setContent(TextUtils.isEmpty(summary_wx) ? shareSummary : summary_wx);
				wxshareContent.setTitle(articleTitle);
				wxshareContent.setImage(wxThumb);
				wxshareContent.setImgUrl(iconUrl);
				wxshareContent.setIconUrl(iconUrl);
				wxshareContent.setContentType("url");
				wxshareContent.setExtraInfo(new HashMap<>());

				String summary_pyq = summaryMap.get("summary_pyq");
				String link_pyq = shortLinkMap.get("shortLink_pyq");
				pyqshareContent.setUrl(link_pyq);
				pyqshareContent.setContent(TextUtils.isEmpty(summary_pyq) ? shareSummary : summary_pyq);
				pyqshareContent.setTitle(articleTitle);
				pyqshareContent.setImage(wxThumb);
				pyqshareContent.setImgUrl(iconUrl);
				pyqshareContent.setIconUrl(iconUrl);
				pyqshareContent.setContentType("url");
				pyqshareContent.setExtraInfo(new HashMap<>());

				String summary_wb = summaryMap.get("summary_wb");
				String link_wb = shortLinkMap.get("shortLink_wb");
				wbshareContent.setUrl(link_wb);
				wbshareContent.setContent(TextUtils.isEmpty(summary_wb) ? shareSummary : summary_wb);
				wbshareContent.setTitle(articleTitle);
				// This content carries either the image bytes with an empty image URL, or imgUrl
				// without bytes, never both.
				if(imageData != null) {
					wbshareContent.setImage(imageData);
					wbshareContent.setImgUrl("");
				} else {
					wbshareContent.setImgUrl(imgUrl);
				}
				wbshareContent.setIconUrl(iconUrl);
				wbshareContent.setContentType("url");
				wbshareContent.setExtraInfo(new HashMap<>());

				ShareContent apyShareContent = new ShareContent();
				String summary_apy = summaryMap.get("summary_apy");
				String link_apy = longLinkMap.get("longLink_apy");
				HashMap<String, Object> apyExtraMap = new HashMap<>();
				// needShowToast is set only in this content's own extra map.
				apyExtraMap.put("needShowToast", true);
				apyShareContent.setUrl(link_apy);
				apyShareContent.setContent(TextUtils.isEmpty(summary_apy) ? shareSummary : summary_apy);
				apyShareContent.setTitle(articleTitle);
				apyShareContent.setImage(wxThumb);
				apyShareContent.setImgUrl(iconUrl);
				apyShareContent.setIconUrl(iconUrl);
				apyShareContent.setContentType("url");
				apyShareContent.setExtraInfo(apyExtraMap);

				// The token-share parameters go into wxshareContent's extra map, set just above,
				// with the long link as the confirm action and the article title as the title.
				fillShareParams(wxshareContent.getExtraInfo(), activity, articleTitle, iconUrl, longLinkMap.get("longLink_apy"), extraInfoMap);

				HashMap<Integer, ShareContent> contentMap = new HashMap<Integer, ShareContent>();
				// Only types 4, 16 and 1024 through 16384 get entries. Types 2, 8, 32, 256 and 512
				// are left out and fall back to wxshareContent, which is passed as the default
				// content below.
				for(int shareChannel : shareTypes){
					switch (shareChannel){
						case 4 :
							contentMap.put(shareChannel, wbshareContent);
							break;
						case 16 :
							contentMap.put(shareChannel, pyqshareContent);
							break;
						case 1024:
						case 2048:
						case 4096:
						case 8192:
						case 16384:
							contentMap.put(shareChannel, apyShareContent);
							break;
						default:
							LogCatUtil.debug(TAG, "shareType = " + shareChannel + ", is default shareContent");
							break;
					}
				}

				View shareAnchorView = activity.getWindow().getDecorView()
						.findViewById(android.R.id.content);
				String title = activity.getString(StringIds.OfficialAccountShareModel_104);

				// articleUrl becomes the share URL in the result reports.
				callShareService(activity, articleUrl, shareAnchorView, title,
						contentMap, wxshareContent, bizName);

            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
    }

	// shows the share dialog on the UI thread; channels missing from contentMap use apyShareContent
	private static void callShareService(Context activity, String shareUrl, View shareAnchorView, String title,
			HashMap<Integer, ShareContent> contentMap, ShareContent apyShareContent, String publickey) {
		LoggerFactory.getTraceLogger().debug(TAG, "call ShareService: Title: " + title + "  bizName: " + publickey);
        MicroApplicationContext microAppContext = AlipayApplication.getInstance()
                .getMicroApplicationContext();
        CommonShareService iShareService = (CommonShareService) microAppContext
                .findServiceByInterface(CommonShareService.class.getName());
		// Registers the result listener before queueing the dialog task; publickey is given both
		// to the listener and to the share call as its bizName.
		iShareService.setShareActionListener(new ShareActionCallback(publickey, shareUrl));
		UiThreadExecutor.runTask("publicPlatform_share", new ShareSubmitTask(iShareService, activity, shareAnchorView, title, contentMap, apyShareContent, publickey), 0L);
	}

	/**
	 * Writes a fixed set of keys into infoMap. bizType defaults to MY_LIFE and desc to a resource
	 * string, and each is replaced only when extraInfoMap has that key; those values must be
	 * Strings because of the casts. btn1A and endContent are always empty, btn2A holds link_apy,
	 * and preContent is a resource prefix followed by articleTitle.
	 */
	private static void fillShareParams(HashMap<String, Object> infoMap, Context activity, String articleTitle, String imageUrl, String link_apy, Map<String, Object> extraInfoMap) {
		String bizType = "MY_LIFE";
		String shareTitle = activity.getString(StringIds.share_token_desc);
		if(extraInfoMap != null) {
			if(extraInfoMap.containsKey("bizType")) {
				bizType = (String) extraInfoMap.get("bizType");
			}
			if(extraInfoMap.containsKey("desc")) {
				shareTitle = (String) extraInfoMap.get("desc");
			}
		}
		infoMap.put("bizType", bizType);
		infoMap.put("shareTitle", activity.getString(StringIds.share_token_title));
		infoMap.put("title", articleTitle);
		infoMap.put("desc", shareTitle);
		infoMap.put("icon", imageUrl);
		infoMap.put("btn1", activity.getString(StringIds.share_token_cancel));
		infoMap.put("btn1A", "");
		infoMap.put("btn2", activity.getString(StringIds.share_token_ok));
		infoMap.put("btn2A", link_apy);
		infoMap.put("preContent", activity.getString(StringIds.share_token_pre_content) + articleTitle);
		infoMap.put("endContent", "");
	}

}

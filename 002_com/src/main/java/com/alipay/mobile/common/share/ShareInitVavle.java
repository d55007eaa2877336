/*
 * Initialization task that connects the share service to other services through listeners. It sets
 * the share-menu flag for wallet use and sends group shares to GroupService and contact shares to
 * the social chat service. It also installs two filters for four share types: 8, 16, 256 and 512.
 * The token filter turns those shares into share-token requests and opens a help page if the token
 * fails. The other filter opens that help page directly. Any exception in setup is logged and ends
 * the run without being rethrown.
 */
package com.alipay.mobile.common.share;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.group.GroupService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * @brief 分享初始化类
 * 
 */
public class ShareInitVavle implements Runnable {
	@Override
	public void run() {
		// One catch covers the whole body, so a failure at any step skips every later
		// registration. For example, a null from the first ShareService lookup throws at the
		// setGroupShareListener call, and neither filter gets set.
		try {
			// Set first, so it stays set even if a later step throws.
			SharePopMenuHelper.isInWallet = true;
			GroupShareListener groupShare = new GroupShareListener() {

				@Override
				public void shareMessage(ShareContent content) {
					// The group service is looked up when a share happens, not during setup. If
					// the lookup returns null, the call throws into whoever invoked shareMessage.
					GroupService instance = (GroupService) LauncherApplicationAgent.getInstance()
							.getMicroApplicationContext().findServiceByInterface(GroupService.class.getName());
					instance.shareToGroups(content);
				}
			};

			((ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.findServiceByInterface(ShareService.class.getName())).setGroupShareListener(groupShare);
			LoggerFactory.getTraceLogger().warn( "ShareValve", "ShareServiceInit");

			// The share service is found again here through the external-service lookup. If this
			// returns null, the app name, the contact listener and both filters are all skipped.
			ShareService shareService = ((ShareService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
					ShareService.class.getName()));
			if (shareService != null) {
				shareService.setAppName("支付宝");
				// Contact shares go to the chat service, which is looked up on each call and
				// skipped when absent. The SMS callback does nothing.
				shareService.setContactShareListener(new ContactShareListener() {

					@Override
					public void shareMessage(ShareContent content) {
						SocialSdkChatService chatService = ((SocialSdkChatService) AlipayApplication
								.getInstance().getMicroApplicationContext()
								.getExtServiceByInterface(SocialSdkChatService.class.getName()));
						if (chatService != null)
							chatService.shareMessage(content);
					}

					@Override
					public void shareSMS(ShareContent content) {
					}
				});
				// Returns true for the four listed types, meaning the share is handled here: a
				// help page is opened and the share is logged with an empty bizType. All other
				// types return false.
				TencentFilterListener tencentFilterListener = new TencentFilterListener() {

					@Override
					public boolean isFilter(int shareType, ShareContent content) {
						boolean isFilter = false;
						// QQ friend, QQ zone, WeChat friend, WeChat timeline
						if (shareType == 512
								|| shareType == 256
								|| shareType == 8
								|| shareType == 16) {
							// The result is set before the try, so the share counts as filtered
							// even if building or opening the link fails.
							isFilter = true;
							try {
								LoggerFactory.getTraceLogger().info("TencentFilterListener", "go wxshare");
								String url = "https://ds.alipay.com/help/wxshare.htm";
								if (shareType == 512
										|| shareType == 256) {
									url = "https://ds.alipay.com/help/qqshare.htm";
								}
								// The help-page address is URL-encoded as a query value and placed
								// in an in-app scheme URI with a fixed appId, then passed to the
								// scheme service if one is found.
								String bizUrl = "alipays://platformapi/startapp?appId=20000095&url="
										+ URLEncoder.encode(url, "utf-8");

								SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
										.getMicroApplicationContext()
										.findServiceByInterface(SchemeService.class.getName());
								if (schemeService != null) {
									schemeService.process(Uri.parse(bizUrl));
								}
							} catch (Exception e) {
								LoggerFactory.getTraceLogger().error("shareFilter", e);
							}
							LoggerUtils.shareLog(shareType, "");
						}
						return isFilter;
					}

				};
				ShareTokenListener shareTokenListener = new ShareTokenListener() {

					@Override
					public boolean isFilter(final int shareType, final ShareContent content, String bizType, HashMap bizInfo) {
						// Returns true only when a share-token request was sent for one of the
						// four types. Any other type, null content, or an exception in either
						// stage returns false.
						LoggerFactory.getTraceLogger().info( "ShareTokenListener", "isFilter ? shareType = " + shareType);
						// QQ friend, QQ zone, WeChat friend, WeChat timeline
						if (shareType == 512
								|| shareType == 256
								|| shareType == 8
								|| shareType == 16) {

							ShareTokenService stService;
							ShareTokenData data;
							try {
								if (content == null) {
									LoggerFactory.getTraceLogger().error("ShareTokenListener", "content = null");
									return false;
								}
								// The share is logged before the token data is built, so it is
								// recorded even when a later step fails and false is returned.
								LoggerUtils.shareLog(shareType, bizType);
								LoggerFactory.getTraceLogger().info( "ShareTokenListener", "isFilter begin");
								MicroApplicationContext microApplicationContext = LauncherApplicationAgent
										.getInstance().getMicroApplicationContext();
								stService = (ShareTokenService) microApplicationContext.findServiceByInterface(ShareTokenService.class.getName());
								data = new ShareTokenData();
								data.title = content.getTitle();
								data.desc = content.getContent();
								// The image URL is preferred. The icon URL is used only when the
								// image URL is null, not when it is empty.
								String icon = content.getImgUrl();
								if (icon == null) {
									icon = content.getIconUrl();
								}
								data.icon = icon;

								HashMap shareInfo = content.getExtraInfo();
								// Button labels and targets, the share title and bizType come from
								// the content's extra map. Each stays null when the map or key is
								// missing. A non-String value makes its cast throw, which the
								// catch turns into false.
								String btn1 = null, btn1A = null, btn2 = null, btn2A = null, shareTitle = null, bizTypeA = null;
								if (shareInfo != null) {
									btn1 = (String) shareInfo.get("btn1");
									btn1A = (String) shareInfo.get("btn1A");
									btn2 = (String) shareInfo.get("btn2");
									btn2A = (String) shareInfo.get("btn2A");
									shareTitle = (String) shareInfo.get("shareTitle");
									bizTypeA = (String) shareInfo.get("bizType");
								}

								// Without a second-button target, the content URL is used. For
								// example, extra info lacking btn2A gives btn2A equal to
								// content.getUrl().
								if (TextUtils.isEmpty(btn2A)) {
									btn2A = content.getUrl();
								}
								data.btn1 = btn1;
								data.btn1A = btn1A;
								data.btn2 = btn2;
								data.btn2A = btn2A;
								data.shareTitle = shareTitle;
								data.bizType = bizTypeA;
								data.bizInfo = content.getExtraInfo();

								String channelId = null;
								// The default branch cannot be reached, because only the four
								// listed types get past the outer test.
								switch (shareType) {
								case 8:
									channelId = "WX";
									break;
								case 16:
									channelId = "WX-PYQ";
									break;
								case 512:
									channelId = "QQ";
									break;
								case 256:
									channelId = "QQ-ZONE";
									break;
								default:
									break;
								}
								// An existing channelId in bizInfo is kept. Otherwise it is added,
								// and a new map is created when bizInfo is null.
								if (data.bizInfo == null) {
									HashMap hashMap = new HashMap();
									hashMap.put("channelId", channelId);
									data.bizInfo = hashMap;
									LoggerFactory.getTraceLogger().info( "ShareTokenListener", "channelId = " + channelId);
								} else if (data.bizInfo.get("channelId") == null) {
									data.bizInfo.put("channelId", channelId);
									LoggerFactory.getTraceLogger().info( "ShareTokenListener", "channelId = " + channelId);
								} else {
									LoggerFactory.getTraceLogger().info( "ShareTokenListener", "channelId is not null!");
								}
							} catch (Throwable e) {
								LoggerFactory.getTraceLogger().info( "ShareTokenListener", "isFilter error 22 return false");
								LoggerFactory.getTraceLogger().error("ShareFilter", e);
								return false;
							}

							// This stage only sends the request. Success or failure arrives later
							// through the callback, and true is returned once the call itself does
							// not throw.
							try {
								ShareTokenCallback shareTokenCallback = new ShareTokenCallback() {

									@Override
									public void onFailed(int code, String message) {
										LoggerFactory.getTraceLogger().info( "ShareTokenListener", "failed");
										try {
											String bizUrl = null;
											String url = "https://ds.alipay.com/help/wxshare.htm";
											if (shareType == 512
													|| shareType == 256) {
												url = "https://ds.alipay.com/help/qqshare.htm";
											}
											bizUrl = "alipays://platformapi/startapp?appId=20000095&url="
													+ URLEncoder.encode(url, "utf-8");

											SchemeService schemeService = (SchemeService) AlipayApplication
													.getInstance().getMicroApplicationContext()
													.findServiceByInterface(SchemeService.class.getName());
											if (schemeService != null)
												schemeService.process(Uri.parse(bizUrl));
										} catch (Throwable e) {
											LoggerFactory.getTraceLogger().error("ShareTokenListener", e);
										}
									}

									@Override
									public void onSuccess(int code, String message) {
										LoggerFactory.getTraceLogger().info( "ShareTokenListener", "success");
									}
								};
								// If the token service lookup found nothing, stService is null;
								// the exception this raises is caught below and gives false.
								stService.shareTokenwithShareData(data, shareTokenCallback);
								LoggerFactory.getTraceLogger().info( "ShareTokenListener", "isFilter return true");
							} catch (Throwable e) {
								LoggerFactory.getTraceLogger().info( "ShareTokenListener", "isFilter error 11 return false");
								LoggerFactory.getTraceLogger().error("ShareTokenListener", e);
								return false;
							}

						} else {
							LoggerFactory.getTraceLogger().info( "ShareTokenListener", "isFilter error 33 return false");
							return false;
						}
						return true;
					}
				};
				LoggerFactory.getTraceLogger().info( "ShareTokenListener", "setShareTokenListener!!");
				// Both filters are registered only after they are built, and only when the
				// external lookup found the share service.
				shareService.setShareTokenListener(shareTokenListener);
				shareService.setTencentFilterListener(tencentFilterListener);
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("ShareInitVavle", e);
		}
	}
}

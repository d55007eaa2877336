/*
 * Sends a ShareContent to WeChat through IWXAPI, either as an image message or as a webpage
 * message. share first checks the api. When api.a() is false, the listener gets exception 40501.
 * When api.b() is false, it gets a plain ShareException, and either case can show a toast. When
 * the content has no image bytes but does have an image URL, the image is loaded through
 * ImageLoaderService, and WeixinImageListener calls sendToWeixin afterwards. Otherwise
 * sendToWeixin runs at once, filling in a default icon when the image is missing.
 */
package com.alipay.android.shareassist.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.shareassist.utils.ShareIsNeedToast;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.ImageLoaderService;
import com.alipay.mobile.share.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class WeixinApi {

	private ShareService.ShareActionListener actionListener;
	
	private int actionId;

	/**
	 * appId is used both to create the api and in api.a(appId), so it must be set before share is
	 * called.
	 */
	public static String appId = "";
	
	public static String appSecret = "";
	
	/**
	 * Appends the current time in milliseconds, for example "webpage" followed by 123456789. Both
	 * message types use the "webpage" prefix for req.a.
	 */
	private static String appendTimestamp(String url) {
		StringBuilder builder = new StringBuilder();
		builder.append(url);
		long time = System.currentTimeMillis();
		builder.append(time);
		return builder.toString();
	}
	
	static void sendToWeixin(final Context context,
			final IWXAPI api, final ShareContent content,
			final boolean shareToQuan) {

		// With no image, the default icon is compressed as PNG at quality 100, so both branches
		// always have image bytes.
		if (content.getImage() == null) {
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.def_share_icon);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
			content.setImage(output.toByteArray());
		}
		final String contentType = content.getContentType();
		// The image branch is chosen only when contentType equals ret. ret is public, static and
		// not final, so changing it changes which content type counts as an image.
		if (!TextUtils.isEmpty(contentType)
				&& ret.equals(contentType)) {
			// 发送图片
			WXImageObject imgObj = new WXImageObject();
			imgObj.a = content.getImage();
			imgObj.c = content.getImgUrl();
			
			WXMediaMessage msg = new WXMediaMessage(imgObj);
			msg.b = content.getTitle();
			msg.c = content.getContent();
			// thumbData from the extras becomes the thumbnail only if it is a byte[]. The cast
			// error for any other type is caught, and msg.d stays unset.
			if (content.getExtraInfo() != null) {
				Object object = content.getExtraInfo().get("thumbData");
				if (object != null){
					try {
                        msg.d = (byte[]) object;
                    } catch (Exception e) {
                    }
				}
			}
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.a = appendTimestamp("webpage");
			req.b = msg;
			// req.c is 1 when shareToQuan is true and 0 otherwise.
			req.c = shareToQuan ? 1 : 0;
			api.a(req);
		} else {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.a = content.getUrl();
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.b = content.getTitle();
			msg.c = content.getContent();
			// In the webpage branch, the image bytes serve as the thumbnail, msg.d.
			msg.d = content.getImage();
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.a = appendTimestamp("webpage");
			req.b = msg;
			req.c = shareToQuan ? 1 : 0;
			api.a(req);
		}
	}
	
	public final void share(Context context, ShareContent content,
			boolean shareToQuan, ShareService.ShareActionListener actionListener, int actionId) {
		this.actionId = actionId;
		this.actionListener = actionListener;
		final IWXAPI api = WXAPIFactory.a(context, appId);
		api.a(appId);
		if (!api.a()) {
			if(ShareIsNeedToast.isNeedToast(content)) {
				Toast.makeText(context, R.string.weixin_not_install, Toast.LENGTH_SHORT)
					.show();
			}
			if (actionListener != null) {
				actionListener.onException(actionId, new ShareException(context.getResources().getString(R.string.share_uninstall), 40501));
			}
			return;
		} else {
			if (api.b()) {
				final byte[] image = content.getImage();
				final String imgUrl = content.getImgUrl();
				// The image is loaded only when there are no bytes and the URL is non-empty. If
				// the service lookup or startLoad throws, nothing is sent and the action listener
				// is not called.
				if (image == null && !TextUtils.isEmpty(imgUrl)) {
					try {
						ImageLoaderService imageLoaderService = (ImageLoaderService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
								.findServiceByInterface(ImageLoaderService.class.getName());
						imageLoaderService.startLoad("BANK_ICON", null, imgUrl, new WeixinImageListener(this, content, context, api, shareToQuan), -1, -1);
					} catch (Exception e) {
						
					}
				} else {
					sendToWeixin(context, api, content, shareToQuan);
				}
			} else {
				if(ShareIsNeedToast.isNeedToast(content)) {
					Toast.makeText(context, R.string.weixin_not_support_api, Toast.LENGTH_SHORT)
						.show();
				}
				if (actionListener != null) {
					actionListener.onException(actionId, new ShareException());
				}
				return;
			}
		}
	}

	public static String ret = "image";
}

/*
 * Builds share payloads for each channel and hands them to the platform share service. share asks
 * createShareContent for a map keyed by integer channel id, seeded with contents from a
 * ShareContentFactory, then overlays the title, description and sometimes the URL from each
 * ShareInfo entry. The factory holds the shared text, URLs, image and button labels, so
 * initShareFactory must run before any content is built. Channels 8, 16, 256 and 512 always carry
 * a token extra-info map from buildZhiToken.
 */
package com.alipay.android.phone.wallet.o2ointl.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.ShareInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.share.CommonShareService;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BaseShareHelper {

	protected static final String TAG = "BaseShareHelper";
	
	protected static final String SHARE_ZHI_TOKEN_BIZ_TYPE = "O2OINTL_SHARE";
	
	public Context mContext;
	
	public BaseShareHelper(Context ctx) {
		this.mContext = ctx;
	}
	
	/**
	 * Seven channels are always present, and a ShareInfo for any other channel adds a default
	 * entry. Example: channelId "8" updates the preset token content and keeps its URL, while "32"
	 * creates newDefaultShareContent(32), which gets no token, and takes the entry's targetUrl if
	 * it is non-empty.
	 */
	protected HashMap createShareContent(ShareContentFactory shareContentFactory,
			List shareAttrs) {
		HashMap map = new HashMap<Integer, ShareContent>();
		map.put(Integer.valueOf(1024), shareContentFactory.newContactShareContent());
		map.put(Integer.valueOf(2048), shareContentFactory.newContactTimelineShareContent());
		map.put(Integer.valueOf(4), shareContentFactory.newWeiBoShareContent());
		// 以下几种渠道附加token
		map.put(Integer.valueOf(8), shareContentFactory.newShareContentZhi());
		map.put(Integer.valueOf(512), shareContentFactory.newShareContentZhi());
		map.put(Integer.valueOf(256), shareContentFactory.newShareContentZhi());
		map.put(Integer.valueOf(16), shareContentFactory.newShareContentZhi());
		if(shareAttrs == null)
			return map;
		Iterator iterator1 = shareAttrs.iterator();
		for(Iterator iterator = iterator1; iterator.hasNext(); ){
			ShareInfo shareAttr = (ShareInfo) iterator.next();
			// Null entries and blank channel ids are skipped instead of aborting the whole map.
			if(shareAttr == null || TextUtils.isEmpty(shareAttr.channelId))
				continue;
			Integer integer = null;
			try {
				// A non-numeric id such as "abc" is logged and leaves integer null, so the entry
				// is skipped below.
				integer = Integer.parseInt(shareAttr.channelId);
			} catch (NumberFormatException numberformatexception) {
				LogCatLog.e(TAG, (new StringBuilder()).append("Failed parse channel id to int:")
						.append(shareAttr.channelId).toString(), numberformatexception);
			}
			if(integer == null)
				continue;
			
			ShareContent shareContent = (ShareContent) map.get(integer);
			if(shareContent == null) {
				shareContent = shareContentFactory.newDefaultShareContent(integer.intValue());
				map.put(integer, shareContent);
			}
			// When several entries share a channel id, each one updates the same content in turn,
			// so later entries overwrite earlier ones.
			updateShareContent(shareContent, shareAttr, integer.intValue());
		}
		return map;
	}
	
	/**
	 * Prefixes the business name with a fixed id and an underscore: "shop" becomes
	 * "20000870_shop".
	 */
	protected String getShareBizName(String bizName) {
		return String.format("%s_%s", new Object[]{"20000870", bizName});
	}
	
	/**
	 * Returns false for 1024, 2048, 8, 16, 256 and 512, whose factory-built URL is kept, and true
	 * for every other id, including the preset channel 4.
	 */
	protected static boolean needResetUrl(int channelID) {
		while (channelID == 1024
				|| channelID == 2048
				|| channelID == 8
				|| channelID == 512
				|| channelID == 256
				|| channelID == 16){
			return false;
		}
		return true;
	}
	
	protected static void updateShareContent(ShareContent shareContent,
			ShareInfo shareAttr, int channelID) {
		if(shareAttr == null)
			return;
		if(!TextUtils.isEmpty(shareAttr.title))
			shareContent.setTitle(shareAttr.title);
		// The description is copied even when null or empty, so an entry without desc clears the
		// factory text, while the title is replaced only when non-empty.
		shareContent.setContent(shareAttr.desc);
		if(needResetUrl(channelID) && !TextUtils.isEmpty(shareAttr.targetUrl))
			shareContent.setUrl(shareAttr.targetUrl);
	}
	
	/**
	 * Returns the first non-null entry flagged defaultChannel, or null when the list is null or no
	 * entry is flagged.
	 */
	public static ShareInfo getDefaultChannelParam(List shareAttrs) {
		if(shareAttrs == null)
			return null;
		Iterator iterator = shareAttrs.iterator();
		
		for(Iterator iterator1 = iterator; iterator1.hasNext();){
			ShareInfo shareAttr = (ShareInfo) iterator1.next();
			if(shareAttr != null && shareAttr.defaultChannel)
				return shareAttr;
		}
		
		return null;
	}
	
	public void share(View contentView, String shareBiz,
			ShareContentFactory shareContentFactory, List shareAttrs) {
		CommonShareService cSS = (CommonShareService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
		try {
			Context ctx = mContext;
			String titleText = mContext.getString(R.string.share);
			HashMap stringsharecontentmap = createShareContent(shareContentFactory, shareAttrs);
			ShareContent sharecontent = shareContentFactory.newDefaultShareContent();
			String shareBizName = getShareBizName(shareBiz);
			cSS.share(ctx, contentView, titleText, stringsharecontentmap, sharecontent, shareBizName, null, null);
		} catch (Exception exception) {
			// Any exception while building or sending, including from a null service, is only
			// logged at debug level, and the caller gets no error.
			LogCatLog.d(TAG, (new StringBuilder()).append(exception.toString()).toString());
		}
	}

	/**
	 * Holds the text, URLs, bitmap and button labels shared by every channel's content; subclasses
	 * customise it through fillShareInfo and the overridable getters.
	 */
	public static class ShareContentFactory {

		public Context mContext;
		public String mShareTitle;
		protected String mShareContent;
		protected String mShareUrl;
		public String mShareImageUrl;
		protected String mZhiTipLeft;
		protected String mZhiTipRight;
		protected Bitmap mBitmap;
		protected String mPreContent;
		/**
		 * Derived from mShareUrl by getShareSchemeUrl and used by the contact and timeline
		 * contents and as the token's btn2A; the other contents use mShareUrl.
		 */
		protected String mShareSchemaUrl;

		public ShareContentFactory(final Context context) {
			this.mContext = context;
		}

		/** 初始化一些分享内容 */
		public void initShareFactory(final ShareInfo shareInfo){
			// Order matters: ShareInfo values are copied first, fillShareInfo may override them,
			// and the scheme URL and pre-content are then derived from the final values. The
			// default title is applied last, so a title set by a subclass is kept.
			if(shareInfo!=null){
				// 获取配置的shareinfo里面的分享内容
				mShareTitle = shareInfo.title;
				mShareContent = shareInfo.desc;
				mShareUrl = shareInfo.targetUrl;
			}

			// 由子类填充分享内容
			fillShareInfo();

			// 对 mShareUrl 进行封装
			mShareSchemaUrl = getShareSchemeUrl();
			// 生成分享前言信息
			mPreContent = getPreContent(getShareContent());
			// 设置左右按钮文字
			mZhiTipLeft = mContext.getString(R.string.share_zhi_cancel);
			mZhiTipRight = mContext.getString(R.string.share_zhi_check);

			// 标题为空时使用默认标题
			if(TextUtils.isEmpty(mShareTitle)){
				mShareTitle = mContext.getString(R.string.share);

			}
		}

		/**
		 * 供子类填充具体的分享内容
		 */
		public void fillShareInfo(){

		}


		/** 返回分享的内容 */
		public String getShareContent(){
			return mShareContent;
		}

		/** 获取分享时需要带的Url */
		public String getShareSchemeUrl(){
			return mShareUrl;
		}

		/** 预生成的消息内容 */
		public String getPreContent(String shareContent){
			return mContext.getString(R.string.share_zhi_common_pre_info, shareContent);

		}

		/** 扩展信息 */
		public HashMap getExtraInfo(){
			return null;
		}

		/** 用于被分享联系人分享内容的展示   */
		public ShareContent newContactShareContent(){
			// Unlike newDefaultShareContent, this uses the shopInfo type and mShareSchemaUrl, and
			// attaches getExtraInfo when it is non-null.
			ShareContent content = new ShareContent();
			content.setTitle(mShareTitle);
			content.setContent(mShareContent);
			content.setContentType("shopInfo");
			content.setUrl(mShareSchemaUrl);
			content.setImgUrl(mShareImageUrl);
			HashMap contentMap = getExtraInfo();
			if(contentMap!=null){
				content.setExtraInfo(contentMap);
			}
			return content;
		}

		/** 用于被分享朋友圈内容的展示   */
		public ShareContent newContactTimelineShareContent(){
			ShareContent content = new ShareContent();
			content.setTitle(mShareTitle);
			content.setContent(mShareContent);
			content.setContentType("url");
			content.setUrl(mShareSchemaUrl);
			content.setImgUrl(mShareImageUrl);
			return content;
		}

		/** 通用ShareContent */
		public ShareContent newDefaultShareContent(){
			ShareContent content = new ShareContent();
			content.setTitle(mShareTitle);
			content.setContent(mShareContent);
			content.setContentType("url");
			content.setUrl(mShareUrl);
			content.setImgUrl(mShareImageUrl);
			return content;
		}

		/**   置位微博的   */
		public ShareContent newWeiBoShareContent(){
			ShareContent content = new ShareContent();
			content.setTitle(mShareTitle);
			content.setContent(mShareContent);
			content.setContentType("url");
			content.setUrl(mShareUrl);
			// A bitmap takes precedence and is encoded as PNG bytes; otherwise the image bytes are
			// cleared and the image URL is set only when non-empty.
			if(mBitmap!=null){
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				mBitmap.compress(CompressFormat.PNG, 100, output);
				content.setImage(output.toByteArray());
			}else{
				content.setImage(null);
				if (!TextUtils.isEmpty(mShareImageUrl)) {
					content.setImgUrl(mShareImageUrl);
				}

			}
			return content;
		}

		/** 附带token的分享内容 */
		public ShareContent newShareContentZhi(){
			ShareContent content = new ShareContent();
			content.setTitle(mShareTitle);
			content.setContent(mShareContent);
			content.setContentType("shopInfo");
			content.setUrl(mShareUrl);
			content.setImgUrl(mShareImageUrl);
			buildZhiToken(content);
			return content;
		}

		/** 按渠道生成默认分享内容, 需要时附加token */
		public ShareContent newDefaultShareContent(int channalID){
			ShareContent sharecontent = newDefaultShareContent();
			// Only 8, 16, 256 and 512 get a token here; keep this set in step with the channels
			// that createShareContent presets with newShareContentZhi.
			if(isNeedAppendToken(channalID))
				buildZhiToken(sharecontent);
			return sharecontent;
		}

		protected boolean isNeedAppendToken(int channalID) {
			return channalID == 512 || channalID == 256 || channalID == 8 || channalID == 16;
		}

		/**
		 * Reads mPreContent, the button labels and mShareSchemaUrl, so these are null unless
		 * initShareFactory has run; endContent is always empty.
		 */
		protected void buildZhiToken(ShareContent shareContent) {
			if(shareContent!= null){
				HashMap map = new HashMap();
				map.put("bizType", SHARE_ZHI_TOKEN_BIZ_TYPE);
				map.put("preContent", mPreContent);
				map.put("endContent", "");
				map.put("btn1", mZhiTipLeft);
				map.put("btn2", mZhiTipRight);
				map.put("btn2A", mShareSchemaUrl);
				shareContent.setExtraInfo(map);
			}
		}

		/**
		 * Must be set before newWeiBoShareContent runs, because the bitmap is read only at build
		 * time.
		 */
		public void setBitmap(Bitmap bitmap) {
			mBitmap = bitmap;
		}
	}
}

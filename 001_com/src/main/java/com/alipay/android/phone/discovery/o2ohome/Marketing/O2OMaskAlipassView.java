/*
 * Shows a white panel that lists pass items from a KBRedMindResultSerializable and closes itself
 * through a route message when the user acts on it. addPassView must run before the panel shows
 * anything useful: it stores the result, fills the three header texts (with string-resource
 * defaults) and builds one clickable row per RedMindInfoSerializable. Tapping a row or the "more"
 * text logs the click, opens a URL and posts a close request to the marketing presenter rather
 * than hiding the view directly. show() and close() only toggle visibility, and close() also
 * notifies the registered close listener.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 卡券红点蒙层
 */
public class O2OMaskAlipassView extends APFrameLayout {

	private static final String TAG = "O2OMaskAlipassView";
	private OnClickAlipassCloseListener mClickAlipassCloseListener;
	private MultimediaImageService mImageService;
	/**
	 * Set by addPassView and read later by the "more" click handler, so that handler sees
	 * whichever result was passed last.
	 */
	KBRedMindResultSerializable mKbRedMindResult;

	private APLinearLayout maskContent;
	private APTextView moreDiscount;
	private APTextView mTopText;	// 卡券包顶部文案
	private APTextView mSecondText;	// 卡券包第二行文案

	public O2OMaskAlipassView(Context context) {
		super(context);
		initView(context);
	}

	public O2OMaskAlipassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The layout is attached to this frame (attachToRoot true), so the findViewById calls
		// below search the inflated children.
		LayoutInflater.from(context).inflate(R.layout.kb_view_ad_alipass, this, true);
		setBackgroundColor(Color.parseColor("#ffffff"));
		maskContent = (APLinearLayout) findViewById(R.id.maskContent);
		moreDiscount = (APTextView) findViewById(R.id.moreDiscount);

		moreDiscount.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any click for which CommonUtils.isFastClick() reports true is dropped before
				// logging or navigation.
				if (CommonUtils.isFastClick()) {
					return;
				}
				MonitorLogWrap.behavorClick("UC-KB-151222-148", "kbpopclk", new String[] { "crm","kqlist" });// 日志埋点
				// The click is always logged, but it only navigates and closes when addPassView
				// has stored a result with a non-blank moreListUrl.
				if(mKbRedMindResult != null && !StringUtils.isBlank(mKbRedMindResult.moreListUrl)){
					AlipayUtils.executeUrl(mKbRedMindResult.moreListUrl);
					postMsgToCloseMask();
				}
			}
		});
		mTopText =  (APTextView) findViewById(R.id.maskAlipassTopText);
		mSecondText =  (APTextView) findViewById(R.id.maskAlipassSecondText);
	}

	/**
	 * 通知关闭蒙层
	 */
	final void postMsgToCloseMask(){
		// The mask does not hide itself here; a message with this identifier is routed to the
		// receiver registered as "O2oMarketingPresenter", which decides how to close it.
		BaseRouteMessage baseRouteMessage = new BaseRouteMessage();
		baseRouteMessage.setIdentifier("ROUTE_UI_CLOSE_ALIPASS_MASK");
		RouteManager.getInstance().post(baseRouteMessage, "O2oMarketingPresenter");
	}

	/**
	 * Each call replaces all previous rows; with a null result or a null or empty list the rows
	 * are cleared and the header texts keep their old values.
	 */
	public void addPassView(final Context context, final KBRedMindResultSerializable kbRedMindResult) {
		mKbRedMindResult = kbRedMindResult;
		if(maskContent != null){
			maskContent.removeAllViews();
			// One params object is shared by every row: 80 dp high with a top margin of 10, which
			// is in pixels, not dp.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					CommonUtils.dp2Px(80));
			params.setMargins(0, 10, 0, 0);
			if(kbRedMindResult != null && kbRedMindResult.redMindInfoList != null && kbRedMindResult.redMindInfoList.size() > 0){
				// 卡券蒙层top文案
				if(mTopText == null){
					// Views missing at construction are looked up again here before their text is
					// set.
					mTopText =  (APTextView) findViewById(R.id.maskAlipassTopText);
				}
				// 卡券蒙层second文案
				if(mSecondText == null){
					mSecondText =  (APTextView) findViewById(R.id.maskAlipassSecondText);
				}
				// 卡券蒙层更多优惠
				if(moreDiscount == null){
					moreDiscount = (APTextView) findViewById(R.id.moreDiscount);
				}
				// Each header text uses the server value when it is non-blank, otherwise the
				// matching string resource.
				if(!StringUtils.isBlank(mKbRedMindResult.followingDiscount)){
					mTopText.setText(mKbRedMindResult.followingDiscount);
				} else {
					// 默认卡券蒙层top文案
					mTopText.setText(R.string.kb_alipass_mask_top);
				}
				if(!StringUtils.isBlank(mKbRedMindResult.viewPassDetails)){
					mSecondText.setText(mKbRedMindResult.viewPassDetails);
				} else {
					// 默认卡券蒙层second文案
					mSecondText.setText(R.string.kb_alipass_mask_second);
				}
				if(!StringUtils.isBlank(mKbRedMindResult.moreDiscount)){
					moreDiscount.setText(mKbRedMindResult.moreDiscount);
				} else {
					// 默认卡券蒙层更多优惠
					moreDiscount.setText(R.string.kb_alipass_mask_more_discount);
				}
				for (final RedMindInfoSerializable serializable : kbRedMindResult.redMindInfoList) {

					// Inflated with no parent, so the row gets its layout params only when it is
					// added to maskContent below.
					APRelativeLayout itemLayout = (APRelativeLayout) LayoutInflater.from(context).inflate(R.layout.kb_alipass_mask_item, null, true);
					final APImageView logoView = (APImageView) itemLayout.findViewById(R.id.iv_logo);
					final APTextView logoTextView = (APTextView) itemLayout.findViewById(R.id.tv_logoText);
					final APTextView secondLogoTextView = (APTextView) itemLayout.findViewById(R.id.tv_secondLogoText);
					final APTextView validTextView = (APTextView) itemLayout.findViewById(R.id.tv_validText);


					// A blank logo leaves the image view as the layout defines it; no load is
					// started.
					if (!StringUtils.isBlank(serializable.logo)) {
						setHrefUrl(serializable.logo, logoView);
					}
					// Each optional text view is hidden with GONE when its value is blank, so it
					// takes no space in the row.
					if(!StringUtils.isBlank(serializable.logoText)){
						logoTextView.setVisibility(VISIBLE);
						logoTextView.setText(serializable.logoText);
					}else {
						logoTextView.setVisibility(GONE);
					}

					if(!StringUtils.isBlank(serializable.secondLogoText)){
						secondLogoTextView.setVisibility(VISIBLE);
						secondLogoTextView.setText(serializable.secondLogoText);
					}else {
						secondLogoTextView.setVisibility(GONE);
					}

					if(!StringUtils.isBlank(serializable.validText)){
						validTextView.setVisibility(VISIBLE);
						validTextView.setText(serializable.validText);
					}else {
						validTextView.setVisibility(GONE);
					}

					itemLayout.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (CommonUtils.isFastClick()) {
								return;
							}
							// The pass id is added to the click log so the tapped item can be
							// identified.
							MonitorLogWrap.behavorClick("UC-KB-151222-148", "kbpopclk", new String[] { "crm","detail",serializable.passId });// 日志埋点
							// The "src" parameter is merged into the detail URL before it is
							// opened, then the close request is posted.
							AlipayUtils.executeUrl(DtLogUtils.mergeParamToUrl(
									serializable.passDetailUrl, "src",
									"37"));
							postMsgToCloseMask();
						}
					});
					// The colour string goes through Color.parseColor, which throws
					// IllegalArgumentException for text it cannot parse.
					if (!StringUtils.isBlank(serializable.bgColore)) {
						itemLayout.setBackgroundColor(Color.parseColor(serializable.bgColore));
					}
					maskContent.addView(itemLayout, params);
				}
			}
		}
	}

	/**
	 * Hides the view in place and informs the listener, unlike postMsgToCloseMask, which only
	 * sends a route message.
	 */
	public void close() {
		this.setVisibility(View.GONE);
		if (mClickAlipassCloseListener != null) {
			mClickAlipassCloseListener.onClickAlipassClose();
		}
	}

	/**
	 * The image service is looked up once and cached in mImageService; the image then loads
	 * asynchronously into the given view.
	 */
	public void setHrefUrl(String url,APImageView imageView) {
		if (mImageService == null) {
			mImageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
		}
		if (CommonUtils.isDebug){
			LoggerFactory.getTraceLogger().debug(TAG,"url:"+url);
		}

		//异步加载图片
		mImageService.loadOriginalImage(url, imageView, null, new APImageDownLoadCallback() {
			@Override
			public void onProcess(String s, int i) {

			}

			@Override
			public void onSucc(APImageDownloadRsp arg0) {
				// Success and error callbacks only log; on failure the image view is left
				// unchanged.
				if (arg0.getRetmsg().getCode().equals(APImageRetMsg.RETCODE.SUC)){
					if (CommonUtils.isDebug){
						LoggerFactory.getTraceLogger().debug(TAG,"卡券红点蒙层 APImageRetMsg.RETCODE.SUC");
					}
				}
			}

			@Override
			public void onError(APImageDownloadRsp arg0,Exception e) {
				LoggerFactory.getTraceLogger().error(TAG,"卡券红点蒙层 error: ", e);
			}
		},"O2O_home");
	}


	public void setOnClickAlipassCloseListener(OnClickAlipassCloseListener listener) {
		this.mClickAlipassCloseListener = listener;
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	public interface OnClickAlipassCloseListener {
		void onClickAlipassClose();
	}
}

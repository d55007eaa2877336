/*
 * Shows a red envelope card: an optional title text plus either a default envelope image with a
 * cover or a full gift image. bindData reads the link info and title fields from the template JSON
 * and stores them in fields. refreshView then uses those fields to set up the text and pick the
 * image branch by giftTheme, so bindData must run first. Both image branches attach the same click
 * listener, built from this view.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import org.json.JSONObject;

public class RedEnvelope extends BaseCardView {

	String actionUrl;
	private String thumbUrl;
	private APImageView coverImage;
	private APImageView envelopeImage;
	private CommonTextView textView;
	private APImageView fullImage;
	private String giftTheme;
	private int defaultWidth;
	private int defaultHeight;
	private int bigWidth;
	private int bigHeight;
	private String title;
	private String action;

	public RedEnvelope(Context context) {
		super(context);
	}

	@Override
	protected void bindData(BaseCard data, BaseMenuRouter menuRouter, CardDataChangedListener actionListener, RelationProcessor relationProcessor) {
		// This call is outside the try block, so only the field reads below are covered by the
		// catch.
		JSONObject templateDataObj = data.getTemplateDataJsonObj();
		try {
			JSONObject linkInfoObj = templateDataObj.optJSONObject("linkInfo");
			// If linkInfo is absent, an empty object stands in, so the link fields below become
			// empty instead of keeping the values from the previous bind.
			if (linkInfoObj == null) {
				linkInfoObj = new JSONObject();
			}
			// optString returns "" for missing keys, so each field is reset on every bind rather
			// than left null.
			thumbUrl = linkInfoObj.optString("androidThumb");
			actionUrl = linkInfoObj.optString("action");
			giftTheme = linkInfoObj.optString("giftTheme");
			title = templateDataObj.optString("title");
			action = templateDataObj.optString("action");
			if (!TextUtils.isEmpty(data.clientCardId)) {
				// Query parameters are added with "&". Example: action "x?a=1", clientCardId "c1"
				// and bizNo "f9" give "x?a=1&clientFeedId=c1&feedId=f9". Each is skipped when its
				// id is empty.
				actionUrl = actionUrl + "&clientFeedId=" + data.clientCardId;
			}
			if (!TextUtils.isEmpty(data.bizNo)) {
				actionUrl = actionUrl + "&feedId=" + data.bizNo;
			}
			// The whole-card action uses the top-level "action", not the link info action built
			// above.
			setWholeAction(action);
		} catch (Exception e) {
			SocialLogger.error("cawd", e);
		}
	}

	@Override
	protected void inflateLayout(Context context) {
		inflate(context, R.layout.layout_red_envelope, this);
		envelopeImage = (APImageView) findViewById(R.id.iv_red_envelope);
		fullImage = (APImageView) findViewById(R.id.iv_red_envelope_full);
		coverImage = (APImageView) findViewById(R.id.iv_envelope_cover);
		textView = (CommonTextView) findViewById(R.id.tv_text);
	}

	@Override
	protected void refreshView() {
		if (!TextUtils.isEmpty(title)) {
			textView.setVisibility(View.VISIBLE);
			textView.setCardData(mCardData);
			textView.setText(title);
			// When unfolded, the text is not folded, has no line limit and offers no unfold
			// toggle. Otherwise it is capped at 6 lines, and the source tag decides whether it can
			// be unfolded.
			textView.setIsFold(!mTVUnfold);
			textView.getTextView().setLineSpacing(0, 1.2f);
			if (mTVUnfold) {
				textView.setSupportUnFold(false);
				textView.setMaxLines(Integer.MAX_VALUE);
			} else {
				textView.setMaxLines(6);
				textView.setSupportUnFold(BaseHelperUtil.isSupportUnfoldText(mSourceTag));
			}
			textView.setCanCopy(true);
			// Tapping the text follows the link only when the whole-card click is not shielded.
			textView.setCanJump(!mShieldWholeClick);
			textView.setLink(action);
			textView.setCardEventListener(mEventListener);
		}
		// This also runs for an empty title and clears the old text. The view's visibility is not
		// changed in that case, so it stays as last set.
		textView.setText(title);

		// With no gift theme, the thumbnail loads into the default-size envelope with the cover on
		// top, and taps go through the cover. With a theme, only the larger full image shows and
		// takes the taps. Each branch has its own loading placeholder.
		if (TextUtils.isEmpty(giftTheme)) {
			defaultWidth = getResources().getDimensionPixelOffset(R.dimen.default_envelope_width);
			defaultHeight = getResources().getDimensionPixelOffset(R.dimen.default_envelope_height);
			envelopeImage.setVisibility(View.VISIBLE);
			coverImage.setVisibility(View.VISIBLE);
			fullImage.setVisibility(View.GONE);
			DisplayImageOptions options = new DisplayImageOptions.Builder().width(defaultWidth).height(defaultHeight).showImageOnLoading(getResources().getDrawable(R.drawable.red_envelope)).build();
			loadImage(thumbUrl, envelopeImage, options, mImgCallback, MultiCleanTag.ID_ICON);
			coverImage.setOnClickListener(clickListener);
		} else {
			bigWidth = getResources().getDimensionPixelOffset(R.dimen.big_envelope_width);
			bigHeight = getResources().getDimensionPixelOffset(R.dimen.big_envelope_height);
			coverImage.setVisibility(View.GONE);
			envelopeImage.setVisibility(View.GONE);
			fullImage.setVisibility(View.VISIBLE);
			fullImage.setOnClickListener(clickListener);
			DisplayImageOptions options = new DisplayImageOptions.Builder().width(bigWidth).height(bigHeight).showImageOnLoading(getResources().getDrawable(R.drawable.ic_gift_new)).build();
			loadImage(thumbUrl, fullImage, options, mImgCallback, MultiCleanTag.ID_ICON);
		}
	}

	/**
	 * Created once per instance, after the superclass constructor returns, and shared by both
	 * image branches of refreshView.
	 */
	private View.OnClickListener clickListener = new RedEnvelopeClickListener(this);

}

/*
 * Shows one block of text for a card and styles it according to the card's template id. bindData
 * picks the JSON key by template id and reads that text. It turns the text into a Spanned through
 * RichTextManager, or reuses one already cached in the card's processed data. It also wires the
 * card's action into the CommonTextView. refreshView then sets gravity, colour, size, padding,
 * line limit, folding and copy support for that template and applies the Spanned, so it depends on
 * bindData having run for the current card.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import org.json.JSONObject;

public class SimpleText extends BaseCardView {
	CommonTextView textView;

	/**
	 * Passed only to getAllSpannedString so that network images inside the rich text can report
	 * back to this view.
	 */
	private OnNetImageLoadCallBack imageLoadCallback = new SimpleTextImageCallback(this);
	/**
	 * Result of the last bindData; stays null when the card had no cached span and its content was
	 * blank.
	 */
	private Spanned spannedText;
	
	public SimpleText(Context context) {
		super(context);
	}

	public SimpleText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void inflateLayout(Context context) {
		inflate(context, R.layout.card_simple_text, this);

		textView = (CommonTextView) findViewById(R.id.simple_text);
	}

	@Override
	public void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
			CardDataChangedListener dataListener, RelationProcessor relationProcessor) {
		mCardData = cardData;
		
		JSONObject jsonObject = cardData.getTemplateDataJsonObj();
		//设置文本展示
		String content = "";
		spannedText = null;
		// The template id picks the JSON key: lifeText reads content, socialText, socialLogText
		// and biz020 read title, and biz010 and biz013 read desc. Any other id leaves content as
		// an empty string, so nothing is parsed below.
		if ("lifeText".equals(mCardData.templateId)) {
			content = jsonObject.optString("content");
		} else if ("socialText".equals(mCardData.templateId)
				|| "socialLogText".equals(mCardData.templateId)
				|| "biz020".equals(mCardData.templateId)) {
			content = jsonObject.optString("title");
		} else if ("biz010".equals(mCardData.templateId) || "biz013".equals(mCardData.templateId)) {
			content = jsonObject.optString("desc");
		}

        // Slot 6 of the processed data holds a previously built Spanned; when present it is used
        // directly and the content is not parsed again.
        spannedText = (Spanned) cardData.getProcessedData(6);
        
        // Parsing runs only when there is no cached span and the content is not blank.
        if(spannedText == null&&StringUtils.isNotBlank(content)){
        	// Common span cards resolve links through the card's link tag map. Other cards use the
        	// relation map, which is null when no processor is given, along with the image
        	// callback.
        	if (CommonUtil.isCommonSpanCard(mCardData)) {
    			spannedText = RichTextManager.getInstance().getCommonSpannedString(mContext, content,mCardData.getLinkTagMap());
    		} else {
    			spannedText = RichTextManager.getInstance().getAllSpannedString(mContext, content, 
    					relationProcessor != null ? relationProcessor.getRelationMap():null, true, imageLoadCallback);
    		}
        	// Only long results are cached. For example, a 120-character span is rebuilt on every
        	// bind, while a 600-character one is stored in slot 6 and reused next time.
        	if(spannedText.length() > 500) {
        		cardData.putProcessedData(6, spannedText);  
        	}
        }
        
        // The same action string drives both the whole-card click and the text view's link.
        String ationString = jsonObject.optString("action");
        setWholeAction(ationString);
        
        textView.setCardData(mCardData);
        textView.setCardEventListener(mEventListener);
        // The text can jump only when whole-card clicks are not shielded.
        textView.setCanJump(!mShieldWholeClick);
        textView.setLink(ationString);
		
	}

	@Override
	public void refreshView() {

        // biz010, biz013 and biz020 get fixed single-purpose styles with folding, unfolding and
        // copying turned off. Every other template falls through to the final branch.
        if("biz010".equals(mCardData.templateId)){
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        	textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));
            textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.simple_text_size_life));
        	int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.biz010_text_left_padding);
            int t_padding = mContext.getResources().getDimensionPixelOffset(R.dimen.biz010_text_top_padding);
            textView.setPadding(padding, t_padding, padding, t_padding);
            // biz010 is centred grey text capped at two lines, padded more at the sides than top
            // and bottom.
            textView.setMaxLines(2);
        	textView.setIsFold(false);
        	textView.setSupportUnFold(false);
        	textView.setCanCopy(false);
        	textView.getTextView().setLineSpacing(0, 1.0f);

		}else if("biz013".equals(mCardData.templateId)){
			textView.setGravity(Gravity.LEFT);
			textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));
			int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.biz010_text_top_padding);
			textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.simple_text_size_life));
			textView.setPadding(padding, padding, padding, padding);
			textView.setMaxLines(2);
			textView.setIsFold(false);
			textView.setSupportUnFold(false);
			textView.setCanCopy(false);
			textView.getTextView().setLineSpacing(0, 1.0f);
		}else if("biz020".equals(mCardData.templateId)){
			textView.setGravity(Gravity.LEFT);
			textView.setTextColor(Color.parseColor("#000000"));
			textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.biz001_notify_title_text_size));
			int left = mContext.getResources().getDimensionPixelOffset(R.dimen.biz010_text_left_padding);
			int right = mContext.getResources().getDimensionPixelOffset(R.dimen.card_general_left_margin);
			int top = mContext.getResources().getDimensionPixelOffset(R.dimen.biz010_text_top_padding);
			textView.setPadding(right, left, top, left);
			// biz020 is black text limited to one line.
			textView.setMaxLines(1);
			textView.setIsFold(false);
			textView.setSupportUnFold(false);
			textView.setCanCopy(false);
			textView.getTextView().setLineSpacing(0, 1.0f);
		} else {
			// The remaining templates share left gravity, black text and even padding; only the
			// text size differs between lifeText and the rest.
			if ("lifeText".equals(mCardData.templateId)) {
	            textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.simple_text_size_life));
			} else {
	            textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.simple_text_size_social));
			}
            textView.setGravity(Gravity.LEFT);
			textView.setTextColor(Color.parseColor("#000000"));
			int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.biz010_text_top_padding);
			textView.setPadding(padding, padding, padding, padding);

			if ("lifeText".equals(mCardData.templateId)) {
				// lifeText shows every line without folding and cannot be copied.
				textView.setMaxLines(Integer.MAX_VALUE);
				textView.setIsFold(false);
				textView.setSupportUnFold(false);
				textView.setCanCopy(false);
				textView.getTextView().setLineSpacing(0, 1.0f);
			} else if ( ("socialText".equals(mCardData.templateId) || "socialLogText".equals(mCardData.templateId)) ){
				// Folding follows mTVUnfold. Unfolded shows all lines with no unfold control.
				// Folded caps at six lines and offers unfolding only when the source tag supports
				// it.
				textView.setIsFold(!mTVUnfold);
				if (mTVUnfold) {
					textView.setMaxLines(Integer.MAX_VALUE);
					textView.setSupportUnFold(false);
				} else {
					textView.setMaxLines(6);
					textView.setSupportUnFold(BaseHelperUtil.isSupportUnfoldText(mSourceTag));
				}
				textView.setCanCopy(true);
				// Social templates use a 1.2 line-spacing multiplier; the catch-all branch below
				// keeps 1.0.
				textView.getTextView().setLineSpacing(0, 1.2f);
			} else {
				textView.setIsFold(!mTVUnfold);
				if (mTVUnfold) {
					textView.setSupportUnFold(false);
					textView.setMaxLines(Integer.MAX_VALUE);
				} else {
					textView.setMaxLines(6);
					textView.setSupportUnFold(BaseHelperUtil.isSupportUnfoldText(mSourceTag));
				}
				textView.setCanCopy(true);
				textView.getTextView().setLineSpacing(0, 1.0f);
			}
		}

		// spannedText may still be null here when the card had neither a cached span nor usable
		// content.
		textView.setText(spannedText);

	}
}

/*
 * Renders a single-block text card with an optional title, a rich-text body and a bottom time
 * label. bindData stores the card, parses lifeText content into styled text, and gives the
 * CommonTextView its card data, event listener, jump flag and link. It also reads the title and
 * topBar.formatDate. refreshView shows or hides the title and body from those values and then
 * updates the time label. forceRefreshView runs the base refresh and then updates only the time
 * label.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.cardbiz.lifecard.view.TemplateBottomView;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;

import org.json.JSONObject;

/**
 * 单行卡片
 *
 */
public class SimpleText extends BaseCardView {

    private String title;
    /**
     * Styled body text; null when the card is not lifeText or its content is blank.
     */
    Spanned contentSpanned;

    private TemplateBottomView timeView;
    private APTextView titleText;
    CommonTextView contentText;

    /**
     * Passed to the rich-text parser so that images inside the content can call back into this
     * view after they load.
     */
    private RichTextManager.OnNetImageLoadCallBack netImageCallBack = new ImageLoadInvalidateCallback(this);
    /**
     * A value of 0 or less hides the bottom time.
     */
    private long formatDate;

    public SimpleText(Context context) {
        super(context);
    }

    public SimpleText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 刷新底部时间
     */
    private void refreshBottomTime(){
        // Clearing the left title when hidden keeps an old time string from staying in the reused
        // view.
        if (formatDate <=0){
            timeView.setVisibility(View.GONE);
            timeView.setLeftTtile(null);
        }else{
            timeView.setVisibility(View.VISIBLE);
            String timeString = DateUtil.getCardTimeString(mContext, mCardData.getBaseTimeStamp(), formatDate);
            timeView.setLeftTtile(timeString);
        }
    }


    @Override
    public void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
                         CardDataChangedListener listener, RelationProcessor relationProcessor) {
        // setCardData runs first so mCardData already refers to this card when contentText and
        // refreshBottomTime read it.
        setCardData(cardData);
        JSONObject json = cardData.getTemplateDataJsonObj();
        // Reset so a card whose content is missing or blank does not show the body from a previous
        // bind.
        contentSpanned = null;
        String mContent = "";
        if ("lifeText".equals(cardData.templateId)) {
            mContent = json.optString("content");
        }
        // isNotBlank also rejects whitespace-only content, which leaves contentSpanned null and
        // the body hidden.
        if (StringUtils.isNotBlank(mContent)) {
            contentSpanned = RichTextManager.getInstance().getAllSpannedString(mContext, mContent,
                    (relationProcessor != null) ? relationProcessor.getRelationMap() : null, true, netImageCallBack);
        }
        String action = json.optString("action");
        setWholeAction(action);
        contentText.setCardData(mCardData);
        contentText.setCardEventListener(mEventListener);
        // The body is clickable only when whole-card clicks are not shielded, and it links to the
        // same action as the whole card.
        contentText.setCanJump(!mShieldWholeClick);
        contentText.setLink(action);
        title = json.optString("title");
        JSONObject topBar = json.optJSONObject("topBar");
        // Reset before reading so a missing topBar hides the time label.
        formatDate = 0;
        if (topBar != null) {
            formatDate = topBar.optLong("formatDate");
        }
    }

    @Override
    protected void forceRefreshView() {
        super.forceRefreshView();
        refreshBottomTime();
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_simple_text, this);
        titleText = (APTextView) findViewById(R.id.simple_text_title);
        contentText = (CommonTextView) findViewById(R.id.simple_text_content);
        timeView = (TemplateBottomView) findViewById(R.id.simple_text_time);

        setDefaultBackgroundSelector(mContext, this);
    }

    @Override
    public void refreshView() {
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            RichTextManager.getInstance().setText(titleText, title);
            //当contentSpanned存在的时候，不设置下margin
            boolean noContent = TextUtils.isEmpty(contentSpanned);
            // The title's bottom padding equals its top padding only when there is no body; with a
            // body the bottom padding is 0, so the body sits directly under the title.
            int normalPadding = getResources().getDimensionPixelOffset(R.dimen.simple_text_title_top_margin);
            titleText.setPadding(0, normalPadding, 0, noContent ? normalPadding : 0);
        }
        if (TextUtils.isEmpty(contentSpanned)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            // The lifeText template gets fixed body styling: the life text size, a grey colour, no
            // line limit, no folding and no copying.
            if ("lifeText".equals(mCardData.templateId)) {
                contentText.setTextSize(getResources().getDimensionPixelSize(R.dimen.simple_text_size_life));
                contentText.setTextColor(Color.parseColor("#929292"));
                contentText.setMaxLines(Integer.MAX_VALUE);
                contentText.setIsFold(false);
                contentText.setCanCopy(false);
            }
            contentText.setText(contentSpanned);
        }
        refreshBottomTime();
    }
}

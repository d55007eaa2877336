/*
 * Renders a single image-and-text card whose layout depends on the card's templateId. bindData
 * first clears every display field, then fills them from the template JSON using the keys of the
 * matching template, falling back to the card-level "action" where a more specific action is
 * empty. refreshView then sets margins, text styles and visibility for that template, and shows or
 * hides each view according to which fields ended up non-empty. onClick picks a route from
 * whichever view was tapped and either lets the card event listener consume it or jumps through
 * BaseCardRouter. inflateLayout must run before bindData, because the praise template binds
 * actionView, and bindData must run before refreshView, which reads the fields it sets.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社交单图文 卡片
 */
public class Article extends BaseCardView implements View.OnClickListener {

    /**
     * Outer wrapper whose margins are rewritten on every refreshView and which is clickable only
     * when the card has a card-level action.
     */
    private LinearLayout container;
    
    /**
     * Free text shown in the foldable words view; only the socialRecommend template sets it, so
     * other templates hide that view.
     */
    private String wordsText;
    private ImageView image;
    /**
     * Main image URL; when empty, the image area is hidden for lifeSingle, lifeDetailSingle and
     * socialApplication and shows the default placeholder for the other templates.
     */
    String imageUrl;
    private CommonTextView words;
    private ImageView playIcon;
    private TextView title;
    private String titleText;
    TextView content;
    /**
     * Body text under the title; for socialPraiseHomePage it is built from the praise count rather
     * than read from JSON.
     */
    String descText;
    private String buttonTitle;
    /**
     * Route for the bottom button; falls back to wholeAction2 when the JSON gives none.
     */
    private String buttonAction;
    private APTextView buttonText;

    private ImageView logo;
    /**
     * Small icon URL; set only by socialPraiseHomePage and socialApplication, and an empty value
     * hides the logo view.
     */
    private String logoUrl;
    private LinearLayout textContainer;
    /**
     * When equal to "video", refreshView shows the play icon over the image.
     */
    private String contentType;
    private View praiseDivider;
    /**
     * Count taken from the "praise" entry of the actions array; stays 0 when there is no such
     * entry.
     */
    int praiseCount;
    /**
     * Praise action strip, bound in bindData and refreshed in refreshView only for
     * socialPraiseHomePage.
     */
    private Action actionView;
    private APTextView recommendView;
    /**
     * Rich text for the recommend line, shown only by the socialRecommend layout.
     */
    private String recommendDesc;
    private View imageContainer;
    /**
     * Card-level route from the JSON "action" key; used for text-container taps, passed to
     * setWholeAction and the words view, and used as the fallback for the article and button
     * routes.
     */
    private String wholeAction2;
    private String articleAction; // 文章的跳转
    private APTextView statusBar;
    /**
     * Text for the status bar over the image; an empty value hides the bar.
     */
    private String imgTitle;
    TextView extraInfo;
    /**
     * Rich text built from "viewInfo"; null when viewInfo is empty, which hides the extra-info
     * view.
     */
    Spanned spannedInfo;

    public Article(Context context) {
        super(context);
    }

    /**
     * Reapplies the default selector to the text container after the base class resets
     * backgrounds, so that tappable area keeps its press feedback.
     */
    @Override
    public void OnBackgroundDrawable() {
    	super.OnBackgroundDrawable();
    	setDefaultBackgroundSelector(mContext, textContainer);
    }
    
    /**
     * Passed to RichTextManager when building spannedInfo so network images inside viewInfo can
     * report back to this card.
     */
    private OnNetImageLoadCallBack netImageCallback = new ArticleImageLoadListener(this);

	/**
	 * Views are reused across cards, so every field is reset before parsing; otherwise a value
	 * from the previous card would survive when the new template does not set it. org.json
	 * optString returns an empty string for a missing key, so most fields end up empty rather than
	 * null, and refreshView tests them with isEmpty checks.
	 */
	@Override
	public void bindData(BaseCard cardData, BaseMenuRouter router,
			CardDataChangedListener dataChangedListener,
			RelationProcessor relationProcessor) {
		this.mCardData = cardData;
		this.mCardDataChangedListener = dataChangedListener;
		JSONObject content = cardData.getTemplateDataJsonObj();
		String templateId = cardData.templateId;
        contentType = content.optString("contentType");
        praiseCount = 0;
        articleAction = null;
        imageUrl = null;
        titleText = null;
        descText = null;
        logoUrl = null;
        buttonTitle = null;
        buttonAction = null;
        wordsText = null;
        recommendDesc = null;
        imgTitle = null;
        spannedInfo = null;
        // Read before the template branches because several of them use it as a fallback route.
        wholeAction2 = content.optString("action");
        imgTitle = content.optString("imgTitle");
        String viewInfo = null;
		// Recommendation card: the top-level "title" becomes the words text, and image, title,
		// description and route come from the nested "article" object.
		if (TextUtils.equals(templateId, "socialRecommend")) {
            wordsText = content.optString("title");
            JSONObject articleData = content.optJSONObject("article");
            if(articleData != null) {
                imageUrl = articleData.optString("img");
                titleText = articleData.optString("title");
                descText = articleData.optString("desc");
                articleAction = articleData.optString("action");
            }
            // Covers both a missing "article" object and an empty article action; for example,
            // with action "A" at top level and no article action, taps on the image go to "A".
            if(TextUtils.isEmpty(articleAction)) {
            	articleAction = wholeAction2;
            }
            logoUrl = null;
            recommendDesc = content.optString("recommendDesc");
		}else if (TextUtils.equals(templateId, "lifeSingleImageText")) {
			//社交内容生活账号 文图卡片
            imageUrl = content.optString("img");
            titleText = content.optString("title");
            descText = content.optString("desc");
            viewInfo = content.optString("viewInfo");
            articleAction = wholeAction2;
            wordsText = null;
            logoUrl = null;
            recommendDesc = null;
        }else if (TextUtils.equals(templateId, "lifeSingle")
                || TextUtils.equals(templateId, "lifeDetailSingle")) {
            imageUrl = content.optString("img");
            descText = content.optString("content");
            titleText = content.optString("title");
            viewInfo = content.optString("viewInfo");
            articleAction = wholeAction2;
            wordsText = null;
            logoUrl = null;
            recommendDesc = null;
        }
		else if (TextUtils.equals(templateId, "lifeImage")) {
            imageUrl = content.optString("img");
            viewInfo = content.optString("viewInfo");
            articleAction = wholeAction2;
            titleText = null;
            descText = null;
            wordsText = null;
            logoUrl = null;
            recommendDesc = null;
        }else if(TextUtils.equals(templateId, "socialPraiseHomePage"))	{ //社交-赞卡片
            imageUrl = content.optString("bgImg");
            titleText = content.optString("name");
            articleAction = wholeAction2;
            wordsText = null;
            logoUrl = content.optString("logo");
            JSONArray actions = content.optJSONArray("actions");
            // If several entries have widgetType "praise", the last one wins; optInt yields 0 when
            // "count" is missing. For entries comment, then praise with count 12, praiseCount
            // becomes 12 and descText is "12" followed by the praise-count string resource.
            if(actions != null && actions.length() > 0) {
            	for(int i = 0; i < actions.length(); i++) {
            		JSONObject szAction = actions.optJSONObject(i);
            		if(szAction != null){
            			String widgetType = szAction.optString("widgetType");
            			if(StringUtils.equals("praise", widgetType)) {
            				praiseCount = szAction.optInt("count");
            			}
            		}
            		
            	}
            }
            descText = praiseCount + mContext.getResources().getString(R.string.article_praise_count);
            // actionView comes from inflateLayout, so this template requires the layout to be
            // inflated first; it receives the forwarding listener field rather than the listener
            // passed to this method.
            actionView.bindData(cardData, router, this.dataChangedListener, relationProcessor);
            recommendDesc = null;
        } else if (TextUtils.equals(templateId, "socialApplication")) {//"体验分享-有应用"
            // 主图
        	JSONObject mainImg = content.optJSONObject("mainImg");
        	if(mainImg != null) {
        		imageUrl = mainImg.optString("src");
        		articleAction = mainImg.optString("action");
                if(TextUtils.isEmpty(articleAction)) {
                	articleAction = wholeAction2;
                }
        	}
        	// 底部
        	JSONObject bottomArea = content.optJSONObject("bottomArea");
        	if(bottomArea != null) {
        		logoUrl = bottomArea.optString("icon");
        		titleText = bottomArea.optString("title");
        		descText = bottomArea.optString("desc");
        		buttonTitle = bottomArea.optString("buttonTitle");
        		buttonAction = bottomArea.optString("action");
        		if(TextUtils.isEmpty(buttonAction)) {
        			buttonAction = wholeAction2;
        		}
        	}
        	wordsText = null;
        	recommendDesc = null;
        }
		// Only the three life templates set viewInfo; the relation map is optional and stays null
		// when no processor is given.
		if(!TextUtils.isEmpty(viewInfo)) {
			Map relationMap = null;
    		if(relationProcessor != null) {
    			relationMap = relationProcessor.getRelationMap();
    		}
			spannedInfo = RichTextManager.getInstance().getSpannedString(viewInfo, relationMap, netImageCallback);
		}
		
        // Hands the card-level route to the base class along with the parsed data.
        setWholeAction(wholeAction2);

	}


    /**
     * Inflates the article layout and caches each child view. The text container, image container
     * and button share this card as their click listener, so onClick tells them apart by identity.
     */
    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_article, this);
        container = findViewById(R.id.article_container);
        imageContainer = findViewById(R.id.article_image_container);
        words = findViewById(R.id.article_words);
        image =  findViewById(R.id.article_image);
        playIcon = findViewById(R.id.article_play);
        title =  findViewById(R.id.article_title);
        content =  findViewById(R.id.article_content);
        extraInfo =  findViewById(R.id.extralInfo);
        logo = findViewById(R.id.article_logo);
        actionView = findViewById(R.id.article_action);
        textContainer = findViewById(R.id.article_text_container);
        statusBar = findViewById(R.id.article_status_bar);
        actionView.setInArticle(true);
        praiseDivider = findViewById(R.id.article_praise_divider);
        recommendView = findViewById(R.id.article_recommend);
        buttonText = findViewById(R.id.tv_btn_text);

        setDefaultBackgroundSelector(mContext, textContainer);
        textContainer.setOnClickListener(this);
        imageContainer.setOnClickListener(this);
        buttonText.setOnClickListener(this);
    }

    /**
     * Built with a reference to this card; this listener, not the one given to bindData, is passed
     * to the praise action strip.
     */
    private CardDataChangedListener dataChangedListener = new CardDataChangedForwarder(this);


    /**
     * Image-container taps use articleAction, button taps use buttonAction, and text-container
     * taps use wholeAction2. The jump happens only when there is no event listener or the listener
     * returns false; when it consumes the event, only a log line is written.
     */
    @Override
    public void onClick(View view) {
    	String route = articleAction;
    	if(view == buttonText) {
    		route = buttonAction;
    	}else if(view == textContainer) {
    		route = wholeAction2;
    	}
        if (mEventListener == null ||!mEventListener.onWholeEventTrigger(mCardData, route)) {
            BaseCardRouter.jump(mCardData, route);
        } else {
            SocialLogger.info("cawd",  "Article listener clicked");
        }
    }

    /**
     * Attached to the image only for the lifeImage template; refreshView clears it for every other
     * template.
     */
    private OnClickListener clickListener = new ArticlePhotoClickListener(this);
    
    /**
     * Applies the per-template layout first, then a shared pass that shows or hides each view from
     * the bound fields. Some views set in a branch, such as the button and the logo, are set again
     * by that shared pass, and the shared pass wins.
     */
    @Override
    public void refreshView() {
        /*margin*/
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        int normalMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.article_border_margin);
        int otherMargin = 0;
        int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.article_main_bottom_margin);
        int lifeBottomMargin = getResources().getDimensionPixelOffset(R.dimen.article_life_bottom_margin);
        int lifeTopMargin = getResources().getDimensionPixelOffset(R.dimen.article_life_top_margin);


        // Fake bold is cleared on every refresh because only socialRecommend turns it on, and a
        // reused view would otherwise keep it.
        Paint titleTextPaint = title.getPaint();
        if (titleTextPaint != null) {
            titleTextPaint.setFakeBoldText(false);
        }
        // Line-spacing multiplier for the words view; only socialRecommend raises it to 1.2.
        float spaceMult = 1f;

        // Reset to visible because each branch may hide it when the card has nothing to show
        // there.
        textContainer.setVisibility(VISIBLE);

        if (TextUtils.equals(mCardData.templateId, "socialRecommend")) {

            params.setMargins(normalMargin, normalMargin, normalMargin, 0);

            spaceMult = 1.2f;

            title.setSingleLine(false);
            title.setMaxLines(2);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.article_title_text_size_small));
            if (titleTextPaint != null) {
                titleTextPaint.setFakeBoldText(true);
            }

            content.setSingleLine(true);
            content.setPadding(0, 0, 0, 0);
            content.setTextColor(getResources().getColor(R.color.article_content_text_color_gray));

            logo.setVisibility(GONE);
            actionView.setVisibility(GONE);
            buttonText.setVisibility(GONE);
            praiseDivider.setVisibility(GONE);

            // Hides the whole text block when both title and description are empty, so no padded
            // empty strip is drawn.
            if (TextUtils.isEmpty(titleText) && TextUtils.isEmpty(descText)) {
                textContainer.setVisibility(GONE);
            } else {
                textContainer.setPadding(0, bottomMargin, 0, bottomMargin);
            }

            if (!TextUtils.isEmpty(recommendDesc)) {
                recommendView.setVisibility(VISIBLE);
                RichTextManager.getInstance().setText(recommendView, recommendDesc, mRelationProcessor != null ? mRelationProcessor.getRelationMap() : null);
            } else {
                recommendView.setVisibility(GONE);
            }
        }else if (TextUtils.equals(mCardData.templateId, "lifeSingleImageText")) {
            //生活账号 文图卡
        	container.setPadding(0, 0, 0, 0);
            // layout_marginLeft, layout_marginTop, layout_marginRight, layout_marginBottom
            params.setMargins(0, normalMargin, 0, 0);//left,top,right,bottom

            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.article_title_text_size_large));
            content.setSingleLine(false);
            content.setMaxLines(2);
            content.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.article_life_text_margin), 0, 0);
            content.setTextColor(getResources().getColor(R.color.article_content_text_color_gray));

            logo.setVisibility(GONE);
            actionView.setVisibility(GONE);
            buttonText.setVisibility(GONE);
            praiseDivider.setVisibility(GONE);
            recommendView.setVisibility(GONE);

            if (TextUtils.isEmpty(titleText) && TextUtils.isEmpty(descText)) {
                textContainer.setVisibility(GONE);
            } else {
                textContainer.setPadding(0, bottomMargin, 0, lifeBottomMargin);
            }
            // With a bottom operation panel and no text block, this extra space becomes the bottom
            // padding of the image container, applied after the image is set up.
            if (mCardData.hasBottomOperationPanel() && textContainer.getVisibility() == GONE) {
            	otherMargin = lifeBottomMargin;
            }
        }
        else if (TextUtils.equals(mCardData.templateId, "socialPraiseHomePage")) {
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.article_title_text_size_small));
            content.setSingleLine(true);
            content.setPadding(0, 0, 0, 0);
            content.setTextColor(getResources().getColor(R.color.article_content_text_color_gray));

            params.setMargins(normalMargin, normalMargin, normalMargin, 0);

            logo.setVisibility(VISIBLE);
            actionView.setVisibility(VISIBLE);

            praiseDivider.setVisibility(VISIBLE);
            buttonText.setVisibility(GONE);
            recommendView.setVisibility(GONE);

            // Redraws the praise strip from the data it received in bindData.
            actionView.refreshView();

            if (TextUtils.isEmpty(titleText) && TextUtils.isEmpty(descText) && TextUtils.isEmpty(logoUrl)) {
                textContainer.setVisibility(GONE);
            } else {
                textContainer.setPadding(0, bottomMargin, 0, bottomMargin);
            }
        } else if (TextUtils.equals(mCardData.templateId, "socialApplication")) {
        	// Without a description the title may use two lines; with one, it is cut to a single
        	// line so both fit beside the logo and button.
        	if(TextUtils.isEmpty(descText)) {
        		title.setSingleLine(false);
                title.setMaxLines(2);
        	}else {
        		title.setSingleLine(true);
                title.setMaxLines(1);
        	}
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.article_title_text_size_small));
            content.setSingleLine(true);
            content.setPadding(0, 0, 0, 0);
            content.setTextColor(getResources().getColor(R.color.article_content_text_color_gray));

            params.setMargins(normalMargin, normalMargin, normalMargin, normalMargin);

            logo.setVisibility(VISIBLE);
            actionView.setVisibility(GONE);

            praiseDivider.setVisibility(GONE);
            buttonText.setVisibility(VISIBLE);
            recommendView.setVisibility(GONE);

            if (TextUtils.isEmpty(titleText) && TextUtils.isEmpty(descText) && TextUtils.isEmpty(logoUrl) && TextUtils.isEmpty(buttonTitle)) {
                textContainer.setVisibility(GONE);
            } else {
            	textContainer.setPadding(0, 0, 0, 0);
            }
		}
		else {
        	container.setPadding(0, 0, 0, 0);
            params.setMargins(0, normalMargin, 0, 0);//left,top,right,bottom


            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.article_title_text_size_large));
            title.setSingleLine(false);
            title.setMaxLines(2);
            content.setSingleLine(false);
            content.setMaxLines(Integer.MAX_VALUE);
            content.setTextColor(getResources().getColor(R.color.text_color_black));
            // The gap above the body text is added only when a title sits above it.
            if (StringUtils.isNotEmpty(titleText)) {
                content.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.article_life_text_margin), 0, 0);
            } else {
                content.setPadding(0, 0, 0, 0);
            }

            logo.setVisibility(GONE);
            actionView.setVisibility(GONE);

            praiseDivider.setVisibility(GONE);
            buttonText.setVisibility(GONE);
            recommendView.setVisibility(GONE);

            // Top padding separates the text from the image, so it is dropped when there is no
            // image.
            if (StringUtils.isNotEmpty(imageUrl)) {
                textContainer.setPadding(0, lifeTopMargin, 0, lifeBottomMargin);
            } else {
                textContainer.setPadding(0, 0, 0, lifeBottomMargin);
            }
        }

        // Writes back the margins chosen by the branch above; changes to params have no effect
        // until this call.
        container.setLayoutParams(params);

        // When unfolded, the text shows in full and no unfold control is offered. Otherwise it is
        // capped at six lines and unfolding depends on the source tag.
        if (TextUtils.isEmpty(wordsText)) {
            words.setVisibility(GONE);
        } else {
            words.setCardData(mCardData);
        	words.setIsFold(!mTVUnfold);
	        if (mTVUnfold) {
	            words.setSupportUnFold(false);
	            words.setMaxLines(Integer.MAX_VALUE);
	        } else {
	            words.setMaxLines(6);
	            words.setSupportUnFold(BaseHelperUtil.isSupportUnfoldText(mSourceTag));
	        }
	        words.setCanCopy(true);
	        words.setText(wordsText);
	        // Taps inside the text jump only when whole-card clicks are not shielded.
	        words.setCanJump(!mShieldWholeClick);
	        words.setCardEventListener(mEventListener);
	        words.setLink(wholeAction2);
	        words.setCardEventListener(mEventListener);
	        words.setVisibility(VISIBLE);
	        words.getTextView().setLineSpacing(0f, spaceMult);
        }
        if (StringUtils.isNotEmpty(imageUrl)) {
            // Requests an image as wide as the screen minus the card padding on both sides; for
            // example, a 1080 px screen with 30 px padding asks for a 1020 px wide, smart-cropped
            // image.
            int width = CommonUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.card_container_padding) * 2;
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .width(width)
                    .height(getResources().getDimensionPixelOffset(R.dimen.article_image_height))
                    .imageScaleType(CutScaleType.SMART_CROP)
                    .showImageOnLoading(mDefaultLoadDrawable)
                    .build();
            loadImage(imageUrl, image, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
            imageContainer.setVisibility(VISIBLE);
        } else if (TextUtils.equals(mCardData.templateId, "lifeSingle")
                || TextUtils.equals(mCardData.templateId, "lifeDetailSingle")
                || TextUtils.equals(mCardData.templateId, "socialApplication")) {
            imageContainer.setVisibility(GONE);
        } else {
            image.setImageDrawable(mDefaultLoadDrawable);
            imageContainer.setVisibility(VISIBLE);
        }
        // otherMargin is nonzero only in the lifeSingleImageText case above.
        imageContainer.setPadding(0,0,0,otherMargin);
        if (TextUtils.isEmpty(imgTitle)) {
            statusBar.setVisibility(GONE);
        } else {
            statusBar.setVisibility(VISIBLE);
            RichTextManager.getInstance().setText(statusBar, imgTitle);

        }
        // Title and description go through RichTextManager so markup in them is rendered, and each
        // view is hidden when its text is empty.
        if (StringUtils.isNotEmpty(titleText)) {
            RichTextManager.getInstance().setText(title, titleText);
            title.setVisibility(VISIBLE);
        } else {
            title.setVisibility(GONE);
        }
        if (StringUtils.isNotEmpty(descText)) {
            RichTextManager.getInstance().setText(content, descText);
            content.setVisibility(VISIBLE);
        } else {
            content.setVisibility(GONE);
        }
        if(spannedInfo != null) {
        	extraInfo.setText(spannedInfo);
        	extraInfo.setVisibility(VISIBLE);
        }else {
        	extraInfo.setVisibility(GONE);
        }
        // Overrides the branch setting; for example, socialApplication makes the button visible
        // above, but an empty buttonTitle hides it here.
        if (!TextUtils.isEmpty(buttonTitle)) {
        	buttonText.setText(buttonTitle);
        	buttonText.setVisibility(VISIBLE);
        } else {
        	buttonText.setVisibility(GONE);
        }
        // The logo is a square of link_box_image_size; socialApplication shows its own placeholder
        // while loading, and other templates use the default one.
        if(StringUtils.isNotEmpty(logoUrl)) {
        	Drawable drawable = mDefaultLoadDrawable;
        	if(TextUtils.equals("socialApplication", mCardData.templateId)) {
        		drawable = getResources().getDrawable(R.drawable.social_application);
        	}
        	DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .width(mContext.getResources().getDimensionPixelOffset(R.dimen.link_box_image_size))
                    .height(mContext.getResources().getDimensionPixelOffset(R.dimen.link_box_image_size))
                    .showImageOnLoading(drawable)
                    .build();
            loadImage(logoUrl, logo, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
        	logo.setVisibility(VISIBLE);
        } else {
            logo.setVisibility(GONE);
        }
        if (StringUtils.equals(contentType, "video")) {
            playIcon.setVisibility(VISIBLE);
        } else {
            playIcon.setVisibility(GONE);
        }

        // Without a card-level action the container is made unclickable and its background
        // removed; with one, the selector is added only if no background is already set, so an
        // existing background is kept.
        if (!TextUtils.isEmpty(wholeAction2)) {
            container.setClickable(true);
            if (container.getBackground() == null) {
                setDefaultBackgroundSelector(mContext, container);
            }
        } else{
            container.setClickable(false);
            container.setBackgroundResource(0);
        }

        // Only the lifeImage template makes the image itself clickable; other templates clear the
        // listener so a reused view does not keep it.
        if ("lifeImage".equals(mCardData.templateId)) {
            image.setOnClickListener(clickListener);
            image.setClickable(true);
        } else {
            image.setOnClickListener(null);
            image.setClickable(false);
        }
    }
	
}

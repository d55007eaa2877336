/*
 * Renders a card with a cover article followed by up to six more article rows, each row backed by
 * a holder in items. inflateLayout builds seven holders: the cover holder is bound to views
 * already in the layout, and the rest hold only a ViewStub. bindData fills each holder from the
 * matching entry of the articles JSON array and reads topBar.formatDate. refreshView inflates a
 * stub the first time its slot is shown, shows or hides each row, loads images and sets texts,
 * then updates the bottom time line. Holders keep their inflated views across binds, so each slot
 * is inflated at most once.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.cardbiz.lifecard.CountFormatter;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 多组图文卡片
 *
 */
public class MultiImageText extends BaseCardView {
    /**
     * 封面之后各组图文的ViewStub id
     */
    private static final int[] itemIds = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6};

    /**
     * Holds ViewHolder objects: index 0 is the cover, and indexes 1 to 6 map to itemIds in order.
     * The list is raw-typed, so each read casts.
     */
    private List items;
    /**
     * Timestamp read from topBar.formatDate; 0 or less hides the bottom time.
     */
    private long formatDate = 0;
    private APTextView bottomTimeText;

    /**
     * Passed to the rich-text parser so that images referenced inside an article's viewInfo can
     * call back into this card after they load.
     */
    private RichTextManager.OnNetImageLoadCallBack netImageCallBack = new ImageLoadRefreshCallback(this);

    public MultiImageText(Context context) {
        super(context);
    }

    /**
     * 刷新底部时间
     */
    private void refreshBottomTime() {
        // DateUtil gets both the card's base timestamp and formatDate to build the label;
        // refreshView and forceRefreshView both end by calling this.
        if (formatDate > 0) {
            bottomTimeText.setText(DateUtil.getCardTimeString(bottomTimeText.getContext(), mCardData.getBaseTimeStamp(), formatDate));
            bottomTimeText.setVisibility(View.VISIBLE);
        } else {
            bottomTimeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
                         CardDataChangedListener listener, RelationProcessor relationProcessor) {
        JSONObject json = cardData.getTemplateDataJsonObj();
        JSONArray jsonArray = json.optJSONArray("articles");
        // With no articles array an empty one is used, so every optJSONObject below returns null
        // and all seven slots end up hidden.
        if (null == jsonArray) {
            jsonArray = new JSONArray();
        }
        // Runs itemIds.length + 1 = 7 times so the cover slot and all six stub slots are reset,
        // even when the array is shorter; array entries past index 6 are ignored.
        for (int i = 0; i < itemIds.length + 1; i++) {
            JSONObject jsonTmp = jsonArray.optJSONObject(i);
            ViewHolder holder = (ViewHolder) items.get(i);
            // Every field is cleared before filling, so no value from a previous bind survives
            // into a slot whose new JSON lacks it.
            holder.title = "";
            holder.subtitle = "";
            holder.content = "";
            holder.spannedText = null;
            holder.jumpUrl = null;
            holder.photoUrl = null;
            holder.extraUrl = null;
            holder.visible = false;
            // refreshView treats a true visible flag as the signal to hide the slot; here it marks
            // an index with no article.
            if (jsonTmp == null) {
                //jsonTmp为空时，设置为不可见
                holder.visible = true;
            } else {
                // Only the first link tag is read: its serviceTitle goes into photoUrl, which
                // refreshView shows in tagView, and its serviceUrl goes into extraUrl.
                JSONArray linkTags = jsonTmp.optJSONArray("linkTags");
                if (null != linkTags && linkTags.length() > 0) {
                    JSONObject jsonLinkTag = linkTags.optJSONObject(0);
                    if (jsonLinkTag != null) {
                        holder.photoUrl = jsonLinkTag.optString("serviceTitle");
                        holder.extraUrl = jsonLinkTag.optString("serviceUrl");
                    }
                }
                holder.index = i;
                holder.contentId = jsonTmp.optString("contentId");
                holder.jumpUrl = jsonTmp.optString("action");
                // Fields are filled from differently named keys: title holds the img URL, subtitle
                // holds the display title, content holds labelType.
                holder.title = jsonTmp.optString("img");
                holder.subtitle = jsonTmp.optString("title");
                holder.content = jsonTmp.optString("labelType");
                String labelContent = jsonTmp.optString("viewInfo");
                // viewInfo is turned into styled text here, using the relation map when a
                // RelationProcessor is set; an empty viewInfo leaves spannedText null, so
                // refreshView hides the subtitle view.
                if (!TextUtils.isEmpty(labelContent)) {
                    holder.spannedText = RichTextManager.getInstance().getSpannedString(labelContent,
                            (holder.owner.mRelationProcessor != null) ? holder.owner.mRelationProcessor.getRelationMap() : null, holder.owner.netImageCallBack);
                }
            }
            // Only the cover slot carries a comment count. The first actions entry whose
            // widgetType is comment is used, and a count of 0 or less leaves tag null.
            if (0 == i) {
                holder.tag = null;
                JSONArray actions = json.optJSONArray("actions");
                if (actions != null && actions.length() > 0) {
                    for (int j = 0; j < actions.length(); j++) {
                        JSONObject jsonTmpit = actions.optJSONObject(j);
                        if (jsonTmpit != null && TextUtils.equals("comment", jsonTmpit.optString("widgetType"))) {
                            int count = jsonTmpit.optInt("count");
                            if (count > 0) {
                                holder.tag = CountFormatter.formatCount(count, mContext);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Reset before reading so a card without topBar does not keep the previous card's time.
        formatDate = 0;
        JSONObject topBar = json.optJSONObject("topBar");
        if (topBar != null){
            formatDate = topBar.optLong("formatDate" , 0);
        }

        String action = json.optString("action");
        setWholeAction(action);
    }

    @Override
    protected void forceRefreshView() {
        // A forced refresh only redraws the time label and leaves the article rows untouched.
        refreshBottomTime();
    }

    @Override
    protected void inflateLayout(Context context) {
        // Capacity 7 matches the loops in bindData and refreshView, which read items at indexes 0
        // to 6.
        items = new ArrayList<ViewHolder>(itemIds.length + 1);
        inflate(context, R.layout.card_multi_image_text, this);
        // The cover holder points at views that already exist in the inflated layout, so it never
        // needs stub inflation and its stubView stays unset.
        ViewHolder holder = new ViewHolder(this);
        holder.view = findViewById(R.id.cover_container);
        holder.imageView = (APImageView) findViewById(R.id.cover_container_image);
        holder.titleView = (APTextView) findViewById(R.id.cover_text);
        holder.extraView = (APTextView) findViewById(R.id.tvComment);
        holder.subtitleView = (APTextView) findViewById(R.id.extral_info);
        holder.view.setOnClickListener(holder.clickListener);
        holder.tagView = (APTextView) findViewById(R.id.topic_art_service_tag);
        items.add(holder);
        // The remaining six holders get only their ViewStub; refreshView creates their views when
        // first needed.
        for (int i = 0; i < itemIds.length; i++) {
            holder = new ViewHolder(this);
            holder.stubView = (ViewStub) findViewById(itemIds[i]);
            items.add(holder);
        }
        bottomTimeText = (APTextView) findViewById(R.id.tv_bottomTime);
        setDefaultBackgroundSelector(mContext, this);
    }

    @Override
    public void refreshView() {
        for (int i = 0; i < items.size(); i++) {
            ViewHolder holder = (ViewHolder) items.get(i);
            // For a hidden slot that was never inflated there is nothing to hide, so the stub is
            // not inflated just to hide it.
            if (holder.visible) {
                if (null != holder.view && holder.view.getVisibility() == View.VISIBLE) {
                    //现在可见,且已经inflate,则隐藏
                    holder.view.setVisibility(View.GONE);
                }
            } else {
                //ViewStub替换
                if (null == holder.view) {
                    // Inflation happens once per slot; after this holder.view is non-null, and
                    // later refreshes reuse it.
                    holder.view = holder.stubView.inflate();
                    holder.titleView = (APTextView) holder.view.findViewById(R.id.internal_title);
                    holder.imageView = (APImageView) holder.view.findViewById(R.id.internal_image);
                    holder.subtitleView = (APTextView) holder.view.findViewById(R.id.internal_extra_info);
                    holder.tagView = (APTextView) holder.view.findViewById(R.id.sub_art_service_tag);
                    holder.view.setOnClickListener(holder.clickListener);
                }
                if (holder.view.getVisibility() == View.GONE) {
                    holder.view.setVisibility(View.VISIBLE);
                }
                int backWidth;
                int backHeight;
                // The requested image size starts from the image view's layout params, which may
                // hold the negative MATCH_PARENT or WRAP_CONTENT constants rather than pixels.
                ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
                backWidth = lp.width;
                backHeight = lp.height;

                //设置最顶图片高度
                if (i == 0){
                    //按16:9计算图片高度
                    backHeight = CommonUtil.getRatioHeightByScreenWidth(mContext, 2*getResources().getDimensionPixelOffset(R.dimen.life_image_left_margin),16.0f/9);
                    // For the cover, the height comes from CommonUtil at a 16:9 ratio, offset by
                    // twice the left image margin, and is written back to the layout only when
                    // positive.
                    if(backHeight>0){
                        lp.height = backHeight;
                        holder.imageView.setLayoutParams(lp);
                    }
                }
                // Non-positive sizes fall back to the screen width and the
                // multi_image_height_type0 dimension, so the image loader always receives a
                // positive size.
                if (backWidth <= 0) {
                    backWidth = getResources().getDisplayMetrics().widthPixels;
                }
                if (backHeight <= 0) {//兜底值
                    backHeight = getResources().getDimensionPixelOffset(R.dimen.multi_image_height_type0);
                }
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.width(backWidth).height(backHeight).showImageOnLoading(mDefaultLoadDrawable);
                builder.imageScaleType(CutScaleType.SMART_CROP);
                builder.setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_TOP);
                DisplayImageOptions options = builder.build();
                // holder.title carries the image URL read from img in bindData.
                loadImage(holder.title, holder.imageView, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
                holder.titleView.setText(holder.subtitle);
                // The cover and the inflated rows look up different ids, so the optional views are
                // checked for null before use.
                if (null != holder.subtitleView) {
                    if (null == holder.spannedText) {
                        holder.subtitleView.setVisibility(View.GONE);
                    } else {
                        holder.subtitleView.setVisibility(View.VISIBLE);
                        holder.subtitleView.setText(holder.spannedText);
                    }
                }

                if (null != holder.tagView) {
                    // The check is for null, not empty: a first link tag with an empty
                    // serviceTitle still leaves the tag view visible.
                    if (null == holder.photoUrl) {
                        holder.tagView.setVisibility(View.GONE);
                    } else {
                        holder.tagView.setVisibility(View.VISIBLE);
                        holder.tagView.setText(holder.photoUrl);
                    }
                }

                // extraView is looked up only for the cover holder, so the comment count is shown
                // only at index 0.
                if (0 == i) {
                    if (!TextUtils.isEmpty(holder.tag)) {
                        holder.extraView.setVisibility(View.VISIBLE);
                        holder.extraView.setText(holder.tag);
                    } else {
                        holder.extraView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Refresh ends by updating the time line, the same step forceRefreshView runs.
        refreshBottomTime();
    }

}

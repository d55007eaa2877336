/*
 * Shows up to six image-and-text article items in a card from the "articles" array of the card's
 * template JSON, each item in its own ViewStub. inflateLayout creates one MultiImageItemHolder per
 * stub id and must run before bindData, which indexes into that holder list. bindData copies each
 * article's fields into its holder, or marks the slot empty. refreshView inflates each used stub
 * on first need and loads the image at a size taken from the layout. It also fills the texts and
 * the coloured label, and hides empty slots.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRoundedImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * view for multi image text card
 * 
 */
public class MultiImageText extends BaseCardView {
    /**
     * Fixed slot ids; their count caps the articles shown at six, and later entries in the array
     * are ignored.
     */
    private static final int[] itemIds = { R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6 };
    private List items;
    /**
     * A value of 1 selects smart crop with a centred region fallback in refreshView; any other
     * value uses default scaling.
     */
    private int imgCropType;

    public MultiImageText(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseCard card, BaseMenuRouter buttonRoute, CardDataChangedListener callBack, RelationProcessor relationProcessor) {
        // Reset on every bind so a card without "imgCrop" does not inherit the previous card's
        // setting.
        imgCropType = 0;
        JSONObject templateDataJsonObj = card.getTemplateDataJsonObj();
        JSONArray jsonArray = templateDataJsonObj.optJSONArray("articles");
        if (jsonArray == null) {
            // With no articles array every slot receives a null item below and ends up hidden.
            jsonArray = new JSONArray();
        }
        for (int i = 0; i < itemIds.length; i++) {
            JSONObject itemJsonObj = jsonArray.optJSONObject(i);
            MultiImageItemHolder itemHolder = (MultiImageItemHolder) items.get(i);
            // All fields are cleared first so values from the previous card never remain in a slot
            // that now has no article.
            itemHolder.title = "";
            itemHolder.subtitle = "";
            itemHolder.tag = "";
            itemHolder.extra = "";
            itemHolder.label = "";
            itemHolder.targetUrl = null;
            itemHolder.clickable = false;
            // clickable set to true marks a slot with no article; refreshView hides such slots.
            if (itemJsonObj == null) {
                itemHolder.clickable = true;
            } else {
                itemHolder.targetUrl = itemJsonObj.optString("action");
                // Mapping: title holds the image URL from "img", subtitle the heading from
                // "title", tag the "desc" text, extra the "labelType" and label the "labelText".
                itemHolder.title = itemJsonObj.optString("img");
                itemHolder.subtitle = itemJsonObj.optString("title");
                itemHolder.tag = itemJsonObj.optString("desc");
                itemHolder.extra = itemJsonObj.optString("labelType");
                itemHolder.label = itemJsonObj.optString("labelText");
            }
        }
        if (templateDataJsonObj.has("imgCrop")) {
            imgCropType = templateDataJsonObj.optInt("imgCrop");
        }

        String cardAction = templateDataJsonObj.optString("action");
        setWholeAction(cardAction);
    }

    @Override
    protected void inflateLayout(Context context) {
        // Holders are created in itemIds order, so index i in items always matches stub itemIds[i]
        // and article i.
        items = new ArrayList(itemIds.length);
        inflate(context, R.layout.card_multi_image_text, this);
        for (int i = 0; i < itemIds.length; i++) {
            MultiImageItemHolder holder = new MultiImageItemHolder(this, (byte) 0);
            holder.stub = (ViewStub) findViewById(itemIds[i]);
            items.add(holder);
        }
    }

    @Override
    public void refreshView() {
        for (int i = 0; i < items.size(); i++) {
            MultiImageItemHolder holder = (MultiImageItemHolder) items.get(i);
            if (holder.clickable == true) {
                if (holder.root != null && holder.root.getVisibility() == View.VISIBLE) {
                    holder.root.setVisibility(View.GONE);
                }
            } else {
                // A ViewStub can be inflated only once, so root is inflated on the slot's first
                // use and later refreshes reuse it and its child views.
                if (holder.root == null) {
                    holder.root = holder.stub.inflate();
                    holder.titleView = (APTextView) holder.root.findViewById(R.id.internal_title);
                    holder.avatarView = (APRoundedImageView) holder.root.findViewById(R.id.internal_image);
                    holder.subtitleView = (APTextView) holder.root.findViewById(R.id.internal_content);
                    holder.tagLayout = (APLinearLayout) holder.root.findViewById(R.id.ll_content_panel);
                    holder.root.setOnClickListener(holder.clickListener);
                    holder.tagView = (APTextView) holder.root.findViewById(R.id.internal_tag);
                }
                if (holder.root.getVisibility() == View.GONE) {
                    holder.root.setVisibility(View.VISIBLE);
                }
                // Image size comes from the avatar's layout params; non-positive values such as
                // MATCH_PARENT (-1) or WRAP_CONTENT (-2) fall back to the screen width and a fixed
                // height dimension.
                ViewGroup.LayoutParams params = holder.avatarView.getLayoutParams();
                int imgWidth = params.width;
                int imgHeight = params.height;
                if (imgWidth <= 0) {
                    imgWidth = getResources().getDisplayMetrics().widthPixels;
                }
                if (imgHeight <= 0) {
                    imgHeight = getResources().getDimensionPixelOffset(R.dimen.multi_image_height_type0);
                }
                DisplayImageOptions displayOptions = null;
                if (imgCropType == 1) {
                    displayOptions = new DisplayImageOptions.Builder().width(imgWidth).height(imgHeight).imageScaleType(CutScaleType.SMART_CROP)
                            .setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_CENTER).showImageOnLoading(mDefaultLoadDrawable).build();
                } else {
                    displayOptions = new DisplayImageOptions.Builder().width(imgWidth).height(imgHeight).showImageOnLoading(mDefaultLoadDrawable).build();
                }
                // holder.title is the image URL, loaded with mDefaultLoadDrawable shown until it
                // arrives.
                loadImage(holder.title, holder.avatarView, displayOptions, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);

                if (holder.tagLayout != null) {
                    holder.tagLayout.setGravity(Gravity.CENTER_VERTICAL);
                }
                // The heading parsed from "title" is kept in subtitle and shown in titleView.
                holder.titleView.setText(holder.subtitle);

                if (holder.subtitleView != null) {
                    // The description stored in tag is shown only when it is non-empty.
                    if (TextUtils.isEmpty(holder.tag)) {
                        holder.subtitleView.setVisibility(View.GONE);
                    } else {
                        holder.subtitleView.setVisibility(View.VISIBLE);
                        holder.subtitleView.setText(holder.tag);
                    }
                }
                if (holder.tagView != null) {
                    if (TextUtils.isEmpty(holder.label)) {
                        holder.tagView.setVisibility(View.GONE);
                    } else {
                        holder.tagView.setVisibility(View.VISIBLE);
                        // The label is padded with two spaces on each side inside its tag
                        // background; labelType "2" picks red styling, and any other value,
                        // including empty, picks blue.
                        holder.tagView.setText("  " + holder.label + "  ");
                        if (TextUtils.equals(holder.extra, "2")) {// 红色
                            holder.tagView.setBackgroundResource(R.drawable.multi_image_text_tag_red);
                            holder.tagView.setTextColor(getResources().getColor(R.color.internal_tag_text_color_red));
                        } else { // 蓝色
                            holder.tagView.setBackgroundResource(R.drawable.multi_image_text_tag_blue);
                            holder.tagView.setTextColor(getResources().getColor(R.color.internal_tag_text_color_blue));
                        }
                    }
                }
            }
        }
    }

}

/*
 * Supplies the rows of a recommended-purchase list held by a BuyRecommend, which owns the item
 * list, context, sizes, flags, button labels and image loader. getView inflates or recycles a row
 * and caches its child views in a ViewHolder stored as the row tag. It then sizes the container,
 * image and buttons from the recommend's image dimensions and binds either a "more" tile or a full
 * item. Each full item gets click listeners for its position that call back into BuyRecommend, and
 * records a "show" event with monitor values and content ids taken from the item's extra JSON.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.richtext.HtmlUtils;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class BuyRecommendAdapter extends BaseAdapter {
    /**
     * Shared source of items, context, layout settings, flags, drawables and callbacks; every bind
     * reads it afresh rather than copying values into the adapter.
     */
    final BuyRecommend recommend;

    BuyRecommendAdapter(BuyRecommend buyRecommend, byte b) {
        this(buyRecommend);
    }

    private BuyRecommendAdapter(BuyRecommend buyRecommend) {
        this.recommend = buyRecommend;
    }

    /**
     * Returns null when there is no list or the position is at or past its end, e.g. position 3 of
     * a 3-item list.
     */
    public final BuyItem getRecommendItem(int position) {
        BuyItem buyItem = null;
        if (recommend.items != null && position < recommend.items.size()) {
            buyItem = recommend.items.get(position);
        }
        return buyItem;
    }

    @Override
    public final int getCount() {
        // A null item list counts as zero rows.
        return recommend.items == null ? 0 : recommend.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getRecommendItem(position);
    }

    /**
     * The id is the position itself, so ids shift when earlier items are removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row carries its ViewHolder as the tag; if reading it fails, the row is
        // returned without being rebound.
        if (convertView != null) {
            try {
                viewHolder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
                return convertView;
            }
        } else {
            try {
                // A new row is inflated without a parent, and its child lookups happen only here,
                // once per row, then are cached in the holder.
                convertView = View.inflate(recommend.mContext, R.layout.card_recommend_buy_item, null);
                ViewHolder viewHolder2 = new ViewHolder(this);
                viewHolder2.container = convertView.findViewById(R.id.rl_container);
                viewHolder2.buttonText = (APTextView) convertView.findViewById(R.id.tv_btn_text);
                viewHolder2.bottomDesc = (APTextView) convertView.findViewById(R.id.tvBottomDesc);
                viewHolder2.bottomTitle = (APTextView) convertView.findViewById(R.id.tvBottomTitle);
                viewHolder2.bottomTitle.setSupportEmoji(true);
                viewHolder2.bottomTitle.setSupportEmotion(true);
                viewHolder2.removeButton = (APImageView) convertView.findViewById(R.id.btn_remove);
                viewHolder2.contentImage = (APImageView) convertView.findViewById(R.id.img_content);
                viewHolder2.moreButton = (APImageView) convertView.findViewById(R.id.img_more);
                // The more tile uses one listener shared by all rows, so it is attached once at
                // inflation rather than on every bind.
                viewHolder2.moreButton.setOnClickListener(recommend.itemClickListener);
                viewHolder2.jumpButton = (APTextView) convertView.findViewById(R.id.tv_jump_button);
                convertView.setTag(viewHolder2);
                viewHolder = viewHolder2;
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
                return convertView;
            }
        }
        // All binding sits in one try block: any exception is logged and the row is returned as
        // far as it was bound.
        try {
            DisplayMetrics dm = recommend.getContext().getResources().getDisplayMetrics();
            // Rows are spaced by a 10dp right gap, while the outer edges of the first and last
            // rows get 12dp; a one-item list gets 12dp on both sides. At density 2.0 that is 20px
            // and 24px.
            int leftPadding = 0;
            int rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm);
            if (position == 0) {
                leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, dm);
            }
            if (position == getCount() - 1) {
                rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, dm);
            }
            convertView.setPadding(leftPadding, 0, rightPadding, 0);
            // Both sizes come from the recommend's dp values, and existing layout params are
            // changed in place only when the size differs.
            int itemWidth = HtmlUtils.dp2Px(recommend.imgWidth);
            int itemHeight = HtmlUtils.dp2Px(recommend.imgHeight);
            if (viewHolder.container.getLayoutParams() != null) {
                if (itemWidth != viewHolder.container.getLayoutParams().width) {
                    viewHolder.container.getLayoutParams().width = itemWidth;
                }
            } else {
                // -2 is WRAP_CONTENT here and -1 below is MATCH_PARENT.
                viewHolder.container.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, -2));
            }
            if (viewHolder.contentImage.getLayoutParams() != null) {
                if (itemHeight != viewHolder.contentImage.getLayoutParams().height) {
                    viewHolder.contentImage.getLayoutParams().height = itemHeight;
                }
            } else {
                viewHolder.contentImage.setLayoutParams(new RelativeLayout.LayoutParams(-1, itemHeight));
            }
            // Both buttons are 86/127 of the image width, so an image width of 127dp gives 86dp
            // buttons, at a fixed 29dp height.
            int btnWidth = HtmlUtils.dp2Px((float) ((recommend.imgWidth * 86) / 127));
            int btnHeight = HtmlUtils.dp2Px(29.0f);
            LinearLayout.LayoutParams buttonParams;
            // When params already exist only the width is updated; the 29dp height and 8dp top
            // margin are applied only when params are first created.
            if (viewHolder.buttonText.getLayoutParams() != null) {
                viewHolder.buttonText.getLayoutParams().width = btnWidth;
            } else {
                buttonParams = new LinearLayout.LayoutParams(btnWidth, btnHeight);
                buttonParams.setMargins(0, HtmlUtils.dp2Px(8.0f), 0, 0);
                viewHolder.buttonText.setLayoutParams(buttonParams);
            }
            if (viewHolder.jumpButton.getLayoutParams() != null) {
                viewHolder.jumpButton.getLayoutParams().width = btnWidth;
            } else {
                buttonParams = new LinearLayout.LayoutParams(btnWidth, btnHeight);
                buttonParams.setMargins(0, HtmlUtils.dp2Px(8.0f), 0, 0);
                viewHolder.jumpButton.setLayoutParams(buttonParams);
            }
            // Rows are bound either as the single "more" tile or as a full item; the more branch
            // returns early, so it logs no show event.
            BuyItem item = getRecommendItem(position);
            // Rows are recycled across both kinds, so each branch sets the visibility of every
            // child it uses.
            if (item.isMore) {
                viewHolder.moreButton.setVisibility(View.VISIBLE);
                viewHolder.contentImage.setVisibility(View.GONE);
                viewHolder.bottomDesc.setVisibility(View.INVISIBLE);
                viewHolder.bottomTitle.setVisibility(View.INVISIBLE);
                viewHolder.buttonText.setVisibility(View.GONE);
                viewHolder.jumpButton.setVisibility(View.GONE);
                viewHolder.removeButton.setVisibility(View.INVISIBLE);
                convertView.setContentDescription(recommend.getResources().getString(R.string.content_desc_more_recommend));
                ImgResLoadUtil.loadResBgSync(viewHolder.moreButton, R.drawable.item_more_bk);
                ImgResLoadUtil.loadResSync(viewHolder.moreButton, R.drawable.item_more);
                // The whole-row click is cleared so that only the more button's shared listener
                // reacts.
                convertView.setOnClickListener(null);
                // The tile image is loaded only when mainImg is set; its loading placeholder is
                // built once and cached on the recommend for every later more tile.
                if (!TextUtils.isEmpty(item.mainImg)) {
                    if (recommend.bgDrawable == null) {
                        BuyRecommend buyRecommend = recommend;
                        Resources resources = recommend.getResources();
                        int drawableId = R.drawable.item_more;
                        buyRecommend.bgDrawable = ResourcesCompat.getDrawable(resources, drawableId, null);
                    }
                    // Integer.MAX_VALUE means no background color is set
                    if (item.bgColor != Integer.MAX_VALUE) {
                        viewHolder.moreButton.setBackgroundColor(item.bgColor);
                    }
                    recommend.loadImage(item.mainImg, viewHolder.moreButton, new DisplayImageOptions.Builder().showImageOnLoading(recommend.bgDrawable).build(), recommend.mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
                }
                return convertView;
            } else {
                viewHolder.contentImage.setVisibility(View.VISIBLE);
                viewHolder.moreButton.setVisibility(View.GONE);
                // ignoreOption decides whether items can be removed, by showing or hiding the
                // remove button.
                if (recommend.ignoreOption) {
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.removeButton.setVisibility(View.INVISIBLE);
                }
                // Mode 4 hides these images and their descendants from accessibility, because the
                // row's content description carries the title and description text.
                ViewCompat.setImportantForAccessibility(viewHolder.contentImage, 4);
                ViewCompat.setImportantForAccessibility(viewHolder.moreButton, 4);
                DisplayImageOptions build;
                // With imgCrop 0 the image is loaded at row size without cropping; any other value
                // adds smart cropping.
                if (recommend.imgCrop == 0) {
                    build = new DisplayImageOptions.Builder().width(itemWidth).height(itemHeight).showImageOnLoading(recommend.mDefaultLoadDrawable).build();
                } else {
                    build = new DisplayImageOptions.Builder().width(itemWidth).height(itemHeight).showImageOnLoading(recommend.mDefaultLoadDrawable).imageScaleType(CutScaleType.SMART_CROP).build();
                }
                recommend.loadImage(item.mainImg, viewHolder.contentImage, build, recommend.mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
                // Bit 4 of contentFlags keeps the space of an empty button (INVISIBLE) instead of
                // collapsing it (GONE), which keeps rows the same height; bits 1 and 2 do the same
                // for title and description.
                if (TextUtils.isEmpty(item.jumpTitle)) {
                    if ((recommend.contentFlags & 4) == 4) {
                        viewHolder.jumpButton.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.jumpButton.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.jumpButton.setText(item.jumpTitle);
                    viewHolder.jumpButton.setVisibility(View.VISIBLE);
                    viewHolder.jumpButton.setOnClickListener(new ItemClickListener(this, position));
                }
                // textWrap 1 gives the title two lines, 2 gives the description two lines, and any
                // other value keeps both on one line.
                if (recommend.textWrap == 1) {
                    viewHolder.bottomTitle.setSingleLine(false);
                    viewHolder.bottomTitle.setLines(2);
                    viewHolder.bottomDesc.setSingleLine(true);
                } else if (recommend.textWrap == 2) {
                    viewHolder.bottomTitle.setSingleLine(true);
                    viewHolder.bottomDesc.setSingleLine(false);
                    viewHolder.bottomDesc.setLines(2);
                } else {
                    viewHolder.bottomTitle.setSingleLine(true);
                    viewHolder.bottomDesc.setSingleLine(true);
                }
                if (TextUtils.isEmpty(item.title)) {
                    viewHolder.bottomTitle.setText("");
                    if ((recommend.contentFlags & 1) == 1) {
                        viewHolder.bottomTitle.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.bottomTitle.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.bottomTitle.setText(item.title);
                    viewHolder.bottomTitle.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(item.subTitle)) {
                    viewHolder.bottomDesc.setText("");
                    if ((recommend.contentFlags & 2) == 2) {
                        viewHolder.bottomDesc.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.bottomDesc.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.bottomDesc.setText(item.subTitle);
                    viewHolder.bottomDesc.setVisibility(View.VISIBLE);
                }
                // Status 0 hides the button, 1 shows it grey with the label stored under key 1,
                // and 2 shows it blue with the label stored under key 2.
                switch (item.buttonStatus) {
                    case 0:
                        viewHolder.buttonText.setBackgroundResource(R.drawable.ic_recommend_option_disable);
                        if ((recommend.contentFlags & 4) == 4) {
                            viewHolder.buttonText.setVisibility(View.INVISIBLE);
                            break;
                        } else {
                            viewHolder.buttonText.setVisibility(View.GONE);
                            break;
                        }
                    case 1:
                        viewHolder.buttonText.setVisibility(View.VISIBLE);
                        viewHolder.buttonText.setBackgroundResource(R.drawable.ic_recommend_option_disable);
                        viewHolder.buttonText.setText((CharSequence) recommend.buttonNames.get(Integer.valueOf(1)));
                        viewHolder.buttonText.setTextColor(ContextCompat.getColor(recommend.mContext, R.color.text_color_grey));
                        break;
                    case 2:
                        viewHolder.buttonText.setVisibility(View.VISIBLE);
                        viewHolder.buttonText.setBackgroundResource(R.drawable.ic_recommend_option);
                        viewHolder.buttonText.setText((CharSequence) recommend.buttonNames.get(Integer.valueOf(2)));
                        viewHolder.buttonText.setTextColor(Color.parseColor("#108ee9"));
                        break;
                    default:
                        break;
                }
                // Listeners are rebuilt on every bind so that they capture this row's current
                // position and item rather than those of an earlier use of the recycled view.
                viewHolder.buttonText.setOnClickListener(new ItemButtonClickListener(this, item, position));
                viewHolder.removeButton.setOnClickListener(new ItemRemoveClickListener(this, position));
                convertView.setOnClickListener(new ItemJumpClickListener(this, item));
                // The row reads as the title and description text joined with no separator.
                convertView.setContentDescription(new StringBuilder().append(viewHolder.bottomTitle.getText()).append(viewHolder.bottomDesc.getText()).toString());
            }
            // The show event carries the card's monitor values plus content ids when the item has
            // extra data.
            Map<String, String> map = new HashMap();
            SocialLogUtil.putBizLogMonitorValue(recommend.bizLogMonitor, map);
            map.put("DT_LOG_MONITOR", recommend.dtLogMonitor);
            // itemExt is parsed as JSON, and absent keys become empty strings through optString; a
            // parse failure is logged and the event is still sent without content ids.
            if (!TextUtils.isEmpty(item.itemExt)) {
                try {
                    JSONObject contentObj = new JSONObject(item.itemExt);
                    map.put("CONTENT_IDS", contentObj.optString("contentId"));
                    map.put("CONTENT_TYPES", contentObj.optString("contentType"));
                    map.put("CONTENT_SOURCES", contentObj.optString("contentSource"));
                } catch (Exception e2) {
                    SocialLogger.error("cawd", e2);
                }
            }
            SocialLogUtil.eventLog("MAINVIEW_CARD_ACTIVE_135", "show", "UC-WORTHBUY-0", null, map);
        } catch (Exception e3) {
            SocialLogger.error("cawd", e3);
        }
        return convertView;
    }
}

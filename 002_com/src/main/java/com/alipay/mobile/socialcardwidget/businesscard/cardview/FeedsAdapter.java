/*
 * List adapter that turns each entry of the owning SocialFeedsRecommend's items list into a feed
 * row. getView reuses a FeedViewHolder kept in the row tag, sets edge padding, loads a logo and up
 * to three thumbnails through the card's loadImage, and switches the title, date or source, and
 * summary on or off. The card's contentFlags decide whether a missing summary or missing images
 * keep their space (INVISIBLE) or collapse (GONE). Each bind also attaches a FeedItemClickListener
 * and logs a show event with monitor fields and values parsed from the item's label JSON. Items,
 * context, callbacks and log monitors are all read from the shared card object.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.richtext.HtmlUtils;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;
import com.alipay.mobile.socialcardwidget.view.MediaImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class FeedsAdapter extends BaseAdapter {
    final SocialFeedsRecommend feedsRecommend;

    FeedsAdapter(SocialFeedsRecommend socialFeedsRecommend) {
        this.feedsRecommend = socialFeedsRecommend;
    }

    FeedsAdapter(SocialFeedsRecommend socialFeedsRecommend, byte b) {
        this(socialFeedsRecommend);
    }

    /**
     * Returns null instead of throwing when items is null or the position is past the end. getView
     * depends on getCount reading the same list.
     */
    public final SocialFeedsRecommendItem getEntry(int i) {
        if (this.feedsRecommend.items == null || i >= this.feedsRecommend.items.size()) {
            return null;
        }
        return (SocialFeedsRecommendItem) this.feedsRecommend.items.get(i);
    }

    @Override
    public final int getCount() {
        if (this.feedsRecommend.items == null) {
            return 0;
        }
        return this.feedsRecommend.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return getEntry(i);
    }

    @Override
    public final long getItemId(int i) {
        // Positions double as ids, so ids do not stay stable when the items list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        int dp2Px;
        int dp2Px2;
        FeedViewHolder feedViewHolder;
        try {
            // A recycled row already carries its FeedViewHolder as its tag. Only new rows are
            // inflated and have their child views looked up.
            if (view != null) {
                feedViewHolder = (FeedViewHolder) view.getTag();
            } else {
                View viewInflate = View.inflate(this.feedsRecommend.mContext, R.layout.card_recommend_feeds_item, null);
                view2 = viewInflate;
                FeedViewHolder feedViewHolder2 = new FeedViewHolder(this);
                feedViewHolder2.logo = (APImageView) viewInflate.findViewById(R.id.imgLogo);
                feedViewHolder2.title = (APTextView) viewInflate.findViewById(R.id.tvTitle);
                feedViewHolder2.subTitle = (APTextView) viewInflate.findViewById(R.id.tvSubTitle);
                feedViewHolder2.date = (APTextView) viewInflate.findViewById(R.id.tvDate);
                feedViewHolder2.content = (APTextView) viewInflate.findViewById(R.id.tvContent);
                feedViewHolder2.imageContainer = (APLinearLayout) viewInflate.findViewById(R.id.ll_img_container);
                feedViewHolder2.bottomPanel = viewInflate.findViewById(R.id.ll_bottom_panel);
                feedViewHolder2.praise = (APTextView) viewInflate.findViewById(R.id.tvPraise);
                feedViewHolder2.comment = (APTextView) viewInflate.findViewById(R.id.tvComment);
                feedViewHolder2.reward = (APTextView) viewInflate.findViewById(R.id.tvReward);
                // Emoji and emotion support are turned on once, at inflation, only for title and
                // content. The setting stays through reuse.
                feedViewHolder2.title.setSupportEmoji(true);
                feedViewHolder2.title.setSupportEmotion(true);
                feedViewHolder2.content.setSupportEmoji(true);
                feedViewHolder2.content.setSupportEmotion(true);
                viewInflate.setTag(feedViewHolder2);
                feedViewHolder = feedViewHolder2;
            }
            DisplayMetrics displayMetrics = this.feedsRecommend.getContext().getResources().getDisplayMetrics();
            // Left padding is 12dp only on the first row. Right padding is 12dp on the last row
            // and 10dp elsewhere. With 3 items, row 0 gets 12/10 and row 2 gets 0/12; a single
            // item gets 12/12.
            view2.setPadding(i == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, displayMetrics) : 0, 0, i == getCount() + (-1) ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, displayMetrics) : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, displayMetrics), 0);
            SocialFeedsRecommendItem feedItem = getEntry(i);
            // Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the logo and
            // image strip from accessibility. The row's content description set below speaks for
            // the row instead.
            ViewCompat.setImportantForAccessibility(feedViewHolder.imageContainer, 4);
            ViewCompat.setImportantForAccessibility(feedViewHolder.logo, 4);
            // The logo is a square of the top_bar_head_size dimension. It is loaded from the
            // item's cardTitle field, with the card's defaultLogo shown while loading.
            int dimensionPixelSize = this.feedsRecommend.getResources().getDimensionPixelSize(R.dimen.top_bar_head_size);
            DisplayImageOptions displayImageOptionsBuild = new DisplayImageOptions.Builder().width(dimensionPixelSize).height(dimensionPixelSize).showImageOnLoading(this.feedsRecommend.defaultLogo).aliasPath(null).imageScaleType(CutScaleType.SMART_CROP).build();
            this.feedsRecommend.loadImage(feedItem.cardTitle, feedViewHolder.logo, displayImageOptionsBuild, this.feedsRecommend.mImgCallback, "AlipayHome");
            // Each branch sets both text and visibility, because a recycled row still holds the
            // previous item's state.
            if (feedItem.titleText != null) {
                feedViewHolder.title.setText(feedItem.titleText);
                feedViewHolder.title.setVisibility(View.VISIBLE);
            } else {
                feedViewHolder.title.setText("");
                feedViewHolder.title.setVisibility(View.GONE);
            }
            // A positive time shows a date relative to the card's base timestamp and hides the
            // source line. The source shows only when there is no time and it is non-empty.
            if (feedItem.time > 0) {
                feedViewHolder.date.setText(DateUtil.getCardTimeString(this.feedsRecommend.mContext, this.feedsRecommend.mCardData.getBaseTimeStamp(), feedItem.time));
                feedViewHolder.date.setVisibility(View.VISIBLE);
                feedViewHolder.subTitle.setVisibility(View.GONE);
            } else {
                feedViewHolder.date.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(feedItem.source)) {
                    feedViewHolder.subTitle.setText(feedItem.source);
                    feedViewHolder.subTitle.setVisibility(View.VISIBLE);
                } else {
                    feedViewHolder.subTitle.setVisibility(View.GONE);
                }
            }
            if (feedItem.summaryText != null) {
                feedViewHolder.content.setText(feedItem.summaryText);
                feedViewHolder.content.setVisibility(View.VISIBLE);
            } else if ((this.feedsRecommend.contentFlags & 1) == 1) {
                feedViewHolder.content.setText("");
                feedViewHolder.content.setVisibility(View.INVISIBLE);
            } else {
                feedViewHolder.content.setText("");
                feedViewHolder.content.setVisibility(View.GONE);
            }
            // 85dp is the thumbnail height in every layout and the width for rows with several
            // images.
            int dp2Px3 = HtmlUtils.dp2Px(85.0f);
            int dp2Px4 = HtmlUtils.dp2Px(85.0f);
            if (feedItem.items == null || feedItem.items.size() <= 0) {
                // With no images and bit 2 set, one 85dp placeholder is added to an empty
                // container. The container is then made INVISIBLE so it keeps its height.
                if ((this.feedsRecommend.contentFlags & 2) == 2) {
                    if (feedViewHolder.imageContainer.getChildCount() == 0) {
                        MediaImageView mediaImageView = new MediaImageView(this.feedsRecommend.mContext);
                        mediaImageView.setFocusable(false);
                        mediaImageView.setClickable(false);
                        feedViewHolder.imageContainer.addView(mediaImageView, new LinearLayout.LayoutParams(dp2Px3, dp2Px4));
                    }
                    feedViewHolder.imageContainer.setVisibility(View.INVISIBLE);
                } else {
                    feedViewHolder.imageContainer.setVisibility(View.GONE);
                }
            } else {
                feedViewHolder.imageContainer.setVisibility(View.VISIBLE);
                // The item's width field serves as the total image count for the overflow badge,
                // apart from how many URLs are in items.
                int i2 = feedItem.width;
                int size = feedItem.items.size();
                // A single image is drawn 170dp wide. Otherwise up to three images are drawn 85dp
                // wide; for example, 5 URLs give 3 thumbnails.
                if (size == 1) {
                    dp2Px = 1;
                    dp2Px2 = HtmlUtils.dp2Px(170.0f);
                } else {
                    if (size > 3) {
                        size = 3;
                    }
                    dp2Px = size;
                    dp2Px2 = dp2Px3;
                }
                // Existing children are reused by index and resized. Only missing positions get
                // new MediaImageViews, so the container can grow here but is never shrunk.
                int childCount = feedViewHolder.imageContainer.getChildCount();
                int i4;
                for (i4 = 0; i4 < dp2Px; i4++) {
                    String str2 = (String) feedItem.items.get(i4);
                    MediaImageView mediaImageView2;
                    if (i4 < childCount) {
                        mediaImageView2 = (MediaImageView) feedViewHolder.imageContainer.getChildAt(i4);
                        if (mediaImageView2 != null && mediaImageView2.getLayoutParams() != null) {
                            mediaImageView2.setVisibility(View.VISIBLE);
                            mediaImageView2.getLayoutParams().height = dp2Px4;
                            mediaImageView2.getLayoutParams().width = dp2Px2;
                        }
                    } else {
                        mediaImageView2 = new MediaImageView(this.feedsRecommend.mContext);
                        mediaImageView2.setFocusable(false);
                        mediaImageView2.setClickable(false);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2Px2, dp2Px4);
                        // The 3dp left gap is set only on newly created views after the first.
                        // Reused views keep the margins they were created with.
                        if (i4 > 0) {
                            layoutParams.setMargins(HtmlUtils.dp2Px(3.0f), 0, 0, 0);
                        }
                        feedViewHolder.imageContainer.addView(mediaImageView2, layoutParams);
                    }
                    DisplayImageOptions displayImageOptionsBuild2 = new DisplayImageOptions.Builder().width(dp2Px2).height(dp2Px4).showImageOnLoading(this.feedsRecommend.mDefaultLoadDrawable).imageScaleType(CutScaleType.SMART_CROP).build();
                    this.feedsRecommend.loadImage(str2, mediaImageView2.getImageView(), displayImageOptionsBuild2, this.feedsRecommend.mImgCallback, "AlipayHome");
                    // An index of 0 hides the video icon and may show a count. Any other index
                    // shows the video icon and leaves the count untouched.
                    if (feedItem.index == 0) {
                        mediaImageView2.setVideoIconVisible(false);
                        // the last shown image carries the count of images not shown
                        if (i4 != dp2Px - 1 || i2 <= i4 + 1) {
                            mediaImageView2.setNum(0);
                        } else {
                            // Example: with width 5 and 3 thumbnails drawn, the last one (i4 = 2)
                            // shows 5 - 2 - 1 = 2.
                            mediaImageView2.setNum(i2 - i4 - 1);
                        }
                    } else {
                        mediaImageView2.setVideoIconVisible(true);
                    }
                }
                // Children beyond those drawn this time, left over from an earlier item, are
                // hidden rather than removed.
                if (i4 < childCount) {
                    while (i4 < childCount) {
                        feedViewHolder.imageContainer.getChildAt(i4).setVisibility(View.GONE);
                        i4++;
                    }
                }
            }
            // The bottom panel is looked up at inflation but always hidden here, so praise,
            // comment and reward are never filled.
            feedViewHolder.bottomPanel.setVisibility(View.GONE);
            // A new listener is attached on every bind, so a click follows the item now bound to
            // the reused row.
            view2.setOnClickListener(new FeedItemClickListener(this, feedItem));
            // The spoken description is the title text followed directly by the summary text. A
            // missing field adds an empty string because it was cleared above.
            view2.setContentDescription(new StringBuilder().append((Object) feedViewHolder.title.getText()).append((Object) feedViewHolder.content.getText()).toString());
            Map map = new HashMap();
            SocialLogUtil.putBizLogMonitorValue(this.feedsRecommend.bizLogMonitor, map);
            map.put("DT_LOG_MONITOR", this.feedsRecommend.dtLogMonitor);
            // A non-empty label is parsed as JSON for content id, type and source. A parse failure
            // is logged, and the show event is still sent without those fields.
            if (!TextUtils.isEmpty(feedItem.label)) {
                try {
                    JSONObject jSONObject = new JSONObject(feedItem.label);
                    map.put("CONTENT_IDS", jSONObject.optString("contentId"));
                    map.put("CONTENT_TYPES", jSONObject.optString("contentType"));
                    map.put("CONTENT_SOURCES", jSONObject.optString("contentSource"));
                } catch (Exception e) {
                    SocialLogger.error("cawd", e);
                }
            }
            // A show event is logged on every getView call, so a row that is bound again is logged
            // again.
            SocialLogUtil.eventLog("MAINVIEW_CARD_ACTIVE_135", "show", "UC-WORTHBUY-0", null, map);
            return view2;
        } catch (Exception e2) {
            SocialLogger.error("cawd", e2);
            return view2;
        }
    }
}

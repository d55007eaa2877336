/*
 * Holds one entry of a SocialFeedsRecommend card: title and summary text, source, size, position,
 * time, type, nested items and a label string.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.Spanned;

import java.util.List;

final class SocialFeedsRecommendItem
{

    SocialFeedsRecommendItem(SocialFeedsRecommend recommend)
    {
        owner = recommend;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the one above.
     */
    SocialFeedsRecommendItem(SocialFeedsRecommend recommend, byte marker)
    {
        this(recommend);
    }

    String cardTitle;
    Spanned titleText;
    String source;
    Spanned summaryText;
    int width;
    int height;
    int index;
    String key;
    long time;
    int type;
    List items;
    int offset;
    String label;
    final SocialFeedsRecommend owner;
}

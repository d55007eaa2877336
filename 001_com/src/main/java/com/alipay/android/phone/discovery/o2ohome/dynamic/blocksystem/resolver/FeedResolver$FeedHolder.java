/*
 * Finds the views of one feed item. The two wrappers are found by tag and the text and stat views
 * by child position: `feedWrap` holds the title at 0 and the content at 1, and `shopLineWrap`
 * holds the shop name, read count, like count and time at 0 to 3. A layout that changes this order
 * breaks the casts.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrezo.android.mist.api.IResolver.ResolverHolder;

public class FeedResolver$FeedHolder extends ResolverHolder {
    public ViewGroup shopLineWrap;
    public ViewGroup feedWrap;

    public View image;
    public TextView feedTitle;
    public TextView feedContent;
    public View time;
    public TextView shopName;
    public View readCount;
    public View likeNum;

    public FeedResolver$FeedHolder(View root) {
        shopLineWrap = (ViewGroup) root.findViewWithTag("shopLineWrap");
        // `feedWrap` must exist, because its children are read on the next lines without a null
        // check.
        feedWrap = (ViewGroup) root.findViewWithTag("feedWrap");

        feedTitle = (TextView) feedWrap.getChildAt(0);
        feedContent = (TextView) feedWrap.getChildAt(1);

        shopName = (TextView) shopLineWrap.getChildAt(0);
        readCount = shopLineWrap.getChildAt(1);
        likeNum = shopLineWrap.getChildAt(2);
        time = shopLineWrap.getChildAt(3);

        image = root.findViewWithTag("image");
    }
}

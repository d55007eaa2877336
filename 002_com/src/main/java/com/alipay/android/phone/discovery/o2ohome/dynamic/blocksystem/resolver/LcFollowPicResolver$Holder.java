/*
 * Holds the views LcFollowPicResolver fills, each found under a fixed tag beneath the parent view;
 * findViewWithTag returns null for a missing tag, and a tagged view of another type makes its cast
 * throw ClassCastException.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.O2oHomeCircleImageView;
import com.lorrezo.android.mist.api.IResolver;

public class LcFollowPicResolver$Holder extends IResolver.ResolverHolder {
    public O2oHomeCircleImageView authorLogo;
    public TextView authorName;
    public TextView address;
    public View logoWrap;

    public View authorWrap;
    public View readCount;
    public View likeNum;

    public LcFollowPicResolver$Holder(View parent) {
        authorLogo = (O2oHomeCircleImageView) parent.findViewWithTag("authorLogo");
        authorName = (TextView) parent.findViewWithTag("authorName");
        address = (TextView) parent.findViewWithTag("address");
        logoWrap  = parent.findViewWithTag("logoWrap");

        authorWrap  = parent.findViewWithTag("authorWrap");
        readCount = parent.findViewWithTag("readCount");
        likeNum = parent.findViewWithTag("likeNum");
    }
}

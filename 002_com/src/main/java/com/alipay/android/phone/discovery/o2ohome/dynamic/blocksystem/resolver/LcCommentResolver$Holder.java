/*
 * Looks up, once per bound view, the child views that LcCommentResolver fills in, each found under
 * a fixed string tag beneath the given parent, and keeps the parent too, which the resolver uses
 * for the card click listener and context.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrezo.android.mist.api.IResolver;

public class LcCommentResolver$Holder extends IResolver.ResolverHolder {
    View parent;

    View multiPicWrap;
    LinearLayout multiPic;
    TextView picCount;

    ImageView singlePic;

    View logoWrap;

    TextView content;

    View authorWrap;
    TextView address;
    View likeNum;
    View commentNum;

    public LcCommentResolver$Holder(View parent) {
        this.parent = parent;

        // findViewWithTag returns null when no view carries the tag, and each cast throws
        // ClassCastException if the tagged view has another type.
        multiPicWrap = parent.findViewWithTag("multiPicWrap");
        multiPic = (LinearLayout) parent.findViewWithTag("multiPic");
        picCount = (TextView) parent.findViewWithTag("picCount");
        singlePic = (ImageView) parent.findViewWithTag("singlePic");
        logoWrap = parent.findViewWithTag("logoWrap");
        content = (TextView) parent.findViewWithTag("content");
        authorWrap = parent.findViewWithTag("authorWrap");
        address = (TextView) parent.findViewWithTag("address");
        likeNum = parent.findViewWithTag("likeNum");
        commentNum = parent.findViewWithTag("commentNum");
    }
}

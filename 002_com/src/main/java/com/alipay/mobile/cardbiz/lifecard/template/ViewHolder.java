/*
 * Holds the state and child views of one text item in a MultiImageText. It keeps the data to show,
 * the index and content id reported on click, and a JumpClickListener built around this holder.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.text.Spanned;
import android.view.View;
import android.view.ViewStub;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 文案item
 */
final class ViewHolder {
    final MultiImageText owner;
    ViewStub stubView;
    View view;
    int index;
    String contentId;
    String jumpUrl;
    String photoUrl;
    String extraUrl;
    String title;
    String subtitle;
    String content;
    Spanned spannedText;
    APImageView imageView;
    APTextView titleView;
    APTextView subtitleView;
    APTextView extraView;
    String tag;
    APTextView tagView;
    boolean visible;
    View.OnClickListener clickListener;

    ViewHolder(MultiImageText text) {
        this.visible = false;
        // The listener keeps a reference to this holder, so later changes to jumpUrl, index or
        // contentId change what a click does without replacing the listener.
        this.clickListener = new JumpClickListener(this);
        this.title = "";
        this.subtitle = "";
        this.content = "";
        this.spannedText = null;
        this.jumpUrl = null;
        this.photoUrl = null;
        this.extraUrl = null;
        this.index = 0;
        this.contentId = "";
        this.tag = null;
        owner = text;
    }

    /**
     * The byte argument is ignored; this behaves exactly like the one-argument constructor.
     */
    ViewHolder(MultiImageText text, byte b) {
        this(text);
    }
}

/*
 * Shows the author's avatar, a one-line rich-text summary of who is posting with whom and where,
 * and a visibility-range row. initViews inflates the layout on construction and caches the views,
 * drawables, colors and strings. setUserInfo rebuilds the summary on every call through
 * PublishedSpanUtil, using whichever click listeners were set beforehand. The range row takes its
 * icon from setRangeInfo or setGroupIcon, and its tap handling from setRangeClickable and
 * setOnRangeMsgClickListener. setMultimediaImageService must come before setUsetIcon, because the
 * avatar loads only once a service and the size derived from it are present.
 */
package com.alipay.mobile.socialtimelinesdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.richtext.span.VerticalImageSpan;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.utils.PublishedMsgClickanleSpan;
import com.alipay.mobile.socialtimelinesdk.utils.PublishedSpanUtil;

import java.util.ArrayList;

public class UserMsgView extends APRelativeLayout {
    /**
     * Localized fragments loaded in initViews and joined into the summary text by setUserInfo;
     * setUserInfo overwrites asOtherText with a version formatted with a count.
     */
    String andText;
    String asOtherText;
    String asText;
    String atText;
    private Drawable defaultAvatar = null;
    /**
     * Avatar request size chosen by the image service; it stays null until
     * setMultimediaImageService receives a service.
     */
    protected Size imageSize;
    private MultimediaImageService imageService;
    private int linkContentColor;
    private int linkTextBgColor;
    private int linkTextColor;
    /**
     * Click callbacks for the contact names, the business content and the location text. They must
     * be set before setUserInfo, which reads them while building spans.
     */
    private PublishedMsgClickanleSpan.PublishedMsgSpanListener onAtClickListener;
    private PublishedMsgClickanleSpan.PublishedMsgSpanListener onBizactClickListener;
    private PublishedMsgClickanleSpan.PublishedMsgSpanListener onLocationClickListener;
    String moreText;
    String notSetText;
    /**
     * Largest image edge in pixels (125dp), used as the target when asking for an image size.
     */
    protected int maxImageSize = 0;
    private Drawable locationDrawable = null;
    private Drawable rangeAllDrawable = null;
    private Drawable rangePrivateDrawable = null;
    private Drawable pratVisibleDrawable = null;
    private Drawable pratGoneDrawable = null;
    private APRoundAngleImageView userHeadIcon;
    private APImageView groupTipArrow;
    private APImageView rangeIcon;
    private APRelativeLayout rangeLayout;
    private APTextView groupText;
    private APTextView userItemText;
    String togetherText;

    public UserMsgView(Context context) {
        super(context);
        initViews(context);
    }

    public UserMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UserMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is attached to this view itself, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_published_username_item, this, true);
        userHeadIcon = (APRoundAngleImageView) findViewById(R.id.user_head_icon);
        rangeIcon = (APImageView) findViewById(R.id.range_icon);
        rangeLayout = (APRelativeLayout) findViewById(R.id.rl_grouping_view);
        groupText = (APTextView) findViewById(R.id.grouping_view);
        groupTipArrow = (APImageView) findViewById(R.id.imgGroupTipArrow);
        userItemText = (APTextView) findViewById(R.id.publishe_user_item_text);
        rangeAllDrawable = getContext().getResources().getDrawable(R.drawable.range_all);
        rangePrivateDrawable = getContext().getResources().getDrawable(R.drawable.range_private);
        pratVisibleDrawable = getContext().getResources().getDrawable(R.drawable.range_prat_visible);
        pratGoneDrawable = getContext().getResources().getDrawable(R.drawable.range_prat_gone);
        // Range icons get fixed 14dp square bounds.
        int dp = PhotoUtil.dp2px(context, 14);
        rangeAllDrawable.setBounds(0, 0, dp, dp);
        rangePrivateDrawable.setBounds(0, 0, dp, dp);
        pratVisibleDrawable.setBounds(0, 0, dp, dp);
        pratGoneDrawable.setBounds(0, 0, dp, dp);
        defaultAvatar = getContext().getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.contact_account_icon);
        locationDrawable = getContext().getResources().getDrawable(R.drawable.published_user_location);
        // The location icon is bounded at its intrinsic size before it is used in the location
        // span of setUserInfo.
        locationDrawable.setBounds(0, 0, locationDrawable.getIntrinsicWidth(), locationDrawable.getIntrinsicHeight());
        linkTextColor = getContext().getResources().getColor(R.color.linktextcolor);
        linkTextBgColor = getContext().getResources().getColor(R.color.linktextbgcolor);
        linkContentColor = getContext().getResources().getColor(R.color.linktext_content_color);
        atText = getContext().getResources().getString(R.string.zai);
        andText = getContext().getResources().getString(R.string.and);
        moreText = getContext().getResources().getString(R.string.more);
        togetherText = getContext().getResources().getString(R.string.together);
        notSetText = getContext().getResources().getString(R.string.settings_not_set);
        asText = getContext().getResources().getString(R.string.as);
        asOtherText = getContext().getResources().getString(R.string.as_other);
        maxImageSize = PhotoUtil.dp2px(context, 125);
    }

    public final void setRangeInfo(String rangeLevel, String groupName) {
        Drawable rangeDrawable;
        // The group name is shown whatever the level.
        groupText.setText(groupName);
        APImageView iconView = rangeIcon;
        // An empty level, "public" and any unrecognized level all show the all-visible icon. For
        // example, "prat_gone" picks its own drawable, while an unknown value such as "abc" falls
        // back to range_all.
        if (TextUtils.isEmpty(rangeLevel) || TextUtils.equals(rangeLevel, "public")) {
            rangeDrawable = rangeAllDrawable;
        } else if (TextUtils.equals(rangeLevel, "private")) {
            rangeDrawable = rangePrivateDrawable;
        } else if (TextUtils.equals(rangeLevel, "prat_visible")) {
            rangeDrawable = pratVisibleDrawable;
        } else if (TextUtils.equals(rangeLevel, "prat_gone")) {
            rangeDrawable = pratGoneDrawable;
        } else {
            rangeDrawable = rangeAllDrawable;
        }
        iconView.setImageDrawable(rangeDrawable);
    }

    public final void setUserInfo(String myInfo, String locationInfo, ArrayList userList, String bizTitle, String bizContent) {
        // The summary is rebuilt from an empty builder on each call, so earlier content and spans
        // never carry over.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A missing own name shows the not-set text; this first part is styled as clickable but
        // gets no listener.
        if (TextUtils.isEmpty(myInfo)) {
            PublishedSpanUtil.appendClickableBoldSpan(getContext(), spannableStringBuilder, notSetText + " ", linkTextColor, null);
        } else {
            PublishedSpanUtil.appendClickableBoldSpan(getContext(), spannableStringBuilder, myInfo + " ", linkTextColor, null);
        }
        if (!(userList == null || userList.isEmpty())) {
            int size = userList.size();
            PublishedSpanUtil.appendBoldColorSpan(spannableStringBuilder, andText + " ", linkContentColor);
            String str;
            // Companions are written according to their count. One user gives one name, and two
            // give both names joined by asText. Three or more give the first name followed by
            // asOtherText formatted with the number of others, both inside one clickable span; for
            // example, four users give the first name plus the text formatted with 3.
            if (size == 1) {
                str = ((ContactAccount) userList.get(0)).getDisplayName();
                PublishedSpanUtil.appendClickableBoldSpan(getContext(), spannableStringBuilder, str, linkTextColor, onAtClickListener);
            } else if (size == 2) {
                str = ((ContactAccount) userList.get(0)).getDisplayName();
                PublishedSpanUtil.appendClickableBoldSpan(getContext(), spannableStringBuilder, str, linkTextColor, onAtClickListener);
                PublishedSpanUtil.appendBoldColorSpan(spannableStringBuilder, " " + asText + " ", linkContentColor);
                str = ((ContactAccount) userList.get(1)).getDisplayName();
                PublishedSpanUtil.appendClickableBoldSpan(getContext(), spannableStringBuilder, str, linkTextColor, onAtClickListener);
            } else {
                // The formatted result is stored back into the asOtherText field.
                asOtherText = getContext().getResources().getString(R.string.as_other, new Object[]{Integer.valueOf(size - 1)});
                PublishedSpanUtil.appendClickableBoldSpan(getContext(), spannableStringBuilder, ((ContactAccount) userList.get(0)).getDisplayName() + asOtherText, linkTextColor, onAtClickListener);
            }
            // The companion section ends with the together text; with no users, the whole section,
            // including the and text, is left out.
            PublishedSpanUtil.appendBoldColorSpan(spannableStringBuilder, " " + togetherText, linkContentColor);
        }
        if (!TextUtils.isEmpty(locationInfo)) {
            PublishedSpanUtil.appendBoldColorSpan(spannableStringBuilder, " " + atText + " ", linkContentColor);
            // Placeholder text that the location icon span covers
            spannableStringBuilder.append("location_tag");
            int length = spannableStringBuilder.length();
            // 12 is the length of "location_tag", so the image span covers exactly the placeholder
            // and the icon is drawn in its place.
            int length2 = spannableStringBuilder.length() - 12;
            spannableStringBuilder.setSpan(new VerticalImageSpan(locationDrawable), length2, length, 17);
            // The location name follows the icon and is the only part wired to the location
            // listener.
            PublishedSpanUtil.appendClickableBoldSpan(getContext(), spannableStringBuilder, locationInfo, linkTextColor, onLocationClickListener);
        }
        // Business text appears only when both the title and the content are non-empty. The
        // content is clickable only when a biz listener is set; otherwise it is plain colored
        // text.
        if (!(TextUtils.isEmpty(bizTitle) || TextUtils.isEmpty(bizContent))) {
            PublishedSpanUtil.appendPlainColorSpan(spannableStringBuilder, " " + bizTitle + " ", linkTextColor);
            if (onBizactClickListener == null) {
                PublishedSpanUtil.appendPlainColorSpan(spannableStringBuilder, bizContent, linkTextColor);
            } else {
                PublishedSpanUtil.appendClickableSpan(getContext(), spannableStringBuilder, bizContent, linkTextColor, onBizactClickListener);
            }
            PublishedSpanUtil.appendPlainColorSpan(spannableStringBuilder, " ", linkContentColor);
        }
        PublishedSpanUtil.bindSpanText(userItemText, spannableStringBuilder, linkTextBgColor);
    }

    public View getRangeClickView() {
        return rangeLayout;
    }

    /**
     * Replaces whatever range icon setRangeInfo chose.
     */
    public void setGroupIcon(Bitmap iconBmp) {
        rangeIcon.setImageBitmap(iconBmp);
    }

    public void setMultimediaImageService(MultimediaImageService imageService) {
        this.imageService = imageService;
        // The avatar size is the service's nearest supported size to a maxImageSize square; with a
        // null service, imageSize keeps its previous value.
        if (this.imageService != null) {
            imageSize = this.imageService.getDjangoNearestImageSize(new Size(maxImageSize, maxImageSize));
        }
    }

    public void setOnClickAtListener(PublishedMsgClickanleSpan.PublishedMsgSpanListener onAtClickListener2) {
        onAtClickListener = onAtClickListener2;
    }

    public void setOnClickBizactListener(PublishedMsgClickanleSpan.PublishedMsgSpanListener onBzClickListener) {
        onBizactClickListener = onBzClickListener;
    }

    public void setOnClickLocationListener(PublishedMsgClickanleSpan.PublishedMsgSpanListener onClickLocationListener) {
        onLocationClickListener = onClickLocationListener;
    }

    public void setOnRangeMsgClickListener(View.OnClickListener listener) {
        rangeLayout.setOnClickListener(listener);
    }

    public void setRangeClickable(boolean isClickable) {
        // View.setOnClickListener makes a view clickable, so calling setOnRangeMsgClickListener
        // after setRangeClickable(false) re-enables taps while the arrow stays hidden.
        rangeLayout.setClickable(isClickable);
        if (isClickable) {
            // The arrow and text color show whether the range can be tapped.
            groupTipArrow.setVisibility(View.VISIBLE);
            groupText.setTextColor(getResources().getColor(R.color.published_group_normal));
            return;
        }
        groupTipArrow.setVisibility(View.GONE);
        groupText.setTextColor(getResources().getColor(R.color.published_group_disable_gray));
    }

    public void setUsetIcon(String userIcon) {
        // Nothing is loaded without a service or an icon key. imageSize was set by the same setter
        // that stored the service, and defaultAvatar is passed along as the default drawable.
        if (imageService != null && !TextUtils.isEmpty(userIcon)) {
            imageService.loadImage(userIcon, userHeadIcon, defaultAvatar, null, imageSize.getWidth(), imageSize.getHeight(), null, MultiCleanTag.ID_ICON);
        }
    }
}

package com.alipay.mobile.alipassapp.ui.list.share;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

import java.util.List;

/**
 * Fills the share popup of the pass detail page: the avatars of recent friends, and the
 * "share to feed" check box and button. The caller makes and shows the popup window.
 */
public final class SharePopupHelper {

    /** The avatars are requested at 140 by 140; defaultId is both placeholder and failure image. */
    private static void loadAvatar(ImageView avatar, String url, int defaultId) {
        ImageBrowserHelper.getInstance().bindImage(avatar, url, defaultId, defaultId, 140, 140, "O2O_voucher");
    }

    private static void whiteBorder(O2OCircleImageView avatar) {
        avatar.setBorderWidth(6);
        avatar.setBorderColor(Color.parseColor("#ffffff"));
    }

    private static String headUrl(List friends, int index) {
        return ((ContactAccount) friends.get(index)).headImageUrl;
    }

    /**
     * Up to five friends fill the five avatar slots; fewer friends hide slots and center the rest.
     * With no friends the five default heads are shown.
     */
    public static void bindRecentFriends(Activity activity, View popupView, List friends) {
        popupView.findViewById(R.id.five_pic).setVisibility(View.VISIBLE);
        O2OCircleImageView avatar1 = (O2OCircleImageView) popupView.findViewById(R.id.header_1);
        O2OCircleImageView avatar2 = (O2OCircleImageView) popupView.findViewById(R.id.header_2);
        O2OCircleImageView avatar3 = (O2OCircleImageView) popupView.findViewById(R.id.header_3);
        O2OCircleImageView avatar4 = (O2OCircleImageView) popupView.findViewById(R.id.header_4);
        O2OCircleImageView avatar5 = (O2OCircleImageView) popupView.findViewById(R.id.header_5);
        int count = friends == null ? 0 : friends.size();
        if (count >= 5) {
            loadAvatar(avatar1, headUrl(friends, 0), R.drawable.o2o_default_avatar);
            loadAvatar(avatar2, headUrl(friends, 1), R.drawable.o2o_default_avatar);
            loadAvatar(avatar3, headUrl(friends, 2), R.drawable.o2o_default_avatar);
            loadAvatar(avatar4, headUrl(friends, 3), R.drawable.o2o_default_avatar);
            loadAvatar(avatar5, headUrl(friends, 4), R.drawable.o2o_default_avatar);
            whiteBorder(avatar1);
            whiteBorder(avatar2);
            whiteBorder(avatar3);
            whiteBorder(avatar4);
            whiteBorder(avatar5);
        } else if (count == 4) {
            avatar3.setVisibility(View.GONE);
            loadAvatar(avatar1, headUrl(friends, 0), R.drawable.o2o_default_avatar);
            loadAvatar(avatar2, headUrl(friends, 1), R.drawable.o2o_default_avatar);
            loadAvatar(avatar4, headUrl(friends, 2), R.drawable.o2o_default_avatar);
            loadAvatar(avatar5, headUrl(friends, 3), R.drawable.o2o_default_avatar);
            whiteBorder(avatar1);
            whiteBorder(avatar2);
            whiteBorder(avatar4);
            whiteBorder(avatar5);
        } else if (count == 3) {
            avatar1.setVisibility(View.GONE);
            avatar5.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatar2.getLayoutParams();
            lp.leftMargin = 0;
            avatar2.setLayoutParams(lp);
            loadAvatar(avatar2, headUrl(friends, 0), R.drawable.o2o_default_avatar);
            loadAvatar(avatar3, headUrl(friends, 1), R.drawable.o2o_default_avatar);
            loadAvatar(avatar4, headUrl(friends, 2), R.drawable.o2o_default_avatar);
            whiteBorder(avatar2);
            whiteBorder(avatar3);
            whiteBorder(avatar4);
        } else if (count == 2) {
            O2OCircleImageView avatar32 = (O2OCircleImageView) popupView.findViewById(R.id.header_3_2);
            avatar1.setVisibility(View.GONE);
            avatar2.setVisibility(View.GONE);
            avatar4.setVisibility(View.GONE);
            avatar5.setVisibility(View.GONE);
            avatar32.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatar3.getLayoutParams();
            lp.leftMargin = 0;
            avatar3.setLayoutParams(lp);
            loadAvatar(avatar3, headUrl(friends, 0), R.drawable.o2o_default_avatar);
            loadAvatar(avatar32, headUrl(friends, 1), R.drawable.o2o_default_avatar);
            whiteBorder(avatar3);
            whiteBorder(avatar32);
        } else if (count == 1) {
            avatar1.setVisibility(View.GONE);
            avatar2.setVisibility(View.GONE);
            avatar4.setVisibility(View.GONE);
            avatar5.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatar3.getLayoutParams();
            lp.leftMargin = 0;
            avatar3.setLayoutParams(lp);
            loadAvatar(avatar3, headUrl(friends, 0), R.drawable.o2o_default_avatar);
        } else {
            loadAvatar(avatar1, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_one);
            loadAvatar(avatar2, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_two);
            loadAvatar(avatar3, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_three);
            loadAvatar(avatar4, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_four);
            loadAvatar(avatar5, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_five);
            whiteBorder(avatar1);
            whiteBorder(avatar2);
            whiteBorder(avatar3);
            whiteBorder(avatar4);
            whiteBorder(avatar5);
        }
    }

    /**
     * The check box starts unchecked. The share button posts the link to the feed when the box is
     * checked, and closes the popup either way.
     */
    public static void bindShareContent(Activity activity, View popupView, PassShareResult result,
                                        String logo, String title, PopupWindow window) {
        APCheckBox checkBox = (APCheckBox) popupView.findViewById(R.id.share_checkbox);
        checkBox.setChecked(false);
        checkBox.setButtonDrawable(com.alipay.mobile.ui.R.drawable.checkbox_normal_new);
        checkBox.setOnCheckedChangeListener(new CheckedListener(checkBox));
        popupView.findViewById(R.id.share_feed).setOnClickListener(
                new ShareFeedClickListener(activity, checkBox, result, logo, title, window));
        SpmMonitorWrap.behaviorExpose(activity, "a5.b15.c326", null);
    }

    static final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
        final APCheckBox checkBox;

        CheckedListener(APCheckBox checkBox) {
            this.checkBox = checkBox;
        }

        public final void onCheckedChanged(CompoundButton button, boolean checked) {
            this.checkBox.setButtonDrawable(checked ? com.alipay.mobile.ui.R.drawable.checkbox_press
                    : com.alipay.mobile.ui.R.drawable.checkbox_normal_new);
        }
    }

    static final class ShareFeedClickListener implements View.OnClickListener {
        final Activity activity;
        final APCheckBox checkBox;
        final PassShareResult result;
        final String logo;
        final String title;
        final PopupWindow window;

        ShareFeedClickListener(Activity activity, APCheckBox checkBox, PassShareResult result,
                               String logo, String title, PopupWindow window) {
            this.activity = activity;
            this.checkBox = checkBox;
            this.result = result;
            this.logo = logo;
            this.title = title;
            this.window = window;
        }

        public final void onClick(View view) {
            if (this.checkBox.isChecked() && this.result != null) {
                SocialMediaMessage message = new SocialMediaMessage();
                LinkObject linkObject = new LinkObject();
                linkObject.linkThumbUrl = this.logo;
                linkObject.linkTitle = StringUtils.isEmpty(this.title) ? "" : this.title;
                linkObject.linkUrl = this.result.shareUrl;
                message.mediaObject = linkObject;
                message.title = this.result.shareContext;
                SocialSdkShareService shareService = (SocialSdkShareService) AlipayApplication.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(SocialSdkShareService.class.getName());
                shareService.shareFeedMessage(message, true, null);
                SpmMonitorWrap.behaviorClick(this.activity, "a5.b15.c326.d423");
            }
            this.window.dismiss();
        }
    }
}

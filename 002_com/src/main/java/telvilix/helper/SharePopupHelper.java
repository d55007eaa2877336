/*
 * Builds and shows one full-screen share popup over a pass detail activity, fills its avatar slots
 * from recent contacts, and posts the pass to the feed as a link when the checkbox state allows.
 * Two static fields hold the shared state. popupWindow is set while a popup is open and blocks a
 * second one, and shareChecked is reset on each show and read by shareToFeed. showSharePopup
 * inflates the layout and wires the checkbox, the share button and the dismiss listener.
 * shareToFeed either just closes the popup or builds and sends a SocialMediaMessage and then
 * closes it. Every close goes through dismissPopup, which needs an open popup, asks the activity
 * to refresh and clears popupWindow so another popup can be shown.
 */
package telvilix.helper;

import telvilix.activity.O2OPassDetailActivity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;

import java.util.List;

/**
 * Share popup helper
 *
 */
public final class SharePopupHelper {
    /**
     * Set when a popup is built and cleared by dismissPopup; while it is non-null, showSharePopup
     * returns without doing anything.
     */
    private static PopupWindow popupWindow = null;
    /**
     * Whether the feed share is ticked; it is package-visible, forced to false on each show, and
     * read by shareToFeed to choose between posting and only closing.
     */
    static boolean shareChecked = false;

    /**
     * With activity to show share popup
     */
    public static void showSharePopup(O2OPassDetailActivity activity, View contentView, PassShareResult requestObject, O2OVoucherDetail passDetailVV) {
        // One popup at a time: a second call while one is open is ignored, even with different
        // arguments.
        if (popupWindow != null) {
            return;
        }
        // Any null argument drops the request silently; nothing is shown or logged.
        if (null == activity || null == contentView || null == requestObject || null == passDetailVV) {
            return;
        }

        // Asks the contact service for recent friends with a limit of 5. Only the list's size
        // picks which branch below lays out the avatars, and size() is called on the result
        // directly, so the result must not be null.
        List<ContactAccount> contactAccounts = ((SocialSdkContactService) AlipayUtils.getExtServiceByInterface(SocialSdkContactService.class)).queryRecentFriends(5);

        View customView = activity.getLayoutInflater().inflate(R.layout.o2o_kb_popupwin_wrap, null, false);
        // Full width and full height, so the inflated layout covers the window it is shown over.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view5 = customView.findViewById(R.id.five_pic);
        view5.setVisibility(View.VISIBLE);

        O2OCircleImageView avatar1 = (O2OCircleImageView) customView.findViewById(R.id.header_1);
        O2OCircleImageView avatar2 = (O2OCircleImageView) customView.findViewById(R.id.header_2);
        O2OCircleImageView avatar3 = (O2OCircleImageView) customView.findViewById(R.id.header_3);
        O2OCircleImageView avatar4 = (O2OCircleImageView) customView.findViewById(R.id.header_4);
        O2OCircleImageView avatar5 = (O2OCircleImageView) customView.findViewById(R.id.header_5);
        // Each size from 0 to 5 has its own arrangement, and any other size matches no branch, so
        // no image is bound. With 4 friends the middle slot, header_3, is hidden and friends 0 to
        // 3 go to slots 1, 2, 4 and 5.
        if(contactAccounts.size() == 4){
            avatar3.setVisibility(View.GONE);
            loadAvatar(avatar1, contactAccounts.get(0).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar2, contactAccounts.get(1).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar4, contactAccounts.get(2).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar5, contactAccounts.get(3).headImageUrl, R.drawable.o2o_default_avatar);
            // Each avatar shown with a friend's photo gets a white border of width 6. The
            // zero-friend case does the same, and only the single-friend case sets no border.
            avatar1.setBorderWidth(6);
            avatar1.setBorderColor(Color.parseColor("#ffffff"));
            avatar2.setBorderWidth(6);
            avatar2.setBorderColor(Color.parseColor("#ffffff"));
            avatar4.setBorderWidth(6);
            avatar4.setBorderColor(Color.parseColor("#ffffff"));
            avatar5.setBorderWidth(6);
            avatar5.setBorderColor(Color.parseColor("#ffffff"));
        }else if(contactAccounts.size() == 3){
            // Three friends: the outer slots 1 and 5 are hidden, and slot 2 loses its left margin
            // so the row of slots 2, 3 and 4 starts flush.
            avatar1.setVisibility(View.GONE);
            avatar5.setVisibility(View.GONE);
            // The cast holds only while the avatar's parent in this layout is a RelativeLayout;
            // any other parent type throws ClassCastException here.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatar2.getLayoutParams();
            lp.leftMargin = 0;
            avatar2.setLayoutParams(lp);
            loadAvatar(avatar2, contactAccounts.get(0).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar3, contactAccounts.get(1).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar4, contactAccounts.get(2).headImageUrl, R.drawable.o2o_default_avatar);
            avatar2.setBorderWidth(6);
            avatar2.setBorderColor(Color.parseColor("#ffffff"));
            avatar3.setBorderWidth(6);
            avatar3.setBorderColor(Color.parseColor("#ffffff"));
            avatar4.setBorderWidth(6);
            avatar4.setBorderColor(Color.parseColor("#ffffff"));
        }else if(contactAccounts.size() == 2){
            // Two friends use the middle slot plus an extra view, header_3_2, that only this
            // branch makes visible.
            O2OCircleImageView avatar5_2 = (O2OCircleImageView) customView.findViewById(R.id.header_3_2);
            avatar1.setVisibility(View.GONE);
            avatar2.setVisibility(View.GONE);
            avatar4.setVisibility(View.GONE);
            avatar5.setVisibility(View.GONE);
            avatar5_2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatar3.getLayoutParams();
            lp.leftMargin = 0;
            avatar3.setLayoutParams(lp);
            loadAvatar(avatar3, contactAccounts.get(0).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar5_2, contactAccounts.get(1).headImageUrl, R.drawable.o2o_default_avatar);
            avatar3.setBorderWidth(6);
            avatar3.setBorderColor(Color.parseColor("#ffffff"));
            avatar5_2.setBorderWidth(6);
            avatar5_2.setBorderColor(Color.parseColor("#ffffff"));
        }else if(contactAccounts.size() == 1){
            // One friend: only the middle slot remains, with its left margin cleared, and unlike
            // the other branches no border is set.
            avatar1.setVisibility(View.GONE);
            avatar2.setVisibility(View.GONE);
            avatar4.setVisibility(View.GONE);
            avatar5.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatar3.getLayoutParams();
            lp.leftMargin = 0;
            avatar3.setLayoutParams(lp);
            loadAvatar(avatar3, contactAccounts.get(0).headImageUrl, R.drawable.o2o_default_avatar);
        }else if(contactAccounts.size() == 5){
            // Five friends fill slots 1 to 5 in list order.
            loadAvatar(avatar1, contactAccounts.get(0).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar2, contactAccounts.get(1).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar3, contactAccounts.get(2).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar4, contactAccounts.get(3).headImageUrl, R.drawable.o2o_default_avatar);
            loadAvatar(avatar5, contactAccounts.get(4).headImageUrl, R.drawable.o2o_default_avatar);
            avatar1.setBorderWidth(6);
            avatar1.setBorderColor(Color.parseColor("#ffffff"));
            avatar2.setBorderWidth(6);
            avatar2.setBorderColor(Color.parseColor("#ffffff"));
            avatar3.setBorderWidth(6);
            avatar3.setBorderColor(Color.parseColor("#ffffff"));
            avatar4.setBorderWidth(6);
            avatar4.setBorderColor(Color.parseColor("#ffffff"));
            avatar5.setBorderWidth(6);
            avatar5.setBorderColor(Color.parseColor("#ffffff"));
        }else if(contactAccounts.size() ==0){
            // No friends: each slot shows its own bundled head drawable, passed as loadAvatar's
            // default, instead of a contact photo.
            loadAvatar(avatar1, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_one);
            loadAvatar(avatar2, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_two);
            loadAvatar(avatar3, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_three);
            loadAvatar(avatar4, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_four);
            loadAvatar(avatar5, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_five);
            avatar1.setBorderWidth(6);
            avatar1.setBorderColor(Color.parseColor("#ffffff"));
            avatar2.setBorderWidth(6);
            avatar2.setBorderColor(Color.parseColor("#ffffff"));
            avatar3.setBorderWidth(6);
            avatar3.setBorderColor(Color.parseColor("#ffffff"));
            avatar4.setBorderWidth(6);
            avatar4.setBorderColor(Color.parseColor("#ffffff"));
            avatar5.setBorderWidth(6);
            avatar5.setBorderColor(Color.parseColor("#ffffff"));
        }

        APCheckBox checkBox = (APCheckBox) customView.findViewById(R.id.share_checkbox);
        // Reset on every show, so a tick from an earlier popup never carries over. That is why
        // resId on the next lines always resolves to checkbox_normal_new at this point.
        shareChecked = false;
        checkBox.setChecked(shareChecked);
        int resId = shareChecked ? com.alipay.mobile.ui.R.drawable.checkbox_press : com.alipay.mobile.ui.R.drawable.checkbox_normal_new;
        checkBox.setButtonDrawable(resId);
        // Later checkbox changes go to CheckBoxCheckedListener. The share button receives the same
        // three objects that shareToFeed takes.
        checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(checkBox));
        customView.findViewById(R.id.share_feed).setOnClickListener(new ShareClickListener(activity, passDetailVV, requestObject));

        // These window options are set before showAtLocation so they apply to this showing.
        // Focusable lets the popup take key input, and the soft input mode resizes the popup for
        // the keyboard.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Any dismissal the window reports goes through dismissPopup, which refreshes the activity
        // and clears popupWindow.
        popupWindow.setOnDismissListener(new PopupDismissListener(activity));
        // Centered with zero offsets; contentView only selects the window the popup attaches to.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // The exposure is logged only after the popup is shown; the early returns above log
        // nothing.
        SpmMonitorWrap.behaviorExpose(activity, "a5.b15.c326", null);
    }

    /**
     * 勾选时分享到动态，随后关闭弹窗
     */
    static void shareToFeed(O2OPassDetailActivity activity, O2OVoucherDetail passDetailVV, PassShareResult requestObject) {
        // Unticked: the popup is only closed, which still refreshes the activity through
        // dismissPopup, and no click is logged.
        if (!shareChecked) {
            dismissPopup(activity);
        } else {
            // The title joins brandName, itemNameA and itemNameB in that order with no separator
            // and skips any part that isNotEmpty rejects. For example, brand "Cafe", an empty
            // itemNameA and itemNameB "Latte" give "CafeLatte", and three empty parts leave an
            // empty title.
            String linkTitle = "";
            if (StringUtils.isNotEmpty(passDetailVV.brandName)) {
                linkTitle = passDetailVV.brandName;
            }
            if (StringUtils.isNotEmpty(passDetailVV.itemNameA)) {
                linkTitle = linkTitle + passDetailVV.itemNameA;
            }
            if (StringUtils.isNotEmpty(passDetailVV.itemNameB)) {
                linkTitle = linkTitle + passDetailVV.itemNameB;
            }
            // The link carries the brand logo as its thumbnail, the built title, and shareUrl from
            // the server result; the message title is the result's shareContext.
            SocialMediaMessage message = new SocialMediaMessage();
            LinkObject linkObject = new LinkObject();
            linkObject.linkThumbUrl = passDetailVV.brandLogo;
            linkObject.linkTitle = linkTitle;
            linkObject.linkUrl = requestObject.shareUrl;
            message.mediaObject = linkObject;
            message.title = requestObject.shareContext;
            // Looked up from the application's micro-application context at call time, unlike the
            // contact service above, which is obtained through AlipayUtils.
            SocialSdkShareService shareService = (SocialSdkShareService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(SocialSdkShareService.class.getName());
            shareService.shareFeedMessage(message, true, null);
            // The popup is closed only after shareFeedMessage returns, and the click is logged
            // last.
            dismissPopup(activity);
            SpmMonitorWrap.behaviorClick(activity, "a5.b15.c326.d423");
        }
    }

    private static void loadAvatar(ImageView avart, String url, int defaultId){
        // defaultId fills both drawable arguments of bindImage, next to two 140 values and a fixed
        // tag string.
        ImageBrowserHelper.getInstance().bindImage(avart, url, defaultId, defaultId, 140, 140, "O2O_voucher");

    }

    /**
     * 外部dismiss
     */
    static void dismissPopup(O2OPassDetailActivity activity) {
        // popupWindow must be non-null, so call this only while a popup from showSharePopup is
        // open. It is also reached from PopupDismissListener when the window reports a dismissal.
        popupWindow.dismiss();
        // The activity refreshes on every close, whether or not anything was shared.
        activity.refreshDelayed();
        // Cleared last so that showSharePopup can build a new popup afterwards.
        popupWindow = null;
    }



}

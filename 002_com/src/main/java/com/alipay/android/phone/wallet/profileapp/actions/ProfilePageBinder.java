/*
 * Fills a profile screen's views from the viewed ContactAccount and from the viewer's own data,
 * and turns taps on those views into navigation. getUserRelation sorts the viewer into one of six
 * relation strings. That string picks the configured info keys, the folding of the info rows and
 * the bottom-button behaviour. refreshProfileView draws the header and renderRemarkInfo the friend
 * notes. renderSocialInfo builds the info rows through buildSocialInfoList, limitToPreview and
 * isInfoComplete, bindMenu fills the menu buttons and renderCards the extra cards. All screen
 * state lives in the activity's public fields, which this binder reads and writes, plus three
 * private flags that limit some exposure logs to one per binder.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.phone.namecertify.service.NameCertifyService;
import com.alipay.android.phone.wallet.profileapp.ProfileAppColor;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDimen;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDrawable;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.model.ProfileMenuModel;
import com.alipay.android.phone.wallet.profileapp.model.ProfileSocialInfoModel;
import com.alipay.android.phone.wallet.profileapp.support.ProfileAppConfigUtil;
import com.alipay.android.phone.wallet.profileapp.support.ProfileInfoHelper;
import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;
import com.alipay.android.phone.wallet.profileapp.support.ProfileTrackLogger;
import com.alipay.android.phone.wallet.profileapp.support.ProfileUserInfoHelper;
import com.alipay.android.phone.wallet.profileapp.ui.AddFriendReqActivity_;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileSettingActivity_;
import com.alipay.mobile.beehive.stackblur.StackBlur;
import com.alipay.mobile.beehive.template.view.TipPopView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.widget.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProfilePageBinder {
    /**
     * Each of these three flags is set the first time its exposure event is logged and is never
     * cleared. A given binder therefore logs that event at most once, however often the view is
     * refreshed.
     */
    private boolean headImageExposed;
    private boolean headTipExposed;
    private boolean friendRequestExposed;
    public boolean stageEntryExposed;
    public ProfileActivity activity;
    public MicroApplicationContext microContext;
    public boolean realNameChecked;

    public ProfilePageBinder(ProfileActivity activitys, MicroApplicationContext context) {
        this.activity = activitys;
        this.microContext = context;
    }

    /**
     * Reused rows can move between copyable and non-copyable, so the false path clears the
     * listener rather than leaving an old one behind. A null view is ignored. Copying needs both
     * the activity-wide pressCopyEnabled switch and the caller's flag.
     */
    public final void setCopyOnLongPress(TextView textView, boolean z) {
        if (textView != null) {
            if (this.activity.pressCopyEnabled && z) {
                // The listener gets both this binder and the view, so the text it copies is read
                // from that view.
                textView.setOnLongClickListener(new CopyLongClickListener(this, textView));
                return;
            }
            textView.setOnLongClickListener(null);
        }
    }

    /**
     * Cuts the rows to a two-row preview. For the viewer's own profile it may append an add or
     * edit entry row. A list of five returns its first two rows. A list of one is returned as it
     * is.
     */
    private List limitToPreview(List list) {
        List list2;
        if (list.size() < 2) {
            list2 = list;
        } else {
            // subList returns a view backed by the caller's list. An add on it further down
            // therefore inserts into the caller's list at position 2 as well.
            list2 = list.subList(0, 2);
        }
        // The test uses the original size. The entry row is appended only when at most two rows
        // existed, so nothing was cut away. For example, two self rows give three, and one row
        // gives two.
        if (this.activity.isSelf && list.size() < 3) {
            ProfileSocialInfoModel profileSocialInfoModel = new ProfileSocialInfoModel();
            // Type 1 marks an action row. renderSocialInfo draws it full width with a behaviour
            // click and no copy.
            profileSocialInfoModel.type = 1;
            profileSocialInfoModel.isAddToList = true;
            profileSocialInfoModel.scheme = null;
            // The label and icon depend on whether every configured self field already has a row:
            // edit when all are covered, add when some are missing.
            if (isInfoComplete(list)) {
                profileSocialInfoModel.leftText = this.activity.getString(ResString.profile_edit_info);
                profileSocialInfoModel.leftIconId = ProfileAppDrawable.profile_edit_info;
            } else {
                profileSocialInfoModel.leftText = this.activity.getString(ResString.profile_add_info);
                profileSocialInfoModel.leftIconId = ProfileAppDrawable.profile_add_info;
            }
            list2.add(profileSocialInfoModel);
        }
        return list2;
    }

    /**
     * Decides folding and then inserts spacer rows. The text currently shown in showMoreText is
     * the only fold state read here. Non-enterprise relations with more than two rows show the
     * toggle. Shorter lists and enterprise relations hide it, and only the exact "self" relation
     * then gets the preview.
     */
    private List buildSocialInfoList(List list) {
        int i;
        int i2;
        String userRelation = getUserRelation();
        // Example: relation "friend" with four rows gives true. "friend_enterprise" with four
        // rows, or any relation with two rows, gives false.
        boolean z = (TextUtils.equals("self_enterprise", userRelation) || TextUtils.equals("friend_enterprise", userRelation) || TextUtils.equals("stranger_enterprise", userRelation) || list.size() <= 2) ? false : true;
        if (z) {
            this.activity.showMoreText.setVisibility(View.VISIBLE);
            // If the toggle already reads the fold label, the list is expanded and is kept whole,
            // with the entry row added for self. In any other case the label is reset to show-more
            // and the list is cut to the preview.
            if (TextUtils.equals(this.activity.showMoreText.getText(), this.activity.getString(ResString.profile_fold))) {
                if (this.activity.isSelf) {
                    ProfileSocialInfoModel profileSocialInfoModel = new ProfileSocialInfoModel();
                    profileSocialInfoModel.type = 1;
                    profileSocialInfoModel.isAddToList = true;
                    if (isInfoComplete(list)) {
                        profileSocialInfoModel.leftText = this.activity.getString(ResString.profile_edit_info);
                        profileSocialInfoModel.leftIconId = ProfileAppDrawable.profile_edit_info;
                    } else {
                        profileSocialInfoModel.leftText = this.activity.getString(ResString.profile_add_info);
                        profileSocialInfoModel.leftIconId = ProfileAppDrawable.profile_add_info;
                    }
                    list.add(profileSocialInfoModel);
                }
            } else {
                this.activity.showMoreText.setText(this.activity.getString(ResString.profile_show_more));
                list = limitToPreview(list);
            }
        } else {
            this.activity.showMoreText.setVisibility(View.GONE);
            // This also reaches self profiles with two or fewer rows, where limitToPreview leaves
            // the rows and appends the add or edit row.
            if (TextUtils.equals(getUserRelation(), "self")) {
                list = limitToPreview(list);
            }
        }
        // Spacer rows go before the first group 2 item and before the first group 3 item
        int i32 = 0;
        // The scan records the index of the first group 2 row, then stops at the first group 3
        // row. Both indices are taken before any spacer is inserted.
        Iterator it = list.iterator();
        i = 0;
        int i52 = 0;
        while (it.hasNext()) {
            ProfileSocialInfoModel profileSocialInfoModel22 = (ProfileSocialInfoModel) it.next();
            if (profileSocialInfoModel22.group == 2 && i32 == 0) {
                i32 = 1;
                i52 = list.indexOf(profileSocialInfoModel22);
            } else if (profileSocialInfoModel22.group == 3) {
                i = list.indexOf(profileSocialInfoModel22);
                break;
            }
        }
        // The same spacer object can be inserted at both positions. renderSocialInfo reads only
        // its type field.
        ProfileSocialInfoModel profileSocialInfoModel32 = new ProfileSocialInfoModel();
        profileSocialInfoModel32.type = 2;
        // An index of 0 means that no group 2 row was found, or that it is already first. No
        // leading spacer is added in either case.
        if (i52 > 0) {
            list.add(i52, profileSocialInfoModel32);
        }
        // The first insert shifts every later row down by one, so the group 3 index is bumped.
        // Example: group 2 at index 2 and group 3 at index 4 put a spacer at 2, and the second
        // spacer goes to 1 + 4 = 5, directly above the group 3 row.
        if (i > 0) {
            if (i52 <= 0) {
                i2 = 0;
            } else {
                i2 = 1;
            }
            list.add(i2 + i, profileSocialInfoModel32);
        }
        return list;
    }

    /**
     * Returns true when every field that the self display config lists, among the nine shown here,
     * has a row in the list or counts as covered. The check keeps the config's order. It stops at
     * the first field that is missing and not covered. If the config lists none of the nine, the
     * result is true.
     */
    private boolean isInfoComplete(List list) {
        List showInfoList = ProfileAppConfigUtil.getShowInfoList("self");
        List arrayList = new ArrayList();
        arrayList.add("nickName");
        arrayList.add("area");
        arrayList.add("age");
        arrayList.add("height");
        arrayList.add("weight");
        arrayList.add("constellation");
        arrayList.add("profession");
        arrayList.add("income");
        arrayList.add("interest");
        List arrayList2 = new ArrayList(arrayList.size());
        for (String str : (List<String>) showInfoList) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (TextUtils.equals(str, (String) it2.next())) {
                    arrayList2.add(str);
                    break;
                }
            }
        }
        // The rows' configKeys are collected, so matching is done by key and not by the displayed
        // label.
        List arrayList3 = new ArrayList(list.size());
        for (ProfileSocialInfoModel profileSocialInfoModel : (List<ProfileSocialInfoModel>) list) {
            arrayList3.add(profileSocialInfoModel.configKey);
        }
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            String str2 = (String) it3.next();
            if (arrayList3.contains(str2)) {
                continue;
            }
            boolean z;
            if (TextUtils.equals(str2, "nickName")) {
                // A missing nickName row still counts when the header shows the nickname (display
                // type 3) and the viewer's own nick is non-empty.
                z = (ProfileInfoHelper.getNameDisplayType(this.activity.account, this.activity.isSelf) != 3 || TextUtils.isEmpty(this.activity.myUserInfo.getNick())) ? false : true;
            } else if (TextUtils.equals(str2, "age")) {
                // A missing age row still counts only on the viewer's own profile, when
                // myAccountInfo exists, isShowAge is false and extSocialInfo still holds a
                // non-empty age value.
                if (!this.activity.isSelf || this.activity.myAccountInfo == null || this.activity.myAccountInfo.isShowAge || TextUtils.isEmpty(ProfileInfoHelper.getJsonString(this.activity.account.extSocialInfo, "age"))) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = false;
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up NameCertifyService in the activity's micro-application context. If no service is
     * registered, the call does nothing. The result goes to NameCertifyResultHandler, which
     * receives this binder.
     */
    static void startNameCertify(ProfilePageBinder binder) {
        NameCertifyService service = (NameCertifyService) binder.activity.getActivityApplication().getMicroApplicationContext()
                .findServiceByInterface(NameCertifyService.class.getName());
        if (service != null) {
            service.doCertify("", new NameCertifyResultHandler(binder));
        }
    }

    /**
     * Sends the viewed account, the recommendation, the source and the scene data to the
     * add-friend screen. Request code 102 sets its result apart from the settings screen, which
     * opens with 101 in onBottomButtonClick.
     */
    static void startAddFriendRequest(ProfilePageBinder binder, String fromType) {
        Intent intent = new Intent(binder.activity.getApplicationContext(), AddFriendReqActivity_.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("switchValue", binder.activity.hideRealName);
        intent.putExtra("contactaccount", binder.activity.account);
        intent.putExtra("recommendfriend", binder.activity.recommendationFriend);
        intent.putExtra("sourceDec", binder.activity.sourceFrom);
        intent.putExtra("groupId", binder.activity.groupId);
        intent.putExtra("sceneName", binder.activity.sceneName);
        intent.putExtra("mySceneName", binder.activity.mySceneName);
        binder.microContext.startActivityForResult(binder.activity.getActivityApplication(), intent, 102);
    }

    /**
     * Redraws the header: avatar, missing-avatar prompts, grade badge, display name, background,
     * signature and block warning. Each view is set in both directions, so repeated calls after
     * data changes leave no stale state.
     */
    public final void refreshProfileView() {
        int statusId;
        ContactAccount contactAccount = this.activity.account;
        if (this.activity.imageService != null) {
            // The avatar view's current drawable is the placeholder, so a refresh keeps the old
            // picture on screen until the new one loads.
            this.activity.contactService.loadLargeIcon(this.activity.imageService, contactAccount.headImageUrl, this.activity.iconImage, this.activity.iconImage.getDrawable());
        }
        // An empty avatar URL is logged once per binder, with whether the viewer is looking at
        // their own profile.
        if (!this.headImageExposed) {
            if (TextUtils.isEmpty(contactAccount.headImageUrl)) {
                this.headImageExposed = true;
                boolean z = this.activity.isSelf;
                Behavor behavor = new Behavor();
                behavor.setSeedID("");
                behavor.setBehaviourPro("SocialChat");
                behavor.setParam1(String.valueOf(z));
                LoggerFactory.getBehavorLogger().event("exposure", behavor);
            }
        }
        if (this.activity.isSelf) {
            if (TextUtils.isEmpty(this.activity.myUserInfo.getUserAvatar())) {
                // A ViewStub can be inflated only once. The inflated view is cached in
                // profileView, and later refreshes only toggle its visibility.
                if (this.activity.profileView == null) {
                    ViewStub viewStub = (ViewStub) this.activity.findViewById(ProfileAppId.upload_head_img_layout);
                    this.activity.profileView = viewStub.inflate();
                }
                this.activity.profileView.setVisibility(View.VISIBLE);
            } else if (this.activity.profileView != null) {
                this.activity.profileView.setVisibility(View.GONE);
            }
            this.activity.imageService.loadOriginalImage(this.activity.myUserInfo.getUserAvatar(), null, null, null, "security_long");
        } else {
            // The preference key joins the viewed user id and the current user id, so the flag is
            // kept per pair of users. When it is true, the change-avatar tip is not offered for
            // this contact.
            boolean z2 = SocialPreferenceManager.getBoolean(0, "recommendChnageHead:" + this.activity.account.userId + "-" + BaseHelperUtil.obtainUserId(), false);
            boolean isMyFriend = this.activity.account.isMyFriend();
            // Friends and non-friends get the same tip. Only a friend's first display is also
            // logged.
            if (isMyFriend && !z2 && TextUtils.isEmpty(contactAccount.headImageUrl)) {
                if (this.activity.shareButton == null) {
                    ViewStub viewStub2 = (ViewStub) this.activity.findViewById(ProfileAppId.hd_headimg_tip);
                    // The inflated tip is cached in shareButton. Its clicks go to the activity
                    // itself.
                    this.activity.shareButton = (APTextView) viewStub2.inflate();
                    this.activity.shareButton.setOnClickListener(this.activity);
                }
                if (!this.headTipExposed) {
                    this.headTipExposed = true;
                    this.activity.shareButton.setVisibility(View.VISIBLE);
                    boolean z3 = isMyFriend;
                    Behavor behavor2 = new Behavor();
                    behavor2.setSeedID("");
                    behavor2.setBehaviourPro("SocialChat");
                    behavor2.setParam1(String.valueOf(z3));
                    LoggerFactory.getBehavorLogger().event("exposure", behavor2);
                }
                // The pronoun picked from the gender field fills the single placeholder of
                // change_head_img_tip.
                String string = TextUtils.equals("", this.activity.account.gender) ? this.activity.getString(ResString.him) : TextUtils.equals("", this.activity.account.gender) ? this.activity.getString(ResString.her) : this.activity.getString(ResString.it);
                APTextView aPTextView = this.activity.shareButton;
                ProfileActivity profileActivity = this.activity;
                int i = ResString.change_head_img_tip;
                Object[] objArr = new Object[1];
                objArr[0] = string;
                aPTextView.setText(profileActivity.getString(i, objArr));
            } else if (!isMyFriend && !z2 && TextUtils.isEmpty(contactAccount.headImageUrl)) {
                if (this.activity.shareButton == null) {
                    ViewStub viewStub3 = (ViewStub) this.activity.findViewById(ProfileAppId.hd_headimg_tip);
                    this.activity.shareButton = (APTextView) viewStub3.inflate();
                    this.activity.shareButton.setOnClickListener(this.activity);
                }
                if (!this.headTipExposed) {
                    this.headTipExposed = true;
                    this.activity.shareButton.setVisibility(View.VISIBLE);
                }
                String string2 = TextUtils.equals("", this.activity.account.gender) ? this.activity.getString(ResString.him) : TextUtils.equals("", this.activity.account.gender) ? this.activity.getString(ResString.her) : this.activity.getString(ResString.it);
                APTextView aPTextView2 = this.activity.shareButton;
                ProfileActivity profileActivity2 = this.activity;
                int i2 = ResString.change_head_img_tip;
                Object[] objArr2 = new Object[1];
                objArr2[0] = string2;
                aPTextView2.setText(profileActivity2.getString(i2, objArr2));
            } else if (this.activity.shareButton != null) {
                this.activity.shareButton.setVisibility(View.GONE);
            }
        }
        // The second header image copies the main avatar and uses iconImage's drawable as its
        // placeholder.
        if (this.activity.headerUserImage != null) {
            this.activity.contactService.loadLargeIcon(this.activity.imageService, contactAccount.headImageUrl, this.activity.headerUserImage, this.activity.iconImage.getDrawable());
        }
        // Enterprise accounts (accountType "1") get the enterprise badge whatever their grade.
        // Otherwise the grade string picks a badge, and an unmatched grade leaves 0.
        if (TextUtils.equals("1", contactAccount.accountType)) {
            statusId = ProfileAppDrawable.icon_enterprise;
        } else {
            String str = contactAccount.userGrade;
            if (TextUtils.equals(str, "")) {
                statusId = ProfileAppDrawable.user_grade_dazhong;
            } else if (TextUtils.equals(str, "")) {
                statusId = ProfileAppDrawable.user_grade_huangjin;
            } else if (TextUtils.equals(str, "")) {
                statusId = ProfileAppDrawable.user_grade_bojin;
            } else if (TextUtils.equals(str, "")) {
                statusId = ProfileAppDrawable.user_grade_zuanshi;
            } else {
                statusId = 0;
            }
        }
        // A statusId of 0 means no badge, so the badge view is hidden instead of keeping an old
        // image.
        if (statusId != 0) {
            this.activity.userGradeImage.setVisibility(View.VISIBLE);
            ImgResLoadUtil.loadRes(this.activity.userGradeImage, statusId);
        } else {
            this.activity.userGradeImage.setVisibility(View.GONE);
        }
        APTextView aPTextView3 = this.activity.nameText;
        ProfileActivity profileActivity3 = this.activity;
        boolean z4 = profileActivity3.isSelf;
        ContactAccount contactAccount2 = profileActivity3.account;
        String displayName;
        // Display types 1 and 4 show the remark name and 2 the group nickname. Type 3 shows the
        // nickname, but a non-enterprise self profile takes its own user info nick or the not-set
        // text. Any other type clears the name.
        switch (ProfileInfoHelper.getNameDisplayType(contactAccount2, z4)) {
            case 1:
                displayName = contactAccount2.remarkName;
                break;
            case 2:
                displayName = contactAccount2.groupNickName;
                break;
            case 3:
                if (!z4 || TextUtils.equals("1", profileActivity3.account.accountType)) {
                    displayName = contactAccount2.nickName;
                    break;
                } else if (profileActivity3.myUserInfo == null || TextUtils.isEmpty(profileActivity3.myUserInfo.getNick())) {
                    displayName = profileActivity3.getString(ResString.nick_not_set);
                    break;
                } else {
                    displayName = profileActivity3.myUserInfo.getNick();
                    break;
                }
            case 4:
                displayName = contactAccount2.remarkName;
                break;
            default:
                displayName = null;
                break;
        }
        aPTextView3.setText(displayName);
        // A non-enterprise self profile with no nick gets a tappable name with an edit icon that
        // opens NicknameClickListener. Every other case strips the icon and disables the view,
        // which reverses an earlier enabled state.
        if (this.activity.isSelf && TextUtils.isEmpty(this.activity.myUserInfo.getNick()) && !TextUtils.equals("1", this.activity.account.accountType)) {
            this.activity.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ProfileAppDrawable.edit_nick, 0);
            this.activity.nameText.setEnabled(true);
            this.activity.nameText.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_left));
            this.activity.nameText.setOnClickListener(new NicknameClickListener(this));
        } else {
            this.activity.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.activity.nameText.setEnabled(false);
            this.activity.nameText.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_right));
        }
        setCopyOnLongPress(this.activity.nameText, true);
        this.activity.genderImage.setVisibility(View.GONE);
        // A background URL is loaded at 2.3 times the view width and 2.3 times 170dp. For example,
        // width 1080 and density 3 give 2484 by 1173. Before layout, getWidth returns 0.
        String str2 = this.activity.extSocialInfo != null ? this.activity.extSocialInfo.bgImgUrl : "";
        // With no background URL, the background is the avatar blurred with radius 5. If the
        // avatar URL is empty, the blurred current icon is shown directly. Otherwise it is the
        // placeholder while BlurWorkerPlugin handles the loaded avatar.
        if (TextUtils.isEmpty(str2)) {
            str2 = this.activity.account.headImageUrl;
            Drawable drawable = this.activity.iconImage.getDrawable();
            // This assumes iconImage holds a BitmapDrawable. An empty icon view falls back to the
            // default account icon.
            Bitmap bitmap = drawable != null ? ((BitmapDrawable) drawable).getBitmap() : BitmapFactory.decodeResource(this.activity.getResources(), ProfileAppDrawable.default_account_icon);
            Bitmap blurBitmap = StackBlur.blurBitmap(bitmap, 5);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.activity.getResources(), blurBitmap);
            if (TextUtils.isEmpty(str2)) {
                this.activity.bgImage.setImageDrawable(bitmapDrawable);
            } else {
                this.activity.imageService.loadImage(str2, this.activity.bgImage, bitmapDrawable, null, 0, 0, new BlurWorkerPlugin(this, str2), MultiCleanTag.ID_ICON);
            }
        } else {
            int width = (int) (((double) this.activity.bgImage.getWidth()) * 2.3d);
            int dip2px = (int) (((double) DensityUtil.dip2px(this.activity, 170.0f)) * 2.3d);
            String str3 = "";
            SocialLogger.info(str3, str2 + " | " + width + " | " + dip2px);
            this.activity.imageService.loadImage(str2, this.activity.bgImage, this.activity.bgImage.getDrawable(), width, dip2px, MultiCleanTag.ID_ICON);
        }
        String replaceAll = !TextUtils.isEmpty(this.activity.account.signature) ? this.activity.account.signature.replaceAll("", "") : "";
        // Your own profile always shows the signature row: either your text in the signature
        // colour, or the write-signature prompt in the hint colour. Other profiles show the row
        // only when the text is non-empty.
        if (this.activity.isSelf) {
            if (!TextUtils.isEmpty(replaceAll)) {
                this.activity.signatureText.setText(replaceAll);
                this.activity.signatureText.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_signature));
            } else {
                this.activity.signatureText.setText(ResString.profile_write_signature);
                this.activity.signatureText.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_bottom));
            }
            this.activity.signatureText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(replaceAll)) {
            this.activity.signatureText.setVisibility(View.VISIBLE);
            this.activity.signatureText.setText(replaceAll);
        } else {
            this.activity.signatureText.setVisibility(View.GONE);
        }
        if (this.activity.account.blacked) {
            this.activity.blackWarningText.setVisibility(View.VISIBLE);
        } else {
            this.activity.blackWarningText.setVisibility(View.GONE);
        }
        setCopyOnLongPress(this.activity.blackWarningText, true);
    }

    /**
     * Fills the notes block, but only when a friend is viewed. A self profile leaves every note
     * view untouched. A non-friend only has dividerDesc hidden. The sections run title, phones,
     * labels, description, because each divider depends on the visibility already set for the
     * section before it.
     */
    public final void renderRemarkInfo() {
        if (!this.activity.isSelf) {
            if (this.activity.account.isMyFriend()) {
                this.activity.dividerDesc.setVisibility(View.VISIBLE);
                String str2 = this.activity.extSocialInfo != null ? this.activity.extSocialInfo.description : null;
                String str3 = this.activity.extSocialInfo != null ? this.activity.extSocialInfo.phoneNums : null;
                // The remark-title prompt appears only when there are neither labels nor a
                // description. It inserts a gendered possessive into profile_remark_title.
                if (TextUtils.isEmpty(this.activity.userLabels) && TextUtils.isEmpty(str2)) {
                    this.activity.remarkTitle.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) this.activity.remarkTitle.findViewById(ProfileAppId.tv_remark_title);
                    String string = TextUtils.equals("", this.activity.account.gender) ? this.activity.getString(ResString.profile_his) : TextUtils.equals("", this.activity.account.gender) ? this.activity.getString(ResString.profile_her) : this.activity.getString(ResString.profile_ta);
                    String string2 = this.activity.getString(ResString.profile_remark_title);
                    Object[] objArr = new Object[1];
                    objArr[0] = string;
                    textView.setText(String.format(string2, objArr));
                } else {
                    this.activity.remarkTitle.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(str3)) {
                    this.activity.remarkPhones.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout = (LinearLayout) this.activity.remarkPhones.findViewById(ProfileAppId.ll_phone_holder);
                    // The rows are cleared first, so repeated calls do not add phone rows twice.
                    linearLayout.removeAllViews();
                    // Numbers are comma-separated. "a,b,c" gives three tappable rows, with
                    // dividers before the second and the third, and each row dials its own number
                    // through PhoneCallClickListener.
                    String[] split = str3.split(",");
                    for (int i = 0; i < split.length; i++) {
                        String str4 = split[i];
                        if (i > 0 && i < split.length) {
                            View divider = LayoutInflater.from(this.activity).inflate(ProfileAppLayout.profile_phone_devider, null);
                            LayoutParams layoutParams = new LayoutParams(-1, -2);
                            layoutParams.rightMargin = this.activity.getResources().getDimensionPixelSize(ProfileAppDimen.profile_phone_marginright);
                            linearLayout.addView(divider, layoutParams);
                        }
                        TextView textView2 = (TextView) LayoutInflater.from(this.activity).inflate(ProfileAppLayout.profile_phone_item, null);
                        textView2.setText(str4);
                        textView2.setOnClickListener(new PhoneCallClickListener(this, str4));
                        linearLayout.addView(textView2, new LayoutParams(-1, -2));
                    }
                    // The phone divider depends on the remark title just set above, so the two
                    // blocks are split only when both are shown.
                    if (this.activity.remarkTitle.getVisibility() == View.VISIBLE) {
                        this.activity.dividerPhone.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.dividerPhone.setVisibility(View.GONE);
                    }
                } else {
                    this.activity.remarkPhones.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.activity.userLabels)) {
                    this.activity.remarkLabel.setVisibility(View.VISIBLE);
                    ((TextView) this.activity.remarkLabel.findViewById(ProfileAppId.tv_lables)).setText(this.activity.userLabels);
                    // The label divider depends on the phone block's visibility set above.
                    if (this.activity.remarkPhones.getVisibility() == View.VISIBLE) {
                        this.activity.dividerLabel.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.dividerLabel.setVisibility(View.GONE);
                    }
                } else {
                    this.activity.remarkLabel.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(str2)) {
                    this.activity.remarkDesc.setVisibility(View.VISIBLE);
                    ((TextView) this.activity.remarkDesc.findViewById(ProfileAppId.tv_desc)).setText(str2);
                    // remarkContainer is shown only next to phones or labels. When the description
                    // is empty, the method returns without touching remarkContainer, and it keeps
                    // its previous state.
                    if (this.activity.remarkPhones.getVisibility() == View.VISIBLE || this.activity.remarkLabel.getVisibility() == View.VISIBLE) {
                        this.activity.remarkContainer.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        this.activity.remarkContainer.setVisibility(View.GONE);
                        return;
                    }
                }
                this.activity.remarkDesc.setVisibility(View.GONE);
                return;
            }
            this.activity.dividerDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the info rows. Configured keys for the current relation become models through
     * ProfileInfoHelper, and rows not flagged isAddToList are dropped. buildSocialInfoList then
     * folds the rest and adds spacers. Each model is inflated as a spacer, an interest chip row or
     * a two-column row.
     */
    public final void renderSocialInfo() {
        this.activity.socialInfoView.findViewById(ProfileAppId.socialinfo_container).setVisibility(View.VISIBLE);
        // The rows are cleared first, so each call replaces all rows, as after the fold toggle
        // changes.
        this.activity.socialInfoLayout.removeAllViews();
        List showInfoList = ProfileAppConfigUtil.getShowInfoList(getUserRelation());
        List arrayList = new ArrayList();
        if (showInfoList != null) {
            Iterator it = showInfoList.iterator();
            while (it.hasNext()) {
                ProfileSocialInfoModel buildSocialInfoModel = ProfileInfoHelper.buildSocialInfoModel(this.activity, (String) it.next(), this.activity.account);
                if (buildSocialInfoModel.isAddToList) {
                    arrayList.add(buildSocialInfoModel);
                }
            }
        }
        arrayList = buildSocialInfoList(arrayList);
        LayoutInflater from = LayoutInflater.from(this.activity);
        for (Object next : arrayList) {
            ProfileSocialInfoModel profileSocialInfoModel = (ProfileSocialInfoModel) next;
            View inflate;
            if (profileSocialInfoModel.type == 2) {
                inflate = from.inflate(ProfileAppLayout.profile_social_info_space_item, null);
                this.activity.socialInfoLayout.addView(inflate);
            } else {
                View inflate2;
                // Interest rows are found by their localized left label. An empty interest value
                // falls through to the plain two-column row.
                if (TextUtils.equals(profileSocialInfoModel.leftText, this.activity.getString(ResString.profile_interest)) && !TextUtils.isEmpty(profileSocialInfoModel.rightText)) {
                    inflate2 = from.inflate(ProfileAppLayout.profile_social_info_item_interest, null);
                    this.activity.socialInfoLayout.addView(inflate2);
                    APTextView aPTextView = (APTextView) inflate2.findViewById(ProfileAppId.tv_left);
                    aPTextView.setText(profileSocialInfoModel.leftText);
                    setCopyOnLongPress(aPTextView, true);
                    FlowLayout flowLayout = (FlowLayout) inflate2.findViewById(ProfileAppId.fl_right_contailner);
                    MarginLayoutParams marginLayoutParams = new MarginLayoutParams(-2, -2);
                    marginLayoutParams.leftMargin = 0;
                    marginLayoutParams.rightMargin = this.activity.getResources().getDimensionPixelSize(ProfileAppDimen.profile_interest_margin_right);
                    marginLayoutParams.topMargin = 0;
                    marginLayoutParams.bottomMargin = this.activity.getResources().getDimensionPixelSize(ProfileAppDimen.profile_interest_margin_bottom);
                    // Interests are comma-separated. "music,travel" gives two chips, each
                    // copyable, sharing one margin params object.
                    List asList = Arrays.asList(profileSocialInfoModel.rightText.split(","));
                    for (int i = 0; i < asList.size(); i++) {
                        TextView textView2 = (TextView) LayoutInflater.from(this.activity).inflate(ProfileAppLayout.interest_textview, null);
                        setCopyOnLongPress(textView2, true);
                        textView2.setText((CharSequence) asList.get(i));
                        flowLayout.addView(textView2, marginLayoutParams);
                    }
                } else {
                    boolean z;
                    inflate2 = from.inflate(ProfileAppLayout.profile_social_info_item, null);
                    APTextView aPTextView2 = (APTextView) inflate2.findViewById(ProfileAppId.tv_left);
                    APTextView aPTextView3 = (APTextView) inflate2.findViewById(ProfileAppId.tv_right);
                    aPTextView2.setText(profileSocialInfoModel.leftText);
                    // A stranger's real name is masked as "***" only when the viewer is not self,
                    // the row is the real-name row, the model marks its value as the real name,
                    // currentAccount exists and its realNameStatus fails the check. The extra
                    // tv_right_2 view then opens CompleteInfoClickListener.
                    if (this.activity.isSelf || !TextUtils.equals(profileSocialInfoModel.leftText, this.activity.getString(ResString.profile_real_name)) || !profileSocialInfoModel.isRightTextTheRealName || this.activity.currentAccount == null || TextUtils.equals("", this.activity.currentAccount.realNameStatus)) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        View findViewById = inflate2.findViewById(ProfileAppId.tv_right_2);
                        aPTextView3.setText("***");
                        findViewById.setVisibility(View.VISIBLE);
                        findViewById.setOnClickListener(new CompleteInfoClickListener(this));
                    } else {
                        aPTextView3.setText(profileSocialInfoModel.rightText);
                    }
                    // On your own profile, the not-verified value is greyed, cannot be copied and
                    // opens SecurityClickListener. Every other value is copyable and has its click
                    // cleared.
                    if (this.activity.isSelf && TextUtils.equals(profileSocialInfoModel.rightText, this.activity.getString(ResString.profile_unreal_name))) {
                        aPTextView3.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_bottom));
                        setCopyOnLongPress(aPTextView3, false);
                        aPTextView3.setOnClickListener(new SecurityClickListener(this));
                    } else {
                        aPTextView3.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_right));
                        setCopyOnLongPress(aPTextView3, true);
                        aPTextView3.setOnClickListener(null);
                    }
                    if (profileSocialInfoModel.leftIconId != 0) {
                        aPTextView2.setCompoundDrawablesWithIntrinsicBounds(profileSocialInfoModel.leftIconId, 0, 0, 0);
                    }
                    // setCompoundDrawables, unlike the IntrinsicBounds variant, draws nothing
                    // without bounds, so they are set from the drawable's intrinsic size first.
                    if (profileSocialInfoModel.rightIconId != 0) {
                        Drawable drawable = this.activity.getResources().getDrawable(profileSocialInfoModel.rightIconId);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        aPTextView3.setCompoundDrawables(null, null, drawable, null);
                        // For the account row, any right icon copies the shown text into the
                        // content description. For other rows only the listed icon ids do, and
                        // appending "" turns the CharSequence into a String.
                        if (!TextUtils.equals(profileSocialInfoModel.leftText, this.activity.getString(ResString.profile_alipay_account))) {
                            if (!(profileSocialInfoModel.rightIconId == 1023672359 || profileSocialInfoModel.rightIconId == 1023672360 || profileSocialInfoModel.rightIconId == 1023672361)) {
                                if (profileSocialInfoModel.rightIconId == 1023672342) {
                                    aPTextView3.setContentDescription(aPTextView3.getText() + "");
                                }
                            } else {
                                aPTextView3.setContentDescription(aPTextView3.getText() + "");
                            }
                        } else if (profileSocialInfoModel.rightIconId != 0) {
                            aPTextView3.setContentDescription(aPTextView3.getText() + "");
                        }
                    }
                    // Action rows widen the left label to MATCH_PARENT (-1), so the whole row
                    // takes the tap. The cast assumes the label's parent is a LinearLayout.
                    if (profileSocialInfoModel.type == 1) {
                        aPTextView2.setOnClickListener(new BehaviorClickListener(this));
                        setCopyOnLongPress(aPTextView2, false);
                        aPTextView2.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_bottom));
                        LayoutParams layoutParams = (LayoutParams) aPTextView2.getLayoutParams();
                        layoutParams.width = -1;
                        aPTextView2.setLayoutParams(layoutParams);
                    } else {
                        aPTextView2.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_left));
                        setCopyOnLongPress(aPTextView2, true);
                    }
                    // A row with a scheme overrides the right-column styling set above. It becomes
                    // a link with no copy and opens SchemeClickListener. This runs after the
                    // real-name styling, so it takes precedence.
                    if (!TextUtils.isEmpty(profileSocialInfoModel.scheme)) {
                        setCopyOnLongPress(aPTextView3, false);
                        aPTextView3.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_social_info_bottom));
                        aPTextView3.setOnClickListener(new SchemeClickListener(this, profileSocialInfoModel));
                    }
                    this.activity.socialInfoLayout.addView(inflate2);
                }
            }
        }
    }

    /**
     * z true is the left button. Self opens chat. Others open a group private message, but only
     * when leftButtonShown is set. z false is the right button: self_enterprise opens chat, self
     * gets a three-item menu, and every other relation opens the settings screen.
     */
    public final void onBottomButtonClick(boolean z) {
        String str;
        String str2;
        String str3;
        String str4 = "";
        if (z) {
            if (TextUtils.equals(getUserRelation(), "self")) {
                onMessageClick();
            } else if (this.activity.leftButtonShown) {
                Behavor behavor = new Behavor();
                behavor.setSeedID("");
                behavor.setBehaviourPro("SocialChat");
                LoggerFactory.getBehavorLogger().click(behavor);
                Bundle bundle = new Bundle();
                bundle.putString("tUserType", "5");
                bundle.putString("", this.activity.userId);
                bundle.putString("tLoginId", this.activity.loginId);
                bundle.putString("", "SOCIAL_GROUP");
                bundle.putString("", "5");
                // The template data is JSON of the form {"infoArea":{"logo":icon},"title":text}.
                // The title formats the group name into private_msg_tips_from.
                bundle.putString("tTemplateData", "{\"infoArea\":{\"logo\":\"" + this.activity.groupIcon + "\"}," + "\"title\":\"" + this.activity.getString(ResString.private_msg_tips_from, new Object[]{this.activity.groupName}) + "\"}");
                bundle.putString("appClearTop", "false");
                ProfileNavigator.startApp2(bundle, "");
            }
        } else if (TextUtils.equals(getUserRelation(), "self_enterprise")) {
            onMessageClick();
        } else if (TextUtils.equals(getUserRelation(), "self")) {
            SpmLogger.spmClick("", null, null, null, null);
            SingleChoiceContextMenu singleChoiceContextMenu = new SingleChoiceContextMenu(this.activity);
            // No dialog is shown while the activity is finishing, because a dialog attached to a
            // closing window fails on Android. Item ids 1 to 3 (setting, message, chat) are what
            // ContextMenuListener receives.
            if (!this.activity.isFinishing()) {
                List arrayList = new ArrayList(3);
                MenuItem menuItem = new MenuItem();
                menuItem.mItemId = 1;
                menuItem.mItemText = this.activity.getString(ResString.profile_dialog_btn_setting);
                arrayList.add(menuItem);
                MenuItem menuItem2 = new MenuItem();
                menuItem2.mItemId = 2;
                menuItem2.mItemText = this.activity.getString(ResString.profile_dialog_btn_msg);
                arrayList.add(menuItem2);
                MenuItem menuItem3 = new MenuItem();
                menuItem3.mItemId = 3;
                menuItem3.mItemText = this.activity.getString(ResString.profile_dialog_btn_chat);
                arrayList.add(menuItem3);
                singleChoiceContextMenu.showDialog(null, arrayList, new ContextMenuListener(this));
            }
        } else {
            str = "";
            str2 = this.activity.sourceFrom;
            str3 = ProfileTrackLogger.getFriendStatusCode(this.activity);
            SpmLogger.spmClick(str, str2, str3, null, null);
            Intent intent = new Intent(this.activity, ProfileSettingActivity_.class);
            intent.putExtra("key_aliaccount", this.activity.account);
            String str6 = "key_isaccept";
            // key_isaccept matches bindMenu's accept condition: not yet friends, and a
            // recommendation exists whose creator flag is set.
            boolean isAccept = !this.activity.account.isMyFriend() && this.activity.recommendationFriend != null && this.activity.recommendationFriend.creator;
            intent.putExtra(str6, isAccept);
            String str8 = "key_switch";
            // Without contactExtInfo, key_switch carries str4's initial value.
            if (this.activity.contactExtInfo != null) {
                str4 = this.activity.contactExtInfo.extSettingInfoJsonStr;
            }
            intent.putExtra(str8, str4);
            intent.putExtra("key_switch_hiderealname", this.activity.hideRealName);
            intent.putExtra("key_sourceDec", this.activity.sourceFrom);
            // The screen starts from the top application of the global micro-application context,
            // and request code 101 marks its result.
            AlipayApplication.getInstance().getMicroApplicationContext().startActivityForResult(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent, 101);
        }
    }

    /**
     * First decides whether to pop the one-time settings tip, then fills up to two menu buttons
     * from ProfileInfoHelper.buildMenuList for the current relation.
     */
    public final void bindMenu(String str) {
        // The tip is considered only for a friend's fully loaded profile: not self, no pending
        // load, no network error view, and the profile request done.
        boolean z = !this.activity.isSelf && !this.activity.loadPending && this.activity.account.isMyFriend() && this.activity.netErrorView == null && this.activity.profileRequestDone;
        boolean z2 = false;
        if (z) {
            // The settings tip is shown while the stored count is below firstWatchGuideTimes
            int i = this.activity.firstWatchGuideTimes;
            // The counter key is tied to the current user through appendUserInfo. This method only
            // reads it. For example, a limit of 3 with a stored 2 shows the tip, and a stored 3
            // does not.
            String appendUserInfo = ProfileUserInfoHelper.appendUserInfo("SHOW_SET_TIP_TIMES_PREFIX_");
            boolean z3;
            if (SocialPreferenceManager.getInt(1, appendUserInfo, 0) >= i) {
                z3 = true;
            } else {
                z3 = false;
            }
            if (!z3) {
                z2 = true;
            }
        }
        if (!(!z2 || this.activity.loadPending)) {
            TipPopView tipPopView = new TipPopView(this.activity);
            tipPopView.setTipClickedListener(new TipDismissListener(this, tipPopView));
            // The tip waits for a global layout pass of the title bar's right button, so it can be
            // placed after that button has a size.
            this.activity.titleBar.getRightButton().getViewTreeObserver().addOnGlobalLayoutListener(new TipShowLayoutListener(this, tipPopView));
        }
        List buildMenuList = ProfileInfoHelper.buildMenuList(this.activity, str, getUserRelation());
        // z4 means accept a received request. z5 means a stranger who is not self and not in the
        // accept case. z6 means an incoming request with a non-empty mark and a requestType other
        // than 2, which is answered with a reply.
        boolean z4 = !this.activity.account.isMyFriend() && this.activity.recommendationFriend != null && this.activity.recommendationFriend.creator;
        boolean z5 = (this.activity.account.isMyFriend() || z4 || this.activity.isSelf) ? false : true;
        boolean z6 = (this.activity.account.isMyFriend() || this.activity.recommendationFriend == null || this.activity.recommendationFriend.requestType == 2 || TextUtils.isEmpty(this.activity.recommendationFriend.mark)) ? false : true;
        // Both buttons are hidden first. Only the first min(2, size) entries of activity.menuItems
        // are shown again, so an empty menu list leaves both hidden.
        this.activity.menuItem1.setVisibility(View.GONE);
        this.activity.menuItem2.setVisibility(View.GONE);
        List list = this.activity.menuItems;
        if (buildMenuList != null && !buildMenuList.isEmpty()) {
            int dimensionPixelOffset = this.activity.getResources().getDimensionPixelOffset(ProfileAppDimen.profile_menu_padding_top);
            int dimensionPixelOffset2 = this.activity.getResources().getDimensionPixelOffset(ProfileAppDimen.profile_menu_padding_bottom);
            int dimensionPixelOffset3;
            // A single button gets the big side padding and two buttons the small one, so a lone
            // button is not stretched across the bar.
            if (buildMenuList.size() == 1) {
                dimensionPixelOffset3 = this.activity.getResources().getDimensionPixelOffset(ProfileAppDimen.profile_menu_padding_big);
                this.activity.menuLayout.setPadding(dimensionPixelOffset3, dimensionPixelOffset, dimensionPixelOffset3, dimensionPixelOffset2);
            } else {
                dimensionPixelOffset3 = this.activity.getResources().getDimensionPixelOffset(ProfileAppDimen.profile_menu_padding_small);
                this.activity.menuLayout.setPadding(dimensionPixelOffset3, dimensionPixelOffset, dimensionPixelOffset3, dimensionPixelOffset2);
            }
            for (int i2 = 0; i2 < Math.min(2, buildMenuList.size()); i2++) {
                ProfileMenuModel profileMenuModel = (ProfileMenuModel) buildMenuList.get(i2);
                APTextView aPTextView = (APTextView) list.get(i2);
                aPTextView.setVisibility(View.VISIBLE);
                // Menu type 3 is the relation button, shown as accept, reply, a disabled
                // request-sent state, or add. When none of these apply, the button is only
                // enabled, and its text and listener stay as they were.
                if (profileMenuModel.menuType == 3) {
                    if (z4) {
                        if (!this.friendRequestExposed) {
                            this.friendRequestExposed = true;
                            SpmLogger.spmWithAction("", null, null, null, null, "exposure");
                        }
                        aPTextView.setEnabled(true);
                        aPTextView.setText(this.activity.getString(ResString.profile_friend_request));
                        aPTextView.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_custom_btn_normal_color));
                        aPTextView.setBackgroundResource(ProfileAppDrawable.profile_menu_custom_btn_selector);
                        aPTextView.setOnClickListener(new AcceptClickListener(this));
                    } else if (z5) {
                        if (z6) {
                            aPTextView.setEnabled(true);
                            aPTextView.setText(ResString.profile_reply_friend);
                            this.activity.addFriendPending = false;
                            aPTextView.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_custom_btn_normal_color));
                            aPTextView.setBackgroundResource(ProfileAppDrawable.profile_menu_custom_btn_selector);
                            aPTextView.setOnClickListener(new ReplyClickListener(this));
                        } else if (this.activity.addFriendPending) {
                            aPTextView.setEnabled(false);
                            aPTextView.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_custom_text_color));
                            aPTextView.setText(this.activity.getString(ResString.profile_has_sent_friend));
                            aPTextView.setBackgroundResource(ProfileAppDrawable.profile_menu_custom_add_friend_bg);
                        } else {
                            aPTextView.setEnabled(true);
                            aPTextView.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_custom_btn_normal_color));
                            aPTextView.setText(this.activity.getString(ResString.profile_add_friend));
                            this.activity.addFriendPending = false;
                            aPTextView.setBackgroundResource(ProfileAppDrawable.profile_menu_custom_btn_selector);
                            aPTextView.setOnClickListener(new RefreshClickListener(this));
                        }
                    } else {
                        this.activity.addFriendPending = false;
                        aPTextView.setEnabled(true);
                    }
                } else {
                    aPTextView.setEnabled(true);
                    // Other menu types get the primary style in the first slot and the secondary
                    // style in the second. Each opens MenuItemClickListener with its model.
                    if (i2 == 0) {
                        aPTextView.setTextColor(this.activity.getResources().getColor(ProfileAppColor.colorWhite));
                        aPTextView.setBackgroundResource(ProfileAppDrawable.profile_menu_transfer_selector);
                    } else {
                        aPTextView.setTextColor(this.activity.getResources().getColor(ProfileAppColor.profile_custom_btn_normal_color));
                        aPTextView.setBackgroundResource(ProfileAppDrawable.profile_menu_custom_btn_selector);
                    }
                    aPTextView.setText(profileMenuModel.menuName);
                    aPTextView.setOnClickListener(new MenuItemClickListener(this, profileMenuModel));
                }
            }
        }
    }

    /**
     * Binds every registered card. Only lifePersonalFollowed and myActivity have data fields, so
     * any other key finds null and is hidden with an error log. Cards whose account fails the
     * showAsEnterprise check are left untouched.
     */
    public final void renderCards() {
        for (String str : this.activity.cardViews.keySet()) {
            ProfileBaseCardView profileBaseCardView = this.activity.cardViews.get(str);
            if (!TextUtils.equals("", this.activity.account.showAsEnterprise)) {
                String str2 = null;
                String str3 = "";
                if (TextUtils.equals(str, "lifePersonalFollowed")) {
                    str2 = this.activity.lifePersonalFollowedData;
                } else if (TextUtils.equals(str, "myActivity")) {
                    str2 = this.activity.myActivityData;
                }
                if (TextUtils.isEmpty(str2)) {
                    profileBaseCardView.setVisibility(View.GONE);
                    SocialLogger.error(str3, "不显示外部card， 数据为null type = " + str);
                } else {
                    // For your own profile, the card's switch value drives its controls. Without a
                    // value, the menu and the title icon are removed. With a value, the menu is
                    // shown and the title gets the not-public marker unless the value matches the
                    // compared one.
                    if (this.activity.isSelf && this.activity.myAccountInfo != null) {
                        String cardSwitchValue = getCardSwitchStatus(str);
                        View menu = this.activity.cardViews.get(str).getMenu();
                        TextView titleTv = this.activity.cardViews.get(str).getTitleTv();
                        if (TextUtils.isEmpty(cardSwitchValue)) {
                            if (menu != null) {
                                menu.setVisibility(View.GONE);
                            }
                            if (titleTv != null) {
                                titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                        } else {
                            if (menu != null) {
                                menu.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals("", cardSwitchValue) && titleTv != null) {
                                titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            } else if (titleTv != null) {
                                titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, ProfileAppDrawable.profile_not_public, 0);
                            }
                        }
                    }
                    profileBaseCardView.setVisibility(View.VISIBLE);
                    // bindData failures are logged and caught inside the loop, so one bad card
                    // still lets the remaining cards bind.
                    try {
                        profileBaseCardView.bindData(str2);
                    } catch (Exception e) {
                        String str4 = "";
                        SocialLogger.error(str4, e);
                    }
                }
            }
        }
    }

    /**
     * Only lifePersonalFollowed has a visibility switch, so every other card gets null and its
     * menu is hidden. This assumes myAccountInfo is non-null, which renderCards checks before
     * calling.
     */
    public final String getCardSwitchStatus(String str) {
        if (TextUtils.equals(str, "lifePersonalFollowed")) {
            return this.activity.myAccountInfo.extCardMyConcerSwitch;
        }
        return null;
    }

    /**
     * Computed again on every call from three inputs: whether the viewed user id equals the
     * current user's, whether showAsEnterprise matches (ignoring case), and friendship. The same
     * user gives self or self_enterprise, a friend gives friend or friend_enterprise, and the rest
     * give stranger or stranger_enterprise.
     */
    public final String getUserRelation() {
        boolean equals = TextUtils.equals(this.activity.account.userId, BaseHelperUtil.obtainUserId());
        boolean equalsIgnoreCase = "".equalsIgnoreCase(this.activity.account.showAsEnterprise);
        if (equals && !equalsIgnoreCase) {
            return "self";
        }
        if (equals && equalsIgnoreCase) {
            return "self_enterprise";
        }
        if (this.activity.account.isMyFriend() && !equalsIgnoreCase) {
            return "friend";
        }
        if (this.activity.account.isMyFriend() && equalsIgnoreCase) {
            return "friend_enterprise";
        }
        // Only non-self, non-friend accounts reach this line, so the outcome rests on the
        // enterprise match: a match gives stranger_enterprise, and no match gives stranger.
        if (this.activity.account.isMyFriend() || !equalsIgnoreCase) {
            return "stranger";
        }
        return "stranger_enterprise";
    }

    /**
     * The click is logged with the source and the friend status only when the viewer is not on
     * their own profile. The chat then opens the same way in both cases.
     */
    public final void onMessageClick() {
        if (!TextUtils.equals(getUserRelation(), "self")) {
            SpmLogger.spmClick("", this.activity.sourceFrom, ProfileTrackLogger.getFriendStatusCode(this.activity), null, null);
        }
        openChatPage();
    }

    final void openChatPage() {
        // fromSearch is set on the activity before navigating, so it is already true when the chat
        // app starts.
        this.activity.fromSearch = true;
        Bundle bundle = new Bundle();
        bundle.putString("tUserType", "1");
        bundle.putString("", this.activity.userId);
        bundle.putString("targetAppId", "back");
        bundle.putString("appClearTop", "false");
        ProfileNavigator.startApp2(bundle, "");
    }

    /**
     * The show-info list is cast to Serializable for the bundle, so the list that
     * ProfileAppConfigUtil returns must be serializable, or the cast throws.
     */
    final void openAccountInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("myAccountInfo", this.activity.myAccountInfo);
        bundle.putSerializable("settingConfig", (Serializable) ProfileAppConfigUtil.getShowInfoList(getUserRelation()));
        ProfileNavigator.startApp2(bundle, "");
    }
}

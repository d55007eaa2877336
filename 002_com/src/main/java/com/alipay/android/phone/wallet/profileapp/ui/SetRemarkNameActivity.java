/*
 * Runs an Android screen for editing a contact's remark name, up to five phone numbers and a
 * free-text description, and for showing the contact's labels. initContent reads the
 * ContactAccount from the intent, parses its extSocialInfo JSON, keeps the starting values, and
 * builds one input box per saved phone plus a blank one. Each text change is compared against
 * those starting values by isRemarkNameChanged, isPhonesChanged and isDescriptionChanged to enable
 * or disable the title bar's complete button. Background loading and saving run on the urgent
 * executor, and their results come back on the main thread. saveRemark sends the edits by RPC and,
 * on success, writes them into the contact record and the local account store.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.wallet.profileapp.ProfileAppColor;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APButtonInputBox;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.util.PhoneContactUtil;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.social.rxjava.Observable;
import com.alipay.mobile.social.rxjava.android.schedulers.AndroidSchedulers;
import com.alipay.mobile.social.rxjava.internal.functions.Functions;
import com.alipay.mobile.social.rxjava.schedulers.Schedulers;
import com.alipay.mobile.social.rxjava.support.RxSocialBaseActivity;
import com.alipay.mobile.social.rxjava.support.rxbinding.RxView;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UserLabelDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.model.ExtSocialInfoModel;
import com.alipay.mobilerelation.rpc.ScocialInfoManageRpc;
import com.alipay.mobilerelation.rpc.protobuf.remark.RemarkReq;
import com.alipay.mobilerelation.rpc.protobuf.remark.RemarkResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.view.Gravity;

public class SetRemarkNameActivity extends RxSocialBaseActivity {
    /**
     * Unit for the 300 debounce used on the remark and description text streams, so both wait 300
     * ms of quiet before reacting.
     */
    private static final TimeUnit debounceUnit = TimeUnit.MILLISECONDS;
    protected APTitleBar titleBar;
    protected APButtonInputBox remarkNameBox;
    protected APEditText remarkNameEdit;
    protected APTableView labelTable;
    protected APRelativeLayout remarkNameLayout;
    protected APTextView remarkNameHint;
    protected APButton clearRemarkButton;
    protected APRelativeLayout phoneSectionLayout;
    protected APTextView phoneNoHint;
    protected APButton addPhoneButton;
    protected APTextView descriptionLabel;
    protected APView divider;
    protected APLinearLayout phoneContainer;
    protected APButtonInputBox descriptionBox;
    /**
     * Contact being edited, taken from the intent extra; initContent finishes the activity when it
     * is absent.
     */
    ContactAccount contactAccount;
    ArrayList labelList;
    /**
     * Mirrors the remark edit text, but is only updated by the debounced change handler, so it can
     * lag the field by up to 300 ms.
     */
    String remarkName;
    /**
     * Phone number and phone name from the device contact record, filled by loadContactNames when
     * that record can be read.
     */
    String phoneNo;
    String phoneName;
    ExtSocialInfoModel socialInfo;
    ScocialInfoManageRpc infoManageRpc;
    AliAccountDaoOp aliAccountDao;
    UserLabelDaoOp userLabelDao;
    /**
     * Display name at startup, used by onBackPressed to avoid prompting when the user has not
     * touched the remark.
     */
    private String originalRemarkName;
    private View.OnFocusChangeListener focusListener;
    /**
     * Saved phones split from the comma-separated phoneNums; isPhonesChanged compares the inputs
     * against this list in order.
     */
    private List originalPhones;
    private String originalDescription;
    /**
     * Set by markNeedsRefresh and consumed by onResume to reload labels once.
     */
    boolean needsRefresh;
    /**
     * Stays false unless loadContactNames finds no remark, no phone name and a certified, visible
     * real name.
     */
    boolean showRealName;
    /**
     * Set once five phone boxes exist and the last is filled; it keeps the phone suggestion
     * section from reappearing.
     */
    boolean phoneLimitReached;

    public SetRemarkNameActivity() {
        this.labelList = new ArrayList();
        this.originalPhones = new ArrayList();
        this.originalDescription = "";
        this.needsRefresh = false;
        this.phoneLimitReached = false;
        // One focus listener instance is shared by every phone box that addPhoneInput creates.
        this.focusListener = new SetRemarkNameFocusListener(this);
    }

    // Trims the remark name to 32 words, otherwise stores it and updates the complete button.
    static void onRemarkNameTextChanged(SetRemarkNameActivity activity, CharSequence text) {
        // Trimming removes one character at a time from the end until the word count is 32 or
        // less; setting the trimmed text fires a new change, which then takes the else branch.
        int maxWords = 32;
        if (StringUtil.getWordCount(text.toString()) > maxWords) {
            StringBuilder builder = new StringBuilder(text);
            while (StringUtil.getWordCount(builder.toString()) > maxWords) {
                builder.delete(builder.length() - 1, builder.length());
            }
            activity.remarkNameEdit.setText(builder.toString());
            // Puts the cursor at the end of the trimmed text.
            activity.remarkNameEdit.setSelection(builder.length());
        } else {
            // The complete button is enabled when any one of the three fields differs from its
            // starting value, and disabled only when none does.
            activity.remarkName = text.toString();
            if (!activity.isRemarkNameChanged() && !activity.isPhonesChanged() && !activity.isDescriptionChanged()) {
                activity.titleBar.getGenericButton().setEnabled(false);
            } else {
                activity.titleBar.getGenericButton().setEnabled(true);
            }
        }
    }

    private void refreshLabels() {
        // Label loading runs on the urgent executor, and its consumer runs on the main thread,
        // where it may touch views.
        this.addSubscription(Observable.create(new SetRemarkNameTextEmitter(this)).subscribeOn(Schedulers.from(ThreadExecutorUtil.acquireUrgentExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetRemarkNameListConsumer(this)));
    }

    /**
     * Appends one phone input box to phoneContainer, prefilled when phone is non-empty.
     */
    private void addPhoneInput(String phone) {
        APInputBox phoneBox = new APInputBox(this);
        // Input type 3 is InputType.TYPE_CLASS_PHONE, which brings up the phone keypad.
        phoneBox.setInputType(3);
        phoneBox.setHint(this.getString(ResString.remark_phone_numbers_add_hint));
        if (!TextUtils.isEmpty(phone)) {
            phoneBox.setText(phone);
            phoneBox.getClearButton().setVisibility(View.VISIBLE);
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the negative top margin pulls each box up
        // one pixel onto the one above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = -1;
        phoneBox.setLayoutParams(params);
        // Each new box gets its own text-change subscription, registered with addSubscription like
        // the screen's other streams.
        this.addSubscription(RxView.textChanges(phoneBox.getEtContent()).subscribe(new SetRemarkNameHintConsumer(this)));
        // Focus moves to the new box only when no EditText already has it, so adding a box while
        // the user types elsewhere keeps their cursor in place.
        View focused = this.getCurrentFocus();
        if (focused == null || !(focused instanceof EditText)) {
            phoneBox.requestFocus();
        }
        APEditText phoneEdit = phoneBox.getEtContent();
        // Caps each phone entry at 18 characters.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        phoneBox.setOnFocusChangeListener(this.focusListener);
        this.phoneContainer.addView(phoneBox);
    }

    // Trims the description to 216 words, otherwise updates the complete button.
    static void onDescriptionTextChanged(SetRemarkNameActivity activity, CharSequence text) {
        // Same trim loop as the remark name, with a limit of 216 words; the button check runs only
        // once the text is within the limit.
        int maxWords = 216;
        if (StringUtil.getWordCount(text.toString()) > maxWords) {
            StringBuilder builder = new StringBuilder(text);
            while (StringUtil.getWordCount(builder.toString()) > maxWords) {
                builder.delete(builder.length() - 1, builder.length());
            }
            activity.descriptionBox.getEtContent().setText(builder.toString());
            activity.descriptionBox.getEtContent().setSelection(builder.length());
        } else if (!activity.isRemarkNameChanged() && !activity.isPhonesChanged() && !activity.isDescriptionChanged()) {
            activity.titleBar.getGenericButton().setEnabled(false);
        } else {
            activity.titleBar.getGenericButton().setEnabled(true);
        }
    }

    protected final void saveChanges() {
        // The progress dialog stays up until saveRemark dismisses it on either its success or
        // failure path.
        this.showProgressDialog((String) null);
        // The success consumer ignores emitted items; errors go to the error consumer on the main
        // thread.
        Observable.create(new SetRemarkNameLoadEmitter(this)).subscribeOn(Schedulers.from(ThreadExecutorUtil.acquireUrgentExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.emptyConsumer(), new SetRemarkNameErrorConsumer(this));
    }

    // Keeps one empty phone input at the end, up to five inputs.
    static void onPhoneTextChanged(SetRemarkNameActivity activity, CharSequence text) {
        // Phone box edits are not debounced. Clearing a box tidies the list, and filling the last
        // box grows it up to five.
        int maxPhones = 5;
        // Emptied box: the phone suggestion section comes back only if a device contact number
        // exists, nothing is saved, and the limit was never reached.
        if (TextUtils.isEmpty(text.toString())) {
            if (!TextUtils.isEmpty(activity.phoneNo) && activity.hasNoSavedPhones() && !activity.phoneLimitReached) {
                activity.phoneSectionLayout.setVisibility(View.VISIBLE);
            }
            // Removes empty boxes other than the last one, so blanks do not pile up in the middle.
            for (int i = 0; i < activity.phoneContainer.getChildCount(); i++) {
                APInputBox inputBox = (APInputBox) activity.phoneContainer.getChildAt(i);
                if (TextUtils.isEmpty(inputBox.getInputedText()) && i != activity.phoneContainer.getChildCount() - 1) {
                    activity.phoneContainer.removeView(inputBox);
                }
            }
            // If the last box still holds text, a fresh blank box is appended; otherwise focus
            // goes to the existing blank last box.
            APInputBox lastBox = (APInputBox) activity.phoneContainer.getChildAt(activity.phoneContainer.getChildCount() - 1);
            if (!TextUtils.isEmpty(lastBox.getInputedText())) {
                activity.addPhoneInput((String) null);
            } else {
                lastBox.getEtContent().requestFocus();
            }
        } else {
            // Example: boxes [a, b, ""] and the user types into the third, so the last box is
            // non-empty and the count 3 is below 5, and a fourth blank box is added.
            if (!TextUtils.isEmpty(((APInputBox) activity.phoneContainer.getChildAt(activity.phoneContainer.getChildCount() - 1)).getInputedText())
                    && activity.phoneContainer.getChildCount() < maxPhones) {
                activity.addPhoneInput((String) null);
            }
            // Example: four filled boxes and the user types into the fifth, so no box is added,
            // the count equals 5 with a non-empty last box, and the section is hidden for good.
            String lastText = ((APInputBox) activity.phoneContainer.getChildAt(activity.phoneContainer.getChildCount() - 1)).getInputedText();
            if (activity.phoneContainer.getChildCount() == maxPhones && !TextUtils.isEmpty(lastText)) {
                activity.phoneSectionLayout.setVisibility(View.GONE);
                activity.phoneLimitReached = true;
            }
        }
        // Recomputes the complete button state after the phone list changes, using the same rule
        // as the other handlers.
        if (!activity.isRemarkNameChanged() && !activity.isPhonesChanged() && !activity.isDescriptionChanged()) {
            activity.titleBar.getGenericButton().setEnabled(false);
        } else {
            activity.titleBar.getGenericButton().setEnabled(true);
        }
    }

    /**
     * Collects the non-empty phone texts in box order, so the trailing blank box is skipped; with
     * no numbers it returns an empty list.
     */
    final List getPhoneNumbers() {
        ArrayList phones = new ArrayList();
        int count = this.phoneContainer.getChildCount();

        for(int i = 0; i < count; ++i) {
            APInputBox inputBox = (APInputBox)this.phoneContainer.getChildAt(i);
            String phone = inputBox.getInputedText();
            if (!TextUtils.isEmpty(phone)) {
                phones.add(phone);
            }
        }

        return phones;
    }

    /**
     * True only when social info exists and has no saved phone numbers.
     */
    final boolean hasNoSavedPhones() {
        return this.socialInfo != null && TextUtils.isEmpty(this.socialInfo.phoneNums);
    }

    /**
     * Compares against the stored remark, not originalRemarkName. With a null stored remark, any
     * non-empty text counts as a change. Example: stored null, display name "X" gives true at
     * startup.
     */
    final boolean isRemarkNameChanged() {
        boolean changed = false;
        if (this.contactAccount != null) {
            if (this.contactAccount.remarkName == null) {
                SocialLogger.info("pfap_", "TextUtils.isEmpty(mRemarkName) = " + TextUtils.isEmpty(this.remarkName));
                changed = !TextUtils.isEmpty(this.remarkName);
            } else {
                SocialLogger.info("pfap_", "!mContactAccount.remarkName.equals(mRemarkName) = " + !this.contactAccount.remarkName.equals(this.remarkName));
                changed = !this.contactAccount.remarkName.equals(this.remarkName);
            }
        }

        return changed;
    }

    /**
     * Sets the phone limit flag on the given activity and returns true.
     */
    static boolean markPhoneLimitReached(SetRemarkNameActivity activity) {
        activity.phoneLimitReached = true;
        return true;
    }

    /**
     * Order-sensitive comparison. A different count of non-empty inputs is a change; example:
     * original [a, b] against inputs [b, a] is a change, while [a, b, ""] is not.
     */
    final boolean isPhonesChanged() {
        boolean changed = false;
        int oldCount = this.originalPhones.size();
        int count = this.phoneContainer.getChildCount();
        ArrayList phones = new ArrayList();

        String phone;
        for(int i = 0; i < count; ++i) {
            APInputBox inputBox = (APInputBox)this.phoneContainer.getChildAt(i);
            phone = inputBox.getInputedText();
            if (!TextUtils.isEmpty(phone)) {
                phones.add(phone);
            }
        }

        if (phones.size() == oldCount) {
            int newCount = phones.size();

            for(int i = 0; i < newCount; ++i) {
                phone = (String)phones.get(i);
                if (!phone.equals(this.originalPhones.get(i))) {
                    changed = true;
                    break;
                }
            }
        } else {
            changed = true;
        }

        return changed;
    }

    /**
     * With no starting description, any non-empty input counts as a change; otherwise the input
     * must equal the starting text exactly.
     */
    final boolean isDescriptionChanged() {
        String newDescription = this.descriptionBox.getInputedText();
        if (this.originalDescription != null && !TextUtils.isEmpty(this.originalDescription)) {
            return !this.originalDescription.equals(newDescription);
        } else {
            return !TextUtils.isEmpty(newDescription);
        }
    }

    /**
     * Flags the labels for reload on the next onResume and returns true.
     */
    static boolean markNeedsRefresh(SetRemarkNameActivity activity) {
        activity.needsRefresh = true;
        return true;
    }

    /**
     * Looks up label names for the contact's user id through the user label store.
     */
    static List queryLabelNames(SetRemarkNameActivity activity) {
        return activity.userLabelDao.queryUserLabelNames(activity.contactAccount.getUserId());
    }

    // Reads the phone contact entry and decides whether the real name may be offered as remark.
    static void loadContactNames(SetRemarkNameActivity activity) {
        // If the device contact database cannot be read, nothing here changes and showRealName
        // keeps its default of false.
        if (PhoneContactUtil.canReadMobileRecordDB()) {
            MobileRecordAccount account = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class)
                    .queryByUserId(activity.contactAccount.userId);
            if (account != null) {
                activity.phoneName = account.phoneName;
                activity.phoneNo = account.phoneNo;
            }
            // The real-name suggestion is considered only when the contact has neither a remark
            // nor a device contact name.
            if (TextUtils.isEmpty(activity.contactAccount.remarkName) && TextUtils.isEmpty(activity.phoneName)) {
                activity.showRealName = false;
                // Only the config value "0" turns the feature off; the empty default and any other
                // value leave it on.
                String config = SocialConfigManager.getInstance().getString("SOCIAL_NAME_TO_REMARK", "");
                SocialLogger.info("pfap_SCM", "SOCIAL_NAME_TO_REMARK : " + config);
                boolean enabled = !TextUtils.equals("0", config);
                // The contact must be real-name verified ("Y"), have a visible real name, and have
                // a non-empty name.
                activity.showRealName = enabled && TextUtils.equals(activity.contactAccount.realNameStatus, "Y")
                        && activity.contactAccount.realNameVisable && !TextUtils.isEmpty(activity.contactAccount.name);
                if (activity.showRealName) {
                    // The current user must also be certified. Their own stored account record
                    // decides when present; otherwise either certification flag on UserInfo is
                    // enough.
                    boolean certified = false;
                    UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
                    ContactAccount selfAccount = activity.aliAccountDao.getAccountById(userInfo.getUserId());
                    if (selfAccount != null) {
                        certified = TextUtils.equals("Y", selfAccount.realNameStatus);
                    } else if (TextUtils.equals("Y", userInfo.getIsCertified())
                            || TextUtils.equals("REALNAMED", userInfo.getRealNamed())) {
                        certified = true;
                    }
                    activity.showRealName = certified;
                }
            }
        }
    }

    /**
     * Sends the current inputs to the server and, on success, mirrors them into the local contact
     * record.
     */
    static void saveRemark(SetRemarkNameActivity activity) {
        RemarkReq req = new RemarkReq();
        req.alipayAccount = activity.contactAccount.account;
        req.targetUserId = activity.contactAccount.userId;
        // Reads the edit text directly rather than the remarkName field, which lags behind the
        // debounce.
        req.remarkName = activity.remarkNameEdit.getText().toString();
        List phones = activity.getPhoneNumbers();
        req.phones = phones;
        req.textInfo = activity.descriptionBox.getInputedText();
        RemarkResult result = activity.infoManageRpc.setRemark(req);
        // Only a non-null result with code 100 counts as success.
        if (result != null && result.resultCode.intValue() == 100) {
            SocialLogger.info("pfap_", "SingleQueryResult:getProfile:\u63a5\u6536\u6b63\u5e38\u54cd\u5e94");
            activity.contactAccount.remarkName = activity.remarkNameEdit.getText().toString();
            activity.socialInfo.description = activity.descriptionBox.getInputedText();
            // Joins phones with commas, matching the split in initContent. Example: [a, b] gives
            // "a,b", and no phones gives "".
            StringBuilder builder = new StringBuilder();
            if (!phones.isEmpty()) {
                int size = phones.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) phones.get(i));
                    if (i != size - 1) {
                        builder.append(",");
                    }
                }
            }
            activity.socialInfo.phoneNums = builder.toString();
            // Writes the updated social info back into the account's JSON before persisting, so a
            // later parse of extSocialInfo sees the new values.
            activity.contactAccount.extSocialInfo = JSON.toJSONString(activity.socialInfo);
            activity.aliAccountDao.createOrUpdateAccountInfo(activity.contactAccount);
            activity.dismissProgressDialog();
            activity.finish();
        } else {
            activity.dismissProgressDialog();
            String resultDesc;
            if (result != null) {
                resultDesc = result.resultDesc;
            } else {
                resultDesc = activity.getString(ResString.operation_failed);
            }
            activity.toast(resultDesc, 0);
            SocialLogger.info("pfap_", "SingleQueryResult:getProfile:\u8bf7\u6c42\u5931\u8d25");
        }
    }

    /**
     * Sets up the whole screen; the background load and label load are started last, once the
     * views are wired.
     */
    protected final void initContent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            this.finish();
        } else {
            try {
                this.contactAccount = (ContactAccount)intent.getSerializableExtra("key_aliaccount");
                if (this.contactAccount == null) {
                    this.finish();
                    return;
                }

                // A parse failure is logged and swallowed; a null social info is then replaced by
                // an empty model below.
                this.socialInfo = JSON.parseObject(this.contactAccount.extSocialInfo, ExtSocialInfoModel.class);
            } catch (Exception e) {
                SocialLogger.error("pfap_", e);
            }

            this.remarkName = this.contactAccount.getDisplayName();
            this.originalRemarkName = this.remarkName;
            if (this.socialInfo != null) {
                this.originalDescription = this.socialInfo.description;
                String nums = this.socialInfo.phoneNums;
                if (!TextUtils.isEmpty(nums)) {
                    // Splits the comma list into the baseline for isPhonesChanged; this list is
                    // only read afterwards.
                    this.originalPhones = Arrays.asList(nums.split(","));
                }
            } else {
                this.socialInfo = new ExtSocialInfoModel();
            }

            this.aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            this.userLabelDao = UserIndependentCache.getCacheObj(UserLabelDaoOp.class);
            // Resolves the RPC proxy that saveRemark uses through the app's RpcService.
            this.infoManageRpc = ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(ScocialInfoManageRpc.class);
            String title;

            // pad the label title to four characters with ideographic spaces
            for(title = this.getString(ResString.tag_title); title.length() < 4; title = title + "\u3000") {
                ;
            }

            this.titleBar.getGenericButton().setEnabled(false);
            this.labelTable.getRightTextView().setSupportEmoji(true);
            this.labelTable.getRightTextView().setSupportEmotion(true);
            this.labelTable.setLeftText(title + " ");
            this.labelTable.getRightTextView().setGravity(Gravity.LEFT);
            this.remarkNameEdit = this.remarkNameBox.getEtContent();
            // The 32-character filter also applies to setText, so a longer display name is cut to
            // 32 characters.
            this.remarkNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            this.remarkNameEdit.setText(this.remarkName);
            APEditText remarkEdit = this.remarkNameEdit;
            int selection;
            // Clamps the cursor to 32 so it stays inside the text that the filter may have cut.
            if (this.remarkName.length() > 32) {
                selection = 32;
            } else {
                selection = this.remarkName.length();
            }

            remarkEdit.setSelection(selection);
            // Remark changes reach the handler only after 300 ms without typing.
            this.addSubscription(RxView.textChanges(this.remarkNameEdit).debounce(300L, debounceUnit).subscribe(new SetRemarkNameConsumer(this)));
            this.clearRemarkButton.setOnClickListener(new SetRemarkNameResetClickListener(this));
            this.addPhoneButton.setOnClickListener(new SetRemarkNameAddInputClickListener(this));
            this.titleBar.setBackButtonListener(new SetRemarkNameBackClickListener(this));
            this.titleBar.setTitleText(this.getResources().getString(ResString.remark_info));
            this.titleBar.setGenericButtonVisiable(true);
            this.titleBar.setGenericButtonText(this.getResources().getString(ResString.complete));
            // throttleFirst passes the first tap and ignores further taps for one second, which
            // keeps a double tap from firing twice.
            this.addSubscription(RxView.clicks(this.titleBar.getGenericButton()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new SetRemarkNameExitConsumer(this)));
            // Enabled at once when the display name differs from the stored remark, for example
            // when there is no stored remark.
            if (this.isRemarkNameChanged()) {
                this.titleBar.getGenericButton().setEnabled(true);
            } else {
                this.titleBar.getGenericButton().setEnabled(false);
            }

            this.labelTable.setOnClickListener(new SetRemarkNameLabelClickListener(this));
            this.descriptionBox.getEtContent().setSingleLine(false);
            this.descriptionBox.setHint(this.getString(ResString.remard_desc_hint));
            APEditText descEdit = this.descriptionBox.getEtContent();
            descEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(216)});
            // Description changes are debounced by 300 ms like the remark.
            this.addSubscription(RxView.textChanges(this.descriptionBox.getEtContent()).debounce(300L, debounceUnit).subscribe(new SetRemarkNameToastConsumer(this)));
            if (!TextUtils.isEmpty(this.originalDescription)) {
                this.descriptionBox.setText(this.originalDescription);
            }

            // One prefilled box per saved phone.
            if (this.originalPhones != null && !this.originalPhones.isEmpty()) {
                Iterator iterator = this.originalPhones.iterator();

                while(iterator.hasNext()) {
                    String phone = (String)iterator.next();
                    this.addPhoneInput(phone);
                }
            }

            // A blank box is added only below five. Example: five saved phones give five boxes and
            // no blank one.
            if (this.phoneContainer.getChildCount() < 5) {
                this.addPhoneInput((String)null);
            }

            // For non-friends the phone and description sections are hidden; updateHints checks
            // this visibility before showing the phone hint.
            if (!this.contactAccount.isMyFriend()) {
                this.divider.setVisibility(View.GONE);
                this.phoneContainer.setVisibility(View.GONE);
                this.descriptionBox.setVisibility(View.GONE);
                this.descriptionLabel.setVisibility(View.GONE);
            }

            // Moves focus to the title bar after the phone boxes may have taken it, so no input
            // starts focused.
            this.titleBar.requestFocus();
            this.addSubscription(Observable.create(new SetRemarkNameSaveEmitter(this)).subscribeOn(Schedulers.from(ThreadExecutorUtil.acquireUrgentExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetRemarkNameRefreshConsumer(this)));
            this.refreshLabels();
        }
    }

    /**
     * Shows the device contact name suggestion when the contact has no remark and fromName is
     * non-empty; otherwise it shows the real-name suggestion if allowed, or hides the row.
     */
    protected final void updateHints(String fromName, String phoneNo) {
        if (!TextUtils.isEmpty(this.contactAccount.remarkName) || TextUtils.isEmpty(fromName)) {
            if (this.showRealName) {
                this.remarkNameLayout.setVisibility(View.VISIBLE);
                this.remarkNameHint.setText(String.format(this.getResources().getString(ResString.set_contact_real_name_to), this.contactAccount.name));
            } else {
                this.remarkNameLayout.setVisibility(View.GONE);
            }
        } else {
            this.remarkNameLayout.setVisibility(View.VISIBLE);
            this.remarkNameHint.setText(String.format(this.getResources().getString(ResString.set_contact_name_to), fromName));
        }

        // The phone suggestion appears only with a device number, no saved phones and a visible
        // phone section.
        if (!TextUtils.isEmpty(phoneNo) && this.hasNoSavedPhones() && this.phoneContainer.getVisibility() != View.GONE) {
            this.phoneSectionLayout.setVisibility(View.VISIBLE);
            this.phoneNoHint.setText(this.getResources().getString(ResString.set_contact_phoneNo_to_1));
        } else {
            this.phoneSectionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces labelList with the given labels; null or empty input shows the placeholder tip in
     * the muted color.
     */
    protected final void showLabels(List labels) {
        this.labelList.clear();
        if (labels != null && !labels.isEmpty()) {
            this.labelList.addAll(labels);
        }

        StringBuffer sb = new StringBuffer();
        int i;
        if (this.labelList.isEmpty()) {
            this.labelTable.getRightTextView().setTextColor(this.getResources().getColor(ProfileAppColor.text_profile_right_color));
            this.labelTable.setRightText(this.getResources().getString(ResString.no_lable_tip));
        } else {
            // Joins the labels with commas and no trailing comma. Example: [a, b, c] gives
            // "a,b,c".
            for(i = 0; i < this.labelList.size(); ++i) {
                if (i == this.labelList.size() - 1) {
                    sb.append((String)this.labelList.get(i));
                } else {
                    sb.append((String)this.labelList.get(i) + ",");
                }
            }

            this.labelTable.getRightTextView().setTextColor(this.getResources().getColor(ProfileAppColor.profile_black));
            this.labelTable.setRightText(sb.toString());
        }

    }

    @Override
    public void onBackPressed() {
        // Prompts only for real edits. A remark differing from the stored one at startup, but
        // never edited, does not trigger the prompt, while any phone or description change does.
        if (this.isRemarkNameChanged() && !this.remarkName.equals(this.originalRemarkName) || this.isPhonesChanged() || this.isDescriptionChanged()) {
            this.alert(this.getResources().getString(ResString.save_change_edit), (String)null, this.getString(ResString.save), new SetRemarkNameDialogClickListener(this), this.getResources().getString(ResString.not_save), new SetRemarkNameFinishClickListener(this));
        } else {
            this.finish();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            // Exceptions thrown while restoring state are logged and ignored, so the activity
            // keeps running.
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            SocialLogger.error("pfap_", e);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            // The flag is cleared before reloading, so each markNeedsRefresh causes exactly one
            // reload.
            this.needsRefresh = false;
            this.refreshLabels();
        }

    }
}

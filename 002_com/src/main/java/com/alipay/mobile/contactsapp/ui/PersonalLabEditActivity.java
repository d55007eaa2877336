/*
 * Lets the user edit the labels assigned to one target user, named by the launching intent, and
 * save them through an RPC. The selected labels appear as tag views followed by a text input in
 * one flow layout, while every known label name is shown in a second layout whose tags are styled
 * by whether they are selected. searchLabels queries the local label store and fills the list
 * adapter. The selectedLabels list and the originalLabels baseline drive change detection on exit,
 * and a content observer plus a throttled server refresh keep the local store and the screen in
 * step.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.PersonalLabelAdapter;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.widget.FlowLayout;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UserLabelDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UserLabel;
import com.alipay.mobilerelation.rpc.TagGroupInfoService;
import com.alipay.mobilerelation.rpc.protobuf.TagGroupInfoRequest;
import com.alipay.mobilerelation.rpc.protobuf.TagGroupInfoResult;
import com.alipay.mobilerelation.rpc.protobuf.request.TagGroupOperationRequest;
import com.alipay.mobilerelation.rpc.protobuf.result.Property;
import com.alipay.mobilerelation.rpc.protobuf.result.TagGroupOperationResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PersonalLabEditActivity extends SocialBaseActivity {

    protected APTitleBar titleBar;
    protected FlowLayout selectedLabelsLayout;
    APEditText inputEditText;
    protected FlowLayout allLabelsLayout;
    protected APListView listView;
    protected APScrollView scrollView;

    PersonalLabelAdapter adapter;
    private MarginLayoutParams tagLayoutParams;
    /**
     * Kept index-aligned with the leading children of selectedLabelsLayout; the input field sits
     * after them.
     */
    List<String> selectedLabels = new ArrayList<String>();
    /**
     * Index of the selected tag currently highlighted for deletion, or -1 for none.
     */
    int selectedIndex = -1;
    /**
     * Labels the target user had when the screen opened (from the intent, later updated by
     * syncLabels); handleExit compares the current selection against this baseline.
     */
    private List<String> originalLabels = new ArrayList<String>();
    /**
     * All known label names, index-aligned with the children of allLabelsLayout.
     */
    private List<String> allLabels = new ArrayList<String>();
    LinkedHashMap searchResults;
    /**
     * Set once the user changes labels or a save starts; while set, refreshLabelsFromServer does
     * not overwrite the local store.
     */
    boolean labelsModified;
    private String targetUserId;
    private UserLabelDaoOp labelDao;
    private PersonalLabDataObserver labelObserver;
    private DataSetNotificationService dataSetService;
    private boolean observerRegistered;
    /**
     * Preference key for the time of the last full refresh, scoped to the logged-in user id.
     */
    private String lastUpdateTimeKey = "label_update_lastTime_" + BaseHelperUtil.obtainUserId();

    /**
     * Removes the tag at index i from both the list and the layout, clears the highlight index and
     * returns the matching all-labels entry to the unselected style (2). The allLabels lookup runs
     * before the removal because it needs the label text.
     */
    private void removeLabel(int i) {

        int j = allLabels.indexOf(selectedLabels.get(i));
        selectedLabels.remove(i);
        selectedLabelsLayout.removeViewAt(i);
        selectedIndex = -1;
        if (j != -1) {
            setLabelState((APTextView) allLabelsLayout.getChildAt(j), 2);
        }
    }
    /**
     * Gives a selected-area tag its plain look (state 0) and the click listener used for tags in
     * that area.
     */
    private void styleLabelView(APTextView TagText){
        TagText.setGravity(Gravity.CENTER_VERTICAL);
        TagText.setSupportEmoji(true);
        setLabelState(TagText, 0);
        TagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.label_text_size));
        TagText.setMinHeight(getResources().getDimensionPixelSize(R.dimen.label_text_min_hei));
        TagText.setOnClickListener(new PersonalLabTagSelectClickListener(this));
    }

    /**
     * State 1 marks a selected tag highlighted for deletion, with a delete icon at its end. State
     * 0 is the plain look, also used to mark an all-labels entry that is already selected. State 2
     * is the look of an unselected all-labels entry; other values change nothing.
     */
    private void setLabelState(APTextView aptextview, int i) {
        if (i == 1) {
            aptextview.setBackgroundResource(R.drawable.label_tv_click_bg);
            aptextview.setTextColor(getResources().getColor(17170443));
            aptextview.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.label_del_flag), null);
            aptextview.setCompoundDrawablePadding(this.getResources().getDimensionPixelOffset(R.dimen.dimen_6px_xxhdpi));
        } else {
            if (i == 0) {
                aptextview.setBackgroundResource(R.drawable.label_tv_unclick_bg);
                aptextview.setTextColor(getResources().getColor(R.color.label_input_line_color));
                aptextview.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (i == 2) {
                aptextview.setBackgroundResource(R.drawable.label_tv_all_bg);
                aptextview.setTextColor(getResources().getColor(17170444));
            }
        }
    }

    // Entry points for the listener classes of this screen.
    static void removeLabelAt(PersonalLabEditActivity activity, int i) {
        activity.removeLabel(i);
    }

    /**
     * Does nothing for a null field; focus is requested first so the keyboard targets this field.
     */
    static void showSoftInput(PersonalLabEditActivity activity, APEditText editText) {
        if (editText != null) {
            editText.requestFocus();
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(editText, 1, null);
        }
    }

    static void highlightLabel(PersonalLabEditActivity activity, APTextView view) {
        activity.setLabelState(view, 1);
    }

    static void addLabelText(PersonalLabEditActivity activity, String s) {
        activity.addLabel(s);
    }

    /**
     * Trims the text and ignores null, blank or already selected labels.
     */
    private void addLabel(String s)
    {
        if(s == null || TextUtils.isEmpty(s.trim()))
        {
            return;
        }
        s = s.trim();
        int i = selectedLabels.indexOf(s);
        if(i == -1)
        {
            APTextView TagText = new APTextView(this);
            styleLabelView(TagText);
            TagText.setText(s);
            // Inserting at selectedLabels.size() keeps the input field last: with tags [A, B] the
            // children are [A, B, input], so a new C goes to index 2, giving [A, B, C, input].
            selectedLabelsLayout.addView(TagText, selectedLabels.size(), tagLayoutParams);
            selectedLabels.add(selectedLabels.size(), s);
            // If the label also exists in the all-labels area, that entry switches to the selected
            // (plain) style.
            int j = allLabels.indexOf(s);
            if(j != -1)
            {
                APTextView aptextview = (APTextView)allLabelsLayout.getChildAt(j);
                setLabelState(aptextview, 0);
                return;
            }
        }
    }

    /**
     * Returns the highlighted tag, if any, to its plain style and clears selectedIndex; the null
     * check covers an index that no longer has a child.
     */
    final void resetSelection()
    {
        if(selectedIndex != -1)
        {
            APTextView textView = (APTextView)selectedLabelsLayout.getChildAt(selectedIndex);
            if(textView != null)
            {
                setLabelState(textView, 0);
            }
        }
        selectedIndex = -1;
    }

    /**
     * Sets labelsModified so a later server refresh leaves the local label store untouched; it
     * always returns true.
     */
    static boolean markLabelsModified(PersonalLabEditActivity activity) {
        activity.labelsModified = true;
        return true;
    }

    /**
     * Builds the editing UI and then loads all labels. It must run after onCreate has filled
     * originalLabels, because the selection starts as a copy of them.
     */
    protected final void initViews() {

        selectedLabels.addAll(originalLabels);

        titleBar.setGenericButtonVisiable(true);
		titleBar.setGenericButtonText(getString(R.string.save));
		titleBar.setGenericButtonListener(new PersonalLabToggleClickListener(this));

        adapter = new PersonalLabelAdapter(PersonalLabEditActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PersonalLabItemClickListener(this));

        // -2 is WRAP_CONTENT for both sides; the same params with equal margins are reused for
        // every tag and for the input field.
        tagLayoutParams = new MarginLayoutParams(-2, -2);
        int j = getResources().getDimensionPixelSize(R.dimen.dimen_12px_xxhdpi);

        tagLayoutParams.leftMargin = j;
        tagLayoutParams.rightMargin = j;
        tagLayoutParams.topMargin = j;
        tagLayoutParams.bottomMargin = j;

        for (int i = 0; i < selectedLabels.size(); i++) {

            APTextView aptextview = new APTextView(this);

            styleLabelView(aptextview);
            aptextview.setText(selectedLabels.get(i));
            selectedLabelsLayout.addView(aptextview, tagLayoutParams);
        }

        inputEditText = new APEditText(this);
        inputEditText.setGravity(Gravity.CENTER_VERTICAL);
        inputEditText.setSupportEmoji(true);
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.label_text_size));
        inputEditText.setBackgroundResource(R.drawable.label_et_bg);
        inputEditText.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dimen_135px_xxhdpi));
        inputEditText.setMinHeight(getResources().getDimensionPixelSize(R.dimen.label_text_min_hei));
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        inputEditText.setMaxLines(2);
        inputEditText.setHint(getString(R.string.input_label));
        inputEditText.setText("");
        inputEditText.setSelection(0);
        inputEditText.requestFocus();
        inputEditText.setOnKeyListener(new PersonalLabKeyListener(this));
        inputEditText.setOnClickListener(new PersonalLabRefreshClickListener(this));
        inputEditText.addTextChangedListener(new PersonalLabInputWatcher(this));
        inputEditText.postDelayed(new PersonalLabFocusRunnable(this), 200L);
        // The input field is added after all tags so that it stays the last child, which addLabel
        // relies on.
        selectedLabelsLayout.addView(inputEditText, tagLayoutParams);

        selectedLabelsLayout.setOnClickListener(new PersonalLabSubmitClickListener(this));
        // The store must be set before loadAllLabels, which queries it.
        labelDao = UserIndependentCache.getCacheObj(UserLabelDaoOp.class);
        loadAllLabels();
    }

    /**
     * Asks the label store for names matching s, handing it the current selection, and keeps the
     * returned map in searchResults. The keys are collected in the map's iteration order, which
     * for a LinkedHashMap is insertion order.
     */
    protected void searchLabels(String s) {
        searchResults = labelDao.doLabelNameSearch(s, selectedLabels);
        List list = new ArrayList();
        Set set = searchResults.keySet();
        String s1;
        for (Iterator iterator = set.iterator(); iterator.hasNext(); list.add(s1)) {
            s1 = (String) iterator.next();
        }
        // The adapter is updated through runOnUiThread, so this method can be called from a worker
        // thread.
        runOnUiThread(new PersonalLabSetAdapterRunnable(this, list));
    }

    /**
     * Rebuilds the all-labels area from list, which replaces allLabels by reference. With no
     * labels the scroll view is hidden. Otherwise it becomes the list view's empty view, so it
     * shows whenever the search list has no items.
     */
    protected void showAllLabels(List<String> list) {
        allLabelsLayout.removeAllViews();
        allLabels = list;
        int i = allLabels.size();
        if (i == 0) {
            scrollView.setVisibility(View.GONE);
        } else {
            listView.setEmptyView(scrollView);
            for (int j = 0; j < i; j++) {
                APTextView aptextview = new APTextView(this);
                String s = allLabels.get(j);
                aptextview.setGravity(Gravity.CENTER);
                aptextview.setSupportEmoji(true);
                aptextview.setText(s);
                // Already selected names get the plain style; the others get the unselected-area
                // style (2).
                if (selectedLabels.contains(s))
                    setLabelState(aptextview, 0);
                else
                    setLabelState(aptextview, 2);
                aptextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.all_label_text_size));
                aptextview.setMinHeight(getResources().getDimensionPixelSize(R.dimen.label_text_min_hei));
                aptextview.setOnClickListener(new PersonalLabTagClickListener(this));
                allLabelsLayout.addView(aptextview, tagLayoutParams);
            }

            // Only on the first non-empty load, it registers an observer for the user_label
            // content URI and requests a server refresh; onDestroy unregisters that observer.
            if(!observerRegistered)
            {
                observerRegistered = true;
                labelObserver = new PersonalLabDataObserver(this, (byte) 0);
                dataSetService = (DataSetNotificationService)findServiceByInterface(DataSetNotificationService.class.getName());
                dataSetService.registerContentObserver(Uri.parse("content://contactsdb/user_label"), true, labelObserver);
                refreshLabelsFromServer();
                return;
            }
        }
    }

    /**
     * Reconciles the screen with lists re-read from the store: list holds the target user's
     * current labels and list1 all label names. Example: originalLabels [A, B] and list [B, C]
     * give removed [A], and list is reduced to the new [C]. originalLabels then becomes [B] and
     * then [B, C], A leaves the selection, C is added, and the all-labels area is rebuilt from
     * list1. The caller's list is changed in place.
     */
    protected void syncLabels(List<String> list, List<String> list1) {
        List list2 = new ArrayList();
        String s;
        for (Iterator<String> iterator = originalLabels.iterator(); iterator.hasNext();)
            if (!list.contains(s = iterator.next())) {
                list2.add(s);
            }

        list.removeAll(originalLabels);
        originalLabels.removeAll(list2);
        for (Iterator iterator1 = list2.iterator(); iterator1.hasNext();) {
            String s1 = (String) iterator1.next();
            int i = selectedLabels.indexOf(s1);
            if (i >= 0) {
                // The highlight is cleared first because removeLabel only resets the index, which
                // would leave a previously highlighted view styled as highlighted after indices
                // shift.
                resetSelection();
                removeLabel(i);
            }
        }
        originalLabels.addAll(list);
        String s3;
        for (Iterator iterator2 = list.iterator(); iterator2.hasNext();)
            if (!selectedLabels.contains(s3 = (String) iterator2.next())) {
                // addLabel already skips selected labels; this check also avoids clearing the
                // highlight for them.
                resetSelection();
                addLabel(s3);
            }
            showAllLabels(list1);
    }

    /**
     * Decides what leaving the screen does; pending text in the input field counts as a label. The
     * two lists are compared both ways, ignoring order and duplicates. Original [A, B] with
     * selection [B, A] and an empty field finishes at once, while typed text C counts as a change.
     * A change with flag true (back press) asks in a dialog; with flag false it saves straight
     * away.
     */
    protected final void handleExit(boolean flag) {
        boolean flag1 = true;
        KeyBoardUtil.hideKeyBoard(this, titleBar);
        ArrayList arraylist = new ArrayList();
        arraylist.addAll(selectedLabels);
        String s = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            arraylist.add(s);
        }
        if (arraylist.containsAll(originalLabels) && originalLabels.containsAll(arraylist)) {
            flag1 = false;
        }
        if (!flag1) {
            finish();
        } else {
            if (flag) {
                String dialogMsg = getString(R.string.are_you_sure_save_label);
                String titleConfirm = getString(R.string.save);
                PersonalLabConfirmDialogListener confirmDialog = new PersonalLabConfirmDialogListener(this, arraylist);
                String titleCancel = getString(R.string.donot_save);
                PersonalLabCancelDialogListener cancelDialog = new PersonalLabCancelDialogListener(this);
                alert(null, dialogMsg, titleConfirm, confirmDialog, titleCancel, cancelDialog);
            } else {
                // Set before the save so a server refresh in the meantime leaves the local store
                // alone.
                labelsModified = true;
                showProgressDialog(null);
                saveLabelsToServer(arraylist);
            }
        }
    }

    protected void loadAllLabels() {
        List list = labelDao.queryAllUserLabelNames();
        showAllLabels(list);
    }

    /**
     * Sends the full label list for targetUserId through the background RPC proxy and waits for
     * the reply; result code 100 is treated as success. On failure the progress dialog closes and
     * an alert shows the server's message, or a generic one for a null result.
     */
    protected void saveLabelsToServer(List<String> list) {
        try {
            MicroApplicationContext microapplicationcontext;
            microapplicationcontext = AlipayApplication.getInstance().getMicroApplicationContext();
            RpcService rpcservice = (RpcService) microapplicationcontext.findServiceByInterface(RpcService.class
                    .getName());
            TagGroupInfoService taggroupinfoservice = rpcservice
                    .getBgRpcProxy(TagGroupInfoService.class);
            TagGroupOperationRequest taggroupoperationrequest = new TagGroupOperationRequest();
            taggroupoperationrequest.propertys = list;
            taggroupoperationrequest.targetUserId = targetUserId;
            TagGroupOperationResult taggroupoperationresult = taggroupinfoservice
                    .markTags(taggroupoperationrequest);
            if (taggroupoperationresult == null
                    || taggroupoperationresult.resultCode.intValue() != 100) {
                dismissProgressDialog();
                alert(
                        null,
                        taggroupoperationresult == null ? getString(R.string.operator_fail)
                                : taggroupoperationresult.resultDesc, getString(R.string.confirm), null, null, null		);
            } else {

                // Each returned property gives two records: a shared label keyed by its property
                // id, and a user link keyed as targetUserId-propertyId. For example, user u1 and
                // property p9 give u1-p9. The list parameter is reused to hold the returned names.
                Object obj = new ArrayList();
                list = new ArrayList();
                List<Property> list2 = taggroupoperationresult.propertys;
                if (list2 != null && !list2.isEmpty()) {
                    for (Property mRpcGroupProperty : list2) {
                        String mPropertyId = mRpcGroupProperty.propertyId;
                        String mTagName = mRpcGroupProperty.property;
                        UserLabel ul = new UserLabel();
                        ul.labelId = mPropertyId;
                        ul.labelName = mTagName;
                        ul.userLabelId = mPropertyId;
                        ((List) (obj)).add(ul);
                        ul = new UserLabel();
                        ul.labelId = mPropertyId;
                        ul.labelName = mTagName;
                        ul.targetUserId = targetUserId;
                        ul.userLabelId = targetUserId + "-" + mPropertyId;
                        ((List) (obj)).add(ul);
                        list.add(mTagName);
                    }

                }

                // The store is updated with the server's labels before the screen closes.
                labelDao.updateUserLabels(((List) (obj)), list, targetUserId);
                dismissProgressDialog();
                finish();
            }
        } catch (RpcException rpcexception) {
            dismissProgressDialog();
            throw rpcexception;
        }
    }

    /**
     * Pulls every label of the logged-in user, together with the users each one is attached to,
     * and replaces the local store with it, at most once per threshold interval.
     */
    protected void refreshLabelsFromServer() {
        // The threshold is configured in seconds and converted to milliseconds, so "3600" gives
        // 3,600,000. An empty or unparsable value keeps the built-in default.
        String s = SocialConfigManager.getInstance().getString("SocialTagUpdateTimeThreshold", "");
        long l = 0x5265c00L;
        try {
            if (!TextUtils.isEmpty(s))
                l = Long.parseLong(s) * 1000L;
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().error("SocialSdk_label", exception);
        }
        // -1 means no refresh has been recorded, which always allows one.
        long l1 = SocialPreferenceManager.getLong(1, lastUpdateTimeKey, -1L);
        long l2 = System.currentTimeMillis();
        if (l1 == -1L || l2 - l1 > l) {
            // The time is stored before the request so calls within the interval skip it; each
            // failure path removes it so the next call retries.
            SocialPreferenceManager.putLong(1, lastUpdateTimeKey, l2);
            UserLabelDaoOp userlabeldaoop = UserIndependentCache.getCacheObj(UserLabelDaoOp.class);
            try {
                MicroApplicationContext microapplicationcontext = AlipayApplication.getInstance().getMicroApplicationContext();
                RpcService rpcservice = (RpcService) microapplicationcontext.findServiceByInterface(RpcService.class.getName());
                TagGroupInfoService taggroupinfoservice = rpcservice.getBgRpcProxy(TagGroupInfoService.class);
                TagGroupInfoRequest taggroupinforequest = new TagGroupInfoRequest();
                taggroupinforequest.userId = BaseHelperUtil.obtainUserId();
                TagGroupInfoResult taggroupinforesult = taggroupinfoservice.queryTags(taggroupinforequest);
                if (taggroupinforesult == null || taggroupinforesult.resultCode.intValue() != 100) {
                    SocialPreferenceManager.remove(1, lastUpdateTimeKey);
                    return;
                }
                List list = taggroupinforesult.propertys;
                List list1 = new ArrayList();
                List list2 = new ArrayList();
                if (list != null) {
                    for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                        com.alipay.mobilerelation.rpc.protobuf.Property property = (com.alipay.mobilerelation.rpc.protobuf.Property) iterator.next();
                        String s2 = property.propertyId;
                        String s3 = property.property;
                        UserLabel userlabel1 = new UserLabel();
                        userlabel1.labelId = s2;
                        userlabel1.labelName = s3;
                        // As in saveLabelsToServer, each tag yields a shared record keyed by its
                        // id plus one record per attached user keyed userId-id, and list2 collects
                        // exactly those keys.
                        userlabel1.userLabelId = s2;
                        list1.add(userlabel1);
                        list2.add(s2);
                        if (property.targetUserIds != null && !property.targetUserIds.isEmpty()) {
                            Iterator iterator1 = property.targetUserIds.iterator();
                            while (iterator1.hasNext()) {
                                String s1 = (String) iterator1.next();
                                UserLabel userlabel2 = new UserLabel();
                                userlabel2.labelId = s2;
                                userlabel2.labelName = s3;
                                userlabel2.userLabelId = s1 + "-" + s2;
                                userlabel2.targetUserId = s1;
                                list1.add(userlabel2);
                                list2.add(s1 + "-" + s2);
                            }
                        }
                    }
                }
                // If the user changed labels on this screen, the snapshot is discarded and the
                // time is cleared so a later call refreshes again.
                if (labelsModified) {
                    LoggerFactory.getTraceLogger().info("SocialSdk_label", "个人标签被修改，放弃本地全量更新");
                    SocialPreferenceManager.remove(1, lastUpdateTimeKey);
                } else {
                    userlabeldaoop.updateLocalAllLabel(list1, list2);
                    // The logged number of people is the count of per-user records: two tags
                    // attached to three users each give 8 records, made of 2 tags and 6 links.
                    int i = list != null ? list.size() : 0;
                    LoggerFactory.getTraceLogger().info("SocialSdk_label", "个人设置页获取标签总数为:" + i + ",对应人数为:" + (list1.size() - i));
                }
            } catch (RpcException rpcexception) {
                SocialPreferenceManager.remove(1, lastUpdateTimeKey);
                return;
            }

        } else {
            LoggerFactory.getTraceLogger().info("SocialSdk_label", "个人设置页全量刷新间隔时间未到");
            return;
        }
    }

    /**
     * Re-reads the target user's labels and all label names from the store and reconciles the
     * screen with them.
     */
    protected void loadUserLabels() {
        List list = labelDao.queryUserLabelNames(targetUserId);
        List list1 = labelDao.queryAllUserLabelNames();
        syncLabels(list, list1);
    }

    @Override
    public void onBackPressed() {
        handleExit(true);
    }

    /**
     * Finishes at once when there is no intent or no non-empty targetUserId. The optional
     * label_data list seeds originalLabels, which initViews later copies into the selection.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent() == null) {
            finish();
        } else {
            targetUserId = getIntent().getStringExtra("targetUserId");
            if (TextUtils.isEmpty(targetUserId)) {
                finish();
            } else {
                List labels = getIntent().getStringArrayListExtra("label_data");
                if (labels != null && !labels.isEmpty()) {
                    originalLabels.addAll(labels);
                }
            }
        }
    }

    /**
     * dataSetService is set only when the observer was registered, so the null check skips
     * unregistering otherwise.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataSetService != null)
            dataSetService.unregisterContentObserver(labelObserver);
    }
}

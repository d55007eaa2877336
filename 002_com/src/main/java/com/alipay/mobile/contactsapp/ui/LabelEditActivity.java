/*
 * Screen that creates a contact label (group) or edits an existing one. onCreate reads a
 * SocialLabelInfo from the intent extra "data" and copies its members, and an empty label name
 * marks the screen as creating a new label. initViews builds the title bar, a header holding the
 * name input, a delete footer for existing labels, and a list adapter over the members. On back or
 * save, handleExit decides whether anything changed and then finishes, asks to save, or runs
 * saveNewLabel or updateLabel. Those methods send a relation RPC and, when the result code is 100,
 * mirror the change into the local label DAO before finishing.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.LabelEditAdapter;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UserLabelDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UserLabel;
import com.alipay.mobilerelation.rpc.FriendConfigRpc;
import com.alipay.mobilerelation.rpc.TagGroupInfoService;
import com.alipay.mobilerelation.rpc.protobuf.request.RelationConfigRequest;
import com.alipay.mobilerelation.rpc.protobuf.request.TagRequest;
import com.alipay.mobilerelation.rpc.protobuf.result.RelationConfigResult;
import com.alipay.mobilerelation.rpc.protobuf.result.TagGroupOperationResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 编辑分组页面
 */
public class LabelEditActivity extends SocialBaseActivity {
    /**标签信息*/
    private SocialLabelInfo   labelInfo;
    /**成员列表*/
    List                      members = new ArrayList();
    /**标签数据DAO*/
    private UserLabelDaoOp    labelDao;

    /**是否新标签*/
    boolean            isNewLabel;
    
    protected APTitleBar      titleBar;
    
    protected APListView        listView;
    APEditText                  inputEditText;
    LabelEditAdapter            adapter;
    
    private APButton          deleteButton;
    SocialSdkContactService  contactService;
    /**要添加的成员列表*/
    LinkedHashMap addedUsers   = new LinkedHashMap();
    /**要移除的成员列表*/
    LinkedHashMap removedUsers = new LinkedHashMap();
    
    private TraceLogger logger;

    @Override
    public void onBackPressed() {
       // Back does not leave directly; it goes through the change check with a confirmation
       // dialog.
       handleExit(true);
    }

    /**
     * 
     * @param needSave 是否需要弹出保存对话框
     */
    private void handleExit(boolean needSave) {
        // The keyboard is hidden before any of the exit paths below, whether the screen finishes
        // or a dialog is shown.
        KeyBoardUtil.hideKeyBoard(LabelEditActivity.this, inputEditText);
        // The trimmed name drives every branch, so a name made only of spaces counts as empty and
        // the screen closes without saving anything.
        String inputName = inputEditText.getText().toString().trim();
        if(TextUtils.isEmpty(inputName)){
            finish();
            return ;
        }else{
            // 新建分组 并且成员为空，则不需要保存，直接退出
            if(isNewLabel && members.isEmpty()){
                // A new label needs both a name and at least one member to be saved; for example,
                // the name "Work" with no members just closes.
                finish();
                return;
            }
            // 与原始一致，则直接退出
            if(!isNewLabel && TextUtils.equals(inputName, labelInfo.labelName)
                && addedUsers.isEmpty() && removedUsers.isEmpty()){
                // For an existing label, "nothing to save" means the same trimmed name and no
                // pending additions or removals. Typing "Work " for a label named "Work" trims
                // back to "Work" and still exits here when no members changed.
                finish();
                return ;
            }
        }
        
        // When needSave is true (the back key), the user is asked first: the save listener
        // receives the trimmed name, and the other button closes without saving. When needSave is
        // false (from saveWithoutConfirm), the save starts at once.
        if(needSave){
            alert(null, getString(R.string.are_you_sure_save_label), 
                    getString(R.string.save), new LabelSaveConfirmListener(LabelEditActivity.this, inputName),
                    getString(R.string.donot_save), new LabelEditCloseListener(LabelEditActivity.this));
            return ;
        }else{
           // Progress is shown before the save call, and a successful save ends with finish()
           // rather than by dismissing it.
           showProgressDialog(null);
            if(isNewLabel){ //新增标签
                // LabelEditActivity_ overrides both of these calls to hand the work to
                // BackgroundExecutor instead of running the RPC on the calling thread.
                saveNewLabel(inputName);
            }else{ //编辑标签
                updateLabel();
            }
        }
    }

    /**
     * 不弹出确认框，直接保存
     */
    static void saveWithoutConfirm(LabelEditActivity activity) {
        // Skips the dialog but still goes through handleExit, so the early exits for an empty name
        // or an unchanged label still apply.
        activity.handleExit(false);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    static void showKeyboard(LabelEditActivity activity, APEditText editText) {
        // Does nothing when there is no input. "input_method" is the InputMethodManager system
        // service, and flag 1 is SHOW_IMPLICIT, passed with no result receiver.
        if (editText != null) {
            editText.requestFocus();
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(editText, 1, null);
        }
    }

    /**
     * 打开联系人多选页面，当前成员作为已选成员传入
     */
    static void selectMembers(LabelEditActivity activity) {
        // Collects the user IDs of the current members into a list sized to the member count; with
        // no members the list stays empty.
        List userIds = new ArrayList(activity.members.size());
        if (!activity.members.isEmpty()) {
            for (ContactAccount account : (List<ContactAccount>) activity.members) {
                userIds.add(account.userId);
            }
        }
        LabelNextOperationCallback callback = new LabelNextOperationCallback(activity);
        Bundle bundle = new Bundle();
        // The picker uses type "multi_add_group" and excludes the current user (withMe false). It
        // passes the current member IDs under "extra_origin_user" as already chosen, and the
        // choice comes back through LabelNextOperationCallback.
        bundle.putString("type", "multi_add_group");
        bundle.putBoolean("withMe", false);
        bundle.putSerializable("extra_origin_user", (Serializable) userIds);
        ((SocialSdkContactService) activity.mApp.getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName())).selectMultiAccount(bundle, callback);
    }
    
    protected final void initViews() {
        // onCreate has already finished the screen when the label could not be read.
        if (labelInfo == null) {
            return;
        }
        contactService = ((SocialSdkContactService) mApp.getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName()));
        // The title bar's generic button acts as the save action; it is styled with the blue
        // selector and wired to LabelEditModeClickListener.
        titleBar.getGenericButton().setText(R.string.save);
        TitlebarGenericButtonUtil.setGenericButtonBg(titleBar, R.drawable.blue_button_selector);
        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonListener(new LabelEditModeClickListener(this));
        LayoutInflater inflater = LayoutInflater.from(LabelEditActivity.this);
        View heatView = inflater.inflate(R.layout.label_edit_listview_headview, null);
        AUIconView clearTextImageView = (AUIconView) heatView.findViewById(R.id.au_icon_clearText);
        inputEditText = (APEditText) heatView.findViewById(R.id.label_edit_input);
        inputEditText.addTextChangedListener(new LabelEditTextWatcher(this, clearTextImageView));
        clearTextImageView.setOnClickListener(new LabelEditClearTextClickListener(LabelEditActivity.this));
        // The name input sits in a list header, so it scrolls with the member rows; its text
        // watcher is given the clear icon along with the activity.
        listView.addHeaderView(heatView);

        String titleString = "";
        if(isNewLabel){ //如果新增标签
            titleString = getString(R.string.save_to_new_label);
            // For a new label, the save button starts disabled and the input takes focus;
            // LabelEditApplyRunnable is posted on the input view 200 ms later.
            titleBar.getGenericButton().setEnabled(false);
            inputEditText.requestFocus();
            inputEditText.postDelayed(new LabelEditApplyRunnable(this), 200);
        }else{
            titleString = getString(R.string.edit_label);
            // Only existing labels get the footer with a delete button, and only they have their
            // current name prefilled into the input.
            View foot = inflater.inflate(R.layout.label_edit_listview_footview, null);
            deleteButton = (APButton) foot.findViewById(R.id.label_edit_del_bt);
            deleteButton.setOnClickListener(new LabelDeleteClickListener(LabelEditActivity.this));
            listView.addFooterView(foot);
            
            inputEditText.setText(labelInfo.labelName);
        }
        

        titleBar.setTitleText(titleString);

        MultimediaImageService imageService = ((MultimediaImageService) mApp
            .getMicroApplicationContext().findServiceByInterface(
                MultimediaImageService.class.getName()));
        // The adapter gets the image service and an item click listener, and optimizeView is
        // applied to the list together with this adapter.
        adapter = new LabelEditAdapter(LabelEditActivity.this, imageService,
            new LabelEditItemClickListener(this, (byte) 0));
        listView.setAdapter(adapter);
        imageService.optimizeView(listView, adapter);

        // The adapter is given the members list filled in onCreate.
        adapter.setItems(members);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = LoggerFactory.getTraceLogger();
        try {
           // Only reading the "data" extra is guarded: if it throws, the screen finishes and the
           // rest of onCreate is skipped.
           labelInfo = (SocialLabelInfo) getIntent().getSerializableExtra("data");
        }
        catch(Exception ex) {
            finish();
            return;
        }
        // members starts with the label's current members, added into this activity's own list.
        members.addAll(labelInfo.members);
        labelDao = UserIndependentCache.getCacheObj(UserLabelDaoOp.class);

        // An empty or null label name is the only thing that marks a new label; otherwise
        // isNewLabel stays false.
        if (TextUtils.isEmpty(labelInfo.labelName)) {
            isNewLabel = true;
        }
    }
    
    protected void saveNewLabel(String name) {
        // Every current member's user ID is sent as an addition, since the label does not yet
        // exist on the server.
        List userIdList = new ArrayList(addedUsers.size());
        for(ContactAccount account : (List<ContactAccount>) members){
            userIdList.add(account.userId);
        }

        try {
            FriendConfigRpc friendConfigRpcProxy = ((RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getBgRpcProxy(FriendConfigRpc.class);

            // Scope "TAG" with action "ADD", and subScope set to the name, creates the label
            // together with these members.
            RelationConfigRequest request = new RelationConfigRequest();
            request.scope = "TAG";
            request.subScope = name;
            request.addUserIds = userIdList;
            request.action = "ADD";
            RelationConfigResult result = friendConfigRpcProxy.updateRelation(request);

            // A result code of 100 is the only success case; a null result or any other code leads
            // to the alert branch.
            if ((result != null) && (result.resultCode.intValue() == 100)) {
                // The server returns the new label's ID in propertyId.
                String labelId = result.propertyId;
                List insertList = new ArrayList();

                // The local insert batch starts with one row for the label itself, whose
                // userLabelId equals the labelId and which has no target user.
                UserLabel userLabel = new UserLabel();
                userLabel.labelName = name;
                userLabel.labelId = labelId;
                userLabel.userLabelId = labelId;
                insertList.add(userLabel);

                for (ContactAccount account : (List<ContactAccount>)members) {
                    UserLabel ual = new UserLabel();
                    ual.labelName = name;
                    ual.labelId = labelId;
                    // Each member gets a link row keyed "userId-labelId"; for example, user u1 in
                    // label L9 gives u1-L9, the same form updateLabel builds for deletions.
                    ual.userLabelId = (account.userId + "-" + labelId);
                    ual.targetUserId = account.userId;
                    insertList.add(ual);
                }
                // The batch is written locally only after the server has accepted the label, and
                // then the screen closes.
                labelDao.addNewLabelCallBatch(insertList);

                finish();
            }
            else {
                dismissProgressDialog();
                String msg = getString(R.string.operator_fail);
                if(result != null){
                    // When a result came back, the server's description replaces the generic
                    // failure text.
                    msg = result.resultDesc;
                }
                alert(null, msg, getString(R.string.confirm), null, null, null);
            }
        }
        catch (RpcException e) {
            // An RPC failure closes the progress dialog and is logged, then rethrown to the
            // caller.
            dismissProgressDialog();
            logger.error("SocialSdk_label", e);
            throw e;
        }
    }

   protected void deleteLabel() {
       // The server deletes by labelId while the local DAO deletes by labelName, so both must come
       // from the label that was passed in.
       String labelName = labelInfo.labelName;
       String labelId = labelInfo.labelId;
       try {
            TagGroupInfoService tagGroupInfoService = ((RpcService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
                        .getBgRpcProxy(TagGroupInfoService.class);
            
            TagRequest tagRequest = new TagRequest();
            tagRequest.tagId = labelId;
            TagGroupOperationResult result = tagGroupInfoService.destroyTagGroup(tagRequest);
            // Local rows are removed only after a result code of 100; otherwise the progress
            // dialog is dismissed and the server message or the generic text is shown.
            if ((result != null) && (result.resultCode.intValue() == 100)) {
                labelDao.delLabel(labelName);
                finish();
            }else{
                dismissProgressDialog();
                String msg = getString(R.string.operator_fail);
               if(result != null){
                    msg = result.resultDesc;
               }
                alert(null, msg, getString(R.string.confirm), null, null, null);
            }
        } catch (RpcException e) {
            dismissProgressDialog();
            logger.error("SocialSdk_label", e);
            throw e;
        }
   }
   /**
    * 编辑label
    */
   protected void updateLabel() {
       //新的名字
       String name = inputEditText.getText().toString().trim();
       // 添加的列表
       List addedList = new ArrayList(addedUsers.size());
        // Only the keys of addedUsers are sent, so each user appears once, in insertion order,
        // because LinkedHashMap keeps that order.
        for (Iterator ite = addedUsers.keySet().iterator(); ite.hasNext();) {
            String userId = (String) ite.next();
            addedList.add(userId);
        }
       // 删除的列表
        List removedList = new ArrayList(removedUsers.size());
        // In the same way, the keys of removedUsers become the delUserIds list.
        for (Iterator ite = removedUsers.keySet().iterator(); ite.hasNext();) {
            String userId = (String) ite.next();
            removedList.add(userId);
        }
        try {
            FriendConfigRpc friendConfigRpcProxy = ((RpcService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
                        .getBgRpcProxy(FriendConfigRpc.class);
            
            // Action "UPDATE", with originalId set to the label's ID, applies the name in subScope
            // and both user lists in one call; the name is sent even when it is unchanged.
            RelationConfigRequest request = new RelationConfigRequest();
            request.scope = "TAG";
            request.action = "UPDATE";
            request.addUserIds = addedList;
            request.subScope = name;
            request.originalId = labelInfo.labelId;
            request.delUserIds = removedList;
            RelationConfigResult result = friendConfigRpcProxy.updateRelation(request);
            // Anything other than code 100, including a null result, is treated as a failure.
            if((result == null) || (result.resultCode.intValue() != 100)) {
                // Code 355 closes the progress dialog and shows a short toast with the server text
                // instead of an alert dialog.
                if (result != null && result.resultCode.intValue() == 355) {
                    dismissProgressDialog();
                    toast(result.resultDesc, Toast.LENGTH_SHORT);
                } else {
                    String msg = getString(R.string.operator_fail);
                    if(result != null){
                        msg = result.resultDesc;
                    }
                    alert(null, msg, getString(R.string.confirm), null, null, null);
                }
            } else {
                // On success, each added user gets a new link row carrying the new name, built the
                // same way as in saveNewLabel.
                List insertList = new ArrayList(addedUsers.size());
                for (Iterator ite = addedUsers.keySet().iterator(); ite.hasNext();) {
                    String userId = (String) ite.next();
                    UserLabel ul = new UserLabel();
                    ul.targetUserId = userId;
                    ul.labelName = name;
                    ul.labelId = labelInfo.labelId;
                    ul.userLabelId = (userId + "-" + labelInfo.labelId);
                    insertList.add(ul);
                }
                // Each removed user becomes a "userId-labelId" key, matching the userLabelId of
                // the row to delete; for example, u2 in L9 gives u2-L9.
                List deleteStringList = new ArrayList(removedUsers.size());
                for (Iterator ite = removedUsers.keySet().iterator(); ite.hasNext();) {
                    String userId = (String) ite.next();
                    deleteStringList.add(userId + "-" + labelInfo.labelId);
                }
                // The DAO receives both the old name from labelInfo and the new trimmed name,
                // along with the rows to insert and the keys to delete.
                labelDao.updateLableById(labelInfo.labelName, name, insertList, deleteStringList);
                finish();
            }
        } catch (RpcException e) {
           dismissProgressDialog();
            logger.error("SocialSdk_label", e);
            throw e;
        }
   }

}

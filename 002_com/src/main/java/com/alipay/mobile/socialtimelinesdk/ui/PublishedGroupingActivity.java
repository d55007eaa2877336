/*
 * Lets the user pick who can see a published item, from four fixed ranges and the user's own
 * labels, shown in an expandable list. initView loads the previous choice from the "old_data"
 * extra into groupingModel and looks up the contact and notification services. It then registers a
 * label observer, sets up the title bar, adds the four groups and loads the labels as children.
 * bindLabelList rebuilds the children on each call, appends an edit entry, creates the adapter
 * once and expands the group matching the previous range. initView must run before onDestroy,
 * which unregisters the observer it registered.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.adapter.PublishedExpandableListAdapter;
import com.alipay.mobile.socialtimelinesdk.data.GroupingData;
import com.alipay.mobile.socialtimelinesdk.data.GroupingListModel;
import com.alipay.mobile.socialtimelinesdk.data.GroupingListModel.GroupingInfoModelWrapper;

import java.util.List;

/**
 * 选择已发布隐私设置
 */
public class PublishedGroupingActivity extends BaseFragmentActivity {
    /**
     * One model shared by the adapter and this activity; groups and children are added to it in
     * place rather than replaced.
     */
    final GroupingListModel groupingModel = new GroupingListModel();
    protected ExpandableListView groupListView;
    private DataSetNotificationService dataSetNotificationService;
    private SocialSdkContactService contactService;
    private TagChangeObserver labelObserver;
    protected APTitleBar titleBar;
    /**
     * Created at construction with this activity and attached in initView as the title bar's
     * complete button handler.
     */
    private View.OnClickListener genericButtonListener = new GroupingConfirmClickListener(this);

    private PublishedExpandableListAdapter adapter;
    private PublishedExpandableListAdapter.PublishedAdapterListener adapterListener = new GroupingAdapterListener(this);

    // 打开用户标签应用，createLabel为true时直接进入新建标签
    static void startUserLabelApp(boolean createLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "userLabel");
        if (createLabel) {
            bundle.putString("action", "create_label");
        }
        // Opens the app by its id with an empty first argument; the bundle always carries
        // actionType userLabel, plus action only when createLabel is true.
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000952", bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having set both the service and the observer.
        dataSetNotificationService.unregisterContentObserver(labelObserver);
    }

    protected final void initView() {
        Intent intent = getIntent();
        // The previous selection is loaded before the wrapper data is set up, and its range is
        // read only after both calls.
        groupingModel.initReturnData((GroupingData) intent.getSerializableExtra("old_data"));
        groupingModel.initWrapperData();
        String range = groupingModel.returnData.range;

        dataSetNotificationService = (DataSetNotificationService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(DataSetNotificationService.class.getName());
        contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
        labelObserver = new TagChangeObserver(this, (byte) 0);
        // Watches the user_label content URI through TagChangeObserver; the matching unregister is
        // in onDestroy.
        dataSetNotificationService.registerContentObserver(Uri.parse("content://contactsdb/user_label"), true, labelObserver);

        // titlebar
        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonText(getResources().getString(R.string.complete));
        titleBar.setTitleText(getResources().getString(R.string.published_grouping_title));
        titleBar.setGenericButtonListener(genericButtonListener);
        titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);

        // Groups are added in this fixed order, public, private, prat_visible, prat_gone, before
        // any labels are loaded.
        GroupingInfoModelWrapper groupingInfoModelWrapper1 = new GroupingInfoModelWrapper();
        groupingInfoModelWrapper1.groupId = "public";
        groupingInfoModelWrapper1.groupName = getResources().getString(R.string.published_grouping_range_all);
        groupingModel.addGroupingData(groupingInfoModelWrapper1);

        GroupingInfoModelWrapper groupingInfoModelWrapper2 = new GroupingInfoModelWrapper();
        groupingInfoModelWrapper2.groupId = "private";
        groupingInfoModelWrapper2.groupName = getResources().getString(R.string.published_grouping_range_private);
        groupingModel.addGroupingData(groupingInfoModelWrapper2);

        GroupingInfoModelWrapper groupingInfoModelWrapper3 = new GroupingInfoModelWrapper();
        groupingInfoModelWrapper3.groupId = "prat_visible";
        groupingInfoModelWrapper3.groupName = getResources().getString(R.string.published_grouping_range_prat_visible);
        groupingModel.addGroupingData(groupingInfoModelWrapper3);

        GroupingInfoModelWrapper groupingInfoModelWrapper4 = new GroupingInfoModelWrapper();
        groupingInfoModelWrapper4.groupId = "prat_gone";
        groupingInfoModelWrapper4.groupName = getResources().getString(R.string.published_grouping_range_prat_gone);
        groupingModel.addGroupingData(groupingInfoModelWrapper4);

        // Passes the previous range so that its group is expanded once the list is bound.
        loadLabels(range);
    }

    protected void loadLabels(String range) {
        List<SocialLabelInfo> labelInfos = contactService.queryAllUserLabelInfos(false);
        bindLabelList(labelInfos, range);
    }

    protected void bindLabelList(List<SocialLabelInfo> labelInfos, String range) {
        // Clearing first lets this run again with a fresh label list without duplicating children.
        groupingModel.clearLabelList();
        for (SocialLabelInfo labelInfo : labelInfos) {
            GroupingListModel.ChildInfoModelWrapper childInfoModelWrapper = new GroupingListModel.ChildInfoModelWrapper();
            childInfoModelWrapper.childId = labelInfo.labelId;
            childInfoModelWrapper.childName = labelInfo.labelName;
            childInfoModelWrapper.childTips = labelInfo.bizMemo;
            groupingModel.addLabelData(childInfoModelWrapper);
        }
        // Runs after the real labels are added and before the edit entry is appended.
        groupingModel.resetSelectLabelData();

        //新增编辑分组这一项
        GroupingListModel.ChildInfoModelWrapper childInfoModelWrapper = new GroupingListModel.ChildInfoModelWrapper();
        // The edit entry is always the last child, after every label, and has empty tips.
        childInfoModelWrapper.childId = "editGrouping";
        childInfoModelWrapper.childName = getResources().getString(R.string.published_grouping_range_edit_lable);
        childInfoModelWrapper.childTips = "";
        groupingModel.addLabelData(childInfoModelWrapper);

        // The adapter is created and attached only once; later calls just notify it, since
        // groupingModel is updated in place.
        if (adapter == null) {
            adapter = new PublishedExpandableListAdapter(this, groupListView, groupingModel, adapterListener);
            groupListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(range) && groupingModel != null) {
            // A position of -1, or one not below the group count, leaves every group collapsed.
            int pos = groupingModel.getSelectGroupPos(range);
            if (pos != -1 && pos < groupingModel.getGroupCount()) {
                groupListView.expandGroup(pos);
            }
        }
    }
}

/*
 * Lets the user clean up followed accounts. It reads the follow list and a top tip from
 * CleanFollowHelper and shows every account pre-checked in a multiple-choice list. The
 * selection-count label, the select-all text and the submit button are recomputed from the
 * adapter's checkedCount by refreshSelectionState. Clicks on submit go to
 * RemoveFollowClickListener, and clicks on the select-all view go to SelectAllClickListener; both
 * receive the activity. If the follow list is null, the screen closes at once. The visible flag is
 * true only between onResume and onPause, and page start and end are tracked under the same spm
 * id.
 */
package com.alipay.mobile.pubsvc.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist3.FollowAccountAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist3.FollowAccountItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.pubsvc.ui.util.CleanFollowHelper;

import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends BaseActivity {

    ListView listView;
    private TextView topTipView;
    private TextView selectionCountView;
    private TextView cancelSelectView;
    private TextView submitView;
    private FollowAccountAdapter adapter;
    /**
     * Package-private, so other classes in the package can read it.
     */
    boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_clean);

        listView = (ListView) findViewById(ViewIds.list);
        topTipView = (TextView) findViewById(ViewIds.top_tip);
        cancelSelectView = (TextView) findViewById(ViewIds.cancel_select);
        selectionCountView = (TextView) findViewById(ViewIds.selection_count);
        submitView = (TextView) findViewById(ViewIds.submit);

        // Multiple-choice mode lets several accounts be checked at once.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        submitView.setOnClickListener(new RemoveFollowClickListener(this));
        cancelSelectView.setOnClickListener(new SelectAllClickListener(this));
        topTipView.setText(CleanFollowHelper.readCleanTopTip());

        List<FollowAccountShowModel> followAccountShowModels = CleanFollowHelper.readFollowList();
        // A null list closes the screen through onBackPressed, which also logs the channel tap. An
        // empty list still builds the adapter, with zero items.
        if (followAccountShowModels != null) {
            adapter = new FollowAccountAdapter(this);
            if (followAccountShowModels != null) {
                // every account starts out checked
                List<FollowAccountItem> items = new ArrayList<>();
                for (FollowAccountShowModel model : followAccountShowModels) {
                    FollowAccountItem item = new FollowAccountItem(model);
                    item.checked = true;
                    items.add(item);
                }
                adapter.items = items;
                // The count starts equal to the item count because every item is checked; for
                // example, 5 accounts give a checkedCount of 5.
                adapter.checkedCount = items.size();
                adapter.notifyDataSetChanged();
            }
            listView.setAdapter(adapter);
            // Must run after setAdapter, since refreshSelectionState reads the adapter back from
            // the list view.
            refreshSelectionState();
        } else {
            onBackPressed();
        }
    }

    public final void refreshSelectionState() {
        // The count is taken from the adapter's own counter, not from the ListView's checked
        // positions.
        int count = ((FollowAccountAdapter) listView.getAdapter()).checkedCount;

        if (count == 0) {//未选中任何项时，隐藏计数
            selectionCountView.setVisibility(View.INVISIBLE);
        } else {//选中项时,显示已选择的项数
            // already_select is a format string that receives the count, for example 2 when two
            // accounts are checked.
            selectionCountView.setText(String.format(getString(StringIds.already_select), count));
            selectionCountView.setVisibility(View.VISIBLE);
        }

        // Comparing with the list's item count: 3 of 3 checked shows the cancel-select-all text,
        // and 2 of 3 shows select-all. An empty list gives 0 equal to 0, so it shows
        // cancel-select-all.
        if (count == listView.getCount()) {//当前已全部选中时,显示"取消全选"
            cancelSelectView.setText(getResources().getString(StringIds.cancel_select_all));
        } else {//当前未全部选中时,显示"全选"
            cancelSelectView.setText(getResources().getString(StringIds.select_all));
        }

        // With nothing checked, submit is greyed out and disabled, so a removal cannot start on an
        // empty selection.
        if (count == 0) {
            //灰色表示不可点击
            submitView.setTextColor(Color.parseColor("#DCDCDC"));
            submitView.setEnabled(false);
        } else {
            //高亮表示可点击
            submitView.setTextColor(Color.parseColor("#F4333C"));
            submitView.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        // The page start and the page end in onPause use the same spm id, pairing the two events.
        TrackIntegrator.getInstance().logPageStartWithSpmId("a138.b1772", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
        TrackIntegrator.getInstance().logPageEndWithSpmId("a138.b1772", this, "Channels", null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the default back handling, including when onCreate closes the screen on a
        // null list.
        ChannelTracker.logEntryTapBeta();
    }

    @Override
    public void toast(String toast, int time) {
        // Shows an AUToast of type 0 with the given text and duration.
        AUToast.makeToast(this, 0, toast, time).show();
    }
}

/*
 * Shows a two-pane category screen: a main list of category titles beside a sub list of
 * block-rendered category cards, kept in step both ways. onCreate wires both lists and adapters,
 * then a background thread builds 15 categories with 6 menus each, runs the sub adapter's template
 * processing off the UI thread and posts the outcome back, which either closes the screen or fills
 * both adapters. A tap on a main row smooth-scrolls the sub list to the same index, while
 * scrolling the sub list by hand selects and recentres the main row for its first visible card;
 * ignoreSubScroll keeps the first path from triggering the second.
 */
package com.lorrezo.android.o2ohome.category;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public class MoreCategoryActivity extends O2oBaseActivity implements MainCategoryAdapter.OnMainCategoryChangedListener {
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kb_more_category);

        //UI
        mTitleBar = (AUTitleBar) findViewById(R.id.titleBar);
        mTitleBar.setTitleText("全部类目");

        mainList = (RecyclerView) findViewById(R.id.mainList);
        subList = (RecyclerView) findViewById(R.id.subList);

        //main list
        mMainLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mainList.setLayoutManager(mMainLayoutManager);

        //sub list
        mSubLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        subList.setLayoutManager(mSubLayoutManager);

        subList.addOnScrollListener(scrollListener);

        // Takes the scroll direction from the sub layout manager and snaps the target card's top
        // to the list's top, so after a tap the first visible card is the tapped category, the
        // same mapping onScrolled uses.
        mSubScroller = new LinearSmoothScroller(this) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return mSubLayoutManager.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        mainAdapter = new MainCategoryAdapter(this);
        mainList.setAdapter(mainAdapter);

        subAdapter = new SubCategoryAdapter(this);
        subList.setAdapter(subAdapter);

        mTitleBar.startProgressBar();
        new Thread(new Runnable() {
            @Override
            public void run() {

                final List<MainCategoryAdapter.MainItem> mainItems = new ArrayList<>();

                List<TemplateModel> templates = new ArrayList<>();
                // One template is shared by all 15 dynamic models and is the only entry processed.
                TemplateModel template = new TemplateModel("LORREZO@home_more_category_item", "", null);
                templates.add(template);

                List<DynamicModel> subCateogryItems = new ArrayList<>();

                for (int i = 0; i < 15; i++) {
                    MainCategoryAdapter.MainItem mainItem = new MainCategoryAdapter.MainItem();
                    mainItem.title = "ITEM #" + i;
                    // Only the first row starts selected, and subPosition equals i, so main row i
                    // and sub card i share one index from 0 to 14.
                    mainItem.selected = i == 0;
                    mainItem.subPosition = i;
                    mainItems.add(mainItem);

                    DynamicModel dynamicModel = new DynamicModel();
                    dynamicModel.templateModel = template;
                    dynamicModel.bizData = new JSONObject();
                    JSONArray jsonArr = null;
                    {
                        jsonArr = new JSONArray();
                        for (int j = 0; j < 6; j++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("name", "SUB #" + j);
                            jsonObject.put("imageUrl", "https://images.example/placeholder.png");
                            jsonArr.add(jsonObject);
                        }
                    }
                    // _last_ is true only for the fifteenth model, where i == 14.
                    dynamicModel.bizData.put("_last_", i == 14);
                    dynamicModel.bizData.put("title", "美食#" + i);
                    dynamicModel.bizData.put("menus", jsonArr);
                    subCateogryItems.add(dynamicModel);
                }

                // process runs here, off the UI thread; setData on both adapters happens only in
                // the runnable posted to the UI thread below.
                final boolean downloadResult = subAdapter.process(templates, subCateogryItems);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure a toast is shown and the activity finishes without filling
                        // either adapter.
                        if (!downloadResult) {
                            Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }

                        mTitleBar.stopProgressBar();

                        mainAdapter.setData(mainItems);
                        subAdapter.setData();
                    }
                });
            }
        }).start();
    }

    @Override
    public String getPageSpmId() {
        return null;
    }

    LinearLayoutManager mMainLayoutManager;

    LinearLayoutManager mSubLayoutManager;

    RecyclerView mainList;

    RecyclerView subList;

    MainCategoryAdapter mainAdapter;

    SubCategoryAdapter subAdapter;

    RecyclerView.SmoothScroller mSubScroller;

    @Override
    public void onMainCategoryChanged(int position) {
        mainAdapter.changeSelected(position);
        // The offset is measured from the list's top, so the row's top edge lands at the middle;
        // with a 600 px list it sits 300 px down.
        mMainLayoutManager.scrollToPositionWithOffset(position, mainList.getHeight() / 2);
        mSubScroller.setTargetPosition(position);
        mSubLayoutManager.startSmoothScroll(mSubScroller);
        // Makes onScrolled ignore the events of this programmatic smooth scroll; without it each
        // frame would reselect whichever card happens to be first visible mid-scroll.
        ignoreSubScroll = true;
    }

    boolean ignoreSubScroll = false;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Idle ends both a programmatic and a manual scroll, so later hand scrolling updates
            // the main list again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ignoreSubScroll = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!ignoreSubScroll) {
                // Returns -1 when nothing is visible, which leaves no main row selected.
                int subPosition = mSubLayoutManager.findFirstVisibleItemPosition();
                mainAdapter.changeSelected(subPosition);
                mMainLayoutManager.scrollToPositionWithOffset(subPosition, recyclerView.getHeight() / 2);
            }
        }
    };

    AUTitleBar mTitleBar;
}

/*
 * Shows the user's emotion packages from the EmotionDataManager singleton, with a tip header and a
 * footer offering a favorites page and a download list. init() builds the title bar, loads the
 * list, sets up the list view and registers a change listener. After any data change, that
 * listener reloads the whole list into the adapter. The title bar's button opens a sort screen
 * only when more than one package exists, and otherwise shows an alert. Going back writes the
 * custom emotion list into EmotionDataManager, and onDestroy unregisters the listener.
 */
package com.alipay.mobile.emotion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionManagerAdapter;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public class EmotionManagerActivity extends BaseActivity {

    protected APTitleBar                                           mAPTitleBar;
    protected APListView                                           mListView;
    private EmotionManagerAdapter                                  mEmotionManagerAdapter;
    /**
     * Replaced, never mutated, on each refresh. It stays null until init runs, and its size
     * decides whether sorting is offered.
     */
    List                                                           mEmoiPackageModelList = null;
    /**
     * Ignores the change type and index, so any change reloads the full list.
     */
    private final OnChangeEmoiPackageListListener listener = new OnChangeEmoiPackageListListener() {
        @Override
        public void OnChange(EmotionConstants.ChangeType changeType, int index) {
            refreshListView();

        }

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the parent back handling, pushing the list from CustomEmotionDataManager into
        // EmotionDataManager.
        EmotionDataManager.getInstence().setCustomEmotionModelVOList(
            CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
    }

    private void initData() {
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
    }

    private void initListView() {
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
        mEmotionManagerAdapter = new EmotionManagerAdapter(this, mEmoiPackageModelList);
        View header = this.getLayoutInflater().inflate(R.layout.emotion_manager_list_header, null);
        // Must be assigned before showHeader, which does nothing while headerView is null.
        headerView = header.findViewById(R.id.tip);
        mListView.addHeaderView(header);
        showHeader();
        View footer = this.getLayoutInflater().inflate(R.layout.emotion_manager_list_footer, null);
        mListView.addFooterView(footer);

        APTableView customEmotion = (APTableView) footer.findViewById(R.id.tv_custom_emotion);
        customEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 进入我喜欢的表情列表
                String url = "alipays://platformapi/startapp?appId=20000999&path=favorite";
                JumpUtil.startH5OrActivty(url);
            }
        });

        APTableView downloadListView = (APTableView) footer.findViewById(R.id.tv_download_list);
        downloadListView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 进入表情下载列表
                JumpUtil.startActivity(null, EmotionDownListActivity_.class);
            }
        });

        // The header and footer are added before setAdapter, the order ListView expects on older
        // Android versions.
        mListView.setAdapter(mEmotionManagerAdapter);
        ((MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName())).optimizeView(mListView, null);

    }

    private View headerView;

    /**
     * Example: an empty or null list hides the tip, and one or more packages show it.
     */
    private void showHeader() {
        if (headerView != null) {
            if (mEmoiPackageModelList != null && !mEmoiPackageModelList.isEmpty()) {
                headerView.setVisibility(View.VISIBLE);
            }
            else {
                headerView.setVisibility(View.GONE);
            }
        }
    }

    protected void init() {
        initContent();
        initData();
        initListView();
        // Registered last, so a change callback finds the adapter already created.
        EmotionDataManager.getInstence().registerListener(listener);

    }

    protected void initContent() {
        this.mAPTitleBar = (APTitleBar) findViewById(R.id.titleBar);
        mAPTitleBar.setGenericButtonText(getString(R.string.sort));
        mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorting needs at least two packages. With 0 or 1, an alert appears whose confirm
                // button only dismisses it.
                if (mEmoiPackageModelList.size() > 1) {
                    Intent intent = new Intent(EmotionManagerActivity.this, EmotionSortActivity.class);
                    mApp.getMicroApplicationContext().startActivity(mApp, intent);
                }
                else {
                    alert(getString(R.string.tips), getString(R.string.no_sort), getString(R.string.comfirm),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                            }
                        }, null, null);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener, so later data changes no longer refresh this destroyed screen.
        EmotionDataManager.getInstence().unRegisterListener(listener);
    }

    /**
     * Re-reads the list, hands it to the adapter and updates the header before notifying, so rows
     * and tip reflect the same data.
     */
    protected void refreshListView() {
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
        mEmotionManagerAdapter.setList(mEmoiPackageModelList);
        showHeader();
        mEmotionManagerAdapter.notifyDataSetChanged();

    }

}

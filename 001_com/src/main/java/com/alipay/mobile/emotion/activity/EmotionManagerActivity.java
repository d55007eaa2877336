/*
 * Lists the user's emotion packages with a tip header and a footer of two fixed rows, and keeps
 * that list in step with EmotionDataManager. init runs once views are bound: it sets up the sort
 * button, loads the package list, builds the list view, then registers a change listener. Each
 * change notification re-reads the whole list through refreshListView, and onDestroy removes the
 * listener.
 */
package com.alipay.mobile.emotion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionManagerAdapter;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity(resName="emotion_manager_activity")
public class EmotionManagerActivity extends BaseActivity{
	@ViewById(resName="titleBar") protected APTitleBar mAPTitleBar;
	@ViewById(resName="listview") protected APListView mListView;
	
	private EmotionManagerAdapter mEmotionManagerAdapter;
	/**
	 * Read by the header check, the sort button and the adapter, and replaced on each refresh;
	 * null until init loads it.
	 */
	List<EmoiPackageModel> mEmoiPackageModelList = null;
	
	/**
	 * The tip view inside the list header; showHeader does nothing while it is still null.
	 */
	private View headerView;
	
	private void initData(){
		mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
	}
	private void initListView(){
		mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
		mEmotionManagerAdapter = new EmotionManagerAdapter(EmotionManagerActivity.this, mEmoiPackageModelList);
		View view = getLayoutInflater().inflate(R.layout.emotion_manager_list_header, null);
		headerView = view.findViewById(R.id.tip);
		// The header and footer are added before setAdapter, which older ListView versions require
		// for them to appear.
		mListView.addHeaderView(view);
		showHeader();
		
		//自定义表情、添加按钮模拟Item
		View view2 = getLayoutInflater().inflate(R.layout.emotion_manager_list_footer, null);
		mListView.addFooterView(view2);
		APTableView tableView = (APTableView)view2.findViewById(R.id.tv_custom_emotion);
		tableView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = 
						"alipays://platformapi/startapp?appId=20000999&path=favorite";
				JumpUtil.startH5OrActivty(url);
			}
		});
		APTableView tabledownList = (APTableView)view2.findViewById(R.id.tv_download_list);
		tabledownList.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 JumpUtil.startActivity(null, EmotionDownListActivity_.class);				
			}
		});
		
		mListView.setAdapter(mEmotionManagerAdapter);
		
		// The image service is fetched from the micro-application context by interface name and
		// given the list view, with null as the second argument.
		MicroApplicationContext mCtx = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		MultimediaImageService imageService = (MultimediaImageService)mCtx.getExtServiceByInterface(MultimediaImageService.class.getName());
		imageService.optimizeView(mListView, null);
	}
	
	/**
	 * Example: a null or empty list sets GONE, so the tip takes no space, while one or more
	 * packages show it.
	 */
	private void showHeader(){
		if(headerView == null){
			return;
		}
		if(mEmoiPackageModelList != null && !mEmoiPackageModelList.isEmpty()){
			headerView.setVisibility(View.VISIBLE);
		}else{
			headerView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Order matters: initListView needs the bound mListView and creates the adapter that
	 * refreshListView later updates, so the listener is registered only once that adapter exists.
	 */
	@AfterViews
	 protected void init() {
		initContent();
		initData();
		initListView();
		EmotionDataManager.getInstence().registerListener(listener);
	}
	 
	 /**
	  * The sort button opens EmotionSortActivity only when there are two or more packages, since a
	  * single package has nothing to reorder; otherwise it shows a one-button alert that just
	  * dismisses itself.
	  */
	 protected void initContent(){
		 mAPTitleBar = (APTitleBar)findViewById(R.id.titleBar);
		 
		 mAPTitleBar.setGenericButtonText(getString(R.string.sort));
		 mAPTitleBar.setGenericButtonListener(new OnClickListener() {
			public void onClick(View v) {
				if(mEmoiPackageModelList.size() > 1){
				Intent intent = new Intent(EmotionManagerActivity.this,
						EmotionSortActivity.class);
				mApp.getMicroApplicationContext().startActivity(mApp, intent);
				}else{
					alert(getString(R.string.tips), getString(R.string.no_sort), getString(R.string.comfirm), new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int which) {
							 dialog.dismiss();
						 }
					 }, null, null);
				}
			}
		});
	 }
	 
	 @Override
	public void onBackPressed() {
		super.onBackPressed();
		 // After the normal back handling, CustomEmotionDataManager's shown custom emotion list,
		 // fetched with false, is handed to EmotionDataManager with true.
		 EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
	}
	 
	 private final OnChangeEmoiPackageListListener listener = new OnChangeEmoiPackageListListener() {
		@Override
		public void OnChange(ChangeType type, int index) {
			refreshListView();
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the singleton manager from calling back into this destroyed
		// Activity.
		EmotionDataManager.getInstence().unRegisterListener(listener);
	}
	 
	@UiThread
	protected void refreshListView(){
		mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
		// The adapter gets the new list before notifyDataSetChanged, and the header visibility is
		// recomputed for the new count.
		mEmotionManagerAdapter.setList(mEmoiPackageModelList);
		showHeader();
		mEmotionManagerAdapter.notifyDataSetChanged();
	}
}

/*
 * Shows a drag-sortable list of emotion packages and saves the new order. onCreate inflates the
 * layout, wires the title bar's "complete" button, builds the adapter from EmotionDataManager's
 * list, and registers for change events until onDestroy. Each drop reorders the adapter and marks
 * the order dirty. "Complete" writes mEmoiPackageModelList back to the manager only when dirty,
 * then finishes. A change event from the manager reloads the whole list on the UI thread.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionSortAdapter;
import com.alipay.mobile.emotion.drag.DragSortListView;
import com.alipay.mobile.emotion.drag.DragSortListView.DropListener;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public class EmotionSortActivity extends BaseActivity implements OnChangeEmoiPackageListListener{
	
	private DragSortListView mDragSortListView;
	EmotionSortAdapter mDragSortAdapter;
	List mEmoiPackageModelList;
	/**
	 * Set by each drop and cleared by updateEmoiPkgOrder, so finishing without dragging skips the
	 * write.
	 */
	boolean isDragChanged = false;
	
	private final  DropListener DropListener = new DropListener() {
		@Override
		public void drop(int from, int to) {
			mDragSortAdapter.dragItem(from, to);
			isDragChanged = true;
		}
	};
	
	final void updateEmoiPkgOrder(){
		if(isDragChanged){
			// Cleared before the write, so a second call writes nothing unless another drop
			// happened.
			isDragChanged = false;
			EmotionDataManager.getInstence().setEmoiPackageModelList(mEmoiPackageModelList);
		}
	}

	@Override
	public void OnChange(final ChangeType type, final int emoiPkgId) {
		// The adapter and notifyDataSetChanged are used on the UI thread. The type and package id
		// are ignored; any change reloads the full list.
		this.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
				// isDragChanged is not reset here, so a later "complete" can write the reloaded
				// list.
				mDragSortAdapter.setmEmoiPackageModelList(mEmoiPackageModelList);
				mDragSortAdapter.notifyDataSetChanged();
			}
		});
	}
	
	@SuppressWarnings({ "unused" })
	void initContent(){
		//init title bar
		APTitleBar mAPTitleBar = (APTitleBar )this.findViewById(R.id.titleBar);
		mAPTitleBar.setGenericButtonText(this.getString(R.string.complete));
		mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Saves the order before finishing.
				updateEmoiPkgOrder();
				EmotionSortActivity.this.finish();
			}
		});
	}
	
	void initListView(){
		mDragSortListView = (DragSortListView) this.findViewById(R.id.dslv_emoi_sort_list);
		mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
		mDragSortAdapter =  new EmotionSortAdapter(this, mEmoiPackageModelList);
		mDragSortListView = (DragSortListView) this.findViewById(R.id.dslv_emoi_sort_list);
		mDragSortListView.setAdapter(mDragSortAdapter);
		mDragSortListView.setDropListener(DropListener);
		
		//关联视图
		MultimediaImageService multimediaImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
		multimediaImageService.optimizeView( mDragSortListView,null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emotion_sort_activity);
		initContent();
		initListView();
		// Registered after the adapter exists, so OnChange never finds mDragSortAdapter null.
		EmotionDataManager.getInstence().registerListener(this);
	}
	
	@Override
	protected void onDestroy() {
		// Unregistered before teardown so the manager stops calling back into this activity.
		EmotionDataManager.getInstence().unRegisterListener(this);
		super.onDestroy();
	}
	
}

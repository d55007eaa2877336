/*
 * Lets the user reorder emoticon packages by dragging, and saves the new order when the title
 * bar's complete button is tapped. initListView loads the package list from the EmotionDataManager
 * singleton into an EmotionSortAdapter on a DragSortListView. Each drop passes its positions to
 * the adapter and marks the order as changed. The complete button calls updateEmoiPkgOrder, which
 * writes the list back only if a drop occurred, and then finishes. While the activity lives, it
 * listens to the data manager and reloads the list whenever packages change.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionSortAdapter;
import com.alipay.mobile.emotion.drag.DragSortListView;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public class EmotionSortActivity extends BaseActivity
    implements EmotionDataManager.OnChangeEmoiPackageListListener
{

    /**
     * Receives drop positions from the list view; for example, drop(2, 0) passes 2 and 0 to the
     * adapter's dragItem and sets the dirty flag.
     */
    private final DragSortListView.DropListener DropListener = new DragSortListView.DropListener() {

        public void drop(int i, int j)
        {
        	mDragSortAdapter.dragItem(i, j);
            isDragChanged = true;
        }
       
    };
	/**
	 * Set on each drop and cleared when the order is saved.
	 */
	boolean isDragChanged = false;
    EmotionSortAdapter mDragSortAdapter;
    private DragSortListView mDragSortListView;
	List<EmoiPackageModel> mEmoiPackageModelList;

    public EmotionSortActivity()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

	/**
	 * With no drop since the last save, this returns early, so tapping complete without dragging
	 * leaves the data manager untouched; the flag is cleared before saving, so a second call right
	 * after a save does nothing.
	 */
	final void updateEmoiPkgOrder(){
		if(!isDragChanged){
			return;
		}
		isDragChanged = false;
		EmotionDataManager.getInstence().setEmoiPackageModelList(mEmoiPackageModelList);
	}

    /**
     * Both arguments are ignored, and any change reloads the whole list; the work is posted to the
     * UI thread because the adapter and its list view may only be touched there.
     */
    public void OnChange(EmotionConstants.ChangeType changetype, int i)
    {
        runOnUiThread(new Runnable() {

            public void run()
            {
                
                // Replaces the field as well, so a later save writes the reloaded list rather than
                // the one loaded at start.
                mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
                mDragSortAdapter.setmEmoiPackageModelList(mEmoiPackageModelList);
                mDragSortAdapter.notifyDataSetChanged();
                
            }

        }
);
    }

    void initContent()
    {
        APTitleBar pAPTitleBar = (APTitleBar)findViewById(R.id.titleBar);
        pAPTitleBar.setGenericButtonText(getString(R.string.complete));
        pAPTitleBar.setGenericButtonListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				updateEmoiPkgOrder();
				finish();
			}});
        
    }

    void initListView()
    {
    	mDragSortListView = (DragSortListView)findViewById(R.id.dslv_emoi_sort_list);
		mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
    	mDragSortAdapter = new EmotionSortAdapter(this, mEmoiPackageModelList);
    	mDragSortListView = (DragSortListView)findViewById(R.id.dslv_emoi_sort_list);

        mDragSortListView.setAdapter(mDragSortAdapter);
        mDragSortListView.setDropListener(DropListener);
        MultimediaImageService pMultimediaImageService = (MultimediaImageService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        pMultimediaImageService.optimizeView(mDragSortListView, null);
    }
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.emotion_sort_activity);
        initContent();
        initListView();
        // Registered after initListView, so a change notice always finds mDragSortAdapter already
        // built; onDestroy removes the listener so the singleton stops calling into a destroyed
        // activity.
        EmotionDataManager.getInstence().registerListener(this);
    }

    protected void onDestroy()
    {
        EmotionDataManager.getInstence().unRegisterListener(this);
        super.onDestroy();
    }

}

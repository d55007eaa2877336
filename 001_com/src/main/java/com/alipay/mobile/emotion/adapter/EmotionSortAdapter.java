/*
 * Backs a reorderable list of emotion packages in which each row shows the package name, its icon
 * and a drag handle. dragItem, insert and remove change the held list in place and then call
 * notifyDataSetChanged, so the list view redraws in the new order. getmEmoiPackageModelList
 * returns that same list object, so after dragging the caller can read the current order from it.
 * setmEmoiPackageModelList swaps the list without notifying.
 */
package com.alipay.mobile.emotion.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * Function: 表情排序列表适配器
 *
 */
public class EmotionSortAdapter extends BaseAdapter {

	private List<EmoiPackageModel> mEmoiPackageModelList = null;
	private final Activity mActivity;
	private final MultimediaImageService imageService;

	public EmotionSortAdapter(Activity mActivity, List<EmoiPackageModel> emotionPackageModelList) {
		this.mActivity = mActivity;
		this.mEmoiPackageModelList = emotionPackageModelList;
		imageService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
	}

	/**
	 * Cached row views, stored as the plain view tag so that recycled rows skip the findViewById
	 * lookups.
	 */
	class ViewHolder {
		
		APImageView emtionIcon; // 表情分类ICON图标
		APTextView  emoiName; // 表情分类名称
		APImageView emotionDrag;// 表情拖动图标
	}
  
    /**
     * destPosition indexes the list after the removal; for example, [A,B,C,D] with dragItem(0,2)
     * removes A to give [B,C,D], then inserts it at 2 to give [B,C,A,D].
     */
    public void dragItem(int startPosition, int destPosition) {
    	// A null or empty list makes the drag a no-op.
    	if (null != mEmoiPackageModelList && mEmoiPackageModelList.size() > 0) {
    		EmoiPackageModel dragItem = mEmoiPackageModelList.remove(startPosition);
    		mEmoiPackageModelList.add(destPosition, dragItem);
    		notifyDataSetChanged();
    	}
    }
 
	/**
	 * 
	 * @see android.widget.Adapter#getCount()
	 * @return
	 */
	@Override
	public int getCount() {
 		// Requires a non-null list.
 		return mEmoiPackageModelList.size();
	}

	/**
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 * @param position
	 * @return
	 */
	@Override
	public Object getItem(int position) {
		return mEmoiPackageModelList.get(position);
	}

	/**
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 * @param position
	 * @return
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView = convertView;
		ViewHolder holder = null;
		EmoiPackageModel emoiPackageModel = mEmoiPackageModelList.get(position);

		if (itemView == null) {
			holder = new ViewHolder();
			itemView = LayoutInflater.from(mActivity).inflate(R.layout.emotion_sort_item, null);
			holder.emtionIcon = (APImageView) itemView.findViewById(R.id.img_emoi_icon);
			holder.emoiName= (APTextView) itemView.findViewById(R.id.emoi_package_name);
			holder.emotionDrag = (APImageView)itemView.findViewById(R.id.drag_icon_id);
			// The holder is attached only when the row is first inflated; later binds read it back
			// from the tag.
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
		
		holder.emoiName.setText(emoiPackageModel.getName());
		// The icon is reloaded on every bind, so a recycled row never keeps the previous package's
		// icon.
		imageService.loadImage(emoiPackageModel.getbIconFid(), holder.emtionIcon, null);
		 
		return itemView;
	}

	/**
	 * @param mEmoiPackageModelList
	 *            the mEmoiPackageModelList to set
	 */
	public void setmEmoiPackageModelList(List<EmoiPackageModel> mEmoiPackageModelList) {
		// Only the reference changes; the caller must call notifyDataSetChanged.
		this.mEmoiPackageModelList = mEmoiPackageModelList;
	}

	/**
	 * @return the mEmoiPackageModelList
	 */
	public List<EmoiPackageModel> getmEmoiPackageModelList() {
		// Returns the live list, so it reflects every drag, insert and remove done so far.
		return mEmoiPackageModelList;
	}

	/**
	 * 插入数据
	 * 
	 * @param emoiPackageModel
	 * @param bottom
	 */
	public void insert(EmoiPackageModel emoiPackageModel, int bottom){
		// bottom is the insertion index and later items shift down; for example, insert(X,1) on
		// [A,B] gives [A,X,B].
		mEmoiPackageModelList.add(bottom,emoiPackageModel);
		this.notifyDataSetChanged();
	}

	/**
	 * 移除相应item
	 * @param position
	 */
	public void remove(int position){
		// The item is removed by index, then the view is redrawn.
		mEmoiPackageModelList.remove(position);
		this.notifyDataSetChanged();
	}
}

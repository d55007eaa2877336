/*
 * Binds a list of emotion packages to rows that each show the package name, an icon loaded through
 * the multimedia image service, and a delete button. The delete button asks EmotionDataManager to
 * remove the package by id. Tapping the row opens the detail activity, passing a summary object
 * built from the package under the key "toEmotionDetailID". The adapter holds the caller's list by
 * reference, and setList only swaps that reference, so the caller must refresh the list view
 * afterwards.
 */
package com.alipay.mobile.emotion.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.activity.EmotionDetailActivity_;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.util.EmotionModelFactory;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * 表情管理列表适配器
 *
 */
public class EmotionManagerAdapter extends BaseAdapter {
	
	private final Activity mActivity;
	private List<EmoiPackageModel> localCachePackageList;
	private final MultimediaImageService imageService;
	
	public EmotionManagerAdapter(Activity activity, List<EmoiPackageModel> localCachePackageList){
		this.mActivity = activity;
		this.localCachePackageList = localCachePackageList;
		// The image service is looked up once through the micro-application context and shared by
		// every row this adapter binds.
		imageService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows.
		if(null == localCachePackageList || localCachePackageList.isEmpty()){
			return 0;
		}
		return this.localCachePackageList.size();
	}

	@Override
	public Object getItem(int position) {
		if(!this.localCachePackageList.isEmpty()){
			return this.localCachePackageList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	View view = convertView;
    	// The model is final so that both click listeners below capture the package of this
    	// particular row.
    	final EmoiPackageModel model = localCachePackageList.get(position);
    	ViewHolder holder;
    	if(view == null){
    		holder = new ViewHolder();
    		view = LayoutInflater.from(mActivity).inflate(R.layout.emotion_manager_item, null);
    		holder.emoiIcon = (APImageView) view.findViewById(R.id.emoi_avatar);
    		holder.emoiName = (APTextView) view.findViewById(R.id.emoi_package_name);
    		holder.emoiDeleteBtn = (APButton) view.findViewById(R.id.btn_delete_emoi);
    		
    		// The holder is stored under the layout resource id as its tag key, and the recycled
    		// branch must read it back with that same key.
    		view.setTag(R.layout.emotion_manager_item, holder);
    	}else{
    		holder = (ViewHolder) convertView.getTag(R.layout.emotion_manager_item);
    		view = convertView;
    	}
    	
    	holder.emoiName.setText(model.getName());
    	// The icon is reloaded by its file id on every bind, so a recycled view shows the current
    	// package's icon.
    	imageService.loadImage(model.getbIconFid(), holder.emoiIcon , null);
    	
    	// Listeners are replaced on every bind, so a recycled row deletes or opens its current
    	// package, not the one it showed before.
    	holder.emoiDeleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the data manager is told to delete; this adapter's own list is not changed
				// here.
				EmotionDataManager.getInstence().delEmotionPackage(model.getId());
			}
		});
    	
    	//点击事件，进入详情页
    	view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The detail activity receives a summary object built from the package, not the
				// package model itself.
				bundle.putSerializable("toEmotionDetailID", EmotionModelFactory.createBrifVOByEmoiPackageModel(model));
				JumpUtil.startActivity(bundle, EmotionDetailActivity_.class);
			}
		});
        	
        return view;
	}

	
	public static class ViewHolder {		
		
		APImageView emoiIcon;
		APTextView emoiName;
		APButton emoiDeleteBtn;
	}

	/**
	 * @param localCachePackageList the localCachePackageList to set
	 */
	public void setList(List<EmoiPackageModel> localCachePackageList) {
		// Only the reference changes; call notifyDataSetChanged afterwards for the rows to update.
		this.localCachePackageList = localCachePackageList;
	}
	
}

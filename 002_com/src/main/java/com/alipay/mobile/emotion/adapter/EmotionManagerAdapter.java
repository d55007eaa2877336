/*
 * Binds a list of emoticon package models to rows that each show an icon, a name and a delete
 * button. The image service is fetched once from the framework's micro-application context in the
 * constructor and reused for every row's icon. Deleting goes through the shared data manager, not
 * through this adapter's list. Tapping a row opens the detail screen and passes it a brief object
 * built from the model under the "toEmotionDetailID" key.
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

public class EmotionManagerAdapter extends BaseAdapter{

	private final Activity mActivity;
	private final MultimediaImageService imageService;
	/**
	 * Held by reference, not copied. setList swaps it without calling notifyDataSetChanged, so the
	 * caller must notify before the list view redraws.
	 */
	private List localCachePackageList;

	
	public EmotionManagerAdapter(Activity activity,List emoisList) {
		mActivity = activity;
		localCachePackageList = emoisList;
		imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows, so the list view requests no rows
		// when nothing is loaded.
		return (localCachePackageList == null || localCachePackageList.isEmpty())?0:localCachePackageList.size();
	}

	@Override
	public Object getItem(int position) {
		return (localCachePackageList.isEmpty())?null:localCachePackageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EmoiPackageModel model = (EmoiPackageModel) localCachePackageList.get(position);
		ViewHolder viewHolder ;
		if(convertView == null){
			viewHolder =  new ViewHolder();
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.emotion_manager_item, null);
			viewHolder.emoiIcon = (APImageView)convertView.findViewById(R.id.emoi_avatar);
			viewHolder.emoiName = (APTextView)convertView.findViewById(R.id.emoi_package_name);
			viewHolder.emoiDeleteBtn = (APButton)convertView.findViewById(R.id.btn_delete_emoi);
			// The holder is stored with the layout's resource id as its key, because Android
			// requires setTag keys to be resource ids. The recycled branch must read it back with
			// the same key.
			convertView.setTag(R.layout.emotion_manager_item, viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag(R.layout.emotion_manager_item);
		}
		viewHolder.emoiName.setText(model.getName());
		
		imageService.loadImage(model.getbIconFid(), viewHolder.emoiIcon, null, "social_emotion");
		
		// Listeners are replaced on every bind because a recycled row would otherwise still hold
		// the model captured for its previous position.
		viewHolder.emoiDeleteBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the data manager is told. This adapter's list keeps the package until a new
				// list is set.
				EmotionDataManager.getInstence().delEmotionPackage(model.getId());
			}
		});
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("toEmotionDetailID", EmotionModelFactory.createBrifVOByEmoiPackageModel(model));
				JumpUtil.startActivity(bundle, EmotionDetailActivity_.class);
				
			}
		});
		
		return convertView;
	}
	
	public static class ViewHolder{
		APImageView emoiIcon;
		APTextView emoiName;
		APButton emoiDeleteBtn;
	}

	public void setList(List localCachePackageList) {
		this.localCachePackageList = localCachePackageList;
	}

}

/*
 * Backs a reorderable list of emoticon packages, showing each model as an icon and a name and
 * letting callers move, remove or insert entries. The list passed to the constructor is used
 * directly, so every mutation here also changes the caller's list. Each mutating method calls
 * notifyDataSetChanged so the view redraws at once. Icons load through the multimedia image
 * service, which is obtained once from the framework context.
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

public class EmotionSortAdapter extends BaseAdapter{
    private List                    mEmoiPackageModelList = null;
    private final Activity mActivity;
    private final MultimediaImageService imageService;
	
	public EmotionSortAdapter(Activity activity,List mEmoiPackageModelList){
		mActivity=activity;
    	this. mEmoiPackageModelList=mEmoiPackageModelList;
    	imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
	}

	@Override
	public int getCount() {
		
		return mEmoiPackageModelList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mEmoiPackageModelList.get(position);
	}

	@Override
	public long getItemId(int postion) {
		
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final EmoiPackageModel model = (EmoiPackageModel) mEmoiPackageModelList.get(position);
	    final ViewHolder viewHolder ;
		if(convertView==null){  
            convertView=LayoutInflater.from(mActivity).inflate(R.layout.emotion_sort_item, null);  
            

            viewHolder=new ViewHolder(this);  
            viewHolder.emtionIcon = (APImageView)convertView.findViewById(R.id.img_emoi_icon);
            viewHolder.emoiName   = (APTextView)convertView.findViewById(R.id.emoi_package_name);
            viewHolder.emotionDrag = (APImageView)convertView.findViewById(R.id.drag_icon_id); 
            // The holder goes in the view's unkeyed tag slot and is read back from there when the
            // view is recycled.
            convertView.setTag(viewHolder);  
        }else{  
            viewHolder=(ViewHolder) convertView.getTag();  
        }  
		
        viewHolder.emoiName.setText(model.getName());

        imageService.loadImage(model.getbIconFid(), viewHolder.emtionIcon, null, "social_emotion");
		
		
		return convertView;
	}

	public List getmEmoiPackageModelList() {
		return mEmoiPackageModelList;
	}

	public void setmEmoiPackageModelList(List mEmoiPackageModelList) {
		this.mEmoiPackageModelList = mEmoiPackageModelList;
	}
	
    /**
     * position must lie in 0..size-1 here, and index in insert must lie in 0..size, as List.remove
     * and List.add require.
     */
    public void remove(int position) {
    	mEmoiPackageModelList.remove(position);
    	notifyDataSetChanged();
    }

    public void insert(EmoiPackageModel group, int index){
    	mEmoiPackageModelList.add(index, group);   
    	notifyDataSetChanged();
    }

    
    /**
     * Moves one entry. It is removed first, so to is an index into the shortened list. Example:
     * [A,B,C,D] with from 0 and to 2 removes A, giving [B,C,D], then inserts at 2, giving
     * [B,C,A,D]. A null or empty list is left as is and no notification is sent.
     */
    public void dragItem(int from, int to) {
        if (mEmoiPackageModelList != null && mEmoiPackageModelList.size() > 0) {
        	EmoiPackageModel temp = (EmoiPackageModel) mEmoiPackageModelList.remove(from);
        	mEmoiPackageModelList.add(to, temp);
            notifyDataSetChanged();
        }
    }
    
    /**
     * The back reference to the adapter is set at construction, and the three view fields are
     * filled right after inflation.
     */
    static class ViewHolder{
    	final EmotionSortAdapter adapter;
    	ViewHolder(EmotionSortAdapter adapter)
        {
            this.adapter = adapter;
        }
    	
    	APImageView        emtionIcon;
        APTextView         emoiName;
        APImageView        emotionDrag;
    }

}

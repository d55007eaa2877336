/*
 * Builds the cells of the emotion board's tab bar, one per tab model. Each cell takes its icon
 * from a bundled resource id when one is set. Otherwise it uses a local icon file located by
 * MagicZipFileReader, and failing that it loads the remote file id through the image service. The
 * "search" tab shows a red dot when EmotionBoardHelper asks for one, and the "store" tab shows a
 * "new" badge when the stored "store_new" value is "true". Clicks are forwarded, together with the
 * tab's model, to an optional OnItemClickListener.
 */
package com.alipay.mobile.emotion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.emotion.model.EmotionTabBarItemModel;
import com.alipay.mobile.emotion.util.EmotionBoardHelper;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.util.List;

/**
 * 表情图标适配器
 *
 */
public class EmotionTabBarAdapter extends BaseAdapter {
	/**
	 * Stays null until setOnItemClickListener is called; clicks are ignored while it is null.
	 */
	OnItemClickListener mOnItemClickListener;
	private List<EmotionTabBarItemModel> list;
	private final LayoutInflater inflater;
	private final MultimediaImageService imageService;

	public interface OnItemClickListener {
		void OnItemClick(View parent, EmotionTabBarItemModel model);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}
	public EmotionTabBarAdapter(Context context,
			List<EmotionTabBarItemModel> list) {
		super();
		this.list = list;
		imageService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
		inflater = LayoutInflater.from(context);
	}

	public void setItemList(List<EmotionTabBarItemModel> list) {
		// Only the reference changes; the caller must refresh the view.
		this.list = list;
	}
	
	@Override
	public int getViewTypeCount() {
		return EmotionTabBarItemModel.TYPE_COUNT;
	}

	@Override
	public int getCount() {
		// A null list means zero tabs.
		if (list == null) return 0;
		return list.size();
	}

	@Override
	public EmotionTabBarItemModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if(view == null){
			view = inflater.inflate(R.layout.emotion_tab_item, null);
			view.setTag(position);
		}		
		
		APImageView image = (APImageView) view.findViewById(R.id.tab_image);
		APImageView ivNew = (APImageView) view.findViewById(R.id.iv_new);
		// The badge is hidden first on every bind so a recycled store cell does not keep it; only
		// the store branch below can show it again.
		ivNew.setVisibility(View.GONE);
        final APImageView ivredDot = (APImageView) view.findViewById(R.id.iv_reddot);
		final EmotionTabBarItemModel model = list.get(position);
		// Only the tab with id "search" can show the red dot; every other tab hides it, which also
		// clears it on recycled views.
		if("search".equals(model.internalModel.id)) {
			if (EmotionBoardHelper.needShowRedDot()) {
				ivredDot.setVisibility(View.VISIBLE);
			} else {
				ivredDot.setVisibility(View.GONE);
			}
		} else {
			ivredDot.setVisibility(View.GONE);
		}
		// A resource id of zero means no bundled icon, so the file-based lookup below is used.
		if(model.internalModel.iconResourceId != 0){
			image.setImageResource(model.internalModel.iconResourceId);
			if ("store".equals(model.internalModel.id)) {
				if ("true".equals(StorageHelper.getString("store_new"))) {
                    ivNew.setVisibility(View.VISIBLE);
                } else {
                    ivNew.setVisibility(View.GONE);
                }
			}
		}else{
			boolean hasSetIcon = false;
			// The local zip icon is used only when its path is non-empty and the file exists on
			// disk.
			String path = MagicZipFileReader.getZipIconFilePath(model.internalModel.id);
			if(!StringUtils.isEmpty(path)){
				File file = new File(path);
				if(file.exists()){
					imageService.loadImage(path, image, null);
					hasSetIcon = true;
				}
			}
			// Falls back to the remote icon id when no local file was found.
			if(!hasSetIcon){
				imageService.loadImage(model.internalModel.bIconFid, image, null);
			}
		}	
		
		// The tab's name serves as the icon's accessibility description.
		image.setContentDescription(model.internalModel.getName());
		view.setBackgroundResource(R.drawable.emotion_tab_normal);	
	
		// The listener field is read at click time, so a listener registered after binding still
		// receives clicks with this cell's model.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.OnItemClick(v, model);
				}
			}
		});

		return view;
	}

}

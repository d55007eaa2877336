/*
 * Renders the tab strip of an emoticon board, one icon per tab model, with optional badges and a
 * click callback. On each bind the icon source is chosen in order: a bundled drawable resource,
 * then an icon file extracted from a local zip package, then a remote file id loaded through the
 * image service. Shared helpers drive the badges. The search tab shows a red dot when the board
 * helper says so, and the store tab shows a new marker when the stored "store_new" value equals
 * "true". Clicks are forwarded to a listener that may be set at any time after construction.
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

public class EmotionTabBarAdapter extends BaseAdapter {

	private final MultimediaImageService imageService;
	private List list;

	private final LayoutInflater inflater;
	/**
	 * Read at click time, so a listener set after rows were bound still receives clicks. While it
	 * is null, clicks are ignored.
	 */
	OnItemClickListener mOnItemClickListener;

	public interface OnItemClickListener {
		void OnItemClick(View view, EmotionTabBarItemModel model);
	}
	
	public EmotionTabBarAdapter(Context context, List list) {
		this.list = list;
		imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public EmotionTabBarItemModel getItem(int position) {
		return (EmotionTabBarItemModel) list.get(position);
	}

	
	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// No holder is kept, so the child views are looked up again on every bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.emotion_tab_item, null);
			convertView.setTag(position);
		}
		APImageView imageView = (APImageView) convertView.findViewById(R.id.tab_image);
		APImageView newTip = (APImageView) convertView.findViewById(R.id.iv_new);
		APImageView redDotTip = (APImageView) convertView.findViewById(R.id.iv_reddot);
		
		final EmotionTabBarItemModel model = (EmotionTabBarItemModel) list.get(position);
	
		// Both visibility branches are set explicitly because a recycled view keeps whatever badge
		// state its previous tab left.
		if ("search".equals(model.internalModel.id)) {
		    if (EmotionBoardHelper.needShowRedDot()) {
		        redDotTip.setVisibility(View.VISIBLE);
		    } else {
		        redDotTip.setVisibility(View.GONE);
		    }
		} else {
		    redDotTip.setVisibility(View.GONE);
		}
		
		// Hidden first so that every tab except a flagged store tab ends up without the marker.
		newTip.setVisibility(View.GONE);
		if (model.internalModel.iconResourceId != 0) {
			imageView.setImageResource(model.internalModel.iconResourceId);

			if ("store".equals(model.internalModel.id)) {
				String store_flag = StorageHelper.getString("store_new");
				if ("true".equals(store_flag)) {
					newTip.setVisibility(View.VISIBLE);
				} else {
					newTip.setVisibility(View.GONE);
				}
			}

		} else {
			// Falls back to the file id when the zip yields no path or no file exists at that
			// path.
			String iconPath = MagicZipFileReader.getZipIconFilePath(model.internalModel.id);
			if (StringUtils.isEmpty(iconPath) || !new File(iconPath).exists()) {
				imageService.loadImage(model.internalModel.bIconFid, imageView, null, "social_emotion");
			} else {
				imageService.loadImage(iconPath, imageView, null ,"social_emotion");
			}
		}
	    // Gives the icon an accessibility label taken from the tab's name.
	    imageView.setContentDescription(model.internalModel.getName());
		
		convertView.setBackgroundResource(R.drawable.emotion_tab_normal);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.OnItemClick(v, model);
				}
			}
		});

		return convertView;
	}
	
	
	/**
	 * Reports the view type count to the list view from the model's constant.
	 */
	public int getViewTypeCount() {
		return EmotionTabBarItemModel.TYPE_COUNT;
	}

	public void setItemList(List list) {
		this.list = list;
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}
}

/*
 * Renders the general search result row: an optional icon, a title, a description and extra info.
 * The constructor fills iconSize through the overridable readIconSize. Subclasses can change the
 * layout through getLayoutId and the icon rule through bindIcon, while createItemView and bindView
 * stay fixed. bindView may first promote the model's "name" value to its title, then updates the
 * divider, loads the icon and binds the three texts as HTML.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.app.Activity;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;

/**
 * 
* 通用搜索结果item
* 
 */
public class BaseItemRenderer extends SearchResultClickHandler{

    @SuppressWarnings("deprecation")
    public BaseItemRenderer(Activity activity) {
        super(activity);
        // readIconSize runs from the constructor, so an override sees the activity but none of a
        // subclass's own field initializers; iconSize itself is already allocated by this point.
        readIconSize(iconSize);
    }

    @Override
    public final View createItemView(View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(getLayoutId(), viewGroup, false);

            ItemHolder holder = new ItemHolder(this, view);
            holder.border = view.findViewById(IdIds.item_img_border);
            holder.icon = (ImageView) view.findViewById(IdIds.icon);
            holder.title = (TextView) view.findViewById(IdIds.title);
            holder.desc = (TextView) view.findViewById(IdIds.desc);
            holder.extraInfo = (TextView) view.findViewById(IdIds.ext);
            view.setTag(holder);
        }

        return view;
    }

    @Override
    public final void bindView(View view, SearchResultAdapter adapter, Object modelObject, int position) {
    	GlobalSearchModel model = (GlobalSearchModel) modelObject;
        ItemHolder holder = (ItemHolder) view.getTag();
        
        if(model.showTitle){
            // When a title is wanted but empty, the "name" extra becomes the title and is removed
            // from both the ext map and the JSON, so later lookups of "name" no longer find it
            // there.
            if(model.toJson().containsKey("name")){
            	SearchItemModel sim = (SearchItemModel) model;
                if(TextUtils.isEmpty(sim.title)){
                    sim.title = getExtValue(model, "name");
                    sim.ext.remove("name");
                    sim.toJson().remove("name");
                }
            }
        }
        
        holder.updateDivider(model);
 
        bindIcon(model, holder);
		
        Spanned nameSpan = toSpanned(model, "name");
		// The description gets three lines when toSpanned finds nothing for "name", and two lines
		// otherwise.
		holder.desc.setMaxLines(nameSpan == null ? 3 : 2);

        bindHtmlText(holder.title, model, "name");
        bindHtmlText(holder.desc, model, "desc");
        bindHtmlText(holder.extraInfo, model, "subInfo");
    }

    protected void bindIcon(GlobalSearchModel model, ItemHolder holder) {
        String url = model.icon;
        // With no icon URL the whole bordered icon area is hidden; otherwise it is shown and the
        // image loads at iconSize, with a default drawable.
        if (TextUtils.isEmpty(url)) {
            holder.border.setVisibility(View.GONE);
        } else {
            loadImage(holder.icon, url, iconSize, DrawableIds.icon_normal);
            holder.border.setVisibility(View.VISIBLE);
        }
	}

	/** icon 大小 */
    protected int[] iconSize = new int[2];
    
    
    protected void readIconSize(int[] iconSize) {
		iconSize[0] = activity.getResources().getDimensionPixelSize(DimenResources.hybird_icon_width);
        iconSize[1] = activity.getResources().getDimensionPixelSize(DimenResources.hybird_icon_height);
	}

	protected int getLayoutId() {
		return LayoutIds.hybird_normal;
    }

}

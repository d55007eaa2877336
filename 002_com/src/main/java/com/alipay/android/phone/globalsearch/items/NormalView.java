/*
 * Renders the basic result row, an icon plus a title. The constructor fills iconSize through
 * setIconSize, and getLayoutId supplies the layout. Subclasses such as NormalSiView override both
 * hooks to change them. createItemView inflates that layout and stores the icon and title views in
 * a NormalViewHolder tag. bindView loads the model's "icon" value at iconSize with a default
 * drawable and sets the "name" value as the title.
 */
package com.alipay.android.phone.globalsearch.items;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

/**
 * 最普通的一行；图标+正常文本
 * 
 */
public class NormalView extends SearchResultClickHandler {
    /** 图片尺寸 */
    private int[] iconSize = new int[2];
    
    public NormalView(final Activity activity) {
        super(activity);
        // This runs in the constructor, so a subclass override executes before the subclass's own
        // constructor body. It can rely only on state set up by the superclass, such as the
        // activity field both versions read. The iconSize array already exists, because field
        // initializers run before this line.
        setIconSize(iconSize);
    }
    
    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        NormalViewHolder viewHolder;
        
        // The holder is created only for a fresh inflate, and the layout comes from getLayoutId,
        // so a subclass layout must contain the icon and name ids.
        if(view == null){
            view = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
            viewHolder = new NormalViewHolder(this, view);
            view.setTag(viewHolder);
            viewHolder.icon = (ImageView) view.findViewById(IdIds.icon);
            viewHolder.title = (TextView) view.findViewById(IdIds.name);
        }
        
        return view;
    }
    
    @Override
    public final void bindView(final View view, SearchResultAdapter callback, Object model,
                         int position) {
        GlobalSearchModel searchModel = (GlobalSearchModel) model;
        NormalViewHolder viewHolder = (NormalViewHolder) view.getTag();
        // "icon" is the ext key for the image; if it has no value, loadImage is still called, with
        // icon_normal as the default drawable.
        String icon = getExtValue(searchModel, "icon");
        Spanned title = toSpanned(searchModel, "name");
        
        loadImage(viewHolder.icon, icon, iconSize, DrawableIds.icon_normal);
        viewHolder.title.setText(title);
    }
    
    /**
     * Fills the given two-element array in place, width first and then height; subclasses override
     * this to change the requested icon size.
     */
    protected void setIconSize(int[] iconSize) {
        iconSize[0] = activity.getResources().getDimensionPixelSize(DimenResources.hybird_icon_width);
        iconSize[1] = activity.getResources().getDimensionPixelSize(
            DimenResources.hybird_icon_height);
    }
    
    protected int getLayoutId() {
        return LayoutIds.hybird_scroll_normal;
    }
    
}

/*
 * An ArrayAdapter for a grid of craftsmen. Each cell shows a photo, a name and a grade, plus a
 * check mark. The mark is set to the pressed image when the craftsman's id matches the id of any
 * CraftsmanItem in checkedItems. Cell clicks go to an OnGridItemClickListener together with the
 * bound position. getCount, getItem and getView all read the craftsmen field, which
 * setCraftsmanData can replace.
 */
package com.alipay.android.phone.o2o.comment.publish.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alipay.android.phone.o2o.comment.publish.model.CraftsmanItem;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.android.phone.o2o.comment.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师选择GridView适配器
 */
public class CraftsmanGridAdapter extends ArrayAdapter{

    private Context context;
    /**
     * The list behind getCount, getItem and getView. Its elements must be BaseCraftsmanInfo.
     * setCraftsmanData swaps this field without touching the list handed to the superclass.
     */
    private List    craftsmen          = new ArrayList();
    private int     layoutResId;
    OnGridItemClickListener itemClickListener; 
    /**
     * Holds CraftsmanItem objects, matched by id, not by identity. The caller's list is kept by
     * reference, so changes the caller makes show up on the next refresh.
     */
    private ArrayList checkedItems;
    
    public CraftsmanGridAdapter(Context context, int layoutResId, List craftsmen, ArrayList checkedItems) {
        super(context, layoutResId, craftsmen);
        this.context     = context;
        this.layoutResId = layoutResId;
        this.craftsmen   = craftsmen;
        this.checkedItems = checkedItems;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        
        if(row == null)
        {
            // The cast requires the context to be an Activity; any other Context throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder(row);
            row.setTag(holder);
        }else{
            holder = (ViewHolder)row.getTag();
        }
        
        BaseCraftsmanInfo info = (BaseCraftsmanInfo)craftsmen.get(position);
        // Requests the photo decoded at 195dp square, showing the default user icon until it
        // loads.
        ImageBrowserHelper.getInstance().bindImage(holder.logoView, info.craftsmanImg, com.alipay.android.phone.o2o.o2ocommon.R.drawable.default_user_icon, CommonUtils.dp2Px(195), CommonUtils.dp2Px(195),
            "O2O_detail");
        holder.nameView.setText(info.craftsmanName);
        holder.titleView.setText(info.craftsmanGrade);
        // Resets to the unchecked image first, because a recycled row may still show the pressed
        // image from a previous craftsman.
        holder.checkView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.craftsman_check_normal));
        // A null or empty checkedItems leaves every cell unchecked.
        if(checkedItems != null && checkedItems.size() > 0){
            for(CraftsmanItem ci : (ArrayList<CraftsmanItem>)checkedItems){
                if(TextUtils.equals(ci.getId(), info.craftsmanId)){
                    holder.checkView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.craftsman_check_press));
                }
            }
        }
        
        // The click handler is set on each bind. It captures the row and the position at bind
        // time, so a recycled row reports its current position.
        if(itemClickListener != null){
            final View itemView = row;
            final int position_ = position;
            row.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(itemView, position_);
                }
            });
        }
        
        return row;
    }

    /**
     * Replaces the backing list and redraws. getCount follows the new list because it reads this
     * field.
     */
    public void setCraftsmanData(ArrayList list){
        craftsmen = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the craftsmen field rather than the superclass's own list.
        return craftsmen.size();
    }

    @Override
    public Object getItem(int position) {
        return craftsmen.get(position);
    }
    
    /**
     * Caches the four child views per row so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder
    {
        APCircleImageView logoView;
        APTextView        nameView;
        APTextView        titleView;
        APImageView       checkView;
        
        public ViewHolder(View view)
        {
            logoView = (APCircleImageView)view.findViewById(R.id.craftsman_logo);
            nameView = (APTextView)view.findViewById(R.id.craftsman_name);
            titleView = (APTextView)view.findViewById(R.id.craftsman_title);
            checkView = (APImageView)view.findViewById(R.id.craftsman_check);
        }
    }
    
    public void setOnGridItemClickListener(OnGridItemClickListener li){
        itemClickListener = li;
    }
    
    /**
     * Receives the tapped cell view and its adapter position.
     */
    public interface OnGridItemClickListener{
        public void onClick(View v, int position);
    }
}

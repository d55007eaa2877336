/*
 * Supplies the tab strip's title cells and draws which one is selected. Each cell gets a minimum
 * width equal to a share of the screen width and its title from the list. It also gets a
 * theme-dependent text colour and an underline view that is shown or hidden according to
 * selectedPosition. Taps become TabClickListener calls, which report to the title listener.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;

import java.util.ArrayList;

public class AFWSTabLayoutAdapter extends RecyclerView.Adapter {

    private ArrayList titles;
    private Context context;
    private int itemWidth;

    /**
     * Set by AFWSTabLayout to itself, and tapped positions are forwarded through it.
     */
    AFWSTabLayoutAdapter$ITabLayoutTitleListener titleListener;

    /**
     * Index of the highlighted tab, written by both TabClickListener and TabPageChangeListener
     * before they redraw.
     */
    int selectedPosition = 0;

    public AFWSTabLayoutAdapter(Context context, ArrayList titles){
        this.context = context;
        this.titles = titles;

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width ;
        // Display.getSize exists from API 13, and older systems fall back to the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();
        }

        // Splits the screen evenly: 1080 px wide with 3 titles gives 360 px per tab. With one
        // title or none, a tab takes the full width.
        if(this.titles.size() > 1) {
            itemWidth = width / this.titles.size();
        } else {
            itemWidth = width;
        }

    }

    @Override
    public int getItemCount() {
        return (titles != null && titles.size() > 0) ? titles.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AFWSTabLayoutHolder viewHolder = (AFWSTabLayoutHolder)holder;

        if(position < titles.size()){
            viewHolder.titleView.setText((CharSequence) titles.get(position));
        }

        // Every bind sets both the colour and the underline, since recycled holders keep whatever
        // their last position left.
        if (position == selectedPosition){
            int resourceId=ThemeUtils.getNightResourceId(context,R.color.stock_portfolio_tab_text_seleted);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context,resourceId));
            viewHolder.selectionView.setVisibility(View.VISIBLE);
        }else{
            int resourceId=ThemeUtils.getNightResourceId(context,R.color.stock_portfolio_tab_text);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context,resourceId));
            viewHolder.selectionView.setVisibility(View.INVISIBLE);
        }

        // A new listener is bound each time so the captured position matches the cell.
        // notifyDataSetChanged after each selection rebinds every cell.
        viewHolder.itemView.setOnClickListener(new TabClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_item_view,parent,false);
        // This is a minimum, not a fixed width, so long titles can widen a cell past its share and
        // make the strip scroll.
        view.setMinimumWidth(itemWidth);
        return new AFWSTabLayoutHolder(view);
    }
}

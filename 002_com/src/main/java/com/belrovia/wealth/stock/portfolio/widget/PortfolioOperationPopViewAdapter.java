/*
 * Renders the market filter rows. Each row shows the market name with its stock count in brackets;
 * for example, a total of 5 gives the name followed by (5). The row marked isClicked gets a
 * visible check image and the select text colour. Rows come from a private list filled by setData,
 * and inflation and theme colours use the owning pop view's context.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

import java.util.ArrayList;

class PortfolioOperationPopViewAdapter extends BaseAdapter {
    final PortfolioOperationPopView popView;

    /**
     * Holds the same model objects as the pop view's list, so selection changes made there appear
     * after notifyDataSetChanged.
     */
    private ArrayList mData = new ArrayList();
    public PortfolioOperationPopViewAdapter(PortfolioOperationPopView portfolioOperationPopView) {
        this.popView = portfolioOperationPopView;
    }

    /**
     * Clears and refills in place, so the reference returned by getData stays current.
     */
    public void setData(ArrayList mData) {
        if (null != this.mData) {
            this.mData.clear();
            this.mData.addAll(mData);
        }
    }

    public ArrayList getData() {
        return mData;
    }

    public int getCount() {
        return this.mData != null ? this.mData.size() : 0;
    }

    /**
     * Returns the position rather than the row model; the click listener reads the model from the
     * pop view's list instead.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        OperationPopViewViewholder holder;
        // Recycled rows reuse the holder stored in their tag; new rows inflate without attaching
        // to the parent, as ListView requires.
        if (convertView == null){
            holder = new OperationPopViewViewholder(this);
            convertView = LayoutInflater.from(popView.mContext).inflate(
                    R.layout.stock_portfolio_operation_popview_item, parent, false);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.popview_item_layout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.popview_item_image);
            holder.popviewText = (TextView) convertView.findViewById(R.id.popview_item_text);
            convertView.setTag(holder);
        }else {
            holder = (OperationPopViewViewholder) convertView.getTag();
        }
        initView(position, holder);
        return convertView;
    }

    private void initView(int position, OperationPopViewViewholder holder) {
        // Each bound row sets both the image visibility and the text colour, since a recycled row
        // may carry the other state.
        if (mData != null && mData.size() > position){
            if (((PortfolioOperationPopItemModel)mData.get(position)).isClicked){
                holder.imageView.setVisibility(View.VISIBLE);
                holder.popviewText.setTextColor(ContextCompat.getColor(
                        popView.mContext,
                        ThemeUtils.getThemeResourceId(popView.mContext, R.color.stock_portfolio_popup_item_text_select)));
            }else {
                holder.imageView.setVisibility(View.GONE);
                holder.popviewText.setTextColor(ContextCompat.getColor(
                        popView.mContext,
                        ThemeUtils.getThemeResourceId(popView.mContext, R.color.stock_portfolio_popup_item_text)));
            }
            holder.popviewText.setText(((PortfolioOperationPopItemModel)mData.get(position)).marketName
                    +"("+((PortfolioOperationPopItemModel)mData.get(position)).total+")");
        }
    }
}

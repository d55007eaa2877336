/*
 * Lays out a vertical list of message rows, each with a rich-text title, a left description and a
 * right detail, built from the list of items in the bound data. Row views are kept in holders that
 * are created on demand and never removed: onInflate prepares two, and onRefreshView reuses them
 * in order, adds holders for extra items and hides any left over. Text size and row spacing come
 * from the bound layout data, and titles are rendered with an optional relations map set through
 * setRelationsMap.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.BaseLinearComponentView;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent.ImageDownloadProxy;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.MessageBoxComponetData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.MessageBoxLayoutData;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageBoxComponent extends BaseLinearComponentView {
    private MessageBoxComponetData messageData;
    private MessageBoxLayoutData layoutData;
    /**
     * Passed to RichTextManager when each title is rendered; null until setRelationsMap is called.
     */
    private Map relationsMap;

    private int itemPadding;

    /**
     * Holds MessageBoxViewHolder objects; its size only grows, so it ends up as large as the
     * longest list shown.
     */
    private List itemHolders;

    public MessageBoxComponent(Context context) {
        this(context, null);
    }

    public MessageBoxComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MessageBoxViewHolder createItemHolder() {
        MessageBoxViewHolder holder = new MessageBoxViewHolder(this);
        // Inflated with no parent, so the row is not attached here; onRefreshView adds it when its
        // parent is still null.
        View view = inflate(mContext, R.layout.layout_message_box_componet_item, null);
        holder.rootView = view;
        holder.titleView = (TextView) view.findViewById(R.id.lTitle);
        holder.subTitleView = (TextView) view.findViewById(R.id.lDesc);
        holder.detailView = (TextView) view.findViewById(R.id.rDesc);
        return holder;
    }

    @Override
    public void onBindData(BaseCard cardData, ComponentData componentData, ComponentLayoutData componentLayoutData, ImageDownloadProxy mImageDownloadProxy) {
        mCardData = cardData;
        this.messageData = (MessageBoxComponetData) componentData;
        this.layoutData = (MessageBoxLayoutData) componentLayoutData;
    }

    @Override
    public void onForceRefreshView() {

    }

    @Override
    public void onInflate(Context context) {
        itemHolders = new ArrayList<MessageBoxViewHolder>();
        itemHolders.add(createItemHolder());
        itemHolders.add(createItemHolder());

        // Vertical padding of 5 dp converted to pixels, applied at the top and bottom of the list
        // on each refresh.
        itemPadding = CommonUtil.dip2px(context, 5);
    }

    @Override
    public void onRefreshView() {
        setPadding(0, itemPadding, 0, itemPadding);
        setOrientation(VERTICAL);

        int preSize = itemHolders.size();

        int i = 0;
        // Example: with the two holders from onInflate and three items, rows 0 and 1 reuse holders
        // and row 2 gets a new holder that is appended and attached; a later refresh with one item
        // fills row 0 and hides rows 1 and 2.
        for (MessageBoxComponetData.DataItem data : (Iterable<MessageBoxComponetData.DataItem>) messageData.dataItems) {
            MessageBoxViewHolder holder;
            if (i < preSize) {
                holder = (MessageBoxViewHolder) itemHolders.get(i);
            } else {
                holder = createItemHolder();
                itemHolders.add(holder);
            }

            if (holder.rootView.getParent() == null) {
                LinearLayout.LayoutParams params = generateDefaultLayoutParams();
                this.addView(holder.rootView, params);
            }

            holder.rootView.setVisibility(View.VISIBLE);

            // The cast works because LinearLayout's generateDefaultLayoutParams gives
            // LinearLayout.LayoutParams, a MarginLayoutParams subclass. Integer division splits
            // the line space: 9 px gives 4 above and 4 below, so adjacent rows end up 8 px apart.
            MarginLayoutParams layoutParams = (MarginLayoutParams) holder.rootView.getLayoutParams();
            layoutParams.bottomMargin = layoutParams.topMargin = layoutData.mMessageLineSpace / 2;
            holder.rootView.setLayoutParams(layoutParams);
            
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, layoutData.mMessageTextSizeDp);
            holder.detailView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, layoutData.mMessageTextSizeDp);
            holder.subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, layoutData.mMessageTextSizeDp);
            
            RichTextManager.getInstance().setText(holder.titleView, data.LTitle, relationsMap);
            holder.subTitleView.setText(data.LDesc);
            holder.detailView.setText(data.RDesc);

            holder.rootView.setContentDescription(holder.titleView.getText());
            ++i;
        }

        // hide the rows left over from an earlier, longer list
        if (i < preSize) {
            for (int j = i; j < preSize; ++j) {
                ((MessageBoxViewHolder) itemHolders.get(j)).rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the map; it takes effect on the next onRefreshView.
     */
    public void setRelationsMap(Map relationsMap) {
        this.relationsMap = relationsMap;
    }
}

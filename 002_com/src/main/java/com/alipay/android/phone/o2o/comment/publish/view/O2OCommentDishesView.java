/*
 * Shows tappable dish chips in a flow layout and tracks which ones are selected. bindData keeps at
 * most eight entries, converts them and adds one chip per named item. Tapping a chip toggles its
 * look, adds or removes its item in selectedList, and hands that list to the callback.
 * formatterDisplayGoods rebuilds the row from a preselected goods list: dish chips with a matching
 * name are selected by simulated clicks, and goods not among the dishes get extra chips that start
 * selected. resetDisplay clears the selection and redraws the dish chips unselected.
 */
package com.alipay.android.phone.o2o.comment.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.phone.o2o.comment.CommentUtil;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.model.O2OPhotoInfo;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;
import java.util.List;

public class O2OCommentDishesView extends LinearLayout implements View.OnAttachStateChangeListener {

    private View listWrap;
    private O2OFlowLayout flowLayout;
    /**
     * Items from the last bindData. Cleared when the view detaches from the window.
     */
    private List dishList = new ArrayList();
    /**
     * Selected items in tap order. The same list object is passed to the callback on every tap.
     */
    ArrayList selectedList = new ArrayList();
    /**
     * Invoked on every chip click, including simulated ones, so it must be set before any tap or
     * any formatterDisplayGoods call.
     */
    OnCallBack callBack;
    private View titleView;
    private TextView descView;

    public O2OCommentDishesView(Context context) {
        super(context);
        initView();
    }

    public O2OCommentDishesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public O2OCommentDishesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_dishes_layout, this);
        listWrap = view.findViewById(R.id.comment_dishes_list_wrap);
        flowLayout = (O2OFlowLayout) view.findViewById(R.id.comment_dishes_list);
        titleView = view.findViewById(R.id.comment_dishes_title);
        descView = (TextView) view.findViewById(R.id.tv_comment_dishes);
    }

    /**
     * When flag is true the chips start in the selected look. An item with an empty name is
     * skipped and gets no chip; later items still get theirs.
     */
    private void addDishViews(List list, final boolean flag){
        if(list != null && list.size() > 0){
            for(int i=0,size=list.size(); i<size; i++) {
                final O2OPhotoInfo info = (O2OPhotoInfo) list.get(i);
                // 1-based index in the incoming list, used in the click-tracking id, and it counts
                // skipped nameless items. Example: if the first item has no name, the second
                // item's chip reports 2.
                final int position = i+1;
                if(TextUtils.isEmpty(info.getName())) {
                    continue;
                }
                final TextView cpBox = new APTextView(getContext());
                LayoutParams layoutParams = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        CommonUtils.dp2Px(27));
                cpBox.setLayoutParams(layoutParams);
                cpBox.setText(info.getName());
                cpBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                cpBox.setGravity(Gravity.CENTER);

                cpBox.setPadding(
                        CommonUtils.dp2Px(12),
                        CommonUtils.dp2Px(1),
                        CommonUtils.dp2Px(12),
                        CommonUtils.dp2Px(1));
                Drawable cpBackground = null;
                int textColor = Color.BLACK;
                // The initial look follows flag. The click listener below redraws the same two
                // styles when the chip is toggled.
                if(flag) {
                    textColor = 0xFFFF5900;
                    cpBackground = CommonShape.build()
                            .setRadius(CommonUtils.dp2Px(3))
                            .setColor(0xFFFFF8F8)
                            .setStroke(1, 0xFFFF8083)
                            .show();
                } else {
                    textColor = Color.BLACK;
                    cpBackground = CommonShape.build()
                            .setRadius(CommonUtils.dp2Px(3))
                            .setColor(0xFFFFFFFF)
                            .setStroke(1, 0xFF888888)
                            .show();
                }
                cpBox.setTextColor(textColor);
                cpBox.setBackgroundDrawable(cpBackground);
                cpBox.setOnClickListener(new View.OnClickListener() {

                    // Each chip keeps its own selection state in its listener, starting from flag,
                    // so chips toggle independently of one another.
                    boolean selected = flag; //全局变量放在匿名类中
                    TextView dishView = cpBox;

                    @Override
                    public void onClick(View v) {
                        if (selected) {
                            selected = false;

                            Drawable cpBackground = CommonShape.build()
                                    .setRadius(CommonUtils.dp2Px(3))
                                    .setColor(0xFFFFFFFF)
                                    .setStroke(1, 0xFF888888)
                                    .show();
                            dishView.setBackgroundDrawable(cpBackground);
                            dishView.setTextColor(Color.BLACK);
                            // contains and remove use the item's equals, so deselecting removes
                            // the first equal entry.
                            if (selectedList.contains(info)) {
                                selectedList.remove(info);
                            }
                        } else {
                            selected = false | true;

                            Drawable cpBackground = CommonShape.build()
                                    .setRadius(CommonUtils.dp2Px(3))
                                    .setColor(0xFFFFF8F8)
                                    .setStroke(1, 0xFFFF8083)
                                    .show();
                            dishView.setBackgroundDrawable(cpBackground);
                            dishView.setTextColor(0xFFFF5900);
                            // This guard keeps duplicates out of selectedList. It matters because
                            // formatterDisplayGoods adds the items before simulating the clicks.
                            if (!selectedList.contains(info)) {
                                selectedList.add(info);
                            }
                        }
                        callBack.selectList(selectedList);
                        SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b45.c108.d21075_"+position);
                    }
                });
                flowLayout.addView(cpBox);
            }
        }
    }

    /**
     * Redraws the dish chips unselected, then clicks every chip whose text equals an item's name,
     * which selects it. If two items share a name, the matching chip is clicked twice and ends up
     * unselected.
     */
    private void setBmpSelect(List list) {
        addDishViews(dishList, false);
        for(Object object : list) {
            O2OPhotoInfo photoInfo = (O2OPhotoInfo) object;
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                TextView dish = (TextView) flowLayout.getChildAt(i);
                if (dish != null && TextUtils.equals(photoInfo.getName(),String.valueOf(dish.getText()))) {
                    dish.performClick();
                }
            }
        }
    }


    /**
     * Items equal to a dish entry are skipped; the rest become extra chips that start selected.
     * When dishList is empty, every item gets an extra chip.
     */
    private void setSelectGoodsList(List list) {
        List addList = new ArrayList();
        addList.clear();
        for(Object object : list) {
            O2OPhotoInfo photoInfo = (O2OPhotoInfo) object;
            if(dishList != null && dishList.size() > 0 && dishList.contains(photoInfo)) {
                continue;
            }
            addList.add(photoInfo);
        }
        addDishViews(addList, true);
    }


    /**
     * Hides the wrapper first, so null or empty input leaves it hidden. Input longer than eight is
     * cut to its first eight before conversion. New chips are appended to whatever the flow layout
     * already holds.
     */
    public void bindData(List list){
        listWrap.setVisibility(GONE);
        if(list != null && list.size() > 0) {
            final int maxNum = 8;
            if (list.size() > maxNum) {
                list = list.subList(0, 8);
            }
            // The wrapper is shown only if the conversion yields at least one item.
            dishList = CommentUtil.getO2OPhotoInfoList(list);
            if (dishList != null && dishList.size() > 0) {
                listWrap.setVisibility(VISIBLE);
                addDishViews(dishList, false);
            } else {
                listWrap.setVisibility(GONE);
            }
        }
    }

    public TextView getDesc() {
        return descView;
    }

    public View getTitle() {
        return titleView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // After this, resetDisplay draws no dish chips, and formatterDisplayGoods shows every good
        // as an extra selected chip.
        dishList.clear();
    }

    /**
     * Null or empty input changes nothing. Otherwise the steps run in order: clear the row, seed
     * the selection with the whole list, select the matching dish chips, then append the extra
     * chips. Seeding first means the contains guards stop the simulated clicks from adding items
     * twice.
     */
    public void formatterDisplayGoods(List list) {
        if(list != null && !list.isEmpty()) {
            listWrap.setVisibility(VISIBLE);
            flowLayout.removeAllViews();
            selectedList.clear();
            selectedList.addAll(list);
            setBmpSelect(list);
            setSelectGoodsList(list);
        }
    }

    /**
     * Keeps dishList, so the row shows the bound dishes again with none selected. The callback is
     * not told that the selection was cleared.
     */
    public void resetDisplay() {
        selectedList.clear();
        flowLayout.removeAllViews();
        addDishViews(dishList, false);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.callBack = onCallBack;
    }

    public interface OnCallBack {
        void selectList(ArrayList list);
    }
}

package com.alipay.mobile.antui.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alipay.mobile.antui.model.PickerDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog picking one item in each of linked columns: each column lists the sub items of the item
 * picked in the column before it. On confirm the listener gets the picked chain.
 */
public class AUCascadePicker extends Dialog {

    /**
     * Hears the picked chain: the item picked in the first column, holding the item picked in the
     * next column as its only sub item, and so on.
     */
    public interface OnLinkagePickerListener {
        void onLinkagePicked(PickerDataModel pickerDataModel);
    }

    private final List<PickerDataModel> data;
    private final List<NumberPicker> columns = new ArrayList<NumberPicker>();
    private final LinearLayout columnLayout;
    private OnLinkagePickerListener listener;

    public AUCascadePicker(Context context, List<PickerDataModel> data) {
        super(context);
        this.data = data != null ? data : new ArrayList<PickerDataModel>();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLinkagePicked(getPicked());
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        columnLayout = new LinearLayout(context);
        columnLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(columnLayout);
        setContentView(root);
        fillColumns(0, this.data);
    }

    public void setOnLinkagePickerListener(OnLinkagePickerListener listener) {
        this.listener = listener;
    }

    /** Shows items in the column at level, and the first item's sub items in the columns after it. */
    private void fillColumns(final int level, final List<PickerDataModel> items) {
        while (columns.size() > level) {
            columnLayout.removeView(columns.remove(columns.size() - 1));
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i).getName());
        }
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                fillColumns(level + 1, items.get(newVal).getSubList());
            }
        });
        columns.add(picker);
        columnLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fillColumns(level + 1, items.get(0).getSubList());
    }

    /** The picked chain, or null when there is nothing to pick. */
    PickerDataModel getPicked() {
        PickerDataModel head = null;
        PickerDataModel tail = null;
        List<PickerDataModel> items = data;
        for (NumberPicker column : columns) {
            PickerDataModel item = items.get(column.getValue());
            PickerDataModel picked = new PickerDataModel(item.getName());
            if (tail == null) {
                head = picked;
            } else {
                tail.getSubList().add(picked);
            }
            tail = picked;
            items = item.getSubList();
        }
        return head;
    }
}

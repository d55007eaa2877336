/*
 * Renders a group header: an HTML title and separator lines whose visibility depends on the row
 * position and the model's group. createItemView stores the title text view as the tag. getView
 * and bindView both go through bindTitle, which sets each visibility explicitly on every bind
 * because rows are recycled.
 */
package com.alipay.android.phone.globalsearch.item;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.mobile.commonui.widget.APTextView;

public final class TitleItem extends FixedColorViewFactory { // 分组头部

    public TitleItem(Activity activity) {
        super(activity);
    }

    /**
     * Needs a SearchItemModel and a view from createItemView, because it casts both the model and
     * the tag.
     */
    private static void bindTitle(View convertView, GlobalSearchModel p_gsModel, int p_index) {
        APTextView groupTitle = (APTextView) convertView.getTag();

        SearchItemModel searchModel = (SearchItemModel) p_gsModel;

        View titleLayout = convertView.findViewById(IdIds.title_layout);
        // The bottom line is hidden on every bind, whatever the model holds.
        convertView.findViewById(IdIds.title_bottom_line).setVisibility(View.GONE);

        // An empty or null title hides the whole title layout and leaves the old text in place.
        if (TextUtils.isEmpty(searchModel.title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            groupTitle.setText(Html.fromHtml(searchModel.title));
        }

        // border
        View topLine = convertView.findViewById(IdIds.top_line);
        // Index 0 hides the top line. For example, index 0 gives GONE and index 3 gives VISIBLE,
        // unless the group check below overrides it.
        if (p_index == 0) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        // hid top_line in cpd row
        if (TextUtils.equals(p_gsModel.group, "cpd")) {
            topLine.setVisibility(View.GONE);
            convertView.findViewById(IdIds.padding_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(IdIds.padding_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_title, parent, false);
            convertView.setTag((APTextView) convertView.findViewById(IdIds.group_title));
        }
        return convertView;
    }

    @Override
    public final View getView(SearchResultAdapter adapter, GlobalSearchModel model, int resultPosition,
                              View convertView, ViewGroup parent) {
        convertView = createItemView(convertView, parent);
        bindTitle(convertView, model, resultPosition);
        return convertView;
    }

    @Override
    public final void bindView(View convertView, SearchResultAdapter adapter, Object item, int index) {
        bindTitle(convertView, (GlobalSearchModel) item, index);
    }
}

/*
 * Fills a movie-ticket front view from the pass info by overriding the layout id and the three
 * field-binding steps of BasePassDetailPresenter. Each step looks up fixed TextViews in
 * contentView and copies label and value pairs by list position. A null or empty list hides the
 * whole section with View.GONE. A list too short for a slot hides only that slot's parent view.
 * The steps read contentView and the section layouts inherited from the presenter, so those must
 * be set before binding runs.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class MovieViewControl extends BasePassDetailPresenter {
    @Override
    public final int getLayoutResId() {
        return R.layout.sub_alipass_movie_frontview;
    }

    @Override
    public final void bindPrimaryFields() {
        List<AlipassInfo.EinfoFields> primaryFields = this.passInfo.getPrimaryFields();
        if (primaryFields == null || primaryFields.isEmpty()) {
            this.primaryFieldLayout.setVisibility(8);
            return;
        }
        APTextView aPTextView = (APTextView) this.contentView.findViewById(R.id.tv_movie_date_label);
        APTextView aPTextView2 = (APTextView) this.contentView.findViewById(R.id.tv_movie_date_value);
        APTextView aPTextView3 = (APTextView) this.contentView.findViewById(R.id.tv_movie_time_label);
        APTextView aPTextView4 = (APTextView) this.contentView.findViewById(R.id.tv_movie_time_value);
        // Index 0 fills the date row and index 1 fills the time row. With a single field, the time
        // row's parent is hidden instead.
        aPTextView.setText(primaryFields.get(0).getLabel());
        aPTextView2.setText(primaryFields.get(0).getValue());
        if (primaryFields.size() >= 2) {
            aPTextView3.setText(primaryFields.get(1).getLabel());
            aPTextView4.setText(primaryFields.get(1).getValue());
            return;
        }
        ((View) aPTextView3.getParent()).setVisibility(8);
    }

    @Override
    protected final void bindSecondaryFields() {
        List<AlipassInfo.EinfoFields> secondaryFields = this.passInfo.getSecondaryFields();
        if (secondaryFields == null || secondaryFields.isEmpty()) {
            this.secondaryFieldLayout.setVisibility(8);
            return;
        }
        // Only the first secondary field is shown, as the cinema label and value; any further
        // entries are ignored.
        APTextView aPTextView = (APTextView) this.contentView.findViewById(R.id.tv_movie_cinema_label);
        APTextView aPTextView2 = (APTextView) this.contentView.findViewById(R.id.tv_movie_cinema_value);
        aPTextView.setText(secondaryFields.get(0).getLabel());
        aPTextView2.setText(secondaryFields.get(0).getValue());
    }

    @Override
    protected final void bindAuxiliaryFields() {
        List<AlipassInfo.EinfoFields> auxiliaryFields = this.passInfo.getAuxiliaryFields();
        if (auxiliaryFields == null || auxiliaryFields.isEmpty()) {
            this.auxiliaryFieldLayout.setVisibility(8);
            return;
        }
        APTextView aPTextView = (APTextView) this.contentView.findViewById(R.id.tv_movie_locations_label);
        APTextView aPTextView2 = (APTextView) this.contentView.findViewById(R.id.tv_movie_amount_label);
        APTextView aPTextView3 = (APTextView) this.contentView.findViewById(R.id.tv_movie_seat_label);
        APTextView aPTextView4 = (APTextView) this.contentView.findViewById(R.id.tv_movie_locations_value);
        APTextView aPTextView5 = (APTextView) this.contentView.findViewById(R.id.tv_movie_amount_value);
        APTextView aPTextView6 = (APTextView) this.contentView.findViewById(R.id.tv_movie_seat_value);
        APTextView aPTextView7 = (APTextView) this.contentView.findViewById(R.id.tv_movie_type_label);
        APTextView aPTextView8 = (APTextView) this.contentView.findViewById(R.id.tv_movie_type_value);
        // Auxiliary slots go by index: 0 is locations, 1 is amount and 2 is seat. For example, a
        // two-item list fills locations and amount and hides the seat row's parent.
        aPTextView.setText(auxiliaryFields.get(0).getLabel());
        aPTextView4.setText(auxiliaryFields.get(0).getValue());
        if (auxiliaryFields.size() >= 2) {
            aPTextView2.setText(auxiliaryFields.get(1).getLabel());
            aPTextView5.setText(auxiliaryFields.get(1).getValue());
        } else {
            ((View) aPTextView2.getParent()).setVisibility(8);
        }
        if (auxiliaryFields.size() >= 3) {
            aPTextView3.setText(auxiliaryFields.get(2).getLabel());
            aPTextView6.setText(auxiliaryFields.get(2).getValue());
        } else {
            ((View) aPTextView3.getParent()).setVisibility(8);
        }
        // The type row comes from the first head field of the pass base info, not from the
        // auxiliary list.
        List<AlipassInfo.EinfoFields> headFields = this.passInfo.getPassBaseInfo().getHeadFields();
        if (CollectionUtils.isEmpty(headFields)) {
            ((View) aPTextView7.getParent()).setVisibility(8);
            return;
        }
        AlipassInfo.EinfoFields einfoFields = headFields.get(0);
        String label = einfoFields.getLabel();
        String value = einfoFields.getValue();
        // The type row stays only when both the label and the value of that head field are
        // non-empty. Otherwise its parent is hidden, even though head fields exist.
        if (StringUtils.isNotEmpty(label) && StringUtils.isNotEmpty(value)) {
            aPTextView7.setText(label);
            aPTextView8.setText(value);
            return;
        }
        ((View) aPTextView7.getParent()).setVisibility(8);
    }
}

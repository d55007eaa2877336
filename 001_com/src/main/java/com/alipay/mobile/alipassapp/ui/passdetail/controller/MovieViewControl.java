/*
 * Fills a movie ticket front from three field lists. Primary fields give the date and time, the
 * first secondary field gives the cinema, and up to three auxiliary fields give locations, amount
 * and seat. A type row comes from the first head field of the pass base info. Each binder hides
 * its whole area when its list is null or empty, and hides the parent of a slot's label view when
 * that slot has no data.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class MovieViewControl extends PassDetailController {

	public MovieViewControl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.sub_alipass_movie_frontview;
	}

    @Override
    public final void bindPrimaryFields() {
        // Field 0 fills the date pair and field 1 the time pair; fields past the second are
        // ignored. With a single field the time label's parent is hidden instead, so one primary
        // field shows only the date.
        List<EinfoFields> primaryFields = passInfo.getPrimaryFields();
        if (primaryFields == null || primaryFields.isEmpty()) {
            primaryLayout.setVisibility(View.GONE);
        } else {
            APTextView leftLabel = (APTextView) frontView.findViewById(R.id.tv_movie_date_label);
            APTextView leftValue = (APTextView) frontView.findViewById(R.id.tv_movie_date_value);
            APTextView rightLabel = (APTextView) frontView.findViewById(R.id.tv_movie_time_label);
            APTextView rightValue = (APTextView) frontView.findViewById(R.id.tv_movie_time_value);
            leftLabel.setText(primaryFields.get(0).getLabel());
            leftValue.setText(primaryFields.get(0).getValue());

            if (primaryFields.size() >= 2){
                rightLabel.setText(primaryFields.get(1).getLabel());
                rightValue.setText(primaryFields.get(1).getValue());
            }else{
                ((View) rightLabel.getParent()).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected final void bindSecondaryFields() {
        // Only the first secondary field is shown; any later ones are ignored.
        List<EinfoFields> secondsListFields = passInfo.getSecondaryFields();
        if (secondsListFields == null || secondsListFields.isEmpty()) {
            secondaryLayout.setVisibility(View.GONE);
        } else {
            APTextView leftLabel = (APTextView) frontView.findViewById(R.id.tv_movie_cinema_label);
            APTextView leftValue = (APTextView) frontView.findViewById(R.id.tv_movie_cinema_value);

            leftLabel.setText(secondsListFields.get(0).getLabel());
            leftValue.setText(secondsListFields.get(0).getValue());
        }
    }

    @Override
    protected final void bindAuxiliaryFields() {
        List<EinfoFields> tertiaryListFields = passInfo.getAuxiliaryFields();
        if (tertiaryListFields == null || tertiaryListFields.isEmpty()) {
            auxiliaryLayout.setVisibility(View.GONE);
        } else {
            APTextView leftLabel = (APTextView) frontView.findViewById(R.id.tv_movie_locations_label);
            APTextView centerLabel = (APTextView) frontView.findViewById(R.id.tv_movie_amount_label);
            APTextView rightLabel = (APTextView) frontView.findViewById(R.id.tv_movie_seat_label);

            APTextView leftValue = (APTextView) frontView.findViewById(R.id.tv_movie_locations_value);
            APTextView centerValue = (APTextView) frontView.findViewById(R.id.tv_movie_amount_value);
            APTextView rightValue = (APTextView) frontView.findViewById(R.id.tv_movie_seat_value);

            APTextView movieTypeLabel = (APTextView) frontView.findViewById(R.id.tv_movie_type_label);
            APTextView movieTypeValue = (APTextView) frontView.findViewById(R.id.tv_movie_type_value);

            // Slots fill left to right by index. Two auxiliary fields bind locations and amount
            // and hide the seat label's parent. One field hides the parents of both the amount and
            // seat labels.
            leftLabel.setText(tertiaryListFields.get(0).getLabel());
            leftValue.setText(tertiaryListFields.get(0).getValue());

            if (tertiaryListFields.size() >= 2) {
                centerLabel.setText(tertiaryListFields.get(1).getLabel());
                centerValue.setText(tertiaryListFields.get(1).getValue());
            } else
                ((View) centerLabel.getParent()).setVisibility(View.GONE);

            if (tertiaryListFields.size() >= 3) {
                rightLabel.setText(tertiaryListFields.get(2).getLabel());
                rightValue.setText(tertiaryListFields.get(2).getValue());
            } else
                ((View) rightLabel.getParent()).setVisibility(View.GONE);

            // The type row is checked only in this branch, so with no auxiliary fields it goes
            // away along with auxiliaryLayout. It shows only when the first head field has both a
            // non-empty label and a non-empty value. Otherwise, or when there are no head fields,
            // its label's parent is hidden.
            List<EinfoFields> headFieldsList = passInfo.getPassBaseInfo().getHeadFields();

            if (!ListUtils.isEmpty(headFieldsList)) {
                EinfoFields einfoFields = headFieldsList.get(0);
                String headLabel = einfoFields.getLabel();
                String headValue = einfoFields.getValue();

                if (StringUtils.isNotEmpty(headLabel) && StringUtils.isNotEmpty(headValue)) {
                    movieTypeLabel.setText(headLabel);
                    movieTypeValue.setText(headValue);
                } else
                    ((View) movieTypeLabel.getParent()).setVisibility(View.GONE);
            } else
                ((View) movieTypeLabel.getParent()).setVisibility(View.GONE);
        }
    }
}

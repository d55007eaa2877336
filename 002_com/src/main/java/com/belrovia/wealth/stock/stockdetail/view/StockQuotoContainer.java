/*
 * Vertical layout that shows BizModel items as label and value pairs, two per row. update rebuilds
 * every child from the list, inflating each pair from horizontalLayoutId through bindPairView and
 * padding an odd last row with a new BizModel. An optional 1px divider sits between rows but never
 * after the last one. The setters only store values, so they take effect on the next update call.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.secuprod.biz.service.gw.quotation.model.BizModel;
import com.belrovia.wealth.stock.R;

import java.util.List;

public class StockQuotoContainer extends LinearLayout {
  private Context context;
  private boolean showHorizontalLine = true;
  /**
   * Both hold color resource ids passed to getColor, not color values; -1 keeps the default
   * colors.
   */
  private int commonTextColor = -1;
  private int valueTextColor = -1;
  private int horizontalLayoutId = R.layout.stockdetail_horizontal_pair;
  final String placeholder = "--";
  
  public StockQuotoContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setOrientation(LinearLayout.VERTICAL);
  }
  
  public void setCommonTextColor(int color) {
    this.commonTextColor = color;
  }
  

  public void setHorizontalLayoutId(int id)
  {
    // An id of 0 is ignored and the current layout stays.
    if (id != 0) {
      this.horizontalLayoutId = id;
    }
  }
  
  public void setValueTextColor(int color) {
    this.valueTextColor = color;
  }
  
  public void showHorizontalLine(boolean show) {
    this.showHorizontalLine = show;
  }
  
  public void update(List<BizModel> models) {
    // Children are cleared first, so a null list leaves the container empty.
    removeAllViews();
    if (models == null)
    {
      return;
    }
    
    int i = 0;
    // Example with 5 models: rows (0,1), (2,3) and (4, new BizModel), with dividers after the
    // first two rows only, since i + 2 < 5 holds for i = 0 and 2 but not 4.
    while (i < models.size()) {
      LinearLayout horizontalLine = new LinearLayout(getContext());
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the divider uses full width at 1px height.
      addView(horizontalLine, new LinearLayout.LayoutParams(-1, -2));
      
      bindPairView(horizontalLine, models.get(i));
      
      if (i + 1 < models.size()) {
        bindPairView(horizontalLine, models.get(i + 1));
      } else {
        bindPairView(horizontalLine, new BizModel());
      }
      
      if ((this.showHorizontalLine) && (i + 2 < models.size())) {
        LinearLayout horizontalStroke = new LinearLayout(getContext());
        horizontalStroke.setBackgroundColor(this.context.getResources().getColor(R.color.jn_stockdetail_alert_body_inside_line_color));
        
        horizontalStroke.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        ((LinearLayout.LayoutParams)horizontalStroke.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.stock_quoto_container_padding);
        ((LinearLayout.LayoutParams)horizontalStroke.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.stock_quoto_container_padding);
        addView(horizontalStroke);
      }
      i += 2;
    }
  }
  
  private void bindPairView(LinearLayout parentView, BizModel model)
  {
    // The layout must contain horizontal_pair_lable, horizontal_pair_value and
    // horizontal_pair_lable_tip, since their lookups are used without null checks.
    View view = LayoutInflater.from(getContext()).inflate(this.horizontalLayoutId, parentView, false);
    
    parentView.addView(view);
    
    TextView tvLabel = (TextView)view.findViewById(R.id.horizontal_pair_lable);
    TextView tvValue = (TextView)view.findViewById(R.id.horizontal_pair_value);
    
    tvLabel.setTextColor(this.context.getResources().getColor(R.color.jn_stockdetail_quotezone_displayvalue_color));
    tvValue.setTextColor(this.context.getResources().getColor(R.color.jn_stockdetail_quotezone_displayTitle_color));
    
    // A model with an empty name sets no text, so the inflated layout's own text stays; a named
    // model with an empty value shows "--".
    if (!TextUtils.isEmpty(model.name)) {
      String value = model.value;
      if (TextUtils.isEmpty(value)) {
        value = "--";
      }
      tvValue.setText(value);
      
      if (this.valueTextColor != -1) {
        tvValue.setTextColor(this.context.getResources().getColor(this.valueTextColor));
      }
    }
    
    if (!TextUtils.isEmpty(model.name)) {
      String tip = "";
      // "延" wins over "TTM"; the marker is cut from the name and shown in the tip view, e.g. "PE
      // TTM" gives label "PE " and tip "TTM". The name is changed in place, so binding the same
      // model again finds no marker.
      if (model.name.contains("延")) {
        tip = "延";
        
      } else {
        String temp = "";
        if (model.name.contains("TTM")) {
          temp = "TTM";
        }
        tip = temp;
      }
      model.name = model.name.replace(tip, "");
      
      TextView tvTip = (TextView)view.findViewById(R.id.horizontal_pair_lable_tip);
      tvTip.setTextColor(this.context.getResources().getColor(R.color.jn_stockdetail_quotezone_displayvalue_color));
      tvTip.setText(tip);
      
      if (this.commonTextColor != -1) {
        tvTip.setTextColor(this.context.getResources().getColor(this.commonTextColor));
      }
      
      tvLabel.setText(model.name);
      
      if (this.commonTextColor != -1) {
        tvLabel.setTextColor(this.context.getResources().getColor(this.commonTextColor));
      }
    }
  }
}

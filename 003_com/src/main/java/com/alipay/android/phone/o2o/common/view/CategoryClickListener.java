/*
 * Click handler for the category labels that O2OMenuView builds. Unless
 * CommonUtils.isFastClick(200) flags the click, it passes the label's group id to
 * onMenuGroupSelect. It then reports a behavior click when the label's code maps to an SPM id.
 */
package com.alipay.android.phone.o2o.common.view;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

class CategoryClickListener
  implements View.OnClickListener
{
  /**
   * Menu whose group selection and SPM lookup every click goes through.
   */
  final O2OMenuView menuView;

  CategoryClickListener(O2OMenuView menuView)
  {
    this.menuView = menuView;
  }

  @Override
  public void onClick(View view)
  {
    if (!CommonUtils.isFastClick(200))
    {
      // The cast relies on this listener being attached only to RadioLabelView labels, as
      // O2OMenuView.initData does.
      RadioLabelView labelView = (RadioLabelView)view;
      this.menuView.onMenuGroupSelect(labelView.getGroupId());
      String spmId = this.menuView.getSpmId(labelView.getCode());
      if (!TextUtils.isEmpty(spmId))
      {
        SpmMonitorWrap.behaviorClick(labelView.getContext(), spmId);
        return;
      }
    }
  }
}

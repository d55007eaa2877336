/*
 * Presenter for the nickname screen. It stores the ExitCommunityView as its view, which
 * EditNickNameCallback casts back and calls. It also creates a public ExitCommunityModel helper.
 * The executor that callbacks use comes from BasePresenter2.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.ExitCommunityModel;
import com.alipay.mobile.group.proguard.f.ExitCommunityView;

public final class NickNameEditor extends BasePresenter2
{
  public final ExitCommunityModel helper;

  public NickNameEditor(ExitCommunityView paramExitCommunityView, ActivityResponsable paramActivityResponsable, GroupApp paramGroupApp)
  {
    super(paramExitCommunityView, paramActivityResponsable, paramGroupApp);
    this.view = paramExitCommunityView;
    this.helper = new ExitCommunityModel();
  }
}

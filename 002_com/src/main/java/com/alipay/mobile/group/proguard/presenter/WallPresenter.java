/*
 * Presenter for the wall screen that keeps its view in a static field, which the wall callbacks
 * read, and holds the shared GroupWallModel instance.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.GroupWallModel;
import com.alipay.mobile.group.proguard.f.WallView;

public final class WallPresenter extends BasePresenter2{
    public static WallView wallView = null;
    public GroupWallModel wallService ;

    public WallPresenter(WallView wallView, ActivityResponsable responsable, GroupApp app) {
        super(wallView, responsable, app);
        this.wallView = wallView;
        this.wallService = GroupWallModel.getInstance();
    }
    @Override
    public final void detachView() {
        super.detachView();
        // Clears the static view as well, so callbacks arriving after detach skip the view.
        wallView = null;
    }
}

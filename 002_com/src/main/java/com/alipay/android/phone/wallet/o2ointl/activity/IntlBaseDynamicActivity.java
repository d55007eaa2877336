/*
 * Runs a page whose content is a recycler view fed by a subclass-supplied dynamic adapter, and
 * manages the immersive title bar's right-side buttons, the loading view and the error panel
 * around it. onCreate sets the layout, builds the adapter, registers this activity's page, title
 * bar and overlay interfaces with the adapter's interface manager, wires the UI and enters the
 * Loading state. Subclasses then report results through setState or handleFailure, and retries go
 * back through refreshData. Vertical scrolling builds up a distance that, in overlay style,
 * becomes a title bar offset, and the title bar's reversal callback swaps each registered button
 * between two drawables kept in mReverseButtonInfoList, which createCustomizedButtons rebuilds
 * together with mCreatedButtonList.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.TitleButtonInfo;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.AlipassDrawable;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.NetworkImageDrawable;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.AlipassIconInterface;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.OverlayTitleBarInterface;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PageInterface;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.TitleBarInterface;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager.VoucherIconChangedListener;
import com.alipay.android.phone.wallet.o2ointl.base.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.widget.DynamicWrappedRecyclerView;
import com.alipay.android.phone.wallet.o2ointl.base.widget.ImmersiveTitleBar;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlBizDynamicUtils;
import com.alipay.mobile.antui.basic.AUNetErrorView;

import java.util.ArrayList;
import java.util.List;

public abstract class IntlBaseDynamicActivity extends IntlBaseFragmentActivity
    implements AlipassIconInterface, OverlayTitleBarInterface, PageInterface, TitleBarInterface {

  /**
   * Kept in a field so the same instance is registered in onCreate and unregistered later; each
   * voucher change rebuilds the promotions icon with the current badge.
   */
  private final VoucherIconChangedListener voucherIconListener = new VoucherIconChangedListener() {
    @Override
    public void onVoucherIconChanged() {
      updateAlipassIcon();
    }
  };

  /**
   * 营销券icon
   */
  protected View mAlipassIconView;
  /**
   * title bar
   */
  protected ImmersiveTitleBar mTitleBar;

  /**
   * title bar's container
   */
  protected View mTitleBarContainer;

  /**
   * title bar's line view
   */
  protected View mTitleBarLineView;

  /**
   * error panel
   */
  protected ViewStub mErrorPanelStub;

  /**
   * loading view
   */
  protected O2OLoadingView mLoadingView;

  /**
   * recycler view
   */
  protected DynamicWrappedRecyclerView mRecyclerView;

  /**
   * recycler view's adapter
   */
  protected IntlBaseDynamicAdapter mAdapter;

  /***
   * reverse buttons
   */
  protected List mReverseButtonInfoList = new ArrayList<ReverseButtonInfo>();

  /***
   * status bar height
   */
  protected int mStatusBarHeight;

  /***
   * the view to overlay on top of title bar
   */
  protected View mOverlayView;

  /***
   * whether or not overlay title bar
   */
  protected boolean mOverlayTitleBar;

  /***
   * distance scrolled
   */
  protected int mScrollDistance;

  /***
   * the dynamic buttons created
   */
  protected List mCreatedButtonList = new ArrayList<View>();

  /**
   * 获取content layout id
   */
  protected int getContentLayoutResId() {
    // The returned layout is searched for title_bar_container, title_bar, title_bar_line,
    // error_panel_stub, loading_view, recycler_view and content_container; mTitleBar, mLoadingView
    // and mRecyclerView are used without null checks, so an override needs at least those views.
    return R.layout.activity_intl_dynamic_base;
  }

  /**
   * Pressed state shows the image at alpha 102 (0.4 * 255), every other state a full-opacity copy;
   * a separate instance is made for the default state so the alpha set on the pressed one does not
   * carry over.
   */
  private Drawable createStateDrawable(String imageURL) {
    StateListDrawable stateDrawable = new StateListDrawable();

    Drawable selectedDrawable = new NetworkImageDrawable(this, R.drawable.titlebar_default_btn, imageURL);
    selectedDrawable.setAlpha((int) (0.4f * 255));

    // state pressed
    stateDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);

    // empty state
    stateDrawable.addState(new int[]{}, new NetworkImageDrawable(this, R.drawable.titlebar_default_btn, imageURL));

    return stateDrawable;
  }

  /**
   * Builds a "promotions" voucher button or a "share" button, registers both drawables for
   * reversal and starts with the reversed one. Returns false for any other type or a share button
   * refused by canCreateShareBtn, and the caller then hides the view; info.type must be non-null,
   * which the caller ensures by checking it is non-empty.
   */
  protected boolean createBuiltInButton(View view, @NonNull final TitleButtonInfo info) {
    boolean isSuccess = true;
    if (info.type.equals("promotions")) {
      // Remembered so updateAlipassIcon can find this button's reversal entry and repaint its
      // badge later.
      mAlipassIconView = view;
      boolean isHasNewVoucher = VouchersManager.getInstance().hasNewVoucher();

      ReverseButtonInfo reverseButtonInfo = new ReverseButtonInfo(view);
      reverseButtonInfo.mNormalDrawable =
          new AlipassDrawable(getResources(), false)
              .setBadgeVisible(isHasNewVoucher);
      reverseButtonInfo.mReversedDrawable =
          new AlipassDrawable(getResources(), true)
              .setBadgeVisible(isHasNewVoucher);
      mReverseButtonInfoList.add(reverseButtonInfo);

      // set background
      view.setBackground(reverseButtonInfo.mReversedDrawable);

      // set click listener
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The click is tracked only when the info carries an spm id; the voucher page opens
          // either way.
          if (!TextUtils.isEmpty(info.spmId)) {
            // 点击优惠券
            IntlSpmTracker.newInstance(getSpmHandler(), info.spmId).click(view.getContext());
          }
          VouchersManager.getInstance().openAlipass();
        }
      });
    }
    else if (info.type.equals("share")) {
      // The view is still added by the caller, just hidden, when a subclass vetoes sharing.
      if (!canCreateShareBtn()) {
        isSuccess = false;
      } else {
        ReverseButtonInfo reverseButtonInfo = new ReverseButtonInfo(view);
        reverseButtonInfo.mNormalDrawable = getResources().getDrawable(R.drawable.app_titlebar_action_share_state);
        reverseButtonInfo.mReversedDrawable = getResources().getDrawable(R.drawable.app_titlebar_action_share_reversed_state);
        mReverseButtonInfoList.add(reverseButtonInfo);

        // set background
        view.setBackground(reverseButtonInfo.mReversedDrawable);

        // set click listener
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!TextUtils.isEmpty(info.spmId)) {
              // 点击分享
              IntlSpmTracker.newInstance(getSpmHandler(), info.spmId).click(view.getContext());
            }
            // The base shareInternal is empty, so a share click only tracks unless a subclass
            // overrides it.
            shareInternal(view);
          }
        });
      }
    } else {
      isSuccess = false;
    }
    return isSuccess;
  }

  /**
   * 创建自定义的标题栏按钮
   */
  protected void createCustomizedButtons(List titleButtons) {
    // Reset first so updateAlipassIcon stops targeting an old view when the new list has no
    // promotions button.
    mAlipassIconView = null;
    RelativeLayout buttonLayout = mTitleBar.getRightButton();
    // Removes only views this class added and clears the reversal list too, so repeated calls
    // neither pile up buttons nor keep swapping drawables on detached views.
    removeOldButtons(buttonLayout);

    if (titleButtons == null || titleButtons.isEmpty()) {
      buttonLayout.setVisibility(View.GONE);
    } else {
      buttonLayout.setVisibility(View.VISIBLE);
      // The container neither mirrors its children's pressed state nor takes clicks itself; each
      // child view handles its own.
      buttonLayout.setAddStatesFromChildren(false);
      buttonLayout.setClickable(false);

      // Each button is a 24dp square followed by a 14dp right margin.
      int padding = CommonUtils.dp2Px(24);
      int margin = CommonUtils.dp2Px(14);
      RelativeLayout.LayoutParams lp;

      // Buttons get consecutive ids from this base so each can sit RIGHT_OF the previous one; for
      // i = 2 the id is start_id + 2, anchored to start_id + 1, while i = 0 aligns to the parent's
      // left.
      int start_id = R.id.common_button_start_id;
      for (int i = 0; i < titleButtons.size(); i++) {
        final TitleButtonInfo info = (TitleButtonInfo) titleButtons.get(i);

        View buttonView = new View(this);
        buttonView.setId(start_id + i);
        lp = new RelativeLayout.LayoutParams(padding, padding);

        if (i == 0) {
          lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
          lp.addRule(RelativeLayout.RIGHT_OF, start_id + i - 1);
        }

        lp.rightMargin = margin;
        lp.addRule(RelativeLayout.CENTER_VERTICAL);

        boolean isSuccess;

        IntlSpmTracker.setViewSpmTag(buttonView, info.spmId);

        // A non-empty type is handled as a built-in button; otherwise a pair of Android resource
        // ids is used, and failing that the image URLs.
        if (!TextUtils.isEmpty(info.type)) {
          isSuccess = createBuiltInButton(buttonView, info);
        }
        else {
          // Both ids must be non-zero; a single id falls through to the image URL branch.
          if (info.androidButtonBkgResourceId != 0 && info.androidButtonBkgReversedResourceId != 0) {
            // Check if specified android resource id
            ReverseButtonInfo reverseButtonInfo = new ReverseButtonInfo(buttonView);
            reverseButtonInfo.mNormalDrawable = getResources().getDrawable(info.androidButtonBkgResourceId);
            reverseButtonInfo.mReversedDrawable = getResources().getDrawable(info.androidButtonBkgReversedResourceId);
            mReverseButtonInfoList.add(reverseButtonInfo);
            buttonView.setBackgroundResource(info.androidButtonBkgReversedResourceId);
          }
          else {
            Drawable drawable;
            // With a translucent image the button joins reversal, showing that image when not
            // reversed and the normal image when reversed; without one a single normal-image
            // drawable is used and never swapped.
            if (!TextUtils.isEmpty(info.translucentImg)) {
              ReverseButtonInfo reverseButtonInfo = new ReverseButtonInfo(buttonView);
              reverseButtonInfo.mNormalDrawable = createStateDrawable(info.translucentImg);
              reverseButtonInfo.mReversedDrawable = createStateDrawable(info.normalImg);
              mReverseButtonInfoList.add(reverseButtonInfo);
              drawable = reverseButtonInfo.mNormalDrawable;
            } else {
              drawable = createStateDrawable(info.normalImg);
            }
            buttonView.setBackground(drawable);
          }
          isSuccess = true;

          // A listener given in the info takes priority; otherwise the click opens info.jumpUrl
          // through AlipayUtils.executeUrl.
          View.OnClickListener listener = info.onClickListener;
          if (listener == null) {
            listener = new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                AlipayUtils.executeUrl(info.jumpUrl);
              }
            };
          }
          buttonView.setOnClickListener(listener);
        }

        // Failed buttons are still added and recorded, only hidden, so the ids stay consecutive
        // and the next button's RIGHT_OF anchor is present; they also count toward
        // isShowTitleRightButton.
        if (!isSuccess) {
          buttonView.setVisibility(View.GONE);
        }
        buttonLayout.addView(buttonView, lp);
        mCreatedButtonList.add(buttonView);
      }
    }
  }

  /***
   * remove the previously created buttons
   * @param buttonLayout the layout holding the buttons
   */
  protected void removeOldButtons(ViewGroup buttonLayout) {
    // The list is raw-typed; it only ever receives Views from createCustomizedButtons.
    for (Object aMCreatedButtonList : mCreatedButtonList) {
      View buttonView = (View) aMCreatedButtonList;
      buttonLayout.removeView(buttonView);
    }
    mCreatedButtonList.clear();
    mReverseButtonInfoList.clear();
  }

  /**
   * Override and return false to hide share buttons.
   */
  protected boolean canCreateShareBtn() {
    return true;
  }

  /**
   * child class can override this method to handle share click
   *
   * @param view
   */
  protected void shareInternal(View view) {

  }

  /***
   * 创建子项适配器
   */
  @NonNull
  protected abstract IntlBaseDynamicAdapter createRecyclerAdapter();

  /***
   * initialize ui
   */
  @CallSuper
  protected void initUI() {
    initTitleBar();

    // mAdapter must already exist when this runs, which onCreate ensures by creating it before
    // calling initUI.
    mErrorPanelStub = (ViewStub) findViewById(R.id.error_panel_stub);
    mLoadingView = (O2OLoadingView) findViewById(R.id.loading_view);
    mRecyclerView = (DynamicWrappedRecyclerView) findViewById(R.id.recycler_view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Adds the signed dy, so the counter holds net vertical scroll since the last reset in
        // onDataSetChangedWithReset.
        mScrollDistance += dy;
        trackScrollingState();
      }
    });
  }

  protected void initTitleBar() {
    // Kept for the overlay-style top padding and for the scroll threshold in trackScrollingState.
    mStatusBarHeight = IntlUtils.getStatusBarHeight();
    mTitleBarContainer = findViewById(R.id.title_bar_container);
    mTitleBarLineView = findViewById(R.id.title_bar_line);
    mTitleBar = (ImmersiveTitleBar) findViewById(R.id.title_bar);

    // Starts at offset 1.0, the value used for the non-overlay style.
    setTitleBarOffsets(1.0f);

    // Does nothing while no promotions button exists.
    updateAlipassIcon();
    // Colour goes on the container while the bar itself is made transparent, so setTitleBarOffsets
    // can fade the container's colour.
    setTitleBarColor(0xFFFFFFFF);
    mTitleBar.setListener(new ImmersiveTitleBar.Listener() {
      @Override
      public void onReversed(boolean isReversed) {
        // Every registered button gets the drawable matching the new reversal state; buttons
        // without an entry keep their background.
        for (Object aMReverseButtonInfoList : mReverseButtonInfoList) {
          ReverseButtonInfo reverseButtonInfo = (ReverseButtonInfo) aMReverseButtonInfoList;
          reverseButtonInfo.mButtonView.setBackground(
              isReversed ? reverseButtonInfo.mReversedDrawable : reverseButtonInfo.mNormalDrawable);
        }
      }
    });
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    IntlBizDynamicUtils.initMistSdk();

    setContentView(getContentLayoutResId());

    // Created before initUI so the recycler view receives an adapter; the abstract method is
    // marked @NonNull.
    mAdapter = createRecyclerAdapter();

    DynamicInterfaceManager interfaceManager = mAdapter.getInterfaceManager();
    // Without an interface manager the adapter gets no interface registrations.
    if (interfaceManager != null) {
      registerInterfaces(interfaceManager);
    }

    mAdapter.setDataChangedListener(new IntlBaseDynamicAdapter.OnDataChangedListener() {
      @Override
      public void onDataSetChangedWithReset() {
        // On a reset the list jumps to the top and the counter is zeroed, so the title bar offset
        // is recomputed from zero rather than from a stale distance.
        mRecyclerView.scrollToPosition(0);
        mScrollDistance = 0;
        trackScrollingState();
      }
    });

    initUI();

    // Shows the progress bar and loading view and hides the error panel and right buttons until
    // data arrives.
    setState(PageState.Loading);

    // Registered only when supportAlipass() allows it. finish() and onDestroy() unregister either way.
    if (supportAlipass()) {
      VouchersManager.getInstance().registerVoucherIconChangedListener(voucherIconListener);
    }
  }

  protected boolean supportAlipass() {
    return true;
  }

  @CallSuper
  protected void registerInterfaces(@NonNull DynamicInterfaceManager interfaceManager) {
    // Lets adapter content reach this activity as page, title bar and overlay handler; subclasses
    // may add more but must call super.
    interfaceManager.addInterface(PageInterface.class, this);
    interfaceManager.addInterface(TitleBarInterface.class, this);
    interfaceManager.addInterface(OverlayTitleBarInterface.class, this);
  }

  protected IntlSpmHandler getSpmHandler() {
    // Only valid after onCreate has created mAdapter.
    return mAdapter.getSpmHandler();
  }

  /**
   * 页面状态
   */
  protected enum PageState {
    Loading,
    Ready,
    Empty,
    Error,
  }

  public void setTitle(String title) {
    super.setTitle(title);
    // Relies on mTitleBar, which initTitleBar sets.
    mTitleBar.setTitleText(title);
  }

  @Override
  public void setTitle(int resId) {
    setTitle(getString(resId));
  }

  /**
   * set page state
   */
  protected void setState(PageState state) {
    // Only Loading shows the loading view; other states stop the progress bar but leave the
    // loading view to hideLoading. Empty changes neither the error panel nor the right buttons
    // here; updateError shows the panel for it.
    if (state == PageState.Loading) {
      mTitleBar.startProgressBar();
      mLoadingView.setVisibility(View.VISIBLE);
    } else {
      mTitleBar.stopProgressBar();
    }

    // The left button is hidden in every state.
    IntlUtils.setVisible(mTitleBar.getLeftButton(), false);

    if (state == PageState.Loading) {
      IntlUtils.setVisible(mErrorPanelStub, false);
      IntlUtils.setVisible(mTitleBar.getRightButton(), false);
    } else if (state == PageState.Ready) {
      IntlUtils.setVisible(mErrorPanelStub, false);
      // Right buttons appear only when createCustomizedButtons has added at least one.
      IntlUtils.setVisible(mTitleBar.getRightButton(), isShowTitleRightButton());
    } else if(state == PageState.Error) {
      IntlUtils.setVisible(mErrorPanelStub, true);
      IntlUtils.setVisible(mTitleBar.getRightButton(), false);
    }
  }

  protected boolean isShowTitleRightButton() {
    return !mCreatedButtonList.isEmpty();
  }

  /**
   * hide loading
   */
  protected void hideLoading() {
    mLoadingView.setVisibility(View.GONE);
  }

  /**
   * failure result
   *
   * @param errorResult error
   */
  protected void handleFailure(O2oError errorResult) {
    hideLoading();

    // A null error is handled like errorType -2000, which this class treats as a network error.
    boolean isNetError = errorResult == null || errorResult.errorType == -2000;
    //network error, and has content
    if (isNetError && mAdapter.isHasContent()) {
      showToast(R.string.intl_common_flow_network_error);
    } else {
      PageState errorState = PageState.Error;
      if (errorResult != null) {
        String errorCode = errorResult.errorCode;
        // Empty content gives the Empty state, runs the handleContentEmpty hook and later shows
        // the server's message without a retry button.
        if (TextUtils.equals(errorCode, "DYNAMIC_CONTENT_EMPTY")) {
          errorState = PageState.Empty;

          // handle state empty
          handleContentEmpty();
        } else if (errorResult.errorType == -1000 && mAdapter.isHasContent()) {
          // toast system error
          if (!TextUtils.isEmpty(errorResult.errorMessage)) {
            showToast(errorResult.errorMessage);
          } else {
            showToast(R.string.intl_common_system_error);
          }
          // Returning here skips updateError, so a -1000 error with existing content keeps that
          // content and only toasts.
          return ;
        }
      }

      // Reached for a null error or any error without content; e.g. errorType -2000 on an empty
      // adapter becomes Error, clears data and shows the network message with a retry button.
      updateError(errorResult, errorState);
    }
  }

  /**
   * Hook, empty here, run when the content-empty error arrives.
   */
  protected void handleContentEmpty() {

  }

  /**
   * clear page data
   */
  protected void clearData() {
    mAdapter.clearData();
  }

  /**
   * reload the page data
   */
  protected abstract void refreshData();

  /** update error state... */
  protected void updateError(O2oError errorResult, PageState errorState) {
    // setState runs first, then Ready hides the panel while Error and Empty show it, clear the
    // adapter and fill the panel; Loading leaves the panel as setState hid it.
    setState(errorState);
    if (errorState == PageState.Ready) {
      IntlUtils.setVisible(mErrorPanelStub, false);
    } else {
      if (errorState != PageState.Loading) {
        IntlUtils.setVisible(mErrorPanelStub, true);
      }
      if (errorState == PageState.Error || errorState == PageState.Empty) {
        clearData();
        switchToError(errorResult, errorState);
      }
    }
  }

  @Override
  public void finish() {
    super.finish();
    VouchersManager.getInstance().unregisterVoucherIconChangedListener(voucherIconListener);
  }

  @Override
  protected void onDestroy() {
    VouchersManager.getInstance().unregisterVoucherIconChangedListener(voucherIconListener);
    super.onDestroy();
  }

  /**
   * force the state to error showing
   *
   * @param error error result
   * @param state PageState.Error or PageState.Empty
   */
  protected void switchToError(O2oError error, PageState state) {
    // The panel is obtained from the stub through ErrorUtils and its button placed at the bottom.
    AUNetErrorView errorPanel = ErrorUtils.loadFlowTipView(this, mErrorPanelStub);
    errorPanel.setButtonBottom(true);
    String errorMsg = null;
    // Empty and -1000 use the server message, -2000 the network string; a null error, any other
    // type or an empty message falls back to the generic system error text.
    if (error != null) {
      if (state == PageState.Empty) {
        errorMsg = error.errorMessage;
      } else if (error.errorType == -2000) {
        errorMsg = getString(R.string.intl_common_flow_network_error);
      } else if (error.errorType == -1000) {
        errorMsg = error.errorMessage;
      }
    }
    if (TextUtils.isEmpty(errorMsg)) {
      errorMsg = getString(R.string.intl_common_system_error);
    }
    View.OnClickListener btnListener = null;
    // Empty gets no retry button; retry re-enters Loading and calls the subclass's refreshData.
    if (state != PageState.Empty) {
      btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          setState(PageState.Loading);
          refreshData();
        }
      };
    }
    ErrorUtils.showError(errorPanel, errorMsg, error, btnListener);
  }

  public String getCityCode() {
    // Returns null unless a subclass overrides it.
    return null;
  }

  public String getChInfo() {
    return mChInfo;
  }

  /**
   * set the view overlaying the title bar
   *
   * @param view
   */
  public void setOverlayView(View view) {
    this.mOverlayView = view;
    // Recomputes the offset at once, since the overlay's height sets the scroll threshold.
    trackScrollingState();
  }

  /***
   * track the scrolling state
   */
  protected void trackScrollingState() {
    // Overlay style only: scrollHeight = overlay height - title bar height - status bar height,
    // and offset = mScrollDistance / scrollHeight. E.g. 600 - 150 - 75 = 375, so 150px scrolled
    // gives 0.4. An overlay with no height uses 180dp; a non-positive scrollHeight pins the offset
    // to 0. The ratio is not clamped here.
    if (mOverlayTitleBar) {
      float titleBarHeight = mTitleBar.getHeight();
      float overlayHeight = (mOverlayView != null ? mOverlayView.getHeight() : 0.0f);
      if (overlayHeight <= 0.0f) {
        overlayHeight = CommonUtils.dp2Px(180);    // default height
      }

      float scrollHeight = overlayHeight - titleBarHeight - mStatusBarHeight;
      if (scrollHeight <= 0.0f) {
        setTitleBarOffsets(0.0f);
      } else {
        setTitleBarOffsets(mScrollDistance / scrollHeight);
      }
    }
  }

  /**
   * update the offsets of title bar
   *
   * @param offsets offsets
   */
  protected void setTitleBarOffsets(float offsets) {
    // translate offsets to real reversed
    float alpha = mTitleBar.setOffsets(offsets);
    // The alpha returned by mTitleBar.setOffsets is applied to the container: a colour background
    // only has its colour's alpha replaced, which leaves the children unaffected, while any other
    // background fades the whole container view including its children.
    if (mTitleBarContainer != null) {
      Drawable background = mTitleBarContainer.getBackground();
      if (background instanceof ColorDrawable) {
        mTitleBarContainer.setBackgroundColor(IntlUtils.applyAlpha(((ColorDrawable) background).getColor(), alpha));
      } else {
        // use alpha
        mTitleBarContainer.setAlpha(alpha);
      }
    }
    if (mTitleBarLineView != null) {
      mTitleBarLineView.setAlpha(alpha);
    }
  }

  @SuppressLint("NewApi")
  public void switchTitleBarOverlayStyle(boolean overlayStyle) {
    // Overlay style drops the BELOW rule so content runs under the title bar and starts at offset
    // 0; the normal style puts content below the container at offset 1.
    mOverlayTitleBar = overlayStyle;

    View contentContainer = findViewById(R.id.content_container);
    RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
    if (mOverlayTitleBar) {
      lp.addRule(RelativeLayout.BELOW, 0);
      setTitleBarOffsets(0.0f);
    } else {
      lp.addRule(RelativeLayout.BELOW, R.id.title_bar_container);
      setTitleBarOffsets(1.0f);
    }

    // From KitKat the overlay style also makes the status bar translucent and pads the container
    // by the status bar height so the title bar sits below it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (mOverlayTitleBar) {
        mTitleBarContainer.setPadding(0, mStatusBarHeight, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      } else {
        mTitleBarContainer.setPadding(0, 0, 0, 0);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
    }

    // Setting the params again applies the changed rule.
    contentContainer.setLayoutParams(lp);

    // Brings the offset in line with the current scroll distance in the new style.
    trackScrollingState();
  }

  /**
   * repaint the title bar color
   *
   * @param color color
   */
  public void setTitleBarColor(int color) {
    // The bar stays transparent so only the container's colour, faded by setTitleBarOffsets,
    // shows.
    mTitleBar.setBackgroundColor(Color.TRANSPARENT);
    mTitleBarContainer.setBackgroundColor(color);
  }

  /***
   * update alipass icon
   */
  public void updateAlipassIcon() {
    // Rebuilds the promotions button's two reversal drawables with the current badge so later
    // reversals use it, then sets its current background: the reversed variant outside overlay
    // style or while the bar is reversed, e.g. overlay style with an unreversed bar gets the
    // normal one.
    if (mAlipassIconView != null) {
      boolean isHasNewVoucher = VouchersManager.getInstance().hasNewVoucher();
      boolean reverserDrawable = !mOverlayTitleBar || mTitleBar.getReversed();
      for (Object aMReverseButtonInfoList : mReverseButtonInfoList) {
        ReverseButtonInfo reverseButtonInfo = (ReverseButtonInfo) aMReverseButtonInfoList;
        if (reverseButtonInfo.mButtonView == mAlipassIconView) {
          reverseButtonInfo.mNormalDrawable =
              new AlipassDrawable(getResources(), false).setBadgeVisible(isHasNewVoucher);
          reverseButtonInfo.mReversedDrawable =
              new AlipassDrawable(getResources(), true).setBadgeVisible(isHasNewVoucher);
        }
      }
      mAlipassIconView.setBackground(new AlipassDrawable(getResources(), reverserDrawable).setBadgeVisible(isHasNewVoucher));
      // Redraws the title bar so the new badge shows.
      mTitleBar.invalidate();
    }
  }

  /**
   * Pairs a button with its normal and reversed backgrounds for the title bar's reversal callback.
   */
  public static class ReverseButtonInfo {
    public Drawable mNormalDrawable;
    public Drawable mReversedDrawable;
    public View mButtonView;

    public ReverseButtonInfo(View buttonView) {
      this.mButtonView = buttonView;
    }
  }
}

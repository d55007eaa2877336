/*
 * Displays the vouchers of one shop passed in through the launching intent and lets the user add
 * each voucher to favorites. onCreate registers a listener with the shared VouchersManager, reads
 * the extras, then builds either the voucher list or an empty panel. A row tap reaches
 * onAddVoucherToFavorites, which marks the voucher as being added and sends a publish request. On
 * success, a visible screen animates from the row's action view to the title bar button and then
 * shows a success toast, while a stopped screen shows the toast at once. The title bar button's
 * badge follows the manager's unread state, and the listener is removed in onDestroy.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.holder.VoucherItemSegment;
import com.alipay.android.phone.wallet.o2ointl.holder.VoucherItemSegment.Callback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oPromotionInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oVoucher;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl.VoucherDataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.VouchersManager.OnVouchersChangedListener;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.AlipassDrawable;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.android.phone.wallet.o2ointl.widget.DividerItemDecoration;
import com.alipay.android.phone.wallet.o2ointl.widget.FavoriteAnimatorView;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherPublishResponsePB;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public class ShopVouchersActivity extends BaseActivity {
    /**
     * Intent extra keys read by initParams; when the time flag is absent it defaults to true.
     */
    public static final String EXTRA_PROMOTION_INFO = "promotionInfo";
    public static final String EXTRA_SHOP_ID = "shopId";
    public static final String EXTRA_TIME_WITH_START_AND_END = "timeWithStartAndEnd";
    /**
     * Holds only the latest favorites toast, so each new toast first cancels the one before it.
     */
    Toast mAddingVoucherToFavoritesToast;
    /**
     * True only while notifyAddVoucherToFavoritesSuccess runs, so a read-state change reported
     * during that call does not redraw the icon; the success path redraws it afterwards.
     */
    boolean mBlockOnVouchersReadChanged;
    FavoriteAnimatorView mFavoriteAnimatorView;
    private final android.view.View.OnClickListener mOnClickListener = new android.view.View.OnClickListener() {
        public void onClick(View v) {
            // Drops rapid repeat taps and any view other than the title bar's generic button.
            if (DisplayUtils.isFastClick() || v != mTitleBar.getGenericButton()) {
                return;
            } else {
                onFavoritesClick();
                return;
            }
        }
    };
    private final OnVouchersChangedListener mOnVouchersChangedListener = new OnVouchersChangedListener() {
        // TextUtils.equals treats two nulls as equal, so a null shop id matches a null mShopId.
        private boolean isCurrentShop(String shopId) {
            return TextUtils.equals(mShopId, shopId);
        }

        // hasUnread is ignored; updateAlipassIcon reads the unread state again from the manager.
        public void onVouchersReadStateChanged(boolean hasUnread) {
            if (!mBlockOnVouchersReadChanged) {
                updateAlipassIcon();
            }
        }

        public void onVouchersAddingStateChanged(String shopId, String voucherId) {
            // The adapter stays null when the empty panel is shown, so there is nothing to refresh
            // in that case.
            if (isCurrentShop(shopId) && mShopVouchersAdapter != null) {
                mShopVouchersAdapter.notifyDataSetChanged();
            }
        }
    };
    private O2oPromotionInfo mPromotionInfo;
    String mShopId;
    ShopVouchersAdapter mShopVouchersAdapter;
    RecyclerView mShopVouchersList;
    /**
     * True from onStop until the next onStart; a publish success that arrives in that window skips
     * the animation.
     */
    boolean mStopped;
    boolean mTimeWithStartAndEnd = true;
    APTitleBar mTitleBar;
    /**
     * One callback instance is shared by every row holder the adapter creates.
     */
    final Callback mVoucherItemSegmentCallback = new Callback() {
        public void onAddVoucherToFavorites(View view, O2oVoucher voucher) {
            ShopVouchersActivity.this.onAddVoucherToFavorites(voucher);
        }
    };

    public ShopVouchersActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Must run after setContentView and initParams, because it looks up views by id and branches
     * on mPromotionInfo.
     */
    private void initComponent() {
        mTitleBar = (APTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setGenericButtonVisiable(true);
        mTitleBar.setGenericButtonListener(mOnClickListener);
        // Needs mTitleBar to be assigned first, because the icon is set on it.
        updateAlipassIcon();
        mFavoriteAnimatorView = (FavoriteAnimatorView) findViewById(R.id.favorite_animator_view);
        mFavoriteAnimatorView.setDebug(false);
        mFavoriteAnimatorView.setIcon(R.drawable.widget_favorite_animator_view_icon);
        mFavoriteAnimatorView.setExtraAnimation(mTitleBar.getGenericButtonParent(), R.anim.widget_favorite_icon);
        mFavoriteAnimatorView.setOnFavoriteAnimationChangedListener(new FavoriteAnimatorView.OnFavoriteAnimationChangedListener() {

            public void onFavoriteAnimationFinished(int animationId, int viewId) {

            }

            // The end of the title-button animation is where a visible screen reports success,
            // giving the badge refresh and the toast.
            public void onExtraAnimationFinished() {
                onAddingVoucherToFavoritesSuccess();
            }
        });
        Resources r = getResources();
        DividerItemDecoration itemDecoration = (new DividerItemDecoration()).setCacheColorHintResource(r, R.color.app_divider_item_decoration_cache_color_hint).
                setColorResource(r, R.color.app_divider_item_decoration_color).setThicknessResource(r, R.dimen.app_divider_item_decoration_thickness);
        mShopVouchersList = (RecyclerView) findViewById(R.id.shop_vouchers_list);
        // Declares that adapter changes do not resize the list.
        mShopVouchersList.setHasFixedSize(true);
        mShopVouchersList.setLayoutManager(new LinearLayoutManager(this));
        mShopVouchersList.addItemDecoration(itemDecoration);
        ViewStub errorPanelStub = (ViewStub) findViewById(R.id.error_panel_stub);
        // A null info, a null voucher list or an empty voucher list all lead to the empty panel
        // and the plain title.
        if (mPromotionInfo == null || mPromotionInfo.vouchers == null || mPromotionInfo.vouchers.isEmpty()) {
            DisplayUtils.setVisible(mShopVouchersList, false);
            DisplayUtils.setVisible(errorPanelStub, true);
            mTitleBar.setTitleText(getString(R.string.shop_vouchers_title));
            updateError(errorPanelStub);
        } else {
            DisplayUtils.setVisible(mShopVouchersList, true);
            DisplayUtils.setVisible(errorPanelStub, false);
            // With three vouchers, the title format string is filled with the count 3.
            mTitleBar.setTitleText(getString(R.string.shop_vouchers_title_format, new Object[]{Integer.valueOf(mPromotionInfo.vouchers.size())}));
            updateContent();
        }
    }

    private void initParams() {
        Intent params = getIntent();
        mShopId = params.getStringExtra(EXTRA_SHOP_ID);
        // The promotion info travels as a Serializable extra and is null when the caller did not
        // supply it.
        mPromotionInfo = (O2oPromotionInfo) params.getSerializableExtra(EXTRA_PROMOTION_INFO);
        mTimeWithStartAndEnd = params.getBooleanExtra(EXTRA_TIME_WITH_START_AND_END, true);
    }

    final boolean isAddingVoucherToFavorites(O2oVoucher voucher) {
        // A null voucher is never reported as being added; otherwise the manager is asked, keyed
        // by this shop and the voucher id.
        return voucher != null && VouchersManager.getInstance().isAddingVoucherToFavorites(mShopId, voucher.voucherId);
    }

    final void onAddVoucherToFavorites(final O2oVoucher voucher) {
        // The shop id is copied into a final local, so the callbacks below report against the id
        // from the moment of the tap.
        final String shopId = mShopId;
        // Nothing happens without a voucher and a non-empty shop id, so no tracking and no request
        // are made.
        if (voucher != null && !TextUtils.isEmpty(shopId)) {
            O2oTrackHelper.newInstance("UC_Global_055", "button_get_coupon").setParam1AsSiteId().setParam2(shopId).setParam3(voucher.voucherId).click();
            // Marks the voucher as being added before the request, so rows can show that state
            // while it is in flight.
            VouchersManager.getInstance().notifyAddingVoucherToFavorites(shopId, voucher.voucherId);
            VoucherDataProvider voucherDataProvider = new VoucherDataProvider();
            // Receives the voucher and shop ids before publishVoucher issues the request.
            voucherDataProvider.invokeGetVoucherParam(voucher.voucherId, shopId);
            voucherDataProvider.publishVoucher(new DataProviderCallback<VoucherPublishResponsePB>() {
                public void onSuccess(VoucherPublishResponsePB result) {
                    // The flag is reset in finally, so an exception thrown by the notification
                    // cannot leave icon updates blocked.
                    mBlockOnVouchersReadChanged = true;
                    try {
                        VouchersManager.getInstance().notifyAddVoucherToFavoritesSuccess(shopId, voucher.voucherId);
                    } finally {
                        mBlockOnVouchersReadChanged = false;
                    }
                    if (mStopped) {
                        onAddingVoucherToFavoritesSuccess();
                    } else {
                        // Only the rows currently attached to the RecyclerView are searched. If
                        // the voucher's row is scrolled away, voucherFavoriteAction stays null and
                        // is passed on as null. If several rows match, the last one wins.
                        int count = mShopVouchersList.getChildCount();
                        View voucherFavoriteAction = null;
                        for (int i = 0; i < count; i++) {
                            RecyclerView.ViewHolder viewHolder = mShopVouchersList.getChildViewHolder(mShopVouchersList.getChildAt(i));
                            if (viewHolder instanceof VoucherItemSegment) {
                                VoucherItemSegment segment = (VoucherItemSegment) viewHolder;
                                O2oVoucher segmentVoucher = segment.getVoucher();
                                if (segmentVoucher != null && TextUtils.equals(segmentVoucher.voucherId, voucher.voucherId)) {
                                    voucherFavoriteAction = segment.getVoucherFavoriteAction();
                                }
                            }
                        }

                        mFavoriteAnimatorView.startFavoriteAnimation(voucherFavoriteAction, mTitleBar.getGenericButtonParent());
                    }
                }

                public void onFailure(O2oError error) {
                    // The manager is told about the failure before the toast, so it can clear the
                    // adding state it recorded for this voucher.
                    VouchersManager.getInstance().notifyAddVoucherToFavoritesFailed(shopId, voucher.voucherId);
                    if (mAddingVoucherToFavoritesToast != null) {
                        mAddingVoucherToFavoritesToast.cancel();
                    }
                    int errorIcon = ErrorUtils.getErrorIcon(error);
                    // An icon of 0 falls back to ErrorUtils.toast. Any other icon builds a
                    // SimpleToast with that icon and the error message, and that toast is kept so
                    // it can be cancelled later.
                    if (errorIcon == 0) {
                        ErrorUtils.toast(ShopVouchersActivity.this, error);
                    } else {
                        mAddingVoucherToFavoritesToast = SimpleToast.makeToast(ShopVouchersActivity.this, errorIcon, ErrorUtils.getErrorMessage(ShopVouchersActivity.this, error), 0);
                        mAddingVoucherToFavoritesToast.show();
                    }
                }
            });
        }
    }

    /**
     * Reached directly when the screen is stopped, or through the end of the extra animation when
     * it is visible. It refreshes the badge, then replaces any earlier toast with the success
     * message.
     */
    final void onAddingVoucherToFavoritesSuccess() {
        updateAlipassIcon();
        if (mAddingVoucherToFavoritesToast != null) {
            mAddingVoucherToFavoritesToast.cancel();
        }
        mAddingVoucherToFavoritesToast = SimpleToast.makeToast(this, 0, getString(R.string.vouchers_message_add_to_favorites_success), 0);
        mAddingVoucherToFavoritesToast.show();
    }

    /**
     * Opens Alipass only when a shop id was supplied; otherwise the tap is ignored.
     */
    final void onFavoritesClick() {
        if (TextUtils.isEmpty(mShopId)) {
            return;
        } else {
            VouchersManager.getInstance().openAlipass();
            return;
        }
    }

    /**
     * Builds a new drawable on every call, with the badge shown only while the manager reports
     * unread vouchers, then invalidates the title bar so it redraws.
     */
    final void updateAlipassIcon() {
        boolean hasUnread = VouchersManager.getInstance().hasUnreadVouchers();
        AlipassDrawable alipassDrawable = new AlipassDrawable(getResources(), true);
        alipassDrawable.setBadgeVisible(hasUnread);
        mTitleBar.setGenericButtonIcon(alipassDrawable);
        mTitleBar.invalidate();
    }

    /**
     * The first call creates the adapter over the same list object held by mPromotionInfo; later
     * calls only notify it.
     */
    private void updateContent() {
        if (mShopVouchersList != null && mPromotionInfo != null) {
            if (mShopVouchersAdapter == null) {
                mShopVouchersAdapter = new ShopVouchersAdapter(this, mPromotionInfo.vouchers);
                mShopVouchersList.setAdapter(mShopVouchersAdapter);
            } else {
                mShopVouchersAdapter.notifyDataSetChanged();
            }

        }
    }

    private void updateError(ViewStub errorPanelStub) {
        View panelView = ErrorUtils.loadFlowTipView(this, errorPanelStub);
        // Assumes the view loaded from the stub is an APFlowTipView, because the cast would fail
        // for any other type.
        ErrorUtils.showEmpty((com.alipay.mobile.commonui.widget.APFlowTipView) panelView);
    }

    /**
     * The listener is registered before the views exist, so a callback that arrives before
     * initComponent finishes could find mTitleBar still null.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        VouchersManager.getInstance().registerOnVouchersChangedListener(mOnVouchersChangedListener);
        setContentView(R.layout.activity_shop_vouchers);
        initParams();
        initComponent();
        O2oTrackHelper.newInstance("UC_Global_047", "page_all_coupon_list").setParam1AsSiteId().setParam2(mShopId).openPage();

    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the manager stops calling into this
        // activity.
        VouchersManager.getInstance().unregisterOnVouchersChangedListener(mOnVouchersChangedListener);
    }

    protected void onStart() {
        super.onStart();
        mStopped = false;
    }

    protected void onStop() {
        super.onStop();
        mStopped = true;
        // Cancels running favorite animations when the screen leaves view; successes that arrive
        // later take the direct path because of mStopped.
        mFavoriteAnimatorView.cancelAnimations(true);
    }

    /**
     * Inner adapter that reads mTimeWithStartAndEnd and mVoucherItemSegmentCallback from the
     * enclosing activity.
     */
    class ShopVouchersAdapter extends RecyclerView.Adapter<VoucherItemSegment> {
        private LayoutInflater mInflater;
        private final List<O2oVoucher> mVouchers;
        final ShopVouchersActivity activity;

        ShopVouchersAdapter(ShopVouchersActivity activity, List<O2oVoucher> vouchers) {
            super();

            this.activity = activity;
            mVouchers = vouchers;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        private O2oVoucher getItem(int position) {
            // A null list gives a count of 0, so the null branch is not reached through normal
            // binding.
            if (mVouchers != null) {
                return mVouchers.get(position);
            } else {
                return null;
            }
        }

        public int getItemCount() {
            if (mVouchers != null) {
                return mVouchers.size();
            } else {
                return 0;
            }
        }

        public void onBindViewHolder(VoucherItemSegment holder, int position) {
            O2oVoucher voucher = getItem(position);
            // The adding flag is read from the manager at bind time, so notifyDataSetChanged is
            // enough to show a state change.
            holder.setVoucher(voucher, mTimeWithStartAndEnd, isAddingVoucherToFavorites(voucher));
        }

        public VoucherItemSegment onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created once from the first parent's context and reused for every
            // later holder.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            return (new VoucherItemSegment(mInflater, parent)).setCallback(mVoucherItemSegmentCallback);
        }
    }

}

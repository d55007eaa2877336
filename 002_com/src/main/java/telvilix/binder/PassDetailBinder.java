/*
 * Binds a server response to the pass detail delegate. An instance response fills the instance
 * fields and builds the title-bar menu from the present, complaint and delete options. A purchase
 * response fills the voucher detail and decides whether the list keeps its callback. Whenever a
 * voucher detail is set, the title, operation parser, countdown flag and background colors follow,
 * and the presenter is attached to the list and bound to the same object. A null object changes
 * nothing.
 */
package telvilix.binder;

import telvilix.OperationParser;
import telvilix.StatusMapper;
import telvilix.cell.TelviLixDelegate;
import telvilix.cell.DetailMenuClickListener;
import telvilix.cell.PopupClickListener;
import telvilix.model.O2OInstanceResponse;

import android.util.Pair;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.helper2.IconDrawableFactory;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;

import java.util.LinkedList;
import java.util.List;

public final class PassDetailBinder implements DataBinder {
    public final void viewBindModel(IDelegate iDelegate, Object obj) {
        TelviLixDelegate telviLixDelegate = (TelviLixDelegate) iDelegate;
        if (obj != null) {
            // Base styling for every non-null model: the generic button is hidden, the back icon
            // is white, and the title text is white; the branches below may show the button again.
            telviLixDelegate.titleBar.setGenericButtonVisiable(false);
            telviLixDelegate.titleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white);
            telviLixDelegate.titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.o2o_titlebar_btn);
            telviLixDelegate.titleBar.getTitleTextView().setTextColor(telviLixDelegate.getContext().getResources().getColor(R.color.o2o_white));
            if (obj instanceof O2OInstanceResponse) {
                // forceShow is set even when the instance carries no voucher detail.
                telviLixDelegate.forceShow = true;
                telviLixDelegate.instanceResponse = (O2OInstanceResponse) obj;
                // Both the instance detail and its nested voucher are required; without either, no
                // menu is built and voucherDetail keeps whatever value an earlier bind left.
                if (telviLixDelegate.instanceResponse.voucherInstanceDetail != null && telviLixDelegate.instanceResponse.voucherInstanceDetail.voucherDetail != null) {
                    telviLixDelegate.voucherInstanceDetail = telviLixDelegate.instanceResponse.voucherInstanceDetail;
                    telviLixDelegate.voucherDetail = telviLixDelegate.voucherInstanceDetail.voucherDetail;
                    telviLixDelegate.updateColors(telviLixDelegate.voucherDetail);
                    O2OVoucherInstanceDetail o2OVoucherInstanceDetail = telviLixDelegate.instanceResponse.voucherInstanceDetail;
                    // The button is shown here, then hidden again below if the menu ends up with
                    // no entries.
                    telviLixDelegate.titleBar.setGenericButtonVisiable(true);
                    telviLixDelegate.titleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white);
                    telviLixDelegate.titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.o2o_titlebar_btn);
                    // Menu entries: icon resource paired with label
                    List linkedList = new LinkedList();
                    if (telviLixDelegate.voucherInstanceDetail != null) {
                        // canPresent is a Boolean, and null counts as false.
                        if (telviLixDelegate.voucherInstanceDetail.canPresent != null && telviLixDelegate.voucherInstanceDetail.canPresent.booleanValue()) {
                            linkedList.add(new Pair(Integer.valueOf(com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present), telviLixDelegate.getContext().getString(R.string.o2o_pass_present)));
                        }
                        if (!StringUtils.isEmpty(telviLixDelegate.voucherInstanceDetail.complainUrl)) {
                            linkedList.add(new Pair(Integer.valueOf(com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit), telviLixDelegate.getComplainText()));
                        }
                        // Delete needs three things: isShareable returns true, StatusMapper
                        // reports no presenting state for the present and instance statuses, and
                        // shouldShowDelete allows it.
                        if (TelviLixDelegate.isShareable(telviLixDelegate.instanceResponse) && !StatusMapper.isPresenting(telviLixDelegate.voucherInstanceDetail.presentStatus, telviLixDelegate.voucherInstanceDetail.instanceStatus) && telviLixDelegate.shouldShowDelete()) {
                            linkedList.add(new Pair(Integer.valueOf(com.alipay.mobile.ui.R.drawable.float_delete), telviLixDelegate.getContext().getString(R.string.o2o_pass_delete)));
                        }
                    }
                    // With no entries, the button is hidden and its listener removed, so no click
                    // handler from an earlier bind remains.
                    if (linkedList.isEmpty()) {
                        telviLixDelegate.titleBar.setGenericButtonVisiable(false);
                        telviLixDelegate.titleBar.setGenericButtonListener(null);
                    } else {
                        telviLixDelegate.titleBar.setGenericButtonVisiable(true);
                        // Clears the earlier background and label before either the single-entry
                        // text or the more icon is applied.
                        telviLixDelegate.titleBar.getGenericButton().setBackgroundDrawable(null);
                        telviLixDelegate.titleBar.getGenericButton().setText(null);
                        // With one entry, the button shows that entry's label and the click acts
                        // on that pair; for example, a complaint URL alone gives a button labelled
                        // with the complaint text.
                        if (linkedList.size() == 1) {
                            Pair pair = (Pair) linkedList.get(0);
                            telviLixDelegate.titleBar.setGenericButtonText((String) pair.second);
                            telviLixDelegate.titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.o2o_titlebar_btn);
                            // -1 is the color int 0xFFFFFFFF, opaque white.
                            telviLixDelegate.titleBar.getGenericButton().setTextColor(-1);
                            telviLixDelegate.titleBar.getGenericButton().setContentDescription((CharSequence) pair.second);
                            telviLixDelegate.titleBar.setGenericButtonListener(new PopupClickListener(telviLixDelegate, o2OVoucherInstanceDetail, pair));
                        } else {
                            // Two or three entries collapse into a more icon; its listener
                            // receives the instance detail, not the list built here.
                            telviLixDelegate.titleBar.setGenericButtonIcon(IconDrawableFactory.getMoreIcon(telviLixDelegate.titleBar.getContext()));
                            telviLixDelegate.titleBar.getGenericButton().setContentDescription(telviLixDelegate.getContext().getString(R.string.o2o_pass_detail_marketing_more_all));
                            telviLixDelegate.titleBar.setGenericButtonListener(new DetailMenuClickListener(telviLixDelegate, o2OVoucherInstanceDetail));
                        }
                    }
                }
            } else if (obj instanceof O2OPurchaseResponse) {
                O2OPurchaseResponse purchaseResponse = (O2OPurchaseResponse) obj;
                // The purchase response's shopId is stored in entryFrom.
                telviLixDelegate.entryFrom = purchaseResponse.shopId;
                telviLixDelegate.voucherDetail = purchaseResponse.voucherDetail;
                telviLixDelegate.updateColors(telviLixDelegate.voucherDetail);
                // With no voucher, or an auto-obtainable one, the list callback is removed and the
                // bottom area is hidden.
                if (telviLixDelegate.voucherDetail == null || telviLixDelegate.isAutoObtainable()) {
                    telviLixDelegate.recyclerView.setCallBack(null);
                    telviLixDelegate.bottomWrap.setVisibility(View.GONE);
                } else {
                    // The bottom area's visibility is not touched in this branch, so it keeps its
                    // current state.
                    telviLixDelegate.recyclerView.setCallBack(telviLixDelegate.listener);
                }
            }
            // Runs for either response type, and also when an earlier bind left voucherDetail set.
            if (telviLixDelegate.voucherDetail != null) {
                // A blank title falls back to the generic pass title string.
                if (StringUtils.isNotBlank(telviLixDelegate.voucherDetail.title)) {
                    telviLixDelegate.setTitle(telviLixDelegate.voucherDetail.title);
                } else {
                    telviLixDelegate.setTitle(telviLixDelegate.getContext().getResources().getString(R.string.o2o_pass_title));
                }
                // A new parser is built from the voucher's operations on every bind.
                telviLixDelegate.operations = new OperationParser(telviLixDelegate.voucherDetail.operations);
                // Counting needs all three values; if any of them is missing, the countdown is
                // off.
                if (telviLixDelegate.voucherDetail.countDown == null || telviLixDelegate.voucherDetail.gmtStart == null || telviLixDelegate.voucherDetail.systemTime == null) {
                    telviLixDelegate.counting = false;
                } else {
                    // Example: countDown true, gmtStart 10000 and systemTime 4000 give 6000 > 0,
                    // so counting is on; a gmtStart at or before systemTime leaves it off.
                    boolean z = telviLixDelegate.voucherDetail.countDown.booleanValue() && telviLixDelegate.voucherDetail.gmtStart.longValue() - telviLixDelegate.voucherDetail.systemTime.longValue() > 0;
                    telviLixDelegate.counting = z;
                }
                O2OVoucherDetail o2OVoucherDetail2 = telviLixDelegate.voucherDetail;
                // The container and the title bar share one color: the resolved voucher color, or
                // defaultBgColor when that string is empty.
                if (StringUtils.isNotEmpty(o2OVoucherDetail2.backgroudColor)) {
                    telviLixDelegate.containerLayout.setBackgroundColor(CommonUtils.resolveBgColor(o2OVoucherDetail2.backgroudColor));
                    telviLixDelegate.titleBar.getTitlebarBg().setBackgroundColor(CommonUtils.resolveBgColor(o2OVoucherDetail2.backgroudColor));
                } else {
                    telviLixDelegate.containerLayout.setBackgroundColor(telviLixDelegate.defaultBgColor);
                    telviLixDelegate.titleBar.getTitlebarBg().setBackgroundColor(telviLixDelegate.defaultBgColor);
                }
                telviLixDelegate.titleBar.getImageBackButton().setBackgroundResource(R.drawable.o2o_titlebar_btn);
                telviLixDelegate.titleBar.getLeftLine().setBackgroundColor(telviLixDelegate.getContext().getResources().getColor(R.color.o2o_alipass_leftline_bg));
                telviLixDelegate.titleBar.setTitleText(o2OVoucherDetail2.title);
                // The presenter becomes the adapter and is then bound to the whole response
                // object, not just the voucher detail.
                telviLixDelegate.recyclerView.setAdapter(telviLixDelegate.presenter);
                telviLixDelegate.presenter.bind(obj);
            }
        }
    }
}

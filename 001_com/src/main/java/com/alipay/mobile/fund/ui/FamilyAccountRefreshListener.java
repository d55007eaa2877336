/*
 * Drives pull-to-refresh on FamilyAccountFundMainActivity, and a refresh is always allowed. The
 * header view is inflated from the framework pull-refresh layout, with a transparent background
 * and the module's progress drawables. A refresh reloads home info through the activity's adapter.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;

final class FamilyAccountRefreshListener implements APPullRefreshView.RefreshListener
{
    final FamilyAccountFundMainActivity activity;

    FamilyAccountRefreshListener( final FamilyAccountFundMainActivity fundMainActivity )
    {
        activity = fundMainActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    public final boolean canRefresh()
    {
        return true;
    }

    public final APOverView getOverView()
    {
        // The layout is inflated with a null parent, so no container layout params are applied. A
        // new header is built on every call.
        final APDefaultPullRefreshOverView pullRefreshOverView = ( APDefaultPullRefreshOverView ) LayoutInflater.from( activity
            .getBaseContext() ).inflate( com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview,
            null );
        // Colour 0 is fully transparent, so whatever is behind the header shows through.
        pullRefreshOverView.setBackgroundColor( 0 );
        final Drawable drawable = activity.getResources().getDrawable( R.drawable.pullrefresh_progress );
        pullRefreshOverView.setProgressDrawable( drawable );
        pullRefreshOverView.setIndicatorDownDrawable( drawable );
        // The down indicator shares pullrefresh_progress with the progress drawable; only the up
        // indicator uses title_progress_bar.
        pullRefreshOverView.setIndicatorUpDrawable( activity.getResources().getDrawable(
            R.drawable.title_progress_bar ) );
        return pullRefreshOverView;
    }

    public final void onRefresh()
    {
        activity.adapter.loadHomeInfo( activity, true, false );
    }
}

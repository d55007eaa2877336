package telvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import telvilix.pass.rpc.MarketPassInfoRpcModel;

/**
 * The voucher detail (no screen of the files starts it; opened with the pass its extras name)
 * shows its title bar's back button with the common UI bundle's icon (0x25).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O2OPassDetailTest {
    @Test
    public void theTitleBarsBackButtonShowsItsIcon() throws Exception {
        Boot.program();
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), O2OPassDetailActivity.class);
        intent.putExtra("passId", "P1");
        O2OPassDetailActivity detail = Robolectric.buildActivity(O2OPassDetailActivity.class, intent).setup().get();

        assertNotNull(((APTitleBar) detail.findViewById(R.id.title_bar)).getImageBackButton().getDrawable());
    }

    @Test
    public void aMarketInfoFailureWithoutResponseShowsTheErrorTip() throws Exception {
        Boot.program();
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), O2OPassDetailActivity.class);
        intent.putExtra("passId", "P1");
        O2OPassDetailActivity detail = Robolectric.buildActivity(O2OPassDetailActivity.class, intent).setup().get();
        detail.marketInfoRpc = new MarketPassInfoRpcModel(new MarketPassInfoReq());
        detail.marketInfoExecutor = new RpcExecutor(detail.marketInfoRpc, detail);

        detail.onFailed(detail.marketInfoExecutor, "", "network error", false);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_view).getVisibility());
    }
}

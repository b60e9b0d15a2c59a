/*
 * Robolectric tests of the Mine tab inside MainAty, run against a local backend whose users u1, u2
 * and u9 give a VIP member, a plain member and a rejected user. Each test points the API at a
 * fresh server, optionally stores a session, starts the activity, waits for the profile load and
 * forces a fixed layout. It then checks views, started Intents and broadcast-driven refreshes, and
 * the server is stopped after each test.
 */
package com.zennerel.client.mvp.ui.frag;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zennerel.android.jlfcq.R;
import com.zennerel.client.TestSupport;
import com.zennerel.client.app.MddApp;
import com.zennerel.client.mvp.ui.aty.MainAty;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.mvp.ui.aty.mine.MinePackListAty;
import com.zennerel.client.mvp.ui.aty.mine.MineResetNameAty;
import com.zennerel.client.mvp.ui.aty.mine.MineWalletAty;
import com.zennerel.client.mvp.ui.aty.mycustomcard.MyCustomCardAty;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;
import com.zennerel.client.mvp.ui.aty.user.SettingAty;
import com.zennerel.client.netwrok.receiver.LoginResultReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragTest {
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";
    private HttpServer server;
    private MainAty aty;
    /**
     * Looked up in android.R.id.content; the tests assume MainAty shows this fragment there at
     * start.
     */
    private MineFrag_DZ006 frag;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        TestSupport.useServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void start(String user) throws Exception {
        // The session is stored before the activity is built, so the fragment sees it on its first
        // load.
        if (user != null) {
            TestSupport.login(user, "13800000000", MD5_123456);
        }
        aty = Robolectric.setupActivity(MainAty.class);
        frag = (MineFrag_DZ006) aty.getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (user != null) {
            // Waiting stops on either a loaded profile or a toast, so the u9 error path finishes
            // without hitting the 10-second timeout.
            TestSupport.waitFor(() -> frag.mineEntity != null || ShadowToast.getLatestToast() != null);
        }
        View root = aty.getWindow().getDecorView();
        // A fixed 480x400 measure and layout gives the RecyclerViews laid-out rows for
        // findViewByPosition and gives the scroll view a height to scroll within.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 400);
    }

    private static int menuVisibility(RecyclerView menu, int position, int viewId) {
        // findViewByPosition returns null for a row that has not been laid out, so this depends on
        // the layout done in start.
        return menu.getLayoutManager().findViewByPosition(position).findViewById(viewId).getVisibility();
    }

    private Intent click(int viewId) {
        aty.findViewById(viewId).performClick();
        // Idling runs the work the click posted to the main thread; the returned Intent is null
        // when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(aty).getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsLoginAndEmptyAccount() throws Exception {
        start(null);
        assertEquals(View.GONE, frag.mClAccountInfo.getVisibility());
        assertEquals(View.VISIBLE, frag.mTvLogin.getVisibility());
        assertEquals("0", frag.mTvCouponNum.getText().toString());
        assertEquals("0.00", frag.mTvWalletAmount.getText().toString());
        assertEquals(4, frag.mRvMenuFirst.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, menuVisibility(frag.mRvMenuFirst, 0, R.id.item_mine_VRedDot));
        assertEquals(View.GONE, menuVisibility(frag.mRvMenuFirst, 0, R.id.item_mine_IvIcon));
        assertEquals(6, frag.mRvMenuSecond.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, menuVisibility(frag.mRvMenuSecond, 5, R.id.item_mine_IvIcon));
    }

    @Test
    public void loggedInVipShowsMineInfo() throws Exception {
        start("u1");
        assertEquals(View.VISIBLE, frag.mClAccountInfo.getVisibility());
        assertEquals("小美", frag.mTvName.getText().toString());
        assertEquals("13800000000", frag.mTvPhone.getText().toString());
        assertEquals("金卡会员", frag.mTvGrade.getText().toString());
        // The VIP grade is tinted #FF4D4D and has a right-side drawable; index 2 of
        // getCompoundDrawables is the right one, in the order left, top, right, bottom.
        assertEquals(Color.parseColor("#FF4D4D"), frag.mTvGrade.getCurrentTextColor());
        assertNotNull(frag.mTvGrade.getCompoundDrawables()[2]);
        assertEquals("3", frag.mTvCouponNum.getText().toString());
        // The wallet text is a Spanned with two size spans: in ¥128.50 the symbol covers [0,1) and
        // the amount covers [1,7).
        Spanned wallet = (Spanned) frag.mTvWalletAmount.getText();
        assertEquals("¥128.50", wallet.toString());
        float density = aty.getResources().getDisplayMetrics().density;
        // The span sizes are compared in pixels, so the dp values are scaled by density; at
        // density 1.5, 14dp becomes 21 and 24dp becomes 36.
        assertEquals(Math.round(14 * density), wallet.getSpans(0, 1, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(Math.round(24 * density), wallet.getSpans(1, 7, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals("NO.8801", frag.mTvMyCustomCard.getText().toString());
        assertEquals(View.VISIBLE, menuVisibility(frag.mRvMenuFirst, 0, R.id.item_mine_VRedDot));
        assertEquals(View.INVISIBLE, menuVisibility(frag.mRvMenuFirst, 2, R.id.item_mine_VRedDot));
    }

    @Test
    public void loggedInMemberWithoutCardShowsPlainGrade() throws Exception {
        start("u2");
        assertEquals("普通会员", frag.mTvGrade.getText().toString());
        // A plain member gets no right drawable, and without a card the card row is GONE rather
        // than left empty.
        assertNull(frag.mTvGrade.getCompoundDrawables()[2]);
        assertEquals(View.GONE, frag.mLlMyCustomCard.getVisibility());
        assertEquals(View.INVISIBLE, menuVisibility(frag.mRvMenuFirst, 0, R.id.item_mine_VRedDot));
    }

    @Test
    public void unknownUserGetsReadableError() throws Exception {
        start("u9");
        // The backend's 401 reaches ErrorResumeHandler, which turns it into 服务器错误(401) shown as a
        // toast, and the profile stays unset.
        assertEquals("服务器错误(401)", ShadowToast.getTextOfLatestToast());
        assertNull(frag.mineEntity);
    }

    @Test
    public void accountEntriesNeedLoginThenOpenTheirPages() throws Exception {
        start(null);
        // While logged out, account entries open LoginAty instead of their own pages.
        assertEquals(LoginAty.class.getName(), click(R.id.mine_LlCoupon).getComponent().getClassName());
        frag.mRvMenuFirst.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());

        // Only the session is stored, with no broadcast, so the entries must read the login state
        // at click time.
        TestSupport.login("u1", "13800000000", MD5_123456);
        Intent coupon = click(R.id.mine_LlCoupon);
        assertEquals(WebAty.class.getName(), coupon.getComponent().getClassName());
        // The coupon page is a WebAty that receives the coupon_url string as its url extra.
        assertEquals(aty.getString(R.string.coupon_url), coupon.getStringExtra("url"));
        assertEquals(MinePackListAty.class.getName(), click(R.id.mine_LlPack).getComponent().getClassName());
        assertEquals(MineWalletAty.class.getName(), click(R.id.mine_TvWalletCheck).getComponent().getClassName());
        assertEquals(MineResetNameAty.class.getName(), click(R.id.mine_TvChangeNickName).getComponent().getClassName());
        assertEquals(MyCustomCardAty.class.getName(), click(R.id.mine_LlMyCustomCard).getComponent().getClassName());
    }

    @Test
    public void servicePhoneDialsWhileLoggedOut() throws Exception {
        start(null);
        // Dialing needs no login, and ACTION_DIAL opens the dialer with the number filled in
        // without needing a call permission.
        Intent dial = click(R.id.mine_LlCallPhone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + aty.getString(R.string.service_phone), dial.getDataString());
    }

    @Test
    public void settingsIconOpensSettingsForResult() throws Exception {
        start(null);
        aty.findViewById(R.id.titlebar_IvRight2).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(SettingAty.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(11, settings.requestCode);
        assertNotNull(settings.intent.getBundleExtra("params"));
        assertNotNull(settings.intent.getBundleExtra("extras"));
    }

    @Test
    public void scrollingFadesTitleBarIn() throws Exception {
        start(null);
        int main = aty.getResources().getColor(R.color.c_main);
        assertEquals(0f, frag.mTitleBar.getTvTitle().getAlpha(), 0f);
        // At 16 px the fade is a quarter done: the title alpha is 0.25 and the background alpha is
        // a quarter of the main color's, for example 255/4 = 63, with a tolerance of 1 for
        // rounding.
        frag.mSvMain.scrollTo(0, 16);
        assertEquals(0.25f, frag.mTitleBar.getTvTitle().getAlpha(), 0.001f);
        assertEquals(Color.alpha(main) / 4, Color.alpha(((ColorDrawable) frag.mTitleBar.getBackground()).getColor()), 1);
        // 100 px is past the full fade, so the title is opaque and the background is back to the
        // exact main color.
        frag.mSvMain.scrollTo(0, 100);
        assertEquals(1f, frag.mTitleBar.getTvTitle().getAlpha(), 0f);
        assertEquals(main, ((ColorDrawable) frag.mTitleBar.getBackground()).getColor());
    }

    @Test
    public void loginBroadcastsRefreshTheTab() throws Exception {
        start(null);
        TestSupport.login("u1", "13800000000", MD5_123456);
        // The session is stored first, and then the success broadcast makes the tab reload;
        // waitFor is needed because the profile request completes in the background.
        LoginResultReceiver.sendLoginSuccessBroadcast(MddApp.getInstance(), null);
        TestSupport.waitFor(() -> frag.mineEntity != null);
        assertEquals(View.VISIBLE, frag.mClAccountInfo.getVisibility());
        assertEquals("3", frag.mTvCouponNum.getText().toString());

        LoginResultReceiver.sendLogoutBroadcast(MddApp.getInstance(), null);
        // A single looper idle is enough here, unlike the login path, which had to wait for a
        // request; afterwards the tab has cleared the profile and reset the counts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(frag.mineEntity);
        assertEquals(View.VISIBLE, frag.mTvLogin.getVisibility());
        assertEquals("0", frag.mTvCouponNum.getText().toString());
    }
}

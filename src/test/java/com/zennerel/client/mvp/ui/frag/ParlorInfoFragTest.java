/*
 * Robolectric tests of ParlorInfoFrag inside BeautyParlorDetailAty, started with shop id bp7 and
 * an HTML intro. They cover the intro shown in its WebView, the title bar fading with scroll and
 * the qualifications row.
 */
package com.zennerel.client.mvp.ui.frag;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.zennerel.android.jlfcq.R;
import com.zennerel.client.mvp.ui.aty.BeautyParlorDetailAty;
import com.zennerel.client.mvp.ui.aty.BeautyParlorQualificationsAty;
import com.zennerel.client.view.titlebar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParlorInfoFragTest {
    private BeautyParlorDetailAty aty;
    private ParlorInfoFrag frag;

    @Before
    public void setUp() {
        aty = Robolectric.buildActivity(BeautyParlorDetailAty.class, new Intent()
                .putExtra("bpId", "bp7").putExtra("info", "<p>店铺介绍</p>")).setup().get();
        frag = (ParlorInfoFrag) aty.getSupportFragmentManager().findFragmentById(R.id.beauty_detail_FlContent);
    }

    private String shownHtml() {
        // Reads back the HTML most recently loaded into the WebView through loadDataWithBaseURL.
        return shadowOf(frag.mTvBpInfo).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void introShowsBeforeAndAfterTheViewExists() {
        // The extra given before the view existed is shown once the view is created; a later
        // update replaces it, but an empty string leaves the last text in place.
        assertEquals("<p>店铺介绍</p>", shownHtml());
        frag.updateInfo("<p>新介绍</p>");
        assertEquals("<p>新介绍</p>", shownHtml());
        frag.updateInfo("");
        assertEquals("<p>新介绍</p>", shownHtml());
    }

    @Test
    public void scrollFlagReachesTheTitleBar() {
        TitleBar titleBar = aty.findViewById(R.id.beauty_detail_TitleBar);
        // A 5000 px minimum height inside an 800 px screen gives the scroll view room to move 300
        // px.
        frag.mTvBpInfo.setMinimumHeight(5000);
        View root = aty.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The background alpha is 0 at the top and 255 after scrolling 300 px, and it returns to 0
        // on the way back.
        assertEquals(0, ((ColorDrawable) titleBar.getBackground()).getAlpha());
        frag.mNSMain.scrollTo(0, 300);
        assertEquals(255, ((ColorDrawable) titleBar.getBackground()).getAlpha());
        frag.mNSMain.scrollTo(0, 0);
        assertEquals(0, ((ColorDrawable) titleBar.getBackground()).getAlpha());
    }

    @Test
    public void qualificationsRowOpensWithBpId() {
        aty.findViewById(R.id.Qualifications_LlInto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(BeautyParlorQualificationsAty.class.getName(), next.getComponent().getClassName());
        // The shop id from the activity's Intent is passed on to the qualifications page.
        assertEquals("bp7", next.getStringExtra("bpId"));
    }
}

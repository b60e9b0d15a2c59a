/*
 * Checks ServiceApi requests end to end against an OkHttp MockWebServer. It covers paths,
 * parameters and session headers, the readable errors for failing replies, header changes after a
 * new login, and HTTP logging gated on the debuggable flag. Each test first points the API at the
 * server under /v2/ and stores user u1's session.
 */
package com.zennerel.client.netwrok;

import android.content.pm.ApplicationInfo;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.zennerel.client.TestSupport;
import com.zennerel.client.app.MddApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Because the base path is /v2/, every endpoint path is expected under /v2/.
        TestSupport.useServer("http://127.0.0.1:" + server.getPort() + "/v2/");
        TestSupport.login("u1", "13800000000", "md5a");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the call against a reply and gives the request the server got. */
    private RecordedRequest call(Observable<?> call) throws Exception {
        // The reply is queued before subscribing, since MockWebServer answers requests with its
        // queued responses in order; {} is the smallest JSON object.
        server.enqueue(new MockResponse().setBody("{}"));
        // toBlocking().first() waits for the first item, so the request has completed before
        // takeRequest reads it.
        assertNotNull(call.toBlocking().first());
        return server.takeRequest();
    }

    private String errorOf(Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            // toBlocking rethrows a checked error wrapped in a RuntimeException, so the cause is
            // the Exception made by ErrorResumeHandler, and its message is the readable text.
            return e.getCause().getMessage();
        }
        throw new AssertionError("no error");
    }

    @Test
    public void everyCallSendsItsPathParametersAndHeaders() throws Exception {
        Object[][] calls = {
                {ServiceApi.getQuickUseState("b1"), "/v2/quick/useState", "beautician_id=b1"},
                {ServiceApi.getBeauticianBookTimeByRange("b1", "s1", "sys"), "/v2/beautician/bookTimeByRange", "flag=sys"},
                {ServiceApi.getBeauticianQuickChose("b1", 90), "/v2/beautician/quickChose", "duration=90"},
                {ServiceApi.getBeauticianBookTime("b1", "s1"), "/v2/beautician/bookTime", "store_id=s1"},
                {ServiceApi.getDirectChose(2, 5), "/v2/direct/chose", "page=2"},
                {ServiceApi.getDirectChoseCheck("b1"), "/v2/direct/choseCheck", "beautician_id=b1"},
                {ServiceApi.createOnlineOrderOne("b1", "[]", "1", 5, 6, "d", "n", "m", "1.0", "2.0", "a"), "/v2/order/onlineOne", "address_id=6"},
                {ServiceApi.createOnlineOrderMulti("b1", "[]", "1", 5, 6, "d", "n", "m", "1.0", "2.0", "a"), "/v2/order/onlineMulti", "lat=2.0"},
                {ServiceApi.commitQuickOrder("b1", "[]", "misc", 5, "d", "n", "m", "7"), "/v2/quick/commit", "source=misc"},
                {ServiceApi.createDirectOrder("b1", "[]", "1", 5, 6, "d", "n", "m", "1.0", "2.0"), "/v2/order/direct", "lng=1.0"},
                {ServiceApi.getAgreement("s1", 3), "/v2/agreement", "city_id=3"},
                {ServiceApi.getHelpCentre(), "/v2/help/centre", "app_code=CQJLF001"},
                {ServiceApi.getMineCouponList("u1", 1, 2), "/v2/mine/couponList", "user_id=u1"},
                {ServiceApi.getMineInfo("u1"), "/v2/mine/info", "user_id=u1"}};
        for (Object[] c : calls) {
            RecordedRequest request = call((Observable<?>) c[0]);
            assertEquals(c[1], request.getRequestUrl().encodedPath());
            // The query and the form body are joined so a parameter matches wherever the call
            // sends it; for a GET the body is empty.
            String params = request.getRequestUrl().query() + "&" + request.getBody().readUtf8();
            // Besides the row's own parameter, both appcode and app_code must be present, and the
            // assertion message shows the full string on failure.
            assertTrue(params, params.contains((String) c[2]) && params.contains("appcode=CQJLF001") && params.contains("app_code=CQJLF001"));
            assertEquals("u1", request.getHeader("userId"));
            assertEquals("13800000000", request.getHeader("userMobile"));
            assertEquals("md5a", request.getHeader("userMD5Password"));
            assertEquals("CQJLF001", request.getHeader("APPCODE"));
            // NETWORKSTATUS must be non-empty and contain only printable ASCII, 0x20 through 0x7e.
            assertTrue(request.getHeader("NETWORKSTATUS").matches("[\\x20-\\x7e]+"));
        }
    }

    @Test
    public void failuresGiveReadableErrors() throws Exception {
        // Three failure kinds come in turn: a 500 status, a non-JSON body, and then a refused
        // connection once the server is shut down, matching ErrorResumeHandler's three branches.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("服务器错误(500)", errorOf(ServiceApi.getHelpCentre()));
        server.enqueue(new MockResponse().setBody("<html>"));
        assertEquals("数据解析失败", errorOf(ServiceApi.getHelpCentre()));
        server.shutdown();
        assertEquals("网络连接失败，请检查网络", errorOf(ServiceApi.getHelpCentre()));
    }

    @Test
    public void newUserHeadersAfterTheUserChanges() throws Exception {
        assertEquals("u1", call(ServiceApi.getHelpCentre()).getHeader("userId"));
        // Replacing the session between calls must change the next request's headers, so the
        // headers are read for each request and not fixed when the client is built.
        TestSupport.login("u2", "13900000000", "md5b");
        RecordedRequest request = call(ServiceApi.getHelpCentre());
        assertEquals("u2", request.getHeader("userId"));
        assertEquals("md5b", request.getHeader("userMD5Password"));
    }

    @Test
    public void httpLogGoesToLoggerOnlyWhenDebuggable() throws Exception {
        final List<String> logged = new ArrayList<>();
        // This adapter accepts every priority and collects every message, so any HTTP log written
        // through Logger is seen.
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                logged.add(message);
            }
        });
        // Clearing the flag first and then setting it checks both sides: no log while the app is
        // not debuggable, and a log naming the path once it is, using the same bit
        // DebugUtils.isDebug tests.
        MddApp.getInstance().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        call(ServiceApi.getHelpCentre());
        assertTrue(logged.isEmpty());
        MddApp.getInstance().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        call(ServiceApi.getHelpCentre());
        assertTrue(logged.toString(), logged.toString().contains("/v2/help/centre"));
    }
}

/*
 * Checks the vivo report end to end against a MockWebServer. setUp starts the server, points
 * ym.network.baseUrl at it and seeds ANDROID_ID. The report helper queues an answer, triggers a
 * report, checks the request line, waits for a new vivo log line and returns the parsed JSON body.
 * The tests cover the body fields, the order of identifier fallbacks and the logged success or
 * failure text.
 */
package com.ym.sdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ym.sdk.vivo.presenter.ReportPresenterImpl;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportPresenterImplTest {

    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must be set before any report is made. The trailing slash lets userReqJson resolve to
        // /applets-trd/vivo/userReqJson.
        System.setProperty("ym.network.baseUrl", server.url("/applets-trd/vivo/").toString());
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Reports, waits for the logged answer and returns the body that reached the server. */
    private JsonObject report(String oaId, MockResponse answer) throws Exception {
        server.enqueue(answer);
        // Counts the vivo logs already present so the wait below notices a new line even after an
        // earlier report in the same test.
        int logged = ShadowLog.getLogsForTag("vivo").size();
        new ReportPresenterImpl().reportUserAction(app, oaId, ReportPresenterImpl.CV_TYPE_RETENTION);
        // Waits up to 5 seconds. On timeout it returns null and the next line fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /applets-trd/vivo/userReqJson HTTP/1.1", request.getRequestLine());
        // Each round idles the main looper, where the result is delivered, and the loop gives up
        // after about 5 seconds.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("vivo").size() == logged; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
    }

    @Test
    public void reportsOaidAndLogsStatus() throws Exception {
        JsonObject body = report("oaid", new MockResponse().setBody("{\"status\": 7}"));
        // Gson reads this lenient JSON with unquoted names and single quotes. A present OAID gives
        // userIdType 3, and CV_TYPE_RETENTION shows up as cvType 6.
        assertEquals(new Gson().fromJson("{userId: 'oaid', userIdType: 3, pkgName: 'org.robolectric.default',"
                + " androidId: 'aid', cvType: 6, srcType: 1, adId: 0, channelType: 1}", JsonObject.class), body);
        // Success is logged with the status taken from the answer, here 7.
        assertEquals("vivo激活上报成功:7", ShadowLog.getLogsForTag("vivo").get(0).msg);
    }

    @Test
    public void missingOaidFallsToImeiThenAndroidId() throws Exception {
        // READ_PHONE_STATE is not granted, so the IMEI lookup yields nothing and ANDROID_ID "aid"
        // is sent with userIdType 4.
        JsonObject body = report("", new MockResponse().setBody("{}"));
        assertEquals("aid", body.get("userId").getAsString());
        assertEquals(4, body.get("userIdType").getAsInt());

        // Granting the permission and setting a device ID makes the IMEI available for the next
        // report.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei");
        // The literal string "null" counts as a missing OAID, so the IMEI is sent with userIdType
        // 1.
        body = report("null", new MockResponse().setBody("{}"));
        assertEquals("imei", body.get("userId").getAsString());
        assertEquals(1, body.get("userIdType").getAsInt());
    }

    @Test
    public void httpErrorIsLoggedAsFailure() throws Exception {
        // A 500 reply reaches the error path as an HttpException rather than a parsed bean.
        report("oaid", new MockResponse().setResponseCode(500));
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("vivo").get(0);
        assertEquals(Log.ERROR, log.type);
        // A failure is logged at error level with the exception's toString after the prefix.
        assertEquals("vivo激活上报失败:retrofit2.adapter.rxjava2.HttpException: HTTP 500 Server Error", log.msg);
    }
}

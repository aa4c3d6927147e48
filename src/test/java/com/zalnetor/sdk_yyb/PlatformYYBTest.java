/*
 * Tests Platform_YYB and YSDKCallback against the stub YSDK and GDT classes. Every test gets a
 * fresh platform on a real activity, with a listener that records "code payload" strings, and
 * answers() drains the main looper, where the stubs post their replies, before handing those
 * strings back. Outcomes are read from event codes, Share logs, a private field and the
 * killed-process record.
 */
package com.zalnetor.sdk_yyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.zalnetor.android_sdk_core.ProductItem;
import com.zalnetor.android_sdk_core.RoleInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PlatformYYBTest {
    /**
     * orderId o-1 is the payload of every pay event, and the non-empty ZoneId and GoodsTokenUrl
     * keep the stub buyGoods from answering flag 4002.
     */
    private static final String ORDER = "{\"productName\":\"60 gems\",\"ProductAmount\":\"6\",\"orderId\":\"o-1\","
            + "\"ZoneId\":\"1\",\"GoodsTokenUrl\":\"goods-token\"}";

    private final List<String> events = new ArrayList<>();
    private Platform_YYB platform;

    @Before
    public void start() {
        // The stand-in keeps its login record in static state, which outlives a test.
        YSDKApi.logout();
        platform = new Platform_YYB();
        platform.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        platform.setBoardcast((code, payload) -> events.add(code + " " + payload));
        platform.onCreate(null);
    }

    /**
     * Runs the posted tasks so callbacks fire in posting order, then returns a copy and clears the
     * list, so each call sees only the events since the last one.
     */
    private List<String> answers() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> got = new ArrayList<>(events);
        events.clear();
        return got;
    }

    /**
     * Requires exactly one event, with code 1; substring(2) drops the "1 " prefix and the rest is
     * parsed as the login JSON.
     */
    private JSONObject login(String state) throws JSONException {
        platform.onLogin(state);
        List<String> got = answers();
        assertEquals(1, got.size());
        assertTrue(got.get(0), got.get(0).startsWith("1 "));
        return new JSONObject(got.get(0).substring(2));
    }

    @Test
    public void logsInByChannel() throws JSONException {
        // State "1" is WeChat, reported as yybType "2"; its open key is the access token, and
        // verification holds JSON with the open id.
        JSONObject wx = login("1");
        assertEquals("2", wx.getString("yybType"));
        assertEquals(wx.getString("Token_WX_Access"), wx.getString("yybOpenkey"));
        assertEquals(wx.getString("Token_WX_Access"), wx.getString("AccessToken"));
        assertEquals(wx.getString("Token_WX_Refresh"), wx.getString("RefreshToken"));
        assertEquals(wx.getString("yybOpenId"),
                new JSONObject(wx.getString("verification")).getString("open_id"));

        // Drops the stub's record, so the next login starts afresh.
        YSDKApi.logout();
        // State "2" is QQ, reported as yybType "1"; its open key is the pay token, not the access
        // token.
        JSONObject qq = login("2");
        assertEquals("1", qq.getString("yybType"));
        assertEquals(qq.getString("Token_QQ_Pay"), qq.getString("yybOpenkey"));
        assertEquals(qq.getString("Token_QQ_Access"), qq.getString("AccessToken"));
        assertEquals(qq.getString("yybOpenId"), qq.getString("uid"));
    }

    @Test
    public void logsInAgainFromTheStoredRecordOfTheSameChannelOnly() throws JSONException {
        String openId = login("1").getString("yybOpenId");
        // A fresh sign-in would bring a new open id.
        assertEquals(openId, login("1").getString("yybOpenId"));
        // The stored record is WeChat, so QQ signs in anew with another open id.
        JSONObject qq = login("2");
        assertEquals("1", qq.getString("yybType"));
        assertFalse(openId.equals(qq.getString("yybOpenId")));
    }

    @Test
    public void logsOutAndExits() throws JSONException {
        login("1");
        platform.onLogout();
        platform.exitGame();
        assertEquals(Arrays.asList("20 ", "50 "), answers());
        // The stub reports flag -1 only when it holds no record, so a non-zero flag shows that
        // logout or exit cleared the YSDK login.
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        assertTrue(record.flag != 0);
    }

    @Test
    public void loginResultsOtherThanSuccess() {
        // State "3" is neither channel and yields no event.
        platform.onLogin("3");
        assertEquals(Arrays.asList(), answers());

        YSDKCallback callback = new YSDKCallback((code, payload) -> events.add(code + " " + payload));
        for (int flag : new int[] {1001, 2002, 3105, 7}) {
            UserLoginRet ret = new UserLoginRet();
            ret.flag = flag;
            callback.sUserListener.OnLoginNotify(ret);
        }
        for (int flag : new int[] {3301, 0}) {
            WakeupRet ret = new WakeupRet();
            ret.flag = flag;
            callback.sUserListener.OnWakeupNotify(ret);
        }
        // Login flags 1001 and 2002 reach the game as event 2 carrying the flag, 3105 arrives as a
        // logout (20) and any other flag as event 3; wakeup flag 3301 is also a logout, and wakeup
        // flag 0 sends nothing.
        assertEquals(Arrays.asList("2 1001", "2 2002", "20 ", "3 7", "20 "), answers());
    }

    @Test
    public void reportsTheRoleAtLogin() throws Exception {
        // The parsed role is read back from the private roleInfo field by reflection.
        platform.LoginSendData("{\"roleId\":\"r1\",\"roleLevel\":\"12\",\"chapter\":\"3\"}");
        Field field = Platform_YYB.class.getDeclaredField("roleInfo");
        field.setAccessible(true);
        RoleInfo role = (RoleInfo) field.get(platform);
        assertEquals("r1", role.get_roleID());
        assertEquals(12, role.get_roleLevel());
        assertEquals("3", role.get_chapter());
    }

    @Test
    public void paysWithThePayIconAndAnswersUnpaid() throws JSONException {
        login("1");
        // The stand-in answers flag 4002 (event 12) when the picture bytes are missing.
        platform.onPay(ORDER);
        // The icon is supplied, so the stub leaves the order unpaid (payState 1), which arrives as
        // event 11.
        assertEquals(Arrays.asList("11 o-1"), answers());

        try {
            platform.onPay("{\"productName\":\"60 gems\"");
            fail("bad JSON must throw");
        } catch (JSONException expected) {
        }
        assertEquals(Arrays.asList(), answers());
    }

    @Test
    public void payResults() throws JSONException {
        YSDKCallback callback = new YSDKCallback((code, payload) -> events.add(code + " " + payload));
        callback.productItem = new ProductItem(ORDER);
        // Rows are {ret, flag, payState}. With ret 0 the pay state decides: 0 and -1 give 10, 1
        // gives 11, and 2 or the unknown 9 give 12. With ret 1 the flag decides: 4001 gives 11,
        // while 4002, 3100 and 9 give 12.
        int[][] rets = {{0, 0, 0}, {0, 0, -1}, {0, 0, 1}, {0, 0, 2}, {0, 0, 9},
                {1, 4001, 0}, {1, 4002, 0}, {1, 3100, 0}, {1, 9, 0}};
        for (int[] r : rets) {
            PayRet ret = new PayRet();
            ret.ret = r[0];
            ret.flag = r[1];
            ret.payState = r[2];
            callback.sPayListener.OnPayNotify(ret);
        }
        assertEquals(Arrays.asList("10 o-1", "10 o-1", "11 o-1", "12 o-1", "12 o-1",
                "11 o-1", "12 o-1", "12 o-1", "12 o-1"), answers());
    }

    @Test
    public void showsARewardedVideo() {
        platform.InitAdSDK();
        platform.InitAds("a1");
        // InitAds answers 84 once the load completes, and one show then yields 80, 83 and 82 in
        // that order.
        assertEquals(Arrays.asList("84 a1"), answers());
        platform.AdsShow("a1");
        assertEquals(Arrays.asList("80 a1", "83 a1", "82 a1"), answers());
    }

    @Test
    public void adsShowOnceUntilReloadedAndReportErrors() throws JSONException {
        platform.InitAdSDK();
        platform.InitAds("a2");
        platform.AdsShow("a2");
        answers();
        // A shown ad stays silent until it is reloaded, and ids never passed to InitAds are
        // ignored by show and load alike.
        platform.AdsShow("a2");
        platform.AdsShow("unknown");
        platform.AdsRequestLoad("unknown");
        assertEquals(Arrays.asList(), answers());
        platform.AdsRequestLoad("a2");
        platform.AdsShow("a2");
        assertEquals(Arrays.asList("84 a2", "80 a2", "83 a2", "82 a2"), answers());

        // An empty id fails the stub load with code 4001. The error event has a two-digit code,
        // hence substring(3), and its JSON names the id and an errCode-prefixed message.
        platform.InitAds("");
        List<String> got = answers();
        assertEquals(1, got.size());
        JSONObject error = new JSONObject(got.get(0).substring(3));
        assertEquals("", error.getString("adId"));
        assertTrue(error.getString("errorMsg").startsWith("errCode:"));
    }

    @Test
    public void sharesAndLogsTheAnswer() {
        // After initCallback each share answer is logged under tag Share: the bitmap share to a QQ
        // friend succeeds and the null-bitmap Share fails, each naming its ext info.
        YSDKShare share = new YSDKShare();
        share.initCallback();
        share.shareToQQFriend(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "title", "desc", "ext-1");
        share.Share(null, "title", "desc", "ext-2");
        answers();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Share");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("分享成功") && logs.get(0).msg.contains("QQFriend")
                && logs.get(0).msg.contains("ext-1"));
        assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("分享失败") && logs.get(1).msg.contains("ext-2"));
    }

    @Test
    public void antiAddictionEndsTheProcessOnce() {
        AntiAddictRet ret = new AntiAddictRet();
        ret.type = 1;
        YSDKCallback.executeInstruction(ret);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        ret.type = 2;
        YSDKCallback.executeInstruction(ret);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        ShadowProcess.clearKilledProcesses();
        YSDKCallback.executeInstruction(ret);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void crashReportExtras() {
        // The extra message ends in " on " and a date-time to the second, and no extra data is
        // given.
        YSDKCallback callback = new YSDKCallback(null);
        assertTrue(callback.sBuglyListener.OnCrashExtMessageNotify()
                .matches(".* on \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertNull(callback.sBuglyListener.OnCrashExtDataNotify());
    }
}

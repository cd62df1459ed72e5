package cn.com.jt11.trafficnews.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings store, the back end's URLs and the checks every request makes of a reply. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    @Test
    public void everyUrlNameIsBuiltFromTheBackendSetting() {
        String backend = System.getProperty("trafficnews.backend", "http://localhost:18480");
        assertEquals(backend + "/api", SharedPrefs.apiUrl);
        assertEquals(backend + "/api/course", SharedPrefs.courseUrl);
        assertEquals(backend, SharedPrefs.upgradeUrl);
        assertEquals(backend, SharedPrefs.mobileUrl);
        for (String url : new String[]{SharedPrefs.API_URL, SharedPrefs.BASE_URL, SharedPrefs.baseUrl, SharedPrefs.BUrl,
                SharedPrefs.UC_BASE_URL, SharedPrefs.uc_news, Api.API_URL, ApiConfig.BASE_URL, ApiConstants.BASE_URL,
                Constants.BASE_URL, AppContants.apiUrl}) {
            assertEquals(SharedPrefs.apiUrl, url);
        }
        for (String url : new String[]{SharedPrefs.COURSE_URL, SharedPrefs.COURSE_API_URL, SharedPrefs.API_BASE_URL,
                SharedPrefs.STUDY_BASE_URL, SharedPrefs.xueTangUrl}) {
            assertEquals(SharedPrefs.courseUrl, url);
        }
    }

    @Test
    public void replyChecksAcceptJsonAndSuccessByResultCode() {
        assertTrue(SharedPrefs.isSuccessResponse("{\"resultCode\":\"1000\",\"data\":{}}"));
        assertTrue(SpUtils.isSuccess("{\"resultCode\":1000}"));
        // A reply with another code is valid JSON, so its code and text reach the failure path.
        assertFalse(SharedPrefs.isSuccessResponse("{\"resultCode\":\"300006\",\"resultDesc\":\"登录失效\"}"));
        assertTrue(SharedPrefs.isValidJson("{\"resultCode\":\"300006\",\"resultDesc\":\"登录失效\"}"));
        for (String notAnObject : new String[]{null, "", "<html>502</html>", "[1,2]", "{\"resultCode\":"}) {
            assertFalse(SharedPrefs.isValidJson(notAnObject));
            assertFalse(SharedPrefs.isSuccessResponse(notAnObject));
        }
    }

    @Test
    public void valuesWrittenByOneScreenAreReadUnderEveryName() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.init(app);
        SharedPrefs prefs = SharedPrefs.init(app);
        assertEquals("", SharedPrefs.getUserString(app, "userId"));
        assertEquals(-1, prefs.getIntOrMinusOne("islogin"));
        assertEquals(0, SpUtils.getInstance().getInt("islogin"));

        prefs.putString("userId", "u42");
        prefs.putInt("islogin", 1);
        assertEquals("u42", SharedPrefs.getUserString(app, "userId"));
        assertEquals("u42", SpUtils.get(app, "userId"));
        assertEquals("u42", SharedPrefs.getInstance().getString2("userId"));
        assertEquals(1, SpUtils.getInstance(app).getInt("islogin"));
    }
}

package cn.com.jt11.trafficnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import cn.com.jt11.trafficnews.common.download.DownloadRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build links the app's resources into R and the resource APK, and runs first-commit code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void resourcesLinkAndDownloadRequestsCompareByUrl() {
        assertEquals("交通安全", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals(new DownloadRequest("http://a/1.apk", null), new DownloadRequest("http://a/1.apk", null));
        assertNotEquals(new DownloadRequest("http://a/1.apk", null), new DownloadRequest("http://a/2.apk", null));
    }
}

/*
 * Sends failure reports through this repository's single FailReporter; no result comes back to the
 * caller.
 */
package cn.com.jt11.trafficnews.data.repository;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.FailReporter;

import java.util.Map;

public class FailRepository {
    private FailReporter reporter = new FailReporter();

    @SuppressLint("NewApi")
    public void reportFail(String url, Map data) {
        reporter.reportFail(url, data);
    }
}

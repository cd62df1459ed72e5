package cn.com.jt11.trafficnews.utils;

import androidx.core.content.FileProvider;

/**
 * Bugly 使用的 FileProvider
 */
public class BuglyFileProvider extends FileProvider {
}

package cn.com.jt11.trafficnews.common.http.nohttp;

/**
 * The same log as {@link HttpLogger}, under the name some callers use.
 */
public class NoHttpLog extends HttpLogger {
}

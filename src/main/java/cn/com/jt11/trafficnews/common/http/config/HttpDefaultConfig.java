/*
 * newCall checks the url, then picks where the parameters go. It joins the shared headers with the
 * request's own, builds the body and hands the result to one OkHttp client. That client is the
 * only state kept; it is built once, from the first configuration passed in, and reused for every
 * later call.
 */
package cn.com.jt11.trafficnews.common.http.config;

import cn.com.jt11.trafficnews.common.http.nohttp.FormFile;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpConfig;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * The network executor: turns a {@link Request} into an OkHttp call, with the configured timeouts,
 * headers and cookies. A body of the request's own goes as JSON and its parameters in the url; else
 * a GET puts the parameters in the url and a POST sends them as a form, multipart when it has files.
 */
public class HttpDefaultConfig {

    /**
     * The content type used when a request carries a body of its own.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client;

    public Call newCall(Request<?> request, NoHttpConfig config) throws IOException {
        // A null url, or one that HttpUrl cannot parse as http or https, ends in an IOException
        // before anything else is built.
        HttpUrl parsed = request.getUrl() == null ? null : HttpUrl.parse(request.getUrl());
        if (parsed == null) {
            throw new IOException("Not an http url: " + request.getUrl());
        }
        // Examples: a GET cannot have a body, so its parameters go into the url. A POST with its
        // own body also puts them into the url. A POST without a body sends them in the form.
        boolean paramsInUrl = !request.getMethod().allowRequestBody() || request.getBody() != null;
        HttpUrl.Builder url = parsed.newBuilder();
        if (paramsInUrl) {
            // Each parameter is an array whose [0] is the name and [1] is the value.
            for (String[] param : request.getParams()) {
                url.addQueryParameter(param[0], param[1]);
            }
        }
        Headers.Builder headers = new Headers.Builder();
        // The shared headers go first and the request's headers second; since addAll removes a
        // name before adding it, the request's value wins on a shared name.
        addAll(headers, config.getHeaders());
        addAll(headers, request.getHeaders());
        RequestBody body = null;
        // Methods that take no body get null, which OkHttp requires for methods like GET.
        if (request.getMethod().allowRequestBody()) {
            body = request.getBody() != null ? RequestBody.create(JSON, request.getBody()) : formBody(request);
        }
        okhttp3.Request built = new okhttp3.Request.Builder()
                .url(url.build())
                .headers(headers.build())
                .method(request.getMethod().name(), body)
                .build();
        // The call is created but not yet run; the caller executes or enqueues it.
        return client(config).newCall(built);
    }

    private static RequestBody formBody(Request<?> request) {
        // With no files, the parameters are sent url-encoded.
        if (request.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : request.getParams()) {
                form.add(param[0], param[1]);
            }
            return form.build();
        }
        // A request with files becomes multipart/form-data, with text parts first and file parts
        // after them.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] param : request.getParams()) {
            multipart.addFormDataPart(param[0], param[1]);
        }
        // Each file entry holds the part name at [0] and a FormFile at [1]; anything else fails
        // the casts.
        for (Object[] file : request.getFiles()) {
            FormFile formFile = (FormFile) file[1];
            multipart.addFormDataPart((String) file[0], formFile.getFileName(), formFile.getBody());
        }
        return multipart.build();
    }

    /** Header values may hold any text; one without a value is left out. */
    private static void addAll(Headers.Builder headers, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                // removeAll keeps one value per name. addUnsafeNonAscii accepts values outside
                // ASCII, such as Chinese text, which plain add would reject.
                headers.removeAll(entry.getKey()).addUnsafeNonAscii(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Synchronized, so that concurrent first calls build only one client; the timeouts and cookie
     * store of any later config are ignored.
     */
    private synchronized OkHttpClient client(NoHttpConfig config) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .cookieJar(config.getCookieStore() == null ? CookieJar.NO_COOKIES : config.getCookieStore())
                    .build();
        }
        return client;
    }
}

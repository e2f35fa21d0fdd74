/*
 * Singleton that builds OkGo POST requests carrying the caller's tag. post joins baseUrl and
 * serviceName with no separator, so baseUrl must end in "/". For example, a base from
 * server.url("/") plus "ad/census" gives /ad/census.
 */
package cc.pelvevia.novel.http;

import com.lzy.okgo.request.PostRequest;

public class HttpClient {
    /** The app's server: the census stand-in on this machine unless the server.url property says otherwise. */
    public static String baseUrl = System.getProperty("server.url", "http://127.0.0.1:8765/");
    private static final HttpClient sInstance = new HttpClient();

    public static HttpClient getInstance() {
        return sInstance;
    }

    public PostRequest post(String serviceName, String tag) {
        return new PostRequest(baseUrl + serviceName).tag(tag);
    }
}

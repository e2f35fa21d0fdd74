/*
 * Adapts OkGo's StringCallback to the server's reply format. onSuccess(String) parses the body
 * with org.json and passes code, msg and the info strings to the abstract three-argument
 * onSuccess. A body that is not a JSON object, or has no numeric code, is logged and dropped, and
 * failed requests are only logged.
 */
package cc.pelvevia.novel.http;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the server's reply {"code": …, "msg": …, "info": […]} and hands it to onSuccess. */
public abstract class HttpCallback extends StringCallback {

    public abstract void onSuccess(int code, String msg, String[] info);

    @Override
    public void onSuccess(String body) {
        int code;
        String msg;
        String[] info;
        try {
            JSONObject reply = new JSONObject(body);
            code = reply.getInt("code");
            // A missing msg becomes null, not an empty string.
            msg = reply.optString("msg", null);
            JSONArray array = reply.optJSONArray("info");
            // A missing or non-array info gives an empty array, never null: {"code":200} arrives
            // as 200, null and a zero-length array.
            info = new String[array == null ? 0 : array.length()];
            for (int i = 0; i < info.length; i++) {
                info[i] = array.getString(i);
            }
        } catch (JSONException e) {
            Log.e("HttpCallback", "unreadable reply: " + body, e);
            return;
        }
        // Kept outside the try, so a JSONException thrown inside a subclass's handler is not
        // logged as an unreadable reply.
        onSuccess(code, msg, info);
    }

    @Override
    public void onError(Exception e) {
        Log.e("HttpCallback", "request failed", e);
    }
}

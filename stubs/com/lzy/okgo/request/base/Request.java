// Replacement for OkGo's base request (OkGo is not on Maven Central), over OkHttp: form fields posted off the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class Request<R extends Request<R>> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final okhttp3.Request.Builder mBuilder;
    private final FormBody.Builder mForm = new FormBody.Builder();

    protected Request(String url) {
        mBuilder = new okhttp3.Request.Builder().url(url);
    }

    public R tag(Object tag) {
        mBuilder.tag(tag);
        return (R) this;
    }

    public R params(String key, String value) {
        mForm.add(key, value);
        return (R) this;
    }

    /**
     * Unlike OkGo, this never calls onStart or onFinish on the callback; only onSuccess or onError
     * runs, once, on the main looper.
     */
    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(mBuilder.post(mForm.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    main.post(() -> callback.onSuccess(body));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}

// Replacement for OkGo's string callback (OkGo is not on Maven Central): the reply body as text, on the main looper.
package com.lzy.okgo.callback;

public abstract class StringCallback {
    /**
     * Here onSuccess gets the body string, where OkGo passes a Response that wraps it.
     */
    public abstract void onSuccess(String body);

    public abstract void onError(Exception e);
}

package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** Replacement for OkGo's POST request (OkGo is not on Maven Central). */
public class PostRequest extends Request {
    public PostRequest(String url) {
        super(url);
    }
}

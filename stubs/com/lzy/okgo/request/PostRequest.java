// Replacement for OkGo's POST request (OkGo is not on Maven Central).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest extends Request<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }
}

// Stand-in for com.lzy.okgo.model.Response (OkGo HTTP library): body, headers and failure of one call.
package com.lzy.okgo.model;

import okhttp3.Headers;

public final class Response<T> {
    private final T body;
    private final Headers headers;
    private final Throwable exception;

    public Response(T body, Headers headers, Throwable exception) {
        this.body = body;
        this.headers = headers == null ? Headers.of() : headers;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Headers headers() {
        return headers;
    }

    public Throwable getException() {
        return exception;
    }
}

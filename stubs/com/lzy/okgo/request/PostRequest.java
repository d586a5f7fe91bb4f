// Stand-in for com.lzy.okgo.request.PostRequest (OkGo HTTP library): a JSON POST run asynchronously on OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();
    private String json;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(HttpHeaders headers) {
        this.headers.put(headers);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /** Sends the request; the callback runs on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        // No global headers or params are added here, unlike OkGo, whose requests take in those
        // set on OkGo.getInstance().
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Only onSuccess or onError is called here; OkGo's own request also calls the callback's
        // onStart before sending and onFinish afterward.
        OkGo.CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new Response<T>(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response r) {
                try {
                    T body = callback.convertResponse(r);
                    deliver(r.isSuccessful() ? new Response<>(body, r.headers(), null)
                            : new Response<>(body, r.headers(), new IOException("HTTP " + r.code() + " " + r.message())),
                            r.isSuccessful());
                } catch (Throwable t) {
                    deliver(new Response<T>(null, r.headers(), t), false);
                } finally {
                    r.close();
                }
            }

            private void deliver(final Response<T> response, final boolean ok) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        });
    }
}

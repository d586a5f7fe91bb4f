// Stand-in for com.lzy.okgo.callback.AbsCallback (OkGo HTTP library): converts the raw reply and receives the result.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    /** Runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread, 2xx reply. */
    public abstract void onSuccess(Response<T> response);

    /** Main thread, network failure or non-2xx reply; response.getException() tells which. */
    public void onError(Response<T> response) {
    }
}

/*
 * Listener that a BaseRemote subclass reports to, with converted data on success or an error
 * message on failure.
 */
package com.zendarix.zendarix.data.remote.base;

import android.support.annotation.NonNull;

/**
 * 网络请求回调
 *
 * @param <D> 传递的类型
 */
public interface ICallback<D> {
    void onSuccess(@NonNull D data);

    void onFail(String e);
}

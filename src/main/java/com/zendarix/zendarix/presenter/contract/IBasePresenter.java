/*
 * Base presenter contract with a single no-argument start hook.
 */
package com.zendarix.zendarix.presenter.contract;

public interface IBasePresenter {
    void start();
}

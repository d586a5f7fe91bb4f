/*
 * Base view contract; T is the presenter type the view receives through setPresenter.
 */
package com.zendarix.zendarix.presenter.contract;

public interface IBaseView<T> {
    void setPresenter(T presenter);
}

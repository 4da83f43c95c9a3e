/*
 * Base class for presenters that holds the view handed to it by member injection; getView returns
 * null until injection has run.
 */
package com.app.spotted.base;

import javax.inject.Inject;

public abstract class BasePresenter<V extends BaseView> {

    @Inject
    V mView;

    protected V getView() {
        return mView;
    }
}

/*
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members the
 * app calls, with no Facebook server behind them.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

/*
 * Contract that every MVP view implements so presenters can show feedback as a snackbar, toast or
 * dialog, and hide the dialog again.
 */
package com.app.spotted.base;

public interface BaseView {

    void onShowSnack(String message);

    void onShowToast(String message);

    void onShowDialog(String message);

    void onHideDialog();
}

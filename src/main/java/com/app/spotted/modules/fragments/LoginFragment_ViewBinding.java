/*
 * Binds LoginFragment's Facebook button and routes its clicks to entrar. The constructor finds the
 * button by id and casts it to RelativeLayout. It keeps the view so it can attach a debouncing
 * click listener, which unbind then removes. unbind also nulls the field and throws if called
 * twice.
 */
package com.app.spotted.modules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.spotted.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View mBtnLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Missing id throws, and the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnLoginFacebook, "field 'mBtnLogin' and method 'entrar'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLoginFacebook, "field 'mBtnLogin'", RelativeLayout.class);
    mBtnLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so rapid taps do not call entrar repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entrar();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;

    // Removing the listener stops later clicks from calling entrar on a fragment whose bindings
    // are cleared.
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
  }
}

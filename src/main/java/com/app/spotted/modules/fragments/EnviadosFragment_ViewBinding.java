/*
 * Binds four views of the sent-spotteds layout into an EnviadosFragment's fields and later clears
 * them. The constructor looks up each view by id under the given root and casts it to the field's
 * type. unbind nulls the same fields, and it may run only once per binding.
 */
package com.app.spotted.modules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.spotted.R;

public class EnviadosFragment_ViewBinding implements Unbinder {
  private EnviadosFragment target;

  @UiThread
  public EnviadosFragment_ViewBinding(EnviadosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_meus_spotteds, "field 'mProgress'", ProgressBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_meus_spotteds, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_meus_spotteds, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mAviso = Utils.findRequiredViewAsType(source, R.id.aviso_meus_spotted, "field 'mAviso'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnviadosFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mAviso = null;
  }
}

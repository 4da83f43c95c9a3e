/*
 * Binds the fragment's four view fields by layout id from the given root view and clears them
 * again on unbind. findRequiredViewAsType throws if an id is missing or has the wrong view class,
 * using the quoted field name in its message.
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

public class TodosSpottedsFragment_ViewBinding implements Unbinder {
  private TodosSpottedsFragment target;

  @UiThread
  public TodosSpottedsFragment_ViewBinding(TodosSpottedsFragment target, View source) {
    this.target = target;

    target.mAviso = Utils.findRequiredViewAsType(source, R.id.aviso_spotted, "field 'mAviso'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_spotteds, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_spotteds, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_todos_spotteds, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodosSpottedsFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAviso = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mProgress = null;
  }
}

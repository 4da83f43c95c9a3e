/*
 * Binds the event list, its refresh layout and its progress bar into an EventosFragment and clears
 * them again. The constructor finds each required view by id under the root and casts it, throwing
 * if one is missing or of another type. unbind nulls those fields and, since it clears target
 * first, a second call throws.
 */
package com.app.spotted.modules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.spotted.R;

public class EventosFragment_ViewBinding implements Unbinder {
  private EventosFragment target;

  @UiThread
  public EventosFragment_ViewBinding(EventosFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_eventos, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_eventos, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_eventos, "field 'mProgress'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EventosFragment target = this.target;
    // Guards against double unbinding: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mProgress = null;
  }
}

/*
 * ButterKnife binding for NovoSpottedFragment. The constructor looks up the text field and the
 * photo view in the inflated layout, casts each to its field type, and fails when an id is
 * missing. It also wires the photo view and the confirm button to selecFotoPerfil and confirmar.
 * unbind reverses all of this.
 */
package com.app.spotted.modules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.spotted.R;

public class NovoSpottedFragment_ViewBinding implements Unbinder {
  private NovoSpottedFragment target;

  private View view2131820765;

  private View view2131820766;

  @UiThread
  public NovoSpottedFragment_ViewBinding(final NovoSpottedFragment target, View source) {
    this.target = target;

    View view;
    target.mSpotted = Utils.findRequiredViewAsType(source, R.id.edt_novo_spotted, "field 'mSpotted'", TextInputEditText.class);
    // One view serves both as the mFotoSpotted field and as the click target for selecFotoPerfil.
    view = Utils.findRequiredView(source, R.id.add_foto_spotted, "field 'mFotoSpotted' and method 'selecFotoPerfil'");
    target.mFotoSpotted = Utils.castView(view, R.id.add_foto_spotted, "field 'mFotoSpotted'", ImageView.class);
    view2131820765 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs
    // or send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecFotoPerfil();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmar_novo_spotted, "method 'confirmar'");
    view2131820766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NovoSpottedFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpotted = null;
    target.mFotoSpotted = null;

    // Removing the listeners means the views no longer refer to this binding or to the fragment.
    view2131820765.setOnClickListener(null);
    view2131820765 = null;
    view2131820766.setOnClickListener(null);
    view2131820766 = null;
  }
}

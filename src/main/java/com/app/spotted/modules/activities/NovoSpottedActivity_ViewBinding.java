/*
 * Connects NovoSpottedActivity to its layout: it finds the text field and image view under the
 * source view, stores them in the activity's fields and attaches debounced click listeners that
 * call selecFotoPerfil and confirmar. It keeps both clicked views so that unbind can detach their
 * listeners and clear the fields, and unbind may run only once.
 */
package com.app.spotted.modules.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.spotted.R;

public class NovoSpottedActivity_ViewBinding implements Unbinder {
  private NovoSpottedActivity target;

  private View view2131820765;

  private View view2131820766;

  @UiThread
  public NovoSpottedActivity_ViewBinding(NovoSpottedActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovoSpottedActivity_ViewBinding(final NovoSpottedActivity target, View source) {
    this.target = target;

    View view;
    target.mSpotted = Utils.findRequiredViewAsType(source, R.id.edt_novo_spotted, "field 'mSpotted'", TextInputEditText.class);
    // The photo view is both a bound field and a click target, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.add_foto_spotted, "field 'mPhotoCapturedImageView' and method 'selecFotoPerfil'");
    target.mPhotoCapturedImageView = Utils.castView(view, R.id.add_foto_spotted, "field 'mPhotoCapturedImageView'", ImageView.class);
    view2131820765 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap doesn't open the
    // chooser or submit twice.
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
    NovoSpottedActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpotted = null;
    target.mPhotoCapturedImageView = null;

    view2131820765.setOnClickListener(null);
    view2131820765 = null;
    view2131820766.setOnClickListener(null);
    view2131820766 = null;
  }
}

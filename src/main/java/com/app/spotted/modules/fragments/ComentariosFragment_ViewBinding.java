/*
 * Connects the comments fragment's view fields and click handlers to the inflated layout,
 * implementing ButterKnife's Unbinder. The constructor looks up each view by id in source, casts
 * it to the field's type and stores it on the fragment. Three of those views get click listeners
 * that call curtirSpotted, comentar and focarComentario. The clicked views are also kept in this
 * object so that unbind can remove the listeners and drop every reference to the fragment's views.
 */
package com.app.spotted.modules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.spotted.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ComentariosFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ComentariosFragment target;

  private View view2131820750;

  private View view2131820742;

  private View view2131820752;

  @UiThread
  public ComentariosFragment_ViewBinding(final ComentariosFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and the quoted text names the field
    // or method in that error.
    target.mFotoComentario = Utils.findRequiredViewAsType(source, R.id.foto_edt_comentario, "field 'mFotoComentario'", RoundedImageView.class);
    target.mFotoSpotted = Utils.findRequiredViewAsType(source, R.id.spotted_imagem_comentarios, "field 'mFotoSpotted'", ImageView.class);
    target.mSpotted = Utils.findRequiredViewAsType(source, R.id.spotted_texto_comentarios, "field 'mSpotted'", TextView.class);
    // This view is both a bound field and a click target, so it is found once, then cast and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.curtir_spotted_comentarios, "field 'mCurtirSpotted' and method 'curtirSpotted'");
    target.mCurtirSpotted = Utils.castView(view, R.id.curtir_spotted_comentarios, "field 'mCurtirSpotted'", TextView.class);
    view2131820750 = view;
    // The debouncing listener ignores further taps until the main thread runs the re-enable it
    // posts after a click, so a fast double tap calls curtirSpotted once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.curtirSpotted();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_comentarios, "field 'mRecycler'", RecyclerView.class);
    target.mComentario = Utils.findRequiredViewAsType(source, R.id.edt_comentario, "field 'mComentario'", EditText.class);
    target.mNumCurtidas = Utils.findRequiredViewAsType(source, R.id.num_curtidas_comentarios, "field 'mNumCurtidas'", TextView.class);
    target.mNumComentarios = Utils.findRequiredViewAsType(source, R.id.num_comentarios_comentarios, "field 'mNumComentarios'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_comentarios, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.comentar_spotted, "method 'comentar'");
    view2131820742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comentar();
      }
    });
    view = Utils.findRequiredView(source, R.id.comentario_spotted_comentarios, "method 'focarComentario'");
    view2131820752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focarComentario();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComentariosFragment target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFotoComentario = null;
    target.mFotoSpotted = null;
    target.mSpotted = null;
    target.mCurtirSpotted = null;
    target.mRecycler = null;
    target.mComentario = null;
    target.mNumCurtidas = null;
    target.mNumComentarios = null;
    target.mProgress = null;

    // Removing the listeners stops the views from holding the anonymous classes that point back at
    // the fragment.
    view2131820750.setOnClickListener(null);
    view2131820750 = null;
    view2131820742.setOnClickListener(null);
    view2131820742 = null;
    view2131820752.setOnClickListener(null);
    view2131820752 = null;
  }
}

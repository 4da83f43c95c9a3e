/*
 * Connects SpottedsTelaoFragment to its layout. The constructor looks up each annotated view under
 * the given root and stores it in the fragment's fields. It also attaches debounced click
 * listeners that call curtirSpotted, comentar and focarComentario. unbind undoes all of this: it
 * nulls the fragment's view fields, removes the three listeners and drops its own references, and
 * it can run only once per binding.
 */
package com.app.spotted.modules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class SpottedsTelaoFragment_ViewBinding implements Unbinder {
  private SpottedsTelaoFragment target;

  /**
   * The three view fields hold the clicked views so unbind can detach their listeners.
   */
  private View view2131820777;

  private View view2131820781;

  private View view2131820779;

  @UiThread
  public SpottedsTelaoFragment_ViewBinding(final SpottedsTelaoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has the
    // wrong type. The error message names the field involved.
    target.mFotoComentario = Utils.findRequiredViewAsType(source, R.id.foto_edt_comentario_telao, "field 'mFotoComentario'", RoundedImageView.class);
    target.mFotoSpotted = Utils.findRequiredViewAsType(source, R.id.spotted_imagem_telao, "field 'mFotoSpotted'", ImageView.class);
    target.mSpotted = Utils.findRequiredViewAsType(source, R.id.spotted_texto_telao, "field 'mSpotted'", TextView.class);
    // The same view serves both as the mCurtirSpotted field and as the target of the curtirSpotted
    // click.
    view = Utils.findRequiredView(source, R.id.curtir_spotted_telao, "field 'mCurtirSpotted' and method 'curtirSpotted'");
    target.mCurtirSpotted = Utils.castView(view, R.id.curtir_spotted_telao, "field 'mCurtirSpotted'", TextView.class);
    view2131820777 = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled. This
    // keeps one fast double tap from flipping the like twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.curtirSpotted();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_comentarios_telao, "field 'mRecycler'", RecyclerView.class);
    target.mComentario = Utils.findRequiredViewAsType(source, R.id.edt_comentario_telao, "field 'mComentario'", EditText.class);
    target.mNumCurtidas = Utils.findRequiredViewAsType(source, R.id.num_curtidas_telao, "field 'mNumCurtidas'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_telao, "field 'mProgress'", ProgressBar.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_telao, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mAviso = Utils.findRequiredViewAsType(source, R.id.aviso_telao, "field 'mAviso'", TextView.class);
    target.mNumComentarios = Utils.findRequiredViewAsType(source, R.id.num_comentarios_telao, "field 'mNumComentarios'", TextView.class);
    // The comentar_spotted_telao view is bound only for its click here. It is looked up again
    // below as a member of mCards.
    view = Utils.findRequiredView(source, R.id.comentar_spotted_telao, "method 'comentar'");
    view2131820781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comentar();
      }
    });
    view = Utils.findRequiredView(source, R.id.comentario_spotted_telao, "method 'focarComentario'");
    view2131820779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focarComentario();
      }
    });
    // The list order matches the @BindViews ids: card, comment area, comment button, divider.
    target.mCards = Utils.listOf(
        Utils.findRequiredView(source, R.id.card_1_telao, "field 'mCards'"), 
        Utils.findRequiredView(source, R.id.linear_comentarios_telao, "field 'mCards'"), 
        Utils.findRequiredView(source, R.id.comentar_spotted_telao, "field 'mCards'"), 
        Utils.findRequiredView(source, R.id.linha, "field 'mCards'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpottedsTelaoFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer references the fragment
    // even if a later step fails.
    this.target = null;

    target.mFotoComentario = null;
    target.mFotoSpotted = null;
    target.mSpotted = null;
    target.mCurtirSpotted = null;
    target.mRecycler = null;
    target.mComentario = null;
    target.mNumCurtidas = null;
    target.mProgress = null;
    target.mSwipe = null;
    target.mAviso = null;
    target.mNumComentarios = null;
    target.mCards = null;

    // Removing the listeners stops the views from holding callbacks into the unbound fragment.
    view2131820777.setOnClickListener(null);
    view2131820777 = null;
    view2131820781.setOnClickListener(null);
    view2131820781 = null;
    view2131820779.setOnClickListener(null);
    view2131820779 = null;
  }
}

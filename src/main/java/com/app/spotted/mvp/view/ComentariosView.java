package com.app.spotted.mvp.view;

import com.app.spotted.base.BaseView;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;

import java.util.ArrayList;

/**
 * Screen callbacks for the comments list. SpottedsView declares matching comment callbacks that
 * use the same model types.
 */
public interface ComentariosView extends BaseView {

    void onComentariosLoaded(ArrayList<Integer> listComentarios,
                             ArrayList<ComentariosResponseDataComentarios> list);

    void onComentarioAdded(ComentariosResponseDataComentarios comentario);

    void onComentarioCurtido(ComentariosLikeResponse comentario, int mode);

    void onComentarioDesurtido(ComentariosLikeResponse comentario, int mode);

}

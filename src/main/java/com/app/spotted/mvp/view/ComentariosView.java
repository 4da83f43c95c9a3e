/*
 * Declares the callbacks a comment screen implements on top of BaseView, each receiving a loaded,
 * added or changed comment result.
 */
package com.app.spotted.mvp.view;

import com.app.spotted.base.BaseView;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;

import java.util.ArrayList;

public interface ComentariosView extends BaseView {

    void onComentariosLoaded(ArrayList<Integer> deiLike,
                             ArrayList<ComentariosResponseDataComentarios> comentarios);

    void onComentarioAdded(ComentariosResponseDataComentarios comentario);

    /**
     * Like onComentarioDesurtido, this receives the comment_id separately from the response body.
     */
    void onComentarioCurtido(ComentariosLikeResponse body, int comentario_id);

    void onComentarioDesurtido(ComentariosLikeResponse body, int comentario_id);

}

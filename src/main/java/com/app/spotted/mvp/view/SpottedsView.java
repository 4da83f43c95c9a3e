/*
 * Declares the BaseView callbacks for the spotteds screens: Telao and own-spotteds data, spotted
 * lists, spotted likes and unlikes, comment loading, adding, liking and unliking, and a signal
 * that the Telao is empty.
 */
package com.app.spotted.mvp.view;

import com.app.spotted.base.BaseView;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;
import com.app.spotted.mvp.model.MeusSpottedsResponseData;
import com.app.spotted.mvp.model.Spotteds.SpottedLikeResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataSpotteds;
import com.app.spotted.mvp.model.TelaoResponseData;

import java.util.ArrayList;

import dagger.Module;

/**
 * A interface que executa as ações na tela.
 */
@Module
public interface SpottedsView extends BaseView {

    void onTelaoLoaded(TelaoResponseData data);

    void onMeusSpottedsLoaded(MeusSpottedsResponseData data);

    /**
     * Unlike the other loaders, this one carries an int mode beside the spotted list and the
     * deiLike integers.
     */
    void onSpottedsLoaded(int mode, ArrayList<SpottedsResponseDataSpotteds> lista, ArrayList<Integer> deiLike);

    void onSpottedCurtido(SpottedLikeResponse spotted);

    void onSpottedDesurtido(SpottedLikeResponse spotted);

    void onComentariosLoaded(ArrayList<Integer> deiLike,
                             ArrayList<ComentariosResponseDataComentarios> comentarios);

    void onComentarioAdded(ComentariosResponseDataComentarios comentario);

    /**
     * Both comment like callbacks take the comment_id separately from the response body.
     */
    void onComentarioCurtido(ComentariosLikeResponse body, int comentario_id);

    void onComentarioDescurtido(ComentariosLikeResponse body, int comentario_id);

    /**
     * Takes no data, unlike onTelaoLoaded.
     */
    void telaoVazio();

}

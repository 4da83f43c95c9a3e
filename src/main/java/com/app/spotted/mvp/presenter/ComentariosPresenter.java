/*
 * Sends the comment and like requests of a spotted to SpottedApi and reports results to the
 * attached view. Every method reads the token stored under "token" in the injected
 * SharedPreferences and prefixes it with "Bearer ". It then builds a Retrofit Call and enqueues
 * it, so each method returns at once and the result arrives later in a callback.
 * buscarComentarios, comentar and the two comment-like methods pass their results to the view,
 * while curtir and descurtir ignore both reply and failure. Both injected fields must be set
 * before any method is called.
 */
package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;
import android.util.Log;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter;
import com.app.spotted.mvp.model.ComentarioAddedResponse;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;
import com.app.spotted.mvp.model.ComentariosResponseDataDeiLike;
import com.app.spotted.mvp.model.Spotteds.SpottedLikeResponse;
import com.app.spotted.mvp.view.ComentariosView;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComentariosPresenter extends BasePresenter<ComentariosView> {

    /**
     * Set by field injection after the no-argument constructor runs, and null until then.
     */
    @Inject
    SpottedApi spottedApi;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    public ComentariosPresenter(){

    }

    /**
     * Builds two lists from the reply and passes both to onComentariosLoaded: the ids of the
     * comments listed in deiLike, and the comments themselves. On an error status it hides the
     * dialog and logs the server's first error message. On a network failure it also hides the
     * dialog and logs.
     */
    public void buscarComentarios(int spotted_id){
        Call<ComentariosResponse> call = spottedApi.buscaComentarios("Bearer " + sharedPreferences.getString("token",""), spotted_id);
        call.enqueue(new Callback<ComentariosResponse>() {
            @Override
            public void onResponse(Call<ComentariosResponse> call, Response<ComentariosResponse> response) {
                /**
                 * verificando se a API retornou erros
                 */
                if (response == null || response.isSuccessful() || response.errorBody() == null) {
                    ArrayList<ComentariosResponseDataComentarios> comentariosResponseDataComentarios = new ArrayList<>();
                    // For example, deiLike entries with comentario_id 4 and 9 give the list [4,
                    // 9]. When deiLike is null, the list stays empty.
                    ArrayList<Integer> comentariosResponseDataDeiLikes = new ArrayList<>();
                    if (response.body().getData().getDeiLike() != null){
                        for (ComentariosResponseDataDeiLike comentariosResponseDataDeiLike : response.body().getData().getDeiLike()){
                            comentariosResponseDataDeiLikes.add(comentariosResponseDataDeiLike.getComentario_id());
                        }
                    }

                    // Copies the comentarios array into the list in its original order.
                    Collections.addAll(comentariosResponseDataComentarios, response.body().getData().getComentarios());

                    getView().onComentariosLoaded(comentariosResponseDataDeiLikes,comentariosResponseDataComentarios);
                } else {
                    getView().onHideDialog();
                    // Expects an error body shaped like {"errors":{"message":["text"]}} and takes
                    // the first message, so that shape logs "text". Any other shape, or a failed
                    // read of the body, throws and ends up in the catch below.
                    try {
                        /**
                         * apresentando o erro retornado
                         */
                        String errorObject = new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray("message").getString(0);
                        Log.e("COMENTARIO_ERROR", errorObject);

                    } catch (Exception e) {
                        /**
                         * apresentando erro ao ler a resposta de erro
                         */
                        Log.e("COMENTARIO_ERROR", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ComentariosResponse> call, Throwable t) {
                getView().onHideDialog();
                // Appending " " turns a null message into the string "null ", so Log.e always
                // receives text.
                Log.e("COMENTARIO_ERROR",t.getMessage() + " ");
            }
        });
    }

    /**
     * Sends the text with the spotted_id to criarComentario and passes the data of a successful
     * reply to onComentarioAdded. Unlike buscarComentarios, a network failure here only logs and
     * does not call onHideDialog.
     */
    public void comentar(String comentario, int spotted_id){
        Call<ComentarioAddedResponse> call = spottedApi.criarComentario("Bearer " + sharedPreferences.getString("token",""), spotted_id,comentario);

        call.enqueue(new Callback<ComentarioAddedResponse>() {
            @Override
            public void onResponse(Call<ComentarioAddedResponse> call, Response<ComentarioAddedResponse> response) {
                if (response == null || response.isSuccessful() || response.errorBody() == null) {
                    getView().onComentarioAdded(response.body().getData());
                } else {
                    getView().onHideDialog();
                    try {
                        /**
                         * apresentando o erro retornado
                         */
                        String errorObject = new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray("message").getString(0);
                        Log.e("COMENTARIO_ERROR", errorObject);

                    } catch (Exception e) {
                        /**
                         * apresentando erro ao ler a resposta de erro
                         */
                        Log.e("COMENTARIO_ERROR", e.getMessage() + " ");
                    }
                }
            }

            @Override
            public void onFailure(Call<ComentarioAddedResponse> call, Throwable t) {
                Log.e("COMENTARIO_ERROR",t.getMessage() + " ");
            }
        });
    }

    /**
     * Both callbacks are empty, so the view learns nothing of the outcome and a failed request is
     * silent. evento_id is forwarded to curtirSpotted unchanged.
     */
    public void curtir(int spotted_id, int evento_id){
        Call<SpottedLikeResponse> call = spottedApi.curtirSpotted("Bearer " + sharedPreferences.getString("token",""),spotted_id,evento_id);
        call.enqueue(new Callback<SpottedLikeResponse>() {
            @Override
            public void onResponse(Call<SpottedLikeResponse> call, Response<SpottedLikeResponse> response) {

            }

            @Override
            public void onFailure(Call<SpottedLikeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Works like curtir but calls descurtirSpotted with only the spotted_id, and the reply is
     * likewise ignored.
     */
    public void descurtir(int spotted_id){
        Call<SpottedLikeResponse> call = spottedApi.descurtirSpotted("Bearer " + sharedPreferences.getString("token",""),spotted_id);
        call.enqueue(new Callback<SpottedLikeResponse>() {
            @Override
            public void onResponse(Call<SpottedLikeResponse> call, Response<SpottedLikeResponse> response) {

            }

            @Override
            public void onFailure(Call<SpottedLikeResponse> call, Throwable t) {

            }
        });
    }

    public void curtirComentario(int comentario_id, int spotted_id){
        // The API receives spotted_id before comentario_id, the reverse of this method's
        // parameters, so keep that order when editing either side.
        Call<ComentariosLikeResponse> call = spottedApi.curtirComentario("Bearer " + sharedPreferences.getString("token",""),spotted_id,comentario_id);
        call.enqueue(new Callback<ComentariosLikeResponse>() {
            @Override
            public void onResponse(Call<ComentariosLikeResponse> call, Response<ComentariosLikeResponse> response) {
                // comentario_id is passed back so the view knows which comment the reply belongs
                // to. An error status has no count to show.
                if (response.isSuccessful())
                    getView().onComentarioCurtido(response.body(),comentario_id);
            }

            // A network failure is dropped without telling the view.
            @Override
            public void onFailure(Call<ComentariosLikeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Mirrors curtirComentario through descurtirComentario, with the same argument order to the
     * API. Only a success status reaches onComentarioDesurtido, together with the comment id.
     */
    public void descurtirComentario(int comentario_id, int spotted_id){
        Call<ComentariosLikeResponse> call = spottedApi.descurtirComentario("Bearer " + sharedPreferences.getString("token",""),spotted_id,comentario_id);
        call.enqueue(new Callback<ComentariosLikeResponse>() {
            @Override
            public void onResponse(Call<ComentariosLikeResponse> call, Response<ComentariosLikeResponse> response) {
                if (response.isSuccessful())
                    getView().onComentarioDesurtido(response.body(),comentario_id);
            }

            @Override
            public void onFailure(Call<ComentariosLikeResponse> call, Throwable t) {

            }
        });
    }
}

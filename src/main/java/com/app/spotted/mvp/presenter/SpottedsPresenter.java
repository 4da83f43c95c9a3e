/*
 * Sends the event's spotted, big-screen and comment requests through the injected SpottedApi and
 * hands each parsed result to the view. Every public method builds a bearer header from the token
 * kept in SharedPreferences, enqueues one asynchronous Retrofit call and returns at once; the
 * outcome arrives later in that call's Callback. Error responses are read as JSON of the form
 * errors.message[0], and that message is shown as a toast or only logged, depending on the
 * request. Both injected fields and the view must be set by the members injector before any
 * request method is called.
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
import com.app.spotted.mvp.model.MeusSpottedsResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedLikeResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataDeiLike;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataSpotteds;
import com.app.spotted.mvp.model.TelaoResponse;
import com.app.spotted.mvp.view.SpottedsView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no state between calls: each request stands alone, so two overlapping requests may reach
 * the view in either order.
 */
public class SpottedsPresenter extends BasePresenter<SpottedsView> {

    /**
     * Source of the auth token under the key "token"; when none is stored, the empty default is
     * used and the request is still sent.
     */
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Each method returns a Call that sends nothing until enqueue is called on it.
     */
    @Inject
    SpottedApi spottedApi;

    /**
     * Empty so the injector can build the presenter first and set sharedPreferences, spottedApi
     * and the view afterwards; until then any request method would fail on a null field.
     */
    @Inject
    public SpottedsPresenter() {}

    /**
     * Loads spotteds for evento_id selected by id, and the API receives evento_id before id.
     * Results go to the same onSpottedsLoaded as buscaSpotteds, tagged 1 instead of 0 so the view
     * can tell the two loads apart.
     */
    public void busca20(int id, int evento_id){
        Call<SpottedsResponse> call = spottedApi.getSpottedsById("Bearer "+ sharedPreferences.getString("token", ""), evento_id, id);
        call.enqueue(new Callback<SpottedsResponse>() {
            @Override
            public void onResponse(Call<SpottedsResponse> call, Response<SpottedsResponse> response) {
                // An error status, such as an expired token, has no body: the server's message is
                // shown instead.
                if (!response.isSuccessful()) {
                    try {
                        // Expects an error body like {"errors":{"message":["..."]}} and toasts the
                        // first message; a missing key, a non-JSON body or a null errorBody ends
                        // in the catch and is only logged.
                        getView().onShowToast(new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray("message").getString(0));
                    } catch (Exception e) {
                        Log.d("SPOTTED_ERROR", e.getMessage() + " ");
                    }
                    // Returning here keeps the success path below from reading the body, which is
                    // null for an error status.
                    return;
                }
                ArrayList <SpottedsResponseDataSpotteds> spotted = new ArrayList<SpottedsResponseDataSpotteds>();
                ArrayList <Integer> deiLike = new ArrayList<Integer>();
                // The server's array order is kept, so the view sees the spotteds in the order
                // they were sent.
                Collections.addAll(spotted, response.body().getData().getSpotteds());
                // Only the spotted ids are kept from the like entries, giving the view a flat list
                // to check each spotted against: entries for spotteds 4 and 9 become [4, 9].
                for (SpottedsResponseDataDeiLike spottedsResponseDataDeiLike : response.body().getData().getDeiLike()) {
                    deiLike.add(spottedsResponseDataDeiLike.getSpotted_id());
                }
                getView().onSpottedsLoaded(1, spotted, deiLike);
               }

            @Override
            public void onFailure(Call<SpottedsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the full spotted list for one event; on success the view gets tag 0, the spotteds and
     * the ids from the like entries.
     */
    public void buscaSpotteds(int evento_id){
        Call<SpottedsResponse> call = spottedApi.listaSpotteds("Bearer "+sharedPreferences.getString("token", ""), evento_id);
        call.enqueue(new Callback<SpottedsResponse>() {
            @Override
            public void onResponse(Call<SpottedsResponse> call, Response<SpottedsResponse> response) {
                if(response != null && !response.isSuccessful() && response.errorBody() != null)
                {
                    // The dialog is hidden before parsing, so it closes even when the error body
                    // cannot be read.
                    getView().onHideDialog();
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        getView().onShowToast(jObjError.getJSONObject("errors").getJSONArray("message").getString(0));
                    }catch (Exception e){
                        Log.d("SPOTTED_ERROR", e.getMessage());
                    }
                }else {
                    ArrayList<SpottedsResponseDataSpotteds> spotteds = new ArrayList<SpottedsResponseDataSpotteds>();
                    ArrayList<Integer> deiLike = new ArrayList<Integer>();
                    for ( SpottedsResponseDataDeiLike spottedsResponseDataDeiLike : response.body().getData().getDeiLike() ){
                        deiLike.add(spottedsResponseDataDeiLike.getSpotted_id());
                    }
                    // Here the like ids are collected before the spotteds are copied, but both
                    // lists are complete before the view is called.
                    Collections.addAll(spotteds, response.body().getData().getSpotteds());
                    getView().onSpottedsLoaded(0,spotteds, deiLike );
                }
            }

            @Override
            public void onFailure(Call<SpottedsResponse> call, Throwable t) {
                getView().onHideDialog();
                // Only a timeout is reported to the user; any other failure just closes the
                // dialog.
                if(t instanceof SocketTimeoutException){
                    getView().onShowToast("Tempo de requisição esgotado");
                }
            }
        });
    }
    /**
     * Sends a like for spotted_id within evento_id; on success the response body reaches the view
     * unchanged.
     */
    public void curtir(int spotted_id, int evento_id){
        Call<SpottedLikeResponse> call = spottedApi.curtirSpotted("Bearer "+sharedPreferences.getString("token", ""), spotted_id, evento_id);
        call.enqueue(new Callback<SpottedLikeResponse>() {
            @Override
            public void onResponse(Call<SpottedLikeResponse> call, Response<SpottedLikeResponse> response) {
                // An error status has no count to show.
                if (response.isSuccessful())
                    getView().onSpottedDesurtido(response.body());
            }

            @Override
            public void onFailure(Call<SpottedLikeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Unlike curtir, removing a like needs only the spotted id, with no event id.
     */
    public void descurtir(int spotted_id){

        Call<SpottedLikeResponse> call = spottedApi.descurtirSpotted("Bearer "+sharedPreferences.getString("token", ""), spotted_id);
        call.enqueue(new Callback<SpottedLikeResponse>() {
            @Override
            public void onResponse(Call<SpottedLikeResponse> call, Response<SpottedLikeResponse> response) {
                if (response.isSuccessful())
                    getView().onSpottedCurtido(response.body());
            }

            @Override
            public void onFailure(Call<SpottedLikeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the data for the event's big screen and passes it to onTelaoLoaded unchanged.
     */
    public void buscaSpottedTelao(int evento_id){
        Call<TelaoResponse> call = spottedApi.spottedsTelao("Bearer "+sharedPreferences.getString("token", ""), evento_id);
        call.enqueue(new Callback<TelaoResponse>() {
            @Override
            public void onResponse(Call<TelaoResponse> call, Response<TelaoResponse> response) {
                if(response != null && !response.isSuccessful() && response.errorBody() != null)
                {
                    // On an error the dialog is closed and the view is told the screen is empty;
                    // the server message is then only logged, so no toast is shown for this
                    // request.
                    getView().onHideDialog();
                    getView().telaoVazio();
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.e("COMENTARIO_ERROR", jObjError.getJSONObject("errors").getJSONArray("message").getString(0));
                    }catch (Exception e){
                        Log.e("COMENTARIO_ERROR", e.getMessage());
                    }
                }else {
                      getView().onTelaoLoaded(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<TelaoResponse> call, Throwable t) {
                // As on a server error, the view is told the big screen is empty.
                getView().onHideDialog();
                getView().telaoVazio();
            }
        });
    }

    /**
     * Loads the comments of spotted_id together with the ids of the comments found in the like
     * entries.
     */
    public void buscarComentarios(int spotted_id){
        Call<ComentariosResponse> call = spottedApi.buscaComentarios("Bearer "+sharedPreferences.getString("token", ""), spotted_id);
        call.enqueue(new Callback<ComentariosResponse>() {
            @Override
            public void onResponse(Call<ComentariosResponse> call, Response<ComentariosResponse> response) {
                if(response != null && !response.isSuccessful() && response.errorBody() != null)
                {
                    getView().onHideDialog();
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.e("COMENTARIO_ERROR", jObjError.getJSONObject("errors").getJSONArray("message").getString(0));
                    }catch (Exception e){
                        Log.e("COMENTARIO_ERROR", e.getMessage());
                    }
                }else {
                    ArrayList<ComentariosResponseDataComentarios> data = new ArrayList<ComentariosResponseDataComentarios>();
                    ArrayList<Integer> deiLike = new ArrayList<Integer>();
                    if (response.body().getData().getDeiLike() != null) { // checa se tem likes
                        // Each like entry is reduced to its comment id, as the spotted loads do
                        // with spotted ids.
                        for (ComentariosResponseDataDeiLike comentariosResponseDataDeiLike : response.body().getData().getDeiLike()) {
                            deiLike.add(comentariosResponseDataDeiLike.getComentario_id());
                        }
                    }
                    Collections.addAll(data, response.body().getData().getComentarios());
                    // The liked ids come first and the comments second, the reverse of the
                    // argument order of onSpottedsLoaded.
                    getView().onComentariosLoaded(deiLike, data);
                }
            }

            @Override
            public void onFailure(Call<ComentariosResponse> call, Throwable t) {
                getView().onHideDialog();
                // Concatenating " " turns a null message into the text "null ", so the log call
                // always gets a string.
                Log.e("COMENTARIO_ERROR", t.getMessage() + " ");
            }
        });
    }

    /**
     * Posts comentario on spotted_id; the API takes spotted_id before the text, the reverse of
     * this method's parameters.
     */
    public void comentar(String comentario, int spotted_id){
        Call<ComentarioAddedResponse> call = spottedApi.criarComentario("Bearer "+sharedPreferences.getString("token", ""), spotted_id, comentario);
        call.enqueue(new Callback<ComentarioAddedResponse>() {
            @Override
            public void onResponse(Call<ComentarioAddedResponse> call, Response<ComentarioAddedResponse> response) {
                if(response != null && !response.isSuccessful() && response.errorBody() != null)
                {
                    getView().onHideDialog();
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.e("COMENTARIO_ERROR", jObjError.getJSONObject("errors").getJSONArray("message").getString(0));
                    }catch (Exception e){
                        Log.e("COMENTARIO_ERROR", e.getMessage() + " ");
                    }
                }else {
                    // The response data is passed to onComentarioAdded unchanged.
                    getView().onComentarioAdded(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ComentarioAddedResponse> call, Throwable t) {
                // A failure here is only logged: the dialog is not touched and the user gets no
                // message.
                Log.e("COMENTARIO_ERROR", t.getMessage() + " ");
            }
        });
    }

    /**
     * The two ids reach the API in swapped order, with spotted_id first and comentario_id second.
     */
    public void curtirComentario(int comentario_id, int spotted_id){
        Call<ComentariosLikeResponse> call = spottedApi.curtirComentario("Bearer "+sharedPreferences.getString("token", ""), spotted_id, comentario_id);
                call.enqueue(new Callback<ComentariosLikeResponse>() {
            @Override
            public void onResponse(Call<ComentariosLikeResponse> call, Response<ComentariosLikeResponse> response) {
                // comentario_id is handed back so the view knows which comment this response
                // belongs to. An error status has no count to show.
                if (response.isSuccessful())
                    getView().onComentarioCurtido(response.body(), comentario_id);
            }

            @Override
            public void onFailure(Call<ComentariosLikeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Same call shape as curtirComentario: spotted_id goes first to the API, and on success the
     * view gets the body and comentario_id.
     */
    public void descurtirComentario(int comentario_id, int spotted_id){
        Call<ComentariosLikeResponse> call = spottedApi.descurtirComentario("Bearer "+sharedPreferences.getString("token", ""), spotted_id, comentario_id);
        call.enqueue(new Callback<ComentariosLikeResponse>() {
            @Override
            public void onResponse(Call<ComentariosLikeResponse> call, Response<ComentariosLikeResponse> response) {
                if (response.isSuccessful())
                    getView().onComentarioDescurtido(response.body(), comentario_id);
            }

            @Override
            public void onFailure(Call<ComentariosLikeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the list returned by meusSpotteds for evento_id; on success its data goes to
     * onMeusSpottedsLoaded unchanged.
     */
    public void buscaMeusSpotteds(int evento_id){
        Call<MeusSpottedsResponse> call = spottedApi.meusSpotteds("Bearer "+sharedPreferences.getString("token", ""), evento_id);
        call.enqueue(new Callback<MeusSpottedsResponse>() {
            @Override
            public void onResponse(Call<MeusSpottedsResponse> call, Response<MeusSpottedsResponse> response) {
                // An error status, such as an expired token, has no body: the server's message is
                // shown instead.
                if (!response.isSuccessful()) {
                    try {
                        getView().onShowToast(new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray("message").getString(0));
                    } catch (Exception e) {
                        Log.d("SPOTTED_ERROR", e.getMessage() + " ");
                    }
                    return;
                }
                // Reached only for a success status, so the body can be read here.
                getView().onMeusSpottedsLoaded(response.body().getData());
            }

            @Override
            public void onFailure(Call<MeusSpottedsResponse> call, Throwable t) {

            }
        });
    }


}

/*
 * Declares the HTTP endpoints of the backend as a Retrofit interface, where each method becomes a
 * POST to a path relative to the Retrofit base URL and returns a Call that the caller must execute
 * or enqueue itself. Every method except login takes the Authorization header value as its first
 * argument, so callers must supply the stored token on every request. Methods marked
 * @FormUrlEncoded send their @Field arguments as an application/x-www-form-urlencoded body.
 */
package com.app.spotted.api;

import com.app.spotted.mvp.model.ComentarioAddedResponse;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponse;
import com.app.spotted.mvp.model.DefaultResponse;
import com.app.spotted.mvp.model.Eventos.EventosResponse;
import com.app.spotted.mvp.model.MeusSpottedsResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedLikeResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponse;
import com.app.spotted.mvp.model.TelaoResponse;
import com.app.spotted.mvp.model.User.UserResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SpottedApi {

    /**
     * Only call that sends no Authorization header; its UserResponse is where a caller would get
     * the user data for later authenticated calls.
     */
    @FormUrlEncoded
    @POST("auth/loginSocial")
    public Call<UserResponse> login(@Field("email") String email,
                                    @Field("token") String token);

    @POST("evento/todosMobile")
    public Call<EventosResponse> buscarEventos(@Header("Authorization") String authToken);

    @FormUrlEncoded
    @POST("spotted/todosMobile")
    public Call<SpottedsResponse> listaSpotteds(@Header("Authorization") String authToken,
                                                @Field("evento_id") int evento_id);

    @FormUrlEncoded
    @POST("spotted/todosMobile/{id}")
    public Call<SpottedsResponse> getSpottedsById(@Header("Authorization") String authToken,
                                    @Field("evento_id") int evento_id,
                                    @Path("id") int spottedId);

    /**
     * The photo travels as a plain form string field, not as a multipart file, so the caller must
     * already have encoded it as text.
     */
    @FormUrlEncoded
    @POST("spotted/novo")
    public Call<DefaultResponse> novoSpotted(@Header("Authorization") String authToken,
                                             @Field("evento_id") int eventoId,
                                             @Field("descricao") String descricao,
                                             @Field("foto") String foto);

    @FormUrlEncoded
    @POST("spotted/like")
    public Call<SpottedLikeResponse> curtirSpotted(@Header("Authorization") String authToken,
                                                   @Field("spotted_id") int spottedId,
                                                   @Field("evento_id") int eventoId);

    /**
     * Unlike curtirSpotted, this sends only spotted_id and no evento_id.
     */
    @FormUrlEncoded
    @POST("spotted/deslike")
    public Call<SpottedLikeResponse> descurtirSpotted(@Header("Authorization") String authToken,
                                                      @Field("spotted_id") int spottedId);

    @FormUrlEncoded
    @POST("comentario/novo")
    public Call<ComentarioAddedResponse> criarComentario(@Header("Authorization") String authToken,
                                    @Field("spotted_id") int spottedId,
                                    @Field("descricao") String comentario);

    @FormUrlEncoded
    @POST("comentario/todosMobile")
    public Call<ComentariosResponse> buscaComentarios(@Header("Authorization") String  authToken,
                                                      @Field("spotted_id") int spottedId);

    /**
     * Liking a comment needs both the spotted id and the comment id, and the same pair is sent to
     * undo it in descurtirComentario.
     */
    @FormUrlEncoded
    @POST("comentario/like")
    public Call<ComentariosLikeResponse> curtirComentario(@Header("Authorization") String authToken,
                                                          @Field("spotted_id") int spotted_id,
                                                          @Field("comentario_id")int comentario_id);

    @FormUrlEncoded
    @POST("comentario/deslike")
    public Call<ComentariosLikeResponse> descurtirComentario(@Header("Authorization") String authToken,
                                                             @Field("spotted_id") int spotted_id,
                                                             @Field("comentario_id") int comentario_id);

    @FormUrlEncoded
    @POST("spotted/meusSpotteds")
    public Call<MeusSpottedsResponse> meusSpotteds(@Header("Authorization") String authToken,
                                                   @Field("evento_id") int eventoID);

    /**
     * Asks for the spotteds of one event through the evento path and answers with a TelaoResponse
     * rather than a SpottedsResponse.
     */
    @FormUrlEncoded
    @POST("evento/buscaTelao")
    public Call<TelaoResponse> spottedsTelao(@Header("Authorization") String authToken,
                                             @Field("evento_id") int eventoID);
}

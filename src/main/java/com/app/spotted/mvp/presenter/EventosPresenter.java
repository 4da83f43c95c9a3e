package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter;
import com.app.spotted.mvp.model.Eventos.EventosResponse;
import com.app.spotted.mvp.view.EventosView;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the event list using the stored token and passes the response body to the view.
 */
public class EventosPresenter extends BasePresenter<EventosView> {

    @Inject
    SpottedApi spottedApi;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    public EventosPresenter(){
    }

    public  void buscaEventos() {
        // A missing token is sent as an empty value after "Bearer ".
        Call<EventosResponse> call = spottedApi.buscarEventos("Bearer " + sharedPreferences.getString("token",""));
        call.enqueue(new Callback<EventosResponse>() {
            @Override
            public void onResponse(Call<EventosResponse> call, Response<EventosResponse> response) {
                // The body goes to the view as it is, including its errors flag. Retrofit gives a
                // null body for a non-success status, which has nothing to show.
                if (response.isSuccessful())
                    getView().onEventosLoaded(response.body());
            }

            @Override
            public void onFailure(Call<EventosResponse> call, Throwable t) {

            }
        });
    }


}

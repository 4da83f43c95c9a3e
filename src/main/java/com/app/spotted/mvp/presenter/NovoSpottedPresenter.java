/*
 * Posts a new spotted entry for an event to the server, authenticating with the session token that
 * LoginPresenter stores under "token" in SharedPreferences. The call is asynchronous. On success
 * the view is told the entry was added; on failure its progress dialog is closed. Server error
 * messages go only to the log, never to the user.
 */
package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;
import android.util.Log;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter;
import com.app.spotted.mvp.model.DefaultResponse;
import com.app.spotted.mvp.view.NovoSpottedView;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NovoSpottedPresenter extends BasePresenter<NovoSpottedView> {

    @Inject
    SpottedApi spottedApi;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    public NovoSpottedPresenter() {
    }

    /**
     * If no token is stored, getString falls back to "", so the header carries only the "Bearer "
     * prefix.
     */
    public void adicionarSpotted(String descricao, int evento_id, String foto) {
        Call<DefaultResponse> novoSpotted = spottedApi.novoSpotted("Bearer " + sharedPreferences.getString("token", ""),
                evento_id, descricao, foto);
        novoSpotted.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // Only an unsuccessful reply that has an error body takes the failure path. Every
                // other reply reaches onSpottedAdded, including an unsuccessful one without an
                // error body.
                if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                    getView().onHideDialog();
                    try {
                        JSONObject res = new JSONObject(response.errorBody().string());
                        Log.e("NOVO_SPOTTED_ERROR", res.getJSONObject("errors").getJSONArray("message").getString(0));
                    } catch (Exception e) {
                        Log.e("NOVO_SPOTTED_ERROR", e.getMessage() + " ");
                    }
                } else
                    getView().onSpottedAdded();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getView().onHideDialog();
                Log.e("NOVO_SPOTTED", t.getMessage() + " ");
            }
        });
    }

}

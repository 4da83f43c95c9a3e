/*
 * Runs the Facebook login screen. After a 1.5 s delay it checks connectivity, then either logs in
 * again with a saved email and token or shows the login button. A tap shows a progress dialog and
 * asks the presenter to reuse the current access token or start a new Facebook login, whose result
 * returns through onActivityResult into the shared CallbackManager. onUserLogged opens
 * MainActivity with the user data and finishes this activity.
 */
package com.app.spotted.modules.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.dagger.components.DaggerLoginComponent;
import com.app.spotted.dagger.modules.LoginModule;
import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.mvp.model.User.UserResponse;
import com.app.spotted.mvp.presenter.LoginPresenter;
import com.app.spotted.mvp.view.LoginView;
import com.app.spotted.utils.Verificacoes;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginView{

    @BindView(R.id.btnLoginFacebook)
    protected RelativeLayout mBtnLogin;

    @Inject LoginPresenter mLoginPresenter;
    @Inject SharedPreferences sharedPreferences;

    private LoginManager mLoginManager;
    private CallbackManager mCallbackManager;
    /**
     * Read once in onViewCreated, so entrar does not see a token obtained later.
     */
    private AccessToken accessToken;
    /**
     * Set at view creation and set again in init, which also runs from the retry button.
     */
    private boolean temConexao;

    @Override
    protected int getContentView() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accessToken = AccessToken.getCurrentAccessToken();
        // The same CallbackManager goes to the presenter in entrar and receives results in
        // onActivityResult, so both must use this one instance.
        mCallbackManager = CallbackManager.Factory.create();
        mLoginManager = LoginManager.getInstance();

        temConexao = Verificacoes.temInternet(getContext());

        // Posts to the looper of the thread running onViewCreated, so the runnable later runs on
        // the main thread.
        Handler handler = new Handler();
        Runnable r = () -> {
            // The user may have left, or the activity been recreated, during the delay.
            if(!isAdded()){
                return;
            }
            if(temConexao){
                init();
            }else{
                showInternetDialog();
            }
        };
        // Delay of 1500 ms before the first connectivity decision.
        handler.postDelayed(r, 1500);
    }

    private void init() {
        // Checks again because the value may be stale, for example when this runs after the user
        // taps retry.
        temConexao = Verificacoes.temInternet(getContext());
        if(temConexao){
            // Automatic login needs both stored values; if either is missing, the user must log in
            // by hand.
            if(sharedPreferences.getString("email", null) != null && sharedPreferences.getString("facebook_token", null) != null){
                mLoginPresenter.loginSocial(sharedPreferences.getString("email", null), sharedPreferences.getString("facebook_token", null));
            } else {
                // The login button is made visible only here.
                mBtnLogin.setVisibility(View.VISIBLE);
            }
        }
        else{
            showInternetDialog();
        }
    }

    private void showInternetDialog() {
        // The dialog cannot be dismissed. Retry reruns init, which may show it again; quitting
        // finishes the host activity.
        new AlertDialog.Builder(getActivity())
                .setTitle("Sem Conexão")
                .setMessage("Você está sem conxão com a internet")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Tentar novamente", (dialog, which) -> {
                    init();
                })
                .setNegativeButton("Sair", (dialog, which) -> {
                    getActivity().finish();
                })
                .setCancelable(false)
                .show();
    }

    @OnClick(R.id.btnLoginFacebook)
    public void entrar(){
        // The dialog opened here is closed in onUserLogged.
        onShowDialog("Logando...");
        // A non-null token means a Facebook session already existed when the view was created.
        if(accessToken != null){
            mLoginPresenter.facebookUserAlreadyLogged(accessToken);
        }
        else{
            mLoginPresenter.logarFacebook(getActivity(), mLoginManager, mCallbackManager);
        }
    }

    @Override
    public void onHideDialog() {
        hideDialog();
    }

    @Override
    public void onShowDialog(String mensagem) {
        showDialog(mensagem);
    }

    @Override
    public void onShowToast(String mensagem) {
        Toast.makeText(getActivity(), mensagem, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowSnack(String mensagem) {

    }

    @Override
    public void onUserLogged(UserResponse userResponse) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("user", userResponse.getData());
        // MainActivity starts before finish, so the login activity is removed once the user is in.
        getActivity().startActivity(intent);
        onHideDialog();
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to the Facebook SDK so callbacks registered on
        // mCallbackManager get the login outcome.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void resolveDaggerDependencies() {
        // LoginModule receives this fragment as the view, and inject sets the presenter and
        // preferences fields.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }
}

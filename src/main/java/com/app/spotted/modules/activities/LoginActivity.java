package com.app.spotted.modules.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.app.spotted.R;
import com.app.spotted.base.BaseActivity;
import com.app.spotted.modules.fragments.LoginFragment;

/**
 * The launcher: hosts LoginFragment and hands it the results of the Facebook sign-in, which is
 * started for result on this activity.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_fragment_container, new LoginFragment())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }
}

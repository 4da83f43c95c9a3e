package com.app.spotted.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.spotted.application.SpottedApplication;
import com.app.spotted.dagger.components.ApplicationComponent;

/**
 * Sets the content view, binds its views with Butter Knife, then lets the subclass resolve its
 * Dagger dependencies.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        resolveDaggerDependencies();
    }

    protected abstract int getContentView();

    protected void resolveDaggerDependencies() {
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((SpottedApplication) getApplication()).getmApplicationComponent();
    }

    protected void showDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    protected void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}

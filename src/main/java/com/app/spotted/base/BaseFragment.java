package com.app.spotted.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.spotted.application.SpottedApplication;
import com.app.spotted.dagger.components.ApplicationComponent;

/**
 * Inflates the content view, binds its views with Butter Knife, then lets the subclass resolve its
 * Dagger dependencies.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        resolveDaggerDependencies();
        return view;
    }

    protected abstract int getContentView();

    protected void resolveDaggerDependencies() {
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((SpottedApplication) getActivity().getApplication()).getmApplicationComponent();
    }

    protected void showDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    protected void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows a list of events fetched through an injected presenter and opens a SpottedsFragment for a
 * chosen event. onViewCreated asks the presenter for events and makes pull-to-refresh repeat that
 * request. The presenter answers through the EventosView callbacks, and onEventosLoaded swaps the
 * spinner for the list and builds a new adapter. The presenter field must be injected by
 * resolveDaggerDependencies before onViewCreated runs, since it is used there.
 */
package com.app.spotted.modules.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.dagger.components.DaggerEventosComponent;
import com.app.spotted.dagger.modules.EventosModule;
import com.app.spotted.modules.adapters.EventosAdapter;
import com.app.spotted.mvp.model.Eventos.EventosResponse;
import com.app.spotted.mvp.model.Eventos.EventosResponseData;
import com.app.spotted.mvp.presenter.EventosPresenter;
import com.app.spotted.mvp.view.EventosView;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class EventosFragment extends BaseFragment implements EventosView {

    @BindView(R.id.recycler_eventos)   protected RecyclerView mRecycler;
    @BindView(R.id.refresh_eventos)    protected SwipeRefreshLayout mRefresh;
    @BindView(R.id.progress_eventos)   protected ProgressBar mProgress;

    /**
     * Filled by the component built in resolveDaggerDependencies and null until then.
     */
    @Inject    EventosPresenter eventosPresenter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_eventos;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Eventos");

        // Each swipe issues a fresh fetch; onEventosLoaded turns the refreshing indicator off
        // again.
        mRefresh.setOnRefreshListener(() -> eventosPresenter.buscaEventos());

        // The first load runs on every view creation, including when this fragment's view is
        // rebuilt after returning from the back stack.
        eventosPresenter.buscaEventos();
    }


    @Override
    protected void resolveDaggerDependencies() {
        // The module receives this fragment as the view, and inject then sets eventosPresenter on
        // it.
        DaggerEventosComponent.builder()
                .applicationComponent(getApplicationComponent())
                .eventosModule(new EventosModule(this))
                .build()
                .inject(this);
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
    public void onEventosLoaded(EventosResponse eventosResponse) {
        // Hide the first-load spinner, show the list container and stop any pull-to-refresh
        // animation before the data is shown.
        mProgress.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
        mRefresh.setRefreshing(false);
        onHideDialog();

        // A new list and adapter are made on every load, so a refresh replaces the whole list
        // rather than appending to it.
        ArrayList<EventosResponseData> eventos = new ArrayList<>();

        Collections.addAll(eventos, eventosResponse.getData());

        EventosAdapter eventosAdapter = new EventosAdapter(eventos, this);

        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        mRecycler.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(llm);

        mRecycler.setAdapter(eventosAdapter);
    }

    /**
     * Passes the chosen event to a new SpottedsFragment as a Parcelable under the key "evento". It
     * replaces the main container and adds the transaction to the back stack, so pressing back
     * returns here with the pop animations.
     */
    public void entrarEvento(EventosResponseData item) {
        SpottedsFragment spottedFragment = new SpottedsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evento", item);
        spottedFragment.setArguments(bundle);

        // Closes any progress dialog before the screen is replaced.
        onHideDialog();

        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.enter,
                        R.anim.exit,
                        R.anim.pop_enter,
                        R.anim.pop_exit)
                .replace(R.id.main_fragment_container, spottedFragment, "spottedFragment")
                .addToBackStack("spottedFragment")
                .commit();
    }

}

/*
 * Shows the spotteds of one event, read from the "evento" argument, and passes every request and
 * action to an injected SpottedsPresenter. onViewCreated asks for the first batch, and
 * pull-to-refresh repeats that request. Results come back through onSpottedsLoaded: a zero counter
 * builds a new adapter over the received lists, and any other counter appends to those same lists.
 * buscaMais20, curtir, descurtir and verComentarios are public entry points that depend on
 * mEvento, so they work only after onViewCreated has run. The adapter is constructed with a
 * reference to this fragment.
 */
package com.app.spotted.modules.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.dagger.components.DaggerSpottedsComponent;
import com.app.spotted.dagger.modules.SpottedsModule;
import com.app.spotted.modules.adapters.SpottedsAdapter;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;
import com.app.spotted.mvp.model.Eventos.EventosResponseData;
import com.app.spotted.mvp.model.MeusSpottedsResponseData;
import com.app.spotted.mvp.model.Spotteds.SpottedLikeResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataSpotteds;
import com.app.spotted.mvp.model.TelaoResponseData;
import com.app.spotted.mvp.presenter.SpottedsPresenter;
import com.app.spotted.mvp.view.SpottedsView;

import java.util.ArrayList;

import javax.inject.Inject;

public class TodosSpottedsFragment extends BaseFragment implements SpottedsView {
    /**
     * The list the adapter displays. A zero-counter load replaces it with the presenter's list,
     * and later batches append to it; the adapter holds this same reference, so appends appear
     * after notifyDataSetChanged.
     */
    private ArrayList<SpottedsResponseDataSpotteds> mSpotteds = new ArrayList<>();
    private SpottedsAdapter adapter;
    /**
     * The dei_like values from the presenter, handed to the adapter by reference together with
     * mSpotteds and extended in the same way on later batches.
     */
    private ArrayList<Integer> mDeiLike = new ArrayList<>();
    /**
     * Set in onViewCreated from the arguments; its id scopes every request this fragment makes, so
     * it stays null until then.
     */
    private EventosResponseData mEvento;

    /**
     * Filled in by resolveDaggerDependencies through DaggerSpottedsComponent; every call below
     * goes through it.
     */
    @Inject
    SpottedsPresenter spottedsPresenter;

    @BindView(R.id.aviso_spotted)
    protected TextView mAviso;

    @BindView(R.id.recycler_spotteds)
    protected RecyclerView mRecycler;

    @BindView(R.id.refresh_spotteds)
    protected SwipeRefreshLayout mRefresh;

    @BindView(R.id.progress_todos_spotteds)
    protected ProgressBar mProgress;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEvento = getArguments().getParcelable("evento");

        // A pull sends the same request as the initial load, for the same event id.
        mRefresh.setOnRefreshListener(() -> spottedsPresenter.buscaSpotteds(mEvento.getId()));

        spottedsPresenter.buscaSpotteds(mEvento.getId());
    }

    /**
     * Asks the presenter for another batch keyed by spottedId within the current event; the result
     * arrives through onSpottedsLoaded.
     */
    public void buscaMais20(int spottedId) {
        spottedsPresenter.busca20(spottedId, mEvento.getId());
    }

    @Override
    protected void resolveDaggerDependencies() {
        // Builds the component with this fragment given to SpottedsModule, then injects this
        // instance, which sets spottedsPresenter.
        DaggerSpottedsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .spottedsModule(new SpottedsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_todos_spotteds;
    }

    @Override
    public void onHideDialog() {
        hideDialog();
    }

    @Override
    public void onShowDialog(String mensagem) {
        showDialog(mensagem);
    }

    /**
     * These SpottedsView callbacks have empty bodies here, so comment, telao, like and own-spotted
     * results have no effect on this screen.
     */
    @Override
    public void onComentariosLoaded(ArrayList<Integer> dei_like, ArrayList<ComentariosResponseDataComentarios> comentarios) {

    }

    @Override
    public void onTelaoLoaded(TelaoResponseData telao) {
    }

    /**
     * A zero counter is treated as a fresh load and any other value as a further batch. Example:
     * counter 0 with 20 items creates the adapter with a response count of 20; counter 1 with 20
     * new items grows the list to 40 and sets the response count to 20, the size of that batch
     * only.
     */
    @Override
    public void onSpottedsLoaded(int counter, ArrayList<SpottedsResponseDataSpotteds> spotteds, ArrayList<Integer> dei_like) {
        if (counter == 0) {
            // An empty first result swaps the progress bar and the list, after a pull too, for
            // the notice.
            if (spotteds.isEmpty()) {
                mProgress.setVisibility(View.GONE);
                mRefresh.setRefreshing(false);
                mRefresh.setVisibility(View.GONE);
                mAviso.setVisibility(View.VISIBLE);
            } else {
                // Keeps the presenter's lists by reference, so the else branch below appends to
                // the exact lists the new adapter reads.
                mSpotteds = spotteds;
                mDeiLike = dei_like;
                mProgress.setVisibility(View.GONE);
                mAviso.setVisibility(View.GONE);
                mRefresh.setVisibility(View.VISIBLE);

                // Only a pull-started refresh shows the spinner, so it is stopped only in that
                // case.
                if (mRefresh.isRefreshing()) {
                    mRefresh.setRefreshing(false);
                }

                // A fresh load always replaces the adapter and the layout manager rather than
                // updating the old ones.
                adapter = new SpottedsAdapter(mDeiLike, mSpotteds, this, null);
                adapter.setResponseCount(spotteds.size());

                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.VERTICAL);

                mRecycler.setLayoutManager(llm);
                mRecycler.setAdapter(adapter);
            }
        } else {
            // contains uses SpottedsResponseDataSpotteds.equals, so an item already in the list is
            // skipped; without an equals override only the same object counts as present.
            for (SpottedsResponseDataSpotteds spotted : spotteds) {
                if (!mSpotteds.contains(spotted)) {
                    mSpotteds.add(spotted);
                }
            }

            // dei_like entries are appended as they arrive, with no duplicate check.
            for (Integer deiLike : dei_like) {
                mDeiLike.add(deiLike);
            }

            // Relies on adapter having been created by an earlier non-empty zero-counter load;
            // that adapter shares mSpotteds and mDeiLike, so a notify is enough to show the
            // appended rows.
            adapter.notifyDataSetChanged();
            adapter.setResponseCount(spotteds.size());
        }
    }

    @Override
    public void telaoVazio() {

    }

    @Override
    public void onComentarioAdded(ComentariosResponseDataComentarios comentario) {

    }

    @Override
    public void onComentarioDescurtido(ComentariosLikeResponse comentarios, int comentario_id) {

    }

    @Override
    public void onComentarioCurtido(ComentariosLikeResponse comentarios, int comentario_id) {

    }

    @Override
    public void onSpottedDesurtido(SpottedLikeResponse spotteds) {

    }

    @Override
    public void onSpottedCurtido(SpottedLikeResponse spotteds) {

    }

    @Override
    public void onMeusSpottedsLoaded(MeusSpottedsResponseData meusSpotteds) {

    }

    @Override
    public void onShowToast(String message) {
        // Short-length toast on the hosting activity.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowSnack(String message) {

    }

    /**
     * Unlike curtir, the unlike request carries only the spotted id, not the event id.
     */
    public void descurtir(Integer spotted_id) {
        spottedsPresenter.descurtir(spotted_id);
    }

    public void curtir(Integer spotted_id) {
        spottedsPresenter.curtir(spotted_id, mEvento.getId());
    }

    /**
     * Opens ComentariosFragment in the activity's main_fragment_container, passing the spotted's
     * id, counts, photo and text as they are at this moment, plus the caller's curtido flag. The
     * transaction is added to the back stack under "comentarioFragment", so Back returns to this
     * list.
     */
    public void verComentarios(SpottedsResponseDataSpotteds spotted, boolean curtido) {
        ComentariosFragment fragment = new ComentariosFragment();

        Bundle args = new Bundle();
        args.putInt("spotted_id", spotted.getId());
        args.putInt("evento_id", mEvento.getId());
        args.putBoolean("curtiu", curtido);
        args.putInt("num_comentarios", spotted.getNum_comentarios());
        args.putInt("num_curtidas", spotted.getNum_likes());
        args.putString("foto_spotted", spotted.getFoto());
        args.putString("spotted", spotted.getDescricao());

        fragment.setArguments(args);

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.main_fragment_container, fragment, "comentarioFragment")
                .addToBackStack("comentarioFragment")
                .commit();
    }
}

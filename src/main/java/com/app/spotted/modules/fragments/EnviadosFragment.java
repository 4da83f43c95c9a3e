/*
 * Lists the posts returned for one event, with pull-to-refresh, and opens the comments screen for
 * a chosen post. The event comes from the "evento" argument; its id is used for the first request
 * in onViewCreated, for every pull and for liking. The presenter replies through SpottedsView. Of
 * the data callbacks, only onMeusSpottedsLoaded acts here, switching between a notice and a
 * freshly built list. verComentarios packs a post's fields into the argument keys that
 * ComentariosFragment reads and pushes that fragment onto the back stack.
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

import butterknife.BindView;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.dagger.components.DaggerSpottedsComponent;
import com.app.spotted.dagger.modules.SpottedsModule;
import com.app.spotted.modules.adapters.MeusSpottedAdapter;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;
import com.app.spotted.mvp.model.Eventos.EventosResponseData;
import com.app.spotted.mvp.model.MeusSpottedsResponseData;
import com.app.spotted.mvp.model.MeusSpottedsResponseDataDeiLike;
import com.app.spotted.mvp.model.MeusSpottedsResponseDataSpotteds;
import com.app.spotted.mvp.model.Spotteds.SpottedLikeResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataSpotteds;
import com.app.spotted.mvp.model.TelaoResponseData;
import com.app.spotted.mvp.presenter.SpottedsPresenter;
import com.app.spotted.mvp.view.SpottedsView;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class EnviadosFragment extends BaseFragment implements SpottedsView {

    /**
     * Injected in resolveDaggerDependencies; its first use is in onViewCreated.
     */
    @Inject
    SpottedsPresenter spottedsPresenter;

    @BindView(R.id.recycler_meus_spotteds)
    protected RecyclerView mRecycler;
    @BindView(R.id.progress_meus_spotteds)
    protected ProgressBar mProgress;
    @BindView(R.id.refresh_meus_spotteds)
    protected SwipeRefreshLayout mRefresh;
    @BindView(R.id.aviso_meus_spotted)
    protected TextView mAviso;
    /**
     * Needs the "evento" Parcelable argument; without it getId throws on first use.
     */
    private EventosResponseData mEvento;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEvento = getArguments().getParcelable("evento");

        // A pull repeats the same request. The spinner is stopped in onMeusSpottedsLoaded when the
        // reply is handled.
        mRefresh.setOnRefreshListener(() -> {
            spottedsPresenter.buscaMeusSpotteds(mEvento.getId());
        });

        spottedsPresenter.buscaMeusSpotteds(mEvento.getId());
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
        showToast(mensagem);
    }

    @Override
    public void onShowSnack(String mensagem) {

    }

    @Override
    public void onSpottedsLoaded(int mode, ArrayList<SpottedsResponseDataSpotteds> spottedsResponse, ArrayList<Integer> deiLike) {

    }

    @Override
    public void onTelaoLoaded(TelaoResponseData telaoResponseData) {

    }

    @Override
    public void onComentarioAdded(ComentariosResponseDataComentarios data) {

    }

    @Override
    public void onComentariosLoaded(ArrayList<Integer> deiLike, ArrayList<ComentariosResponseDataComentarios> data) {

    }

    @Override
    public void onMeusSpottedsLoaded(MeusSpottedsResponseData data) {
        // A null or empty array shows the notice in place of the list, after a pull too.
        if (data.getSpotteds() == null || data.getSpotteds().length == 0) {
            mProgress.setVisibility(View.GONE);
            mRefresh.setRefreshing(false);
            mRefresh.setVisibility(View.GONE);
            mAviso.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.GONE);
            mAviso.setVisibility(View.GONE);

            mRefresh.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.VISIBLE);

            // The array from the reply is copied into a list, and deiLike keeps only the post id
            // from each like record, so records for posts 4 and 9 give [4, 9].
            ArrayList<MeusSpottedsResponseDataSpotteds> spotteds = new ArrayList<>();
            ArrayList<Integer> deiLike = new ArrayList<>();

            Collections.addAll(spotteds, data.getSpotteds());
            for (MeusSpottedsResponseDataDeiLike like :
                    data.getDeiLike()) {
                deiLike.add(like.getSpotted_id());
            }

            // Stops the pull spinner when the list came from a pull; the first load never started
            // it.
            if (mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(false);
            }

            // A new adapter and layout manager are built on every reply, so a refresh replaces the
            // whole list rather than merging into it.
            final MeusSpottedAdapter adapter = new MeusSpottedAdapter(spotteds, deiLike, this);
            mRecycler.setHasFixedSize(true);

            final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);

            mRecycler.setLayoutManager(llm);
            mRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void telaoVazio() {

    }

    @Override
    public void onComentarioDescurtido(ComentariosLikeResponse body, int comentario_id) {

    }

    @Override
    public void onComentarioCurtido(ComentariosLikeResponse body, int comentario_id) {

    }

    @Override
    public void onSpottedDesurtido(SpottedLikeResponse body) {

    }

    @Override
    public void onSpottedCurtido(SpottedLikeResponse body) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_meus_spotteds;
    }

    /**
     * Opens ComentariosFragment for one post. curtiu comes from the caller, and the counts are the
     * values the post carried in this list, so 5 likes and 2 comments become "num_curtidas" 5 and
     * "num_comentarios" 2. A null photo is passed as is, and the comments screen then hides its
     * image.
     */
    public void verComentarios(MeusSpottedsResponseDataSpotteds item, boolean curtiu) {
        final ComentariosFragment comentariosFragment = new ComentariosFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("spotted_id", item.getId());
        bundle.putInt("evento_id", mEvento.getId());
        bundle.putBoolean("curtiu", curtiu);
        bundle.putInt("num_comentarios", item.getNum_comentarios());
        bundle.putInt("num_curtidas", item.getNum_likes());
        bundle.putString("foto_spotted", item.getFoto());
        bundle.putString("spotted", item.getDescricao());
        comentariosFragment.setArguments(bundle);

        // Replacing the container and adding to the back stack means Back pops the comments screen
        // and returns to this list.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.main_fragment_container, comentariosFragment, "comentarioFragment")
                .addToBackStack("comentarioFragment")
                .commit();
    }

    /**
     * Forwards only the post id; the event id is sent only when liking.
     */
    public void descurtir(Integer id) {
        spottedsPresenter.descurtir(id);
    }

    public void curtir(Integer id) {
        spottedsPresenter.curtir(id, mEvento.getId());
    }

    @Override
    protected void resolveDaggerDependencies() {
        DaggerSpottedsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .spottedsModule(new SpottedsModule(this))
                .build()
                .inject(this);
    }
}

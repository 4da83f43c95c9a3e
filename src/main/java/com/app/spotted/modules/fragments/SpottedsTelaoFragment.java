/*
 * Shows the single spotted of an event's "telao" screen, with its photo, like and comment counts
 * and comment list, and lets the user like it and post or like comments. onViewCreated reads the
 * event from the arguments and asks SpottedsPresenter for the spotted. The presenter answers
 * through the SpottedsView callbacks: onTelaoLoaded or telaoVazio, then onComentariosLoaded, which
 * onTelaoLoaded triggers. Clicks call the presenter, and its replies update the views in
 * onSpottedCurtido, onComentarioAdded and the comment-like callbacks. The state kept between calls
 * is mTelao, curtiu and the comment list that both this class and the adapter hold, so comentar
 * and curtirSpotted need onTelaoLoaded to have run first.
 */
package com.app.spotted.modules.fragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.dagger.components.DaggerSpottedsComponent;
import com.app.spotted.dagger.modules.SpottedsModule;
import com.app.spotted.modules.adapters.ComentariosAdapter;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;
import com.app.spotted.mvp.model.Eventos.EventosResponseData;
import com.app.spotted.mvp.model.MeusSpottedsResponseData;
import com.app.spotted.mvp.model.Spotteds.SpottedLikeResponse;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataSpotteds;
import com.app.spotted.mvp.model.TelaoResponseData;
import com.app.spotted.mvp.presenter.SpottedsPresenter;
import com.app.spotted.mvp.view.SpottedsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpottedsTelaoFragment extends BaseFragment implements SpottedsView {

    /**
     * Applied to each view in mCards by onTelaoLoaded, so the card, comment area, comment button
     * and divider all become visible once a spotted has loaded.
     */
    static final ButterKnife.Action<View> VISIBLE = new ButterKnife.Action<View>() {
        @Override public void apply(View view, int index) {
            view.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Stays null until onComentariosLoaded builds it.
     */
    private ComentariosAdapter adapter;
    /**
     * Whether the user currently likes the shown spotted. It is seeded from the loaded response
     * and flipped by curtirSpotted on each tap.
     */
    private boolean curtiu;
    /**
     * Starts empty. onComentariosLoaded replaces it with the same list it gives the adapter, so
     * adding to or editing this list and then notifying is enough to update the rows.
     */
    private ArrayList<ComentariosResponseDataComentarios> data = new ArrayList<>();

    @BindView(R.id.aviso_telao)
    protected TextView mAviso;
    /**
     * These four views are switched to visible together by onTelaoLoaded. telaoVazio leaves them
     * as they are.
     */
    @BindViews({R.id.card_1_telao, R.id.linear_comentarios_telao, R.id.comentar_spotted_telao, R.id.linha})
    protected List<View> mCards;
    @BindView(R.id.edt_comentario_telao)
    protected EditText mComentario;
    @BindView(R.id.curtir_spotted_telao)
    protected TextView mCurtirSpotted;
    /**
     * Read from the "evento" argument in onViewCreated. Its id is used for every spotted load and
     * for the like call.
     */
    private EventosResponseData mEvento;
    @BindView(R.id.foto_edt_comentario_telao)
    protected RoundedImageView mFotoComentario;
    @BindView(R.id.spotted_imagem_telao)
    protected ImageView mFotoSpotted;
    @BindView(R.id.num_comentarios_telao)
    protected TextView mNumComentarios;
    @BindView(R.id.num_curtidas_telao)
    protected TextView mNumCurtidas;
    @BindView(R.id.progress_telao)
    protected ProgressBar mProgress;
    @BindView(R.id.recycler_comentarios_telao)
    protected RecyclerView mRecycler;
    @BindView(R.id.spotted_texto_telao)
    protected TextView mSpotted;
    @BindView(R.id.swipe_telao)
    protected SwipeRefreshLayout mSwipe;
    /**
     * Null until onTelaoLoaded runs. comentar and curtirSpotted read the spotted id and the
     * original like count from it.
     */
    private TelaoResponseData mTelao;
    /**
     * Both injected fields are filled by resolveDaggerDependencies.
     */
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    SpottedsPresenter spottedsPresenter;

    @Override protected int getContentView() {
        return R.layout.fragment_spotteds_telao;
    }

    /**
     * Appends to the list that was handed to the adapter in onComentariosLoaded, then clears the
     * input so the same text isn't sent twice. Before the list has loaded there is no adapter yet.
     */
    @Override public void onComentarioAdded(ComentariosResponseDataComentarios data) {
        this.data.add(data);
        mComentario.setText("");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches the comment by id, stores the like count from body.getData() and redraws only that
     * row, at its position in data. If no id matches, nothing changes.
     */
    @Override public void onComentarioCurtido(ComentariosLikeResponse body, int comentario_id) {
        for (ComentariosResponseDataComentarios comentario : data) {
            if (comentario.getId() == comentario_id) {
                comentario.setNum_likes(body.getData());
                adapter.notifyItemChanged(data.indexOf(comentario));
                break;
            }
        }
    }

    /**
     * Same lookup as onComentarioCurtido. The count that comes back replaces the row's count
     * whether it went up or down.
     */
    @Override public void onComentarioDescurtido(ComentariosLikeResponse body, int comentario_id) {
        for (ComentariosResponseDataComentarios comentario : data) {
            if (comentario.getId() == comentario_id) {
                comentario.setNum_likes(body.getData());
                adapter.notifyItemChanged(data.indexOf(comentario));
                break;
            }
        }
    }

    /**
     * Replaces data with the loaded list, so later adds and like updates touch the list the
     * adapter renders, and hides the progress bar in favour of the list.
     */
    @Override public void onComentariosLoaded(ArrayList<Integer> deiLikeComentarios, ArrayList<ComentariosResponseDataComentarios> comentarios) {
        mProgress.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);
        data = comentarios;
        adapter = new ComentariosAdapter(deiLikeComentarios, comentarios, null, this);
        mRecycler.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(llm);
        mRecycler.setAdapter(adapter);
        mRecycler.setNestedScrollingEnabled(false);
    }

    @Override public void onHideDialog() {
        hideDialog();
    }

    @Override public void onMeusSpottedsLoaded(MeusSpottedsResponseData body) {
    }

    @Override public void onShowDialog(String message) {
    }

    @Override public void onShowSnack(String message) {
    }

    @Override public void onShowToast(String message) {
        showToast(message);
    }

    /**
     * getData() carries two numbers: index 0 is shown as the like count and index 1 as the comment
     * count. Both overwrite the values curtirSpotted set before the reply.
     */
    @Override public void onSpottedCurtido(SpottedLikeResponse body) {
        mNumCurtidas.setText(body.getData()[0] + "");
        mNumComentarios.setText(body.getData()[1] + "");
    }

    @Override public void onSpottedDesurtido(SpottedLikeResponse body) {
        mNumCurtidas.setText(body.getData()[0] + "");
        mNumComentarios.setText(body.getData()[1] + "");
    }

    @Override public void onSpottedsLoaded(int size, ArrayList<SpottedsResponseDataSpotteds> body, ArrayList<Integer> deiLike) {
    }

    /**
     * Handles both the first load and pull-to-refresh, which is why it stops the swipe spinner.
     * The comment and like counts are only written when they are nonzero, so a zero leaves
     * whatever text the view already holds. The avatar comes from the "avatar" preference, or the
     * default drawable if it is absent.
     */
    @Override public void onTelaoLoaded(TelaoResponseData body) {
        mTelao = body;
        mSwipe.setRefreshing(false);
        mProgress.setVisibility(View.GONE);
        ButterKnife.apply(mCards, VISIBLE);
        mSpotted.setText(body.getSpotted().getDescricao());

        if (body.getSpotted().getNum_comentarios() > 0) {
            mNumComentarios.setText(body.getSpotted().getNum_comentarios() + " ");
        }

        if (sharedPreferences.getString("avatar", null) != null) {
            Picasso.with(getContext())
                    .load(sharedPreferences.getString("avatar", null))
                    .into(mFotoComentario);
        } else {
            mFotoComentario.setImageResource(R.drawable.ic_default_photo);
        }

        // A spotted with no photo, whether null or empty, hides the image and enlarges the text to
        // 20sp so the text fills the card.
        if (body.getSpotted().getFoto() != null && !body.getSpotted().getFoto().isEmpty()) {
            Picasso.with(getContext())
                    .load(body.getSpotted().getFoto())
                    .into(mFotoSpotted);
        } else {
            mFotoSpotted.setVisibility(View.GONE);
            mSpotted.setTextSize(20f);
        }

        if (body.getSpotted().getNum_likes() != 0) {
            mNumCurtidas.setText("" + body.getSpotted().getNum_likes());
        }
        // Only the liked case restyles the button. The unliked look is whatever the button already
        // shows.
        curtiu = body.getLike();
        if (curtiu) {
            mCurtirSpotted.setText("Curtiu");
            mCurtirSpotted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
            mCurtirSpotted.setTextColor(Color.parseColor("#FFD23F"));
        }
        // Starts the comment load, which ends in onComentariosLoaded.
        spottedsPresenter.buscarComentarios(body.getSpotted().getId());
    }

    /**
     * There is no spotted to show: stop both spinners and show the notice instead of the cards.
     */
    @Override public void telaoVazio() {
        mSwipe.setRefreshing(false);
        mProgress.setVisibility(View.GONE);
        mAviso.setVisibility(View.VISIBLE);
    }

    public void curtir(int spottedId) {
    }

    /**
     * The arguments must hold an "evento" parcelable, or getId fails. Refresh and the first load
     * make the same presenter call, so both end in onTelaoLoaded or telaoVazio.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEvento = getArguments().getParcelable("evento");
        mSwipe.setOnRefreshListener(() -> {
            spottedsPresenter.buscaSpottedTelao(mEvento.getId());
        });
        spottedsPresenter.buscaSpottedTelao(mEvento.getId());
    }

    /**
     * Sends only non-empty text. The input is cleared in onComentarioAdded, not here, so the text
     * stays if the post fails.
     */
    @OnClick(R.id.comentar_spotted_telao)
    public void comentar() {
        if (mComentario.getText().length() > 0) {
            spottedsPresenter.comentar(mComentario.getText().toString(), mTelao.getSpotted().getId());
        } else {
            onShowToast("Por favor inserir algo no comentário");
        }
    }

    public void verComentarios(SpottedsResponseDataSpotteds spotted, boolean curtiu) {
    }

    /**
     * Moves focus to the comment input so the user can type straight away.
     */
    @OnClick(R.id.comentario_spotted_telao)
    public void focarComentario() {
        mComentario.requestFocus();
    }

    @OnClick(R.id.curtir_spotted_telao)
    public void curtirSpotted() {
        // Flips the state and the counter right away, before the server replies. The count comes
        // from the loaded spotted and its liked state. Loaded at 5 unliked, liking shows "6 " and
        // unliking "5 " again.
        if (curtiu) {
            spottedsPresenter.descurtir(mTelao.getSpotted().getId());
            curtiu = false;
            mCurtirSpotted.setText("Curtir");
            mNumCurtidas.setText((mTelao.getSpotted().getNum_likes() - (mTelao.getLike() ? 1 : 0)) + " ");
            mCurtirSpotted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida, 0, 0, 0);
            mCurtirSpotted.setTextColor(Color.parseColor("#757575"));
        } else {
            spottedsPresenter.curtir(mTelao.getSpotted().getId(), mEvento.getId());
            curtiu = true;
            mCurtirSpotted.setText("Curtiu");
            mNumCurtidas.setText((mTelao.getSpotted().getNum_likes() + (mTelao.getLike() ? 0 : 1)) + " ");
            mCurtirSpotted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
            mCurtirSpotted.setTextColor(Color.parseColor("#FFD23F"));
        }
    }

    /**
     * Forwards the comment's own id and its spotted's id to the presenter.
     */
    public void descurtirComentario(ComentariosResponseDataComentarios comentario) {
        spottedsPresenter.descurtirComentario(comentario.getId(), comentario.getSpotted_id());
    }

    public void curtirComentario(ComentariosResponseDataComentarios comentario) {
        spottedsPresenter.curtirComentario(comentario.getId(), comentario.getSpotted_id());
    }

    public void descurtir(int spottedId) {
    }

    /**
     * Builds the component from the application component and a SpottedsModule bound to this
     * fragment as the view, then fills the presenter and preferences fields.
     */
    @Override protected void resolveDaggerDependencies() {
        DaggerSpottedsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .spottedsModule(new SpottedsModule(this))
                .build().inject(this);
    }
}

/*
 * Shows one post with its text, optional photo and like and comment counts, lists its comments,
 * and lets the user like the post, like comments and add a comment. Every display value comes from
 * the fragment arguments. The comment list is requested from the injected presenter as soon as the
 * view exists. The presenter answers through the ComentariosView callbacks: onComentariosLoaded
 * builds the adapter over the list it receives, and later callbacks change that same list in place
 * by comment id before telling the adapter. The curtiu flag tracks whether the post shows as liked
 * and decides which request the like button sends next.
 */
package com.app.spotted.modules.fragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.dagger.components.DaggerComentariosComponent;
import com.app.spotted.dagger.modules.ComentariosModule;
import com.app.spotted.modules.adapters.ComentariosAdapter;
import com.app.spotted.mvp.model.ComentariosLikeResponse;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;
import com.app.spotted.mvp.presenter.ComentariosPresenter;
import com.app.spotted.mvp.view.ComentariosView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

public class ComentariosFragment extends BaseFragment implements ComentariosView {

    /**
     * Set by resolveDaggerDependencies and null until that runs, so every presenter call here
     * assumes injection has already happened.
     */
    @Inject
    ComentariosPresenter comentariosPresenter;
    @Inject
    SharedPreferences sharedPreferences;

    @BindView(R.id.curtir_spotted_comentarios)
    protected TextView mCurtirSpotted;
    @BindView(R.id.recycler_comentarios)
    protected RecyclerView mRecycler;
    @BindView(R.id.foto_edt_comentario)
    protected RoundedImageView mFotoComentario;
    @BindView(R.id.edt_comentario)
    protected EditText mComentario;
    @BindView(R.id.num_curtidas_comentarios)
    protected TextView mNumCurtidas;
    @BindView(R.id.num_comentarios_comentarios)
    protected TextView mNumComentarios;
    @BindView(R.id.progress_comentarios)
    protected ProgressBar mProgress;
    @BindView(R.id.spotted_imagem_comentarios)
    protected ImageView mFotoSpotted;
    @BindView(R.id.spotted_texto_comentarios)
    protected TextView mSpotted;

    /**
     * Null until onComentariosLoaded runs. The like callbacks only reach it after a match in data,
     * which cannot happen while data is still the initial empty list.
     */
    private ComentariosAdapter adapter;
    /**
     * Starts empty and is replaced by the list handed to onComentariosLoaded; later callbacks look
     * comments up here by id.
     */
    private ArrayList<ComentariosResponseDataComentarios> data = new ArrayList<>();
    /**
     * Whether the post currently shows as liked; seeded from the "curtiu" argument and flipped on
     * each press of the like button.
     */
    private boolean curtiu;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Comentários");

        // The arguments must be set before the view is created. The spotted_id key is read here
        // and again for every comment, like and unlike request.
        comentariosPresenter.buscarComentarios(getArguments().getInt("spotted_id"));

        mSpotted.setText(getArguments().getString("spotted"));
        // The count is shown with a trailing space, so 3 becomes "3 ".
        mNumComentarios.setText(getArguments().getInt("num_comentarios") + " ");

        // The saved avatar URL is loaded into the small photo beside the comment box; without one
        // the default drawable is shown.
        if (sharedPreferences.getString("avatar", null) != null) {
            Picasso.with(getContext()).load(sharedPreferences.getString("avatar", null)).into(mFotoComentario);
        } else {
            mFotoComentario.setImageResource(R.drawable.ic_default_photo);
        }

        // With no post photo the image view is removed from the layout and the text grows to 20sp,
        // so a text-only post fills the space.
        if (getArguments().getString("foto_spotted", null) != null) {
            Picasso.with(getContext()).load(getArguments().getString("foto_spotted")).into(mFotoSpotted);
        } else {
            mFotoSpotted.setVisibility(View.GONE);
            mSpotted.setTextSize(20);
        }

        // A count of zero leaves the text as the layout has it rather than writing "0 ".
        if (getArguments().getInt("num_curtidas", 0) != 0) {
            mNumCurtidas.setText(getArguments().getInt("num_curtidas") + " ");
        }

        curtiu = getArguments().getBoolean("curtiu", false);

        // Only the liked look is applied here; the unliked look is whatever the layout declares.
        if (curtiu) {
            mCurtirSpotted.setText("Curtiu");
            mCurtirSpotted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
            mCurtirSpotted.setTextColor(Color.parseColor("#FFD23F"));
        }
    }
    @OnClick(R.id.comentar_spotted)
    public void comentar() {
        // An empty box only shows a toast. The box is cleared in onComentarioAdded, not here.
        if (mComentario.getText().length() > 0) {
            comentariosPresenter.comentar(mComentario.getText().toString(), getArguments().getInt("spotted_id"));
        } else {
            onShowToast("Por favor inserir algo no comentário");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_comentarios;
    }

    @Override
    public void onComentariosLoaded(ArrayList<Integer> deiLike, ArrayList<ComentariosResponseDataComentarios> data) {
        mProgress.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);

        this.data = data;
        adapter = new ComentariosAdapter(deiLike, data, this, null);
        mRecycler.setHasFixedSize(true);

        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(llm);

        mRecycler.setAdapter(adapter);
        mRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public void onComentarioAdded(ComentariosResponseDataComentarios data) {
        // This adds to the adapter's own list, so notifyDataSetChanged is enough to show the new
        // comment. Before the list has loaded there is no adapter yet.
        this.data.add(data);
        mComentario.setText("");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComentarioDesurtido(ComentariosLikeResponse body, int comentario_id) {
        for (ComentariosResponseDataComentarios comentariosResponseDataComentarios : this.data) {
            if (comentariosResponseDataComentarios.getId() == comentario_id) {
                comentariosResponseDataComentarios.setNum_likes(body.getData());
                adapter.notifyItemChanged(this.data.indexOf(comentariosResponseDataComentarios));
                break;
            }
        }
    }

    @Override
    public void onComentarioCurtido(ComentariosLikeResponse body, int comentario_id) {
        for (ComentariosResponseDataComentarios comentariosResponseDataComentarios : this.data) {
            if (comentariosResponseDataComentarios.getId() == comentario_id) {
                comentariosResponseDataComentarios.setNum_likes(body.getData());
                adapter.notifyItemChanged(this.data.indexOf(comentariosResponseDataComentarios));
                break;
            }
        }
    }

    @OnClick(R.id.comentario_spotted_comentarios)
    public void focarComentario() {
        mComentario.requestFocus();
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

    @OnClick(R.id.curtir_spotted_comentarios)
    public void curtirSpotted() {
        if (curtiu) {
            comentariosPresenter.descurtir(getArguments().getInt("spotted_id"));
            curtiu = false;
            mCurtirSpotted.setText("Curtir");
            // Both counts come from the "num_curtidas" argument and the "curtiu" state it was
            // opened with. Opened at 5 unliked, liking shows "6 " and unliking "5 " again.
            mNumCurtidas.setText((getArguments().getInt("num_curtidas") - (getArguments().getBoolean("curtiu") ? 1 : 0)) + " ");
            mCurtirSpotted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida, 0, 0, 0);
            mCurtirSpotted.setTextColor(Color.parseColor("#757575"));
        } else {
            // Liking also sends the event id from the "evento_id" argument; unliking sends only
            // the post id.
            comentariosPresenter.curtir(getArguments().getInt("spotted_id"), getArguments().getInt("evento_id"));
            curtiu = true;
            mCurtirSpotted.setText("Curtiu");
            mNumCurtidas.setText((getArguments().getInt("num_curtidas", 0) + (getArguments().getBoolean("curtiu") ? 0 : 1)) + " ");
            mCurtirSpotted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
            mCurtirSpotted.setTextColor(Color.parseColor("#FFD23F"));
        }
    }

    @Override
    protected void resolveDaggerDependencies() {
        DaggerComentariosComponent.builder()
                .applicationComponent(getApplicationComponent())
                .comentariosModule(new ComentariosModule(this))
                .build()
                .inject(this);
    }

    /**
     * Sends the comment's own id and its post id. The count on screen changes only when
     * onComentarioDesurtido is called with this comment's id.
     */
    public void descurtirComentario(ComentariosResponseDataComentarios item) {
        comentariosPresenter.descurtirComentario(item.getId(), item.getSpotted_id());
    }

    /**
     * The liking counterpart of descurtirComentario; the row updates only when onComentarioCurtido
     * is called with this comment's id.
     */
    public void curtirComentario(ComentariosResponseDataComentarios item) {
        comentariosPresenter.curtirComentario(item.getId(), item.getSpotted_id());
    }
}

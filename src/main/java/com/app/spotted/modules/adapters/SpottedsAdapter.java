/*
 * Feeds a RecyclerView with spotted cards, each with a like button, plus a loading row and page
 * requests while pages keep coming back full. The adapter serves either of two host fragments and
 * sends likes, unlikes, comment views and page requests to whichever one is non-null. The caller's
 * list of liked ids is stored as is and updated in place as likes are toggled, so binds and clicks
 * agree on each card's state. The host must call setResponseCount after each page arrives, because
 * that call sets the page size being checked and allows the next page request.
 */
package com.app.spotted.modules.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.spotted.R;
import com.app.spotted.modules.fragments.SpottedsTelaoFragment;
import com.app.spotted.modules.fragments.TodosSpottedsFragment;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataSpotteds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class SpottedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's list itself, so the adapter and the caller share
     * the same items.
     */
    private ArrayList<SpottedsResponseDataSpotteds> spottedsArrayList = new ArrayList<>();
    /**
     * Ids of spotteds the user has liked; the caller's list is kept and changed in place by
     * onCurtirClick.
     */
    private ArrayList<Integer> deiLike = new ArrayList<>();
    private Context context;
    private TodosSpottedsFragment todosSpottedsFragment;
    private SpottedsTelaoFragment spottedsTelaoFragment;
    /**
     * Size of the last page received; while it is null, neither the loading row nor page requests
     * happen.
     */
    private Integer responseCount = null;
    /**
     * Set when a page request goes out and cleared only by setResponseCount, so near-end binds
     * send one request at a time.
     */
    private boolean isLoading = false;

    public SpottedsAdapter(ArrayList<Integer> deiLike,
                           ArrayList<SpottedsResponseDataSpotteds> spottedsArrayList,
                           @Nullable TodosSpottedsFragment todosSpottedsFragment,
                           @Nullable SpottedsTelaoFragment spottedsTelaoFragment) {
        this.spottedsArrayList = spottedsArrayList;
        this.todosSpottedsFragment = todosSpottedsFragment;
        this.spottedsTelaoFragment = spottedsTelaoFragment;
        this.deiLike = deiLike;
        // Selecionando contexto a partir do fragment android
        context = todosSpottedsFragment != null ? todosSpottedsFragment.getContext() :
                spottedsTelaoFragment.getContext();
    }

    public SpottedsResponseDataSpotteds getItem(int position) {
        return spottedsArrayList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only after a full page of 20 does the last position become the loading row: for a list
        // of 40, position 39 has no item at 40, the lookup throws and type 1 is returned; every
        // other position is type 0.
        if(responseCount != null && responseCount == 20) {
            int newPosition = position + 1;
            try {
                getItem(newPosition);
            } catch(IndexOutOfBoundsException e) {
                // Último item da lista: exibe o loading
                return 1;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates a spotted card; any other type gets the loading row.
        if(viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_spotted, parent, false);
            viewHolder = new SpottedsViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_itens, parent, false);
            viewHolder = new LoadingViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The loading row needs no data, so only type 0 is bound, and the item at a position shown
        // as the loading row is not bound.
        if(getItemViewType(position) == 0) {
            SpottedsViewHolder view = (SpottedsViewHolder) viewHolder;
            view.bindViews(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including a last position that may be shown as the loading row.
        return spottedsArrayList.size();
    }

    // Recebe a quantidade de itens da última resposta e libera novo carregamento
    public void setResponseCount(int size) {
        // Clearing the flag lets the next bind near the end request another page; any size other
        // than 20 stops both the paging and the loading row.
        isLoading = false;
        responseCount = size;
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar mProgress;
        public LoadingViewHolder(View itemView) {
            super(itemView);
            // Pega o progressbar do loading_itens
            mProgress = itemView.findViewById(R.id.loading_recycler);
        }
    }

    class SpottedsViewHolder extends RecyclerView.ViewHolder {
        protected TextView mCurtir;
        protected TextView mComentario;
        protected TextView mTexto;
        protected ImageView mFoto;
        protected TextView mCurtidas;
        protected TextView mComentarios;

        public SpottedsViewHolder(View itemView) {
            super(itemView);
            // Recebe o botão Curtir do card_spotted
            mCurtir = itemView.findViewById(R.id.curtir_spotted);
            // Recebe o botão Comentários do card_spotted
            mComentario = itemView.findViewById(R.id.comentario_spotted);
            // Recebe o TextView do card_spotted
            mTexto = itemView.findViewById(R.id.spotted_texto);
            // Recebe o ImageView do card_spotted
            mFoto = itemView.findViewById(R.id.spotted_imagem);
            // Recebe o TextView do número de curtidas do spotted.
            mCurtidas = itemView.findViewById(R.id.num_curtidas);
            // Recebe o TextView do número de comentários do spotted.
            mComentarios = itemView.findViewById(R.id.num_comentarios);

            // Ao clicar no botão curtir executa onCurtirClick
            mCurtir.setOnClickListener(view -> onCurtirClick(view));

            // Ao clicar em comentário executa onComentarioClick
            mComentario.setOnClickListener(view -> onComentarioClick(view));
        }

        /**
         * Cards are reused, so every view is set on each bind, including the blank and default
         * cases.
         */
        public void bindViews(SpottedsResponseDataSpotteds spotted){
            // Seta o texto de descrição do spotted
            mTexto.setText(spotted.getDescricao());

            // Seta o número de curtidas
            if (spotted.getNum_likes() != null && spotted.getNum_likes() != 0 ) {
                // A null or zero count shows blank rather than 0.
                mCurtidas.setText(spotted.getNum_likes() +"");
            } else {
                mCurtidas.setText("");
            }

            // Seta o número de comentários
            if (spotted.getNum_comentarios() != null && spotted.getNum_comentarios() != 0) {
                mComentarios.setText(spotted.getNum_comentarios()+"");
            } else {
                mComentarios.setText("");
            }

            // Caso a imagem esteja presente
            if (spotted.getFoto() != null && !spotted.getFoto().isEmpty()) {
                mFoto.setVisibility(View.VISIBLE);
                // Text is 14 beside a photo and 20 when the card has no photo.
                mTexto.setTextSize(14);

                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mFoto.setImageBitmap(bitmap);
                    }
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        mFoto.setImageDrawable(errorDrawable);
                    }
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // necessário para não ser descartado do garbage collector
                mFoto.setTag(target);

                // Configura imagem
                Picasso.with(context).load(spotted.getFoto()).into(target);
            } else { // Sem imagem
                mFoto.setVisibility(View.GONE);
                mTexto.setTextSize(20);
            }

            // A reused card starts from the unliked look, then deiLike decides.
            mCurtir.setText("Curtir");
            mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida, 0, 0, 0);
            mCurtir.setTextColor(Color.parseColor("#757575"));
            // Verifica as curtidas pelo adapter
            for (Integer curtida : deiLike) {
                // Spotted curtido pelo usuário
                if (spotted.getId() == curtida) {
                    // Seta a cor
                    mCurtir.setTextColor(Color.parseColor("#FFD23F"));
                    // Seta o drawable azul
                    mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
                    // Seta o texto
                    mCurtir.setText("Curtiu");
                }
            }

            // Chega ao final da tabela, necessário carregar mais itens
            if(responseCount != null &&
               responseCount == 20 &&
               todosSpottedsFragment != null &&
               getAdapterPosition() >= spottedsArrayList.size() - 3 &&
               !isLoading) {
                // Carrega mais itens
                todosSpottedsFragment.buscaMais20( spotted.getId() );
                isLoading = true;
            }
        }

        void onCurtirClick(View v) {
            // The position is read at click time rather than captured at bind, so it follows the
            // card if it has moved.
            SpottedsResponseDataSpotteds spotted = getItem(getAdapterPosition());
            // Usuário descurtiu o spotted
            if (deiLike.contains(spotted.getId())) {
                // A liked id already in the list means this click unlikes; the count changes
                // locally at once and the host fragment is told so it can sync.
                spotted.setNum_likes(spotted.getNum_likes()-1);
                // As in bindViews, a count at or below zero shows blank.
                if (spotted.getNum_likes() > 0 ) {
                    mCurtidas.setText(spotted.getNum_likes()+"");
                } else {
                    mCurtidas.setText("");
                }
                // indexOf turns the id into its position, so the first matching entry is removed
                // by index.
                deiLike.remove( deiLike.indexOf( spotted.getId() ) );
                if(todosSpottedsFragment != null ) {
                    todosSpottedsFragment.descurtir(spotted.getId());
                } else {
                    spottedsTelaoFragment.descurtir(spotted.getId());
                }
                mCurtir.setText("Curtir");
                mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida, 0, 0, 0);
                mCurtir.setTextColor(Color.parseColor("#757575"));
            }
            // Usuário Curtiu o Spotted
            else {
                // A missing count is treated as zero, so the first like shows 1.
                spotted.setNum_likes(spotted.getNum_likes() != null ? spotted.getNum_likes()+1 : 1);
                if (spotted.getNum_likes() > 0 ) {
                    mCurtidas.setText(spotted.getNum_likes()+"");
                } else {
                    mCurtidas.setText("");
                }
                // Adding the id keeps later binds of this card in the liked look.
                deiLike.add(spotted.getId());
                if(todosSpottedsFragment != null) {
                    todosSpottedsFragment.curtir(spotted.getId());
                } else {
                    spottedsTelaoFragment.curtir(spotted.getId());
                }
                mCurtir.setTextColor(Color.parseColor("#FFD23F"));
                mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
                mCurtir.setText("Curtiu");
            }
        }

        // Ação quando clicar em comentários
        void onComentarioClick(View v) {
            // Tells the comments screen whether the user has already liked this spotted.
            boolean curtiu = deiLike.contains(getItem(getAdapterPosition()).getId());
            if (todosSpottedsFragment != null) {
                todosSpottedsFragment.verComentarios(getItem(getAdapterPosition()), curtiu);
            } else {
                spottedsTelaoFragment.verComentarios(getItem(getAdapterPosition()), curtiu);
            }
        }
    }
}

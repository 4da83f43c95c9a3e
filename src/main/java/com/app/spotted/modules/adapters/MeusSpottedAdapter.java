/*
 * Lists the user's own submitted posts with their review status and lets the user like them or
 * open their comments. Binding maps the numeric status to a label from a string array and to a
 * colour, hides the like/comment row for statuses 0 and 3, and sets the text size by whether a
 * photo is present. It also marks the like button from deiLike, a list of liked post ids. The like
 * tap edits the post's count, updates deiLike and calls the fragment's curtir or descurtir with
 * the post id. The comment tap passes the post and its liked flag to verComentarios.
 */
package com.app.spotted.modules.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.spotted.R;
import com.app.spotted.modules.fragments.EnviadosFragment;
import com.app.spotted.mvp.model.MeusSpottedsResponseDataSpotteds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class MeusSpottedAdapter extends RecyclerView.Adapter<MeusSpottedAdapter.MeusSpottedsViewHolder> {

    private ArrayList<MeusSpottedsResponseDataSpotteds> spottedsResponseDatas = new ArrayList<>();
    /**
     * Liked post ids, held by reference from the caller. The like handler adds and removes ids
     * here, and both bind and the comment tap read it.
     */
    private ArrayList<Integer> deiLike = new ArrayList<>();
    private EnviadosFragment enviadosFragment;

    public MeusSpottedAdapter(ArrayList<MeusSpottedsResponseDataSpotteds> spottedsResponseDatas, ArrayList<Integer> deiLike, EnviadosFragment enviadosFragment) {
        this.spottedsResponseDatas = spottedsResponseDatas;
        this.deiLike = deiLike;
        this.enviadosFragment = enviadosFragment;

    }


    @Override
    public MeusSpottedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_meus_spotteds, parent, false);
        return new MeusSpottedsViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(final MeusSpottedsViewHolder holder, int position) {
        MeusSpottedsResponseDataSpotteds spotted = getItem(position);
        holder.mTexto.setText(spotted.getDescricao());
        // The status number is used directly as the index into R.array.status, so it must be
        // within that array's bounds.
        holder.mStatus.setText(enviadosFragment.getResources().getStringArray(R.array.status)[spotted.getStatus()]);
        // Each status gets its own color; status 0's is the layout's default.
        switch (spotted.getStatus()) {
            case 0:
                holder.mStatus.setTextColor((Color.parseColor("#F57C00")));
                break;
            case 1:
                holder.mStatus.setTextColor((Color.parseColor("#1976d2")));
                break;
            case 2:
                holder.mStatus.setTextColor((Color.parseColor("#388e3c")));
                break;
            case 3:
                holder.mStatus.setTextColor((Color.parseColor("#d32f2f")));
                break;
        }

        // Statuses 0 and 3 hide the like/comment row and its divider, the others show it. Counts
        // are filled only for the other statuses, and a zero count shows blank.
        if(spotted.getStatus() == 0 || spotted.getStatus() == 3){
            holder.mLinha.setVisibility(View.GONE);
            holder.mLinear.setVisibility(View.GONE);
        }else{
            holder.mLinha.setVisibility(View.VISIBLE);
            holder.mLinear.setVisibility(View.VISIBLE);
            if (spotted.getNum_likes() != 0) {
                holder.mCurtidas.setText("" + spotted.getNum_likes());
            } else {
                holder.mCurtidas.setText("");
            }
            if (spotted.getNum_comentarios() != 0) {
                holder.mComentarios.setText("" + spotted.getNum_comentarios());
            } else {
                holder.mComentarios.setText("");
            }
        }

        // Both branches set the image visibility and the text size together, so a recycled card
        // never keeps the previous post's layout. With a photo the text is 14; without one the
        // image view is gone and the text is 20.
        if (spotted.getFoto() != null && !spotted.getFoto().isEmpty()) {
            holder.mFoto.setVisibility(View.VISIBLE);
            holder.mTexto.setTextSize(14);
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    holder.mFoto.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    holder.mFoto.setImageDrawable(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            // Keeps a strong reference so Picasso's weakly held target is not collected
            holder.mFoto.setTag(target);

            Picasso.with(enviadosFragment.getContext()).load(spotted.getFoto()).into(target);
        } else {
            holder.mFoto.setVisibility(View.GONE);
            holder.mTexto.setTextSize(20);
        }

        // A reused card starts from the unliked look, then deiLike decides.
        holder.mCurtir.setText("Curtir");
        holder.mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida, 0, 0, 0);
        holder.mCurtir.setTextColor(Color.parseColor("#757575"));
        // Each liked id is compared with this post's id, and a match switches the label, colour
        // and icon to the liked look.
        for (Integer like : deiLike) {
            if (spotted.getId() == like) {
                holder.mCurtir.setTextColor(Color.parseColor("#FFD23F"));
                holder.mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
                holder.mCurtir.setText("Curtiu");
            }
        }
    }

    private MeusSpottedsResponseDataSpotteds getItem(int position) {
        return spottedsResponseDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return spottedsResponseDatas.size();
    }

    /**
     * Looks up the card's views once and wires the like and comment taps. Both read the post at
     * the holder's current adapter position.
     */
    class MeusSpottedsViewHolder extends RecyclerView.ViewHolder {

        TextView mCurtir;
        TextView mComentario;
        TextView mTexto;
        ImageView mFoto;
        TextView mCurtidas;
        TextView mComentarios;
        TextView mStatus;
        LinearLayout mLinear;
        View mLinha;

        MeusSpottedsViewHolder(View itemView) {
            super(itemView);

            mCurtir = itemView.findViewById(R.id.meus_curtir_spotted);
            mComentario = itemView.findViewById(R.id.meus_comentario_spotted);
            mTexto = itemView.findViewById(R.id.meus_spotted_texto);
            mFoto = itemView.findViewById(R.id.meus_spotted_imagem);
            mCurtidas = itemView.findViewById(R.id.meus_num_curtidas);
            mComentarios = itemView.findViewById(R.id.meus_num_comentarios);
            mStatus = itemView.findViewById(R.id.status_spotted);
            mLinear = itemView.findViewById(R.id.linear_like_coment);
            mLinha = itemView.findViewById(R.id.linha_meus_spotteds);

            mCurtir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeusSpottedsResponseDataSpotteds spotted = getItem(getAdapterPosition());

                    // Here the liked state comes from deiLike membership, not from the label text
                    // as in the comments adapter.
                    if (deiLike.contains(spotted.getId())) {

                        spotted.setNum_likes(spotted.getNum_likes() - 1);

                        // As in the bind step, a count of zero or below shows blank.
                        if (spotted.getNum_likes() > 0) {
                            mCurtidas.setText("" + spotted.getNum_likes());
                        } else {
                            mCurtidas.setText("");
                        }

                        // contains above proved the id is present, so indexOf returns at least 0.
                        // This remove takes that index, not the value.
                        deiLike.remove(deiLike.indexOf(spotted.getId()));

                        enviadosFragment.descurtir(spotted.getId());

                        mCurtir.setText("Curtir");
                        mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida, 0, 0, 0);
                        mCurtir.setTextColor(Color.parseColor("#757575"));

                    } else {
                        // Example: a post with 4 likes goes to 5 and the label shows "5". The
                        // blank branch is reached only if the count had been -1 before the tap.
                        spotted.setNum_likes(spotted.getNum_likes() + 1);

                        if (spotted.getNum_likes() > 0) {
                            mCurtidas.setText("" + spotted.getNum_likes());
                        } else {
                            mCurtidas.setText("");
                        }

                        deiLike.add(spotted.getId());

                        enviadosFragment.curtir(spotted.getId());

                        mCurtir.setTextColor(Color.parseColor("#FFD23F"));
                        mCurtir.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_curtida_blue, 0, 0, 0);
                        mCurtir.setText("Curtiu");
                    }
                }
            });
            mComentario.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeusSpottedsResponseDataSpotteds spotted = getItem(getAdapterPosition());

                    // The liked flag is read at tap time, so the comments screen opens with the
                    // like state the user last set on this card.
                    boolean curtiu = deiLike.contains(spotted.getId());

                    enviadosFragment.verComentarios(getItem(getAdapterPosition()), curtiu);
                }
            });
        }

    }
}

/*
 * Fills comment cards in a RecyclerView and lets the user like or unlike each comment in place.
 * Binding reads the comment list and deiLike, a list of ids of comments the user has liked, to set
 * each card's text, count, avatar and like label. A tap on the like label flips the card's look,
 * edits the comment's like count, updates deiLike and hands the comment to whichever fragment was
 * given. Both lists are held by reference, not copied, so the deiLike edits made here reach the
 * caller's own list.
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
import android.widget.TextView;

import com.app.spotted.R;
import com.app.spotted.modules.fragments.ComentariosFragment;
import com.app.spotted.modules.fragments.SpottedsTelaoFragment;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class ComentariosAdapter extends RecyclerView.Adapter<ComentariosAdapter.ComentariosViewHolder> {

    ArrayList<ComentariosResponseDataComentarios> comentariosArrayList = new ArrayList<>();
    /**
     * Ids of liked comments. Bind reads it to choose each card's label, and the click handler adds
     * or removes ids, so cards scrolled away and back keep the state the user set.
     */
    ArrayList<Integer> deiLike = new ArrayList<>();

    private Context context;
    ComentariosFragment comentariosFragment;

    SpottedsTelaoFragment telaoFragment;

    /**
     * At least one fragment must be non-null. The context and every like callback come from
     * comentariosFragment when it is present, else from telaoFragment, which is then used without
     * a check.
     */
    public ComentariosAdapter(ArrayList<Integer> deiLike, ArrayList<ComentariosResponseDataComentarios> comentariosArrayList, @Nullable ComentariosFragment comentariosFragment, @Nullable SpottedsTelaoFragment telaoFragment) {
        this.comentariosArrayList = comentariosArrayList;
        this.comentariosFragment = comentariosFragment;
        this.deiLike = deiLike;
        this.telaoFragment = telaoFragment;

        if(comentariosFragment != null) {
            context = comentariosFragment.getContext();
        }else{
            context = telaoFragment.getContext();
        }

    }

    @Override
    public ComentariosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_comentario, parent, false);
        return new ComentariosViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(final ComentariosViewHolder holder, int position) {
        final ComentariosResponseDataComentarios comentario = getItem(position);
        holder.mComentario.setText(comentario.getDescricao());
        holder.mNome.setText(comentario.getUsuario().getNome());


        // A null or zero count shows blank.
        if (comentario.getNum_likes() != null && comentario.getNum_likes() > 0) {
            holder.mNumCurtidas.setText("" + comentario.getNum_likes());
        } else {
            holder.mNumCurtidas.setText("");
        }

        // The avatar is loaded only for a non-null, non-empty URL. Otherwise the default photo is
        // set at once, which also replaces any avatar left on a recycled card.
        if (comentario.getUsuario().getAvatar() != null && !comentario.getUsuario().getAvatar().isEmpty()) {
            // When the load finishes, the anonymous Target writes into this holder's image view,
            // either the bitmap or Picasso's error drawable.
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

            Picasso.with(context).load(comentario.getUsuario().getAvatar()).into(target);
        }else{
            holder.mFoto.setImageResource(R.drawable.ic_default_photo);
        }

        // A redrawn or reused card starts from the unliked look, then deiLike decides.
        holder.mCurtir.setText("Curtir");
        holder.mCurtir.setTextColor(Color.parseColor("#757575"));
        // Scans the whole list, and any match turns the card to the liked colour and the "Curtiu"
        // label.
        for (Integer integer : deiLike) {
            if (integer == comentario.getId()) {
                holder.mCurtir.setTextColor(Color.parseColor("#FFD23F"));
                holder.mCurtir.setText("Curtiu");
            }
        }
    }

    public ComentariosResponseDataComentarios getItem(int position) {
        return comentariosArrayList.get(position);
    }


    @Override
    public int getItemCount() {
        return comentariosArrayList.size();
    }

    /**
     * Looks up the card's views once and wires the like tap. The tap reads the item at the
     * holder's current adapter position, so it acts on the comment now shown rather than the one
     * bound first.
     */
    class ComentariosViewHolder extends RecyclerView.ViewHolder {

        protected TextView mNumCurtidas;
        protected TextView mComentario;
        protected TextView mCurtir;
        protected RoundedImageView mFoto;
        protected TextView mNome;

        public ComentariosViewHolder(View itemView) {
            super(itemView);

            mNumCurtidas = itemView.findViewById(R.id.num_curtidas_comentario);
            mComentario = itemView.findViewById(R.id.comentario_item);
            mCurtir = itemView.findViewById(R.id.curtir_comentario);
            mFoto = itemView.findViewById(R.id.foto_comentario_item);
            mNome = itemView.findViewById(R.id.nome_comentario);

            mCurtir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ComentariosResponseDataComentarios comentario = getItem(getAdapterPosition());

                    // The label text itself marks whether this card is liked, so the strings set
                    // in bind must match the one compared here exactly.
                    if (mCurtir.getText().equals("Curtiu")) {
                        mCurtir.setText("Curtir");
                        mCurtir.setTextColor(Color.parseColor("#757575"));

                        // Example: a count of 1 becomes 0, and the count label is cleared below.
                        comentario.setNum_likes(comentario.getNum_likes() - 1);

                        // As in the bind step, a count of zero or below shows blank.
                        if (comentario.getNum_likes() > 0) {
                            mNumCurtidas.setText("" + comentario.getNum_likes());
                        } else {
                            mNumCurtidas.setText("");
                        }
                        // Integer.valueOf makes this remove(Object), which deletes the id by
                        // value; passing the bare int would call remove(int index) instead.
                        deiLike.remove(Integer.valueOf(comentario.getId()));

                        if(comentariosFragment != null){
                            comentariosFragment.descurtirComentario(comentario);
                        }else{
                            telaoFragment.descurtirComentario(comentario);
                        }
                    } else {
                        // On the like path a null count is treated as zero, so the first like on a
                        // comment gives 1.
                        mCurtir.setText("Curtiu");
                        mCurtir.setTextColor(Color.parseColor("#FFD23F"));

                        if (comentario.getNum_likes() != null) {
                            comentario.setNum_likes(comentario.getNum_likes() + 1);
                        } else {
                            comentario.setNum_likes(1);
                        }

                        mNumCurtidas.setText("" + comentario.getNum_likes());
                        deiLike.add(comentario.getId());

                        // This is the same fragment choice as the constructor, so the change goes
                        // to the fragment that built this adapter.
                        if(comentariosFragment != null){
                            comentariosFragment.curtirComentario(comentario);
                        }else{
                            telaoFragment.curtirComentario(comentario);
                        }
                    }
                }
            });
        }
    }

}

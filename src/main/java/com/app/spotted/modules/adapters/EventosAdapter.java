/*
 * Binds event cards in a RecyclerView from a list of event records and sends the enter button back
 * to the fragment. Each bind reformats the start and end times from the server's pattern into
 * "date às time" labels, fills in the place, and loads the event photo with Picasso or shows a
 * default image. Tapping enter shows a progress dialog through the fragment and passes it the
 * event at the holder's current position.
 */
package com.app.spotted.modules.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.spotted.R;
import com.app.spotted.modules.fragments.EventosFragment;
import com.app.spotted.mvp.model.Eventos.EventosResponseData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class EventosAdapter extends RecyclerView.Adapter<EventosAdapter.EventosViewHolder> {

    ArrayList<EventosResponseData> eventosArrayList = new ArrayList<>();
    EventosFragment eventosFragment;

    /**
     * The fragment supplies the Picasso context and handles the enter tap, so it must be non-null.
     */
    public EventosAdapter(ArrayList<EventosResponseData> eventosArrayList, EventosFragment eventosFragment) {
        this.eventosArrayList = eventosArrayList;
        this.eventosFragment = eventosFragment;
    }

    public EventosResponseData getItem(int position) {
        return eventosArrayList.get(position);
    }


    @Override
    public EventosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_eventos, parent, false);
        return new EventosViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(final EventosViewHolder holder, int position) {
        EventosResponseData evento = getItem(position);
        holder.mNome.setText(evento.getNome());

        // Times are parsed with the server pattern and printed as "dd/MM/yyyy HH:mm". The two
        // output formats use the same pattern, so start and end look alike.
        SimpleDateFormat DataformatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        SimpleDateFormat hourFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        String inicio = null;
        String termino = null;

        // Both parses sit in one try. If the start time fails, the end time is never parsed, and
        // both labels show blank.
        try {
            inicio = myFormat.format(DataformatFromServer.parse(evento.getHora_ini()));
            termino = hourFormat.format(DataformatFromServer.parse(evento.getHora_fim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Splits "dd/MM/yyyy HH:mm" into its date and time parts
        if (inicio != null) {
            // In that 16-character form, indexes 0 to 9 hold the date, 10 the space and 11 to 15
            // the time. So substring(0,10) and substring(11,16) give the two parts, joined by " às
            // ".
            holder.mInicio.setText(String.format("%s às %s", inicio.substring(0,10), inicio.substring(11, 16)));
        } else {
            holder.mInicio.setText("");
        }
        if (termino != null) {
            holder.mTermino.setText(String.format("%s às %s", termino.substring(0,10), termino.substring(11,16)));
        } else {
            holder.mTermino.setText("");
        }

        // A null place shows blank.
        if(evento.getLocal() != null) {
            holder.mLocal.setText(evento.getLocal());
        } else {
            holder.mLocal.setText("");
        }

        // The target is built even when there is no photo URL; it is handed to Picasso only in the
        // branch below.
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

        // A null or empty URL shows the bundled event image instead, which also replaces any photo
        // left on a recycled card.
        if(evento.getFoto_evento() != null && !evento.getFoto_evento().isEmpty()) {
            Picasso.with(eventosFragment.getContext()).load(evento.getFoto_evento()).into(target);
        }else{
            holder.mFoto.setImageResource(R.drawable.evento);
        }


    }

    @Override
    public int getItemCount() {
        return eventosArrayList.size();
    }


    /**
     * Holds the card's views. Only the enter button gets a listener, and it reads the item at the
     * current adapter position when tapped.
     */
    class EventosViewHolder extends RecyclerView.ViewHolder {

        protected TextView mNome;
        protected TextView mInicio;
        protected TextView mTermino;
        protected ImageView mFoto;
        protected AppCompatButton mEntrar;
        protected TextView mLocal;

        public EventosViewHolder(View itemView) {
            super(itemView);

            mNome = itemView.findViewById(R.id.nome_evento);
            mInicio = itemView.findViewById(R.id.inicio_evento);
            mTermino = itemView.findViewById(R.id.termino_evento);
            mFoto = itemView.findViewById(R.id.foto_evento);
            mEntrar = itemView.findViewById(R.id.btn_entrar_evento);
            mLocal = itemView.findViewById(R.id.local_evento);

            mEntrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is shown before entrarEvento is called with the tapped event.
                    eventosFragment.onShowDialog("Entrando no evento...");
                    eventosFragment.entrarEvento(getItem(getAdapterPosition()));
                }
            });
        }


    }
}

/*
 * Checks the events list that MainActivity opens with: each card's name, dates, place and picture,
 * a reload when the list is pulled down, and the privacy-policy menu entry with back navigation.
 * current reads which fragment fills the main container.
 */
package com.app.spotted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.modules.fragments.EventosFragment;
import com.app.spotted.modules.fragments.PoliticaPrivacidadeFragment;

import org.junit.Test;

public class EventosTest extends AppTestCase {

    @Test
    public void eventsShowNameDatesPlaceAndPicture() throws Exception {
        MainActivity activity = startMain();
        assertEquals("Eventos", activity.getSupportActionBar().getTitle());

        View first = item(activity, R.id.recycler_eventos, 0);
        assertEquals("Calourada 2026", text(first, R.id.nome_evento));
        assertEquals("18/12/2026 às 00:00", text(first, R.id.inicio_evento));
        assertEquals("18/12/2026 às 23:00", text(first, R.id.termino_evento));
        assertEquals("Ginásio Central", text(first, R.id.local_evento));
        // The event picture arrives after the card is drawn, so the test waits for a drawable.
        waitFor(() -> ((ImageView) first.findViewById(R.id.foto_evento)).getDrawable() != null);

        View second = item(activity, R.id.recycler_eventos, 1);
        assertEquals("Festival de Verão", text(second, R.id.nome_evento));
        // The second card shows the bundled evento drawable, checked through the resource its
        // drawable was created from.
        assertEquals(R.drawable.evento,
                shadowOf(((ImageView) second.findViewById(R.id.foto_evento)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pullingTheListLoadsTheEventsAgain() throws Exception {
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.recycler_eventos);
        RecyclerView.Adapter<?> before = list.getAdapter();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_eventos);

        pull(refresh);
        // A reload sets a new adapter, so a changed instance marks it done.
        waitFor(() -> list.getAdapter() != before);
        assertNotSame(before, list.getAdapter());
        // The default seed holds two events.
        assertEquals(2, list.getAdapter().getItemCount());
        // The spinner stops once the reload ends.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void privacyPolicyFromTheMenuAndBack() throws Exception {
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.politica_privacidade);
        waitFor(() -> current(activity) instanceof PoliticaPrivacidadeFragment);
        // Only the first shown text of the fragment is checked, and only its start.
        assertTrue(texts(current(activity).getView()).get(0).startsWith("Política de Privacidade"));

        activity.onBackPressed();
        // Back puts the events fragment into the container again.
        waitFor(() -> current(activity) instanceof EventosFragment);
    }

    /**
     * The fragment now in the main container, or null if there is none.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }
}

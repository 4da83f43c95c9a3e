/*
 * Drives MainActivity through an event's Spotteds screen and checks its three tabs, Enviados,
 * Geral and Telão, against data the backend serves from a JSON seed. Every test starts the main
 * activity, enters an event by its index and then reads cards, counts, labels and notices from the
 * views or adapters. Tests that need other data build a changed seed with seedWith, store it in
 * the seed field and restart the backend, mostly before the activity starts. Likes are checked
 * twice: on screen right after a click, and on the backend by reading its counts back through the
 * API.
 */
package com.app.spotted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.modules.adapters.SpottedsAdapter;
import com.app.spotted.mvp.model.MeusSpottedsResponseDataSpotteds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class SpottedsTest extends AppTestCase {

    /**
     * seed() returns this field, so the reseeding tests assign seedWith's result here before they
     * stop and start the backend again.
     */
    private String seed = SEED;

    @Override
    protected String seed() {
        return seed;
    }

    @Test
    public void enteringAnEventOpensItsTabsOnGeral() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        TabLayout tabs = activity.findViewById(R.id.tabs_spotted);
        assertEquals("Enviados", tabs.getTabAt(0).getText());
        assertEquals("Geral", tabs.getTabAt(1).getText());
        assertEquals("Telão", tabs.getTabAt(2).getText());
        // Index 1 is Geral, so the pager opens on the middle tab rather than on Enviados.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_spotteds)).getCurrentItem());
        assertEquals("Spotteds", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void geralListsTheApprovedSpottedsWithCountsPhotosAndLikes() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        SpottedsAdapter adapter = (SpottedsAdapter) waitForList(activity, R.id.recycler_spotteds).getAdapter();
        // Geral lists the first event's spotteds newest first, exactly these five ids; the item
        // count check rules out any other seeded id.
        int[] ids = {7, 6, 3, 2, 1};
        assertEquals(ids.length, adapter.getItemCount());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], adapter.getItem(i).getId());
        }
        // Position 0 is spotted 7: two likes and two comments, not liked by the user (label
        // Curtir), and no photo, so its image view is gone.
        View dj = item(activity, R.id.recycler_spotteds, 0);
        assertEquals("O DJ de hoje está demais", text(dj, R.id.spotted_texto));
        assertEquals("2", text(dj, R.id.num_curtidas));
        assertEquals("2", text(dj, R.id.num_comentarios));
        assertEquals("Curtir", text(dj, R.id.curtir_spotted));
        assertEquals(View.GONE, dj.findViewById(R.id.spotted_imagem).getVisibility());

        // Position 4 is spotted 1, which has a photo; it and position 3, spotted 2, are both
        // already liked by the user, so both read Curtiu.
        View withPhoto = item(activity, R.id.recycler_spotteds, 4);
        assertEquals(View.VISIBLE, withPhoto.findViewById(R.id.spotted_imagem).getVisibility());
        assertEquals("Curtiu", text(withPhoto, R.id.curtir_spotted));
        assertEquals("Curtiu", text(item(activity, R.id.recycler_spotteds, 3), R.id.curtir_spotted));
    }

    @Test
    public void anEventWithoutSpottedsShowsTheNotices() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 1);

        // The second event has no spotteds, so the wait only passes once all three tabs show their
        // notice.
        waitFor(() -> activity.findViewById(R.id.aviso_spotted).isShown()
                && activity.findViewById(R.id.aviso_meus_spotted).isShown()
                && activity.findViewById(R.id.aviso_telao).isShown());
        // Besides the notice, the Geral pull-to-refresh container is hidden altogether.
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_spotteds).getVisibility());
    }

    /** Serves the default seed with 20 more approved spotteds (ids 100 to 119) in the first event, of which the user likes 119. */
    private void withTwentyMoreSpotteds() throws IOException {
        // Each added spotted is in event 1, written by user 1, with status 1 and an empty likes
        // array, except 119, which user 3 likes.
        seed = seedWith(store -> {
            JsonArray spotteds = store.getAsJsonArray("spotteds");
            for (int id = 100; id < 120; id++) {
                JsonObject spotted = new JsonObject();
                spotted.addProperty("id", id);
                spotted.addProperty("evento_id", 1);
                spotted.addProperty("usuario_id", 1);
                spotted.addProperty("status", 1);
                spotted.addProperty("descricao", "Spotted " + id);
                JsonArray likes = new JsonArray();
                if (id == 119) {
                    likes.add(3);
                }
                spotted.add("likes", likes);
                spotteds.add(spotted);
            }
        });
        // Restarting the backend makes it serve the changed seed; the activity is started only
        // after this.
        backend.stop();
        startBackend();
    }

    @Test
    public void aFullPageLoadsTheNextOneWithoutRepeats() throws Exception {
        withTwentyMoreSpotteds();
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        RecyclerView list = waitForList(activity, R.id.recycler_spotteds);
        // 25 approved spotteds exist (added ids 119 down to 100, then the seed's 7, 6, 3, 2, 1);
        // position 19 is the last of a first page of 20, so reaching 25 items needs the next page.
        list.scrollToPosition(19);
        SpottedsAdapter adapter = (SpottedsAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 25);
        // The set collapses duplicates, so a size of 25 proves the second page repeats none of the
        // first.
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItem(i).getId());
        }
        assertEquals(25, ids.size());
        // Spotted 1, the oldest, closes the list, so newest-first order also holds across the page
        // boundary.
        assertEquals(1, adapter.getItem(24).getId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anExpiredSessionShowsTheServersMessageWhereTheTabsLoadAndLike() throws Exception {
        withTwentyMoreSpotteds();
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        // Both lists are awaited so Geral and Telão finish their first loads with a valid token
        // before the backend is replaced.
        RecyclerView list = waitForList(activity, R.id.recycler_spotteds);
        waitForList(activity, R.id.recycler_comentarios_telao);
        // a new backend knows no token of the old one
        backend.stop();
        startBackend();

        // The next-page request now carries a token the new backend refuses, and its message must
        // show as a toast.
        list.scrollToPosition(19);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Token inválido", ShadowToast.getTextOfLatestToast());
        // Enviados' refresh meets the same refusal; the toast count, not just the latest text,
        // tells this second toast from the first.
        pull(activity.findViewById(R.id.refresh_meus_spotteds));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Token inválido", ShadowToast.getTextOfLatestToast());
        // The sleep lets the refused like's answer arrive, and idling the main looper runs its
        // callback before the label is read.
        click(activity.findViewById(R.id.curtir_spotted_telao));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Curtiu", text(activity.getWindow().getDecorView(), R.id.curtir_spotted_telao));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scrollingAPhoneSizedGeralListShowsCurtiuOnlyOnLikedSpotteds() throws Exception {
        withTwentyMoreSpotteds();
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        RecyclerView list = waitForList(activity, R.id.recycler_spotteds);
        SpottedsAdapter adapter = (SpottedsAdapter) list.getAdapter();
        Set<Integer> seen = new HashSet<>();
        // Each poll checks every card on screen, then scrolls 200 px further; it stops once
        // spotted 1, the last of the 25, has been seen.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder card = list.getChildViewHolder(list.getChildAt(i));
                // Only holders of view type 0 are read as spotteds; holders of any other type are
                // skipped.
                if (card.getItemViewType() == 0) {
                    int id = adapter.getItem(card.getAdapterPosition()).getId();
                    seen.add(id);
                    // The liked ones are 119 among the added and 1 and 2 from the seed; e.g. id 3
                    // must read Curtir and id 2 Curtiu.
                    assertEquals("spotted " + id, id == 119 || id <= 2 ? "Curtiu" : "Curtir", text(card.itemView, R.id.curtir_spotted));
                }
            }
            list.scrollBy(0, 200);
            return seen.contains(1);
        });
        assertEquals(25, seen.size());
    }

    @Test
    public void pullingGeralWhenNoSpottedIsLeftShowsOnlyTheNotice() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        // The first load must finish against the original seed before the spotteds are emptied.
        waitForList(activity, R.id.recycler_spotteds);
        // Replaces the spotteds array with an empty one, so no event has any.
        seed = seedWith(store -> store.add("spotteds", new JsonArray()));
        backend.stop();
        startBackend();
        // The restarted backend has no session, so the test logs in again to keep the pull from
        // being refused for its token.
        login("voce@exemplo.com");

        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_spotteds);
        pull(refresh);
        waitFor(() -> activity.findViewById(R.id.aviso_spotted).isShown());
        // After an empty answer the spinner must stop and the whole container hides, leaving only
        // the notice.
        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, refresh.getVisibility());
    }

    @Test
    public void likeAndUnlikeFromAGeralCard() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        View dj = item(activity, R.id.recycler_spotteds, 0);

        // Label and count are asserted right after the click, with no wait, so the card updates
        // locally; the waitFor then checks that the backend's count for spotted 7 went from 2 to
        // 3.
        click(dj.findViewById(R.id.curtir_spotted));
        assertEquals("Curtiu", text(dj, R.id.curtir_spotted));
        assertEquals("3", text(dj, R.id.num_curtidas));
        waitFor(() -> likes(1, 7) == 3);

        // A second click undoes the like, on the card at once and on the backend after the wait.
        click(dj.findViewById(R.id.curtir_spotted));
        assertEquals("Curtir", text(dj, R.id.curtir_spotted));
        assertEquals("2", text(dj, R.id.num_curtidas));
        waitFor(() -> likes(1, 7) == 2);
    }

    @Test
    public void enviadosListsMySpottedsWithTheirStatus() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        // Per Enviados position: status label, its text color and whether the like and comment row
        // shows, which only No telão and Aprovado do.
        String[] status = {"Reprovado", "No telão", "Aprovado", "Aguardando aprovação"};
        int[] colors = {Color.parseColor("#d32f2f"), Color.parseColor("#388e3c"), Color.parseColor("#1976d2"), Color.parseColor("#F57C00")};
        int[] row = {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        assertEquals(4, waitForList(activity, R.id.recycler_meus_spotteds).getAdapter().getItemCount());
        for (int i = 0; i < status.length; i++) {
            View card = item(activity, R.id.recycler_meus_spotteds, i);
            assertEquals(status[i], text(card, R.id.status_spotted));
            assertEquals(colors[i], ((TextView) card.findViewById(R.id.status_spotted)).getCurrentTextColor());
            assertEquals(row[i], card.findViewById(R.id.linear_like_coment).getVisibility());
        }
        View approved = item(activity, R.id.recycler_meus_spotteds, 2);
        assertEquals("Obrigado a quem achou meu celular!", text(approved, R.id.meus_spotted_texto));
        assertEquals("1", text(approved, R.id.meus_num_curtidas));
        assertEquals("1", text(approved, R.id.meus_num_comentarios));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scrollingAPhoneSizedEnviadosListShowsEachSpottedsOwnStatusRowAndPhoto() throws Exception {
        // A base64 PNG data URI, the photo for every third added spotted.
        String photo = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAKklEQVR42mPoPuxFU8QwasGoBaMWjFowasGoBaMWjFowasGoBaMWDBULAFQHYFuMMb2tAAAAAElFTkSuQmCC";
        seed = seedWith(store -> {
            // 16 spotteds of user 3, the user Enviados lists, in event 1; status id % 4 cycles
            // through all four, id % 3 == 0 gets the photo and id % 5 == 0 a like by that user.
            for (int id = 100; id < 116; id++) {
                JsonObject spotted = new JsonObject();
                spotted.addProperty("id", id);
                spotted.addProperty("evento_id", 1);
                spotted.addProperty("usuario_id", 3);
                spotted.addProperty("status", id % 4);
                spotted.addProperty("descricao", "Meu spotted " + id);
                spotted.addProperty("foto", id % 3 == 0 ? photo : null);
                JsonArray likes = new JsonArray();
                if (id % 5 == 0) {
                    likes.add(3);
                }
                spotted.add("likes", likes);
                store.getAsJsonArray("spotteds").add(spotted);
            }
        });
        backend.stop();
        startBackend();
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        // Indexed by status (0 awaiting, 1 approved, 2 on the big screen, 3 rejected), the same
        // colors as in the Enviados test.
        int[] colors = {Color.parseColor("#F57C00"), Color.parseColor("#1976d2"), Color.parseColor("#388e3c"), Color.parseColor("#d32f2f")};
        RecyclerView list = waitForList(activity, R.id.recycler_meus_spotteds);
        Set<Integer> seen = new HashSet<>();
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                int position = list.getChildAdapterPosition(card);
                // Newest first, positions 0 to 15 are ids 115 down to 100; later positions map
                // below 100 and are skipped. E.g. position 5 is 110, position 16 maps to 8.
                int id = position < 16 ? 115 - position : 8 - (position - 16);
                if (id >= 100) {
                    seen.add(id);
                    String what = "spotted " + id;
                    int status = id % 4;
                    boolean row = status == 1 || status == 2;
                    assertEquals(what, colors[status], ((TextView) card.findViewById(R.id.status_spotted)).getCurrentTextColor());
                    assertEquals(what, row ? View.VISIBLE : View.GONE, card.findViewById(R.id.linear_like_coment).getVisibility());
                    assertEquals(what, row ? View.VISIBLE : View.GONE, card.findViewById(R.id.linha_meus_spotteds).getVisibility());
                    assertEquals(what, id % 3 == 0 ? View.VISIBLE : View.GONE, card.findViewById(R.id.meus_spotted_imagem).getVisibility());
                    // Counts are checked only where the row shows; e.g. id 105 has status 1, a
                    // photo and a like, so 1 and Curtiu, while id 100 is liked but awaiting, so
                    // its row stays hidden.
                    if (row) {
                        // A spotted without likes shows an empty count, not 0.
                        assertEquals(what, id % 5 == 0 ? "1" : "", text(card, R.id.meus_num_curtidas));
                        assertEquals(what, id % 5 == 0 ? "Curtiu" : "Curtir", text(card, R.id.meus_curtir_spotted));
                    }
                }
            }
            list.scrollBy(0, 200);
            // Id 100 is the last added card, so seeing it ends the scroll.
            return seen.contains(100);
        });
        assertEquals(16, seen.size());
    }

    @Test
    public void likeAndUnlikeFromAnEnviadosCard() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        // Position 2 is the approved spotted, id 6 on the backend, which starts with one like.
        View approved = item(activity, R.id.recycler_meus_spotteds, 2);

        click(approved.findViewById(R.id.meus_curtir_spotted));
        assertEquals("Curtiu", text(approved, R.id.meus_curtir_spotted));
        assertEquals("2", text(approved, R.id.meus_num_curtidas));
        waitFor(() -> meusLikes(6) == 2);

        click(approved.findViewById(R.id.meus_curtir_spotted));
        assertEquals("Curtir", text(approved, R.id.meus_curtir_spotted));
        assertEquals("1", text(approved, R.id.meus_num_curtidas));
        waitFor(() -> meusLikes(6) == 1);
    }

    /**
     * Reads a spotted's like count from the backend's meusSpotteds list for event 1 with the
     * current bearer token; an id missing from that list gives -1.
     */
    private static int meusLikes(int id) {
        try {
            for (MeusSpottedsResponseDataSpotteds spotted : api().meusSpotteds(bearer(), 1).execute().body().getData().getSpotteds()) {
                if (spotted.getId() == id) {
                    return spotted.getNum_likes();
                }
            }
        } catch (IOException e) {
            // I/O failure becomes an AssertionError, which is unchecked, so callers need no throws
            // clause and the test fails.
            throw new AssertionError(e);
        }
        return -1;
    }
}

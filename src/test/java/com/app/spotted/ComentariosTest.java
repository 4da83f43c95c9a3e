/*
 * Drives the comments screen opened from spotted cards. Each test logs in, enters the first event,
 * taps a card's comment icon and checks the header, counts, like labels and comment rows against
 * the seeded backend. Likes and new comments are tapped on screen, then confirmed by polling the
 * backend through likes and TelaoTest's comentario helper until it agrees. The base class starts
 * the backend anew from the seed before each test, so every count asserted here starts from the
 * seed's values.
 */
package com.app.spotted;

import static com.app.spotted.TelaoTest.comentario;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.spotted.modules.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ComentariosTest extends AppTestCase {

    /**
     * Taps the comment icon of the card at the position in recycler_spotteds and returns the
     * window's decor view, so lookups reach both the spotted header and the comment list. It waits
     * for a comment row, so a spotted with no comments would end in the ten-second timeout.
     */
    private View openFromGeral(MainActivity activity, int position) {
        click(item(activity, R.id.recycler_spotteds, position).findViewById(R.id.comentario_spotted));
        waitForList(activity, R.id.recycler_comentarios);
        return activity.getWindow().getDecorView();
    }

    @Test
    public void fromAGeralCardShowsTheSpottedAndItsComments() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        // Card 4 is a seeded spotted the user already likes, with two likes and one comment.
        View screen = openFromGeral(activity, 4);

        assertEquals("Comentários", activity.getSupportActionBar().getTitle());
        assertEquals("Você de camisa azul perto do palco, me chama!", text(screen, R.id.spotted_texto_comentarios));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.spotted_imagem_comentarios).getVisibility());
        // Counts are written with a trailing space, so the expected strings keep it.
        assertEquals("2 ", text(screen, R.id.num_curtidas_comentarios));
        assertEquals("1 ", text(screen, R.id.num_comentarios_comentarios));
        assertEquals("Curtiu", text(screen, R.id.curtir_spotted_comentarios));
        View comentario = item(activity, R.id.recycler_comentarios, 0);
        assertEquals("bruno", text(comentario, R.id.nome_comentario));
        assertEquals("Acho que sou eu!", text(comentario, R.id.comentario_item));
        assertEquals("Curtiu", text(comentario, R.id.curtir_comentario));
        assertEquals("2", text(comentario, R.id.num_curtidas_comentario));
    }

    @Test
    public void likingAndUnlikingTheSpottedShowTheCountsTheBackendHolds() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        // opened liked at 2: unlike, then like again
        View screen = openFromGeral(activity, 4);
        // The label and count change right after the tap, before any answer from the backend is
        // awaited.
        click(screen.findViewById(R.id.curtir_spotted_comentarios));
        assertEquals("Curtir", text(screen, R.id.curtir_spotted_comentarios));
        assertEquals("1 ", text(screen, R.id.num_curtidas_comentarios));
        // likes reads event 1's approved spotteds from the backend; spotted 1 is the one on
        // screen.
        waitFor(() -> likes(1, 1) == 1);
        click(screen.findViewById(R.id.curtir_spotted_comentarios));
        assertEquals("Curtiu", text(screen, R.id.curtir_spotted_comentarios));
        waitFor(() -> likes(1, 1) == 2);
        // Checked again after the backend reached 2, so its answer does not move the shown count.
        assertEquals("2 ", text(screen, R.id.num_curtidas_comentarios));

        // opened unliked at 2: like, then unlike again
        activity.onBackPressed();
        screen = openFromGeral(activity, 0);
        click(screen.findViewById(R.id.curtir_spotted_comentarios));
        assertEquals("3 ", text(screen, R.id.num_curtidas_comentarios));
        // Spotted 7 is the one at card 0, going from 2 to 3 likes in the backend.
        waitFor(() -> likes(1, 7) == 3);
        click(screen.findViewById(R.id.curtir_spotted_comentarios));
        assertEquals("Curtir", text(screen, R.id.curtir_spotted_comentarios));
        waitFor(() -> likes(1, 7) == 2);
        // Compared with the backend's own count rather than a literal, so screen and backend
        // agree.
        assertEquals(likes(1, 7) + " ", text(screen, R.id.num_curtidas_comentarios));
    }

    @Test
    public void addingLikingAndUnlikingAComment() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        View screen = openFromGeral(activity, 4);
        RecyclerView list = activity.findViewById(R.id.recycler_comentarios);
        EditText campo = activity.findViewById(R.id.edt_comentario);

        // The field is still empty, so the tap is answered by a toast.
        click(screen.findViewById(R.id.comentar_spotted));
        assertEquals("Por favor inserir algo no comentário", ShadowToast.getTextOfLatestToast());

        campo.setText("Sou eu mesmo");
        click(screen.findViewById(R.id.comentar_spotted));
        // The seeded comment plus the new one make two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("", campo.getText().toString());
        View novo = item(activity, R.id.recycler_comentarios, 1);
        assertEquals("voce", text(novo, R.id.nome_comentario));
        assertEquals("Sou eu mesmo", comentario(1, 1).getDescricao());

        click(novo.findViewById(R.id.curtir_comentario));
        assertEquals("Curtiu", text(novo, R.id.curtir_comentario));
        waitFor(() -> comentario(1, 1).getNum_likes() == 1);
        // the app's answer arrives and the list redraws the comment before the next tap
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Curtiu", text(item(activity, R.id.recycler_comentarios, 1), R.id.curtir_comentario));
        // The row is looked up again instead of reusing novo, since the redraw may bind the
        // comment to another view.
        click(item(activity, R.id.recycler_comentarios, 1).findViewById(R.id.curtir_comentario));
        waitFor(() -> comentario(1, 1).getNum_likes() == 0);
        assertEquals("Curtir", text(item(activity, R.id.recycler_comentarios, 1), R.id.curtir_comentario));
    }

    @Test
    public void aCommentSentBeforeTheListLoadsReachesTheBackend() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        waitForList(activity, R.id.recycler_spotteds);
        // Stopping the backend makes the comment list's request fail, so openFromGeral can't be
        // used here: its wait for rows would never end.
        backend.stop();
        click(item(activity, R.id.recycler_spotteds, 4).findViewById(R.id.comentario_spotted));
        // the list's request is refused meanwhile
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The fresh backend comes from the seed, so the test logs in again to store a token it
        // issued.
        startBackend();
        login("voce@exemplo.com");

        EditText campo = activity.findViewById(R.id.edt_comentario);
        campo.setText("Sou eu mesmo");
        click(activity.findViewById(R.id.comentar_spotted));
        // An emptied field marks the comment as sent.
        waitFor(() -> campo.getText().length() == 0);
        assertEquals("Sou eu mesmo", comentario(1, 1).getDescricao());
    }

    @Test
    public void fromAnEnviadosCardShowsTheCommentsWithTheirLikes() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        // Card 2 of the sent list is one of the user's own spotteds, opened through its own
        // comment icon.
        click(item(activity, R.id.recycler_meus_spotteds, 2).findViewById(R.id.meus_comentario_spotted));
        waitForList(activity, R.id.recycler_comentarios);
        View screen = activity.getWindow().getDecorView();
        assertEquals("Obrigado a quem achou meu celular!", text(screen, R.id.spotted_texto_comentarios));
        // The user has not liked this spotted, while ana's comment on it shows as liked.
        assertEquals("Curtir", text(screen, R.id.curtir_spotted_comentarios));
        View comentario = item(activity, R.id.recycler_comentarios, 0);
        assertEquals("ana", text(comentario, R.id.nome_comentario));
        assertEquals("Curtiu", text(comentario, R.id.curtir_comentario));
    }
}

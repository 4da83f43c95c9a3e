/*
 * Checks the Telão tab, which shows one big-screen spotted with its likes and comments, against
 * the seeded backend. Every test enters the first event and then reads the spotted's labels and
 * its comment list, likes and unlikes the spotted and a comment, or posts a comment. After each
 * action it checks the screen and reads the backend's state back through the API with likes and
 * the comentario helper.
 */
package com.app.spotted;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.mvp.model.ComentariosResponseDataComentarios;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TelaoTest extends AppTestCase {

    @Test
    public void telaoShowsTheBigScreenSpottedWithItsComments() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);

        RecyclerView comentarios = waitForList(activity, R.id.recycler_comentarios_telao);
        assertEquals("O DJ de hoje está demais", text(activity.getWindow().getDecorView(), R.id.spotted_texto_telao));
        // getTextSize is in pixels; it must be 20 within half a pixel.
        assertEquals(20f, ((TextView) activity.findViewById(R.id.spotted_texto_telao)).getTextSize(), 0.5f);
        assertEquals(View.GONE, activity.findViewById(R.id.spotted_imagem_telao).getVisibility());
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.num_curtidas_telao));
        // The comment count label ends with a space.
        assertEquals("2 ", text(activity.getWindow().getDecorView(), R.id.num_comentarios_telao));
        assertEquals("Curtir", text(activity.getWindow().getDecorView(), R.id.curtir_spotted_telao));
        assertEquals(2, comentarios.getAdapter().getItemCount());

        View first = item(activity, R.id.recycler_comentarios_telao, 0);
        assertEquals("ana", text(first, R.id.nome_comentario));
        assertEquals("Concordo, que set!", text(first, R.id.comentario_item));
        // The first comment already has the user's like; the second has none.
        assertEquals("Curtiu", text(first, R.id.curtir_comentario));
        assertEquals("1", text(first, R.id.num_curtidas_comentario));
        assertEquals("Curtir", text(item(activity, R.id.recycler_comentarios_telao, 1), R.id.curtir_comentario));
    }

    @Test
    public void anUnreachableServerShowsTheNotice() throws Exception {
        MainActivity activity = startMain();
        // Stopping the backend before the event is entered makes the Telão request fail, which
        // must end in the notice with the progress view hidden.
        backend.stop();
        enterEvent(activity, 0);

        waitFor(() -> activity.findViewById(R.id.aviso_telao).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_telao).getVisibility());
    }

    @Test
    public void likingTheSpottedAndACommentShowsTheBackendsCounts() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        View second = item(activity, R.id.recycler_comentarios_telao, 1);
        TextView curtidas = activity.findViewById(R.id.num_curtidas_telao);

        click(activity.findViewById(R.id.curtir_spotted_telao));
        // The count is awaited, not asserted right after the click, so the answer carrying the
        // backend's count arrives first.
        waitFor(() -> curtidas.getText().toString().equals("3"));
        assertEquals("Curtiu", text(activity.getWindow().getDecorView(), R.id.curtir_spotted_telao));
        assertEquals(3, likes(1, 7));
        click(activity.findViewById(R.id.curtir_spotted_telao));
        waitFor(() -> curtidas.getText().toString().equals("2"));

        // The comment's label flips at once; its count is read only after the backend holds one
        // like on comment index 1 of spotted 7.
        click(second.findViewById(R.id.curtir_comentario));
        assertEquals("Curtiu", text(second, R.id.curtir_comentario));
        waitFor(() -> comentario(7, 1).getNum_likes() == 1);
        assertEquals("1", text(item(activity, R.id.recycler_comentarios_telao, 1), R.id.num_curtidas_comentario));
    }

    @Test
    public void commentingAppendsTheCommentAndAnEmptyOneIsStopped() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 0);
        RecyclerView comentarios = waitForList(activity, R.id.recycler_comentarios_telao);
        EditText campo = activity.findViewById(R.id.edt_comentario_telao);

        click(activity.findViewById(R.id.comentar_spotted_telao));
        // An empty field is refused with a toast, and no comment is added.
        assertEquals("Por favor inserir algo no comentário", ShadowToast.getTextOfLatestToast());

        campo.setText("Que noite!");
        click(activity.findViewById(R.id.comentar_spotted_telao));
        // The new comment becomes the third item and the field is cleared; the backend stores it
        // at index 2, after the seed's two.
        waitFor(() -> comentarios.getAdapter().getItemCount() == 3);
        assertEquals("", campo.getText().toString());
        View novo = item(activity, R.id.recycler_comentarios_telao, 2);
        assertEquals("Que noite!", text(novo, R.id.comentario_item));
        assertEquals("voce", text(novo, R.id.nome_comentario));
        assertEquals("Que noite!", comentario(7, 2).getDescricao());
    }

    /** The comment at the index of the spotted's comments, as the backend holds them. */
    static ComentariosResponseDataComentarios comentario(int spottedId, int index) {
        try {
            return api().buscaComentarios(bearer(), spottedId).execute().body().getData().getComentarios()[index];
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

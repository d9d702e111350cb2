/*
 * Checks the riddle screen: opening it from the menu, revealing the answer with its picture,
 * moving on to another riddle, leaving with the back key, and the history that stops riddles from
 * repeating. The history is static, so it outlives every activity and carries over from one test
 * to the next. Each test therefore starts from an empty history and then builds screens one after
 * another. The riddle, answer and picture are read straight from the views.
 */
package obnobex.adivinanzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class adivinanzasTest {

    @Before
    public void limpiar() {
        // Without this, riddles recorded by an earlier test would stay in the shared history and
        // change which riddles can appear.
        adivinanzas.historial.clear();
    }

    /**
     * The shown text is looked up in acertijos, and its index is what ties a riddle to its answer
     * and its picture.
     */
    static String acertijo(Activity a) {
        return ((TextView) a.findViewById(R.id.acertijo)).getText().toString();
    }

    @Test
    public void respuestaMuestraLaSolucionYSuImagenYSiguientePasaAOtro() throws Exception {
        adivinanzas juego = inicioTest.abrir(R.id.jugar, adivinanzas.class);

        // The answer and the picture sit at this same index in resultados and prefotos.
        int n = juego.acertijos.indexOf(acertijo(juego));
        TextView respuesta = juego.findViewById(R.id.respuestaview);
        ImageView imagen = juego.findViewById(R.id.imagen);
        // Before the answer button is pressed, the answer text is empty and the picture has no
        // drawable.
        assertEquals("", respuesta.getText().toString());
        assertNull(imagen.getDrawable());
        juego.findViewById(R.id.respuesta).performClick();
        assertEquals(juego.resultados.get(n), respuesta.getText().toString());
        // getCreatedFromResId gives the drawable resource the picture was built from, so it can be
        // compared with the id stored in prefotos.
        assertEquals((int) juego.prefotos.get(n), shadowOf(imagen.getDrawable()).getCreatedFromResId());

        juego.findViewById(R.id.siguiente).performClick();
        // The next button starts a new instance of this same screen and finishes the current one.
        assertEquals(adivinanzas.class.getName(), inicioTest.abiertoTras(juego));
        assertTrue(juego.isFinishing());

        adivinanzas otro = Robolectric.buildActivity(adivinanzas.class).setup().get();
        // The back key leads to the menu screen and finishes this one.
        otro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(inicio.class.getName(), inicioTest.abiertoTras(otro));
        assertTrue(otro.isFinishing());
    }

    @Test
    public void ningunAcertijoSeRepiteHastaVerTodosYLuegoEmpiezaDeNuevo() {
        Set<String> vistos = new HashSet<>();
        // Each build is a new activity, but the static history remembers earlier riddles, so 37
        // openings must give 37 different riddles.
        for (int i = 0; i < 37; i++) {
            vistos.add(acertijo(Robolectric.buildActivity(adivinanzas.class).setup().get()));
        }
        assertEquals(37, vistos.size());
        assertEquals(37, adivinanzas.historial.size());

        adivinanzas nuevo = Robolectric.buildActivity(adivinanzas.class).setup().get();
        // The 38th opening finds the history full. It clears it and records only its own riddle,
        // which is why that riddle sits at index 0.
        assertEquals(1, adivinanzas.historial.size());
        assertEquals(nuevo.acertijos.get(adivinanzas.historial.get(0)), acertijo(nuevo));
    }
}

/*
 * Tests the picture quiz, where four name buttons hold one right answer. It covers lives, the
 * score, the best score kept in score.txt, the back key, and a history that stops repeats. score,
 * vidas, bestpuntaje and historial are static, so they carry each round's result to the next
 * screen. The test setup resets them to 0, 5, 0 and empty. The right answer is found by locating
 * the shown drawable in fotos and reading nombre at the same index. idiomasTest reuses several
 * helpers from here.
 */
package obnobex.adivinanzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class competitivoTest {
    /**
     * These are the four answer buttons, in the order boton() searches them.
     */
    static final int[] BOTONES = {R.id.idioma1, R.id.idioma2, R.id.idioma3, R.id.idioma4};

    @Before
    public void limpiar() {
        competitivo.score = 0;
        competitivo.vidas = 5;
        competitivo.bestpuntaje = 0;
        competitivo.historial.clear();
    }

    static String nombreCorrecto(Activity juego) {
        ImageView foto = juego.findViewById(R.id.plantaimagen);
        return competitivo.nombre.get(competitivo.fotos.indexOf(foto.getDrawable()));
    }

    /** The button whose name is (or, with correcto false, is not) the right answer. */
    static Button boton(Activity juego, String correcta, boolean correcto) {
        for (int id : BOTONES) {
            Button b = juego.findViewById(id);
            // With correcto true, this returns the button showing the answer; with false, it
            // returns the first button that does not show it. If no button matches, the
            // AssertionError names the answer.
            if (b.getText().toString().equals(correcta) == correcto) return b;
        }
        throw new AssertionError(correcta);
    }

    static void cuatroNombresDistintosConLaCorrecta(Activity juego, String correcta) {
        Set<String> nombres = new HashSet<>();
        for (int id : BOTONES) nombres.add(((Button) juego.findViewById(id)).getText().toString());
        // Four distinct texts show the choices hold no duplicates.
        assertEquals(4, nombres.size());
        assertTrue(nombres.contains(correcta));
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static File archivo() {
        // The best-score file sits in the app's files directory, so the tests can seed it and read
        // it back directly.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "score.txt");
    }

    /** Answers wrong until no life is left; returns the activity that the game starts after the loss. */
    static String perder(Activity juego, String correcta, int vidas) {
        Button mal = boton(juego, correcta, false);
        // Counts down from vidas-1 to 1. With vidas at 5, four wrong presses show 4, 3, 2 and 1,
        // and the fifth press below ends the game.
        for (int i = vidas - 1; i >= 1; i--) {
            mal.performClick();
            assertEquals(String.valueOf(i), texto(juego, R.id.vidas));
        }
        // The last wrong press shows the loss toast and finishes the screen.
        mal.performClick();
        assertEquals("Has perdidio :(", ShadowToast.getTextOfLatestToast());
        assertTrue(juego.isFinishing());
        return inicioTest.abiertoTras(juego);
    }

    @Test
    public void unaRondaGanadaYUnaPartidaPerdida() throws Exception {
        competitivo juego = inicioTest.abrir(R.id.competitivo, competitivo.class);
        String correcta = nombreCorrecto(juego);
        cuatroNombresDistintosConLaCorrecta(juego, correcta);

        Button mal = boton(juego, correcta, false);
        mal.performClick();
        // One wrong answer takes lives from 5 to 4 and turns that button's background to the error
        // drawable. The game goes on.
        assertEquals("4", texto(juego, R.id.vidas));
        assertEquals(R.drawable.botonredondoerror, shadowOf(mal.getBackground()).getCreatedFromResId());
        assertFalse(juego.isFinishing());

        // A right answer adds one point and starts a new instance of the same screen.
        boton(juego, correcta, true).performClick();
        assertEquals(1, competitivo.score);
        assertEquals(competitivo.class.getName(), inicioTest.abiertoTras(juego));
        assertTrue(juego.isFinishing());

        competitivo siguiente = Robolectric.buildActivity(competitivo.class).setup().get();
        assertEquals("1", texto(siguiente, R.id.score));
        // The static lives carry over, so the next screen still shows 4.
        assertEquals("4", texto(siguiente, R.id.vidas));
        // The current static lives are passed to perder, so the loss takes exactly that many wrong
        // presses. Afterwards score and lives return to 0 and 5, and the file holds "1", the score
        // at the time of the loss.
        assertEquals(inicio.class.getName(), perder(siguiente, nombreCorrecto(siguiente), competitivo.vidas));
        assertEquals(0, competitivo.score);
        assertEquals(5, competitivo.vidas);
        assertEquals("1", new String(Files.readAllBytes(archivo().toPath())));
    }

    @Test
    public void elRecordSoloSeGuardaSiSeSuperaYSeMuestraAlVolver() throws Exception {
        // Seeding the file with "2" makes the next screen show 2 as its best score.
        Files.write(archivo().toPath(), "2".getBytes());
        competitivo juego = Robolectric.buildActivity(competitivo.class).setup().get();
        assertEquals("2", texto(juego, R.id.bestscore));
        // The score is set directly. Losing with 2, equal to the stored record, leaves the file
        // unchanged.
        competitivo.score = 2;
        perder(juego, nombreCorrecto(juego), 5);
        assertEquals("2", new String(Files.readAllBytes(archivo().toPath())));

        juego = Robolectric.buildActivity(competitivo.class).setup().get();
        // A score of 3 beats the stored 2, so it is written and the next screen shows it.
        competitivo.score = 3;
        perder(juego, nombreCorrecto(juego), 5);
        juego = Robolectric.buildActivity(competitivo.class).setup().get();
        assertEquals("3", texto(juego, R.id.bestscore));
    }

    @Test
    public void atrasTerminaLaPartidaSinGuardar() {
        competitivo juego = Robolectric.buildActivity(competitivo.class).setup().get();
        competitivo.score = 4;
        competitivo.vidas = 2;
        // The back key is consumed and goes to the menu. It resets score and lives without ever
        // creating the file.
        assertTrue(juego.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(inicio.class.getName(), inicioTest.abiertoTras(juego));
        assertEquals(0, competitivo.score);
        assertEquals(5, competitivo.vidas);
        assertFalse(archivo().exists());
    }

    @Test
    public void ningunaRazaVuelveHastaMostrarLasCincuentaYCuatroYLuegoSeEmpiezaDeNuevo() throws Exception {
        competitivo juego = inicioTest.abrir(R.id.competitivo, competitivo.class);
        Set<String> vistas = new HashSet<>();
        for (int ronda = 1; ronda <= 54; ronda++) {
            String correcta = nombreCorrecto(juego);
            vistas.add(correcta);
            boton(juego, correcta, true).performClick();
            // Each right answer starts a new screen. After 54 rounds with 54 distinct names, the
            // next screen restarts the history with only its own name.
            juego = Robolectric.buildActivity(competitivo.class).setup().get();
        }
        assertEquals(54, vistas.size());
        assertEquals(Collections.singletonList(nombreCorrecto(juego)), competitivo.historial);
    }
}

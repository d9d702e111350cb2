/*
 * Plays the letter-guessing game through its buttons. A fresh board shows one "_ " per letter and
 * six lives. Pressing every letter of the word wins, and six letters the word lacks lose. Either
 * ending opens a dialog whose two buttons lead to the menu or to a new game. The word is read from
 * the static palabra after the screen opens, so the helpers can work out which buttons to press.
 * Each finished dialog is taken as the latest dialog Robolectric recorded.
 */
package obnobex.adivinanzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class carreraespanolTest {

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A letter's button is found by the resource id named after its lower-case form; for example
     * 'Q' looks up the id "q".
     */
    static View boton(Activity a, char letra) {
        return a.findViewById(a.getResources().getIdentifier(
                String.valueOf(Character.toLowerCase(letra)), "id", a.getPackageName()));
    }

    static carreraespanol abrir() throws Exception {
        return inicioTest.abrir(R.id.carrera, carreraespanol.class);
    }

    /** Presses every letter of the word; each press shows the letter at all its places at once. */
    static AlertDialog ganar(carreraespanol juego) {
        String palabra = carreraespanol.palabra;
        for (char letra : palabra.toCharArray()) {
            // A letter that occurs twice was already revealed, and its button disabled, by the
            // first press, so it is skipped.
            if (!boton(juego, letra).isEnabled()) continue;
            boton(juego, letra).performClick();
            assertFalse(boton(juego, letra).isEnabled());
            String visto = texto(juego, R.id.palabraview);
            for (int k = 0; k < palabra.length(); k++) {
                // The board prints each letter followed by a space, so letter k sits at index 2*k.
                // For example, "SOL" after pressing 'O' reads "_ O _ ".
                assertEquals(palabra.charAt(k) == letra, visto.charAt(2 * k) == letra);
            }
            // A correct letter never costs a life, so the count stays at 6 throughout a win.
            assertEquals("6", texto(juego, R.id.vidas));
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses six letters that the word lacks; each costs exactly one life. */
    static AlertDialog perder(carreraespanol juego) {
        int vidas = 6;
        // Walks the alphabet from 'A' and skips every letter the word contains, so each press is a
        // miss. It stops once six misses have used up the lives.
        for (char letra = 'A'; vidas > 0; letra++) {
            if (carreraespanol.palabra.indexOf(letra) >= 0) continue;
            boton(juego, letra).performClick();
            // The pre-decrement gives the count expected after the press, from 5 down to 0.
            assertEquals(String.valueOf(--vidas), texto(juego, R.id.vidas));
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String titulo(AlertDialog d) {
        // The title is read from the appcompat alertTitle view that AlertDialog uses for its
        // title.
        return ((TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void unaPartidaGanadaYUnaPerdida() throws Exception {
        carreraespanol juego = abrir();
        String palabra = carreraespanol.palabra;
        assertEquals("6", texto(juego, R.id.vidas));
        // replaceAll(".", "_ ") builds the hidden board; for example, a four-letter word gives "_
        // _ _ _ ".
        assertEquals(palabra.replaceAll(".", "_ "), texto(juego, R.id.palabraview));
        AlertDialog ganada = ganar(juego);
        assertEquals("Has Ganado!!", titulo(ganada));
        // "$0 " puts back each matched letter followed by a space, which gives the fully revealed
        // board.
        assertEquals(palabra.replaceAll(".", "$0 "), texto(juego, R.id.palabraview));

        juego = abrir();
        AlertDialog perdida = perder(juego);
        assertEquals("Has Perdido", titulo(perdida));
        assertEquals("La palabra era: " + carreraespanol.palabra,
                ((TextView) perdida.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void trasGanarOPerderLasLetrasNoCambianNada() throws Exception {
        for (boolean gana : new boolean[] {true, false}) {
            carreraespanol juego = abrir();
            AlertDialog fin = gana ? ganar(juego) : perder(juego);
            fin.dismiss();
            String visto = texto(juego, R.id.palabraview);
            // After the game ends, every button that is still enabled is pressed. None of them may
            // change the board or the lives, or open a new dialog.
            for (char letra = 'A'; letra <= 'Z'; letra++) {
                if (boton(juego, letra).isEnabled()) boton(juego, letra).performClick();
            }
            assertEquals(visto, texto(juego, R.id.palabraview));
            assertEquals(gana ? "6" : "0", texto(juego, R.id.vidas));
            // assertSame proves that no later dialog replaced the ending dialog.
            assertSame(fin, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void losBotonesDeAmbosDialogosLlevanAlMenuOAOtraPartida() throws Exception {
        for (boolean gana : new boolean[] {true, false}) {
            for (int boton : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                carreraespanol juego = abrir();
                AlertDialog fin = gana ? ganar(juego) : perder(juego);
                fin.getButton(boton).performClick();
                // Runs the work the button click posted to the main looper, so that the activity
                // it starts can be read.
                shadowOf(Looper.getMainLooper()).idle();
                Class<?> destino = boton == DialogInterface.BUTTON_POSITIVE ? inicio.class : carreraespanol.class;
                assertEquals(destino.getName(), inicioTest.abiertoTras(juego));
                assertTrue(juego.isFinishing());
                // Whichever ending and whichever button, bandera is expected to be 1 afterwards.
                assertEquals(1, carreraespanol.bandera);
            }
        }
    }
}

/*
 * Tests the country-language quiz with the helpers from competitivoTest: finding buttons, reading
 * texts, losing a game and locating score.txt. score, lives, best score and history are static and
 * are reset before each test. The right answer is found by locating the shown country in paises
 * and reading idiomas_2 at the same index.
 */
package obnobex.adivinanzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class idiomasTest {

    @Before
    public void limpiar() {
        idiomas.score = 0;
        idiomas.vidas = 5;
        idiomas.bestpuntaje = 0;
        idiomas.historial.clear();
    }

    static String lenguaCorrecta(Activity juego) {
        // paises and idiomas_2 are parallel lists, so a country and its language share an index.
        return idiomas.idiomas_2.get(idiomas.paises.indexOf(competitivoTest.texto(juego, R.id.nombrepais)));
    }

    @Test
    public void unaPreguntaAcertadaYUnaPartidaPerdida() throws Exception {
        idiomas juego = inicioTest.abrir(R.id.idiomas, idiomas.class);
        String correcta = lenguaCorrecta(juego);
        competitivoTest.cuatroNombresDistintosConLaCorrecta(juego, correcta);
        competitivoTest.boton(juego, correcta, true).performClick();
        assertEquals(1, idiomas.score);
        assertEquals(idiomas.class.getName(), inicioTest.abiertoTras(juego));
        assertTrue(juego.isFinishing());

        juego = Robolectric.buildActivity(idiomas.class).setup().get();
        assertEquals("1", competitivoTest.texto(juego, R.id.score));
        assertEquals(inicio.class.getName(), competitivoTest.perder(juego, lenguaCorrecta(juego), 5));
        assertEquals(0, idiomas.score);
        assertEquals(5, idiomas.vidas);
        // This quiz writes its score to the same score.txt file that competitivoTest checks.
        assertEquals("1", new String(Files.readAllBytes(competitivoTest.archivo().toPath())));
    }

    @Test
    public void unPaisYaPreguntadoNoVuelveYGeorgiaSeContestaEnGeorgiano() {
        // Building one screen first fills the static lists, which this test reads before its own
        // screen is built.
        Robolectric.buildActivity(idiomas.class).setup();
        // No string is both a country and a language, so the two lists never overlap.
        assertTrue(Collections.disjoint(idiomas.paises, idiomas.idiomas_2));
        String queda = "Georgia";
        for (String pais : idiomas.paises) {
            // Filling the history with every country except Georgia leaves Georgia as the only
            // country the next screen can ask about.
            if (!pais.equals(queda)) idiomas.historial.add(pais);
        }
        idiomas juego = Robolectric.buildActivity(idiomas.class).setup().get();
        assertEquals(queda, competitivoTest.texto(juego, R.id.nombrepais));
        competitivoTest.boton(juego, "Georgiano", true).performClick();
        assertEquals(1, idiomas.score);
    }

    @Test
    public void conTodosLosPaisesPreguntadosLaHistoriaEmpiezaDeNuevo() {
        Robolectric.buildActivity(idiomas.class).setup();
        // With every country already asked, the next opening clears the history and keeps only the
        // country it shows.
        idiomas.historial.addAll(idiomas.paises);
        idiomas juego = Robolectric.buildActivity(idiomas.class).setup().get();
        assertEquals(Collections.singletonList(competitivoTest.texto(juego, R.id.nombrepais)), idiomas.historial);
    }

    @Test
    public void ningunaLenguaSeEscribeDeDosManeras() {
        Robolectric.buildActivity(idiomas.class).setup();
        Set<String> lenguas = new HashSet<>(idiomas.idiomas_2);
        Set<String> enMayusculas = new HashSet<>();
        // Upper-casing merges names that differ only in case. Equal sizes mean no language appears
        // with two such spellings.
        for (String lengua : lenguas) enMayusculas.add(lengua.toUpperCase());
        assertEquals(lenguas.size(), enMayusculas.size());
    }
}

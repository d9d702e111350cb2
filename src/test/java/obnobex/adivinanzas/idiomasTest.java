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
        assertEquals("1", new String(Files.readAllBytes(competitivoTest.archivo().toPath())));
    }

    @Test
    public void unPaisYaPreguntadoNoVuelve() {
        Robolectric.buildActivity(idiomas.class).setup();
        String queda = idiomas.paises.get(5);
        for (String pais : idiomas.paises) {
            if (!pais.equals(queda)) idiomas.historial.add(pais);
        }
        idiomas juego = Robolectric.buildActivity(idiomas.class).setup().get();
        assertEquals(queda, competitivoTest.texto(juego, R.id.nombrepais));
    }
}

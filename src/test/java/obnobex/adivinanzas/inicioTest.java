/*
 * Tests the menu screen and provides the helpers other test classes use to enter a game as a user
 * would. lanzar resolves the launcher activity from the manifest, abrir presses a menu button and
 * builds the game from the intent the menu started, and abiertoTras reads the class a screen
 * started. The tests check the ad view in the menu, that each game button opens its game and
 * closes the menu, and the store button.
 */
package obnobex.adivinanzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class inicioTest {

    /** Starts the activity that the launcher intent of the manifest resolves to, as Android does. */
    static Activity lanzar() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("obnobex.adivinanzas");
        // The class comes from the launch intent's component, so the activity started here follows
        // whatever the manifest declares as launcher.
        Class<? extends Activity> clase = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, launch).setup().get();
    }

    /** Presses a menu button and starts the game that it asks for. */
    static <T extends Activity> T abrir(int boton, Class<T> juego) throws Exception {
        Activity menu = lanzar();
        menu.findViewById(boton).performClick();
        // The game is built from the intent the menu actually sent, not a new one, so anything the
        // menu put in that intent reaches the game.
        return Robolectric.buildActivity(juego, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    static String abiertoTras(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void laAppEmpiezaEnElMenuConLaPublicidad() throws Exception {
        Activity menu = lanzar();
        assertEquals(inicio.class, menu.getClass());
        LinearLayout publicidad = menu.findViewById(R.id.publicidad);
        // The menu must have placed an AdView as the first child of the publicidad layout.
        assertTrue(publicidad.getChildAt(0) instanceof AdView);
    }

    @Test
    public void cadaBotonAbreSuJuegoYCierraElMenu() throws Exception {
        int[] botones = {R.id.jugar, R.id.carrera, R.id.competitivo, R.id.idiomas};
        Class<?>[] juegos = {adivinanzas.class, carreraespanol.class, competitivo.class, idiomas.class};
        for (int i = 0; i < botones.length; i++) {
            // A fresh menu is needed for each button, because each click finishes the menu it was
            // pressed in.
            Activity menu = lanzar();
            menu.findViewById(botones[i]).performClick();
            assertEquals(juegos[i].getName(), abiertoTras(menu));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void botonpubliAbreLaPaginaDeLaVersionDePago() throws Exception {
        Activity menu = lanzar();
        menu.findViewById(R.id.botonpubli).performClick();
        Intent tienda = shadowOf(menu).getNextStartedActivity();
        // The store button sends a view intent whose data is the Google Play details page checked
        // below.
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.riddlespro"),
                tienda.getData());
    }
}

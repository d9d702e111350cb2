/*
 * Shows one riddle chosen at random, reveals its answer and picture on request, and moves to
 * another riddle by starting a fresh instance of itself and finishing the current one. The
 * riddles, answers and image resource IDs sit in three lists filled in onCreate in the same order,
 * so one index picks matching entries from all three. A static history of shown indices outlives
 * each instance, so later screens avoid repeats until every riddle has appeared. onCreate also
 * puts a banner ad in the layout and loads an interstitial that may appear once loaded. The back
 * key returns to the inicio screen.
 */
package obnobex.adivinanzas;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class adivinanzas extends AppCompatActivity {
    /**
     * Indices already shown. It is static so it outlives each activity instance within the
     * process, because every press of the next button replaces this activity with a new one.
     * onCreate clears it once it holds as many entries as there are riddles.
     */
    public static List<Integer> historial = new ArrayList<>();
    /**
     * Counts presses of the next button. It is static, so the total builds up across instances
     * within the process, and this class only increments it.
     */
    public static int intercount = 0;
    public static ImageView viewimagen;
    /**
     * acertijos, resultados and prefotos are parallel lists: entry i of each belongs to the same
     * riddle, so they must always be appended together and in the same order.
     */
    List<String> acertijos = new ArrayList<>();
    List<String> resultados = new ArrayList<>();
    List<Drawable> fotos = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    /**
     * Drawable resource IDs; only the one for the chosen riddle is turned into a Drawable.
     */
    List<Integer> prefotos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acertijos);
        // The interstitial is created and its load requested on each onCreate, which runs once per
        // riddle because each riddle gets its own activity instance.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitialid));
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Math.random() lies in [0,1), so this gives 1 through 8, and only the value 3
                // shows the ad, about one load in eight. For example 0.30 * 8 = 2.4, cast to 2,
                // plus 1 gives 3, so the ad shows.
                int randomnumber = (int) (Math.random() * 8) + 1;
                if (mInterstitialAd.isLoaded() && randomnumber == 3) {
                    mInterstitialAd.show();
                }
            }
        });
        // The banner is built in code and appended to the publicidad container rather than
        // declared in the layout.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = findViewById(R.id.publicidad);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        layout.addView(adView);
        // Each block appends a riddle, its answer and its image ID. With 37 blocks the valid
        // indices are 0 to 36. Two answers use the same gato drawable.
        String acertijo1= "Desde hace miles de años hemos transportado al hombre; ahora nos lleva escondidos en el motor de sus coches.";
        acertijos.add(acertijo1);
        String resultado1= "Caballo";
        resultados.add(resultado1);
        prefotos.add(R.drawable.caballo);
        String acertijo2= "No es cama ni es león y desaparece en cualquier rincón.";
        acertijos.add(acertijo2);
        String resultado2= "Camaleon";
        resultados.add(resultado2);
        prefotos.add(R.drawable.camaleon);
        String acertijo3= "Quién allá en lo alto en las ramas mora y allí esconde. avara, todo lo que roba?";
        acertijos.add(acertijo3);
        String resultado3= "Ardilla";
        resultados.add(resultado3);
        prefotos.add(R.drawable.ardilla);
        String acertijo4= "Mamífero rumiante de cuello alargado, por el desierto, errante, siempre anda jorobado." ;
        acertijos.add(acertijo4);
        String resultado4= "Camello";
        resultados.add(resultado4);
        prefotos.add(R.drawable.camello);
        String acertijo5= "Solución pincha aqui Cuatro patas tiene y no puede andar. También cabecera sin saber hablar.";
        acertijos.add(acertijo5);
        String resultado5= "Cama";
        resultados.add(resultado5);
        prefotos.add(R.drawable.cama);
        String acertijo6= "Una señorita de carnes muy blandas, que sin ser enfermera siempre está en la cama";
        acertijos.add(acertijo6);
        String resultado6= "Almohada";
        resultados.add(resultado6);
        prefotos.add(R.drawable.almohada);
        String acertijo7= "Muy bonito por delante y muy feo por detrás; me transformó a cada instante, pues imito a los demás.";
        acertijos.add(acertijo7);
        String resultado7= "Espejo";
        resultados.add(resultado7);
        prefotos.add(R.drawable.espejo);
        String acertijo8= "Dicen que quien lo tiene es muy graciosos, se sacude en la mesa contra lo soso.";
        acertijos.add(acertijo8);
        String resultado8= "Sal";
        resultados.add(resultado8);
        prefotos.add(R.drawable.sal);
        String acertijo9= "Aunque de comida voy cargado la gente me vacía y nunca soy tragado";
        acertijos.add(acertijo9);
        String resultado9= "Plato";
        resultados.add(resultado9);
        prefotos.add(R.drawable.plato);
        String acertijo10= "Habla y no tiene garganta entona y no tiene voz; si quieres que cante canta si no la quiere no.";
        acertijos.add(acertijo10);
        String resultado10= "Radio";
        resultados.add(resultado10);
        prefotos.add(R.drawable.radio);
        String acertijo11= "Cuando sonríes asoman blancos como el azahar unas cositas que cortan y que pueden masticar.";
        acertijos.add(acertijo11);
        String resultado11= "Dientes";
        resultados.add(resultado11);
        prefotos.add(R.drawable.dientes);
        String acertijo12= "Como la piedra son duros: para el perro un buen manjar y sin ellos no podrías ni saltar ni caminar.";
        acertijos.add(acertijo12);
        String resultado12= "Huesos";
        resultados.add(resultado12);
        prefotos.add(R.drawable.huesos);
        String acertijo13= "Tengo un tabique en el medio y dos ventanas a los lados por la que entra aire puro y sale el ya respirado..";
        acertijos.add(acertijo13);
        String resultado13= "Nariz";
        resultados.add(resultado13);
        prefotos.add(R.drawable.nariz);
        String acertijo14= "Dos fuentes muy cristalinas están en medio de un llano y cuando las fuentes manan no está muy contento el amo.";
        acertijos.add(acertijo14);
        String resultado14= "Ojos";
        resultados.add(resultado14);
        prefotos.add(R.drawable.ojos);
        String acertijo15= "Soy como una caja que vive en tu casa que te sube y que te baja. ¿Qué soy?";
        acertijos.add(acertijo15);
        String resultado15= "El ascensor";
        resultados.add(resultado15);
        prefotos.add(R.drawable.ascensor);
        String acertijo16= "No soy sol ni tampoco fuego, pero la casa bien que me caliento. ";
        acertijos.add(acertijo16);
        String resultado16= "La calefacción";
        resultados.add(resultado16);
        prefotos.add(R.drawable.calefaccion);
        String acertijo17= "Siempre me ven agitando el cartucho y cargando la pistola y aunque pase un algodón trato de poner la inyección sin ningún tipo de dolor. ¿Quién es?";
        acertijos.add(acertijo17);
        String resultado17= "El doctor";
        resultados.add(resultado17);
        prefotos.add(R.drawable.doctor);
        String acertijo18= "Preparo bien el terreno y la semilla siembro y aunque siempre ando esperando, a que el sol y la lluvia lleguen a su tiempo. ¿Qué es?";
        acertijos.add(acertijo18);
        String resultado18= "El agricultor";
        resultados.add(resultado18);
        prefotos.add(R.drawable.agricultor);
        String acertijo19= "Bolita tengo y tinta también, capucha tengo y escribo muy bien. ¿Qué soy?";
        acertijos.add(acertijo19);
        String resultado19= "El bolígrafo";
        resultados.add(resultado19);
        prefotos.add(R.drawable.boligrafo);
        String acertijo20= "En verdes ramas yo crecí y en molinos me estrujaron, a un pozo me metí y de un pozo me sacaron para la cocina a freír. ¿Qué es?";
        acertijos.add(acertijo20);
        String resultado20= "El aceite";
        resultados.add(resultado20);
        prefotos.add(R.drawable.aceite);
        String acertijo21= "Soy negro por dentro y soy negro por fuera, pero mi corazón es negra madera. ¿Qué es?";
        acertijos.add(acertijo21);
        String resultado21= "La aceituna";
        resultados.add(resultado21);
        prefotos.add(R.drawable.aceituna);
        String acertijo22= "En el verano soy barbudo, y en el invierno ando desnudo, todo esto es muy duro. ¿Qué es?";
        acertijos.add(acertijo22);
        String resultado22= "El bosque";
        resultados.add(resultado22);
        prefotos.add(R.drawable.bosque);
        String acertijo23= "Viene del cielo hacia la tierra pero no desde la tierra hacia el cielo, causando gustos y disgustos. ¿Qué es?";
        acertijos.add(acertijo23);
        String resultado23= "La lluvia";
        resultados.add(resultado23);
        prefotos.add(R.drawable.lluvia);
        String acertijo24= "No me pronuncies dos veces porque tengo un sonido muy feo y aunque sea la letra del kilo en carreras me veo. ¿Qué es?";
        acertijos.add(acertijo24);
        String resultado24= "La letra K";
        resultados.add(resultado24);
        prefotos.add(R.drawable.k);
        String acertijo25= "En una grande abertura poseo yo mi dentadura y después empiezo a hablar cuando todas mis piezas se mueven y sin poderlas yo reparar. ¿Qué soy?";
        acertijos.add(acertijo25);
        String resultado25= "El piano";
        resultados.add(resultado25);
        prefotos.add(R.drawable.piano);
        String acertijo26= "Un platito de avellanas que de día se recogen y de noche se desparraman.";
        acertijos.add(acertijo26);
        String resultado26= "Las estrellas";
        resultados.add(resultado26);
        prefotos.add(R.drawable.estrellas);
        String acertijo27= "Pobrecito, pobrecito, todo el día sin parar y no sale de su sitio.";
        acertijos.add(acertijo27);
        String resultado27= "El reloj";
        resultados.add(resultado27);
        prefotos.add(R.drawable.reloj);
        String acertijo28= "¿Quién es algo y nada a la vez?";
        acertijos.add(acertijo28);
        String resultado28= "El pez";
        resultados.add(resultado28);
        prefotos.add(R.drawable.pez);
        String acertijo29= "Es cómo una paloma blanca y negra, pero vuela sin alas y habla sin lengua";
        acertijos.add(acertijo29);
        String resultado29= "La carta";
        resultados.add(resultado29);
        prefotos.add(R.drawable.carta);
        String acertijo30= "Alto alto como un pino, pesa menos que un comino.";
        acertijos.add(acertijo30);
        String resultado30= "El humo";
        resultados.add(resultado30);
        prefotos.add(R.drawable.humo);
        String acertijo31= "Una caja pequeñita, blanquita como la cal, todo la saben abrir, nadie la sabe cerrar.";
        acertijos.add(acertijo31);
        String resultado31= "El Huevo";
        resultados.add(resultado31);
        prefotos.add(R.drawable.huevo);
        String acertijo32= "Tengo nombre de animal, cuando la rueda se pincha me tienes que utilizar.";
        acertijos.add(acertijo32);
        String resultado32= "El gato";
        resultados.add(resultado32);
        prefotos.add(R.drawable.gato);
        String acertijo33= "Todos me quieren para descansar ¡¡si ya te lo he dicho!! no pienses más.";
        acertijos.add(acertijo33);
        String resultado33= "La silla";
        resultados.add(resultado33);
        prefotos.add(R.drawable.silla);
        String acertijo34= "Te la digo y no me entiendes, te la repito y no me comprendes.";
        acertijos.add(acertijo34);
        String resultado34= "La tela";
        resultados.add(resultado34);
        prefotos.add(R.drawable.telo);
        String acertijo35= "Me gustaría ser tigre pero no tengo su altura, cuando escuches un \"miau\" lo adivinaras sin duda";
        acertijos.add(acertijo35);
        String resultado35= "El gato";
        resultados.add(resultado35);
        prefotos.add(R.drawable.gato);
        String acertijo36= "Llevo dinero y no soy banquero, papel o metal, lo que sea me da igual.";
        acertijos.add(acertijo36);
        String resultado36= "La cartera";
        resultados.add(resultado36);
        prefotos.add(R.drawable.cartera);
        String acertijo37= "Es pequeña como una pera, pero alumbra la casa entera.";
        acertijos.add(acertijo37);
        String resultado37= "La bombilla";
        resultados.add(resultado37);
        prefotos.add(R.drawable.bombilla);
        int next;
        Random random = new Random();
        next = random.nextInt(acertijos.size());
        // once every riddle has been shown, start over
        if(historial.size()>=acertijos.size()){
            // With 37 riddles, the screen after all 37 have been shown finds 37 entries here and
            // starts a new round. Without this the loop below would find no free index and never
            // end.
            historial.clear();
        }
        // pick a riddle that has not been shown yet
        boolean paila=true;
        // Draws again until it finds an index not in the history. It always ends, because the
        // clear above leaves at least one index free. With 36 of 37 used, each draw hits the free
        // index with chance 1 in 37, so it takes about 37 draws on average. On exit the chosen
        // index has been recorded.
        while(paila){
            random = new Random();
            next = random.nextInt(acertijos.size());
            if(historial.contains(next)){
                paila=true;
            }
            else{
                historial.add(next);
                paila=false;
            }
        }
        // This local viewimagen hides the static field of the same name. The static field is
        // never assigned in this class.
        final ImageView viewimagen=findViewById(R.id.imagen);
        // The same index reads all three lists, so the picture, the text and the answer belong to
        // one riddle.
        final Drawable imagen=getResources().getDrawable(prefotos.get(next));
        final String acertijo = acertijos.get(next);
        final String respuesta = resultados.get(next);
        final TextView viewrespuesta=findViewById(R.id.respuestaview);
        final TextView viewacertijo=findViewById(R.id.acertijo);
        viewacertijo.setText(acertijo);
        // The answer and picture are held in final locals so the click handler can use them. The
        // handler only sets the two views, so pressing it again shows the same result.
        Button boton = findViewById(R.id.respuesta);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewrespuesta.setText(respuesta);
                viewimagen.setImageDrawable(imagen);

            }
        });
        Button sigu = findViewById(R.id.siguiente);
        sigu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a new instance of this activity runs onCreate again, which picks
                // another unused riddle and loads fresh ads.
                Intent nuevoform = new Intent(adivinanzas.this, adivinanzas.class);
                intercount++;
                startActivity(nuevoform);
                // This has to follow startActivity so the slide animations apply to this switch.
                // finish() then removes the current instance, so the back stack does not grow by
                // one entry per riddle.
                adivinanzas.this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here (repeat count 0). Repeats from a held key
        // and all other keys go to the default handling. Returning true consumes the event so the
        // default back behaviour does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            // Opens inicio and finishes this instance, so back leads to the start screen and not
            // to an earlier riddle, which has already been finished.
            Intent i = new Intent(this, inicio.class);
            startActivity(i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Runs one round of a Spanish riddle guessing game, in the style of hangman. onCreate fills
 * parallel lists of clues, answers and pictures, picks one entry at random, shows its clue and a
 * row of blanks, and wires the letter buttons to onClick. Each press in onClick disables that
 * button and either reveals the matching letters or costs a life, then opens a lose or win dialog
 * whose buttons go to inicio or restart this activity. Game state lives in static fields that
 * onCreate resets, and the flag bandera decides whether onClick still changes the word or lives.
 * An interstitial ad loads alongside and may appear once it is ready.
 */
package obnobex.adivinanzas;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity is its own click listener, so one onClick handles every letter button and tells
 * them apart by view id.
 */
public class carreraespanol extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as a field so the listener's onAdLoaded can check and show the same ad that onCreate
     * requested.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * vida is lives left (6 at start), cont counts revealed letter positions, longitudpalabra is
     * the answer length, and bandera is 1 while presses still count. Being static, these values
     * outlive the activity instance, which is why onCreate resets vida, bandera and cont.
     */
    public static int vida=6,cont,longitudpalabra,bandera=1,intercount;
    /**
     * palabra is the current answer and letra the last pressed letter. textoamostrar is the row on
     * screen, where each slot is one character followed by a space, so its length is twice the
     * answer's.
     */
    public static String palabra,letra,textoamostrar,palabraelegida;
    public static List<String> palabras;
    /**
     * Displays textoamostrar; onClick rewrites it after every accepted press.
     */
    public static TextView res;
    /**
     * Letter buttons looked up by id in onCreate. Each is disabled after its first press, which is
     * what keeps a letter from being counted twice toward cont.
     */
    public static Button a, b, c, d, e, f, g,
            h, i, j, k, l, m, n, o,
            p, q, r, s, t, u, v,
            w, x, y, z, ñ;
    /**
     * pista, resultados and fotos are filled in the same order, so index i in each refers to the
     * same riddle. Adding an entry to one list without the others would pair clues with the wrong
     * answers.
     */
    List<String> pista = new ArrayList<String>();
    List<String> resultados = new ArrayList<String>();
    List<Drawable> fotos = new ArrayList<Drawable>();
    public static ImageView mono;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the layout, so this
        // call has to stay ahead of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.carrera);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitialid));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading happens in the background; the listener below decides whether to show the ad
        // once it arrives.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Math.random() is in [0,1), so the value before the cast is in [1,5) and numero
                // is 1 to 4. Only 2 shows the ad, so about one loaded ad in four is displayed.
                int numero=(int) (Math.random() * 4 + 1);
                if (mInterstitialAd.isLoaded() && numero==2) {
                    mInterstitialAd.show();
                }
            }

        });

        // The static vida may still hold 0 from a lost game, so it is reset before being shown.
        vida=6;
        //direccion de los textviews
        TextView vidas= findViewById(R.id.vidas);
        vidas.setText(String.valueOf(vida));
        //Palabras
        pista.add("Desde hace miles de años hemos transportado al hombre; ahora nos lleva escondidos en el motor de sus coches.");
        resultados.add("CABALLO");
        fotos.add(getResources().getDrawable(R.drawable.caballo));

        pista.add("No es cama ni es león y desaparece en cualquier rincón.");
        resultados.add("CAMALEON");
        fotos.add(getResources().getDrawable(R.drawable.camaleon));

        pista.add("Quién allá en lo alto en las ramas mora y allí esconde. avara, todo lo que roba?");
        resultados.add("ARDILLA");
        fotos.add(getResources().getDrawable(R.drawable.ardilla));

        pista.add("Mamífero rumiante de cuello alargado, por el desierto, errante, siempre anda jorobado.");
        resultados.add("CAMELLO");
        fotos.add(getResources().getDrawable(R.drawable.camello));

        pista.add("Solución pincha aqui Cuatro patas tiene y no puede andar. También cabecera sin saber hablar.");
        resultados.add("CAMA");
        fotos.add(getResources().getDrawable(R.drawable.cama));

        pista.add("Una señorita de carnes muy blandas, que sin ser enfermera siempre está en la cama");
        resultados.add("ALMOHADA");
        fotos.add(getResources().getDrawable(R.drawable.almohada));

        pista.add("Muy bonito por delante y muy feo por detrás; me transformó a cada instante, pues imito a los demás.");
        resultados.add("ESPEJO");
        fotos.add(getResources().getDrawable(R.drawable.espejo));

        pista.add("Dicen que quien lo tiene es muy graciosos, se sacude en la mesa contra lo soso.");
        resultados.add("SAL");
        fotos.add(getResources().getDrawable(R.drawable.sal));

        pista.add("Aunque de comida voy cargado la gente me vacía y nunca soy tragado");
        resultados.add("PLATO");
        fotos.add(getResources().getDrawable(R.drawable.plato));

        pista.add("Habla y no tiene garganta entona y no tiene voz; si quieres que cante canta si no la quiere no.");
        resultados.add("RADIO");
        fotos.add(getResources().getDrawable(R.drawable.radio));

        pista.add("Cuando sonríes asoman blancos como el azahar unas cositas que cortan y que pueden masticar.");
        resultados.add("DIENTES");
        fotos.add(getResources().getDrawable(R.drawable.dientes));

        pista.add("Como la piedra son duros: para el perro un buen manjar y sin ellos no podrías ni saltar ni caminar.");
        resultados.add("HUESOS");
        fotos.add(getResources().getDrawable(R.drawable.huesos));

        pista.add("Tengo un tabique en el medio y dos ventanas a los lados por la que entra aire puro y sale el ya respirado..");
        resultados.add("NARIZ");
        fotos.add(getResources().getDrawable(R.drawable.nariz));

        pista.add("Dos fuentes muy cristalinas están en medio de un llano y cuando las fuentes manan no está muy contento el amo.");
        resultados.add("OJOS");
        fotos.add(getResources().getDrawable(R.drawable.ojos));

        pista.add("Soy como una caja que vive en tu casa que te sube y que te baja. ¿Qué soy?");
        resultados.add("ASCENSOR");
        fotos.add(getResources().getDrawable(R.drawable.ascensor));

        pista.add("No soy sol ni tampoco fuego, "+
                "pero la casa bien que me caliento. ");
        resultados.add("CALEFACCION");
        fotos.add(getResources().getDrawable(R.drawable.calefaccion));

        pista.add("Siempre me ven agitando el cartucho y cargando la pistola y aunque pase un algodón trato de poner la inyección sin ningún tipo de dolor. ¿Quién es?");
        resultados.add("DOCTOR");
        fotos.add(getResources().getDrawable(R.drawable.doctor));

        pista.add("Preparo bien el terreno y la semilla siembro y aunque siempre ando esperando, a que el sol y la lluvia lleguen a su tiempo. ¿Qué es?");
        resultados.add("AGRICULTOR");
        fotos.add(getResources().getDrawable(R.drawable.agricultor));

        pista.add("Bolita tengo y tinta también, capucha tengo y escribo muy bien. ¿Qué soy?");
        resultados.add("BOLIGRAFO");
        fotos.add(getResources().getDrawable(R.drawable.boligrafo));

        pista.add("En verdes ramas yo crecí y en molinos me estrujaron, a un pozo me metí y de un pozo me sacaron para la cocina a freír. ¿Qué es?");
        resultados.add("ACEITE");
        fotos.add(getResources().getDrawable(R.drawable.aceite));

        pista.add("Soy negro por dentro y soy negro por fuera, pero mi corazón es negra madera. ¿Qué es?");
        resultados.add("ACEITUNA");
        fotos.add(getResources().getDrawable(R.drawable.aceituna));

        pista.add("En el verano soy barbudo, y en el invierno ando desnudo, todo esto es muy duro. ¿Qué es?");
        resultados.add("BOSQUE");
        fotos.add(getResources().getDrawable(R.drawable.bosque));

        pista.add("Viene del cielo hacia la tierra pero no desde la tierra hacia el cielo, causando gustos y disgustos. ¿Qué es?");
        resultados.add("LLUVIA");
        fotos.add(getResources().getDrawable(R.drawable.lluvia));

        pista.add("No me pronuncies dos veces porque tengo un sonido muy feo y aunque sea la letra del kilo en carreras me veo. ¿Qué es?");
        // A one-letter answer: a single correct press makes cont equal longitudpalabra (1) and
        // wins at once.
        resultados.add("K");
        fotos.add(getResources().getDrawable(R.drawable.k));

        pista.add("En una grande abertura poseo yo mi dentadura y después empiezo a hablar cuando todas mis piezas se mueven y sin poderlas yo reparar. ¿Qué soy?");
        resultados.add("PIANO");
        fotos.add(getResources().getDrawable(R.drawable.piano));

        pista.add("Un platito de avellanas que de día se recogen y de noche se desparraman.");
        resultados.add("ESTRELLAS");
        fotos.add(getResources().getDrawable(R.drawable.estrellas));

        pista.add("Pobrecito, pobrecito, todo el día sin parar y no sale de su sitio.");
        resultados.add("RELOJ");
        fotos.add(getResources().getDrawable(R.drawable.reloj));

        pista.add("¿Quién es algo y nada a la vez?");
        resultados.add("PEZ");
        fotos.add(getResources().getDrawable(R.drawable.pez));

        pista.add("Es cómo una paloma blanca y negra, pero vuela sin alas y habla sin lengua");
        resultados.add("CARTA");
        fotos.add(getResources().getDrawable(R.drawable.carta));

        pista.add("Alto alto como un pino, pesa menos que un comino.");
        resultados.add("HUMO");
        fotos.add(getResources().getDrawable(R.drawable.humo));

        pista.add("Una caja pequeñita, blanquita como la cal, todo la saben abrir, nadie la sabe cerrar.");
        resultados.add("HUEVO");
        fotos.add(getResources().getDrawable(R.drawable.huevo));

        pista.add("Tengo nombre de animal, cuando la rueda se pincha me tienes que utilizar.");
        resultados.add("GATO");
        fotos.add(getResources().getDrawable(R.drawable.gato));

        pista.add("Todos me quieren para descansar ¡¡si ya te lo he dicho!! no pienses más.");
        resultados.add("SILLA");
        fotos.add(getResources().getDrawable(R.drawable.silla));

        pista.add("Te la digo y no me entiendes, te la repito y no me comprendes.");
        resultados.add("TELA");
        fotos.add(getResources().getDrawable(R.drawable.telo));

        pista.add("Me gustaría ser tigre pero no tengo su altura, cuando escuches un \"miau\" lo adivinaras sin duda");
        // GATO repeats an earlier answer under a different clue; selection goes by index, so both
        // entries can be chosen.
        resultados.add("GATO");
        fotos.add(getResources().getDrawable(R.drawable.gato));

        pista.add("Llevo dinero y no soy banquero, papel o metal, lo que sea me da igual.");
        resultados.add("CARTERA");
        fotos.add(getResources().getDrawable(R.drawable.cartera));

        pista.add("Es pequeña como una pera, pero alumbra la casa entera.");
        resultados.add("BOMBILLA");
        fotos.add(getResources().getDrawable(R.drawable.bombilla));


        //Fin palabras
        vida=6;//valor inicial de vidas
        // bandera and cont are static, so a game restarted from a dialog would otherwise begin
        // frozen or with letters already counted.
        bandera=1;
        cont=0;
        // Assigns the same list object, not a copy, so palabras and resultados share their
        // entries.
        palabras=resultados;//obtiene la lista de String resultados
        res=findViewById(R.id.palabraview);//resultado
        //Aqui se selecciona la Palabra
        Random rand=new Random();
        // nextInt returns 0 to size-1; with 37 entries that is 0 to 36, and the same index picks
        // both the clue and the answer.
        int numero=rand.nextInt(palabras.size());
        String textoPista=pista.get(numero);
        TextView Pista= findViewById(R.id.pista);
        Pista.setText(textoPista);
        // Cleared because the static row still holds the previous game's letters.
        textoamostrar="";

        palabra=palabras.get(numero);
        longitudpalabra=palabra.length();
        // One "_ " per letter, for example GATO gives "_ _ _ _ " of 8 characters, matching the
        // two-character step that onClick uses.
        for (int i = 0; i <palabra.length(); i++) {
            textoamostrar= textoamostrar+"_ ";
        }
        res.setText(textoamostrar);

        a = findViewById(R.id.a);
        b = findViewById(R.id.b);
        c = findViewById(R.id.c);

        e = findViewById(R.id.e);
        f = findViewById(R.id.f);
        g = findViewById(R.id.g);
        h = findViewById(R.id.h);
        i = findViewById(R.id.i);
        j = findViewById(R.id.j);
        k = findViewById(R.id.k);
        l = findViewById(R.id.l);
        m = findViewById(R.id.m);
        n = findViewById(R.id.n);
        o = findViewById(R.id.o);
        p = findViewById(R.id.p);
        q = findViewById(R.id.q);
        r = findViewById(R.id.r);
        s = findViewById(R.id.s);
        t = findViewById(R.id.t);
        u = findViewById(R.id.u);
        v = findViewById(R.id.v);
        w = findViewById(R.id.w);
        x = findViewById(R.id.x);
        y = findViewById(R.id.y);
        z = findViewById(R.id.z);
        // d is bound after z; the order only matters in that every button must be found before its
        // listener is set below.
        d = findViewById(R.id.d);
        a.setOnClickListener(this);
        b.setOnClickListener(this);
        c.setOnClickListener(this);
        d.setOnClickListener(this);
        e.setOnClickListener(this);
        f.setOnClickListener(this);
        g.setOnClickListener(this);
        h.setOnClickListener(this);
        i.setOnClickListener(this);
        j.setOnClickListener(this);
        k.setOnClickListener(this);
        l.setOnClickListener(this);
        m.setOnClickListener(this);
        n.setOnClickListener(this);
        o.setOnClickListener(this);
        p.setOnClickListener(this);
        q.setOnClickListener(this);
        r.setOnClickListener(this);
        s.setOnClickListener(this);
        t.setOnClickListener(this);
        u.setOnClickListener(this);
        v.setOnClickListener(this);
        w.setOnClickListener(this);
        x.setOnClickListener(this);
        y.setOnClickListener(this);
        z.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        intercount++;
        // Becomes 1 if the pressed letter occurs anywhere in the answer; it decides below whether
        // a life is lost.
        int acierto = 0;
        // Maps the pressed button's id to its upper-case letter, matching the upper-case answers,
        // and disables that button.
        switch (v.getId()) {
            case R.id.a:
                letra="A";
                a.setEnabled(false);
                break;
            case R.id.b:
                letra="B";
                b.setEnabled(false);
                break;
            case R.id.c:
                letra="C";
                c.setEnabled(false);
                break;
            case R.id.d:
                letra="D";
                d.setEnabled(false);
                break;
            case R.id.e:
                letra="E";
                e.setEnabled(false);
                break;
            case R.id.f:
                letra="F";
                f.setEnabled(false);
                break;
            case R.id.g:
                letra="G";
                g.setEnabled(false);
                break;
            case R.id.h:
                letra="H";
                h.setEnabled(false);
                break;
            case R.id.i:
                letra="I";
                i.setEnabled(false);
                break;
            case R.id.j:
                letra="J";
                j.setEnabled(false);
                break;
            case R.id.k:
                letra="K";
                k.setEnabled(false);
                break;
            case R.id.l:
                letra="L";
                l.setEnabled(false);
                break;
            case R.id.m:
                letra="M";
                m.setEnabled(false);
                break;
            case R.id.n:
                letra="N";
                n.setEnabled(false);
                break;
            case R.id.o:
                letra="O";
                o.setEnabled(false);
                break;
            case R.id.p:
                letra="P";
                p.setEnabled(false);
                break;
            case R.id.q:
                letra="Q";
                q.setEnabled(false);
                break;
            case R.id.r:
                letra="R";
                r.setEnabled(false);
                break;
            case R.id.s:
                letra="S";
                s.setEnabled(false);
                break;
            case R.id.t:
                letra="T";
                t.setEnabled(false);
                break;
            case R.id.u:
                letra="U";
                u.setEnabled(false);
                break;
            case R.id.v:
                letra="V";
                // Here v is the method parameter, which hides the static field of the same name,
                // but it is the clicked V button, so that button is the one disabled.
                v.setEnabled(false);
                break;
            case R.id.w:
                letra="W";
                w.setEnabled(false);
                break;
            case R.id.x:
                letra="X";
                x.setEnabled(false);
                break;
            case R.id.y:
                letra="Y";
                y.setEnabled(false);
                break;
            case R.id.z:
                letra="Z";
                z.setEnabled(false);
                break;
        }

        // bandera is 0 only after the last life is lost or the word is found. Presses then still
        // disable their button but change neither the word nor the lives.
        if(bandera==1){//si bandera es 1 se la acepta las letras
            String todo="";
            // j indexes textoamostrar and advances by 2 per letter to skip the space after each
            // slot.
            int j=0;
            // Example: palabra SAL, row "_ _ _ ", letter A. At k=0 S misses and copies "_", at k=1
            // A hits and adds "A" (cont becomes 1), and at k=2 L misses and copies the slot at
            // j=4. The new row is "_ A _ ".
            for(int k=0;k<=palabra.length()-1;k++){
                if(String.valueOf(palabra.charAt(k)).equals(letra)){
                    acierto=1;
                    todo=todo+letra+" ";
                    // cont counts positions, not distinct letters, so pressing L for CAMELLO adds
                    // 2 at once.
                    cont=cont+1;

                }else{
                    // Copies whatever the slot showed before, so letters revealed by earlier
                    // presses stay visible.
                    todo=todo+String.valueOf(textoamostrar.charAt(j))+" ";
                }
                j=j+2;
            }
            if(acierto==0){
                // A miss costs exactly one life; a hit never does, however many positions it
                // fills.
                vida=vida-1;
            }
            TextView vidas= findViewById(R.id.vidas);
            // vida only falls on a miss, so after a change it is 0 to 5. At 6 no case matches, and
            // the label keeps the 6 set in onCreate.
            switch(vida){
                case 0:
                    vidas.setText(String.valueOf(vida));
                    bandera=0;//congela el juego

                    AlertDialog.Builder builder = new AlertDialog.Builder(carreraespanol.this);
                    builder.setTitle("Has Perdido");
                    builder.setMessage("La palabra era: "+palabra);
                    // Leaves for the inicio screen and finishes this activity.
                    builder.setPositiveButton("Salir", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(carreraespanol.this, inicio.class);
                            startActivity(intent);
                            // bandera is static, so it is set back to 1 here; a new instance's
                            // onCreate also resets it.
                            bandera=1;
                            finish();
                        }
                    });
                    builder.setNegativeButton("Volver a jugar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Restarts by launching a fresh instance, whose onCreate picks a new
                            // random word, and finishing this one.
                            Intent intent = new Intent(carreraespanol.this, carreraespanol.class);
                            startActivity(intent);
                            bandera=1;
                            finish();
                        }
                    });
                    builder.show();

                    break;
                case 1:
                    vidas.setText(String.valueOf(vida));
                    break;
                case 2:
                    vidas.setText(String.valueOf(vida));
                    break;
                case 3:
                    vidas.setText(String.valueOf(vida));
                    break;
                case 4:
                    vidas.setText(String.valueOf(vida));
                    break;
                case 5:
                    vidas.setText(String.valueOf(vida));
                    break;
            }
            // cont reaches longitudpalabra only when every position is revealed, because each
            // letter can be pressed only once. A win and a loss cannot come from the same press: a
            // press that raises cont sets acierto and so costs no life.
            if(cont==longitudpalabra){//si cont es igual a la palabra
                // A won game freezes too, so later presses neither reopen this dialog nor cost lives.
                bandera=0;
                AlertDialog.Builder builder = new AlertDialog.Builder(carreraespanol.this);
                builder.setTitle("Has Ganado!!");
                builder.setMessage("Felicidades encontraste la palabra: "+palabra);
                builder.setPositiveButton("Salir", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(carreraespanol.this, inicio.class);
                        startActivity(intent);
                        bandera=1;
                        finish();
                    }
                });
                builder.setNegativeButton("Volver a jugar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(carreraespanol.this, carreraespanol.class);
                        startActivity(intent);
                        bandera=1;
                        finish();
                    }
                });
                builder.show();

            }

            // Saved so the next press can copy the slots already revealed; it runs after a win or
            // loss too, so the final row is shown.
            textoamostrar=todo;
            res.setText(textoamostrar);//Actualiza resultado
        }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // A repeat count of 0 restricts this to the first event of a held Back key, so inicio is
        // started only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(this, inicio.class);
            startActivity(intent);
            finish();
            // Returning true consumes the key, so the default Back handling does not also run.
            return true;
        }
        // Every other key, and repeats of Back, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

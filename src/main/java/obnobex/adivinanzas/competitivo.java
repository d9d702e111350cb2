/*
 * Runs one round of a dog-breed quiz: it shows a random breed photo and four name buttons, and
 * exactly one button holds the right name. Score, lives and the list of breeds already shown are
 * static fields, so they carry over when a correct answer starts a new instance of this same
 * activity and finishes the current one. A wrong answer costs a life and leaves the round open. At
 * zero lives, or when Back is pressed, the game returns to inicio; losing by lives also writes the
 * score to score.txt if it beats the best score read at the start of the round. Each round also
 * requests a banner ad and an interstitial ad.
 */
package obnobex.adivinanzas;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class competitivo extends AppCompatActivity {

    /**
     * Parallel to nombre: the photo at index i belongs to the breed named at index i, so one
     * random index picks both.
     */
    public static List<Drawable> fotos = new ArrayList<Drawable>();
    public static List<String> nombre = new ArrayList<String>();
    /**
     * The four answer labels; slot i is shown on button i (idioma1 to idioma4 map to slots 0 to
     * 3), and a slot holds "0" until a name is written into it.
     */
    public static List<String> orden = new ArrayList<String>();
    /**
     * Names of the breeds already shown during this run, checked so that a breed is not drawn
     * twice until all have been shown.
     */
    public static List<String> historial = new ArrayList<String>();
    /**
     * Set to the index of the clicked button just before it is compared with bandera.
     */
    public static int respuesta = 123;
    /**
     * Correct answers in the current game; being static, it survives the new activity started
     * after each hit, and it is zeroed when the game ends by lives or by Back.
     */
    public static int score = 0;
    /**
     * Lives left, shared by all rounds of a game; it starts at 5 and is set back to 5 when the
     * game ends.
     */
    public static int vidas = 5;
    /**
     * Best score as parsed from score.txt; compared with score only when the game is lost by
     * lives.
     */
    public static int bestpuntaje;
    public static int intercount = 0;
    private InterstitialAd mInterstitialAd;
    public static String raza;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.competitivo);
        setTitle("¿Que raza es?");

        // A fresh interstitial is requested on every round, and the listener below decides whether
        // to show it once it loads.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitialid));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Math.random() is in [0,1), so the value is in [1,9) and the cast truncates it to
                // 1 through 8; for example 0.15 gives 2.2, which becomes 2 and shows the ad, so
                // about one load in eight is shown.
                int mostrar = (int) (Math.random() * 8 + 1);
                if (mInterstitialAd.isLoaded() && mostrar == 2) {
                    mInterstitialAd.show();
                }
            }
        });

        // The banner is built in code and placed inside the publicidad container, not declared in
        // the layout.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = findViewById(R.id.publicidad);
        adView.loadAd(new AdRequest.Builder().build());
        layout.addView(adView);

        // Shows the lives left over from earlier rounds, not a fresh 5.
        TextView vid = findViewById(R.id.vidas);
        vid.setText(String.valueOf(vidas));

        final TextView bestpuntajetext = findViewById(R.id.bestscore);

        // Reads only the first line of score.txt. If the file is absent or the line is not a
        // number, the catch block logs the error, the best-score view keeps its layout text, and
        // bestpuntaje keeps whatever value it last held.
        try {

            BufferedReader fin =
                    new BufferedReader(
                            new InputStreamReader(
                                    openFileInput("score.txt")));

            String texto = fin.readLine();
            bestpuntaje = Integer.parseInt(texto);

            if (texto.equals("null")) {
                bestpuntajetext.setText("0");
            } else
                bestpuntajetext.setText(texto);

            fin.close();

        } catch (Exception ex) {
            Log.e("Ficheros", "Error al leer fichero desde memoria interna");
        }

        TextView scoretext = findViewById(R.id.score);
        scoretext.setText(String.valueOf(score));

        // Each photo is appended together with its name so the two lists stay index-aligned; a new
        // breed needs both lines, in the same order.
        fotos.add(getResources().getDrawable((R.drawable.affenspinscher)));
        nombre.add("Affenspinscher");

        fotos.add(getResources().getDrawable((R.drawable.afgano)));
        nombre.add("Afgano");

        fotos.add(getResources().getDrawable((R.drawable.airedale_terrier)));
        nombre.add("Airedale Terrier");

        fotos.add(getResources().getDrawable((R.drawable.akita_americano)));
        nombre.add("Akita Americano");

        fotos.add(getResources().getDrawable((R.drawable.akita_inu)));
        nombre.add("Akita inu");

        fotos.add(getResources().getDrawable((R.drawable.alaskan_malamute)));
        nombre.add("Alaskan Malamute");

        fotos.add(getResources().getDrawable((R.drawable.american_pit_bull_terrier)));
        nombre.add("American Pit Bull Terrier");

        fotos.add(getResources().getDrawable((R.drawable.american_staffordshire_terrier)));
        nombre.add("American Staffordshire Terrier");

        fotos.add(getResources().getDrawable((R.drawable.barbet)));
        nombre.add("Barbet");

        fotos.add(getResources().getDrawable((R.drawable.basenji)));
        nombre.add("Basenji");

        fotos.add(getResources().getDrawable((R.drawable.basset_grifon_vandeano)));
        nombre.add("Basset Grifon Vandeano");

        fotos.add(getResources().getDrawable((R.drawable.basset_hound)));
        nombre.add("Basset Hound");

        fotos.add(getResources().getDrawable((R.drawable.beagle)));
        nombre.add("Beagle");

        fotos.add(getResources().getDrawable((R.drawable.bearded_collie)));
        nombre.add("Bearded Collie");

        fotos.add(getResources().getDrawable((R.drawable.bichon_frise)));
        nombre.add("Bichon Frise");

        fotos.add(getResources().getDrawable((R.drawable.bichon_habanero)));
        nombre.add("Bichon Habanero");

        fotos.add(getResources().getDrawable((R.drawable.bloodhound)));
        nombre.add("Bloodhound");

        fotos.add(getResources().getDrawable((R.drawable.boerboel)));
        nombre.add("Boerboel");

        fotos.add(getResources().getDrawable((R.drawable.border_collie)));
        nombre.add("Border Collie");

        fotos.add(getResources().getDrawable((R.drawable.boston_terrier)));
        nombre.add("Boston Terrier ");

        fotos.add(getResources().getDrawable((R.drawable.boxer)));
        nombre.add("Boxer");

        fotos.add(getResources().getDrawable((R.drawable.boyero_de_berna)));
        nombre.add("Boyero de Berna");

        fotos.add(getResources().getDrawable((R.drawable.boyero_de_flandes)));
        nombre.add("Boyero de Flandes");

        fotos.add(getResources().getDrawable((R.drawable.braco_de_auvernia)));
        nombre.add("Braco de Auvernia");

        fotos.add(getResources().getDrawable((R.drawable.braco_de_saint_germain)));
        nombre.add("Braco de Saint Germain");

        fotos.add(getResources().getDrawable((R.drawable.bulldog_frances)));
        nombre.add("Bulldog Frances");

        fotos.add(getResources().getDrawable((R.drawable.bulldog_ingles)));
        nombre.add("Bulldog Ingles");

        fotos.add(getResources().getDrawable((R.drawable.bullmastiff)));
        nombre.add("Bullmastiff");

        fotos.add(getResources().getDrawable((R.drawable.cairn_terrier)));
        nombre.add("Cairn Terrier");

        fotos.add(getResources().getDrawable((R.drawable.cane_corso)));
        nombre.add("Cane Corso");

        fotos.add(getResources().getDrawable((R.drawable.caniche)));
        nombre.add("Caniche");

        fotos.add(getResources().getDrawable((R.drawable.carlino)));
        nombre.add("Carlino");

        fotos.add(getResources().getDrawable((R.drawable.chihuahua)));
        nombre.add("Chihuahua");

        fotos.add(getResources().getDrawable((R.drawable.chimarron_uruguayo)));
        nombre.add("Chimarron Uruguayo");

        fotos.add(getResources().getDrawable((R.drawable.chino_crestado_enano)));
        nombre.add("Chino Crestado enano");

        fotos.add(getResources().getDrawable((R.drawable.chow_chow)));
        nombre.add("Chow Chow");

        fotos.add(getResources().getDrawable((R.drawable.clumber_spaniel)));
        nombre.add("Clumber Spaniel");

        fotos.add(getResources().getDrawable((R.drawable.cocker_spaniel_ingles)));
        nombre.add("Cocker Spaniel Ingles");

        fotos.add(getResources().getDrawable((R.drawable.coonhound)));
        nombre.add("Coonhound");

        fotos.add(getResources().getDrawable((R.drawable.corgi_gales)));
        nombre.add("Corgi Gales");

        fotos.add(getResources().getDrawable((R.drawable.coton_de_tulear)));
        nombre.add("Coton de Tulear");

        fotos.add(getResources().getDrawable((R.drawable.dachshound)));
        nombre.add("Dachshound");

        fotos.add(getResources().getDrawable((R.drawable.dalmata)));
        nombre.add("Dalmata");

        fotos.add(getResources().getDrawable((R.drawable.dobermann)));
        nombre.add("Dobermann");

        fotos.add(getResources().getDrawable((R.drawable.dogo_argentino)));
        nombre.add("Dogo Argentino");

        fotos.add(getResources().getDrawable((R.drawable.dogo_canario)));
        nombre.add("Dogo Canario");

        fotos.add(getResources().getDrawable((R.drawable.dogo_de_burdeos)));
        nombre.add("Dogo de Burdeos");

        fotos.add(getResources().getDrawable((R.drawable.dogo_del_tibet)));
        nombre.add("Dogo del Tibet");

        fotos.add(getResources().getDrawable((R.drawable.espagneul_breton)));
        nombre.add("Espagneul Breton");

        fotos.add(getResources().getDrawable((R.drawable.eurasier)));
        nombre.add("Eurasier");

        fotos.add(getResources().getDrawable((R.drawable.field_spaniel)));
        nombre.add("Field Spaniel");

        fotos.add(getResources().getDrawable((R.drawable.fila_brasileiro)));
        nombre.add("Fila Brasileiro");

        fotos.add(getResources().getDrawable((R.drawable.fox_terrier)));
        nombre.add("Fox Terrier");

        fotos.add(getResources().getDrawable((R.drawable.gran_danes)));
        nombre.add("Gran Danes");

        // The buttons idioma1 to idioma4 stand for answer indices 0 to 3, the values that the
        // handlers assign to respuesta.
        final ImageView imagenraza = findViewById(R.id.plantaimagen);

        final Button idioma1 = findViewById(R.id.idioma1);
        final Button idioma2 = findViewById(R.id.idioma2);
        final Button idioma3 = findViewById(R.id.idioma3);
        final Button idioma4 = findViewById(R.id.idioma4);

        // Four placeholder entries so that orden.set(0..3) below has slots to write to, because
        // set on an empty list throws IndexOutOfBoundsException.
        orden.add("0");
        orden.add("0");
        orden.add("0");
        orden.add("0");

        // once every breed has been shown, start over
        if (historial.containsAll(nombre)) {
            historial.clear();
        }
        // Keep drawing until a breed not yet in the history comes up
        boolean frep = true;
        // This first draw only gives random a value; the loop always runs at least once and
        // replaces it. The clear above ensures some breed is missing from historial, so the loop
        // can end.
        int random = new Random().nextInt(fotos.size());
        while (frep) {
            // A breed already in historial sends the loop back to draw again, so it only ends
            // after it draws a breed that is not in historial and records its name.
            random = new Random().nextInt(fotos.size());
            String nombrehist = nombre.get(random);
            if (historial.contains(nombrehist)) {
                continue;
            }
            historial.add(nombrehist);
            frep = false;
        }

        // random now points at the breed just added to historial, and its photo and its correct
        // name are read from that one index.
        Drawable imgraza = fotos.get(random);
        String nombreraza = nombre.get(random);

        imagenraza.setImageDrawable(imgraza);
        Random numero = new Random();
        // bandera (0 to 3) is the slot, and so the button, that holds the right answer; each click
        // handler compares its own index with it.
        int bandera = numero.nextInt(4);
        orden.set(bandera, nombreraza);

        // Fill the other buttons with names that are neither the answer nor already listed
        for (int i = 0; i <= 3; i++) {
            // raza is a static field reused as scratch space for each candidate name.
            raza = "";
            // The answer's slot is skipped. Each other slot draws names until it gets one that is
            // neither the answer nor already in orden, so the four buttons show distinct names.
            // For example, with bandera 2, slots 0, 1 and 3 receive distractors. The list holds
            // far more than four distinct names, so a candidate is always found.
            if (bandera != i) {
                do {
                    Random enumerar = new Random();
                    int numerorandom = enumerar.nextInt(nombre.size());
                    raza = nombre.get(numerorandom);
                } while ((raza.equals(nombreraza)) || (orden.contains(raza)));
                orden.set(i, raza);
            }
        }

        idioma1.setText(orden.get(0));
        idioma2.setText(orden.get(1));
        idioma3.setText(orden.get(2));
        idioma4.setText(orden.get(3));

        // Each handler follows the same flow: on a correct answer with lives left, it adds a point
        // and moves to a new round; otherwise it costs a life and turns the button red, and the
        // player stays on this round. After that, any click that leaves vidas at 0 ends the game.
        idioma1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respuesta = 0;
                // The vidas != 0 check keeps a correct click from scoring when no lives are left.
                if (respuesta == bandera && vidas != 0) {
                    score += 1;
                    // A new instance of this activity is the next round; finish() removes the
                    // current one, and score, vidas and historial carry over through the static
                    // fields.
                    Intent nuevaventana = new Intent(competitivo.this, competitivo.class);
                    intercount++;
                    startActivity(nuevaventana);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                } else {
                    // For example, 5 lives and a wrong click give 4; the round stays open, and
                    // clicking the same red button again costs another life.
                    vidas -= 1;
                    vid.setText(String.valueOf(vidas));
                    idioma1.setBackgroundResource(R.drawable.botonredondoerror);
                }

                // When lives run out, vidas is set back to 5 first so the next game starts full.
                // The best score is saved only if it is strictly beaten; then a toast shows and
                // score is zeroed before returning to inicio.
                if (vidas == 0) {
                    vidas = 5;
                    Intent nuevaventana = new Intent(competitivo.this, inicio.class);
                    if (score > bestpuntaje) {
                        try {

                            // MODE_PRIVATE replaces the file's contents, so score.txt holds only
                            // the newest record. For example, a best of 7 and a score of 9 writes
                            // "9", while a score of 7 writes nothing.
                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt",
                                                    Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();

                        } catch (IOException e) {
                            // If writing fails, the trace is printed and the game still ends, and
                            // the stored best is not updated.
                            e.printStackTrace();
                        }
                    }
                    Toast.makeText(getApplicationContext(), "Has perdidio :(", Toast.LENGTH_SHORT).show();
                    // score is cleared only after the write above, which needs its value.
                    score = 0;
                    startActivity(nuevaventana);
                    finish();
                }

            }
        });

        // Same flow as the first button, for answer index 1.
        idioma2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respuesta = 1;
                if (respuesta == bandera && vidas != 0) {
                    score += 1;
                    Intent nuevaventana = new Intent(competitivo.this, competitivo.class);
                    intercount++;
                    startActivity(nuevaventana);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                } else {
                    vidas -= 1;
                    vid.setText(String.valueOf(vidas));
                    idioma2.setBackgroundResource(R.drawable.botonredondoerror);
                }

                if (vidas == 0) {
                    vidas = 5;
                    Intent nuevaventana = new Intent(competitivo.this, inicio.class);
                    if (score > bestpuntaje) {
                        try {

                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt",
                                                    Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Toast.makeText(getApplicationContext(), "Has perdidio :(", Toast.LENGTH_SHORT).show();
                    score = 0;
                    startActivity(nuevaventana);
                    finish();
                }

            }
        });

        // Same flow as the first button, for answer index 2.
        idioma3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respuesta = 2;
                if (respuesta == bandera && vidas != 0) {
                    score += 1;
                    Intent nuevaventana = new Intent(competitivo.this, competitivo.class);
                    intercount++;
                    startActivity(nuevaventana);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                } else {
                    vidas -= 1;
                    vid.setText(String.valueOf(vidas));
                    idioma3.setBackgroundResource(R.drawable.botonredondoerror);
                }

                if (vidas == 0) {
                    vidas = 5;
                    Intent nuevaventana = new Intent(competitivo.this, inicio.class);
                    if (score > bestpuntaje) {
                        try {

                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt",
                                                    Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Here score is cleared before the toast; the order has no effect because the
                    // write already used score and the toast does not read it.
                    score = 0;
                    Toast.makeText(getApplicationContext(), "Has perdidio :(", Toast.LENGTH_SHORT).show();
                    startActivity(nuevaventana);
                    finish();
                }

            }
        });

        // Same flow as the first button, for answer index 3.
        idioma4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respuesta = 3;
                if (respuesta == bandera && vidas != 0) {
                    score += 1;
                    Intent nuevaventana = new Intent(competitivo.this, competitivo.class);
                    intercount++;
                    startActivity(nuevaventana);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                } else {
                    vidas -= 1;
                    vid.setText(String.valueOf(vidas));
                    idioma4.setBackgroundResource(R.drawable.botonredondoerror);
                }

                if (vidas == 0) {
                    vidas = 5;
                    Intent nuevaventana = new Intent(competitivo.this, inicio.class);
                    if (score > bestpuntaje) {
                        try {

                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt",
                                                    Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    score = 0;
                    Toast.makeText(getApplicationContext(), "Has perdidio :(", Toast.LENGTH_SHORT).show();
                    startActivity(nuevaventana);
                    finish();
                }

            }
        });

}

    /**
     * Back ends the game at once. It resets score and lives without writing score.txt, so a score
     * reached this way is never saved as the best. getRepeatCount() == 0 limits this to the first
     * key event of a held press, and returning true consumes it; any other key goes to the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
            score = 0;
            vidas = 5;
            Toast.makeText(getApplicationContext(), "Has perdidio :(", Toast.LENGTH_SHORT).show();
            Intent nuevaventana = new Intent(competitivo.this, inicio.class);
            startActivity(nuevaventana);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

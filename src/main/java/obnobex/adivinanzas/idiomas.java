/*
 * Runs one question of a quiz that shows a country and four language buttons, one of which holds
 * the language paired with that country. onCreate fills the parallel lists paises and idiomas_2,
 * draws a country not yet in historial, puts its language at a random button index bandera and
 * fills the other three buttons with distinct languages drawn from idiomas_2. A correct click adds
 * a point and restarts this activity for the next question, while a wrong click costs a life.
 * Static fields carry score, lives and history from one activity instance to the next, and losing
 * the last life or pressing back resets them and returns to inicio.
 */
package obnobex.adivinanzas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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

public class idiomas extends AppCompatActivity {

    /**
     * Country names. Index i pairs with the language at index i of idiomas_2, because onCreate
     * adds one entry to each list in turn.
     */
    public static List<String> paises = new ArrayList<>();
    public static List<String> idiomas_2 = new ArrayList<>();
    /**
     * Labels of the four answer buttons, where index 0 to 3 maps to idioma1 to idioma4. The
     * correct language sits at index bandera.
     */
    public static List<String> orden = new ArrayList<>();
    /**
     * Countries already asked. It is static, so it spans every question of the session and stops a
     * country from repeating until every country has been asked.
     */
    public static List<String> historial = new ArrayList<>();
    /**
     * Index of the last pressed button. The starting value 123 matches no button index from 0 to
     * 3.
     */
    public static int respuesta=123;
    /**
     * Correct answers in the current run. It is static, so it carries over when a correct click
     * starts a fresh idiomas instance.
     */
    public static int score=0;
    /**
     * Lives left in the run. A wrong click takes one, and reaching 0 ends the run and sets it back
     * to 5.
     */
    public static int vidas=5;
    /**
     * Best score read from score.txt in onCreate. A finished run's score is written to the file
     * only when it beats this value.
     */
    public static int bestpuntaje;
    private InterstitialAd mInterstitialAd;
    /**
     * Scratch holder for the wrong-answer candidate being tested in the button-filling loop.
     */
    public static String idioma;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idiomas);
        setTitle("¿Que idioma se habla en?");

        // The interstitial is requested on every question, but the listener below shows it only on
        // some loads.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitialid));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Math.random() is in [0,1), so Math.random()*8+1 lies in [1,9) and the cast gives
                // 1 to 8. Only r==2 shows the ad, a one-in-eight chance per load. For example,
                // 0.15 gives 2.2, which casts to 2, and the ad appears.
                int r = (int)(Math.random()*8+1);
                if (mInterstitialAd.isLoaded() &&r==2) {
                    mInterstitialAd.show();
                }
            }
        });

        // The banner is built in code and given its unit id and size before loading. It is then
        // inserted into the publicidad LinearLayout.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.bannerid));
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layout= findViewById(R.id.publicidad);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
        layout.addView(mAdView);


        final TextView bestscore = findViewById(R.id.bestscore);
        final TextView vidas_layout = findViewById(R.id.vidas);
        // Shows the lives carried over from earlier questions of the run, not a fresh 5.
        vidas_layout.setText(String.valueOf(vidas));

        // score.txt holds the best score as one line of text. If the file does not exist yet, or
        // its first line does not parse as an int, the catch only logs. That leaves bestpuntaje at
        // its previous static value (0 at first) and the bestscore view as the layout set it.
        try{


            BufferedReader fper = new BufferedReader(
                    new InputStreamReader(openFileInput("score.txt")));

            String texto = fper.readLine();
            bestpuntaje=Integer.parseInt(texto);
            if(texto.equals("null")){bestscore.setText("0");}else{bestscore.setText(texto);}
            fper.close();

        }catch (Exception e){
            Log.e("Ficheros", "Error al leer fichero desde memoria interna");
        }


        TextView score_layout = findViewById(R.id.score);
        // The current run's score, which survives the activity restarts between questions.
        score_layout.setText(String.valueOf(score));

        // Each country is added right before its language, which keeps both lists the same length
        // with matching indices. A new entry needs both lines, or every later pairing shifts.
        paises.add("Afganistán");
        idiomas_2.add("Persa");

        paises.add("Albania");
        idiomas_2.add("Albanes");

        paises.add("Alemania");
        idiomas_2.add("Aleman");

        paises.add("Andorra");
        idiomas_2.add("Catalan");

        paises.add("Angola");
        idiomas_2.add("Portugues");

        paises.add("Arabia Saudí");
        idiomas_2.add("Arabe");

        paises.add("Argentina");
        idiomas_2.add("Español");

        paises.add("Armenia");
        idiomas_2.add("Armenio");

        paises.add("Australia");
        idiomas_2.add("Ingles");

        paises.add("Austria");
        idiomas_2.add("Aleman");

        paises.add("Azerbaiyán");
        idiomas_2.add("Azeri");

        paises.add("Bahamas");
        idiomas_2.add("Ingles");

        paises.add("Bahréin");
        idiomas_2.add("Arabe");

        paises.add("Bangladés");
        idiomas_2.add("Bengali");

        paises.add("Barbados");
        idiomas_2.add("Ingles");

        paises.add("Bélgica");
        idiomas_2.add("Aleman");

        paises.add("Belice");
        idiomas_2.add("Ingles");


        paises.add("Benín");
        idiomas_2.add("Frances");

        paises.add("Bielorrusia");
        idiomas_2.add("Ruso");

        paises.add("Birmania");
        idiomas_2.add("Birmano");

        paises.add("Bolivia");
        idiomas_2.add("Español");

        paises.add("Bosnia");
        idiomas_2.add("Bosnio");

        paises.add("Botsuana");
        idiomas_2.add("Ingles");

        paises.add("Brasil");
        idiomas_2.add("Portugues");

        paises.add("Brunéi");
        idiomas_2.add("Malayo");

        paises.add("Bulgaria");
        idiomas_2.add("Bulgaro");

        paises.add("Burkina Faso");
        idiomas_2.add("Frances");

        paises.add("Burundi");
        idiomas_2.add("Frances");

        paises.add("Bután");
        idiomas_2.add("Dzongka");

        paises.add("Cabo Verde");
        idiomas_2.add("Portugues");

        paises.add("Camboya");
        idiomas_2.add("Jemer");

        paises.add("Camerún");
        idiomas_2.add("Frances");

        paises.add("Canadá");
        idiomas_2.add("Ingles");

        paises.add("Sri Lanka");
        idiomas_2.add("Cingales");

        paises.add("Chad");
        idiomas_2.add("Arabe");

        paises.add("Chile");
        idiomas_2.add("Español");

        paises.add("Chipre");
        idiomas_2.add("Griego");

        paises.add("Colombia");
        idiomas_2.add("Español");

        paises.add("Comoras");
        idiomas_2.add("Arabe");

        paises.add("Corea del Norte");
        idiomas_2.add("Coreano");

        paises.add("Corea del Sur");
        idiomas_2.add("Coreano");

        paises.add("Costa de Marfil");
        idiomas_2.add("Frances");

        paises.add("Costa Rica");
        idiomas_2.add("Español");

        paises.add("Croacia");
        idiomas_2.add("Croata");


        paises.add("Cuba");
        idiomas_2.add("Español");


        paises.add("Dinamarca");
        idiomas_2.add("Danes");

        paises.add("Dominica");
        idiomas_2.add("Ingles");

        paises.add("Ecuador");
        idiomas_2.add("Español");

        paises.add("Egipto");
        idiomas_2.add("Arabe");

        paises.add("El Salvador");
        idiomas_2.add("Español");

        paises.add("Emiratos Árabes Unidos");
        idiomas_2.add("Arabe");

        paises.add("Eritrea");
        idiomas_2.add("Arabe");

        paises.add("Eslovaquia");
        idiomas_2.add("Eslovaco");

        paises.add("Eslovenia");
        idiomas_2.add("Esloveno");

        paises.add("España");
        idiomas_2.add("Español");

        paises.add("Estonia");
        idiomas_2.add("Estonio");

        paises.add("Etiopía");
        idiomas_2.add("Amarico");

        paises.add("Filipinas");
        idiomas_2.add("Ingles");

        paises.add("Finlandia");
        idiomas_2.add("Sueco");

        paises.add("Fiyi");
        idiomas_2.add("Fiyiano");

        paises.add("Francia");
        idiomas_2.add("Frances");

        paises.add("Gabón");
        idiomas_2.add("Frances");

        paises.add("Gambia");
        idiomas_2.add("Ingles");

        paises.add("Georgia");
        idiomas_2.add("Georgiano");

        paises.add("Ghana");
        idiomas_2.add("Ingles");

        paises.add("Granada");
        idiomas_2.add("Ingles");


        paises.add("Grecia");
        idiomas_2.add("Griego");


        paises.add("Guatemala");
        idiomas_2.add("Español");


        paises.add("Guayana");
        idiomas_2.add("Ingles");


        paises.add("Guinea");
        idiomas_2.add("Frances");


        paises.add("Guinea Ecuatorial");
        idiomas_2.add("Español");


        paises.add("Haití");
        idiomas_2.add("Criollo haitiano");

        paises.add("Honduras");
        idiomas_2.add("Español");

        paises.add("India");
        idiomas_2.add("Indi");

        paises.add("Indonesia");
        idiomas_2.add("Indonesio");

        paises.add("Irak");
        idiomas_2.add("Arabe");

        paises.add("Irán");
        idiomas_2.add("Persa");

        paises.add("Irlanda");
        idiomas_2.add("Ingles");

        paises.add("Islandia");
        idiomas_2.add("islandes");

        paises.add("Israel");
        idiomas_2.add("Arabe");

        paises.add("Italia");
        idiomas_2.add("italiano");

        paises.add("Jamaica");
        idiomas_2.add("Ingles");

        paises.add("Japón");
        idiomas_2.add("japones");

        paises.add("Jordania");
        idiomas_2.add("Arabe");

        paises.add("Kazajistán");
        idiomas_2.add("kazajo");

        paises.add("Kenia");
        idiomas_2.add("Ingles");
        final TextView pais_txv = findViewById(R.id.nombrepais);
        final Button idioma1 = findViewById(R.id.idioma1);
        final Button idioma2 = findViewById(R.id.idioma2);
        final Button idioma3 = findViewById(R.id.idioma3);
        final Button idioma4 = findViewById(R.id.idioma4);

        // These four placeholders make indices 0 to 3 exist, so the set calls below do not throw
        // IndexOutOfBoundsException.
        orden.add("0");
        orden.add("0");
        orden.add("0");
        orden.add("0");
        boolean valido=false;
        int b=0;
        // once every country has been asked, start over
        if(historial.containsAll(paises)){
            historial.clear();
        }
        // pick a country not shown before
        while(valido==false){
            // nextInt(n) returns 0 to n-1, so this index runs from 0 to paises.size()-1. A country
            // already in historial is rejected and another is drawn. b keeps the last draw, which
            // is the accepted one once valido turns true.
            int banderaAleatoria = new Random().nextInt(paises.size());
            String country = paises.get(banderaAleatoria);
            boolean exist = historial.contains(country);
            if(exist!=true) {
                valido=true;
                historial.add(country);
            }
            b=banderaAleatoria;
        }

        // The same index b selects both the country and its language, so the pairing from the
        // lists carries into the question.
        final String PAIS = paises.get(b);
        final String idioma_ = idiomas_2.get(b);
        pais_txv.setText(PAIS);



        // nextInt(4) gives 0 to 3. This is the button that gets the correct language and the value
        // each click handler compares against.
        final int bandera = new Random().nextInt(4);
        orden.set(bandera,idioma_);
        // fill the other buttons with distinct wrong languages
        for(int c=0;c<=3;c++) {
            // Reset before each slot. It is only read for slots other than bandera.
            idioma = "";
            if (bandera != c) {
                boolean continue_ = false;
                while (continue_ == false) {

                    // A candidate is accepted only if it differs from the correct answer and is
                    // not already in orden, so the buttons show distinct labels. equals is
                    // case-sensitive, so each language is written one way only in idiomas_2.
                    int banderaAleatoria = new Random().nextInt(idiomas_2.size());
                    idioma = idiomas_2.get(banderaAleatoria);
                    continue_ = !idioma.equals(idioma_);
                    if (orden.contains(idioma)) {
                        continue_ = false;
                    }
                }
                orden.set(c,idioma);
            }
        }

        // Button k shows orden.get(k). So the button whose handler sets respuesta to bandera is
        // the one labelled with the correct language.
        idioma1.setText(orden.get(0));
        idioma2.setText(orden.get(1));
        idioma3.setText(orden.get(2));
        idioma4.setText(orden.get(3));

        idioma1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four handlers are identical except for the index assigned to respuesta, so
                // any change to the game rules must be repeated in each of them.
                respuesta=0;
                // A match with bandera scores a point and replaces this activity with a new
                // idiomas instance. That instance draws the next question in onCreate, with the
                // static score, vidas and historial intact.
                if(respuesta==bandera&&vidas!=0){
                    score=score+1;
                    Intent juego = new Intent(idiomas.this,idiomas.class);
                    startActivity(juego);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    idiomas.this.finish();}
                else {vidas=vidas-1;
                    vidas_layout.setText(String.valueOf(vidas));
                }
                // Game over: with vidas at 1, a wrong click makes it 0 and this block runs. Lives
                // go back to 5, a higher score is written to score.txt, score returns to 0 and the
                // menu activity inicio replaces this one.
                if(vidas==0){
                    vidas=5;
                    Intent puntajes = new Intent(idiomas.this,inicio.class);
                    if(score>bestpuntaje){
                        // MODE_PRIVATE without append replaces the file's contents with the new
                        // best. A failed write is only printed, so the run still ends and the old
                        // best stays on disk.
                        try {
                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt", Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }}
                    // Reset only after the save check, because the comparison and the write above
                    // need the run's score.
                    score=0;
                    Toast msg = Toast.makeText(getApplicationContext(),"Has perdidio :(", Toast.LENGTH_SHORT);
                    msg.show();
                    startActivity(puntajes);
                    idiomas.this.finish();

                }
            }
        });
        idioma2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1, the second button. The rest mirrors the first handler.
                respuesta=1;
                if(respuesta==bandera&&vidas!=0){
                    score=score+1;
                    Intent juego = new Intent(idiomas.this,idiomas.class);
                    startActivity(juego);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    idiomas.this.finish();}
                else {vidas=vidas-1;
                    vidas_layout.setText(String.valueOf(vidas));
                }
                if(vidas==0){
                    vidas=5;
                    Intent puntajes = new Intent(idiomas.this,inicio.class);
                    if(score>bestpuntaje){
                        try {
                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt", Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }}
                    score=0;
                    Toast msg = Toast.makeText(getApplicationContext(),"Has perdidio :(", Toast.LENGTH_SHORT);
                    msg.show();
                    startActivity(puntajes);
                    idiomas.this.finish();

                }
            }
        });
        idioma3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2, the third button. The rest mirrors the first handler.
                respuesta=2;
                if(respuesta==bandera&&vidas!=0){
                    score=score+1;
                    Intent juego = new Intent(idiomas.this,idiomas.class);
                    startActivity(juego);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    idiomas.this.finish();}
                else {vidas=vidas-1;
                    vidas_layout.setText(String.valueOf(vidas));
                }
                if(vidas==0){
                    vidas=5;
                    Intent puntajes = new Intent(idiomas.this,inicio.class);
                    if(score>bestpuntaje){
                        try {
                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt", Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }}
                    score=0;
                    Toast msg = Toast.makeText(getApplicationContext(),"Has perdidio :(", Toast.LENGTH_SHORT);
                    msg.show();
                    startActivity(puntajes);
                    idiomas.this.finish();

                }
            }
        });
        idioma4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3, the fourth button. The rest mirrors the first handler.
                respuesta=3;
                if(respuesta==bandera&&vidas!=0){
                    score=score+1;
                    Intent juego = new Intent(idiomas.this,idiomas.class);
                    startActivity(juego);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    idiomas.this.finish();}
                else {vidas=vidas-1;
                    vidas_layout.setText(String.valueOf(vidas));
                }
                if(vidas==0){
                    vidas=5;
                    Intent puntajes = new Intent(idiomas.this,inicio.class);
                    if(score>bestpuntaje){
                        try {
                            OutputStreamWriter fout =
                                    new OutputStreamWriter(
                                            openFileOutput("score.txt", Context.MODE_PRIVATE));

                            fout.write(String.valueOf(score));
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }}
                    score=0;
                    Toast msg = Toast.makeText(getApplicationContext(),"Has perdidio :(", Toast.LENGTH_SHORT);
                    msg.show();
                    startActivity(puntajes);
                    idiomas.this.finish();

                }
            }
        });



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press, not an auto-repeat, ends the run without the best-score save the
        // buttons do. Score and lives reset, the loss toast shows and the menu opens.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {


            score=0;
            vidas=5;
            Toast msg = Toast.makeText(getApplicationContext(),"Has perdidio :(", Toast.LENGTH_SHORT);
            msg.show();
            startActivity(new Intent(idiomas.this, inicio.class));
            idiomas.this.finish();
            // Returning true consumes the event, so the default back handling does not also run.
            return true;
        }

        // Every other key, and repeated back events, keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

}

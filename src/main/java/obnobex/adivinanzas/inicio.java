/*
 * Shows the menu: it initializes the mobile ads SDK with the app id, adds a banner to the
 * publicidad container, and wires buttons that open a store page or start one of the game
 * activities. Each game button starts its activity with a slide animation and finishes the menu,
 * so back from a game does not return here through the back stack. The idiomas screen starts
 * inicio again itself.
 */
package obnobex.adivinanzas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class inicio extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of onCreate sits in one try that ignores any exception. A failure at one step leaves
        // the later buttons without listeners and shows no error.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_inicio);

            MobileAds.initialize(this, getString(R.string.appid));
            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.bannerid));
            mAdView.setAdSize(AdSize.BANNER);
            LinearLayout layout = findViewById(R.id.publicidad);
            AdRequest request = new AdRequest.Builder().build();
            mAdView.loadAd(request);
            layout.addView(mAdView);


            //publi
            try {
                // The store button has its own try, so a problem wiring it does not stop the game
                // buttons below from being set up.
                Button publ = findViewById(R.id.botonpubli);
                publ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // ACTION_VIEW on this URI lets the system pick an app that can open the
                        // store page.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.riddlespro");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarket);

                    }
                });
            } catch (Exception e) {

            }



//jugar
           Button jugar = findViewById(R.id.jugar);

               jugar.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       // Every game button follows one pattern: start the target activity, apply
                       // the left_in/left_out slide, then finish the menu.
                       Intent juego = new Intent(inicio.this,adivinanzas.class);
                       startActivity(juego);
                       overridePendingTransition(R.anim.left_in,R.anim.left_out);
                       inicio.this.finish();

           } });
//carreras
        Button carreras = findViewById(R.id.carrera);

        carreras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent juego = new Intent(inicio.this,carreraespanol.class);
                startActivity(juego);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                inicio.this.finish();

            } });

//competitivo
            Button competitivo = findViewById(R.id.competitivo);

            competitivo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent juego = new Intent(inicio.this,competitivo.class);
                    startActivity(juego);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    inicio.this.finish();

                } });

            //idiomas
            Button idiomas = findViewById(R.id.idiomas);

            idiomas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent juego = new Intent(inicio.this,idiomas.class);
                    startActivity(juego);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    inicio.this.finish();

                } });




        }catch (Exception e){

        }



    }

}

/*
 * Runs a Cordova web app from its launch URL and keeps an interstitial ad ready for the back
 * button. onCreate loads the first ad. Each back press shows the current ad, opens a Yes/No exit
 * dialog, and then swaps in a freshly loaded ad for the next press.
 */
package master.jquery.developer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import belvenia.aptitude.test.online.and.practi.R;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity 
{
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"; //Iklan Popup
    private InterstitialAd interstitial;  //Iklan Popup
	 
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Cordova's own setup must run before the page is loaded.
        super.onCreate(savedInstanceState);
        
        loadUrl(launchUrl);
        
        interstitial = new InterstitialAd( //Iklan Popup
	            this);
	    interstitial.setAdUnitId(AD_UNIT_ID);
	    
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // onBackPressed calls show on this field without a null check, so it must be assigned here
	    // first.
	    interstitial.loadAd(adRequest); 
    }	
    
  //Halaman Exit Di Klik Back Button
    @Override 
    public void onBackPressed()     
    { 
    	Log.d(TAG, "onBackPressed Called");
    	interstitial.show(); //Iklan Popup Saat onBackPressed
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.iconexit);
        builder.setMessage("Close Applications");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes is the only path that ends the activity.
                keluar();
            }
        });
        // The empty listener means No just closes the dialog and leaves the app running.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
        
        // Iklan Popup Dimuat Ulang Untuk Back Button Berikutnya
	    interstitial = new InterstitialAd(
	            this);
	    interstitial.setAdUnitId(AD_UNIT_ID);

	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
        
    }
    
    //Halaman Exit Setelah Di Klik "Yes" Untuk Menjalankan finish()
    public void keluar(){
        finish();
    }


}

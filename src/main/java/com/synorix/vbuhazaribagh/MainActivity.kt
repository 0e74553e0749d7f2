/*
 * Builds the home screen: a banner ad, one interstitial ad, and seven buttons that each open a
 * different screen of the app. The interstitial is created and loaded once in onCreate, then
 * shared by every button handler. On a click, if that ad is ready it is shown and the target
 * screen opens from the ad's close callback; if not, the screen opens at once. The options menu
 * offers a plain-text share, and the back key asks for confirmation before finishing.
 */
package com.synorix.vbuhazaribagh

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any click listener exists, so the non-null assertions in the
     * handlers rely on onCreate having run first.
     */
    private var mInterstitialAd: InterstitialAd? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

//app id
      MobileAds.initialize(this,  "ca-app-pub-0000000000000000~0000000000")
        // The banner gets a fresh request on each onCreate, so a recreated activity loads a new
        // banner.
        val adview:AdView=findViewById(R.id.adView)
        val adRequest : AdRequest= AdRequest.Builder().build()
        adview.loadAd(adRequest)



        //adId
        mInterstitialAd = InterstitialAd(this)
        // The unit id is set before loadAd; isLoaded in the handlers only turns true once this
        // single load completes.
        mInterstitialAd!!.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())



            val btn: Button = findViewById(R.id.result_button)
            btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // When the ad is ready, navigation is postponed until the user closes it;
                    // otherwise the result screen opens immediately and no ad is shown.
                    if (mInterstitialAd!!.isLoaded) {
                        mInterstitialAd!!.show()
                    }else{                    val intent = Intent(this@MainActivity, result::class.java)
                        startActivity(intent)}

                    // Each click replaces the listener, so the one in place when the ad closes
                    // belongs to the last button pressed. For example, pressing result with a
                    // loaded ad shows the ad, and closing it opens the result screen.
                    mInterstitialAd!!.adListener = object : AdListener() {
                        override fun onAdClosed() {
                            val intent = Intent(this@MainActivity, result::class.java)
                            startActivity(intent)
                        }
                    }
                }
            })


        // Same show-or-navigate pattern as the result button, targeting the admission screen.
        val btn2: Button = findViewById(R.id.admission_button)
        btn2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                }else{   val intent = Intent(this@MainActivity, admission::class.java)
                    startActivity(intent)}

                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        val intent = Intent(this@MainActivity, admission::class.java)
                        startActivity(intent)
                    }
                }



            }
        })
        // Same pattern, targeting the notice screen.
        val btn3: Button = findViewById(R.id.notice_button)
        btn3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                }else{  val intent = Intent(this@MainActivity, notice::class.java)
                    startActivity(intent)}
                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        val intent = Intent(this@MainActivity, notice::class.java)
                        startActivity(intent)
                    }
                }

            }
        })
        // Same pattern, targeting the undergraduate syllabus screen.
        val btn4: Button = findViewById(R.id.ug_syllabus_button)
        btn4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                }else{  val intent = Intent(this@MainActivity, ug_syllabus::class.java)
                    startActivity(intent)}

                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        val intent = Intent(this@MainActivity, ug_syllabus::class.java)
                        startActivity(intent)
                    }
                }

            }
        })
        // Same pattern, targeting the postgraduate syllabus screen.
        val btn5: Button = findViewById(R.id.pg_syllabus_button)
        btn5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                }else{  val intent = Intent(this@MainActivity, pg_syllabus::class.java)
                    startActivity(intent)}

                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        val intent = Intent(this@MainActivity, pg_syllabus::class.java)
                        startActivity(intent)
                    }
                }


            }
        })
        // Same pattern, targeting the calender screen.
        val btn6: Button = findViewById(R.id.calender_button)
        btn6.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                }else{  val intent = Intent(this@MainActivity, calender::class.java)
                    startActivity(intent)}


                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        val intent = Intent(this@MainActivity, calender::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
        // Same pattern, targeting the contact screen.
        val btn7: Button = findViewById(R.id.contact_button)
        btn7.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                }else{  val intent = Intent(this@MainActivity, contact::class.java)
                    startActivity(intent)}

                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        val intent = Intent(this@MainActivity, contact::class.java)
                        startActivity(intent)
                    }
                }

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share item is handled here; any other item goes to the default handling.
        return if (item.itemId == R.id.share) {
            // A plain-text SEND intent wrapped in a chooser lets the user pick any app that
            // accepts text.
            val shareIntent: Intent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "VBU Hazaribagh")
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download the App From Google Play Store")
            shareIntent.putExtra(Intent.EXTRA_TEXT, "VBU Hazaribagh" + "\n\n" + "Download The App From Google Play Store" + "\n\n" + "https://play.google.com/store/apps/details?id=com.synorix.vbuhazaribagh")
            startActivity(Intent.createChooser(shareIntent, " VBU Hazaribagh"))
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Back does not leave immediately; the dialog decides whether the activity finishes.
     */
    override fun onBackPressed() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.app_name)
        builder.setIcon(R.mipmap.ic_launcher)
        // With setCancelable(false), pressing back or tapping outside does not dismiss the dialog,
        // so only Yes or No closes it.
        builder.setMessage("Do you want to exit?").setCancelable(false)
                .setPositiveButton("Yes", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface?, i: Int) {
                        // Finishing this activity leaves the home screen.
                        finish()
                    }
                }).setNegativeButton("No", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // Cancelling only dismisses the dialog and keeps the user on the home
                        // screen.
                        di.cancel()
                    }
                })
        val alert: AlertDialog = builder.create()
        alert.show()
    }
}

// Stand-in for Google Mobile Ads, which no registry here serves: an ad network that always has a
// blank ad. Only the members MainActivity calls.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

object MobileAds {
    /**
     * Does nothing here, whereas the real SDK starts itself up in this call.
     */
    fun initialize(context: Context, appId: String) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** The banner: its blank ad shows nothing. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Ignores the request here; the real banner fetches and displays an ad.
     */
    fun loadAd(request: AdRequest) {}
}

open class AdListener {
    open fun onAdClosed() {}
}

/** Loading always gets a blank ad; show() uses it up, and it closes on a later turn of the main looper. */
class InterstitialAd(context: Context) {
    var isLoaded = false
        private set
    var adListener: AdListener? = null

    /** Every unit serves the same blank ad. */
    fun setAdUnitId(adUnitId: String) {}

    fun loadAd(request: AdRequest) {
        // Loads at once here, whereas in the real SDK the load runs over the network and isLoaded
        // turns true only later.
        isLoaded = true
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        // This shows no screen and starts no activity, unlike the real full-screen ad; only the
        // close callback is posted.
        Handler(Looper.getMainLooper()).post { adListener?.onAdClosed() }
    }
}

/*
 * Shows a university web page inside a WebView, with a progress bar that is visible while a page
 * loads. MyWebViewClient keeps every followed link inside the same view and shows a toast when a
 * load fails. onCreate installs a client, starts the load and applies the settings. It then
 * installs a subclass of that client that also shows and hides the progress bar.
 */
package com.synorix.vbuhazaribagh

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class admission : AppCompatActivity() {
    /**
     * Assigned in onCreate, but the page callbacks look the bar up by id instead of reading this
     * field.
     */
    var progressBar: ProgressBar? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admission)

        progressBar = findViewById(R.id.admission_progress_Bar);


        // The later assignment replaces this client, so from then on page events go to the
        // subclass that adds progress handling.
        findViewById<WebView>(R.id.admission_webview).webViewClient = MyWebViewClient(this);


        findViewById<WebView>(R.id.admission_webview).loadUrl("https://jharkhanduniversities.nic.in/home")


        val webSettings: WebSettings = findViewById<WebView>(R.id.admission_webview).settings
        // JavaScript and the cache settings let the page run its scripts and reuse cached content
        // under the default cache policy.
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setAppCachePath(cacheDir.path)
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        // Wide viewport together with overview mode zooms a desktop-width page out to fit the
        // screen width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true




           // Extending MyWebViewClient keeps its in-view link handling and error toast while
           // adding the progress bar callbacks.
           findViewById<WebView>(R.id.admission_webview).webViewClient = object : MyWebViewClient(this) {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Showing progress bar
                findViewById<ProgressBar>(R.id.admission_progress_Bar).visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Hiding progress bar
                findViewById<ProgressBar>(R.id.admission_progress_Bar).visibility = View.GONE
            }
        }
    }

    open class MyWebViewClient(private val activity: Activity) : WebViewClient() {
        /**
         * Returning true after loading the URL in the same view keeps navigation inside the app
         * instead of handing it to a browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url:String = request?.url.toString()
            view?.loadUrl(url)
            return true
        }

        /**
         * Older String-based overload, used by Android versions before the request-based one
         * existed; it behaves the same way.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
             webView.loadUrl(url)
            return true
        }
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // The toast uses the activity as its context and shows the error object's text for a
            // short time.
            Toast.makeText(activity, "Got Error! $error", Toast.LENGTH_SHORT).show()
        }
    }
}

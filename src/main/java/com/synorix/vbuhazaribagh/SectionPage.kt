/*
 * Builds a WebView in code when created, turns JavaScript on, hands it admission.MyWebViewClient,
 * then loads the address each subclass passes to the constructor.
 */
package com.synorix.vbuhazaribagh

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one section of the university's website in a WebView, links kept inside it.
 */
open class SectionPage(private val url: String) : AppCompatActivity() {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Every section page shares admission's client, so a load error here shows the same toast
        // as on the admission page.
        webView.webViewClient = admission.MyWebViewClient(this)
        webView.loadUrl(url)
        setContentView(webView)
    }
}

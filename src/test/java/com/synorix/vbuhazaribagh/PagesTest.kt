/*
 * Checks that each page a home button opens loads its address with JavaScript on and shows a toast
 * on a load error. It also checks that the admission page drives a progress bar and keeps link
 * taps inside its WebView. open() reaches every page through MainActivity, as a tap would. Each
 * WebView's client is taken from its Robolectric shadow and called directly with a fake request
 * and a fixed error.
 */
package com.synorix.vbuhazaribagh

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * WebResourceRequest is an interface, so a dynamic proxy fakes it: getUrl returns the given
     * address and every other method returns null, which is enough only for callers that read the
     * URL.
     */
    private fun request(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        if (method.name == "getUrl") Uri.parse(url) else null
    } as WebResourceRequest

    private val error = object : WebResourceError() {
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    private fun assertLoadErrorShowsToast(webView: WebView) {
        // The reset makes the check see this call's toast, not one left over from an earlier page
        // in the loop.
        ShadowToast.reset()
        shadowOf(webView).webViewClient.onReceivedError(webView, request("https://www.vbu.ac.in/"), error)
        // Only the prefix is checked, so the rest of the toast text may vary with the error.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Got Error!"))
    }

    /** Opens a page as a tap on MainActivity's button does: the interstitial shows, closes, then the page starts. */
    private fun open(button: Int): Activity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(button).performClick()
        // Idling runs the stub interstitial's close, and only then is the page's intent recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun eachSectionPageLoadsItsAddress() {
        val pages = mapOf(
            R.id.result_button to "https://www.vbu.ac.in/results", R.id.notice_button to "https://www.vbu.ac.in/notices",
            R.id.ug_syllabus_button to "https://www.vbu.ac.in/ug-syllabus", R.id.pg_syllabus_button to "https://www.vbu.ac.in/pg-syllabus",
            R.id.calender_button to "https://www.vbu.ac.in/academic-calendar", R.id.contact_button to "https://www.vbu.ac.in/contact")
        for ((button, url) in pages) {
            // Section pages set the WebView itself as the content view, so it is the first child
            // of android.R.id.content.
            val webView = open(button).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            assertTrue(webView.settings.javaScriptEnabled)
            assertLoadErrorShowsToast(webView)
        }
    }

    @Test
    fun admissionLoadsThePortalShowsProgressAndKeepsLinksInside() {
        val page = open(R.id.admission_button)
        val webView = page.findViewById<WebView>(R.id.admission_webview)
        val progress = page.findViewById<ProgressBar>(R.id.admission_progress_Bar)
        assertEquals("https://jharkhanduniversities.nic.in/home", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        val client = shadowOf(webView).webViewClient
        // Finished hides the bar and started shows it again, so both directions of the visibility
        // change are checked.
        client.onPageFinished(webView, "https://jharkhanduniversities.nic.in/home")
        assertEquals(View.GONE, progress.visibility)
        client.onPageStarted(webView, "https://jharkhanduniversities.nic.in/home", null)
        assertEquals(View.VISIBLE, progress.visibility)

        // true means the client handled the link by loading it in this same WebView, which
        // lastLoadedUrl then confirms.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://jharkhanduniversities.nic.in/notice")))
        assertEquals("https://jharkhanduniversities.nic.in/notice", shadowOf(webView).lastLoadedUrl)
        assertLoadErrorShowsToast(webView)
    }
}

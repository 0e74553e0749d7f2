/*
 * Drives MainActivity under Robolectric and checks its buttons, banner, share menu and exit
 * dialog. Every test starts the activity through launch(), which first proves that the package's
 * launch intent names MainActivity. Started pages are read back one at a time from the shadow's
 * queue of started intents. idle() runs work posted to the main looper, such as the stub
 * interstitial's close, so the tests control when a delayed page start happens.
 */
package com.synorix.vbuhazaribagh

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Maps each home button to the page class its click must start; mapOf keeps this order, so the
     * second test clicks the buttons in this order.
     */
    private val buttons = mapOf(
        R.id.result_button to result::class.java, R.id.admission_button to admission::class.java,
        R.id.notice_button to notice::class.java, R.id.ug_syllabus_button to ug_syllabus::class.java,
        R.id.pg_syllabus_button to pg_syllabus::class.java, R.id.calender_button to calender::class.java,
        R.id.contact_button to contact::class.java)

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the manifest declares no launcher activity for the package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start and resume and makes the window visible, so isShown can be
        // true for the buttons.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Runs everything posted to the main looper so far, such as the onAdClosed call that the stub
     * interstitial posts from show().
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launchShowsSevenButtonsAndBanner() {
        val activity = launch()
        for (id in buttons.keys) assertTrue(activity.findViewById<Button>(id).isShown)
        assertNotNull(activity.findViewById<AdView>(R.id.adView))
    }

    @Test
    fun interstitialShowsOnceThenEachButtonOpensItsPage() {
        val activity = launch()
        val started = shadowOf(activity)
        // The first click shows the interstitial instead of starting a page, so nothing is queued
        // until idle() runs the posted close.
        activity.findViewById<Button>(R.id.result_button).performClick()
        assertNull(started.nextStartedActivity)
        idle()
        assertEquals(result::class.java.name, started.nextStartedActivity.component!!.className)
        // The stub ad is used up by then, so every later click, including result again, starts its
        // page at once without idling.
        for ((id, page) in buttons) {
            activity.findViewById<Button>(id).performClick()
            assertEquals(page.name, started.nextStartedActivity.component!!.className)
        }
        // A final idle proves that none of those clicks left a delayed start waiting on the
        // looper.
        idle()
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        val activity = launch()
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(R.id.share)))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("VBU Hazaribagh", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("VBU Hazaribagh\n\nDownload The App From Google Play Store\n\n" +
            "https://play.google.com/store/apps/details?id=com.synorix.vbuhazaribagh",
            send.getStringExtra(Intent.EXTRA_TEXT))

        // An item the menu does not handle must return false and start nothing.
        assertFalse(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.copy)))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backAsksBeforeExiting() {
        val activity = launch()
        // Negative comes first: it dismisses the dialog and leaves the activity running, so the
        // same activity can press back again and take the positive path, which finishes it.
        for ((button, finishes) in listOf(DialogInterface.BUTTON_NEGATIVE to false, DialogInterface.BUTTON_POSITIVE to true)) {
            activity.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // Being not cancelable, the dialog can only be closed by choosing one of its buttons.
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.getButton(button).performClick()
            idle()
            assertFalse(dialog.isShowing)
            assertEquals(finishes, activity.isFinishing)
        }
    }
}

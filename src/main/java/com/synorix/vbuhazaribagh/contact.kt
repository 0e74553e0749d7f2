package com.synorix.vbuhazaribagh

/**
 * Shows the contact page in a WebView.
 */
class contact : SectionPage("https://www.vbu.ac.in/contact")

package com.synorix.vbuhazaribagh

/**
 * Shows the notices in a WebView.
 */
class notice : SectionPage("https://www.vbu.ac.in/notices")

package com.synorix.vbuhazaribagh

/**
 * Shows the results in a WebView.
 */
class result : SectionPage("https://www.vbu.ac.in/results")

package com.synorix.vbuhazaribagh

/**
 * Shows the academic calendar in a WebView.
 */
class calender : SectionPage("https://www.vbu.ac.in/academic-calendar")

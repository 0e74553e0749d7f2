package com.synorix.vbuhazaribagh

/**
 * Shows the UG syllabus in a WebView.
 */
class ug_syllabus : SectionPage("https://www.vbu.ac.in/ug-syllabus")

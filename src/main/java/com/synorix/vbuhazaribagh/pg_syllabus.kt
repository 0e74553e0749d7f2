package com.synorix.vbuhazaribagh

/**
 * Shows the PG syllabus in a WebView.
 */
class pg_syllabus : SectionPage("https://www.vbu.ac.in/pg-syllabus")

// Stand-in for a minified class of the crash reporting SDK (not served here): the build id of one
// native library for one CPU architecture, as read from a crash report.
package ca

data class d_2(val arch: String?, val libraryName: String?, val buildId: String?)

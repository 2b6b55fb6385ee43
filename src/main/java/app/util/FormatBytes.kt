/*
 * Kotlin entry point that hands the byte count to Formats.size.
 */
package app.util

fun formatBytes(bytes: Long): String = Formats.size(bytes)

/*
 * Unchecked exception that carries a Dart error report's message.
 */
package com.gardedex.xfc

internal class FlutterDartException(message: String) : RuntimeException(message)

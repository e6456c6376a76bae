/* Stand-in for the Java-COM bridge's native library: releaseCOM only loads it, so it defines nothing. */

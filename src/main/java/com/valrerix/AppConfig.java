/*
 * Holds one public static final string constant for other code to read.
 */
package com.valrerix;

public class AppConfig {
    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
}

/*
 * Sustituto (stand-in) de com.codeminders:hidapi: no hay biblioteca nativa que cargar.
 */
package com.codeminders.hidapi;

public class ClassPathLibraryLoader {

	public static boolean loadNativeHIDLibrary() {
		return true;
	}
}

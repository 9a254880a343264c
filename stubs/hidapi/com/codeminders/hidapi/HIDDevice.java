/*
 * Sustituto (stand-in) de com.codeminders:hidapi: el dispositivo es un fichero; cada informe
 * escrito se añade a él como una línea de bytes en hexadecimal. Ver HIDManager.
 */
package com.codeminders.hidapi;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HIDDevice {

	private final File fichero;
	private final String serie;

	HIDDevice(File fichero, String serie) {
		this.fichero = fichero;
		this.serie = serie;
	}

	public int write(byte[] datos) throws IOException {
		StringBuilder linea = new StringBuilder();
		for (byte b : datos) {
			if (linea.length() > 0) linea.append(' ');
			linea.append(String.format("%02x", b & 0xff));
		}
		try (FileWriter escritor = new FileWriter(fichero, true)) {
			escritor.write(linea.append('\n').toString());
		}
		return datos.length;
	}

	public String getSerialNumberString() throws IOException {
		return serie;
	}

	public void enableBlocking() throws IOException {
	}

	public void disableBlocking() throws IOException {
	}

	public void close() throws IOException {
	}
}

/*
 * Sustituto (stand-in) de com.codeminders:hidapi para probar IncliSoft sin inclinómetro.
 * No es la biblioteca real: un dispositivo "enchufado" es un fichero llamado VVVV-PPPP-SERIE
 * (identificadores en hexadecimal) en la carpeta que indica la propiedad del sistema
 * hidapi.standin; si en lugar de un fichero es una carpeta, el dispositivo no se puede abrir.
 * Solo tiene los miembros que llama IncliSoft.
 */
package com.codeminders.hidapi;

import java.io.File;
import java.io.IOException;

public class HIDManager {

	public static HIDManager getInstance() throws IOException {
		return new HIDManager();
	}

	public HIDDevice openById(int vendor_id, int product_id, String serial_number) throws IOException, HIDDeviceNotFoundException {
		String carpeta = System.getProperty("hidapi.standin");
		File[] ficheros = carpeta == null ? null : new File(carpeta).listFiles();
		if (ficheros != null) {
			for (File fichero : ficheros) {
				String[] partes = fichero.getName().split("-", 3);
				if (partes.length == 3 && partes[0].matches("[0-9a-fA-F]{4}") && partes[1].matches("[0-9a-fA-F]{4}")
						&& Integer.parseInt(partes[0], 16) == vendor_id && Integer.parseInt(partes[1], 16) == product_id
						&& (serial_number == null || serial_number.equals(partes[2]))) {
					// Una carpeta es un dispositivo enchufado que no se puede abrir: como hidapi, se devuelve null
					return fichero.isDirectory() ? null : new HIDDevice(fichero, partes[2]);
				}
			}
		}
		throw new HIDDeviceNotFoundException();
	}

	/**
	 * Does nothing in this stub, unlike hidapi, where release frees the native library's
	 * resources.
	 */
	public void release() {
	}
}

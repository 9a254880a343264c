/*
 * Sustituto (stand-in) de com.codeminders:hidapi: no hay ningún dispositivo con esos datos.
 */
package com.codeminders.hidapi;

import java.io.IOException;

public class HIDDeviceNotFoundException extends IOException {

	private static final long serialVersionUID = 1L;
}

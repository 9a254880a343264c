/*
 * Shared colours and a one-pixel grey line border that the dialog panels use for their header
 * labels and outline.
 */
package ObteVel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Colores y bordes comunes de los diálogos.
 */
public class NimbusGui {

	public static final Color INFO_PANEL_TOP_COLOR = new Color(214, 217, 223);
	public static final Color INFO_PANEL_BOTTOM_COLOR = new Color(163, 171, 184);
	public static final Color SECTION_LABEL_FONT_COLOR = new Color(51, 51, 102);
	public static final Border DIALOG_PANEL_BORDER = BorderFactory.createLineBorder(new Color(128, 135, 150));
}

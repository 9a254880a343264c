/*
 * Builds a fixed-layout panel where the user types the tractor's centre of gravity as two numbers,
 * beside a picture of a wheeled or tracked tractor picked by the gomas flag. The constructor
 * records the main window's glass pane before building anything, so that closing can put it back.
 * Accept checks that both fields parse as numbers, then passes the typed text to the parent's
 * fija_CdG and closes. Cancel only closes.
 */
package ObteVel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Diálogo para introducir el centro de gravedad conocido del tractor (en cm):
 * distancia horizontal al eje trasero y altura sobre el suelo.
 */
public class DialogCdG extends JPanel {

	private static final long serialVersionUID = 1L;
	private DialogNuevoTractor parent;
	/**
	 * Glass pane read at construction; cerrar puts this same pane back on the main window.
	 */
	private Component glassPane_padre;
	private JTextField txt_XCdG;
	private JTextField txt_HCdG;

	public DialogCdG(DialogNuevoTractor parent, boolean gomas) {
		this.parent = parent;
		glassPane_padre = Main.getApplet().getGlassPane();
		initComponents(gomas);
		setSize(430, 270);
	}

	private void initComponents(boolean gomas) {
		// With a null layout, each child is placed only by the pixel bounds below, which fit the
		// 430 by 270 size set in the constructor.
		setLayout(null);
		setBorder(NimbusGui.DIALOG_PANEL_BORDER);
		setBackground(new Color(231, 233, 237));

		JLabel jHeaderLabel = new JLabel(parent.parent.rb.getString("DialogCdG.titulo"));
		jHeaderLabel.setOpaque(true);
		jHeaderLabel.setBackground(NimbusGui.INFO_PANEL_TOP_COLOR);
		jHeaderLabel.setForeground(NimbusGui.SECTION_LABEL_FONT_COLOR);
		jHeaderLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		jHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
		jHeaderLabel.setBounds(1, 1, 428, 30);
		add(jHeaderLabel);

		// When gomas is true the picture is TractorGomas.jpg; otherwise it is TractorCadenas.jpg.
		String imagen = gomas ? "TractorGomas.jpg" : "TractorCadenas.jpg";
		Image img = new ImageIcon(DialogCdG.class.getResource("/resources/images/" + imagen)).getImage();
		// Scaled to 150 by 150 so it matches the label's bounds exactly.
		JLabel lbl_imagen_tractor = new JLabel(new ImageIcon(img.getScaledInstance(150, 150, Image.SCALE_SMOOTH)));
		lbl_imagen_tractor.setBounds(10, 42, 150, 150);
		add(lbl_imagen_tractor);

		JLabel lblHorizontal = new JLabel(parent.parent.rb.getString("DialogCdG.horizontal"));
		lblHorizontal.setBounds(170, 52, 250, 14);
		add(lblHorizontal);

		txt_XCdG = new JTextField();
		txt_XCdG.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_XCdG.setBounds(170, 72, 80, 27);
		add(txt_XCdG);

		JLabel lblAltura = new JLabel(parent.parent.rb.getString("DialogCdG.altura"));
		lblAltura.setBounds(170, 122, 250, 14);
		add(lblAltura);

		txt_HCdG = new JTextField();
		txt_HCdG.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_HCdG.setBounds(170, 142, 80, 27);
		add(txt_HCdG);

		JButton btnCancelar = new JButton(parent.parent.rb.getString("Global.cancelar"));
		btnCancelar.setBounds(206, 226, 100, 28);
		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cerrar();
			}
		});
		add(btnCancelar);

		JButton btnAceptar = new JButton(parent.parent.rb.getString("Global.aceptar"));
		btnAceptar.setBounds(316, 226, 100, 28);
		btnAceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The parsed values are thrown away, because parsing only validates. Empty
					// text, or "12,5" with a comma, throws NumberFormatException, so the message
					// appears and the panel stays open.
					Double.parseDouble(txt_XCdG.getText());
					Double.parseDouble(txt_HCdG.getText());
				} catch (NumberFormatException ex) {
					JOptionPane.showConfirmDialog(null, parent.parent.rb.getString("DialogCdG.compruebe"), "IncliSoft", JOptionPane.DEFAULT_OPTION);
					return;
				}
				// The raw strings are forwarded, not the parsed doubles. Since parseDouble ignores
				// surrounding spaces, " 12.5 " passes the check and reaches fija_CdG with its
				// spaces.
				parent.fija_CdG(txt_XCdG.getText(), txt_HCdG.getText());
				cerrar();
			}
		});
		add(btnAceptar);
	}

	/** Devuelve la ventana al diálogo de nuevo tractor. */
	private void cerrar() {
		// Restoring the saved glass pane takes this panel off the window; the parent is then made
		// focusable again.
		Main.getApplet().setGlassPane(glassPane_padre);
		parent.setFocusable(true);
	}
}

/*
 * Shows a read-only, word-wrapped help text from the main window's resource bundle in a scrolling
 * area, with one close button. Like DialogCdG, it records the main window's glass pane when it is
 * created. On close it restores that pane and makes the parent focusable again.
 */
package ObteVel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Ayuda "cómo medir" del diálogo de nuevo tractor: cómo se miden L, L2,
 * los anchos de vía y el centro de gravedad.
 */
public class DialogCdG1 extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Typed as JPanel so that different owning panels can open this help. Only setFocusable is
	 * ever called on it.
	 */
	private JPanel parent;
	private Component glassPane_padre;

	public DialogCdG1(JPanel parent) {
		this.parent = parent;
		glassPane_padre = Main.getApplet().getGlassPane();
		initComponents();
		setSize(560, 470);
	}

	private void initComponents() {
		setLayout(null);
		setBorder(NimbusGui.DIALOG_PANEL_BORDER);
		setBackground(new Color(231, 233, 237));

		JLabel jHeaderLabel = new JLabel(Main.getApplet().rb.getString("DialogCdG1.titulo"));
		jHeaderLabel.setOpaque(true);
		jHeaderLabel.setBackground(NimbusGui.INFO_PANEL_TOP_COLOR);
		jHeaderLabel.setForeground(NimbusGui.SECTION_LABEL_FONT_COLOR);
		jHeaderLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		jHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
		jHeaderLabel.setBounds(1, 1, 558, 30);
		add(jHeaderLabel);

		// Wrapping by word inside the 540-pixel-wide scroll pane means the bundle text needs no
		// manual line breaks.
		JTextArea txt_ayuda = new JTextArea(Main.getApplet().rb.getString("DialogCdG1.texto"));
		txt_ayuda.setFont(new Font("Tahoma", Font.PLAIN, 12));
		txt_ayuda.setEditable(false);
		// Not focusable, so keyboard focus skips the help text.
		txt_ayuda.setFocusable(false);
		txt_ayuda.setLineWrap(true);
		txt_ayuda.setWrapStyleWord(true);
		JScrollPane scrollPane = new JScrollPane(txt_ayuda);
		scrollPane.setBounds(10, 42, 540, 376);
		add(scrollPane);

		JButton btnCerrar = new JButton(Main.getApplet().rb.getString("Global.cerrar"));
		btnCerrar.setBounds(450, 428, 100, 28);
		btnCerrar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same two closing steps as DialogCdG.cerrar: restore the saved pane first, then
				// make the parent focusable.
				Main.getApplet().setGlassPane(glassPane_padre);
				parent.setFocusable(true);
			}
		});
		add(btnCerrar);
	}
}

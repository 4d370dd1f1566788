/*
 * The report window. Relatorio sets its icon, size, title and content.
 */
package ns;

import javax.swing.JFrame;

public class VisualRelatorio extends JFrame {

}

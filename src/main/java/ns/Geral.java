/*
 * Shows error messages in a modal dialog titled by tituloMSG, with no parent window.
 */
package ns;

import javax.swing.JOptionPane;

public class Geral {

    public static String tituloMSG() {
        return "NS NF-e";
    }

    public static void msgError(String error) {
        JOptionPane.showMessageDialog(null, error, tituloMSG(), JOptionPane.ERROR_MESSAGE);
    }

}

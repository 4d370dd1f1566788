/*
 * Checks that Geral.msgError shows a modal dialog whose title is Geral.tituloMSG() and whose
 * option pane holds the given message.
 */
package ns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class GeralTest {

    @Test
    public void msgErrorAbreDialogoModal() throws Exception {
        // The call is queued on the event thread because a modal dialog blocks its caller until it
        // closes, so the test thread polls the open windows instead.
        SwingUtilities.invokeLater(() -> Geral.msgError("falha ao ler"));
        JDialog dialogo = null;
        // The loop polls up to 100 times, 100 ms apart, giving the dialog about ten seconds to
        // appear.
        for (int i = 0; i < 100 && dialogo == null; i++) {
            Thread.sleep(100);
            for (Window janela : Window.getWindows()) {
                if (janela instanceof JDialog && janela.isVisible()) {
                    dialogo = (JDialog) janela;
                }
            }
        }
        assertNotNull(dialogo);
        assertTrue(dialogo.isModal());
        assertEquals(Geral.tituloMSG(), dialogo.getTitle());
        assertEquals("falha ao ler", ((JOptionPane) dialogo.getContentPane().getComponent(0)).getMessage());
        dialogo.dispose();
    }

}

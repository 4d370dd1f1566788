/*
 * Drives Relatorio directly: lista writes a two-nota XML list, and imprimir sets visualizar and
 * nomePDF, then prints into the temporary root. With visualizar 1, imprimir returns an empty
 * string and a visible VisualRelatorio titled with the report name holds a JRViewer. With 0, the
 * PDF is written under Relatorios/PDF and FECHAR is returned, and FECHAR is also returned when the
 * list file is missing.
 */
package ns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import net.sf.jasperreports.swing.JRViewer;

public class RelatorioTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    /** Writes a list of two notas as Relatorios/listaOperacoes.xml under the folder. */
    static File lista(File pasta) throws Exception {
        File xml = new File(pasta, "Relatorios/listaOperacoes.xml");
        // mkdir creates only the single Relatorios level; the PDF subfolder has to come from
        // Relatorio itself.
        xml.getParentFile().mkdir();
        Files.writeString(xml.toPath(), "<notas><nota><numero>4471</numero><destinatario>Ana Souza</destinatario></nota>"
                + "<nota><numero>4472</numero><destinatario>Bruno Lima</destinatario></nota></notas>");
        return xml;
    }

    private String imprimir(String visualizar, String nomePDF, File xml) {
        Relatorio rel = new Relatorio();
        rel.setVisualizar(visualizar);
        rel.setNomePDF(nomePDF);
        return rel.imprimir(xml, pasta.getRoot().getPath());
    }

    @Test
    public void visualizarMostraJanela() throws Exception {
        assertEquals("", imprimir("1", "", lista(pasta.getRoot())));
        VisualRelatorio janela = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof VisualRelatorio && w.isVisible()) {
                janela = (VisualRelatorio) w;
            }
        }
        assertEquals("Relação de Notas", janela.getTitle());
        // The content pane's first child is a container, and that container's first child must be
        // the JRViewer.
        Container painel = (Container) janela.getContentPane().getComponent(0);
        assertTrue(painel.getComponent(0) instanceof JRViewer);
        janela.dispose();
    }

    @Test
    public void salvaPdfComAsNotas() throws Exception {
        assertEquals("FECHAR", imprimir("0", "notas.pdf", lista(pasta.getRoot())));
        PdfReader pdf = new PdfReader(new File(pasta.getRoot(), "Relatorios/PDF/notas.pdf").getPath());
        // Page 1's text is searched for each number and recipient; passing the text as the failure
        // message shows what the page actually held.
        String texto = new PdfTextExtractor(pdf).getTextFromPage(1);
        for (String esperado : new String[] {"4471", "Ana Souza", "4472", "Bruno Lima"}) {
            assertTrue(texto, texto.contains(esperado));
        }
    }

    @Test
    public void listaAusenteFechaSemPdf() {
        // The list path points straight at the root, where no such file exists, and an empty root
        // afterwards shows that no PDF folder was made.
        assertEquals("FECHAR", imprimir("0", "notas.pdf", new File(pasta.getRoot(), "listaOperacoes.xml")));
        assertEquals(0, pasta.getRoot().list().length);
    }

}

/*
 * Checks ArquivoLog.gravar against a temporary root: when a log subfolder exists the message ends
 * up in exactly one file inside it, and when it does not the call prints to standard output and
 * creates nothing.
 */
package ns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArquivoLogTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void gravaNaPastaLog() throws Exception {
        // Creating the log folder first is what sends the call down the file path; the file's name
        // is never checked.
        File log = pasta.newFolder("log");
        ArquivoLog.gravar(pasta.getRoot().getPath(), "erro de teste");
        File[] arquivos = log.listFiles();
        assertEquals(1, arquivos.length);
        // trim lets the file end with a line break after the message.
        assertEquals("erro de teste", Files.readString(arquivos[0].toPath()).trim());
    }

    @Test
    public void semPastaLogSoImprime() {
        PrintStream saida = System.out;
        ByteArrayOutputStream impresso = new ByteArrayOutputStream();
        // Standard output is redirected into a buffer; the finally block restores it even if
        // gravar throws.
        System.setOut(new PrintStream(impresso));
        try {
            ArquivoLog.gravar(pasta.getRoot().getPath(), "erro de teste");
        } finally {
            System.setOut(saida);
        }
        assertNotEquals("", impresso.toString());
        assertEquals(0, pasta.getRoot().list().length);
    }

}

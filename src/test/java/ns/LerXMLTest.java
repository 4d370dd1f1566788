/*
 * Runs ns.LerXML as a separate JVM whose working directory is a temporary folder. The folder holds
 * the two-nota list from RelatorioTest.lista, and the tests then check the folder for output under
 * Relatorios/PDF. The single argument is a set of key=value pairs joined by &.
 */
package ns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LerXMLTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    /** Starts the program in its own JVM in the folder, as the calling program does. */
    private void executar(String opcoes) throws Exception {
        RelatorioTest.lista(pasta.getRoot());
        Process processo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "ns.LerXML", opcoes)
                .directory(pasta.getRoot()).inheritIO().start();
        // The child gets 60 seconds, and destroyForcibly runs before the asserts, so a hung
        // process is killed before the timeout fails the test.
        boolean terminou = processo.waitFor(60, TimeUnit.SECONDS);
        processo.destroyForcibly();
        assertTrue(terminou);
        assertEquals(0, processo.exitValue());
    }

    @Test
    public void salvaPdfNaPastaDaAplicacao() throws Exception {
        executar("visualizar=0&nomePDF=notas.pdf");
        assertTrue(new File(pasta.getRoot(), "Relatorios/PDF/notas.pdf").isFile());
    }

    @Test
    public void ignoraParesSemValorEChavesDesconhecidas() throws Exception {
        // nomePDF has no value and cor is not a known key; the test expects both to be skipped,
        // leaving no PDF folder.
        executar("nomePDF&cor=azul&visualizar=0");
        assertFalse(new File(pasta.getRoot(), "Relatorios/PDF").exists());
    }

}

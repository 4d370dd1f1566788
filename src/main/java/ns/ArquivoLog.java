/*
 * Writes an error text to a log file under the given directory's log folder, named by date and
 * time. Failures, such as a missing folder, are only printed to standard output.
 */
package ns;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ArquivoLog {
    
    public static void gravar(String diretorio, String erro) {
        try {
            Date data = new Date();
            SimpleDateFormat formatador = new SimpleDateFormat("ddMMyyyyHHmm");
            
            File f = new File(diretorio + "//log//NSNFeLog_" + formatador.format(data) + ".log");
            FileWriter fw = new FileWriter(f);
            PrintWriter pw = new PrintWriter(fw);
            pw.println(erro);
            pw.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
    
}

/*
 * The application directory: the current directory of the process, in which the calling program
 * starts it.
 */
package ns;

import java.io.File;

public class DiretorioAtual {

    public String getApplicationPath() {
        return new File("").getAbsolutePath();
    }

}

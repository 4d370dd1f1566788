/*
 * Entry point that reads options from the first argument, builds the path of the fixed
 * listaOperacoes.xml report data under the application directory, and hands it to Relatorio. The
 * process ends at once when imprimir returns a non-empty result. Otherwise the open report window
 * keeps it alive.
 */
package ns;

import java.io.File;

public class LerXML {

    public static void main(String[] args) {
        
        String nomeArquivo = "listaOperacoes";
        String visualizar = "1";
        String nomePDF = "";
        
        if (args.length > 0) {
            
            // Options arrive as key=value pairs joined by &. For example,
            // visualizar=0&nomePDF=notas.pdf sets visualizar to 0 and nomePDF to notas.pdf.
            // Unknown keys and pairs without a value are skipped.
            String[] parametros = args[0].split("&");
            
            if (parametros.length > 0) {
            
                for (int i = 0; i < parametros.length; i++) {
                    
                    String[] param = parametros[i].split("=");
                    
                    if (param.length > 1) {
                        if (param[0].equals("visualizar")) {
                            visualizar = param[1];
                        } else if (param[0].equals("nomePDF")) {
                            nomePDF = param[1];
                        }
                    }
                    
                }
                
            }
            
        }
        
        DiretorioAtual diretorioAtual = new DiretorioAtual();
        String nomeDir = diretorioAtual.getApplicationPath();

        try {
            File xml = new File(nomeDir.concat("//Relatorios//" + nomeArquivo + ".xml"));
            Relatorio rel = new Relatorio();
            rel.setVisualizar(visualizar);
            rel.setNomePDF(nomePDF);
            String retorno = rel.imprimir(xml, nomeDir);
            
            if (!retorno.equals("")) {
                System.exit(0);
            }
            
        } catch (Exception e) {
            // Reports the message together with the outermost stack frame.
            String erro = e.getMessage() + "\n"
                    + e.getStackTrace()[e.getStackTrace().length - 1].toString();
            System.out.println(erro);
        }
    }

}

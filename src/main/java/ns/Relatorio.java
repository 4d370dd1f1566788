/*
 * Fills a compiled Jasper report from an XML file, where each notas/nota element is one record,
 * then optionally saves it as PDF and shows it in a window. Callers must set visualizar and
 * nomePDF before imprimir. The returned text tells the caller whether it may end the process.
 */
package ns;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class Relatorio {

    private String visualizar;
    /**
     * File name only, appended to the PDF folder path; empty means no export.
     */
    private String nomePDF;
    
    public String imprimir(File xml, String nomeDir) {
        String retorno = "";
        try {
              //fonte de dados
            JRXmlDataSource dataSourceXML = new JRXmlDataSource(xml,"notas/nota");

            //parametros de entrada do relatório
            Map param = new HashMap();
            ClassLoader classLoader = getClass().getClassLoader();

            final JFrame viewer = new VisualRelatorio();
            final ImageIcon img = new ImageIcon(classLoader.getResource("ns/images/ns.png"), "");
            viewer.setIconImage(img.getImage());
            viewer.setSize(1000, 730);
            viewer.setLocationRelativeTo(null);
            // Closing the window ends the whole process, which is what stops the program once the
            // report is shown.
            viewer.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            viewer.setTitle("Relação de Notas");
            JasperReport relatoriosJasper = (JasperReport) JRLoader.loadObject(classLoader.getResource("ns/relatorios/RelOperacoesNFe.jasper"));
            //gera o relatório jasper com os dados 
            JasperPrint jasperPrint = JasperFillManager.fillReport(relatoriosJasper, param, dataSourceXML);
            // An empty nomePDF skips the export. A null one throws NullPointerException, which is
            // caught below and turned into FECHAR.
            if (!getNomePDF().equals("")) {
                String pdfPath = nomeDir + "//Relatorios//PDF//";
                File dirPDF = new File(pdfPath);
                if (!dirPDF.exists()) {
                    // mkdir creates only the last level, so the Relatorios folder must already
                    // exist for the export to succeed.
                    dirPDF.mkdir();
                }
                pdfPath += getNomePDF();
                JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);
            }
            // Only the value 1 shows the report. The viewer's content pane is moved into the
            // prepared frame, and an empty result is returned so the caller keeps running.
            if (getVisualizar().equals("1")) {
                JasperViewer jrViewer = new JasperViewer(jasperPrint, true);
                jrViewer.setTitle("Relação de Notas");
                jrViewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                viewer.setContentPane(jrViewer.getContentPane());
                viewer.setVisible(true);
            } else {
                retorno = "FECHAR";
            }
        } catch (JRException e) {
            // Any failure in loading, filling or exporting prints the message with the outermost
            // stack frame and returns FECHAR.
            String erro = e.getMessage() + "\n"
                        + e.getStackTrace()[e.getStackTrace().length - 1].toString();
            System.out.println(erro);
            retorno = "FECHAR";
        } catch (Exception e) {
            String erro = e.getMessage() + "\n"
                        + e.getStackTrace()[e.getStackTrace().length - 1].toString();
            System.out.println(erro);
            retorno = "FECHAR";
        }
        return retorno;
    }

    /**
     * @return the visualizar
     */
    public String getVisualizar() {
        return visualizar;
    }

    /**
     * @param visualizar the visualizar to set
     */
    public void setVisualizar(String visualizar) {
        this.visualizar = visualizar;
    }

    /**
     * @return the nomePDF
     */
    public String getNomePDF() {
        return nomePDF;
    }

    /**
     * @param nomePDF the nomePDF to set
     */
    public void setNomePDF(String nomePDF) {
        this.nomePDF = nomePDF;
    }
}

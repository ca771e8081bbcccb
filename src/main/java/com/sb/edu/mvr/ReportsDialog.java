/*
 * Swing panel that shows five rows, each pairing a report label with a report file path, at fixed
 * pixel positions. Only the first row's Browse button has an action. It opens a file chooser, puts
 * the chosen absolute path in the row's file field and, if the label field is empty, builds a
 * label from the file name. OK and Cancel both just dispose the parent frame.
 */
package com.sb.edu.mvr;

import com.sb.edu.utils.StringUtil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ReportsDialog extends JPanel {
    private final Preferences prefs;
    private final JFrame parentFrame;
    private JLabel lblReportFiles;
    private JLabel lblInstructions;
    private JLabel lblReportLabel;
    private JLabel lblFile;

    private JLabel lblNumber1;
    private JTextField txtLabel1;
    private JTextField txtFile1;
    private JButton cmdBrowse1; 

    private JLabel lblNumber2;
    private JTextField txtLabel2;
    private JTextField txtFile2;
    private JButton cmdBrowse2; 

    private JLabel lblNumber3;
    private JTextField txtLabel3;
    private JTextField txtFile3;
    private JButton cmdBrowse3; 

    private JLabel lblNumber4;
    private JTextField txtLabel4;
    private JTextField txtFile4;
    private JButton cmdBrowse4; 
    
    private JLabel lblNumber5;
    private JTextField txtLabel5;
    private JTextField txtFile5;
    private JButton cmdBrowse5; 
    private JButton cmdOK;
    private JButton cmdCancel;

    public ReportsDialog(Preferences prefsIn, JFrame parentFrameIn) {
        prefs = prefsIn;
        parentFrame = parentFrameIn;
        // ============================================
        // Init
        // ============================================
        lblReportFiles = new JLabel("Report Files:");
        lblInstructions = new JLabel("Use this screen to define your report files. For each report you need "+
            "to define a label and the report file. The report file is a compiled report file sent to you "+
            "by the application vendor.");
        lblReportLabel = new JLabel("Report Label:");
        lblFile = new JLabel("File:");

        lblNumber1 = new JLabel("1.");
        txtLabel1 = new JTextField(5);
        txtFile1 = new JTextField(5);
        // Rows 2 to 5 create plain "Browse..." buttons with no action, so this handler runs for
        // row 1 only.
        cmdBrowse1 = new JButton(
            new AbstractAction("Browse...") {
                public void actionPerformed(ActionEvent evt) {
                    JFileChooser fc = new JFileChooser();
                    int returnVal = fc.showOpenDialog(ReportsDialog.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File inputFile = fc.getSelectedFile();
                        String path = inputFile.getAbsolutePath();
                        txtFile1.setText(path);
                        // A label the user has already typed is never overwritten; the derived
                        // label is used only when the field is empty.
                        if (txtLabel1.getText().length()==0) {
                            // assign label based on file name
                            path = path.replaceAll("\\\\","/");
                            // For "C:\reports\driver_summary.jasper", the path becomes
                            // "C:/reports/driver_summary.jasper" and then "driver_summary.jasper".
                            // With no slash, lastIndexOf gives -1 and the whole name is kept.
                            path = path.substring(path.lastIndexOf("/") + 1);
                            // The last dot ends the name, so "driver_summary.jasper" becomes
                            // "driver_summary" and "a.tar.gz" becomes "a.tar". A name without a
                            // dot is left unchanged.
                            int dot = path.lastIndexOf(".");
                            if (dot >= 0) {
                                path = path.substring(0,dot);
                            }
                            // Underscores become spaces ("driver_summary" becomes "driver
                            // summary") before StringUtil.camelCase formats the label.
                            path = path.replaceAll("_"," ");
                            txtLabel1.setText(StringUtil.camelCase(path));
                        }
                    }
                }
            }
        );
        
        lblNumber2 = new JLabel("2.");
        txtLabel2 = new JTextField(5);
        txtFile2 = new JTextField(5); 
        cmdBrowse2 = new JButton("Browse...");
        
        lblNumber3 = new JLabel("3.");
        txtLabel3 = new JTextField(5);
        txtFile3 = new JTextField(5); 
        cmdBrowse3 = new JButton("Browse...");
        
        lblNumber4 = new JLabel("4.");
        txtLabel4 = new JTextField(5);
        txtFile4 = new JTextField(5); 
        cmdBrowse4 = new JButton("Browse...");
        
        lblNumber5 = new JLabel("5.");
        txtLabel5 = new JTextField(5);
        txtFile5 = new JTextField(5); 
        cmdBrowse5 = new JButton("Browse...");
        
        // OK and Cancel do the same thing here: each only disposes the parent frame.
        cmdOK = new JButton(
            new AbstractAction("OK") {
                public void actionPerformed(ActionEvent evt) {
                    parentFrame.dispose();
                }
            }
        );
        
        cmdCancel = new JButton(
            new AbstractAction("Cancel") {
                public void actionPerformed(ActionEvent evt) {
                    parentFrame.dispose();
                }
            }
        );
        
        // ============================================
        // Properties
        // ============================================
        setPreferredSize(new Dimension(624, 488));
        // Null layout: every component is positioned by the setBounds calls that follow.
        setLayout(null);
        add(lblReportFiles);
        add(lblInstructions);
        add(lblReportLabel);add(lblFile);
        
        add(lblNumber1);add(txtLabel1);add(txtFile1);add(cmdBrowse1);
        add(lblNumber2);add(txtLabel2);add(txtFile2);add(cmdBrowse2);
        add(lblNumber3);add(txtLabel3);add(txtFile3);add(cmdBrowse3);
        add(lblNumber4);add(txtLabel4);add(txtFile4);add(cmdBrowse4);
        add(lblNumber5);add(txtLabel5);add(txtFile5);add(cmdBrowse5);
        
        add(cmdOK);add(cmdCancel);
        

        lblReportFiles.setBounds(0,0,100,25);
        lblInstructions.setBounds(25,35,400,75);
        
        lblReportLabel.setBounds(25,125,100,25);
        lblFile.setBounds(255,125,100,25);
        
        // position
        lblNumber1.setBounds(5,160,20,25);
        txtLabel1.setBounds(25,160,200,25);
        txtFile1.setBounds(250,160,250,25);
        cmdBrowse1.setBounds(515,160,100,25);
        
        lblNumber2.setBounds(5,205,20,25);
        txtLabel2.setBounds(25,205,200,25);
        txtFile2.setBounds(250,205,250,25);
        cmdBrowse2.setBounds(515,205,100,25);
      
        lblNumber3.setBounds(5,255,20,25);
        txtLabel3.setBounds(25,255,200,25);
        txtFile3.setBounds(250,255,250,25);
        cmdBrowse3.setBounds(515,255,100,25);
        
        lblNumber4.setBounds(5,305,20,25);
        txtLabel4.setBounds(25,305,200,25);
        txtFile4.setBounds(250,305,250,25);
        cmdBrowse4.setBounds(515,305,100,25);
  
        lblNumber5.setBounds(5,360,20,25);
        txtLabel5.setBounds(25,360,200,25);
        txtFile5.setBounds(250,360,250,25);
        cmdBrowse5.setBounds(515,360,100,25);
        
        cmdOK.setBounds(185,435,100,25);
        cmdCancel.setBounds(315,435,100,25);
    }
    
    /**
     * Delegates to the main constructor with null preferences and a null parent frame.
     */
    public ReportsDialog() {
        this(null, null);
    }
}

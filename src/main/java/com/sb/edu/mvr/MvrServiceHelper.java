/*
 * Wraps the generated service proxy so the application can sign on to the MVR service and run one
 * driver inquiry at a time. The constructor points the proxy at the endpoint stored in
 * preferences. connect() copies the agency and user IDs from preferences into static fields and
 * signs on to get a session ID, and check() reuses those static values and the session ID for each
 * inquiry. connect() must therefore succeed before check() is called, and isReady() reports
 * whether a session ID is held. Each step records a message type, code and text that the
 * IServiceHelper getters read back.
 */
package com.sb.edu.mvr;

import com.sb.edu.IServiceHelper;
import com.sb.edu.mvr.model.ServiceOperationResult;
import com.sb.edu.utils.CountDownTimerDialog;
import com.sb.edu.utils.ObjectUtil;

import gov.ga.drives.MVR.Inquiry.IGetStatusProxy;

import java.rmi.RemoteException;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.datacontract.schemas._2004._07.Service_MVR.MVRDetail;
import org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail;

/**
 * The MvrServiceHelper class provides convenient methods to manage the flow
 * of method calls associated with using the service in this application.
 *
 */
public class MvrServiceHelper extends IGetStatusProxy implements IServiceHelper {

    public static final String RETURN_ERROR = "mr. error";
    public static final String RETURN_WARNING = "warning";
    public static final String RETURN_INFORMATIONAL = "info";
    /**
     * Static, so every helper instance shares these credentials, the inquiry counter and the error
     * count; a later connect() overwrites them for all instances.
     */
    private static int inquiryId;
    private static String agencyID;
    private static String UID;
    private static String PWord;
    private Preferences prefs;
    private JFrame parentFrame; 
    private String returnCodeType = "";
    private String returnCode = "";
    private String returnMessage = "";
    private String sessionID = "";
    
    private static int serviceErrorCount = 0;
    /**
     * Length of the countdown shown after a failed inquiry. It comes from the
     * "MVRClient.RetryWaitSeconds" preference and defaults to 900 (15 minutes).
     */
    private int retryWaitSeconds;
    
    public MvrServiceHelper(Preferences prefs, JFrame parentFrame) {
        // The endpoint preference defaults to "" and is trimmed before being passed to the proxy
        // constructor, which must run before any field is set.
        super(prefs.get("MVRClient.endpoint", "").trim());
        this.prefs = prefs;
        this.parentFrame=parentFrame;
        // Integer.parseInt throws NumberFormatException if the stored value is not a whole number,
        // so the helper cannot be built with a bad retry setting.
        this.retryWaitSeconds = Integer.parseInt(prefs.get("MVRClient.RetryWaitSeconds", Integer.toString(900)));
        // Gives getReturnMessage() a meaningful value before connect() has been called.
        returnMessage = "Not Connected.";
    }

    private void setMessage(String messageType, String messageCode, String messageText) {
        this.returnCodeType = messageType;
        this.returnCode = messageCode;
        this.returnMessage=messageText;
    }
    /**
     * Returns true only when the sign-on return number is "0" or empty. Every exit sets the
     * message fields, so callers should read getReturnMessage() when this returns false.
     */
    public boolean connect() {
        // Get the Configuration from preferences:
        if (prefs.get("MVRClient.AgencyId","").equals("")){
            this.setMessage("error", "", "Login information not set. Please go to Tools/options... to enter your credentials.");
            return false;
        }
        // Set the Variables from preferences
        inquiryId = Integer.parseInt(prefs.get("MVRClient.InquiryId","0"));
        agencyID = prefs.get("MVRClient.AgencyId","");
        UID = prefs.get("MVRClient.UserId","");
        PWord = "";

        // Now login:
        try {
        //initializes the member variable sessionID
            MVRSignonDetail result = MVRSignon(agencyID,UID,PWord);
            // A successful sign-on that carries text is kept as a warning. For example, number "0"
            // with a non-empty message is stored as type "warning", code "0" and that text, and
            // the method still returns true.
            if (result.getRtnNbr().equals("0") || result.getRtnNbr().equals("")){
                if (result.getRtnMsg()!=null && result.getRtnMsg().length()>0){
                    this.setMessage("warning",result.getRtnNbr(),result.getRtnMsg());
                }else{
                    this.setMessage("","","");
                }
                // check() sends this session ID with every inquiry, and isReady() tests its
                // length.
                this.sessionID = result.getSessionID();
                System.out.println ("Login successful! Session ID = "+sessionID);
                return true;
            }else{
                // The stored error text ends with the service's own message, so the user sees both
                // the proxy hint and the service's reason.
                this.setMessage("error",result.getRtnNbr(),"Could not connect to service. \n" +
                        "If you are behind a firewall, you may need to set your \n" +
                        "proxy preferences in the tools/options... menu. \n"+
                        "The service returned: \n" +
                        "\t" + result.getRtnMsg());
                System.out.println ("ERROR: "+ result.getRtnNbr()+": "+result.getRtnMsg());
                return false;
            }
        } catch(RemoteException err) {
            String errMsg = err.getMessage();
            // Falls back to toString() so the stored system-error message is not blank when the
            // exception carries no message text.
            if (errMsg == null || errMsg.trim().length() == 0) {
                errMsg = err.toString();
            }
            setMessage("syserror","",errMsg);
            return false;
        }
    }
    /**
     * Loops until the inquiry succeeds, the user quits or skips, or the attempt limit runs out. It
     * returns a success result, the dialog's quit or skip result, or null when every attempt
     * failed.
     */
    public ServiceOperationResult check (DriverVO driver) {
        inquiryId++;
        boolean success = false;
        ServiceOperationResult opresult = null;

        // hard coded retry limit (in case of an infinite loop):
        int hardCodeMaxRetries = 100;
        
        // The post-decrement compares the values 100 down to 1 against 0, so the inquiry is
        // attempted at most 100 times.
        while(!success && hardCodeMaxRetries-- > 0) {
            try{
                System.out.println(driver);
                MVRDetail detail = inquiry(
                    agencyID, UID, PWord, 
                    driver.getDriverNameFirst(), // fname, 
                    driver.getDriverNameLast(), // lname, 
                    driver.getDobMM(), // doBMM, 
                    driver.getDobDD(), // doBDD, 
                    driver.getDobYYYY(), // doBYYYY, 
                    driver.getDLNbr(), // dlNbr, 
                    driver.getGender(), // gender, 
                    driver.getYrsRequested(), // yrsRequested, 
                    sessionID, // sessionID, 
                    driver.getTransID(), // transID, 
                    driver.getComments() // stParam
                );
                // The driver is marked checked only after inquiry() returns, so a RemoteException
                // leaves the earlier status in place.
                driver.setCheckStatus("Checked");
                driver.setCheckResults(detail);
                success = true;
                opresult = new ServiceOperationResult(ServiceOperationResult.OPERATION_SUCCESS);
            }catch (RemoteException ex){
                // The service call failed: let the user retry, skip or cancel
                serviceErrorCount++;
                // The error text is built as HTML markup, with line breaks and the full exception
                // text in a pre block, and passed to the countdown dialog.
                String errorMessage = "<html>"; 
                errorMessage += "Service Error #"+serviceErrorCount+":Remote Exception Error.";
                errorMessage += "<br/>"+ex.getMessage();
                errorMessage += "<br/><pre>"+ObjectUtil.toString(ex) +"</pre>"; 
                errorMessage += "</html>";
                CountDownTimerDialog exPanel = new CountDownTimerDialog(parentFrame, true, retryWaitSeconds, errorMessage);
                if (exPanel.GetResult() == null) {
                    continue; // the countdown ran out: retry, as its button says
                }
                // A non-null result that is neither quit nor skip falls through, so the loop tries
                // again and uses up one attempt.
                if (exPanel.GetResult().ResultCode()==ServiceOperationResult.OPERATION_QUIT){
                    this.setMessage("syserror","",ex.getMessage());
                    driver.setCheckStatus("Checked *ERROR*");
                    System.out.println("Error on "+driver);
                    JOptionPane.showMessageDialog(parentFrame, "Operation cancelled by user.", "Error", JOptionPane.ERROR_MESSAGE);
                    success = true;
                    return exPanel.GetResult();
                }else if (exPanel.GetResult().ResultCode()==ServiceOperationResult.OPERATION_SKIP){
                    // Skip marks only this driver as "Not Checked" and returns without setting the
                    // helper's message fields, so the caller can go on to the next driver.
                    driver.setCheckStatus("Not Checked");
                    System.out.println("Skip "+driver);
                    return exPanel.GetResult();
                }
            }
        }
        return opresult;
    }
    @Override
    public String getReturnCode() {
        return returnCode;
    }
    @Override
    public String getReturnMessage() {
        return returnMessage;
    }
    @Override
    public boolean isReady() {
        if (sessionID.length()==0) {
            return false;
        } else {
            return true;
        }
    }
}

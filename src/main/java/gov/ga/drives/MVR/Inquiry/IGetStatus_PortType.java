/*
 * Declares the six remote operations of the IGetStatus port, every one taking only string
 * arguments and able to throw RemoteException; BasicHttpBinding_IGetStatusStub carries them out
 * over SOAP.
 */
package gov.ga.drives.MVR.Inquiry;

/**
 * The operations of the MVR Inquiry service's IGetStatus port.
 */
public interface IGetStatus_PortType extends java.rmi.Remote {
    /**
     * Sign-on and changePassword answer with an MVRSignonDetail; agency id, user id and password
     * lead the arguments of every operation except ping.
     */
    public org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail MVRSignon(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord) throws java.rmi.RemoteException;
    public org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail changePassword(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String newPWord) throws java.rmi.RemoteException;
    /**
     * The three inquiries answer with an MVRDetail and differ only in the identifier: DLNbr here,
     * SSN in inquirySSN, and DLNbr with a subAgencyID ahead of the name in inquirySubAgency.
     */
    public org.datacontract.schemas._2004._07.Service_MVR.MVRDetail inquiry(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String driverNameFirst, java.lang.String driverNameLast, java.lang.String dobMM, java.lang.String dobDD, java.lang.String dobYYYY, java.lang.String DLNbr, java.lang.String gender, java.lang.String yrsRequested, java.lang.String sessionID, java.lang.String transID, java.lang.String comments) throws java.rmi.RemoteException;
    public org.datacontract.schemas._2004._07.Service_MVR.MVRDetail inquirySSN(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String driverNameFirst, java.lang.String driverNameLast, java.lang.String dobMM, java.lang.String dobDD, java.lang.String dobYYYY, java.lang.String SSN, java.lang.String gender, java.lang.String yrsRequested, java.lang.String sessionID, java.lang.String transID, java.lang.String comments) throws java.rmi.RemoteException;
    public org.datacontract.schemas._2004._07.Service_MVR.MVRDetail inquirySubAgency(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String subAgencyID, java.lang.String driverNameFirst, java.lang.String driverNameLast, java.lang.String dobMM, java.lang.String dobDD, java.lang.String dobYYYY, java.lang.String DLNbr, java.lang.String gender, java.lang.String yrsRequested, java.lang.String sessionID, java.lang.String transID, java.lang.String comments) throws java.rmi.RemoteException;
    /**
     * ping takes one string and answers with a string.
     */
    public java.lang.String ping(java.lang.String pstrPing) throws java.rmi.RemoteException;
}

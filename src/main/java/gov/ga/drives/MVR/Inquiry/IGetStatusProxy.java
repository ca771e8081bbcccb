/*
 * Forwards the inquiry service interface to an Axis port that is created lazily, on the first call
 * or after the endpoint changes. Setup gets a configuration with the WS-Security handlers from
 * AxisSecurityHelper and a stub from IGetStatus_ServiceLocator. It then either pushes the caller's
 * endpoint into the stub or copies the locator's default address back into _endpoint.
 * AxisSecurityHelper.SetPrefs must be called before the first service method, because building
 * that configuration reads the preferences. Each operation passes its arguments unchanged to the
 * cached port.
 */
package gov.ga.drives.MVR.Inquiry;

import com.sb.edu.utils.AxisSecurityHelper;

import org.apache.axis.EngineConfiguration;

public class IGetStatusProxy implements gov.ga.drives.MVR.Inquiry.IGetStatus_PortType {
  private String _endpoint = null;
  /**
   * The cached port, where null means the next call must rebuild it.
   */
  private IGetStatus_PortType iGetStatus_PortType = null;
  
  public IGetStatusProxy() {
  }
  
  public IGetStatusProxy(String endpoint) {
    // A null or blank endpoint is ignored, which leaves the locator's default address in effect.
    if (endpoint != null && endpoint.trim().length() > 0) {
    	_endpoint = endpoint;
    }
  }
  
  private void _initIGetStatusProxy() {
    try {

      EngineConfiguration config = AxisSecurityHelper.GetEngineConfiguration();

      iGetStatus_PortType = (new gov.ga.drives.MVR.Inquiry.IGetStatus_ServiceLocator(config)).getBasicHttpBinding_IGetStatus();
      if (iGetStatus_PortType != null) {
        // The locator returns null when stub creation faults, and then no endpoint is read or set.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)iGetStatus_PortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)iGetStatus_PortType)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      System.out.println("Init GetStatusProxy: "+_endpoint);
    }
    catch (javax.xml.rpc.ServiceException serviceException) {
      System.out.println("StatusProxy Error: "+serviceException.getMessage());
    }
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // Dropping the cached port makes the next call rebuild it with the new address.
    if (iGetStatus_PortType != null)
      iGetStatus_PortType = null;
    
  }
  
  public IGetStatus_PortType getIGetStatus_PortType() {
    if (iGetStatus_PortType == null)
      _initIGetStatusProxy();
    return iGetStatus_PortType;
  }
  
  public org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail MVRSignon(String agencyID, String UID, String PWord) throws java.rmi.RemoteException{
    if (iGetStatus_PortType == null)
      _initIGetStatusProxy();
    // Credentials go as plain parameters on each call, besides the UsernameToken header that the
    // engine configuration adds.
    return iGetStatus_PortType.MVRSignon(agencyID, UID, PWord);
  }
  
  public org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail changePassword(String agencyID, String UID, String PWord, String newPWord) throws java.rmi.RemoteException{
    if (iGetStatus_PortType == null)
      _initIGetStatusProxy();
    return iGetStatus_PortType.changePassword(agencyID, UID, PWord, newPWord);
  }
  
  public org.datacontract.schemas._2004._07.Service_MVR.MVRDetail inquiry(String agencyID, String UID, String PWord, String driverNameFirst, String driverNameLast, String dobMM, String dobDD, String dobYYYY, String DLNbr, String gender, String yrsRequested, String sessionID, String transID, String comments) throws java.rmi.RemoteException{
    if (iGetStatus_PortType == null)
      _initIGetStatusProxy();
    return iGetStatus_PortType.inquiry(agencyID, UID, PWord, driverNameFirst, driverNameLast, dobMM, dobDD, dobYYYY, DLNbr, gender, yrsRequested, sessionID, transID, comments);
  }
  
  public org.datacontract.schemas._2004._07.Service_MVR.MVRDetail inquirySSN(String agencyID, String UID, String PWord, String driverNameFirst, String driverNameLast, String dobMM, String dobDD, String dobYYYY, String SSN, String gender, String yrsRequested, String sessionID, String transID, String comments) throws java.rmi.RemoteException{
    if (iGetStatus_PortType == null)
      _initIGetStatusProxy();
    return iGetStatus_PortType.inquirySSN(agencyID, UID, PWord, driverNameFirst, driverNameLast, dobMM, dobDD, dobYYYY, SSN, gender, yrsRequested, sessionID, transID, comments);
  }
  
  public org.datacontract.schemas._2004._07.Service_MVR.MVRDetail inquirySubAgency(String agencyID, String UID, String PWord, String subAgencyID, String driverNameFirst, String driverNameLast, String dobMM, String dobDD, String dobYYYY, String DLNbr, String gender, String yrsRequested, String sessionID, String transID, String comments) throws java.rmi.RemoteException{
    if (iGetStatus_PortType == null)
      _initIGetStatusProxy();
    return iGetStatus_PortType.inquirySubAgency(agencyID, UID, PWord, subAgencyID, driverNameFirst, driverNameLast, dobMM, dobDD, dobYYYY, DLNbr, gender, yrsRequested, sessionID, transID, comments);
  }
  
  public String ping(String pstrPing) throws java.rmi.RemoteException{
    if (iGetStatus_PortType == null)
      _initIGetStatusProxy();
    return iGetStatus_PortType.ping(pstrPing);
  }
  
  
}

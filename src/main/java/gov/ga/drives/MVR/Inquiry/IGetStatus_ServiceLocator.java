/*
 * Axis service locator for the inquiry port. It holds a mutable default endpoint address and port
 * name, and it builds BasicHttpBinding_IGetStatusStub instances, passing this service to each one.
 * IGetStatusProxy uses the constructor that takes an EngineConfiguration, so its stubs get the
 * security handlers, and then calls the no-argument getter. Changing the address affects only
 * stubs created afterwards, because each stub receives its URL when it is built.
 */
package gov.ga.drives.MVR.Inquiry;

public class IGetStatus_ServiceLocator extends org.apache.axis.client.Service implements gov.ga.drives.MVR.Inquiry.IGetStatus_Service {

    public IGetStatus_ServiceLocator() {
    }


    /**
     * Hands the configuration to the Axis Service base, so calls made through this locator's stubs
     * use its handlers and transports.
     */
    public IGetStatus_ServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public IGetStatus_ServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for BasicHttpBinding_IGetStatus
    private java.lang.String BasicHttpBinding_IGetStatus_address = "https://ws-staging.drives.ga.gov/WebServices/NA/RDT/MVR/Inquiry/";

    public java.lang.String getBasicHttpBinding_IGetStatusAddress() {
        return BasicHttpBinding_IGetStatus_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String BasicHttpBinding_IGetStatusWSDDServiceName = "BasicHttpBinding_IGetStatus";

    public java.lang.String getBasicHttpBinding_IGetStatusWSDDServiceName() {
        return BasicHttpBinding_IGetStatusWSDDServiceName;
    }

    public void setBasicHttpBinding_IGetStatusWSDDServiceName(java.lang.String name) {
        BasicHttpBinding_IGetStatusWSDDServiceName = name;
    }

    public gov.ga.drives.MVR.Inquiry.IGetStatus_PortType getBasicHttpBinding_IGetStatus() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // The stored address is parsed on every call, and a malformed string surfaces as
            // ServiceException.
            endpoint = new java.net.URL(BasicHttpBinding_IGetStatus_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getBasicHttpBinding_IGetStatus(endpoint);
    }

    public gov.ga.drives.MVR.Inquiry.IGetStatus_PortType getBasicHttpBinding_IGetStatus(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            gov.ga.drives.MVR.Inquiry.BasicHttpBinding_IGetStatusStub _stub = new gov.ga.drives.MVR.Inquiry.BasicHttpBinding_IGetStatusStub(portAddress, this);
            _stub.setPortName(getBasicHttpBinding_IGetStatusWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An Axis fault during stub construction yields null rather than an exception, so
            // callers must check the result for null.
            return null;
        }
    }

    public void setBasicHttpBinding_IGetStatusEndpointAddress(java.lang.String address) {
        BasicHttpBinding_IGetStatus_address = address;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts the port interface or any subtype of it. A null interface makes
            // isAssignableFrom throw, and the catch wraps that as ServiceException.
            if (gov.ga.drives.MVR.Inquiry.IGetStatus_PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                gov.ga.drives.MVR.Inquiry.BasicHttpBinding_IGetStatusStub _stub = new gov.ga.drives.MVR.Inquiry.BasicHttpBinding_IGetStatusStub(new java.net.URL(BasicHttpBinding_IGetStatus_address), this);
                _stub.setPortName(getBasicHttpBinding_IGetStatusWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only for an unrelated interface.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name, the choice falls back to the interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // A matching local name returns the default stub and ignores the interface argument. The
        // result may be null if stub construction faulted.
        if ("BasicHttpBinding_IGetStatus".equals(inputPortName)) {
            return getBasicHttpBinding_IGetStatus();
        }
        else  {
            // Any other name still builds the stub by interface and then gives it the full
            // qualified port name that was passed in.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://drives.ga.gov/MVR/Inquiry/", "IGetStatus");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The port set is built on the first request and holds one qualified name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://drives.ga.gov/MVR/Inquiry/", "BasicHttpBinding_IGetStatus"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Only the one known port name can be updated, and any other name throws.
if ("BasicHttpBinding_IGetStatus".equals(portName)) {
            setBasicHttpBinding_IGetStatusEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is used, so the namespace of portName is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}

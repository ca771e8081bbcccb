/*
 * Sends the six operations of the IGetStatus port as SOAP 1.1 document/literal calls through Axis.
 * A static table, built once when the class loads, holds one OperationDesc per operation, and each
 * public method passes its table index and its arguments to _invoke. _invoke asks createCall for a
 * Call carrying the stub's cached endpoint, credentials, timeout and properties, sets the
 * operation, its SOAPAction and literal encoding, sends it and converts the response to the
 * operation's return class. The bean and array type mappings are registered on the first Call
 * only.
 */
package gov.ga.drives.MVR.Inquiry;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.datacontract.schemas._2004._07.Service_MVR.CitationRecord;
import org.datacontract.schemas._2004._07.Service_MVR.LicenseRecord;
import org.datacontract.schemas._2004._07.Service_MVR.MVRDetail;
import org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail;
import org.datacontract.schemas._2004._07.Service_MVR.MedicalRecord;
import org.datacontract.schemas._2004._07.Service_MVR.MovingViolationRecord;
import org.datacontract.schemas._2004._07.Service_MVR.WithdrawalRecord;

/**
 * Axis client stub of the BasicHttpBinding_IGetStatus port: SOAP 1.1, document/literal wrapped.
 * Each operation is sent with the handlers of the service (locator) that created the stub.
 */
public class BasicHttpBinding_IGetStatusStub extends org.apache.axis.client.Stub implements gov.ga.drives.MVR.Inquiry.IGetStatus_PortType {
    private static final String NS = "http://drives.ga.gov/MVR/Inquiry/";
    private static final String DATA_NS = "http://schemas.datacontract.org/2004/07/Service.MVR";
    private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

    // The data contract's beans, and its record types that come as arrays.
    private static final Class[] BEANS = {MVRSignonDetail.class, MVRDetail.class, CitationRecord.class, LicenseRecord.class,
        MovingViolationRecord.class, WithdrawalRecord.class, MedicalRecord.class};
    private static final Class[] RECORDS = {CitationRecord.class, LicenseRecord.class, MovingViolationRecord.class,
        WithdrawalRecord.class, MedicalRecord.class};

    /**
     * Indexed by the constants the public methods pass to _invoke: 0 MVRSignon, 1 changePassword,
     * 2 inquiry, 3 inquirySSN, 4 inquirySubAgency, 5 ping; the parameter names listed for each
     * must follow the order of that method's argument array.
     */
    static OperationDesc [] _operations;

    static {
        _operations = new OperationDesc[6];
        _operations[0] = _initOperationDesc("MVRSignon", MVRSignonDetail.class, "agencyID", "UID", "PWord");
        _operations[1] = _initOperationDesc("changePassword", MVRSignonDetail.class, "agencyID", "UID", "PWord", "newPWord");
        // The three inquiries differ only in SSN taking the place of DLNbr and in subAgencyID
        // being inserted fourth; each answers with an MVRDetail.
        _operations[2] = _initOperationDesc("inquiry", MVRDetail.class, "agencyID", "UID", "PWord", "driverNameFirst", "driverNameLast",
            "dobMM", "dobDD", "dobYYYY", "DLNbr", "gender", "yrsRequested", "sessionID", "transID", "comments");
        _operations[3] = _initOperationDesc("inquirySSN", MVRDetail.class, "agencyID", "UID", "PWord", "driverNameFirst", "driverNameLast",
            "dobMM", "dobDD", "dobYYYY", "SSN", "gender", "yrsRequested", "sessionID", "transID", "comments");
        _operations[4] = _initOperationDesc("inquirySubAgency", MVRDetail.class, "agencyID", "UID", "PWord", "subAgencyID", "driverNameFirst",
            "driverNameLast", "dobMM", "dobDD", "dobYYYY", "DLNbr", "gender", "yrsRequested", "sessionID", "transID", "comments");
        _operations[5] = _initOperationDesc("ping", String.class, "pstrPing");
    }

    /**
     * An operation whose parameters are all optional strings of the service's namespace, and
     * whose answer is the element OPERATIONResult.
     */
    private static OperationDesc _initOperationDesc(String name, Class returnClass, String... parameters) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        for (String parameter : parameters) {
            // Every parameter is declared the same way, as an IN element of the service namespace
            // typed xsd:string, marked omittable and nillable, so a new operation needs only its
            // names here.
            ParameterDesc param = new ParameterDesc(new QName(NS, parameter), ParameterDesc.IN, XSD_STRING, String.class, false, false);
            param.setOmittable(true);
            param.setNillable(true);
            oper.addParameter(param);
        }
        // The return type is xsd:string for ping and otherwise the contract type named after the
        // class, so MVRDetail.class gives MVRDetail in the data namespace, which createCall maps
        // back to the bean.
        oper.setReturnType(returnClass == String.class ? XSD_STRING : new QName(DATA_NS, returnClass.getSimpleName()));
        oper.setReturnClass(returnClass);
        // For inquiry the answer is read from the element inquiryResult of the service namespace.
        oper.setReturnQName(new QName(NS, name + "Result"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    public BasicHttpBinding_IGetStatusStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // Without a service from a locator the stub makes its own default Axis Service.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        // The endpoint is only stored here; _invoke refuses to send while it is null.
        super.cachedEndpoint = endpointURL;
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            // Each request gets a fresh Call, so settings the caller put on the stub, such as a
            // username, timeout or property, are copied onto it here every time.
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // The type mappings are registered once, with the first call's type mapping registry.
            synchronized (this) {
                // firstCall() reports true once per stub; holding the stub's lock keeps two
                // threads' first calls from both registering.
                if (firstCall()) {
                    _call.setEncodingStyle(null);
                    for (Class cls : BEANS) {
                        QName qName = new QName(DATA_NS, cls.getSimpleName());
                        _call.registerTypeMapping(cls, qName,
                            new org.apache.axis.encoding.ser.BeanSerializerFactory(cls, qName),
                            new org.apache.axis.encoding.ser.BeanDeserializerFactory(cls, qName), false);
                    }
                    for (Class cls : RECORDS) {
                        QName qName = new QName(DATA_NS, cls.getSimpleName());
                        // Each record type also gets an array mapping, so for instance
                        // CitationRecord[] is read from an ArrayOfCitationRecord element whose
                        // items are CitationRecord elements.
                        _call.registerTypeMapping(java.lang.reflect.Array.newInstance(cls, 0).getClass(),
                            new QName(DATA_NS, "ArrayOf" + cls.getSimpleName()),
                            new org.apache.axis.encoding.ser.ArraySerializerFactory(qName, qName),
                            new org.apache.axis.encoding.ser.ArrayDeserializerFactory(), false);
                    }
                }
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure while preparing the Call, including one in registering a mapping,
            // reaches the caller as an AxisFault wrapping the cause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends operation number op with the given parameters and gives back its result.
     */
    private java.lang.Object _invoke(int op, java.lang.Object[] params) throws java.rmi.RemoteException {
        // Without an endpoint nothing is sent; NoEndPointException is thrown before a Call is
        // made.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[op]);
        _call.setUseSOAPAction(true);
        // The SOAPAction is the IGetStatus action prefix followed by the operation name, so op 2
        // ends in IGetStatus/inquiry.
        _call.setSOAPActionURI("http://drives.ga.gov/MVR/Inquiry/IGetStatus/" + _operations[op].getName());
        _call.setEncodingStyle(null);
        // Sending no xsi:type attributes and no multi-ref elements keeps the body plain literal
        // XML.
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NS, _operations[op].getName()));

        // Headers and attachments the caller set on the stub are added before the send;
        // attachments of the response are taken off after it.
        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(params);

        // Axis may hand back a RemoteException as the response object instead of throwing it; it
        // is rethrown here so callers see it as a failure.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        // convert adapts the response to the declared return class, MVRDetail for inquiry or
        // String for ping, so the casts in the public methods hold.
        return org.apache.axis.utils.JavaUtils.convert(_resp, _operations[op].getReturnClass());
    }

    public MVRSignonDetail MVRSignon(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord) throws java.rmi.RemoteException {
        return (MVRSignonDetail) _invoke(0, new java.lang.Object[] {agencyID, UID, PWord});
    }

    public MVRSignonDetail changePassword(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String newPWord) throws java.rmi.RemoteException {
        return (MVRSignonDetail) _invoke(1, new java.lang.Object[] {agencyID, UID, PWord, newPWord});
    }

    public MVRDetail inquiry(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String driverNameFirst, java.lang.String driverNameLast, java.lang.String dobMM, java.lang.String dobDD, java.lang.String dobYYYY, java.lang.String DLNbr, java.lang.String gender, java.lang.String yrsRequested, java.lang.String sessionID, java.lang.String transID, java.lang.String comments) throws java.rmi.RemoteException {
        return (MVRDetail) _invoke(2, new java.lang.Object[] {agencyID, UID, PWord, driverNameFirst, driverNameLast, dobMM, dobDD, dobYYYY, DLNbr, gender, yrsRequested, sessionID, transID, comments});
    }

    public MVRDetail inquirySSN(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String driverNameFirst, java.lang.String driverNameLast, java.lang.String dobMM, java.lang.String dobDD, java.lang.String dobYYYY, java.lang.String SSN, java.lang.String gender, java.lang.String yrsRequested, java.lang.String sessionID, java.lang.String transID, java.lang.String comments) throws java.rmi.RemoteException {
        return (MVRDetail) _invoke(3, new java.lang.Object[] {agencyID, UID, PWord, driverNameFirst, driverNameLast, dobMM, dobDD, dobYYYY, SSN, gender, yrsRequested, sessionID, transID, comments});
    }

    /**
     * The argument array must keep the descriptor's order: subAgencyID sits fourth, between PWord
     * and driverNameFirst.
     */
    public MVRDetail inquirySubAgency(java.lang.String agencyID, java.lang.String UID, java.lang.String PWord, java.lang.String subAgencyID, java.lang.String driverNameFirst, java.lang.String driverNameLast, java.lang.String dobMM, java.lang.String dobDD, java.lang.String dobYYYY, java.lang.String DLNbr, java.lang.String gender, java.lang.String yrsRequested, java.lang.String sessionID, java.lang.String transID, java.lang.String comments) throws java.rmi.RemoteException {
        return (MVRDetail) _invoke(4, new java.lang.Object[] {agencyID, UID, PWord, subAgencyID, driverNameFirst, driverNameLast, dobMM, dobDD, dobYYYY, DLNbr, gender, yrsRequested, sessionID, transID, comments});
    }

    public java.lang.String ping(java.lang.String pstrPing) throws java.rmi.RemoteException {
        return (java.lang.String) _invoke(5, new java.lang.Object[] {pstrPing});
    }

}

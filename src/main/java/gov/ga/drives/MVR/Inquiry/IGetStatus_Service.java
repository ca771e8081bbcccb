/*
 * Declares the JAX-RPC service contract for the single inquiry port. It gives the port's default
 * address and stubs bound either to that address or to a given URL.
 */
package gov.ga.drives.MVR.Inquiry;

public interface IGetStatus_Service extends javax.xml.rpc.Service {

    public java.lang.String getBasicHttpBinding_IGetStatusAddress();

    public gov.ga.drives.MVR.Inquiry.IGetStatus_PortType getBasicHttpBinding_IGetStatus() throws javax.xml.rpc.ServiceException;

    public gov.ga.drives.MVR.Inquiry.IGetStatus_PortType getBasicHttpBinding_IGetStatus(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}

package org.datacontract.schemas._2004._07.Service_MVR;

/**
 * The answer to a sign-on or a password change.
 */
public class MVRSignonDetail implements java.io.Serializable {
    private java.lang.String rtnNbr;
    private java.lang.String rtnMsg;
    private java.lang.String sessionID;

    public java.lang.String getRtnNbr() {
        return rtnNbr;
    }

    public void setRtnNbr(java.lang.String rtnNbr) {
        this.rtnNbr = rtnNbr;
    }

    public java.lang.String getRtnMsg() {
        return rtnMsg;
    }

    public void setRtnMsg(java.lang.String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }

    public java.lang.String getSessionID() {
        return sessionID;
    }

    public void setSessionID(java.lang.String sessionID) {
        this.sessionID = sessionID;
    }

    // Type metadata: maps each property to its element of the data contract.
    private static org.apache.axis.description.TypeDesc typeDesc =
        DataContract.typeDesc(MVRSignonDetail.class);

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

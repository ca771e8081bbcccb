/*
 * Holds one medical entry as two text properties, CDLMedCDE and CDLMedDESC. Each getter returns
 * the stored value and each setter replaces it unchecked, and both properties start null. The
 * shared static type description lets Axis map them to their elements.
 */
package org.datacontract.schemas._2004._07.Service_MVR;

/**
 * A CDL medical record.
 */
public class MedicalRecord implements java.io.Serializable {
    private java.lang.String CDLMedCDE;
    private java.lang.String CDLMedDESC;

    public java.lang.String getCDLMedCDE() {
        return CDLMedCDE;
    }

    public void setCDLMedCDE(java.lang.String CDLMedCDE) {
        this.CDLMedCDE = CDLMedCDE;
    }

    public java.lang.String getCDLMedDESC() {
        return CDLMedDESC;
    }

    public void setCDLMedDESC(java.lang.String CDLMedDESC) {
        this.CDLMedDESC = CDLMedDESC;
    }

    // Type metadata: maps each property to its element of the data contract.
    private static org.apache.axis.description.TypeDesc typeDesc =
        DataContract.typeDesc(MedicalRecord.class);

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

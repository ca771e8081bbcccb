package org.datacontract.schemas._2004._07.Service_MVR;

/**
 * A count of moving violations of one kind.
 */
public class MovingViolationRecord implements java.io.Serializable {
    private java.lang.Short movingViolationCount;
    private java.lang.String movingViolationDesc;

    public java.lang.Short getMovingViolationCount() {
        return movingViolationCount;
    }

    public void setMovingViolationCount(java.lang.Short movingViolationCount) {
        this.movingViolationCount = movingViolationCount;
    }

    public java.lang.String getMovingViolationDesc() {
        return movingViolationDesc;
    }

    public void setMovingViolationDesc(java.lang.String movingViolationDesc) {
        this.movingViolationDesc = movingViolationDesc;
    }

    // Type metadata: maps each property to its element of the data contract.
    private static org.apache.axis.description.TypeDesc typeDesc =
        DataContract.typeDesc(MovingViolationRecord.class);

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

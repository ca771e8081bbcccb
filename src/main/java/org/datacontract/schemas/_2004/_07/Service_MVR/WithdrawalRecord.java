/*
 * Holds one withdrawal entry as ten properties: text codes and descriptions plus five Calendar
 * dates. Getters return the stored reference and setters replace it with no checks, so nothing
 * here requires any value or relates the dates to one another. Every property starts null until it
 * is set.
 */
package org.datacontract.schemas._2004._07.Service_MVR;

/**
 * A suspension or other withdrawal of the driving privilege.
 */
public class WithdrawalRecord implements java.io.Serializable {
    /**
     * ACDCode is kept as raw text. No lookup or validation is done on it here.
     */
    private java.lang.String ACDCode;
    /**
     * The five dates are mutable Calendar objects shared with callers. None is compared with
     * another, so an expire or reinstatement date earlier than suspDate is stored as given.
     */
    private java.util.Calendar suspDate;
    private java.lang.String suspDescription;
    private java.util.Calendar suspExpireDate;
    private java.lang.String suspJurisdiction;
    private java.util.Calendar suspReinstDate;
    private java.util.Calendar suspServedDate;
    /**
     * The extent and type values are free text. No set of allowed values is enforced here.
     */
    private java.lang.String suspWithdExtent;
    private java.lang.String suspWithdtype;
    private java.util.Calendar violDate;

    public java.lang.String getACDCode() {
        return ACDCode;
    }

    public void setACDCode(java.lang.String ACDCode) {
        this.ACDCode = ACDCode;
    }

    public java.util.Calendar getSuspDate() {
        return suspDate;
    }

    public void setSuspDate(java.util.Calendar suspDate) {
        this.suspDate = suspDate;
    }

    public java.lang.String getSuspDescription() {
        return suspDescription;
    }

    public void setSuspDescription(java.lang.String suspDescription) {
        this.suspDescription = suspDescription;
    }

    public java.util.Calendar getSuspExpireDate() {
        return suspExpireDate;
    }

    public void setSuspExpireDate(java.util.Calendar suspExpireDate) {
        this.suspExpireDate = suspExpireDate;
    }

    public java.lang.String getSuspJurisdiction() {
        return suspJurisdiction;
    }

    public void setSuspJurisdiction(java.lang.String suspJurisdiction) {
        this.suspJurisdiction = suspJurisdiction;
    }

    public java.util.Calendar getSuspReinstDate() {
        return suspReinstDate;
    }

    public void setSuspReinstDate(java.util.Calendar suspReinstDate) {
        this.suspReinstDate = suspReinstDate;
    }

    public java.util.Calendar getSuspServedDate() {
        return suspServedDate;
    }

    public void setSuspServedDate(java.util.Calendar suspServedDate) {
        this.suspServedDate = suspServedDate;
    }

    public java.lang.String getSuspWithdExtent() {
        return suspWithdExtent;
    }

    public void setSuspWithdExtent(java.lang.String suspWithdExtent) {
        this.suspWithdExtent = suspWithdExtent;
    }

    public java.lang.String getSuspWithdtype() {
        return suspWithdtype;
    }

    public void setSuspWithdtype(java.lang.String suspWithdtype) {
        this.suspWithdtype = suspWithdtype;
    }

    public java.util.Calendar getViolDate() {
        return violDate;
    }

    public void setViolDate(java.util.Calendar violDate) {
        this.violDate = violDate;
    }

    // Type metadata: maps each property to its element of the data contract.
    private static org.apache.axis.description.TypeDesc typeDesc =
        DataContract.typeDesc(WithdrawalRecord.class);

    /**
     * Returns the one description created when the class is initialized, and every caller shares
     * it.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

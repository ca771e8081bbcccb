/*
 * Holds one license entry of a driver answer as a mutable bean of seventeen properties. Each
 * getter returns the stored reference, and each setter replaces it with no checks, defaults or
 * copies. Every property starts null, so a value that is never set reads back as null rather than
 * as empty text. The static type description is built once and shared, so Axis can map each
 * property to its element without an instance.
 */
package org.datacontract.schemas._2004._07.Service_MVR;

/**
 * A license held by the driver.
 */
public class LicenseRecord implements java.io.Serializable {
    /**
     * ENDDESC1 to ENDDESC5 are five parallel text slots. Nothing here orders them or requires any
     * of them to be filled, and an unused slot simply stays null.
     */
    private java.lang.String ENDDESC1;
    private java.lang.String ENDDESC2;
    private java.lang.String ENDDESC3;
    private java.lang.String ENDDESC4;
    private java.lang.String ENDDESC5;
    private java.lang.String licenseClass;
    private java.lang.String licenseDesc;
    /**
     * The three dates are java.util.Calendar, which is mutable. The getter hands out the stored
     * object itself, so changing a returned date also changes this record, and the setter keeps
     * the caller's object in the same way.
     */
    private java.util.Calendar licenseExpireDt;
    private java.util.Calendar licenseIssdt;
    private java.lang.String licenseStatus;
    private java.util.Calendar licenseSurrenderDt;
    private java.lang.String licenseTypeCd;
    /**
     * RESDESC1 to RESDESC5 follow the same five-slot pattern as the ENDDESC fields, again with no
     * count or order enforced.
     */
    private java.lang.String RESDESC1;
    private java.lang.String RESDESC2;
    private java.lang.String RESDESC3;
    private java.lang.String RESDESC4;
    private java.lang.String RESDESC5;

    public java.lang.String getENDDESC1() {
        return ENDDESC1;
    }

    /**
     * Each setter stores its argument exactly as given, null included. No trimming or validation
     * happens here, so any checks on these values belong to the code that fills or reads the bean.
     */
    public void setENDDESC1(java.lang.String ENDDESC1) {
        this.ENDDESC1 = ENDDESC1;
    }

    public java.lang.String getENDDESC2() {
        return ENDDESC2;
    }

    public void setENDDESC2(java.lang.String ENDDESC2) {
        this.ENDDESC2 = ENDDESC2;
    }

    public java.lang.String getENDDESC3() {
        return ENDDESC3;
    }

    public void setENDDESC3(java.lang.String ENDDESC3) {
        this.ENDDESC3 = ENDDESC3;
    }

    public java.lang.String getENDDESC4() {
        return ENDDESC4;
    }

    public void setENDDESC4(java.lang.String ENDDESC4) {
        this.ENDDESC4 = ENDDESC4;
    }

    public java.lang.String getENDDESC5() {
        return ENDDESC5;
    }

    public void setENDDESC5(java.lang.String ENDDESC5) {
        this.ENDDESC5 = ENDDESC5;
    }

    public java.lang.String getLicenseClass() {
        return licenseClass;
    }

    public void setLicenseClass(java.lang.String licenseClass) {
        this.licenseClass = licenseClass;
    }

    public java.lang.String getLicenseDesc() {
        return licenseDesc;
    }

    public void setLicenseDesc(java.lang.String licenseDesc) {
        this.licenseDesc = licenseDesc;
    }

    public java.util.Calendar getLicenseExpireDt() {
        return licenseExpireDt;
    }

    public void setLicenseExpireDt(java.util.Calendar licenseExpireDt) {
        this.licenseExpireDt = licenseExpireDt;
    }

    public java.util.Calendar getLicenseIssdt() {
        return licenseIssdt;
    }

    public void setLicenseIssdt(java.util.Calendar licenseIssdt) {
        this.licenseIssdt = licenseIssdt;
    }

    public java.lang.String getLicenseStatus() {
        return licenseStatus;
    }

    public void setLicenseStatus(java.lang.String licenseStatus) {
        this.licenseStatus = licenseStatus;
    }

    public java.util.Calendar getLicenseSurrenderDt() {
        return licenseSurrenderDt;
    }

    public void setLicenseSurrenderDt(java.util.Calendar licenseSurrenderDt) {
        this.licenseSurrenderDt = licenseSurrenderDt;
    }

    public java.lang.String getLicenseTypeCd() {
        return licenseTypeCd;
    }

    public void setLicenseTypeCd(java.lang.String licenseTypeCd) {
        this.licenseTypeCd = licenseTypeCd;
    }

    public java.lang.String getRESDESC1() {
        return RESDESC1;
    }

    public void setRESDESC1(java.lang.String RESDESC1) {
        this.RESDESC1 = RESDESC1;
    }

    public java.lang.String getRESDESC2() {
        return RESDESC2;
    }

    public void setRESDESC2(java.lang.String RESDESC2) {
        this.RESDESC2 = RESDESC2;
    }

    public java.lang.String getRESDESC3() {
        return RESDESC3;
    }

    public void setRESDESC3(java.lang.String RESDESC3) {
        this.RESDESC3 = RESDESC3;
    }

    public java.lang.String getRESDESC4() {
        return RESDESC4;
    }

    public void setRESDESC4(java.lang.String RESDESC4) {
        this.RESDESC4 = RESDESC4;
    }

    public java.lang.String getRESDESC5() {
        return RESDESC5;
    }

    public void setRESDESC5(java.lang.String RESDESC5) {
        this.RESDESC5 = RESDESC5;
    }

    // Type metadata: maps each property to its element of the data contract.
    private static org.apache.axis.description.TypeDesc typeDesc =
        DataContract.typeDesc(LicenseRecord.class);

    /**
     * Public and static, so the description can be fetched by class alone. It always returns the
     * one object created when the class was initialized, and every caller shares that object.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

/*
 * Carries one driver inquiry answer as a mutable bean. Scalar properties cover the driver, the
 * inquiry and its outcome, and five arrays hold the record beans: CitationRecord, LicenseRecord,
 * MovingViolationRecord, WithdrawalRecord and MedicalRecord. Every getter returns the stored
 * reference and every setter replaces it without checks or copies, so callers share the arrays and
 * Calendar values with the instance. All properties start null, which means a list that is never
 * set is null rather than an empty array; code that walks the lists has to allow for both.
 */
package org.datacontract.schemas._2004._07.Service_MVR;

/**
 * The answer to a driver inquiry: the driver, the inquiry and the record lists.
 */
public class MVRDetail implements java.io.Serializable {
    /**
     * The name parts are held separately. Nothing here joins, trims or upper-cases them, so they
     * are kept as they were set.
     */
    private java.lang.String agencyID;
    private java.lang.String driverNameFirst;
    private java.lang.String driverNameMiddle;
    private java.lang.String driverNameLast;
    /**
     * driverDOB is a Calendar and so carries a time zone and a time of day along with the date.
     * Formatting it as a date is left to the caller.
     */
    private java.util.Calendar driverDOB;
    private java.lang.String gender;
    private java.lang.String address;
    private java.lang.String city;
    private java.lang.String state;
    private java.lang.String zip;
    /**
     * initialTimeStamp is plain text, unlike the Calendar dates around it. No parsing or format
     * check is applied to it.
     */
    private java.lang.String initialTimeStamp;
    private java.util.Calendar originalIssueDt;
    private java.lang.String permitstatus;
    private java.lang.String regStatus;
    private java.lang.String confirmationNbr;
    /**
     * currentPoints, DUIViolationCount and yrRequested are boxed Short values. Null means the
     * value was never set, and unboxing a null one throws NullPointerException. Values are limited
     * to the range -32768 to 32767.
     */
    private java.lang.Short currentPoints;
    private java.lang.String CDLStatus;
    private java.util.Calendar firstGaCDLDt;
    private java.lang.Short DUIViolationCount;
    private java.lang.String DUIViolationDescription;
    /**
     * transID, rtnNbr and rtnMsg are plain strings. This class gives no meaning to any return
     * number, so comparisons such as rtnNbr equal to "0" are the caller's business.
     */
    private java.lang.String transID;
    private java.lang.Short yrRequested;
    private java.lang.String rtnNbr;
    private java.lang.String rtnMsg;
    /**
     * The certification, self-certification and medical-variance values each come as a code or
     * flag paired with a DESC or date field. The pairs are independent, so setting one part never
     * clears or fills the other.
     */
    private java.lang.String DRVCertStatus;
    private java.lang.String DRVCertStatusDESC;
    private java.lang.String selfCert;
    private java.lang.String selfCertDESC;
    private java.lang.String medCertRCV;
    private java.util.Calendar medCertExpDT;
    private java.lang.String medVar;
    private java.util.Calendar medVarExpDT;
    /**
     * The five record arrays are stored by reference. A later write into an array passed to a
     * setter shows through the matching getter, and an element may itself be null.
     */
    private CitationRecord[] verdicts;
    private LicenseRecord[] licenses;
    private MovingViolationRecord[] movingViolations;
    private WithdrawalRecord[] sanctions;
    private MedicalRecord[] medicalRecords;

    public java.lang.String getAgencyID() {
        return agencyID;
    }

    public void setAgencyID(java.lang.String agencyID) {
        this.agencyID = agencyID;
    }

    public java.lang.String getDriverNameFirst() {
        return driverNameFirst;
    }

    public void setDriverNameFirst(java.lang.String driverNameFirst) {
        this.driverNameFirst = driverNameFirst;
    }

    public java.lang.String getDriverNameMiddle() {
        return driverNameMiddle;
    }

    public void setDriverNameMiddle(java.lang.String driverNameMiddle) {
        this.driverNameMiddle = driverNameMiddle;
    }

    public java.lang.String getDriverNameLast() {
        return driverNameLast;
    }

    public void setDriverNameLast(java.lang.String driverNameLast) {
        this.driverNameLast = driverNameLast;
    }

    public java.util.Calendar getDriverDOB() {
        return driverDOB;
    }

    public void setDriverDOB(java.util.Calendar driverDOB) {
        this.driverDOB = driverDOB;
    }

    public java.lang.String getGender() {
        return gender;
    }

    public void setGender(java.lang.String gender) {
        this.gender = gender;
    }

    public java.lang.String getAddress() {
        return address;
    }

    public void setAddress(java.lang.String address) {
        this.address = address;
    }

    public java.lang.String getCity() {
        return city;
    }

    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public java.lang.String getState() {
        return state;
    }

    public void setState(java.lang.String state) {
        this.state = state;
    }

    public java.lang.String getZip() {
        return zip;
    }

    public void setZip(java.lang.String zip) {
        this.zip = zip;
    }

    public java.lang.String getInitialTimeStamp() {
        return initialTimeStamp;
    }

    public void setInitialTimeStamp(java.lang.String initialTimeStamp) {
        this.initialTimeStamp = initialTimeStamp;
    }

    public java.util.Calendar getOriginalIssueDt() {
        return originalIssueDt;
    }

    public void setOriginalIssueDt(java.util.Calendar originalIssueDt) {
        this.originalIssueDt = originalIssueDt;
    }

    public java.lang.String getPermitstatus() {
        return permitstatus;
    }

    public void setPermitstatus(java.lang.String permitstatus) {
        this.permitstatus = permitstatus;
    }

    public java.lang.String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(java.lang.String regStatus) {
        this.regStatus = regStatus;
    }

    public java.lang.String getConfirmationNbr() {
        return confirmationNbr;
    }

    public void setConfirmationNbr(java.lang.String confirmationNbr) {
        this.confirmationNbr = confirmationNbr;
    }

    public java.lang.Short getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(java.lang.Short currentPoints) {
        this.currentPoints = currentPoints;
    }

    public java.lang.String getCDLStatus() {
        return CDLStatus;
    }

    public void setCDLStatus(java.lang.String CDLStatus) {
        this.CDLStatus = CDLStatus;
    }

    public java.util.Calendar getFirstGaCDLDt() {
        return firstGaCDLDt;
    }

    public void setFirstGaCDLDt(java.util.Calendar firstGaCDLDt) {
        this.firstGaCDLDt = firstGaCDLDt;
    }

    public java.lang.Short getDUIViolationCount() {
        return DUIViolationCount;
    }

    public void setDUIViolationCount(java.lang.Short DUIViolationCount) {
        this.DUIViolationCount = DUIViolationCount;
    }

    public java.lang.String getDUIViolationDescription() {
        return DUIViolationDescription;
    }

    public void setDUIViolationDescription(java.lang.String DUIViolationDescription) {
        this.DUIViolationDescription = DUIViolationDescription;
    }

    public java.lang.String getTransID() {
        return transID;
    }

    public void setTransID(java.lang.String transID) {
        this.transID = transID;
    }

    public java.lang.Short getYrRequested() {
        return yrRequested;
    }

    public void setYrRequested(java.lang.Short yrRequested) {
        this.yrRequested = yrRequested;
    }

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

    public java.lang.String getDRVCertStatus() {
        return DRVCertStatus;
    }

    public void setDRVCertStatus(java.lang.String DRVCertStatus) {
        this.DRVCertStatus = DRVCertStatus;
    }

    public java.lang.String getDRVCertStatusDESC() {
        return DRVCertStatusDESC;
    }

    public void setDRVCertStatusDESC(java.lang.String DRVCertStatusDESC) {
        this.DRVCertStatusDESC = DRVCertStatusDESC;
    }

    public java.lang.String getSelfCert() {
        return selfCert;
    }

    public void setSelfCert(java.lang.String selfCert) {
        this.selfCert = selfCert;
    }

    public java.lang.String getSelfCertDESC() {
        return selfCertDESC;
    }

    public void setSelfCertDESC(java.lang.String selfCertDESC) {
        this.selfCertDESC = selfCertDESC;
    }

    public java.lang.String getMedCertRCV() {
        return medCertRCV;
    }

    public void setMedCertRCV(java.lang.String medCertRCV) {
        this.medCertRCV = medCertRCV;
    }

    public java.util.Calendar getMedCertExpDT() {
        return medCertExpDT;
    }

    public void setMedCertExpDT(java.util.Calendar medCertExpDT) {
        this.medCertExpDT = medCertExpDT;
    }

    public java.lang.String getMedVar() {
        return medVar;
    }

    public void setMedVar(java.lang.String medVar) {
        this.medVar = medVar;
    }

    public java.util.Calendar getMedVarExpDT() {
        return medVarExpDT;
    }

    public void setMedVarExpDT(java.util.Calendar medVarExpDT) {
        this.medVarExpDT = medVarExpDT;
    }

    /**
     * The property names do not match the element types. verdicts holds CitationRecord values and
     * sanctions holds WithdrawalRecord values, so code should map by the getter and setter names.
     */
    public CitationRecord[] getVerdicts() {
        return verdicts;
    }

    public void setVerdicts(CitationRecord[] verdicts) {
        this.verdicts = verdicts;
    }

    public LicenseRecord[] getLicenses() {
        return licenses;
    }

    public void setLicenses(LicenseRecord[] licenses) {
        this.licenses = licenses;
    }

    public MovingViolationRecord[] getMovingViolations() {
        return movingViolations;
    }

    public void setMovingViolations(MovingViolationRecord[] movingViolations) {
        this.movingViolations = movingViolations;
    }

    public WithdrawalRecord[] getSanctions() {
        return sanctions;
    }

    public void setSanctions(WithdrawalRecord[] sanctions) {
        this.sanctions = sanctions;
    }

    public MedicalRecord[] getMedicalRecords() {
        return medicalRecords;
    }

    public void setMedicalRecords(MedicalRecord[] medicalRecords) {
        this.medicalRecords = medicalRecords;
    }

    // Type metadata: maps each property to its element of the data contract.
    private static org.apache.axis.description.TypeDesc typeDesc =
        DataContract.typeDesc(MVRDetail.class);

    /**
     * Returns the single description built when the class is initialized. It is the same object on
     * every call.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

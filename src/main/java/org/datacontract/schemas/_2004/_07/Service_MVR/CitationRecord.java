/*
 * Holds one citation of a driver's record as a plain bean that Axis fills from the service's XML.
 * Each property is a private field with a getter and setter, and DataContract derives the XML
 * mapping from those fields, so a field's name and type decide which element it reads and how.
 * Dates arrive as Calendar and numbers as Short; an element the answer leaves out leaves its field
 * null.
 */
package org.datacontract.schemas._2004._07.Service_MVR;

/**
 * A citation on the driver's record.
 */
public class CitationRecord implements java.io.Serializable {
    /**
     * Each element name is the field name with its first letter upper-cased: accident reads
     * Accident, citaDesc reads CitaDesc, and ACDCode stays ACDCode, so renaming a field renames
     * the element it expects.
     */
    private java.lang.String accident;
    private java.lang.String ACDCode;
    private java.lang.String citaDesc;
    private java.lang.String citaLegalCode;
    /**
     * Speeds and points are boxed Short, mapped to xsd:short, so a citation without them holds
     * null rather than 0.
     */
    private java.lang.Short citaSpeedActual;
    private java.lang.Short citaSpeedLimit;
    private java.lang.String commercialOffense;
    private java.lang.String courtDesc;
    /**
     * Calendar fields map to xsd:dateTime; every String field here maps to xsd:string.
     */
    private java.util.Calendar dispDate;
    private java.lang.String dispDesc;
    private java.lang.String hazMaterial;
    private java.lang.String jurisdiction;
    private java.lang.Short points;
    private java.util.Calendar violDate;

    public java.lang.String getAccident() {
        return accident;
    }

    public void setAccident(java.lang.String accident) {
        this.accident = accident;
    }

    public java.lang.String getACDCode() {
        return ACDCode;
    }

    public void setACDCode(java.lang.String ACDCode) {
        this.ACDCode = ACDCode;
    }

    public java.lang.String getCitaDesc() {
        return citaDesc;
    }

    public void setCitaDesc(java.lang.String citaDesc) {
        this.citaDesc = citaDesc;
    }

    public java.lang.String getCitaLegalCode() {
        return citaLegalCode;
    }

    public void setCitaLegalCode(java.lang.String citaLegalCode) {
        this.citaLegalCode = citaLegalCode;
    }

    public java.lang.Short getCitaSpeedActual() {
        return citaSpeedActual;
    }

    public void setCitaSpeedActual(java.lang.Short citaSpeedActual) {
        this.citaSpeedActual = citaSpeedActual;
    }

    public java.lang.Short getCitaSpeedLimit() {
        return citaSpeedLimit;
    }

    public void setCitaSpeedLimit(java.lang.Short citaSpeedLimit) {
        this.citaSpeedLimit = citaSpeedLimit;
    }

    public java.lang.String getCommercialOffense() {
        return commercialOffense;
    }

    public void setCommercialOffense(java.lang.String commercialOffense) {
        this.commercialOffense = commercialOffense;
    }

    public java.lang.String getCourtDesc() {
        return courtDesc;
    }

    public void setCourtDesc(java.lang.String courtDesc) {
        this.courtDesc = courtDesc;
    }

    public java.util.Calendar getDispDate() {
        return dispDate;
    }

    public void setDispDate(java.util.Calendar dispDate) {
        this.dispDate = dispDate;
    }

    public java.lang.String getDispDesc() {
        return dispDesc;
    }

    public void setDispDesc(java.lang.String dispDesc) {
        this.dispDesc = dispDesc;
    }

    public java.lang.String getHazMaterial() {
        return hazMaterial;
    }

    public void setHazMaterial(java.lang.String hazMaterial) {
        this.hazMaterial = hazMaterial;
    }

    public java.lang.String getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(java.lang.String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public java.lang.Short getPoints() {
        return points;
    }

    public void setPoints(java.lang.Short points) {
        this.points = points;
    }

    public java.util.Calendar getViolDate() {
        return violDate;
    }

    public void setViolDate(java.util.Calendar violDate) {
        this.violDate = violDate;
    }

    // Type metadata: maps each property to its element of the data contract.
    private static org.apache.axis.description.TypeDesc typeDesc =
        DataContract.typeDesc(CitationRecord.class);

    /**
     * Axis bean serializers find the element mapping through this static getter, which hands out
     * the one TypeDesc built when the class loads.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

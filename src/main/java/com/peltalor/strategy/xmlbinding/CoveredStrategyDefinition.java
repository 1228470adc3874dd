package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CoveredStrategyDefinition.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CoveredStrategyDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}description"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="code" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="exchangeCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="strategyDefinition" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="numOfFutureLegs" type="{http://www.w3.org/2001/XMLSchema}int" default="1" />
 *       &lt;attribute name="coveringSide" use="required" type="{}CoveringSide" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoveredStrategyDefinition", propOrder = {
    "description"
})
public class CoveredStrategyDefinition {

    // Required by the schema, but JAXB does not enforce this without schema validation, so null is
    // possible after unmarshalling or construction.
    @XmlElement(required = true)
    protected String description;
    // This id is a plain string and is not an XML ID, so it does not take part in IDREF
    // resolution. Only StrategyDefinition ids are resolvable.
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "code", required = true)
    protected String code;
    @XmlAttribute(name = "exchangeCode")
    protected String exchangeCode;
    // Written to XML as the id string of the referenced StrategyDefinition through @XmlIDREF. On
    // reading, JAXB resolves it to the object whose @XmlID id matches within the same document.
    // The target must also be marshalled in that document, or the reference cannot be written
    // back.
    @XmlAttribute(name = "strategyDefinition", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected StrategyDefinition strategyDefinition;
    // Kept as a nullable Integer so an absent attribute stays distinguishable from an explicit 1,
    // and marshalling omits it when null.
    @XmlAttribute(name = "numOfFutureLegs")
    protected Integer numOfFutureLegs;
    // Required by the schema yet null until it is set. Unknown XML values are left unbound rather
    // than rejected unless a validating schema is attached.
    @XmlAttribute(name = "coveringSide", required = true)
    protected CoveringSide coveringSide;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the exchangeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExchangeCode() {
        return exchangeCode;
    }

    /**
     * Sets the value of the exchangeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExchangeCode(String value) {
        this.exchangeCode = value;
    }

    /**
     * Gets the value of the strategyDefinition property.
     * 
     * @return
     *     possible object is
     *     {@link StrategyDefinition }
     *     
     */
    public StrategyDefinition getStrategyDefinition() {
        return strategyDefinition;
    }

    /**
     * Sets the value of the strategyDefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link StrategyDefinition }
     *     
     */
    public void setStrategyDefinition(StrategyDefinition value) {
        this.strategyDefinition = value;
    }

    /**
     * Gets the value of the numOfFutureLegs property.
     * 
     */
    public int getNumOfFutureLegs() {
        // An absent attribute reads as the schema default of 1. Callers therefore never see null,
        // but they cannot tell a default from an explicit 1 through this getter.
        if (numOfFutureLegs == null) {
            return  1;
        } else {
            return numOfFutureLegs;
        }
    }

    /**
     * Sets the value of the numOfFutureLegs property.
     * 
     */
    public void setNumOfFutureLegs(Integer value) {
        this.numOfFutureLegs = value;
    }

    /**
     * Gets the value of the coveringSide property.
     * 
     * @return
     *     possible object is
     *     {@link CoveringSide }
     *     
     */
    public CoveringSide getCoveringSide() {
        return coveringSide;
    }

    /**
     * Sets the value of the coveringSide property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoveringSide }
     *     
     */
    public void setCoveringSide(CoveringSide value) {
        this.coveringSide = value;
    }

}

package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Leg.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Leg">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="side" type="{}BuySellSide" />
 *       &lt;attribute name="type" type="{}LegType" />
 *       &lt;attribute name="volumeRatio" type="{http://www.w3.org/2001/XMLSchema}int" default="1" />
 *       &lt;attribute name="volumeModifiable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="priceRatio" type="{http://www.w3.org/2001/XMLSchema}double" default="1" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Leg")
public class Leg {

    /**
     * Side and type have no schema default, so these getters return null when the attribute is
     * absent.
     */
    @XmlAttribute(name = "side")
    protected BuySellSide side;
    @XmlAttribute(name = "type")
    protected LegType type;
    /**
     * The nullable wrapper records whether the attribute was present. Marshalling omits a null
     * value, and the getter substitutes the schema default.
     */
    @XmlAttribute(name = "volumeRatio")
    protected Integer volumeRatio;
    @XmlAttribute(name = "volumeModifiable")
    protected Boolean volumeModifiable;
    @XmlAttribute(name = "priceRatio")
    protected Double priceRatio;

    /**
     * Gets the value of the side property.
     * 
     * @return
     *     possible object is
     *     {@link BuySellSide }
     *     
     */
    public BuySellSide getSide() {
        return side;
    }

    /**
     * Sets the value of the side property.
     * 
     * @param value
     *     allowed object is
     *     {@link BuySellSide }
     *     
     */
    public void setSide(BuySellSide value) {
        this.side = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link LegType }
     *     
     */
    public LegType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link LegType }
     *     
     */
    public void setType(LegType value) {
        this.type = value;
    }

    /**
     * Gets the value of the volumeRatio property.
     * 
     */
    public int getVolumeRatio() {
        // A missing volumeRatio reads as 1, the schema default. Explicit values, including 0 or
        // negatives, are returned unchanged.
        if (volumeRatio == null) {
            return  1;
        } else {
            return volumeRatio;
        }
    }

    /**
     * Sets the value of the volumeRatio property.
     * 
     */
    public void setVolumeRatio(Integer value) {
        this.volumeRatio = value;
    }

    /**
     * Gets the value of the volumeModifiable property.
     * 
     */
    public boolean isVolumeModifiable() {
        // A missing attribute reads as false, matching the schema default.
        if (volumeModifiable == null) {
            return false;
        } else {
            return volumeModifiable;
        }
    }

    /**
     * Sets the value of the volumeModifiable property.
     * 
     */
    public void setVolumeModifiable(Boolean value) {
        this.volumeModifiable = value;
    }

    /**
     * Gets the value of the priceRatio property.
     * 
     */
    public double getPriceRatio() {
        // A missing priceRatio reads as 1.0, because the int literal widens to double. A stored
        // NaN or infinity passes through unchanged.
        if (priceRatio == null) {
            return  1;
        } else {
            return priceRatio;
        }
    }

    /**
     * Sets the value of the priceRatio property.
     * 
     */
    public void setPriceRatio(Double value) {
        this.priceRatio = value;
    }

}

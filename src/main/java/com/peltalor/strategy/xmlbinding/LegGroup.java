package com.peltalor.strategy.xmlbinding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegGroup.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LegGroup">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{}leg"/>
 *           &lt;element ref="{}group"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="strikes" type="{}StrikeOrdering" />
 *       &lt;attribute name="month" type="{}MonthOrdering" />
 *       &lt;attribute name="commodity" type="{}CommodityRelationship" default="same" />
 *       &lt;attribute name="minOccurrences" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="maxOccurrences" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegGroup", propOrder = {
    "legOrGroup"
})
public class LegGroup {

    // A single list holds leg and group children in document order. Each item is a Leg or a
    // LegGroup, and the element name written out comes from the item's class. Adding any other
    // type fails at marshal time, not at add().
    @XmlElements({
        @XmlElement(name = "leg", type = Leg.class),
        @XmlElement(name = "group", type = LegGroup.class)
    })
    protected List<Object> legOrGroup;
    // Strikes and month have no default and return null when absent. Callers must handle null, not
    // assume ANY.
    @XmlAttribute(name = "strikes")
    protected StrikeOrdering strikes;
    @XmlAttribute(name = "month")
    protected MonthOrdering month;
    @XmlAttribute(name = "commodity")
    protected CommodityRelationship commodity;
    // No default exists for the occurrence bounds. Null means unspecified, and nothing checks that
    // min does not exceed max.
    @XmlAttribute(name = "minOccurrences")
    protected Integer minOccurrences;
    @XmlAttribute(name = "maxOccurrences")
    protected Integer maxOccurrences;

    /**
     * Gets the value of the legOrGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the legOrGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLegOrGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Leg }
     * {@link LegGroup }
     * 
     * 
     */
    public List<Object> getLegOrGroup() {
        // Lazily created so callers can always add to the returned list. As a side effect, the
        // first call on an empty group turns a null list into an empty one.
        if (legOrGroup == null) {
            legOrGroup = new ArrayList<Object>();
        }
        return this.legOrGroup;
    }

    /**
     * Gets the value of the strikes property.
     * 
     * @return
     *     possible object is
     *     {@link StrikeOrdering }
     *     
     */
    public StrikeOrdering getStrikes() {
        return strikes;
    }

    /**
     * Sets the value of the strikes property.
     * 
     * @param value
     *     allowed object is
     *     {@link StrikeOrdering }
     *     
     */
    public void setStrikes(StrikeOrdering value) {
        this.strikes = value;
    }

    /**
     * Gets the value of the month property.
     * 
     * @return
     *     possible object is
     *     {@link MonthOrdering }
     *     
     */
    public MonthOrdering getMonth() {
        return month;
    }

    /**
     * Sets the value of the month property.
     * 
     * @param value
     *     allowed object is
     *     {@link MonthOrdering }
     *     
     */
    public void setMonth(MonthOrdering value) {
        this.month = value;
    }

    /**
     * Gets the value of the commodity property.
     * 
     * @return
     *     possible object is
     *     {@link CommodityRelationship }
     *     
     */
    public CommodityRelationship getCommodity() {
        // A missing commodity reads as SAME, the schema default. The field itself stays null, so
        // re-marshalling still omits the attribute.
        if (commodity == null) {
            return CommodityRelationship.SAME;
        } else {
            return commodity;
        }
    }

    /**
     * Sets the value of the commodity property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommodityRelationship }
     *     
     */
    public void setCommodity(CommodityRelationship value) {
        this.commodity = value;
    }

    /**
     * Gets the value of the minOccurrences property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMinOccurrences() {
        return minOccurrences;
    }

    /**
     * Sets the value of the minOccurrences property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMinOccurrences(Integer value) {
        this.minOccurrences = value;
    }

    /**
     * Gets the value of the maxOccurrences property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxOccurrences() {
        return maxOccurrences;
    }

    /**
     * Sets the value of the maxOccurrences property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxOccurrences(Integer value) {
        this.maxOccurrences = value;
    }

}

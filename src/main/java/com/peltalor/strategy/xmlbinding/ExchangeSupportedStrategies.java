package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExchangeSupportedStrategies.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ExchangeSupportedStrategies">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}strategies"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeSupportedStrategies", propOrder = {
    "strategies"
})
public class ExchangeSupportedStrategies {

    // The schema requires exactly one strategies child. This field is null until it is set or
    // unmarshalled, and JAXB does not reject its absence unless validation is enabled. The root
    // element "exchangeSupportedStrategies" declared in ObjectFactory wraps StrategyDefinitionList
    // directly, not this class.
    @XmlElement(required = true)
    protected StrategyDefinitionList strategies;

    /**
     * Gets the value of the strategies property.
     * 
     * @return
     *     possible object is
     *     {@link StrategyDefinitionList }
     *     
     */
    public StrategyDefinitionList getStrategies() {
        return strategies;
    }

    /**
     * Sets the value of the strategies property.
     * 
     * @param value
     *     allowed object is
     *     {@link StrategyDefinitionList }
     *     
     */
    public void setStrategies(StrategyDefinitionList value) {
        this.strategies = value;
    }

}

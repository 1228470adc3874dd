package com.peltalor.strategy.xmlbinding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StrategyDefinitionList.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StrategyDefinitionList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}strategy" maxOccurs="unbounded"/>
 *         &lt;element ref="{}coveredStrategy" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="exchange" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="strategyCreation" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="aliases" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isoAliases" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="namingOnlyAliases" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StrategyDefinitionList", propOrder = {
    "strategy",
    "coveredStrategy"
})
public class StrategyDefinitionList {

    // At least one strategy is required by the schema. It is not enforced here, though, and the
    // list may be empty.
    @XmlElement(required = true)
    protected List<StrategyDefinition> strategy;
    // Optional covered strategies. Their strategyDefinition IDREFs resolve against the strategy
    // ids in this same document, and propOrder writes them after all strategies.
    protected List<CoveredStrategyDefinition> coveredStrategy;
    // Exchange is required by the schema but is null until set or unmarshalled. Only the schema,
    // not this class, enforces it.
    @XmlAttribute(name = "exchange", required = true)
    protected String exchange;
    // These attributes are free-form strings with no defaults. No parsing or splitting happens
    // here, and absent attributes remain null.
    @XmlAttribute(name = "strategyCreation")
    protected String strategyCreation;
    @XmlAttribute(name = "aliases")
    protected String aliases;
    @XmlAttribute(name = "isoAliases")
    protected String isoAliases;
    @XmlAttribute(name = "namingOnlyAliases")
    protected String namingOnlyAliases;

    /**
     * Gets the value of the strategy property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the strategy property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStrategy().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StrategyDefinition }
     * 
     * 
     */
    public List<StrategyDefinition> getStrategy() {
        // Created lazily so callers can always add to it. Once it exists, it is written even when
        // empty.
        if (strategy == null) {
            strategy = new ArrayList<StrategyDefinition>();
        }
        return this.strategy;
    }

    /**
     * Gets the value of the coveredStrategy property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the coveredStrategy property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCoveredStrategy().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CoveredStrategyDefinition }
     * 
     * 
     */
    public List<CoveredStrategyDefinition> getCoveredStrategy() {
        // Lazily created live list, so modifying it changes what is marshalled.
        if (coveredStrategy == null) {
            coveredStrategy = new ArrayList<CoveredStrategyDefinition>();
        }
        return this.coveredStrategy;
    }

    /**
     * Gets the value of the exchange property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExchange() {
        return exchange;
    }

    /**
     * Sets the value of the exchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExchange(String value) {
        this.exchange = value;
    }

    /**
     * Gets the value of the strategyCreation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStrategyCreation() {
        return strategyCreation;
    }

    /**
     * Sets the value of the strategyCreation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStrategyCreation(String value) {
        this.strategyCreation = value;
    }

    /**
     * Gets the value of the aliases property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAliases() {
        return aliases;
    }

    /**
     * Sets the value of the aliases property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAliases(String value) {
        this.aliases = value;
    }

    /**
     * Gets the value of the isoAliases property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsoAliases() {
        return isoAliases;
    }

    /**
     * Sets the value of the isoAliases property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsoAliases(String value) {
        this.isoAliases = value;
    }

    /**
     * Gets the value of the namingOnlyAliases property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamingOnlyAliases() {
        return namingOnlyAliases;
    }

    /**
     * Sets the value of the namingOnlyAliases property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamingOnlyAliases(String value) {
        this.namingOnlyAliases = value;
    }

}

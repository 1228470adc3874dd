package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the com.peltalor.strategy.xmlbinding package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The root element name sits in no namespace, matching the schema's unqualified element
     * references.
     */
    private final static QName _ExchangeSupportedStrategies_QNAME = new QName("", "exchangeSupportedStrategies");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.peltalor.strategy.xmlbinding
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StrategyDefinitionList }
     * 
     */
    public StrategyDefinitionList createStrategyDefinitionList() {
        // JAXB calls this factory when it unmarshals that type. Renaming or removing it can break
        // the registry lookup.
        return new StrategyDefinitionList();
    }

    /**
     * Create an instance of {@link CoveredStrategyDefinition }
     * 
     */
    public CoveredStrategyDefinition createCoveredStrategyDefinition() {
        return new CoveredStrategyDefinition();
    }

    /**
     * Create an instance of {@link ExchangeSupportedStrategies }
     * 
     */
    public ExchangeSupportedStrategies createExchangeSupportedStrategies() {
        return new ExchangeSupportedStrategies();
    }

    /**
     * Create an instance of {@link Leg }
     * 
     */
    public Leg createLeg() {
        return new Leg();
    }

    /**
     * Create an instance of {@link StrategyDefinition }
     * 
     */
    public StrategyDefinition createStrategyDefinition() {
        return new StrategyDefinition();
    }

    /**
     * Create an instance of {@link LegGroup }
     * 
     */
    public LegGroup createLegGroup() {
        return new LegGroup();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StrategyDefinitionList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "exchangeSupportedStrategies")
    public JAXBElement<StrategyDefinitionList> createExchangeSupportedStrategies(StrategyDefinitionList value) {
        // Wraps a StrategyDefinitionList as the root element "exchangeSupportedStrategies". The
        // list class has no @XmlRootElement, so marshalling it as a document needs this wrapper. A
        // null scope makes it a global element, and a null value produces an element marked nil.
        return new JAXBElement<StrategyDefinitionList>(_ExchangeSupportedStrategies_QNAME, StrategyDefinitionList.class, null, value);
    }

}

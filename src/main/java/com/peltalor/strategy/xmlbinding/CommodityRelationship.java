package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommodityRelationship.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CommodityRelationship">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="same"/>
 *     &lt;enumeration value="different"/>
 *     &lt;enumeration value="any"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CommodityRelationship")
@XmlEnum
public enum CommodityRelationship {

    @XmlEnumValue("same")
    SAME("same"),
    @XmlEnumValue("different")
    DIFFERENT("different"),
    @XmlEnumValue("any")
    ANY("any");
    /**
     * Holds the XML spelling, which differs in case from the constant name, so name() cannot
     * replace it.
     */
    private final String value;

    CommodityRelationship(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Maps the schema string back to its constant by exact, case-sensitive match. "same",
     * "different" and "any" are accepted; any other string, or null, throws
     * IllegalArgumentException carrying v.
     */
    public static CommodityRelationship fromValue(String v) {
        for (CommodityRelationship c: CommodityRelationship.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

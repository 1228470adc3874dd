package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StrikeOrdering.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StrikeOrdering">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="same"/>
 *     &lt;enumeration value="ascending"/>
 *     &lt;enumeration value="ascendingOrSame"/>
 *     &lt;enumeration value="descending"/>
 *     &lt;enumeration value="descendingOrSame"/>
 *     &lt;enumeration value="different"/>
 *     &lt;enumeration value="any"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StrikeOrdering")
@XmlEnum
public enum StrikeOrdering {

    @XmlEnumValue("same")
    SAME("same"),
    @XmlEnumValue("ascending")
    ASCENDING("ascending"),
    @XmlEnumValue("ascendingOrSame")
    ASCENDING_OR_SAME("ascendingOrSame"),
    @XmlEnumValue("descending")
    DESCENDING("descending"),
    @XmlEnumValue("descendingOrSame")
    DESCENDING_OR_SAME("descendingOrSame"),
    @XmlEnumValue("different")
    DIFFERENT("different"),
    @XmlEnumValue("any")
    ANY("any");
    private final String value;

    StrikeOrdering(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup over the seven schema strings, for example "ascendingOrSame"
     * maps to ASCENDING_OR_SAME. Unknown strings and null throw IllegalArgumentException.
     */
    public static StrikeOrdering fromValue(String v) {
        for (StrikeOrdering c: StrikeOrdering.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

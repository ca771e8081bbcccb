package org.datacontract.schemas._2004._07.Service_MVR;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Builds the Axis type metadata of the data contract's beans. Each property is an optional,
 * nillable element of the contract's namespace, named after the property; an array property is
 * a wrapper element that holds one element per record, named after the record's type.
 */
class DataContract {

    static final String NS = "http://schemas.datacontract.org/2004/07/Service.MVR";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    static TypeDesc typeDesc(Class bean) {
        TypeDesc typeDesc = new TypeDesc(bean, true);
        typeDesc.setXmlType(new QName(NS, bean.getSimpleName()));
        for (Field field : bean.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String name = field.getName();
            Class type = field.getType();
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName(name);
            elemField.setXmlName(new QName(NS, Character.toUpperCase(name.charAt(0)) + name.substring(1)));
            if (type.isArray()) {
                QName item = new QName(NS, type.getComponentType().getSimpleName());
                elemField.setXmlType(item);
                elemField.setItemQName(item);
            } else {
                elemField.setXmlType(new QName(XSD, type == Short.class ? "short" : type == Calendar.class ? "dateTime" : "string"));
            }
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        }
        return typeDesc;
    }

}

/*
 * A serializable class with no fields or state of its own.
 */
package com.mc.mctech.obd.model;

import java.io.Serializable;

public class EmptySerializable implements Serializable {

    public EmptySerializable() {
        super();
    }
}

/*
 * Serializable label and name pair whose string form is the label; name has a setter but is never
 * read here.
 */
package com.mc.mctech.obd.model;

import java.io.Serializable;

public class NamedLabel implements Serializable {
	private String label;
	private String name;

	public String getLabel() {
		return this.label;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}

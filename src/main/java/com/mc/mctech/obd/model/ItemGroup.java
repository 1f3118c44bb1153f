/*
 * Pairs a name with a raw List set at construction; getItems returns that same list reference.
 */
package com.mc.mctech.obd.model;

import java.util.List;

public class ItemGroup {
private String name;
private List items;

public ItemGroup(String name, List items) {
	this.name = name;
	this.items = items;
}
public String getName() {
	return name;
}
public List getItems() {
	return items;
}
}

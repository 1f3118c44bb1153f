/*
 * Empty final class with no members, state or behavior.
 */
package com.mc.mctech.obd;

public final class PlaceholderClass {}

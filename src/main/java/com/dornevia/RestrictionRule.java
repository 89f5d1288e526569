/*
 * Holds one material's banned container types and optional player message.
 */
package com.dornevia;

import java.util.Set;

import org.bukkit.event.inventory.InventoryType;

record RestrictionRule(Set<InventoryType> containers, String message) {
}

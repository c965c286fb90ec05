/*
 * Empty interface that the activity component is cast to when the permission explanation screen is
 * injected.
 */
package com.garlavio.permission.pages;

public interface PermissionExplainEntryPoint {
}

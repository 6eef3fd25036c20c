/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.telvavik.deliveryguru;

public final class App_ComponentTreeDeps {
}

/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.galvivik.xinghe;

public class DataBindingTriggerClass {
}

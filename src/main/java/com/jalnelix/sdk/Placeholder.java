/*
 * Empty package-private class with no members and no behavior.
 */
package com.jalnelix.sdk;

class Placeholder {
}

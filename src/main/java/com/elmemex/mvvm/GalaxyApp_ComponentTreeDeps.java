/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.elmemex.mvvm;

class GalaxyApp_ComponentTreeDeps {
}

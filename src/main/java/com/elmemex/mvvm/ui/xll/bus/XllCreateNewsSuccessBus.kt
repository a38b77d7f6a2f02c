/*
 * Empty class whose only information is its type, since it holds nothing.
 */
package com.elmemex.mvvm.ui.xll.bus

class XllCreateNewsSuccessBus

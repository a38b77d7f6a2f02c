/*
 * Single-method interface that accepts an XllActivitySignUpActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllActivitySignUpActivity_GeneratedInjector {
  void injectXllActivitySignUpActivity(XllActivitySignUpActivity xllActivitySignUpActivity);
}

package com.elmemex.mvvm.ui.xll.ui

/**
 * Repository type argument of the activity sign-up screen's base; the screen loads and submits
 * through its view model, so this carries no calls of its own.
 */
class XllActivityPartnerRepository

/*
 * The three states of a logout request, held by XPush and read through getRequstLogoutStatus.
 */
package com.sytenia.neighborhood.xpush.config;

public enum  RequstLogoutStatus {
    none,
    requesting,
    success
}

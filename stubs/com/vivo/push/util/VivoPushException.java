// Stand-in for the vivo push SDK (com.vivo.push), which no registry serves: only the members this project calls.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}

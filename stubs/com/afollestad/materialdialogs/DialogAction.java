// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), whose 0.9 line needs the old support library: only the members this project calls.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
